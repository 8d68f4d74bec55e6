package a.h;

/**
 * An edge cursor, under the name the polyline router uses for it: f() tells whether it points at
 * an edge, c_3() is that edge and e() moves on.
 */
public interface J {
  boolean f();

  O c_3();

  void e();
}
