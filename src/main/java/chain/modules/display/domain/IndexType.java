package chain.modules.display.domain;

import inc.chaos.res.ResLookUp;

/**
 * Display index type.
 */
public enum IndexType implements ResLookUp {

	/**
	 * Codes are the stored values; fromCode depends on each being unique.
	 */
	SEARCH(0), LIST(1), TREE(2), TIME(3), RELATION(4);


	// --- INSTANCE VARIABLES ---
	private static String BUNDLE = "chain.modules.display.display-lang";
	private int code;


	// --- CONSTRUCTORS & DESTRUCTORS ---
	/**
	 * Constructor
	 * @param code Code
	 */
	IndexType(int code) {
		this.code = code;
	}


	// --- INTERFACE METHODS ---
	public int getCode() { return code; }
	/**
	 * System name is the lower-case constant name, for example "time" for TIME.
	 */
	public String getSysName() { return name().toLowerCase(); }
	public String getBundleName() { return BUNDLE; }
	/**
	 * Message key example: TREE gives "index.type.tree".
	 */
	public String getMsgKey() { return "index.type." + getSysName(); }


	// --- PUBLIC METHODS ---
	/**
	 * Static factory method
	 * @param code Code
	 * @return Index type
	 */
	public static IndexType fromCode(int code) {
		// Linear scan over the five constants; an unknown code throws instead of returning null.
		for (IndexType type : values()) if (type.code == code) return type;
		throw new IllegalArgumentException("Invalid index type " + code);
	}

}
