/*
 * Declares counting, lookup by cip13, listing, insert, update and delete of prescription records.
 */
package app.drugs;

import java.util.List;

import model.Prescription;

/**
 * Prescription access
 */
public interface PrescriptionDao {
	int count();

	Prescription findByCip13(String cip13);

	void delete(Prescription drug);

	void insert(Prescription... drugs);

	void update(Prescription... deplete);

	List<Prescription> getAll();
}
