/*
 * Empty class with no fields or methods of its own.
 */
package layout.router.polyline;

class Marker {

}
