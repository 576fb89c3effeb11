/*
 * Holds one row of the drugs index as DrugDao returns it. The constructor sets only the cis and
 * the setters fill the other columns, so each field stays null until it is set. Boxed Integer
 * fields let empty columns come back as null, as MedicineDatabaseTest shows for a cream.
 */
package model;

/**
 * A drug of the drugs index, one row of its drugs table
 */
public class Drug {
	/**
	 * The row id, 1 for paracetamol in the drugs index.
	 */
	private Integer id;
	private String cis;
	/**
	 * The code that findByCip13 matches, kept as a String such as "3400935955838".
	 */
	private String cip13;
	private String cip7;
	private String administrationMode;
	private String name;
	private String presentation;
	private String labelGroup;
	/**
	 * Null when the row has no value; MedicineDatabaseTest shows this for the cream.
	 */
	private Integer genericType;

	public Drug(String cis) {
		this.cis = cis;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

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

	public String getCip7() {
		return cip7;
	}

	public void setCip7(String cip7) {
		this.cip7 = cip7;
	}

	public String getAdministrationMode() {
		return administrationMode;
	}

	public void setAdministrationMode(String administrationMode) {
		this.administrationMode = administrationMode;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPresentation() {
		return presentation;
	}

	public void setPresentation(String presentation) {
		this.presentation = presentation;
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
