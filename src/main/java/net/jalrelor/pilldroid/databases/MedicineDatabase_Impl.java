/*
 * Implements MedicineDatabase for Room. createOpenHelper wires a version-1 schema delegate into
 * the SQLite open helper, and the delegate's callbacks create, drop, validate and open the drugs
 * table. On each open, Room compares the identity hash stored in room_master_table with the one
 * given to RoomOpenHelper, and onValidateSchema's column map must equal the table actually found.
 * onOpen stores the live database and starts the invalidation tracker, which watches drugs. The
 * DAO is built lazily and shared by all callers of this database object.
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

import app.drugs.DrugDao;
import app.drugs.DrugDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MedicineDatabase_Impl extends MedicineDatabase {
  // Cached DAO. It is volatile so that a DAO built under the lock in getMedicineDao is seen fully
  // built by other threads on the unlocked fast path.
  private volatile DrugDao _medicineDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 is the schema version Room checks against the version stored in the file. The two
    // strings after the delegate are the current and legacy identity hashes, which the row written
    // in createAllTables must match.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // This DDL must stay in step with the column map checked in onValidateSchema(). Any
        // difference in type, nullability or key makes that check fail.
        db.execSQL("CREATE TABLE IF NOT EXISTS `drugs` (`_id` INTEGER NOT NULL, `cis` TEXT, `cip13` TEXT, `cip7` TEXT, `administration_mode` TEXT, `name` TEXT, `presentation` TEXT, `label_group` TEXT, `generic_type` INTEGER, PRIMARY KEY(`_id`))");
        // Room reads this bookkeeping table on each open. The row always uses id 42, so INSERT OR
        // REPLACE keeps a single identity-hash row even when run again.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '96dc5c4ccb337047e323d613eb86bdd1')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Runs for destructive migrations. After the table is gone, each registered callback is
        // told, so it can react to the lost data.
        db.execSQL("DROP TABLE IF EXISTS `drugs`");
        if (MedicineDatabase_Impl.this.mCallbacks != null) {
          for (RoomDatabase.Callback _callback : MedicineDatabase_Impl.this.mCallbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (MedicineDatabase_Impl.this.mCallbacks != null) {
          for (RoomDatabase.Callback _callback : MedicineDatabase_Impl.this.mCallbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The database is stored before the tracker is set up, because the tracker and later DAO
        // calls use it. User onOpen callbacks run last, when the tracker is already ready.
        MedicineDatabase_Impl.this.mDatabase = db;
        MedicineDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (MedicineDatabase_Impl.this.mCallbacks != null) {
          for (RoomDatabase.Callback _callback : MedicineDatabase_Impl.this.mCallbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Drops Room's full-text sync triggers before migration steps run. onPostMigrate has
        // nothing to restore, as this schema declares no full-text tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Expected shape of drugs. Each Column gives the name, SQL type, not-null flag and
        // primary-key position, so only _id is non-null, and it is key column 1. All other columns
        // are nullable and outside the key.
        final HashMap<String, TableInfo.Column> _columnsDrugs = new HashMap<String, TableInfo.Column>(9);
        _columnsDrugs.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugs.put("cis", new TableInfo.Column("cis", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugs.put("cip13", new TableInfo.Column("cip13", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugs.put("cip7", new TableInfo.Column("cip7", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugs.put("administration_mode", new TableInfo.Column("administration_mode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugs.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugs.put("presentation", new TableInfo.Column("presentation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugs.put("label_group", new TableInfo.Column("label_group", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrugs.put("generic_type", new TableInfo.Column("generic_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDrugs = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesDrugs = new HashSet<>(0);
        final TableInfo _infoDrugs = new TableInfo("drugs", _columnsDrugs, _foreignKeysDrugs, _indicesDrugs);
        // Reads the real columns, foreign keys and indices from the open file, which for this
        // database came from the drugs.db asset on first use.
        final TableInfo _existingDrugs = TableInfo.read(db, "drugs");
        // Any difference fails the check. For example, if the asset declares cip7 as INTEGER
        // instead of TEXT, the failed result's message lists expected against found, and Room
        // refuses to open the database.
        if (! _infoDrugs.equals(_existingDrugs)) {
          return new RoomOpenHelper.ValidationResult(false, "drugs(net.jalrelor.pilldroid.models.Medicine).\n"
                  + " Expected:\n" + _infoDrugs + "\n"
                  + " Found:\n" + _existingDrugs);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "96dc5c4ccb337047e323d613eb86bdd1", "8f17df552bfdc5ed124eef2b7d5f33bb");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the builder configuration makes the real helper, which invokes
    // _openCallback when the file is created, upgraded or opened.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views are mapped, so the tracker watches only drugs and tells observers
    // after writes to it.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "drugs");
  }

  @Override
  public void clearAllTables() {
    // Room's thread check runs before any write. The delete runs in one transaction:
    // endTransaction rolls it back unless setTransactionSuccessful was reached, so a failure
    // leaves the rows in place.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `drugs`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto migrations are listed, so this database has no migration path away from version 1
    // here.
    return new ArrayList<>();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<>();
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Tells Room which type converters DrugDaoImpl needs, so the builder can check that each one
    // was supplied.
    _typeConvertersMap.put(DrugDao.class, DrugDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public DrugDao getMedicineDao() {
    // Double-checked locking: the unlocked read is the fast path. The second check inside the lock
    // stops two threads from each building a DrugDaoImpl.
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
