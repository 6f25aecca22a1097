package chain.modules.display.domain;

import inc.chaos.res.ResLookUp;

/**
 * Mode of display marks.
 */
public enum MarkMode implements ResLookUp {

	/**
	 * Codes must stay unique for fromCode to map them back.
	 */
	DEFAULT(0), VIRTUAL(1);


	// --- INSTANCE VARIABLES ---
	private static String BUNDLE = "chain.modules.display.display-lang";
	private int code;


	// --- CONSTRUCTORS & DESTRUCTORS ---
	/**
	 * Constructor
	 * @param code Code
	 */
	MarkMode(int code) {
		this.code = code;
	}


	// --- INTERFACE METHODS ---
	public int getCode() { return code; }
	/**
	 * Lower-cased, so VIRTUAL yields "virtual".
	 */
	public String getSysName() { return name().toLowerCase(); }
	public String getBundleName() { return BUNDLE; }
	/**
	 * Message key example: VIRTUAL gives "mark.mode.virtual".
	 */
	public String getMsgKey() { return "mark.mode." + getSysName(); }


	// --- PUBLIC METHODS ---
	/**
	 * Static factory method
	 * @param code Code
	 * @return Mark mode
	 */
	public static MarkMode fromCode(int code) {
		// Unknown codes throw IllegalArgumentException rather than defaulting to DEFAULT.
		for (MarkMode type : values()) if (type.code == code) return type;
		throw new IllegalArgumentException("Invalid mark mode " + code);
	}

}
