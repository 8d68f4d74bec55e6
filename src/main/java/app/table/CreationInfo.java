package app.table;

/**
 * What a RealizerFactory is told besides the node and the location.
 */
public interface CreationInfo
{
}
