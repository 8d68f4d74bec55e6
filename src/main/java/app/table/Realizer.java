package app.table;

/**
 * The look of a graph element, as a RealizerFactory creates it.
 */
public interface Realizer
{
}
