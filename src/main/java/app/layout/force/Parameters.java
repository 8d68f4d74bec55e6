package app.layout.force;

import java.util.ArrayList;

/**
 * The force parameters of a layout run, in the order they were added.
 */
class Parameters extends ArrayList {
}
