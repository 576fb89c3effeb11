/*
 * Stand-in for androidx.room.EntityDeletionOrUpdateAdapter: runs its delete or update statement
 * once per entity and counts the rows it changed.
 */
package room;

import java.util.Arrays;
import java.util.Collections;

import sqlite.SupportSQLiteStatement;

public abstract class EntityDeletionOrUpdateAdapter<T> {
  private final RoomDatabase database;

  public EntityDeletionOrUpdateAdapter(RoomDatabase database) {
    this.database = database;
  }

  protected abstract String createQuery();

  protected abstract void bind(SupportSQLiteStatement statement, T entity);

  public final int handle(T entity) {
    return handleMultiple(Collections.singletonList(entity));
  }

  public final int handleMultiple(T[] entities) {
    return handleMultiple(Arrays.asList(entities));
  }

  private int handleMultiple(Iterable<T> entities) {
    int changed = 0;
    try (SupportSQLiteStatement statement = database.compileStatement(createQuery())) {
      for (T entity : entities) {
        bind(statement, entity);
        changed += statement.executeUpdateDelete();
      }
    }
    return changed;
  }
}
