package app.layout.force;

/**
 * Whole powers, under the name the spring force uses.
 */
final class ForceMath {

    private ForceMath() {
    }

    static double power(double base, int exponent) {
        return PowerMath.pow(base, exponent);
    }
}
