package chain.modules.display.domain;

import inc.chaos.res.ResLookUp;

/**
 * Type of showcase relations.
 */
public enum RelationType implements ResLookUp {

	LINK(0), PARENT(1), CUSTOM(2);


	// --- INSTANCE VARIABLES ---
	private static String BUNDLE = "chain.modules.display.display-lang";
	private int code;


	// --- CONSTRUCTORS & DESTRUCTORS ---
	/**
	 * Constructor
	 * @param code Code
	 */
	RelationType(int code) {
		this.code = code;
	}


	// --- INTERFACE METHODS ---
	public int getCode() { return code; }
	/**
	 * Unlike the other display enums this keeps the upper-case name, so keys read like
	 * "mark.relation.type.PARENT".
	 */
	public String getSysName() { return name(); }
	public String getBundleName() { return BUNDLE; }
	public String getMsgKey() { return "mark.relation.type." + getSysName(); }


	// --- PUBLIC METHODS ---
	/**
	 * Static factory method
	 * @param code Code
	 * @return Relation type
	 */
	public static RelationType fromCode(int code) {
		// Unknown codes throw IllegalArgumentException; codes must stay unique.
		for (RelationType type : values()) if (type.code == code) return type;
		throw new IllegalArgumentException("Invalid relation type " + code);
	}

}
