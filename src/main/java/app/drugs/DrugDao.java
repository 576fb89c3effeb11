/*
 * Declares lookup of one drug record by its cip13 code.
 */
package app.drugs;

import model.Drug;

/**
 * Drug access
 */
public interface DrugDao {
	Drug findByCip13(String cip13);
}
