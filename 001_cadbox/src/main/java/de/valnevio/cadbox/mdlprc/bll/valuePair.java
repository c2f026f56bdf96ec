package de.valnevio.cadbox.mdlprc.bll;

/**
 * value pair
 */
public class valuePair {

	/**
	 * Both fields are public and may be reassigned directly; set replaces both together.
	 */
	public String name = null;
	public String value = null;

	/**
	 * constructor
	 * @param newName name
	 * @param newValue value
	 */
	public valuePair(String newName, String newValue) {
		name = newName;
		value = newValue;
	}

	/**
	 * set name and value
	 * @param newName name
	 * @param newValue value
	 */
	public void set(String newName, String newValue) {
		name = newName;
		value = newValue;
	}
}
