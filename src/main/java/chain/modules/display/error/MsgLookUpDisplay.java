/*
 * Builds message lookups for the display module. A message key goes to the base class, together
 * with up to three single parameters or an array of parameters. This class supplies the module
 * name and the bundle name. The error classes in this package return the same bundle name, so
 * display messages and display errors read from one bundle.
 */
package chain.modules.display.error;

import chain.error.MsgLookUpChain;
import chain.modules.display.DisplayCode;

public class MsgLookUpDisplay extends MsgLookUpChain {

	/**
	 * The bundle base name is this class's full name,
	 * chain.modules.display.error.MsgLookUpDisplay, so moving or renaming the class changes the
	 * bundle name.
	 */
	protected static final String BUNDLE_NAME_DISPLAY_MSG = MsgLookUpDisplay.class
			.getName();

	// The message keys

	public static final String MSG_FUND_SAVED = "msg_fund_saved";
	public static final String MSG_FUND_DELETED = "msg_fund_deleted";

	public static final String MSG_EXIBITION_SAVED = "msg_exibition_saved";
	public static final String MSG_EXIBITION_DELETED = "msg_exibition_deleted";

	public static final String MSG_INDEX_SAVED = "msg_index_saved";
	public static final String MSG_INDEX_DELETED = "msg_index_deleted";

	public static final String MSG_SHOW_CASE_SAVED = "msg_show_case_saved";
	public static final String MSG_SHOW_CASE_DELETED = "msg_show_case_deleted";

	public static final String MSG_EXIBIT_SAVED = "msg_exibit_saved";
	public static final String MSG_EXIBIT_DELETED = "msg_exibit_deleted";

	public MsgLookUpDisplay() {
	}

	public MsgLookUpDisplay(String msgKey) {
		super(msgKey);
	}

	public MsgLookUpDisplay(String msgKey, Object[] msgParas) {
		super(msgKey, msgParas);
	}

	public MsgLookUpDisplay(String msgKey, Object msgPara0) {
		super(msgKey, msgPara0);
	}

	public MsgLookUpDisplay(String msgKey, Object msgPara0, Object msgPara1) {
		super(msgKey, msgPara0, msgPara1);
	}

	public MsgLookUpDisplay(String msgKey, Object msgPara0, Object msgPara1,
			Object msgPara2) {
		super(msgKey, msgPara0, msgPara1, msgPara2);
	}

	public String getModuleName() {
		return DisplayCode.MODULE_REG;
	}

	public String getBundleName() {
		return BUNDLE_NAME_DISPLAY_MSG;
	}

}
