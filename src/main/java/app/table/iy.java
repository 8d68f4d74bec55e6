package app.table;

/**
 * The node model of an edge host's configuration; ConfigRegistry keys it by this Class.
 */
public interface iy
{
}
