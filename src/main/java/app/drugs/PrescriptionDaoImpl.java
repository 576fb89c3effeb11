/*
 * Stores and reads prescription rows in a Room database. Three adapters, built once in the
 * constructor, hold the insert, delete and update statements and bind a Prescription's fields to
 * numbered placeholders; the write methods run them inside a transaction so a multi-item call
 * commits as a whole or not at all. The read methods bind their argument, locate columns by name
 * and copy each row into a new Prescription, keeping SQL NULL as Java null, then close the cursor
 * and release the pooled statement in a finally block.
 */
package app.drugs;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import model.Prescription;

public final class PrescriptionDaoImpl implements PrescriptionDao {
  private final RoomDatabase __db;

  /**
   * Reuses one INSERT statement for every Prescription passed to insert; its placeholders must
   * stay in step with bind below.
   */
  private final EntityInsertionAdapter<Prescription> __insertionAdapterOfPrescription;

  /**
   * Deletes by cis only; the other fields of the passed Prescription are ignored.
   */
  private final EntityDeletionOrUpdateAdapter<Prescription> __deletionAdapterOfPrescription;

  /**
   * Rewrites all twelve columns of the row whose cis matches the entity's own cis.
   */
  private final EntityDeletionOrUpdateAdapter<Prescription> __updateAdapterOfPrescription;

