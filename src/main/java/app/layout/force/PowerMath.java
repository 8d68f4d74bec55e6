package app.layout.force;

/**
 * Whole powers of a value.
 */
final class PowerMath {

    private PowerMath() {
    }

    static double pow(double base, int exponent) {
        return Math.pow(base, exponent);
    }
}
