package com.selvifen.activity;

class NaXieShiRefreshAction implements ClickAction {
	final NaXieShiActivity activity;
	NaXieShiRefreshAction(NaXieShiActivity activity) {
		this.activity = activity;
	}
	@Override
	public void perform() {
		activity.share();
	}
}
