package app.table;

/**
 * The port handler that PortConfigAdapter adds to a handler map without one.
 */
public class DefaultPortHandler implements hn
{
}