  /**
   * Builds all three write adapters around the given database; each SQL string is fixed here and
   * the same handle backs every query.
   */
  public PrescriptionDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPrescription = new EntityInsertionAdapter<Prescription>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation fail the statement with an exception, and insert
        // then rolls back every row of that call. The twelve columns are bound by position 1 to 12
        // in bind, in this same order.
        return "INSERT OR ABORT INTO `prescriptions` (`cis`,`cip13`,`name`,`administration_mode`,`presentation`,`stock`,`take`,`warning`,`alert`,`last_update`,`label_group`,`generic_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Prescription entity) {
        // Each nullable getter maps null to bindNull, so a missing value is stored as SQL NULL
        // rather than a default such as 0 or empty text.
        if (entity.getCis() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getCis());
        }
        if (entity.getCip13() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCip13());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getAdministrationMode() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAdministrationMode());
        }
        if (entity.getPresentation() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getPresentation());
        }
        if (entity.getStock() == null) {
          statement.bindNull(6);
        } else {
          // Stock is a Float widened to double for binding, so stored values carry float
          // precision: 0.1f is written as 0.10000000149011612, and getFloat reads it back as 0.1f.
          statement.bindDouble(6, entity.getStock());
        }
        if (entity.getTake() == null) {
          statement.bindNull(7);
        } else {
          statement.bindDouble(7, entity.getTake());
        }
        if (entity.getWarning() == null) {
          statement.bindNull(8);
        } else {
          // Warning and alert are Integers bound through bindLong; the read methods take them back
          // with getInt.
          statement.bindLong(8, entity.getWarning());
        }
        if (entity.getAlert() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getAlert());
        }
        if (entity.getLastUpdate() == null) {
          statement.bindNull(10);
        } else {
          // last_update is bound as a long and read back with getLong, so its full 64-bit range
          // survives.
          statement.bindLong(10, entity.getLastUpdate());
        }
        if (entity.getLabelGroup() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getLabelGroup());
        }
        if (entity.getGenericType() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getGenericType());
        }
      }
    };
    this.__deletionAdapterOfPrescription = new EntityDeletionOrUpdateAdapter<Prescription>(__db) {
      @Override
      protected String createQuery() {
        // A cis of null binds NULL, and cis = NULL matches no row, so such an entity deletes
        // nothing and raises no error.
        return "DELETE FROM `prescriptions` WHERE `cis` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Prescription entity) {
        if (entity.getCis() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getCis());
        }
      }
    };
    // Same binding as the insert adapter for positions 1 to 12, plus the key at 13.
    this.__updateAdapterOfPrescription = new EntityDeletionOrUpdateAdapter<Prescription>(__db) {
      @Override
      protected String createQuery() {
        // Placeholder 13 is the WHERE key; since it and placeholder 1 both take the entity's cis,
        // an update can never change a row's cis, and an entity whose cis matches no row changes
        // nothing.
        return "UPDATE OR ABORT `prescriptions` SET `cis` = ?,`cip13` = ?,`name` = ?,`administration_mode` = ?,`presentation` = ?,`stock` = ?,`take` = ?,`warning` = ?,`alert` = ?,`last_update` = ?,`label_group` = ?,`generic_type` = ? WHERE `cis` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Prescription entity) {
        if (entity.getCis() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getCis());
        }
        if (entity.getCip13() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCip13());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getAdministrationMode() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAdministrationMode());
        }
        if (entity.getPresentation() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getPresentation());
        }
        if (entity.getStock() == null) {
          statement.bindNull(6);
        } else {
          statement.bindDouble(6, entity.getStock());
        }
        if (entity.getTake() == null) {
          statement.bindNull(7);
        } else {
          statement.bindDouble(7, entity.getTake());
        }
        if (entity.getWarning() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getWarning());
        }
        if (entity.getAlert() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getAlert());
        }
        if (entity.getLastUpdate() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getLastUpdate());
        }
        if (entity.getLabelGroup() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getLabelGroup());
        }
        if (entity.getGenericType() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getGenericType());
        }
        // Binds the cis a second time for the WHERE clause, after the twelve SET values.
        if (entity.getCis() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getCis());
        }
      }
    };
  }

  @Override
  public int count() {
    // count(*) yields one row even on an empty table, holding 0.
    final String _sql = "SELECT count(*) FROM prescriptions";
    // Nothing to bind, so the pooled statement is acquired with size 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // getInt(0) takes the single unnamed count column by position.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // Only reached if the cursor has no row, which a plain count(*) does not return.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Prescription findByCip13(final String cip13) {
    // Same lookup as for drugs: a null cip13 binds NULL and finds nothing, and with duplicates
    // only the first row returned is used.
    final String _sql = "SELECT * FROM prescriptions WHERE cip13 = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (cip13 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cip13);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so reordering the table is harmless but dropping or renaming
      // one makes this throw.
      final int _cursorIndexOfCis = CursorUtil.getColumnIndexOrThrow(_cursor, "cis");
      final int _cursorIndexOfCip13 = CursorUtil.getColumnIndexOrThrow(_cursor, "cip13");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAdministrationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "administration_mode");
      final int _cursorIndexOfPresentation = CursorUtil.getColumnIndexOrThrow(_cursor, "presentation");
      final int _cursorIndexOfStock = CursorUtil.getColumnIndexOrThrow(_cursor, "stock");
      final int _cursorIndexOfTake = CursorUtil.getColumnIndexOrThrow(_cursor, "take");
      final int _cursorIndexOfWarning = CursorUtil.getColumnIndexOrThrow(_cursor, "warning");
      final int _cursorIndexOfAlert = CursorUtil.getColumnIndexOrThrow(_cursor, "alert");
      final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update");
      final int _cursorIndexOfLabelGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "label_group");
      final int _cursorIndexOfGenericType = CursorUtil.getColumnIndexOrThrow(_cursor, "generic_type");
      final Prescription _result;
      if (_cursor.moveToFirst()) {
        // Prescription is built empty and every field, cis included, is filled by setters.
        _result = new Prescription();
        final String _tmpCis;
        if (_cursor.isNull(_cursorIndexOfCis)) {
          _tmpCis = null;
        } else {
          _tmpCis = _cursor.getString(_cursorIndexOfCis);
        }
        _result.setCis(_tmpCis);
        final String _tmpCip13;
        if (_cursor.isNull(_cursorIndexOfCip13)) {
          _tmpCip13 = null;
        } else {
          _tmpCip13 = _cursor.getString(_cursorIndexOfCip13);
        }
        _result.setCip13(_tmpCip13);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpAdministrationMode;
        if (_cursor.isNull(_cursorIndexOfAdministrationMode)) {
          _tmpAdministrationMode = null;
        } else {
          _tmpAdministrationMode = _cursor.getString(_cursorIndexOfAdministrationMode);
        }
        _result.setAdministrationMode(_tmpAdministrationMode);
        final String _tmpPresentation;
        if (_cursor.isNull(_cursorIndexOfPresentation)) {
          _tmpPresentation = null;
        } else {
          _tmpPresentation = _cursor.getString(_cursorIndexOfPresentation);
        }
        _result.setPresentation(_tmpPresentation);
        final Float _tmpStock;
        if (_cursor.isNull(_cursorIndexOfStock)) {
          _tmpStock = null;
        } else {
          // Stock and take are read as Float; a NULL column yields null, not 0.0f.
          _tmpStock = _cursor.getFloat(_cursorIndexOfStock);
        }
        _result.setStock(_tmpStock);
        final Float _tmpTake;
        if (_cursor.isNull(_cursorIndexOfTake)) {
          _tmpTake = null;
        } else {
          _tmpTake = _cursor.getFloat(_cursorIndexOfTake);
        }
        _result.setTake(_tmpTake);
        final Integer _tmpWarning;
        if (_cursor.isNull(_cursorIndexOfWarning)) {
          _tmpWarning = null;
        } else {
          // Warning, alert and generic_type are read with getInt into an Integer, null for NULL.
          _tmpWarning = _cursor.getInt(_cursorIndexOfWarning);
        }
        _result.setWarning(_tmpWarning);
        final Integer _tmpAlert;
        if (_cursor.isNull(_cursorIndexOfAlert)) {
          _tmpAlert = null;
        } else {
          _tmpAlert = _cursor.getInt(_cursorIndexOfAlert);
        }
        _result.setAlert(_tmpAlert);
        final Long _tmpLastUpdate;
        if (_cursor.isNull(_cursorIndexOfLastUpdate)) {
          _tmpLastUpdate = null;
        } else {
          _tmpLastUpdate = _cursor.getLong(_cursorIndexOfLastUpdate);
        }
        _result.setLastUpdate(_tmpLastUpdate);
        final String _tmpLabelGroup;
        if (_cursor.isNull(_cursorIndexOfLabelGroup)) {
          _tmpLabelGroup = null;
        } else {
          _tmpLabelGroup = _cursor.getString(_cursorIndexOfLabelGroup);
        }
        _result.setLabelGroup(_tmpLabelGroup);
        final Integer _tmpGenericType;
        if (_cursor.isNull(_cursorIndexOfGenericType)) {
          _tmpGenericType = null;
        } else {
          _tmpGenericType = _cursor.getInt(_cursorIndexOfGenericType);
        }
        _result.setGenericType(_tmpGenericType);
      } else {
        // No row with that cip13 gives null, so callers must check before use.
        _result = null;
      }
      return _result;
    } finally {
      // Runs whether mapping succeeded or threw: the cursor is closed and the statement goes back
      // to Room's pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void delete(final Prescription drug) {
    // The transaction-state check runs before the transaction opens, so a disallowed call fails
    // without side effects.
    __db.assertNotSuspendingTransaction();
    // The transaction wraps the statement so the delete commits only if handle returns normally.
    __db.beginTransaction();
    try {
      // The count of deleted rows that handle returns is discarded.
      __deletionAdapterOfPrescription.handle(drug);
      // Marking success is the last step in the try block; if anything above throws,
      // endTransaction rolls back instead of committing.
      __db.setTransactionSuccessful();
    } finally {
      // Always closes the transaction, committing only when it was marked successful.
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Prescription... drugs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts the items in array order with one shared statement; a failure on any item, such as
      // a constraint violation, leaves none of this call's rows in the table. An empty array
      // inserts nothing and commits an empty transaction.
      __insertionAdapterOfPrescription.insert(drugs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Prescription... deplete) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Applies each entity in turn, matching rows by cis; entities with no matching row are
      // skipped silently, and an exception rolls back the ones already applied.
      __updateAdapterOfPrescription.handleMultiple(deplete);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Prescription> getAll() {
    // Rows come back in whatever order SQLite returns them, as there is no ORDER BY.
    final String _sql = "SELECT * FROM prescriptions";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCis = CursorUtil.getColumnIndexOrThrow(_cursor, "cis");
      final int _cursorIndexOfCip13 = CursorUtil.getColumnIndexOrThrow(_cursor, "cip13");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAdministrationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "administration_mode");
      final int _cursorIndexOfPresentation = CursorUtil.getColumnIndexOrThrow(_cursor, "presentation");
      final int _cursorIndexOfStock = CursorUtil.getColumnIndexOrThrow(_cursor, "stock");
      final int _cursorIndexOfTake = CursorUtil.getColumnIndexOrThrow(_cursor, "take");
      final int _cursorIndexOfWarning = CursorUtil.getColumnIndexOrThrow(_cursor, "warning");
      final int _cursorIndexOfAlert = CursorUtil.getColumnIndexOrThrow(_cursor, "alert");
      final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update");
      final int _cursorIndexOfLabelGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "label_group");
      final int _cursorIndexOfGenericType = CursorUtil.getColumnIndexOrThrow(_cursor, "generic_type");
      // getCount sizes the list up front; an empty table gives an empty list, never null.
      final List<Prescription> _result = new ArrayList<Prescription>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row exactly once.
      while(_cursor.moveToNext()) {
        final Prescription _item;
        _item = new Prescription();
        final String _tmpCis;
        if (_cursor.isNull(_cursorIndexOfCis)) {
          _tmpCis = null;
        } else {
          _tmpCis = _cursor.getString(_cursorIndexOfCis);
        }
        _item.setCis(_tmpCis);
        final String _tmpCip13;
        if (_cursor.isNull(_cursorIndexOfCip13)) {
          _tmpCip13 = null;
        } else {
          _tmpCip13 = _cursor.getString(_cursorIndexOfCip13);
        }
        _item.setCip13(_tmpCip13);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpAdministrationMode;
        if (_cursor.isNull(_cursorIndexOfAdministrationMode)) {
          _tmpAdministrationMode = null;
        } else {
          _tmpAdministrationMode = _cursor.getString(_cursorIndexOfAdministrationMode);
        }
        _item.setAdministrationMode(_tmpAdministrationMode);
        final String _tmpPresentation;
        if (_cursor.isNull(_cursorIndexOfPresentation)) {
          _tmpPresentation = null;
        } else {
          _tmpPresentation = _cursor.getString(_cursorIndexOfPresentation);
        }
        _item.setPresentation(_tmpPresentation);
        final Float _tmpStock;
        if (_cursor.isNull(_cursorIndexOfStock)) {
          _tmpStock = null;
        } else {
          _tmpStock = _cursor.getFloat(_cursorIndexOfStock);
        }
        _item.setStock(_tmpStock);
        final Float _tmpTake;
        if (_cursor.isNull(_cursorIndexOfTake)) {
          _tmpTake = null;
        } else {
          _tmpTake = _cursor.getFloat(_cursorIndexOfTake);
        }
        _item.setTake(_tmpTake);
        final Integer _tmpWarning;
        if (_cursor.isNull(_cursorIndexOfWarning)) {
          _tmpWarning = null;
        } else {
          _tmpWarning = _cursor.getInt(_cursorIndexOfWarning);
        }
        _item.setWarning(_tmpWarning);
        final Integer _tmpAlert;
        if (_cursor.isNull(_cursorIndexOfAlert)) {
          _tmpAlert = null;
        } else {
          _tmpAlert = _cursor.getInt(_cursorIndexOfAlert);
        }
        _item.setAlert(_tmpAlert);
        final Long _tmpLastUpdate;
        if (_cursor.isNull(_cursorIndexOfLastUpdate)) {
          _tmpLastUpdate = null;
        } else {
          _tmpLastUpdate = _cursor.getLong(_cursorIndexOfLastUpdate);
        }
        _item.setLastUpdate(_tmpLastUpdate);
        final String _tmpLabelGroup;
        if (_cursor.isNull(_cursorIndexOfLabelGroup)) {
          _tmpLabelGroup = null;
        } else {
          _tmpLabelGroup = _cursor.getString(_cursorIndexOfLabelGroup);
        }
        _item.setLabelGroup(_tmpLabelGroup);
        final Integer _tmpGenericType;
        if (_cursor.isNull(_cursorIndexOfGenericType)) {
          _tmpGenericType = null;
        } else {
          _tmpGenericType = _cursor.getInt(_cursorIndexOfGenericType);
        }
        _item.setGenericType(_tmpGenericType);
        // Each row becomes a fresh Prescription; no instance is shared between items.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list: this DAO relies on no type converter classes.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
