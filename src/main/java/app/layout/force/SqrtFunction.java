/*
 * Scalar function that returns the square root of a length.
 */
package app.layout.force;

class SqrtFunction implements ScalarFunction {
	@Override
	public double apply(double forceVectorLength) {
		// Zero and negative lengths give 0: apply(-4) is 0, and apply(9) is 3.
		if (this.isInvalidInput(forceVectorLength))
			return 0.0;
		return Math.sqrt(forceVectorLength);
	}

	@Override
	public boolean isInvalidInput(double deltaValue) {
		return deltaValue <= 0.0;
	}

	@Override
	public String getName() {
		return "Sqrt";
	}
}
