/*
 * Stand-in for a left-over helper of the shrunk runtime: the generated databases reach it only
 * with a registered callback, and the runtime registers none, so it is never called.
 */
package android.support.v4.media.session;

public final class b_2 {
  private b_2() {
  }

  public static void a(Object callback) {
  }
}
