/*
 * Stand-in for androidx.sqlite.db.SupportSQLiteStatement: a compiled statement of Android's own
 * SQLiteStatement, bound from index 1.
 */
package sqlite;

import android.database.sqlite.SQLiteStatement;

public class SupportSQLiteStatement implements AutoCloseable {
  private final SQLiteStatement statement;

  public SupportSQLiteStatement(SQLiteStatement statement) {
    this.statement = statement;
  }

  public void bindNull(int index) {
    statement.bindNull(index);
  }

  public void bindLong(int index, long value) {
    statement.bindLong(index, value);
  }

  public void bindDouble(int index, double value) {
    statement.bindDouble(index, value);
  }

  public void bindString(int index, String value) {
    statement.bindString(index, value);
  }

  public long executeInsert() {
    return statement.executeInsert();
  }

  public int executeUpdateDelete() {
    return statement.executeUpdateDelete();
  }

  @Override
  public void close() {
    statement.close();
  }
}
