/*
 * Stand-in for androidx.room.EntityInsertionAdapter: runs its insert statement once per entity.
 */
package room;

import sqlite.SupportSQLiteStatement;

public abstract class EntityInsertionAdapter<T> {
  private final RoomDatabase database;

  public EntityInsertionAdapter(RoomDatabase database) {
    this.database = database;
  }

  protected abstract String createQuery();

  protected abstract void bind(SupportSQLiteStatement statement, T entity);

  public final void insert(T[] entities) {
    try (SupportSQLiteStatement statement = database.compileStatement(createQuery())) {
      for (T entity : entities) {
        bind(statement, entity);
        statement.executeInsert();
      }
    }
  }
}
