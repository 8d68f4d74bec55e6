package app.table;

/**
 * The path calculator that every edge host configuration starts from.
 */
public class DefaultPathCalculator implements hx
{
}
