package com.selvifen.car.view;

import android.content.Context;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 汽车品牌列表：按首字母分组，品牌名前显示品牌图标
 */
public class CarBrandPinnedHeaderAdapter extends PinnedHeaderAdapter {
	private String[] brandKeys;
	private int[] brandIcons;

	public CarBrandPinnedHeaderAdapter(Context context, ArrayList<String> items, ArrayList<Integer> sectionPositions) {
		super(context, items, sectionPositions);
	}

	public void setItemsAndIcons(String[] brandKeys, int[] brandIcons) {
		this.brandKeys = brandKeys;
		this.brandIcons = brandIcons;
	}

	@Override
	void bindItem(TextView text, int position) {
		int icon = 0;
		String name = items.get(position);
		for (int i = 0; brandKeys != null && i < brandKeys.length && i < brandIcons.length; i++) {
			if (brandKeys[i].equals(name)) {
				icon = brandIcons[i];
				break;
			}
		}
		text.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
	}
}
