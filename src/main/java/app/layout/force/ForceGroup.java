/*
 * Composite force that sums the displacements of its member forces into the caller's sink,
 * visiting members in insertion order. apply reuses one accumulator and resets it before each
 * member, so no member sees another's output. The sink itself is never reset, so its starting
 * value stays in the sum.
 */
package app.layout.force;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ForceGroup implements Force {

    private List forces;


    public ForceGroup() {
        super();
        forces = new ArrayList();
    }


    public void addForce(ForceBase newForce) {
        forces.add(newForce);
    }


    public void removeForce(ForceBase existingForce) {
        int index = forces.indexOf(existingForce);
        // Only the first occurrence is removed; a force that is not in the list is ignored.
        if (index < 0) return;
        forces.remove(index);
    }


    public void clear() {
        forces.clear();
    }


    /**
     * The returned list is a read-only view, so later add, remove and clear calls show through it.
     */
    public List getForces() {
        return Collections.unmodifiableList(forces);
    }


    @Override
    public Vector2 apply(NodeData node, LayoutContext context, DisplacementSink sink) {
        final boolean force = ForceLayoutSettings.traceEnabled;
        DisplacementAccumulator da = new DisplacementAccumulator();
        for (int i = 0; i < forces.size(); i++) {
            ForceBase f = (ForceBase) forces.get(i);
            da.reset();
            if (force) return sink;
            sink.add(f.apply(node, context, da));
            if (force) break;
        }
        return sink;
    }

}
