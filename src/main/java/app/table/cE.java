package app.table;

/**
 * The anchor of an edge host's configuration; ConfigRegistry keys it by this Class.
 */
public interface cE
{
}
