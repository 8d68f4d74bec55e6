package app.table;

/**
 * The stitcher of an edge host's configuration; ConfigRegistry keys it by this Class.
 */
public interface cs
{
}
