/*
 * Abstract force holding a target vector and a strength, both replaceable through the accessors,
 * and passing a physical flag to ForceBase. The two-argument constructor makes the force physical,
 * the no-argument one starts from a fresh DisplacementAccumulator and strength 150, and the
 * flag-only one leaves target null and strength zero.
 */
package app.layout.force;

/**
 * Basic force implementation.
 */
public abstract class BaseForce extends ForceBase {


    protected Vector2 target;
    protected double strength;
    private static final int DEFAULT_RADIUS = 150;


    protected BaseForce() {
        this(new DisplacementAccumulator(), DEFAULT_RADIUS);
    }


    protected BaseForce(Vector2 target, double strength) {
        this(target, strength, true);
    }


    protected BaseForce(Vector2 target, double strength, boolean physical) {
        super(physical);
        this.target = target;
        this.strength = strength;
    }


    protected BaseForce(boolean physical) {
        super(physical);
    }


    public Vector2 getTarget() {
        return target;
    }


    public void setTarget(Vector2 target) {
        this.target = target;
    }


    public double getStrength() {
        return strength;
    }


    public void setStrength(double strength) {
        this.strength = strength;
    }
}
