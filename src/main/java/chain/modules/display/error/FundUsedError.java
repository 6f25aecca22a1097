/*
 * Request error with code err_fund_used and module DisplayCode.MODULE_REG, whose text is looked up
 * in the display bundle.
 */
package chain.modules.display.error;

import chain.error.ChainRequestError;
import chain.modules.display.DisplayCode;

import javax.xml.bind.annotation.XmlTransient;

public class FundUsedError extends ChainRequestError {

	public static final String ERR_FUND_USED = "err_fund_used";

	public FundUsedError() {
	}

	public FundUsedError(String reqName) {
		super(ERR_FUND_USED, DisplayCode.MODULE_REG, reqName);
	}

	/**
	 * Also hands count to the base class, after the code, module and request name.
	 */
	public FundUsedError(String reqName, int count) {
		super(ERR_FUND_USED, DisplayCode.MODULE_REG, reqName, count);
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
