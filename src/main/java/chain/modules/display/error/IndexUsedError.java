/*
 * Request error with code err_index_used under DisplayCode.MODULE_REG, resolved against the
 * display message bundle.
 */
package chain.modules.display.error;

import chain.error.ChainRequestError;
import chain.modules.display.DisplayCode;

import javax.xml.bind.annotation.XmlTransient;

public class IndexUsedError extends ChainRequestError {

	public static final String ERR_INDEX_USED = "err_index_used";

	public IndexUsedError() {
	}

	public IndexUsedError(String reqName) {
		super(ERR_INDEX_USED, DisplayCode.MODULE_REG, reqName);
	}

	/**
	 * The count goes to the base class as a fourth argument.
	 */
	public IndexUsedError(String reqName, int count) {
		super(ERR_INDEX_USED, DisplayCode.MODULE_REG, reqName, count);
	}

	public String getBundleName() {
		return MsgLookUpDisplay.BUNDLE_NAME_DISPLAY_MSG;
	}

	/**
	 * Excludes the stack trace from the JAXB mapping of this error.
	 */
	@XmlTransient
	@Override
	public StackTraceElement[] getStackTrace() {
		return super.getStackTrace();
	}

}
