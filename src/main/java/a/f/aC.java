package a.f;

/**
 * The box of a node in the layout graph {@link aR}.
 */
public class aC extends diagram.layout.NodeLayout {
}
