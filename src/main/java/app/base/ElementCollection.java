package app.base;

/**
 * The elements of a graph, in the order they are kept.
 */
public interface ElementCollection extends Iterable {
}
