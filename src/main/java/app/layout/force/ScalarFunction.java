package app.layout.force;

/**
 * A function that does not get a vector, but only the length of this vector and returns a double value based on this length.
 */
public interface ScalarFunction {

	/**
	 * Transforms the given vector length.
	 * @param forceVectorLength the length of the vector to transform
	 * @return the transformed value
	 */
	public double apply(double forceVectorLength);
	
	/**
	 * The display name of the function.
	 */
	public String getName();

	/**
	 * Returns true, if the given value is not allowed as input for the function.
	 * @param deltaValue the deltaValue to be used as input
	 * @return true, if the value will lead to an incalculable result
	 */
	public boolean isInvalidInput(double deltaValue);
}
