/*
 * Holds one row of the prescriptions table. All fields are boxed, so columns with no value come
 * back as null; a row written with only a cis reads back with a null CIP13, stock and lastUpdate.
 * The cis is the table's primary key, and update and delete find the stored row through it.
 */
package model;

/**
 * A drug in stock, one row of the prescriptions table
 */
public class Prescription {
	/**
	 * The primary key, which may not be null; inserting a second row with the same cis makes the
	 * whole batch fail.
	 */
	private String cis;
	private String cip13;
	private String name;
	private String administrationMode;
	private String presentation;
	/**
	 * Each intake lowers it by take, so 16 becomes 15 in Example; a fractional take such as 1.5 is
	 * allowed.
	 */
	private Float stock;
	private Float take;
	private Integer warning;
	private Integer alert;
	/**
	 * Example fills it from System.currentTimeMillis(), so it counts milliseconds.
	 */
	private Long lastUpdate;
	private String labelGroup;
	/**
	 * Version 1 files stored this in genetic_type; the upgrade carries that value over, so 1 stays
	 * 1 and NULL stays null.
	 */
	private Integer genericType;

	public String getCis() {
		return cis;
	}

	public void setCis(String cis) {
		this.cis = cis;
	}

	public String getCip13() {
		return cip13;
	}

	public void setCip13(String cip13) {
		this.cip13 = cip13;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAdministrationMode() {
		return administrationMode;
	}

	public void setAdministrationMode(String administrationMode) {
		this.administrationMode = administrationMode;
	}

	public String getPresentation() {
		return presentation;
	}

	public void setPresentation(String presentation) {
		this.presentation = presentation;
	}

	public Float getStock() {
		return stock;
	}

	public void setStock(Float stock) {
		this.stock = stock;
	}

	public Float getTake() {
		return take;
	}

	public void setTake(Float take) {
		this.take = take;
	}

	public Integer getWarning() {
		return warning;
	}

	public void setWarning(Integer warning) {
		this.warning = warning;
	}

	public Integer getAlert() {
		return alert;
	}

	public void setAlert(Integer alert) {
		this.alert = alert;
	}

	public Long getLastUpdate() {
		return lastUpdate;
	}

	public void setLastUpdate(Long lastUpdate) {
		this.lastUpdate = lastUpdate;
	}

	public String getLabelGroup() {
		return labelGroup;
	}

	public void setLabelGroup(String labelGroup) {
		this.labelGroup = labelGroup;
	}

	public Integer getGenericType() {
		return genericType;
	}

	public void setGenericType(Integer genericType) {
		this.genericType = genericType;
	}
}
