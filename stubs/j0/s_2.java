/*
 * Stand-in for the Room runtime's RoomOpenHelper, under the short name the generated code uses:
 * creates, upgrades (by the chain of migrations) and checks the database against the generated
 * delegate and its identity hash.
 */
package j0;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import n0.i_2;
import n0.j_2;

public class s_2 extends j_2.Callback {
  private final f_2 configuration;
  private final b_2 delegate;
  private final String identityHash;
  private final String legacyHash;

  public s_2(f_2 configuration, b_2 delegate, String identityHash, String legacyHash) {
    super(delegate.version);
    this.configuration = configuration;
    this.delegate = delegate;
    this.identityHash = identityHash;
    this.legacyHash = legacyHash;
  }

  @Override
  protected void onCreate(i_2 db) {
    delegate.a(db);
    delegate.c(db);
  }

  @Override
  protected void onUpgrade(i_2 db, int oldVersion, int newVersion) {
    List<k0.b_2> path = migrationPath(oldVersion, newVersion);
    if (path == null) {
      throw new IllegalStateException("No migration found from version " + oldVersion + " to " + newVersion);
    }
    delegate.e(db);
    for (k0.b_2 migration : path) {
      migration.a(db);
    }
    validate(db, "Migration left an invalid schema: ");
    delegate.f(db);
    writeIdentityHash(db);
  }

  @Override
  protected void onOpen(i_2 db) {
    if (hasMasterTable(db)) {
      String hash = null;
      try (Cursor cursor = db.query("SELECT identity_hash FROM room_master_table WHERE id = 42 LIMIT 1", null, null)) {
        if (cursor.moveToFirst()) {
          hash = cursor.getString(0);
        }
      }
      if (!identityHash.equals(hash) && !legacyHash.equals(hash)) {
        throw new IllegalStateException("The database's identity hash " + hash + " is neither "
            + identityHash + " nor " + legacyHash + ": its schema changed without a new version");
      }
    } else {
      validate(db, "Database without an identity hash has an invalid schema: ");
      delegate.f(db);
      writeIdentityHash(db);
    }
    delegate.d(db);
  }

  /** The migrations from one version to the other, each taking the longest step, or null. */
  private List<k0.b_2> migrationPath(int from, int to) {
    List<k0.b_2> path = new ArrayList<>();
    while (from < to) {
      k0.b_2 next = null;
      for (k0.b_2 migration : configuration.migrations) {
        if (migration.startVersion == from && migration.endVersion <= to
            && (next == null || migration.endVersion > next.endVersion)) {
          next = migration;
        }
      }
      if (next == null) {
        return null;
      }
      path.add(next);
      from = next.endVersion;
    }
    return path;
  }

  private void validate(i_2 db, String error) {
    c_2 result = delegate.g(db);
    if (!result.valid()) {
      throw new IllegalStateException(error + result.message());
    }
  }

  private static boolean hasMasterTable(i_2 db) {
    try (Cursor cursor = db.query("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name = 'room_master_table'", null, null)) {
      return cursor.moveToFirst();
    }
  }

  private void writeIdentityHash(i_2 db) {
    db.g("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    db.g("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)", identityHash);
  }

  /** What the generated code does at each step: a to g as the *_Impl classes override them. */
  public abstract static class b_2 {
    final int version;

    public b_2(int version) {
      this.version = version;
    }

    /** Creates all tables. */
    public abstract void a(i_2 db);

    /** Drops all tables. */
    public abstract void b(i_2 db);

    /** After the tables are created. */
    public abstract void c(i_2 db);

    /** When the database is open. */
    public abstract void d(i_2 db);

    /** Before the migrations run. */
    public abstract void e(i_2 db);

    /** After the migrations ran, or a copied database was validated. */
    public abstract void f(i_2 db);

    /** Checks the tables against the schema. */
    public abstract c_2 g(i_2 db);
  }

  /** Whether the schema is valid, and what is wrong when it is not. */
  public record c_2(boolean valid, String message) {
  }
}
