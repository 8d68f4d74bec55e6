/*
 * Empty package-private class with no fields or methods.
 */
package layout.router.polyline;

class Placeholder {
}
