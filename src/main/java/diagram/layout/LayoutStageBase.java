/*
 * Stores the wrapped core layouter, which is null until setCoreLayouter runs.
 */
package diagram.layout;

public abstract class LayoutStageBase implements LayoutStage {
  private Layouter core;

  public Layouter getCoreLayouter() {
    return core;
  }

  public void setCoreLayouter(Layouter core) {
    this.core = core;
  }
}
