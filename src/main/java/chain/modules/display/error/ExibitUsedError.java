/*
 * Request error carrying the code err_exibit_used, whose message text is resolved from the display
 * module's bundle named by MsgLookUpDisplay.
 */
package chain.modules.display.error;

import chain.error.ChainRequestError;
import chain.modules.display.DisplayCode;

import javax.xml.bind.annotation.XmlTransient;

public class ExibitUsedError extends ChainRequestError {

	public static final String ERR_EXIBIT_USED = "err_exibit_used";

	public ExibitUsedError() {
	}

	/**
	 * Lets the caller choose the module, while the single-argument constructor fills in
	 * DisplayCode.MODULE_REG.
	 */
	public ExibitUsedError(String module, String reqName) {
		super(ERR_EXIBIT_USED, module, reqName);
	}

	public ExibitUsedError(String reqName) {
		super(ERR_EXIBIT_USED, DisplayCode.MODULE_REG, reqName);
	}

	public String getBundleName() {
		return MsgLookUpDisplay.BUNDLE_NAME_DISPLAY_MSG;
	}

	@XmlTransient
	@Override
	public StackTraceElement[] getStackTrace() {
		return super.getStackTrace();
	}

}
