/*
 * Looks up one row of the drugs table by cip13 through a Room database and maps it to a Drug. The
 * argument is bound, the query runs through DBUtil.query, and columns are located by name before
 * the first row is copied field by field, with SQL NULL kept as Java null. The cursor and the
 * pooled statement are released whether mapping succeeds or throws.
 */
package app.drugs;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import model.Drug;

public final class DrugDaoImpl implements DrugDao {
  private final RoomDatabase __db;

  public DrugDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public Drug findByCip13(final String cip13) {
    final String _sql = "SELECT * FROM drugs WHERE cip13 = ?";
    // Takes a statement from Room's pool sized for one argument; it must be released after use,
    // which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null cip13 is bound as SQL NULL, and since cip13 = NULL is never true in SQL, such a call
    // returns null.
    if (cip13 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cip13);
    }
    // Room checks the current transaction state here and throws before any query runs if the call
    // is not allowed.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are resolved by name, so their order in drugs does not matter, but a missing
      // column makes this throw.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfCis = CursorUtil.getColumnIndexOrThrow(_cursor, "cis");
      final int _cursorIndexOfCip13 = CursorUtil.getColumnIndexOrThrow(_cursor, "cip13");
      final int _cursorIndexOfCip7 = CursorUtil.getColumnIndexOrThrow(_cursor, "cip7");
      final int _cursorIndexOfAdministrationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "administration_mode");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPresentation = CursorUtil.getColumnIndexOrThrow(_cursor, "presentation");
      final int _cursorIndexOfLabelGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "label_group");
      final int _cursorIndexOfGenericType = CursorUtil.getColumnIndexOrThrow(_cursor, "generic_type");
      final Drug _result;
      // Only the first row is read; with duplicate cip13 rows, which comes first is unspecified,
      // as there is no ORDER BY.
      if (_cursor.moveToFirst()) {
        final String _tmpCis;
        if (_cursor.isNull(_cursorIndexOfCis)) {
          _tmpCis = null;
        } else {
          _tmpCis = _cursor.getString(_cursorIndexOfCis);
        }
        // Drug takes cis through its constructor; every other field, including the id, is set
        // afterwards through setters.
        _result = new Drug(_tmpCis);
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp = null;
        } else {
          // The _id value is read as an int and boxed, so a NULL _id stays null instead of
          // becoming 0.
          _tmp = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmp);
        final String _tmpCip13;
        if (_cursor.isNull(_cursorIndexOfCip13)) {
          _tmpCip13 = null;
        } else {
          _tmpCip13 = _cursor.getString(_cursorIndexOfCip13);
        }
        _result.setCip13(_tmpCip13);
        final String _tmpCip7;
        if (_cursor.isNull(_cursorIndexOfCip7)) {
          _tmpCip7 = null;
        } else {
          _tmpCip7 = _cursor.getString(_cursorIndexOfCip7);
        }
        _result.setCip7(_tmpCip7);
        final String _tmpAdministrationMode;
        if (_cursor.isNull(_cursorIndexOfAdministrationMode)) {
          _tmpAdministrationMode = null;
        } else {
          _tmpAdministrationMode = _cursor.getString(_cursorIndexOfAdministrationMode);
        }
        _result.setAdministrationMode(_tmpAdministrationMode);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpPresentation;
        if (_cursor.isNull(_cursorIndexOfPresentation)) {
          _tmpPresentation = null;
        } else {
          _tmpPresentation = _cursor.getString(_cursorIndexOfPresentation);
        }
        _result.setPresentation(_tmpPresentation);
        final String _tmpLabelGroup;
        if (_cursor.isNull(_cursorIndexOfLabelGroup)) {
          _tmpLabelGroup = null;
        } else {
          _tmpLabelGroup = _cursor.getString(_cursorIndexOfLabelGroup);
        }
        _result.setLabelGroup(_tmpLabelGroup);
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfGenericType)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfGenericType);
        }
        _result.setGenericType(_tmp_1);
      } else {
        // No matching row yields null rather than an exception.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor, then releasing the statement, frees both even when mapping throws.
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
