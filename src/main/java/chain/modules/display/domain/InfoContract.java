package chain.modules.display.domain;

/**
 * Contract definition for ShowCase/Exibition information.
 *
 * @deprecated
 */
@Deprecated
public interface InfoContract {

	/** Name of related showcase */
	public static final String NAME = "NAME";

	/** Identity description for related showcase */
	public static final String SHORT_NAME = "SHORT_NAME";

	/** Full description for related showcase */
	public static final String DESCRIPTION = "DESCRIPTION";
	
}
