/*
 * Implements PrescriptionDatabase for Room with a version-2 schema holding the prescriptions
 * table, keyed by cis. createOpenHelper connects the schema delegate to SQLite. New files get
 * createAllTables, files at version 1 are upgraded by the migration that getAutoMigrations
 * supplies, and every open is checked against the column map in onValidateSchema. onOpen records
 * the live database and starts invalidation tracking of prescriptions. The DAO is built lazily and
 * shared by all callers of this database object.
 */
package net.jalrelor.pilldroid.databases;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.drugs.PrescriptionDao;
import app.drugs.PrescriptionDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PrescriptionDatabase_Impl extends PrescriptionDatabase {
  // Cached DAO. It is volatile so that a DAO built under the lock in getPrescriptionDao is seen
  // fully built by threads taking the unlocked fast path.
  private volatile PrescriptionDao _prescriptionDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 2: a file stored at version 1 is upgraded through PrescriptionMigration1To2 from
    // getAutoMigrations. The hashes after the delegate must match the row written to
    // room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Same DDL as the target table in PrescriptionMigration1To2, and it must match the column
        // map in onValidateSchema(). cis is the non-null primary key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `prescriptions` (`cis` TEXT NOT NULL, `cip13` TEXT, `name` TEXT, `administration_mode` TEXT, `presentation` TEXT, `stock` REAL, `take` REAL, `warning` INTEGER, `alert` INTEGER, `last_update` INTEGER, `label_group` TEXT, `generic_type` INTEGER, PRIMARY KEY(`cis`))");
        // Room reads this table's single row, id 42, on open to compare identity hashes. The
        // inserted value equals the first hash given to RoomOpenHelper.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5d25ce5aa04f81e6c61efbdabce94266')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Runs for destructive migrations. Registered callbacks hear of it only after the table
        // and its rows are gone.
        db.execSQL("DROP TABLE IF EXISTS `prescriptions`");
        if (PrescriptionDatabase_Impl.this.mCallbacks != null) {
          for (RoomDatabase.Callback _callback : PrescriptionDatabase_Impl.this.mCallbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (PrescriptionDatabase_Impl.this.mCallbacks != null) {
          for (RoomDatabase.Callback _callback : PrescriptionDatabase_Impl.this.mCallbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The database is recorded before the tracker is initialised, because the tracker needs
        // it. User onOpen callbacks come last, when tracking is already live.
        PrescriptionDatabase_Impl.this.mDatabase = db;
        PrescriptionDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (PrescriptionDatabase_Impl.this.mCallbacks != null) {
          for (RoomDatabase.Callback _callback : PrescriptionDatabase_Impl.this.mCallbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Runs before PrescriptionMigration1To2 and drops Room's full-text sync triggers. The
        // empty onPostMigrate restores none, as this schema has no full-text tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Expected shape: only cis is non-null, and it is primary-key column 1. stock and take are
        // REAL, warning, alert, last_update and generic_type are INTEGER, and the rest are TEXT,
        // all nullable.
        final HashMap<String, TableInfo.Column> _columnsPrescriptions = new HashMap<String, TableInfo.Column>(12);
        _columnsPrescriptions.put("cis", new TableInfo.Column("cis", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrescriptions.put("cip13", new TableInfo.Column("cip13", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrescriptions.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrescriptions.put("administration_mode", new TableInfo.Column("administration_mode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrescriptions.put("presentation", new TableInfo.Column("presentation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrescriptions.put("stock", new TableInfo.Column("stock", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrescriptions.put("take", new TableInfo.Column("take", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrescriptions.put("warning", new TableInfo.Column("warning", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrescriptions.put("alert", new TableInfo.Column("alert", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrescriptions.put("last_update", new TableInfo.Column("last_update", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrescriptions.put("label_group", new TableInfo.Column("label_group", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrescriptions.put("generic_type", new TableInfo.Column("generic_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPrescriptions = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesPrescriptions = new HashSet<>(0);
        final TableInfo _infoPrescriptions = new TableInfo("prescriptions", _columnsPrescriptions, _foreignKeysPrescriptions, _indicesPrescriptions);
        final TableInfo _existingPrescriptions = TableInfo.read(db, "prescriptions");
        // Also checked after a migration, so a migrated table must come out with exactly these
        // columns. For example, a table with stock stored as INTEGER would fail, and Room would
        // refuse to open it.
        if (! _infoPrescriptions.equals(_existingPrescriptions)) {
          return new RoomOpenHelper.ValidationResult(false, "prescriptions(net.jalrelor.pilldroid.models.Prescription).\n"
                  + " Expected:\n" + _infoPrescriptions + "\n"
                  + " Found:\n" + _existingPrescriptions);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5d25ce5aa04f81e6c61efbdabce94266", "3967ae01558845ce3c18a63952cf2ce9");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the builder configuration builds the helper that drives _openCallback on
    // create, upgrade and open.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views are mapped, so only writes to prescriptions notify observers.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "prescriptions");
  }

  @Override
  public void clearAllTables() {
    // Room's thread check runs first. The delete runs in one transaction that endTransaction rolls
    // back unless setTransactionSuccessful was reached, so a failure keeps every row.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `prescriptions`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<>();
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Tells Room which type converters PrescriptionDaoImpl needs, so the builder can check that
    // each one was supplied.
    _typeConvertersMap.put(PrescriptionDao.class, PrescriptionDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // The one migration here covers version 1 to 2, and Room adds it to the migrations it runs
    // when an older file is opened. The spec map argument is not read.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    _autoMigrations.add(new PrescriptionMigration1To2());
    return _autoMigrations;
  }

  @Override
  public PrescriptionDao getPrescriptionDao() {
    // Double-checked locking: the second check inside the lock stops two threads from each
    // building a PrescriptionDaoImpl.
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
