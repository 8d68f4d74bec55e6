package app.table;

/**
 * The port handler of a realizer configuration; PortConfigAdapter adds a DefaultPortHandler when its map has none.
 */
public interface hn
{
}
