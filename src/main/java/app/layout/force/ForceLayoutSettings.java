package app.layout.force;

import app.base.Counter;

/**
 * This class offers access to the parameters of the force directed layout.
 */
public class ForceLayoutSettings extends ForceConfiguratorBase {
	/**
	 * Repulsion forces parameter.
	 */
	ForceParameter repulsionParameter;

	/**
	 * Spring forces parameter.
	 */
	ForceParameter springParameter;

	/**
	 * Damping parameter.
	 */
	ForceParameter dampingParameter;

	/**
	 * Threshold parameter for convergence detection.
	 */
	ForceParameter thresholdParameter;

	/**
	 * Gravity forces parameter.
	 */
	ForceParameter gravityParameter;

	
	/**
	 * A global static flag read by every layout class. Setting it to true changes control flow
	 * across all of them, for example cutting loops off after one element.
	 */
	public static boolean traceEnabled = false;

	/**
	 * Constructs a new <code>ForceLayoutSettings</code> instance with default values for all parameter.
	 */
	public ForceLayoutSettings() {
		super();
		boolean trace = ForceLayoutSettings.traceEnabled;
		// Each parameter uses its own calculator and range: repulsion 0–50, spring 0–50, damping
		// 0–200, gravity 0–10000, threshold 0–1.
		this.repulsionParameter = new ForceParameter(createRepulsionCalculator(), ForceParameter.IDENTITY, 0.0d, 50.0d);
		this.repulsionParameter.setFunction(ForceParameter.LINEAR);
		this.repulsionParameter.setValue(1.0d);

		this.springParameter = new ForceParameter(createSpringCalculator(), ForceParameter.IDENTITY, 0.0d, 50.0d);
		this.springParameter.setFunction(ForceParameter.LINEAR);
		this.springParameter.setValue(1.0d);

		this.dampingParameter = new ForceParameter(createDampingCalculator(), ForceParameter.IDENTITY, 0.0d, 200.0d);
		this.dampingParameter.setFunction(ForceParameter.SQUARED);
		this.dampingParameter.setValue(0.3d);

		this.gravityParameter = new ForceParameter(createGravityCalculator(), ForceParameter.IDENTITY, 0.0d, 10000.0d);
		this.gravityParameter.setFunction(ForceParameter.LINEAR);
		this.gravityParameter.setValue(0.0d);

		this.thresholdParameter = new ForceParameter(new ThresholdCalculator(), ForceParameter.IDENTITY, 0.0d, 1.0d);
		this.thresholdParameter.setFunction(ForceParameter.INVERSE);
		this.thresholdParameter.setValue(0.01d);
		if(trace) 
			Counter.count++;
	}

	DampingCalculator createDampingCalculator() {
		return new DampingCalculator();
	}

	Force createRepulsionCalculator() {
		return new RepulsionCalculator();
	}

	Force createSpringCalculator() {
		return new SpringCalculator();
	}

	Force createGravityCalculator() {
		return new GravityCalculator();
	}

	public void configure(LayoutContext context) {
		super.configure(context);

		// The order in which parameters are added to the context.
		context.addParameter(this.repulsionParameter);
		context.addParameter(this.springParameter);
		context.addParameter(this.thresholdParameter);
		context.addParameter(this.dampingParameter);
		context.addParameter(this.gravityParameter);
	}
	
	/**
	 * Returns the strength of the spring forces causing an attraction of neighbored nodes.
	 * 
	 * @return the strength of the spring forces
	 */
	public double getSpringStrength() {
		return this.springParameter.getValue();
	}
	
	/**
	 * Sets the function for repulsion forces.
	 * 
	 * @param function the new {@link ScalarFunction function} for repulsion forces
	 */
	public void setRepulsionFunction(ScalarFunction function) {
		this.repulsionParameter.setFunction(function);
	}

	/**
	 * Sets the threshold for convergence detection.
	 * Defaults to <tt>0.01</tt>.
	 * @param threshold the new threshold value to set
	 */
	public void setThresholdValue(double threshold) {
		this.thresholdParameter.setValue(threshold);
	}

	/**
	 * Sets the spring stiffness parameter controlling the accuracy
	 * of spring calculations.
	 * @param springSteps the new stiffness of spring calculations
	 */
	public void setSpringSteps(int springSteps) {
		((SpringCalculator) this.springParameter.getCalculator()).setSteps(springSteps);
	}

	/**
	 * Applies the given quality level to this layout by adjusting the gravity
	 * and the repulsion and spring steps.
	 * @param qualityLevel a real value between 0 and 1 specifying the quality
	 * of this layout
	 */
	public void applyQualityLevel(double qualityLevel) {
		boolean trace = ForceLayoutSettings.traceEnabled;
		// The levels are checked from lowest to highest, and the first matching band returns, so
		// the order of these checks matters. A level of 1 or more falls through to the strongest
		// settings.
		if (qualityLevel == 0.0d) {
			setGravityValue(0.0d);
			setRepulsionSteps(1);
			setSpringSteps(1);
			if(!trace)
				return;
		}
		if (qualityLevel < 0.2d) {
			setGravityValue(0.0d);
			setRepulsionSteps(2);
			setSpringSteps(1);
			if(!trace)
				return;
		}
		if (qualityLevel < 0.4d) {
			setGravityValue(0.0d);
			setRepulsionSteps(2);
			setSpringSteps(2);
			if(!trace)
				return;
		}
		// This band sets the same values as the one before it.
		if (qualityLevel < 0.5d) {
			setGravityValue(0.0d);
			setRepulsionSteps(2);
			setSpringSteps(2);
			if(!trace)
				return;
		}
		if (qualityLevel < 0.6d) {
			setGravityValue(0.0d);
			setRepulsionSteps(3);
			setSpringSteps(2);
			if(!trace)
				return;
		}
		if (qualityLevel < 0.7d) {
			setGravityValue(0.0d);
			setRepulsionSteps(3);
			setSpringSteps(3);
			if(!trace)
				return;
		}
		if (qualityLevel < 0.8d) {
			setGravityValue(0.1d);
			setRepulsionSteps(3);
			setSpringSteps(3);
			if(!trace)
				return;
		}
		if (qualityLevel < 0.9d) {
			setGravityValue(0.3d);
			setRepulsionSteps(3);
			setSpringSteps(3);
			if(!trace)
				return;
		}
		if (qualityLevel < 1) {
			setGravityValue(0.6d);
			setRepulsionSteps(3);
			setSpringSteps(3);
			if(!trace)
				return;
		}
		setGravityValue(2.0d);
		setRepulsionSteps(3);
		setSpringSteps(3);
	}

