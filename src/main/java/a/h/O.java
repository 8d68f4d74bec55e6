package a.h;

/**
 * An edge, under the name the polyline router uses for it: a_4() is its source, i() its target.
 */
public interface O {
  P a_4();

  P i();
}
