/*
 * ClickAction that hands off to the NaXieShi activity's share method.
 */
package com.selvifen.activity;

class NaXieShiShareAction implements ClickAction {
	final NaXieShiActivity activity;
	NaXieShiShareAction(NaXieShiActivity activity) {
		this.activity = activity;
	}
	@Override
	public void perform() {
		activity.share();
	}
}
