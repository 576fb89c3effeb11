/*
 * Stand-in for the Room runtime's RoomDatabase, under the short name the generated databases
 * extend: the members the generated *_Impl classes set and override.
 */
package j0;

import androidx.room.InvalidationTracker;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import n0.i_2;
import n0.j_2;
import room.RoomDatabase;

public abstract class q_2 extends RoomDatabase {
  /** The open database, set when it opens. */
  protected volatile i_2 a;
  /** The registered callbacks: none are, so it stays null. */
  protected List h;
  private InvalidationTracker invalidationTracker;

  void init(f_2 configuration) {
    configuration.migrations.addAll(j(new HashMap<>()));
    openHelper = h(configuration);
    allowMainThreadQueries = configuration.allowMainThreadQueries;
    invalidationTracker = g();
  }

  /** Makes the open helper. */
  protected abstract j_2 h(f_2 configuration);

  protected abstract InvalidationTracker g();

  /** The auto migrations, given the auto-migration specs. */
  public abstract List j(Map autoMigrationSpecs);

  /** The auto-migration spec classes. */
  public abstract Set o();

  /** The type converters each DAO needs. */
  protected abstract Map<Class<?>, List<Class<?>>> p();

  protected void u(i_2 db) {
    invalidationTracker.open(db);
  }
}
