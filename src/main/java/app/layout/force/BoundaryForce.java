package app.layout.force;

/**
 * Keeps nodes inside a rectangle. A padding band along each edge pushes by distance, and each
 * corner pushes within a circle of radius padding. centerX and centerY must always equal x +
 * width/2 and y + height/2, so every setter recomputes them.
 */
class BoundaryForce implements Force {

    private double x;
    private double y;
    private double width;
    private double height;
    private double centerX;
    private double centerY;
    private double padding;


    /**
     * The fields are still zero here, so the center starts at (0, 0).
     */
    public BoundaryForce() {
        super();
        padding = 50.0;
        centerX = x + width / 2.0;
        centerY = y + height / 2.0;
    }


    public BoundaryForce(double inX, double inY, double inWidth, double inHeight, double inPadding) {
        super();
        padding = 50.0;
        centerX = x + width / 2.0;
        centerY = y + height / 2.0;
        setBounds(inX, inY, inWidth, inHeight);
        // Replaces the default of 50 assigned above.
        padding = inPadding;
    }


    public void setBounds(double newX, double newY, double newWidth, double newHeight) {
        x = newX;
        y = newY;
        width = newWidth;
        height = newHeight;
        centerX = x + (width / 2);
        centerY = y + (height / 2);
    }


    public double getPadding() {
        return padding;
    }


    public void setPadding(double padding) {
        this.padding = padding;
    }


    public double getHeight() {
        return height;
    }


    public void setHeight(double height) {
        this.height = height;
        centerY = y + this.height / 2.0;
    }


    public double getWidth() {
        return width;
    }


    public void setWidth(double width) {
        this.width = width;
        centerX = x + (this.width / 2);
    }


    public double getX() {
        return x;
    }


    public void setX(double x) {
        this.x = x;
        centerX = x + (width / 2);
    }


    public double getY() {
        return y;
    }


    public void setY(double y) {
        this.y = y;
        centerY = y + height / 2.0;
    }


    public Vector2 apply(NodeData nodeData, LayoutContext context, DisplacementSink sink) {
        Vector2 pos = nodeData.getPosition();
        // A zero or negative size leaves the sink untouched.
        if (width <= 0.0 || height <= 0.0) return sink;

        // Size of the inner region
        double bw = width - padding * 2.0;
        double bh = height - padding * 2.0;

        // Translate position to coordinate system where bounds' center is at origin
        double x;
        double y;
        x = pos.getX() - centerX;
        y = pos.getY() - centerY;

        // Node lies outside the boundaries: no force
        if (Math.abs(x) > width / 2.0 || Math.abs(y) > height / 2.0) {
            sink.reset();
            return sink;
        }

        // Node is inside the inner region: no force
        if (Math.abs(x) <= bw / 2.0 && Math.abs(y) <= bh / 2.0) {
            sink.reset();
            return sink;
        }

        // Node is outside the inner region, but inside the boundaries
        double a = 0.0;
        double b = 0.0;
        if (x > bw / 2.0) {
            // The distance to the edge divided by padding gives 0 to 1. For example, width 400,
            // padding 50 and x = 180 give a = 20 and a force of 0.4.
            a = width / 2.0 - x;
            // If y lies within the inner region, push arises only from distance to X boundary
            if (Math.abs(y) <= bh / 2.0) {
                sink.set(a / padding, 0.0, 0.0);
                return sink;
            }
        } else if (x < -bw / 2.0) {
            a = -width / 2.0 - x;
            // If y lies within the inner region, push arises only from distance to X boundary
            if (Math.abs(y) <= bh / 2.0) {
                sink.set(a / padding, 0.0, 0.0);
                return sink;
            }
        }
        if (y > bh / 2.0) {
            b = height / 2.0 - y;
            // If x lies within the inner region, push arises only from distance to Y boundary
            if (Math.abs(x) <= bw / 2.0) {
                sink.set(0.0, b / padding, 0.0);
                return sink;
            }
        } else if (y < -bh / 2.0) {
            b = -height / 2.0 - y;
            // If x lies within the inner region, push arises only from distance to Y boundary
            if (Math.abs(x) <= bw / 2.0) {
                sink.set(0.0, b / padding, 0.0);
                return sink;
            }
        }
        // If we reach this point node must be in a corner zone
        final double dx2 = padding - Math.abs(a);
        final double dy2 = padding - Math.abs(b);
        double delta = Math.sqrt(dx2 * dx2 + dy2 * dy2);
        if (delta > padding) {
            // Node is beyond push circle
            sink.reset();
            return sink;
        }
        // Node is within push circle
        // Strength is linearly decreased to 0 as it gets close to circle boundary
        double strength = 1.0 - delta / padding;
        sink.set(a, b, 0.0);
        sink.normalize();
        sink.scale(strength);
        return sink;
    }

}
