/*
 * Carries the code err_exibition_used with DisplayCode.MODULE_REG as its module, plus the request
 * name the caller passes in.
 */
package chain.modules.display.error;

import chain.error.ChainRequestError;
import chain.modules.display.DisplayCode;

import javax.xml.bind.annotation.XmlTransient;

/**
 * Error for an exibition still in use; messages come from the display bundle.
 */
public class ExibitionUsedError extends ChainRequestError {

	public static final String ERR_EXIBITION_USED = "err_exibition_used";

	/**
	 * JAXB needs this no-argument constructor to rebuild the error when unmarshalling.
	 */
	public ExibitionUsedError() {
	}

	public ExibitionUsedError(String reqName) {
		super(ERR_EXIBITION_USED, DisplayCode.MODULE_REG, reqName);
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
