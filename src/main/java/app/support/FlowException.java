package app.support;

/**
 * Unchecked exception that the opaque flag getters guard against.
 */
public class FlowException extends RuntimeException {
}
