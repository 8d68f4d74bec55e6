package app.table;

/**
 * Holds a selected state.
 */
public interface Selectable
{
	boolean getSelected();

	void setSelected(boolean selected);
}
