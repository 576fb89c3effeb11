/*
 * Stand-in for the Room runtime's TableInfo, under the short name the generated code uses: a table
 * as it is meant to be, or as it is read from a database, with its columns, foreign keys and
 * indices.
 */
package l0;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

import n0.i_2;

public final class d_2 {
  private final String name;
  private final Map<String, a_2> columns;
  private final Set<ForeignKey> foreignKeys;
  private final Set<Index> indices;

  public d_2(String name, Map<String, a_2> columns, Set<ForeignKey> foreignKeys, Set<Index> indices) {
    this.name = name;
    this.columns = columns;
    this.foreignKeys = foreignKeys;
    this.indices = indices;
  }

  /** Reads a table as it stands in the database. */
  public static d_2 a(i_2 db, String table) {
    String[] args = {table};
    Map<String, a_2> columns = new HashMap<>();
    try (Cursor c = db.query("SELECT name, type, \"notnull\", pk, dflt_value FROM pragma_table_info(?)", args, null)) {
      while (c.moveToNext()) {
        columns.put(c.getString(0), new a_2(c.getString(0), c.getString(1), c.getInt(2) != 0, c.getInt(3), c.getString(4), 2));
      }
    }
    Map<Integer, ForeignKey> foreignKeys = new HashMap<>();
    try (Cursor c = db.query("SELECT id, \"table\", \"from\", \"to\", on_delete, on_update FROM pragma_foreign_key_list(?) ORDER BY id, seq", args, null)) {
      while (c.moveToNext()) {
        ForeignKey key = foreignKeys.computeIfAbsent(c.getInt(0), id -> new ForeignKey(c.getString(1),
            c.getString(4), c.getString(5), new ArrayList<>(), new ArrayList<>()));
        key.columnNames().add(c.getString(2));
        key.referenceColumnNames().add(c.getString(3));
      }
    }
    Map<String, Index> indices = new HashMap<>();
    try (Cursor c = db.query("SELECT il.name, il.\"unique\", ix.name FROM pragma_index_list(?) il, pragma_index_xinfo(il.name) ix"
        + " WHERE il.origin = 'c' AND ix.key = 1 ORDER BY il.name, ix.seqno", args, null)) {
      while (c.moveToNext()) {
        indices.computeIfAbsent(c.getString(0), index -> new Index(index, c.getInt(1) != 0, new ArrayList<>()))
            .columns().add(c.getString(2));
      }
    }
    return new d_2(table, columns, new HashSet<>(foreignKeys.values()), new HashSet<>(indices.values()));
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof d_2)) {
      return false;
    }
    d_2 other = (d_2) o;
    return name.equals(other.name) && columns.equals(other.columns)
        && foreignKeys.equals(other.foreignKeys) && indices.equals(other.indices);
  }

  @Override
  public int hashCode() {
    return Objects.hash(name, columns, foreignKeys, indices);
  }

  @Override
  public String toString() {
    return "TableInfo{name='" + name + "', columns=" + new TreeMap<>(columns).values()
        + ", foreignKeys=" + foreignKeys + ", indices=" + indices + "}";
  }

  /** A column; equal to another when name, type affinity, not-null and primary-key position match. */
  public static final class a_2 {
    private final String name;
    private final String type;
    private final boolean notNull;
    private final int primaryKeyPosition;
    private final String defaultValue;
    private final String affinity;

    /** createdFrom: 1 for a column of the schema in code, 2 for one read from a database; not compared. */
    public a_2(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
      this.name = name;
      this.type = type;
      this.notNull = notNull;
      this.primaryKeyPosition = primaryKeyPosition;
      this.defaultValue = defaultValue;
      this.affinity = affinity(type);
    }

    /** SQLite's rules for a declared type's affinity, taken in this order. */
    private static String affinity(String type) {
      String upper = type == null ? "" : type.toUpperCase(Locale.US);
      if (upper.contains("INT")) {
        return "INTEGER";
      } else if (upper.contains("CHAR") || upper.contains("CLOB") || upper.contains("TEXT")) {
        return "TEXT";
      } else if (upper.isEmpty() || upper.contains("BLOB")) {
        return "BLOB";
      } else if (upper.contains("REAL") || upper.contains("FLOA") || upper.contains("DOUB")) {
        return "REAL";
      }
      return "NUMERIC";
    }

    @Override
    public boolean equals(Object o) {
      if (!(o instanceof a_2)) {
        return false;
      }
      a_2 other = (a_2) o;
      return name.equals(other.name) && affinity.equals(other.affinity)
          && notNull == other.notNull && primaryKeyPosition == other.primaryKeyPosition;
    }

    @Override
    public int hashCode() {
      return Objects.hash(name, affinity, notNull, primaryKeyPosition);
    }

    @Override
    public String toString() {
      return "Column{name='" + name + "', type='" + type + "', affinity='" + affinity + "', notNull=" + notNull
          + ", primaryKeyPosition=" + primaryKeyPosition + ", defaultValue='" + defaultValue + "'}";
    }
  }

  /** A foreign key: the columns it takes and the table and columns they refer to. */
  public record ForeignKey(String referenceTable, String onDelete, String onUpdate,
      List<String> columnNames, List<String> referenceColumnNames) {
  }

  /** An index made by CREATE INDEX, with its columns in order. */
  public record Index(String name, boolean unique, List<String> columns) {
  }
}
