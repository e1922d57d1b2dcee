/*
 * Turns a list of PaymentDetail records into list rows, reusing recycled row views through an
 * AccountDetailHolder stored in each view's tag. The list is held as passed, not copied, and
 * getDetails returns that same list. Callers that clear it or add to it therefore change what the
 * rows show, and must then call notifyDataSetChanged.
 */
package com.selvifen.wallet.new_version;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvifen.R;
import com.selvifen.model.PaymentDetail;

import java.util.List;

public class AccountDetailAdapter extends BaseAdapter {

    private Context mContext;

    List < PaymentDetail > details;



    public AccountDetailAdapter(Context context, List < PaymentDetail > details) {
        this.mContext = context;
        this.details = details;
    }

    @Override
    public int getCount() {
        return details.size();
    }

    @Override
    public Object getItem(int position) {
        return details.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        AccountDetailHolder holder;
        // A newly inflated view has no holder yet, so its children are looked up once here; a
        // recycled view already carries the holder set at the end of this method.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.account_detail_list_item,null);
            holder = new AccountDetailHolder();
            holder.avatar = (ImageView) convertView.findViewById(R.id.img_avatar);
            holder.typeName = (TextView) convertView.findViewById(R.id.tv_title);
            holder.time = (TextView) convertView.findViewById(R.id.tv_date_time);
            holder.balance = (TextView) convertView.findViewById(R.id.tv_amount);
            holder.status = (TextView) convertView.findViewById(R.id.tv_state);

        } else {
            holder = (AccountDetailHolder) convertView.getTag();
        }
        PaymentDetail detail = details.get(position);

        holder.typeName.setText(detail.getTypeCn());
        holder.time.setText(detail.getOptime());
        //set balance var display "+","-"
        String balance_var = detail.getBalance_var();
        // A value containing a minus sign keeps its text and gets one color; anything else gets
        // the other color and a "+" prefix, so "12.50" shows as "+12.50".
        if(balance_var != null && balance_var.contains("-"))
            holder.balance.setTextColor(Color.parseColor("#e92929"));
        else{
            holder.balance.setTextColor(Color.parseColor("#0aba27"));
            balance_var = "+" + balance_var;
        }

        holder.balance.setText(balance_var);

        holder.status.setText(detail.getStatusCn());

        detail.getAvatar();

        convertView.setTag(holder);

        return convertView;
    }

    public List<PaymentDetail> getDetails() {
        return details;
    }

    public void setDetails(List<PaymentDetail> details) {
        this.details = details;
    }


    /**
     * Takes the sign from the type code, not the amount: codes 2, 3, 4 and 10 give "-", codes 1
     * and 5 to 8 give "+", and any other code keeps the default "+". A null type throws
     * NullPointerException at the switch.
     */
    public void setIncomeOrOut(TextView textView, PaymentDetail detail){
        String type = detail.getType();
        String indicator = "+";
        switch (type){
            case "2":
            case "10":
            case "3":
            case "4":{
                //支出
                indicator = "-";
                break;
            }
            case "1":
            case "5":
            case "6":
            case "7":
            case "8":{
                //收入
                indicator = "+";
                break;
            }
        }
        textView.setText(indicator + detail.getBalance_var());
    }
}
