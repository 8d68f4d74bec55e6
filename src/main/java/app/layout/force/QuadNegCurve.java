package app.layout.force;

import app.table.KeyBlock;

class QuadNegCurve implements ScalarFunction {

    private static final long KEY = KeyBlock.of(-2337624540555532135L, 9022688891372911366L, null).derive(69931166802767L);

    /**
     * Inputs of 1 or more map to 0.
     */
    public boolean isInvalidInput(double x) {
        return (x >= 1.0);
    }

    /**
    * <p>Decreasing quadratic curve (y = (1 - x)&#178;), 0 for x &gt;= 1.</p>
    *
    * <p>{@inheritDoc}</p>
    *
    * @param x the x-value of the point to evaluate.
    * @return the y-value of the point to evaluate.
    *
    */
    public double apply(double x) {
        // For example, x = 0.5 gives 0.25. Negative x is not clamped, so x = -1 gives 4.
        if (isInvalidInput(x))
            return 0.0;
        else
            return (1.0 - x) * (1.0 - x);
    }

    /**
    * <p>{@inheritDoc}</p>
    *
    * @return "Quad Neg".
    */
    public String getName() {
        long key = KEY ^ 0x6080954b7ab8L;
        return "Quad Neg";
    }

}
