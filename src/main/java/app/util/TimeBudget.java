package app.util;

import java.util.function.BooleanSupplier;

/**
 * A time budget that is spent once its signal, usually a ticker that looks at the clock, has
 * fired; from then on it stays spent. Each check passes the signal one tick.
 */
public final class TimeBudget {
  private final BooleanSupplier signal;
  private boolean exhausted;

  private TimeBudget(BooleanSupplier signal) {
    this.signal = signal;
  }

  public static TimeBudget create(BooleanSupplier signal) {
    return new TimeBudget(signal);
  }

  public boolean isExhausted() {
    if (!exhausted) {
      exhausted = signal.getAsBoolean();
    }
    return exhausted;
  }
}
