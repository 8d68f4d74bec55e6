package layout.router.polyline;

/**
 * A part of the router that writes what it found onto a route group.
 */
public interface RouterComponent {

  public void storeAttributes(Annotatable group);

}  // RouterComponent
