/*
 * Contract telling, from a layout context, when cooling ends and by which factor.
 */
package app.layout.force;

public interface CoolingSchedule {


    boolean isFinished(LayoutContext context);


    double getCoolingFactor(LayoutContext context);

}