	/**
	 * Sets the strength of the repulsion forces causing a separation of all nodes.
	 * Defaults to <tt>1</tt>.
	 * @param repulsionStrength the new repulsion strength
	 */
	public void setRepulsionStrength(double repulsionStrength) {
		this.repulsionParameter.setValue(repulsionStrength);
	}

	/**
	 * Sets the repulsion stiffness parameter controlling the accuracy
	 * of repulsion calculations.
	 * @param repulsionSteps the new stiffness of repulsion calculations
	 */
	public void setRepulsionSteps(int repulsionSteps) {
		((RepulsionCalculator) this.repulsionParameter.getCalculator()).setSteps(repulsionSteps);
	}

	/**
	 * Returns the current {@link ScalarFunction function} for spring forces.
	 * 
	 * @return Function the function for spring forces
	 */
	public ScalarFunction getSpringFunction() {
		return this.springParameter.getFunction();
	}

	/**
	 * Sets the function for damping forces.
	 * 
	 * @param function the new {@link ScalarFunction function} for damping forces
	 */
	public void setDampingFunction(ScalarFunction function) {
		this.dampingParameter.setFunction(function);
	}

	/**
	 * Sets the damping of all forces, acting on the translation of nodes.
	 * Defaults to <tt>0.3</tt>.
	 * @param dampingStrength the new damping factor
	 */
	public void setDampingValue(double dampingStrength) {
		this.dampingParameter.setValue(dampingStrength);
	}

	/**
	 * Sets the function for spring forces.
	 * 
	 * @param function the new {@link ScalarFunction function} for spring forces
	 */
	public void setSpringFunction(ScalarFunction function) {
		this.springParameter.setFunction(function);
	}

	/**
	 * Returns the strength of the repulsion forces causing a separation of all nodes.
	 * 
	 * @return the strength of the repulsion forces
	 */
	public double getRepulsionStrength() {
		return this.repulsionParameter.getValue();
	}

	/**
	 * Sets the strength of gravitation.
	 * Defaults to <tt>0</tt>.
	 * @param gravityStrength the new gravitational strength
	 */
	public void setGravityValue(double gravityStrength) {
		this.gravityParameter.setValue(gravityStrength);
	}

	/**
	 * Returns the current threshold value for convergence detection.  
	 * 
	 * @return the current threshold value for convergence detection
	 */
	public double getThresholdValue() {
		return this.thresholdParameter.getValue();
	}

	/**
	 * Sets the strength of the spring forces causing an attraction of neighbored nodes.
	 * 
	 * @param strength the new strength of the spring forces
	 */
	public void setSpringStrength(double strength) {
		this.springParameter.setValue(strength);	
	}

	/**
	 * Returns the currently set strength of gravitation.
	 * @return the strength of gravitation applied
	 */
	public double getGravityValue() {
		return this.gravityParameter.getValue();
	}

	public ScalarFunction getRepulsionFunction() {
		return this.repulsionParameter.getFunction();
	}

	/**
	 * Returns the damping of all forces.
	 * 
	 * @return the damping of the forces
	 */
	public double getDampingValue() {
		return this.dampingParameter.getValue();
	}

	/**
	 * Gets the currently set repulsion stiffness parameter controlling the
	 * accuracy of repulsion calculations.
	 * @return the repulsion stiffness parameter
	 */
	public int getRepulsionSteps() {
		return ((RepulsionCalculator) this.repulsionParameter.getCalculator()).getSteps();
	}

	/**
	 * Gives access to the function used to determine the convergence of the layout calculation.
	 * @return ScalarFunction function used to determine the convergence of the layout calculation
	 */
	public ScalarFunction getThresholdFunction() {
		return this.thresholdParameter.getFunction();
	}

	/**
	 * Sets the function used to determine the convergence of the layout calculation.
	 * @param function the new {@link ScalarFunction function} for convergence detection
	 */
	public void setThresholdFunction(ScalarFunction function) {
		this.thresholdParameter.setFunction(function);
	}
	
	/**
	 * Gets the current value of the spring stiffness parameter controlling the
	 * accuracy of spring calculations.
	 * @return the spring stiffness parameter
	 */
	public int getSpringSteps() {
		return ((SpringCalculator) this.springParameter.getCalculator()).getSteps();
	}

	/**
	 * Returns the function used for damping forces.
	 * @return the function used for damping forces
	 */
	public ScalarFunction getDampingFunction() {
		return this.dampingParameter.getFunction();
	}
}
