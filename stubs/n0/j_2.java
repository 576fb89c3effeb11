/*
 * Stand-in for the Room runtime's open helper (SupportSQLiteOpenHelper), under the short name the
 * generated code uses: Android's own SQLiteOpenHelper, whose create, upgrade and open steps go to
 * a Callback, and which first copies the database from an asset when one is given and the file is
 * missing.
 */
package n0;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

public class j_2 {
  private final Context context;
  private final String name;
  private final String assetPath;
  private final SQLiteOpenHelper helper;
  private i_2 wrapped;

  public j_2(b_2 configuration, String assetPath) {
    this.context = configuration.context;
    this.name = configuration.name;
    this.assetPath = assetPath;
    final Callback callback = configuration.callback;
    this.helper = new SQLiteOpenHelper(context, name, null, callback.version) {
      @Override
      public void onCreate(SQLiteDatabase db) {
        callback.onCreate(wrap(db));
      }

      @Override
      public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onUpgrade(wrap(db), oldVersion, newVersion);
      }

      @Override
      public void onOpen(SQLiteDatabase db) {
        callback.onOpen(wrap(db));
      }
    };
  }

  /** Opens the database on first use (creating, upgrading and validating it) and gives it. */
  public synchronized i_2 getWritableDatabase() {
    if (wrapped == null && assetPath != null) {
      copyAssetIfMissing();
    }
    return wrap(helper.getWritableDatabase());
  }

  private void copyAssetIfMissing() {
    File file = context.getDatabasePath(name);
    if (file.exists()) {
      return;
    }
    file.getParentFile().mkdirs();
    try (InputStream in = context.getAssets().open(assetPath)) {
      Files.copy(in, file.toPath());
    } catch (IOException e) {
      throw new RuntimeException("Unable to copy database file from asset " + assetPath, e);
    }
  }

  private i_2 wrap(SQLiteDatabase db) {
    if (wrapped == null || wrapped.database != db) {
      wrapped = new i_2(db);
    }
    return wrapped;
  }

  /** Makes the open helper of a configuration. */
  public interface Factory {
    j_2 a(b_2 configuration);
  }

  /** What the database does when it is created, upgraded or opened, at a given version. */
  public abstract static class Callback {
    final int version;

    protected Callback(int version) {
      this.version = version;
    }

    protected abstract void onCreate(i_2 db);

    protected abstract void onUpgrade(i_2 db, int oldVersion, int newVersion);

    protected abstract void onOpen(i_2 db);
  }

  /** The open helper's configuration: the context, the database's name and its callback. */
  public static final class b_2 {
    final Context context;
    final String name;
    final Callback callback;

    private b_2(Context context, String name, Callback callback) {
      this.context = context;
      this.name = name;
      this.callback = callback;
    }

    public static Builder a(Context context) {
      return new Builder(context);
    }

    public static final class Builder {
      private final Context context;
      private String name;
      private Callback callback;

      Builder(Context context) {
        this.context = context;
      }

      public Builder c(String name) {
        this.name = name;
        return this;
      }

      public Builder b(Callback callback) {
        this.callback = callback;
        return this;
      }

      public b_2 a() {
        return new b_2(context, name, callback);
      }
    }
  }
}
