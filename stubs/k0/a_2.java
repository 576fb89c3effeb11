/*
 * Stand-in for the Room runtime's AutoMigrationSpec, under the short name the generated code uses:
 * what runs after an auto migration.
 */
package k0;

import n0.i_2;

public interface a_2 {
  /** Nothing by default. */
  default void a(i_2 db) {
  }
}
