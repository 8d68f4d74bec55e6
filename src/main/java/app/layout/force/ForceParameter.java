package app.layout.force;

/**
 * A parameter of the layout: a value within a range and a function of vector lengths. A parameter
 * makes a vector of length l into one of length value &#215; function(l). When its calculator is a
 * force, the parameter is that force scaled so.
 */
class ForceParameter implements Force {

    static final ScalarFunction IDENTITY = new Power("Identity", 1);

    static final ScalarFunction LINEAR = new Power("Linear", 1);

    static final ScalarFunction SQUARED = new Power("Squared", 2);

    static final ScalarFunction INVERSE = new Power("Inverse", -1);

    private final Object calculator;
    private ScalarFunction function;
    private final double min;
    private final double max;
    private double value;

    ForceParameter(Object calculator, ScalarFunction function, double min, double max) {
        this.calculator = calculator;
        this.function = function;
        this.min = min;
        this.max = max;
    }

    Object getCalculator() {
        return calculator;
    }

    ScalarFunction getFunction() {
        return function;
    }

    void setFunction(ScalarFunction function) {
        this.function = function;
    }

    double getValue() {
        return value;
    }

    /**
     * Values outside the range are set to its nearer end.
     */
    void setValue(double value) {
        this.value = Math.max(min, Math.min(max, value));
    }

    double scale(double length) {
        return value * function.apply(length);
    }

    void scale(ForceAccumulator vector) {
        double length = vector.length();
        if (length > 0.0) {
            vector.scale(scale(length) / length);
        }
    }

    public Vector3 computeForce(NodeInfo node, ProgressMonitor monitor, ForceAccumulator forceAccumulator) {
        if (calculator instanceof Force) {
            ((Force) calculator).computeForce(node, monitor, forceAccumulator);
            scale(forceAccumulator);
        }
        return forceAccumulator;
    }

    /**
     * A whole power of the length; a negative length gives 0.
     */
    private static final class Power implements ScalarFunction {
        private final String name;
        private final int exponent;

        Power(String name, int exponent) {
            this.name = name;
            this.exponent = exponent;
        }

        public double apply(double length) {
            return isInvalidInput(length) ? 0.0 : Math.pow(length, exponent);
        }

        public String getName() {
            return name;
        }

        public boolean isInvalidInput(double length) {
            return length < 0.0;
        }
    }
}
