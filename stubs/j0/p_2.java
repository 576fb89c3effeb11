/*
 * Stand-in for the Room runtime's database builder, under the short name the generated code
 * uses: makes the generated <Class>_Impl and hands it its configuration.
 */
package j0;

import android.content.Context;

import n0.j_2;

public final class p_2<T extends q_2> {
  private final Context context;
  private final Class<T> klass;
  private final String name;
  private String assetPath;
  private boolean allowMainThreadQueries;

  private p_2(Context context, Class<T> klass, String name) {
    this.context = context;
    this.klass = klass;
    this.name = name;
  }

  public static <T extends q_2> p_2<T> a(Context context, Class<T> klass, String name) {
    return new p_2<>(context, klass, name);
  }

  /** The database is copied from this asset whenever its file is missing when it opens. */
  public p_2<T> c(String assetPath) {
    this.assetPath = assetPath;
    return this;
  }

  /** Allows queries on the main thread. */
  public p_2<T> a() {
    allowMainThreadQueries = true;
    return this;
  }

  public T b() {
    final T database;
    try {
      database = klass.cast(Class.forName(klass.getName() + "_Impl", true, klass.getClassLoader())
          .getDeclaredConstructor().newInstance());
    } catch (ReflectiveOperationException e) {
      throw new RuntimeException("Cannot create an instance of " + klass.getName() + "_Impl", e);
    }
    final String asset = assetPath;
    database.init(new f_2(context, name, configuration -> new j_2(configuration, asset), allowMainThreadQueries));
    return database;
  }
}
