package a.h;

import java.util.ArrayList;

/**
 * A list of values, under the name the polyline router uses for it.
 */
public class K extends ArrayList {
}
