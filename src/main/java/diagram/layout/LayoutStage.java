package diagram.layout;

/**
 * A layouter that works around a core layouter.
 */
public interface LayoutStage extends Layouter {
  Layouter getCoreLayouter();

  void setCoreLayouter(Layouter core);
}
