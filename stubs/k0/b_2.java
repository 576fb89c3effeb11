/*
 * Stand-in for the Room runtime's Migration, under the short name the generated code uses: takes
 * the database from one version to the next.
 */
package k0;

import n0.i_2;

public abstract class b_2 {
  public final int startVersion;
  public final int endVersion;

  public b_2(int startVersion, int endVersion) {
    this.startVersion = startVersion;
    this.endVersion = endVersion;
  }

  /** Migrates the database. */
  public abstract void a(i_2 db);
}
