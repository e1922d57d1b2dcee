/*
 * Shows a money ledger in which each Payment becomes a row with a label, a time and a signed
 * amount whose color depends on direction. The constructor converts the whole payment list into
 * display items once, and getView only reads from that list. So the displayed items reflect the
 * list given at construction, not later changes to mList.
 */
package com.selvifen.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvifen.R;
import com.selvifen.model.Payment;

import java.util.ArrayList;
import java.util.List;

public class PaymentDetailAdapter extends ListAdapter<Payment> {

	private Context mContext;

	private List<PaymentDetailItem> paymentInfos;

	public PaymentDetailAdapter(Context context, List<Payment> payments) {
		super(context);
		this.mContext = context;
		this.mList = payments;
		// This list is built only here; it is null when payments is null or empty.
		this.paymentInfos = getPaymentInfos(payments);

	}

	public PaymentDetailItem getPaymentInfoByPayment(Payment payment) {
		PaymentDetailItem paymentInfo = new PaymentDetailItem(this);
		String type = payment.getType();
		String money = payment.getMoney();

		// 类型:1-载客收入,2-拼车支出,3-提现-支付宝,4-提现-储值卡,5-退款
		if(TextUtils.isEmpty(type)){
			paymentInfo.setLabel("");
			paymentInfo.setValue(payment.getTime());
			paymentInfo.setNote("");
		}else{
			String label = "";
			// Type codes are listed in the comment above this block. A non-numeric type makes
			// parseInt throw, and an unknown number leaves the label empty and the amount
			// unsigned.
			switch (Integer.parseInt(type)) {
			case 1:
				label = "载客收入";
				money = "+" + money;
				break;
			case 2:
				label = "拼车支出";
				money = "-" + money;
				break;
			case 3:
				label = "提现-支付宝";
				money = "-" + money;
				break;
			case 4:
				label = "提现-储值卡";
				money = "-" + money;
				break;
			case 5:
				label = "退款";
				money = "+" + money;
				break;
			default:
				break;
			}
			//设置显示的文字
			paymentInfo.setLabel(label);
			//设置显示的时间
			paymentInfo.setValue(payment.getTime());
			//设置显示的值 文字颜色
			int color = 0;
			// A zero amount loses its sign. For example, type 2 with money "0" becomes "-0", which
			// is turned into "0" and given the same color as income.
			if(TextUtils.equals("+0", money) || TextUtils.equals("-0", money)){
				paymentInfo.setNote("0");
				money = "0";
				color = Color.parseColor("#51A7FF");
			}else{
				// The color follows the minus sign in the final string. For example, type 3 with
				// "20" becomes "-20" and gets the expense color, and type 5 with "20" becomes
				// "+20" and gets the income color.
				if(money.contains("-")){
					color = Color.parseColor("#F7A62E");
				}else{
					color = Color.parseColor("#51A7FF");
				}
			}
			paymentInfo.setNote(money);
			// The sortOrder slot holds the text color, which setItemInfo applies to the amount.
			paymentInfo.setSortOrder(color);
		}
		return paymentInfo;
	}

	public List<PaymentDetailItem> getPaymentInfos(List<Payment> payments) {
		List<PaymentDetailItem> list = null;
		if (payments != null && payments.size() > 0) {
			list = new ArrayList<PaymentDetailItem>();
			new PaymentDetailItem(this);
			for (int i = 0; i < payments.size(); i++) {
				list.add(getPaymentInfoByPayment(payments.get(i)));
			}
		}
		return list;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PaymentRowHolder viewHolder;
		if (convertView == null) {
			// This requires mContext to be an Activity, since the cast throws otherwise.
			convertView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.list_section_row_money_strip,
					null);
			viewHolder = new PaymentRowHolder();
			viewHolder.labelText = (TextView) convertView.findViewById(R.id.textLabel);
			viewHolder.valueText = (TextView) convertView.findViewById(R.id.textValue);
			viewHolder.noteText = (TextView) convertView.findViewById(R.id.textNote);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (PaymentRowHolder) convertView.getTag();
		}
		// Rows read from paymentInfos, not mList, so they show the items converted in the
		// constructor.
		setItemInfo(viewHolder, paymentInfos.get(position));
		return convertView;
	}

	/**
	 * 设置项内容
	 * 
	 * @param viewHolder
	 * @param item
	 */
	public void setItemInfo(PaymentRowHolder viewHolder, PaymentDetailItem item) {
		// label
		viewHolder.labelText.setText(item.getLabel());
		// value
		viewHolder.valueText.setText(item.getValue());
		// note
		viewHolder.noteText.setText(item.getNote());
		// sortOrder
		viewHolder.noteText.setTextColor(item.getSortOrder());
	}
}
