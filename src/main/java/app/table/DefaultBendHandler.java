package app.table;

/**
 * The bend handler that every edge host configuration starts from.
 */
public class DefaultBendHandler implements ck
{
}
