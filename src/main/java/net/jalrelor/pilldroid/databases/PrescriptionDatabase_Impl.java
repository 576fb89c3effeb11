package net.jalrelor.pilldroid.databases;

import androidx.room.InvalidationTracker;

import app.drugs.PrescriptionDao;
import app.drugs.PrescriptionDaoImpl;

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
public final class PrescriptionDatabase_Impl extends PrescriptionDatabase {
  // Volatile so a DAO assigned under the lock in getPrescriptionDao is seen fully built by threads
  // that read it without locking.
  private volatile PrescriptionDao _prescriptionDao;

  @Override
  protected j_2 h(f_2 configuration) {
    final s_2 _openCallback = new s_2(configuration, new s_2.b_2(2) {
      @Override
      public void a(i_2 db) {
        // Same DDL as the target table in PrescriptionMigration1To2, and it must match the column
        // map in g(). cis is the non-null primary key.
        db.g("CREATE TABLE IF NOT EXISTS `prescriptions` (`cis` TEXT NOT NULL, `cip13` TEXT, `name` TEXT, `administration_mode` TEXT, `presentation` TEXT, `stock` REAL, `take` REAL, `warning` INTEGER, `alert` INTEGER, `last_update` INTEGER, `label_group` TEXT, `generic_type` INTEGER, PRIMARY KEY(`cis`))");
        db.g("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The same hash literal is passed to the callback constructor below, so change both
        // together.
        db.g("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5d25ce5aa04f81e6c61efbdabce94266')");
      }

      @Override
      public void b(i_2 db) {
        db.g("DROP TABLE IF EXISTS `prescriptions`");
        List list = PrescriptionDatabase_Impl.this.h;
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
        List list = PrescriptionDatabase_Impl.this.h;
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
        PrescriptionDatabase_Impl.this.a = db;
        PrescriptionDatabase_Impl.this.u(db);
        List list = PrescriptionDatabase_Impl.this.h;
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
        // Twelve entries, one per column created above. stock and take are REAL; warning, alert,
        // last_update and generic_type are INTEGER.
        final HashMap<String, d_2.a_2> _columnsPrescriptions = new HashMap<String, d_2.a_2>(12);
        _columnsPrescriptions.put("cis", new d_2.a_2("cis", "TEXT", true, 1, null, 1));
        _columnsPrescriptions.put("cip13", new d_2.a_2("cip13", "TEXT", false, 0, null, 1));
        _columnsPrescriptions.put("name", new d_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsPrescriptions.put("administration_mode", new d_2.a_2("administration_mode", "TEXT", false, 0, null, 1));
        _columnsPrescriptions.put("presentation", new d_2.a_2("presentation", "TEXT", false, 0, null, 1));
        _columnsPrescriptions.put("stock", new d_2.a_2("stock", "REAL", false, 0, null, 1));
        _columnsPrescriptions.put("take", new d_2.a_2("take", "REAL", false, 0, null, 1));
        _columnsPrescriptions.put("warning", new d_2.a_2("warning", "INTEGER", false, 0, null, 1));
        _columnsPrescriptions.put("alert", new d_2.a_2("alert", "INTEGER", false, 0, null, 1));
        _columnsPrescriptions.put("last_update", new d_2.a_2("last_update", "INTEGER", false, 0, null, 1));
        _columnsPrescriptions.put("label_group", new d_2.a_2("label_group", "TEXT", false, 0, null, 1));
        _columnsPrescriptions.put("generic_type", new d_2.a_2("generic_type", "INTEGER", false, 0, null, 1));
        final HashSet _foreignKeysPrescriptions = new HashSet(0);
        final HashSet _indicesPrescriptions = new HashSet(0);
        final d_2 _infoPrescriptions = new d_2("prescriptions", _columnsPrescriptions, _foreignKeysPrescriptions, _indicesPrescriptions);
        final d_2 _existingPrescriptions = d_2.a(db, "prescriptions");
        // Any difference from the live table fails this check and reports both the expected and
        // the found descriptions.
        if (! _infoPrescriptions.equals(_existingPrescriptions)) {
          return new s_2.c_2(false, "prescriptions(net.jalrelor.pilldroid.models.Prescription).\n"
                  + " Expected:\n" + _infoPrescriptions + "\n"
                  + " Found:\n" + _existingPrescriptions);
        }
        return new s_2.c_2(true, null);
      }
    }, "5d25ce5aa04f81e6c61efbdabce94266", "3967ae01558845ce3c18a63952cf2ce9");
    final j_2.b_2 _sqliteConfig = j_2.b_2.a(configuration.a)
        .c(configuration.b)
        .b(_openCallback)
        .a();
    final j_2 _helper = configuration.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker g() {
    // "prescriptions" is the only tracked table, so a new table has to be named here as well.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "prescriptions");
  }

  @Override
  public Set o() {
    return new HashSet<>();
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> p() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PrescriptionDao.class, PrescriptionDaoImpl.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public List j(Map autoMigrationSpecsMap) {
    // This is the only migration registered, and it takes a version 1 file to version 2.
    final List<k0.b_2> _autoMigrations = new ArrayList<k0.b_2>();
    _autoMigrations.add(new PrescriptionMigration1To2());
    return _autoMigrations;
  }

  @Override
  public PrescriptionDao getPrescriptionDao() {
    // Checked without the lock first, then again inside it, so at most one PrescriptionDaoImpl is
    // created.
    if (_prescriptionDao != null) {
      return _prescriptionDao;
    } else {
      synchronized(this) {
        if(_prescriptionDao == null) {
          _prescriptionDao = new PrescriptionDaoImpl(this);
        }
        return _prescriptionDao;
      }
    }
  }
}
