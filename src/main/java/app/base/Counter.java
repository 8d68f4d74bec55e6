package app.base;

/**
 * Counts the settings objects created while tracing.
 */
public final class Counter {
    public static int count;

    private Counter() {
    }
}
