package com.selvifen.adapter;

/**
 * One payment detail row. The adapter is fixed at construction, and the other fields stay null or
 * 0 until their setters run.
 */
class PaymentDetailItem {
	String label;
	String value;
	String note;
	int sortOrder;
	final PaymentDetailAdapter adapter;

	PaymentDetailItem(PaymentDetailAdapter adapter) {
		this.adapter = adapter;
	}
	
	/**
	 * @return the label
	 */
	public String getLabel() {
		return label;
	}
	/**
	 * @param sortOrder the sortOrder to set
	 */
	public void setSortOrder(int sortOrder) {
		this.sortOrder = sortOrder;
	}
	/**
	 * @param label the label to set
	 */
	public void setLabel(String label) {
		this.label = label;
	}
	/**
	 * @return the value
	 */
	public String getValue() {
		return value;
	}
	/**
	 * @param value the value to set
	 */
	public void setValue(String value) {
		this.value = value;
	}
	/**
	 * @return the note
	 */
	public String getNote() {
		return note;
	}
	/**
	 * @param note the note to set
	 */
	public void setNote(String note) {
		this.note = note;
	}
	/**
	 * @return the sortOrder
	 */
	public int getSortOrder() {
		return sortOrder;
	}
}
