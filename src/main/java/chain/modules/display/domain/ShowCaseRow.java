package chain.modules.display.domain;

import chain.base.core.data.ChainKey;

/**
 * Simplified ShowCase bean used in Index listings.
 *
 */
public class ShowCaseRow extends ShowCaseBase {

	private ExibitionBase exibition;


	@Override
	public ChainKey getChainKey() {
		// Same key as the base class, made from the showcase id and the SHOWCASE kind.
		return new DisplayKey(getShowCaseId(), DisplayEntity.SHOWCASE);
	}


	@Override
	protected StringBuilder toStringFields(StringBuilder buffer) {
		// Adds nothing of its own; the exibition bean is not printed.
		super.toStringFields(buffer);
		return buffer;
	}


	@Override
	public String toString() {
		StringBuilder buffer = new StringBuilder(getClass().getSimpleName()).append('{');
		return toStringFields(buffer).append('}').toString();
	}


	/**
	 * Gets Exibition this ShowCase belongs to
	 * @return Exibition bean
	 */
	public ExibitionBase getExibition() {
		return exibition;
	}


	/**
	 * Sets Exibition this ShowCase belongs to
	 * @param exibition Exibition bean
	 */
	public void setExibition(ExibitionBase exibition) {
		this.exibition = exibition;
	}

}
