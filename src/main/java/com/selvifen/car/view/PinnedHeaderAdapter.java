package com.selvifen.car.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelrovio.vv.R;

import java.util.ArrayList;

/**
 * 分组列表的 Adapter：sectionPositions 处为分组标题行，其余为条目行；
 * 滚动时把当前分组标题画在列表顶部（PinnedHeaderListView）
 */
public class PinnedHeaderAdapter extends BaseAdapter implements AbsListView.OnScrollListener {
	static final int TYPE_ITEM = 0;
	static final int TYPE_SECTION = 1;
	final Context context;
	final ArrayList<String> items;
	final ArrayList<Integer> sectionPositions;
	ArrayList<Integer> subItemsPos;
	boolean carBrand = true;

	public PinnedHeaderAdapter(Context context, ArrayList<String> items, ArrayList<Integer> sectionPositions) {
		this.context = context;
		this.items = items;
		this.sectionPositions = sectionPositions;
	}

	/** 是否为品牌列表（按字母分组）；车系列表按车系名分组 */
	public void setCarBrand(boolean carBrand) {
		this.carBrand = carBrand;
	}

	/** 每个条目所属分组标题的位置 */
	public void setSubItemsPos(ArrayList<Integer> subItemsPos) {
		this.subItemsPos = subItemsPos;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return sectionPositions.contains(Integer.valueOf(position)) ? TYPE_SECTION : TYPE_ITEM;
	}

	@Override
	public boolean isEnabled(int position) {
		return getItemViewType(position) == TYPE_ITEM;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		boolean section = getItemViewType(position) == TYPE_SECTION;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					section ? R.layout.section_row_view : R.layout.row_view, parent, false);
		}
		TextView text = section ? (TextView) convertView : (TextView) convertView.findViewById(R.id.tv_name);
		text.setText(items.get(position));
		if (!section) {
			bindItem(text, position);
		}
		return convertView;
	}

	/** 条目行的附加显示，子类可覆盖 */
	void bindItem(TextView text, int position) {
	}

	/** position 所在分组的标题 */
	String sectionTitle(int position) {
		for (int i = sectionPositions.size() - 1; i >= 0; i--) {
			if (sectionPositions.get(i) <= position) {
				return items.get(sectionPositions.get(i));
			}
		}
		return "";
	}

	/** position 的下一行是否为新分组的标题（顶部标题需要被推上去） */
	boolean isLastInSection(int position) {
		return sectionPositions.contains(Integer.valueOf(position + 1));
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (view instanceof PinnedHeaderListView) {
			((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
