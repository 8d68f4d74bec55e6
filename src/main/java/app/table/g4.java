package app.table;

/**
 * The resolver of an edge host's configuration; ConfigRegistry keys it by this Class.
 */
public interface g4
{
}
