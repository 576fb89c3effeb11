package net.jalrelor.pilldroid.databases;

import androidx.room.InvalidationTracker;

import app.drugs.DrugDao;
import app.drugs.DrugDaoImpl;

import j0.f_2;
import j0.s_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import l0.d_2;
import n0.i_2;
import n0.j_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MedicineDatabase_Impl extends MedicineDatabase {
  // Volatile so a DAO assigned under the lock in getMedicineDao is seen fully built by threads
  // that read it without locking.
  private volatile DrugDao _medicineDao;

  @Override
  protected j_2 h(f_2 configuration) {
    final s_2 _openCallback = new s_2(configuration, new s_2.b_2(1) {
      @Override
      public void a(i_2 db) {
        // This DDL must stay in step with the column map checked in g(). Any difference in type,
        // nullability or key makes that check fail.
        db.g("CREATE TABLE IF NOT EXISTS `drugs` (`_id` INTEGER NOT NULL, `cis` TEXT, `cip13` TEXT, `cip7` TEXT, `administration_mode` TEXT, `name` TEXT, `presentation` TEXT, `label_group` TEXT, `generic_type` INTEGER, PRIMARY KEY(`_id`))");
        db.g("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The same hash literal is passed to the callback constructor below, so change both
        // together.
        db.g("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '96dc5c4ccb337047e323d613eb86bdd1')");
      }

      @Override
      public void b(i_2 db) {
        db.g("DROP TABLE IF EXISTS `drugs`");
        List list = MedicineDatabase_Impl.this.h;
        if (list != null) {
          Iterator iterator = list.iterator();
          if (iterator.hasNext()) {
            android.support.v4.media.session.b_2.a(iterator.next());
            throw null;
          }
        }
      }

      @Override
      public void c(i_2 db) {
        List list = MedicineDatabase_Impl.this.h;
        if (list != null) {
          Iterator iterator = list.iterator();
          if (iterator.hasNext()) {
            android.support.v4.media.session.b_2.a(iterator.next());
            throw null;
          }
        }
      }

      @Override
      public void d(i_2 db) {
        MedicineDatabase_Impl.this.a = db;
        MedicineDatabase_Impl.this.u(db);
        List list = MedicineDatabase_Impl.this.h;
        if (list != null) {
          Iterator iterator = list.iterator();
          if (iterator.hasNext()) {
            android.support.v4.media.session.b_2.a(iterator.next());
            throw null;
          }
        }
      }

      @Override
      public void e(i_2 db) {
      }

      @Override
      public void f(i_2 db) {
        l0.b_2.a(db);
      }

      @Override
      public s_2.c_2 g(i_2 db) {
        // Nine entries, one per column created above. _id is the only non-null column and the sole
        // primary-key column, at position 1.
        final HashMap<String, d_2.a_2> _columnsDrugs = new HashMap<String, d_2.a_2>(9);
        _columnsDrugs.put("_id", new d_2.a_2("_id", "INTEGER", true, 1, null, 1));
        _columnsDrugs.put("cis", new d_2.a_2("cis", "TEXT", false, 0, null, 1));
        _columnsDrugs.put("cip13", new d_2.a_2("cip13", "TEXT", false, 0, null, 1));
        _columnsDrugs.put("cip7", new d_2.a_2("cip7", "TEXT", false, 0, null, 1));
        _columnsDrugs.put("administration_mode", new d_2.a_2("administration_mode", "TEXT", false, 0, null, 1));
        _columnsDrugs.put("name", new d_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsDrugs.put("presentation", new d_2.a_2("presentation", "TEXT", false, 0, null, 1));
        _columnsDrugs.put("label_group", new d_2.a_2("label_group", "TEXT", false, 0, null, 1));
        _columnsDrugs.put("generic_type", new d_2.a_2("generic_type", "INTEGER", false, 0, null, 1));
        final HashSet _foreignKeysDrugs = new HashSet(0);
        final HashSet _indicesDrugs = new HashSet(0);
        final d_2 _infoDrugs = new d_2("drugs", _columnsDrugs, _foreignKeysDrugs, _indicesDrugs);
        final d_2 _existingDrugs = d_2.a(db, "drugs");
        // On a mismatch, the result carries both the expected and the found table descriptions for
        // the error message.
        if (! _infoDrugs.equals(_existingDrugs)) {
          return new s_2.c_2(false, "drugs(net.jalrelor.pilldroid.models.Medicine).\n"
                  + " Expected:\n" + _infoDrugs + "\n"
                  + " Found:\n" + _existingDrugs);
        }
        return new s_2.c_2(true, null);
      }
    }, "96dc5c4ccb337047e323d613eb86bdd1", "8f17df552bfdc5ed124eef2b7d5f33bb");
    final j_2.b_2 _sqliteConfig = j_2.b_2.a(configuration.a)
        .c(configuration.b)
        .b(_openCallback)
        .a();
    final j_2 _helper = configuration.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker g() {
    // "drugs" is the only tracked table, so a new table has to be named here as well.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "drugs");
  }

  @Override
  public List j(Map autoMigrationSpecsMap) {
    // No auto-migrations are registered for this database.
    return new ArrayList<>();
  }

  @Override
  public Set o() {
    return new HashSet<>();
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> p() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DrugDao.class, DrugDaoImpl.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public DrugDao getMedicineDao() {
    // Checked without the lock first, then again inside it, so at most one DrugDaoImpl is created
    // per database.
    if (_medicineDao != null) {
      return _medicineDao;
    } else {
      synchronized(this) {
        if(_medicineDao == null) {
          _medicineDao = new DrugDaoImpl(this);
        }
        return _medicineDao;
      }
    }
  }
}
