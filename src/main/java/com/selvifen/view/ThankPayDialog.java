/*
 * Shows a full-width dialog with a title, a horizontal row of whole numbers from minNum to maxNum,
 * and cancel and OK buttons. showNumDialog gets a freshly shown AlertDialog from getWindown,
 * installs the layout and feeds the range to the inner adapter, which remembers the chosen number
 * and draws that item enlarged on a circle. Tapping an item only moves the highlight; OK reports
 * the chosen number to onSelectNumListener and closes, while cancel just closes.
 */
package com.selvifen.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelrovio.vv.R;

public class ThankPayDialog {
    private String title;
    private int minNum;
    private int maxNum;
    /**
     * The number to highlight when the dialog opens, a value in the range rather than a list
     * position.
     */
    public int selectNum;
    public OnSelectNumListener onSelectNumListener;
    private final Context context;
    private AlertDialog mDialog;

    public ThankPayDialog(Context context, String title, int minNum, int maxNum, int selectNum,
                          OnSelectNumListener clikListener) {
        this.context = context;
        this.title = title;
        this.minNum = minNum;
        this.maxNum = maxNum;
        this.selectNum = selectNum;
        this.onSelectNumListener = clikListener;
    }


    /**
     * 绑定windown 并设置宽度
     */
    private Window getWindown() {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // 获取屏幕宽、高用
        Display display = manager.getDefaultDisplay(); // 为获取屏幕宽、高
        int width = display.getWidth();
        try {
            // 获取对话框
            mDialog = new AlertDialog.Builder(context).create();
            // Shown before the layout is set, because showing an AlertDialog installs its default
            // content, which the later setContentView replaces.
            mDialog.show();
        } catch (Exception e) {
        }
        // 绑定windown
        Window window = mDialog.getWindow();// 得到对话框
        // Uses the full display width; height wraps the layout.
        window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        return window;
    }

    /**
     * 数字选择
     */
    public void showNumDialog() {
        Window window = getWindown();
        window.setContentView(R.layout.layout_thank_pay_dialog);
        TextView cancelTextView = (TextView) window.findViewById(R.id.tv_time_cancel);
        TextView okTextView = (TextView) window.findViewById(R.id.tv_time_ok);
        TextView titleText = (TextView) window.findViewById(R.id.button2);
        titleText.setText(title);
        HorizontalListView hlv = (HorizontalListView) window.findViewById(R.id.hlv_list);
        // The adapter holds maxNum - minNum + 1 items, one for each number in the range.
        final HorizontalListViewAdapter hListViewAdapter = new HorizontalListViewAdapter(context, minNum, maxNum,
                selectNum);
        hlv.setAdapter(hListViewAdapter);
        // The row is scrolled to its last item on opening, not to the preset number; the check
        // skips this when the range has no items.
        if (hListViewAdapter.getCount() > 0) {
            hlv.setSelection(hListViewAdapter.getCount() - 1);
        }
        hlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position is converted to its number inside the adapter, and the
                // redraw moves the enlarged circle to the new item.
                hListViewAdapter.setSelectIndex(position);
                hListViewAdapter.notifyDataSetChanged();
            }
        });
        cancelTextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        okTextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (onSelectNumListener != null) {
                    // Passes the chosen number itself, not its position: with minNum 5, tapping
                    // position 2 reports 7.
                    onSelectNumListener.onSelectNum(hListViewAdapter.getSelectIndex());
                }
                dismiss();
            }
        });
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    public void setOnSelectNumListener(OnSelectNumListener onSelectNumListener) {
        this.onSelectNumListener = onSelectNumListener;
    }

    /**
     * Receives the chosen number from the OK button.
     */
    public interface OnSelectNumListener {
        void onSelectNum(int time);
    }

    class HorizontalListViewAdapter extends BaseAdapter {
        private Context mContext;
        /**
         * The numbers shown, in ascending order; position p holds minNum + p.
         */
        private int[] nums;
        /**
         * Despite the name, this stores a number value, compared against nums in getView; it stays
         * 0 if selectNum is not in the range.
         */
        private int selectIndex = 0;

        public HorizontalListViewAdapter(Context context, int minNum, int maxNum, int selectNum) {
            mContext = context;
            // E.g. minNum 1 and maxNum 5 give [1, 2, 3, 4, 5].
            nums = new int[maxNum - minNum + 1];
            int i = minNum;
            int j = 0;
            for (; i <= maxNum; i++) {
                nums[j++] = i;
                if (selectNum == i) {
                    // Stores the matching number i, not the array position j.
                    selectIndex = i;
                }
            }
        }

        class ViewHolder {
            private TextView tvNumber;
        }

        @Override
        public int getCount() {
            return nums.length;
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself rather than the number shown there.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Recycled rows keep their ViewHolder in the tag, so the text view is looked up only
            // when a row is first inflated.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_textview_with_circle_bg,
                        null);
                holder.tvNumber = (TextView) convertView.findViewById(R.id.tv_circle_num);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Both branches set size, background and selected state, so a recycled row never keeps
            // the look of the item it showed before.
            if (nums[position] == selectIndex) {
                convertView.setSelected(true);
                holder.tvNumber.setTextSize(36);
                holder.tvNumber.setBackgroundResource(R.drawable.circle_ball_select);
            } else {
                convertView.setSelected(false);
                holder.tvNumber.setTextSize(28);
                // Resource 0 clears the circle background.
                holder.tvNumber.setBackgroundResource(0);
            }
            // Concatenating with an empty string passes text; an int alone would make setText look
            // it up as a string resource id.
            holder.tvNumber.setText("" + nums[position]);
            return convertView;
        }

        public void setSelectIndex(int i) {
            // Maps a list position to its number, so with minNum 3 position 0 stores 3.
            selectIndex = nums[i];
        }

        public int getSelectIndex() {
            return selectIndex;
        }

    }
}
