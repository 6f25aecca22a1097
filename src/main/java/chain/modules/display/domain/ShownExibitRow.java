package chain.modules.display.domain;

/**
 * ShownExibit bean for use in ShowCase trees.
 */
public class ShownExibitRow extends ShownExibitBase {

	private ExibitRow exibit;


	/* (non-Javadoc)
	 * @see chain.modules.display.domain.ShownExibitBase#toStringFields(java.lang.StringBuilder)
	 */
	@Override
	protected StringBuilder toStringFields(StringBuilder buffer) {
		// Base fields come first, then the exibit's own toString with no label; a null exibit
		// prints "null".
		super.toStringFields(buffer);
		buffer.append(getExibit());
		return buffer;
	}


	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		StringBuilder buffer = new StringBuilder(getClass().getSimpleName()).append('{');
		return toStringFields(buffer).append('}').toString();
	}


	/**
	 * Gets related Exibit bean
	 * @return Exibit bean
	 */
	public ExibitRow getExibit() {
		return exibit;
	}
	
	
	/**
	 * Sets related Exibit bean
	 * @param exibit Exibit bean
	 */
	public void setExibit(ExibitRow exibit) {
		this.exibit = exibit;
	}

}
