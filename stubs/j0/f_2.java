/*
 * Stand-in for the Room runtime's DatabaseConfiguration, under the short name the generated code
 * uses: what a database is built with.
 */
package j0;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import n0.j_2;

public class f_2 {
  public final Context a;
  public final String b;
  /** Makes the open helper. */
  public final j_2.Factory c;
  final boolean allowMainThreadQueries;
  /** The migrations the open callback chains to upgrade the database. */
  final List<k0.b_2> migrations = new ArrayList<>();

  f_2(Context context, String name, j_2.Factory factory, boolean allowMainThreadQueries) {
    this.a = context;
    this.b = name;
    this.c = factory;
    this.allowMainThreadQueries = allowMainThreadQueries;
  }
}
