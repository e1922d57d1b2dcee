/*
 * Address entry screen. On creation it reads the current city, a preselected address and the
 * logged-in user, and it builds a Baidu POI search whose result listener is given this activity's
 * handler. The input box, the two lists and the clear button are wired to listener classes that
 * work through this activity's package-private fields. When a user is logged in, the user's
 * address history is requested from the server. Chosen addresses can be appended to a local
 * history in shared preferences. A RESULT_OK result from a child screen started with request code
 * 100 is returned to this screen's caller, and the screen then finishes.
 */
package com.selvifen.route.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.search.poi.PoiSearch;
import com.selvifen.R;
import com.selvifen.SelviFenApplication;
import com.selvifen.activity.BaseActivity;
import com.selvifen.adapter.HistoryAddressAdapter;
import com.selvifen.adapter.InputAddressAdapter;
import com.selvifen.api.ApiClient;
import com.selvifen.api.ResultCallback;
import com.selvifen.map.MapSearchResultListener;
import com.selvifen.model.Address;
import com.selvifen.model.User;
import com.selvifen.util.SharedPrefs;

import java.util.List;

/**
 * 地址输入填写页面
 */
public class PutInAddrActivity extends BaseActivity {

    private RelativeLayout headerLayout;
    /**
     * 地址输入框
     */
    private EditText searchInput;
    /**
     * 清除按钮
     */
    private ImageView clearButton;
    /**
     * POI搜索类
     */
    PoiSearch poiSearch = null;
    /**
     * 地址搜索的结果
     */
    Address[] addresses = null;
    /**
     * 最近的使用地址记录
     */
    List<Address> addressList = null;
    /**
     * List of search suggestions; it shares itemClickListener with historyList.
     */
    ListView resultList;
    /**
     * List of history entries, looked up under the empty_result_view id.
     */
    ListView historyList;
    /**
     * 地址输入的推荐列表Adapter
     */
    InputAddressAdapter inputAdapter = null;
    /**
     * 地址输入的历史记录列表Adapter
     */
    HistoryAddressAdapter historyAdapter;

    /**
     * Fixed Address whose text tells the user that nothing was found; because the field is final,
     * every use shares this one instance.
     */
    final Address notFoundAddress = new Address("未找到结果，请尝试输入其他关键词");

    /**
     * City from the current_city extra; null when the caller passed none.
     */
    String currentCity;

    /**
     * Address from the address extra; the route release screen sends its current start or end
     * address here.
     */
    Address selectedAddress;

    /**
     * User loaded from the application in onCreate; when it is null, initViews makes no history
     * request.
     */
    User currentUser;

    /**
     * 搜索结果的消息处理器
     */
    private final Handler handler = new PutInAddrResultHandler(this);

    /**
     * 输入地址的文本输入事件侦听器
     */
    private final TextWatcher textWatcher = new PutInAddrSearchWatcher(this);

    /**
     * 在地址列表中选择一项的事件侦听器
     */
    private final AdapterView.OnItemClickListener itemClickListener = new PutInAddrItemClickListener(this);

    /**
     * 获取用户常用地址任务回调
     */
    private final ResultCallback historyCallback = new PutInAddrHistoryCallback(this);

    /**
     * 清除所有历史记录请求回调
     */
    final ResultCallback clearHistoryCallback = new PutInAddrClearHistoryCallback(this);

    /**
     * 为列表添加删除历史记录的底部按钮
     *
     * @param footerParent 添加删除历史记录按钮的列表
     * @param footerText   传给删除按钮点击侦听器的参数
     */
    void addClearHistoryFooter(ListView footerParent, String footerText) {
        View footer = LayoutInflater.from(PutInAddrActivity.this).inflate(R.layout.list_footer_clear, null);
        TextView clearHistoryButton = (TextView) footer.findViewById(R.id.textview_1);
        clearHistoryButton.setText("删除历史记录");
        // The footer text goes to the option click listener's constructor, which decides what a
        // tap on the button does.
        clearHistoryButton.setOnClickListener(new PutInAddrOptionClickListener(this, footerText));
        // Each call adds one more footer, so calling this twice on the same list shows two
        // buttons.
        footerParent.addFooterView(footer);
    }

    /**
     * 保存历史记录地址到Sharedpreference
     */
    void saveAddressHistory(Address address) {
        SharedPrefs sharedPrefs = SharedPrefs.getInstance(PutInAddrActivity.this);
        StringBuilder sb = new StringBuilder();
        // Entries use the form address;latitude;longitude;city, so a place named A at 31.2, 121.5
        // in city C is stored as A;31.2;121.5;C. Duplicates are found by an exact match on this
        // whole string.
        sb.append(address.getAddress()).append(";").append(address.getLatitude()).append(";").append(address.getLongitude()).append(";").append(address.getCity());
        String addressPref = sb.toString();
        // addr_num holds the entry count, and the entries live under keys addr_0 up to
        // addr_(count-1).
        int addrNum = sharedPrefs.getInt("addr_num");
        if (addrNum < 0) { // 记录数小于0，将记录数重置为0
            addrNum = 0;
        }
        boolean exists = false;
        if (addrNum > 0) { // 原先存在记录
            for (int i = 0; i < addrNum; i++) {
                String addressValue = sharedPrefs.getString("addr_" + i);
                if (addressValue.equals(addressPref)) { // 新记录已经在原始记录中存在
                    exists = true;
                    break;
                }
            }
        }
        if (!exists) { // 不重复的记录，记录数加1，并保存到SharePreference中
            // The count is pre-incremented, and the entry is then written at addrNum - 1: with 3
            // entries stored, the count becomes 4 and the new entry goes to addr_3. Entries are
            // only ever appended here, never trimmed or reordered.
            sharedPrefs.putInt("addr_num", ++addrNum);
            sharedPrefs.putString("addr_" + (addrNum - 1), addressPref);
        }
    }

    /**
     * 初始化地址搜索Views
     */
    public void initViews() {
        headerLayout = (RelativeLayout) findViewById(R.id.fragment_header);
        headerLayout.setOnClickListener(new PutInAddrBackClickListener(this));
        resultList = (ListView) findViewById(R.id.recommand_result_list);
        searchInput = (EditText) findViewById(R.id.keyword_search_view);
        historyList = (ListView) findViewById(R.id.empty_result_view);
        clearButton = (ImageView) findViewById(R.id.search_delete);
        inputAdapter = new InputAddressAdapter(PutInAddrActivity.this);
        // Typing in the input box drives the search through the text watcher.
        searchInput.addTextChangedListener(textWatcher);
        resultList.setOnItemClickListener(itemClickListener);
        // Both lists share one item click listener, so it receives clicks from either list.
        historyList.setOnItemClickListener(itemClickListener);
        clearButton.setOnClickListener(new PutInAddrSelectClickListener(this));
        if (currentUser != null) {
            // The history response is delivered to historyCallback, not returned here.
            ApiClient.getAddressHistory(currentUser.getU_id(), historyCallback);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            Bundle selectedAddress = data.getExtras();
            // Only request code 100 is handled: the address extra is rewrapped in a new bundle and
            // returned with RESULT_OK, and the screen then finishes, so the caller gets the
            // address directly.
            if (100 == requestCode) {
                Address address = (Address) selectedAddress.get("address");
                Bundle b = new Bundle();
                b.putSerializable("address", address);
                Intent result = new Intent();
                result.putExtras(b);
                setResult(RESULT_OK, result);
                finish();
            }
        }
    }

    //--------------------------------------生命周期函数--------------------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_address);
        currentCity = getIntent().getStringExtra("current_city");
        selectedAddress = (Address) getIntent().getSerializableExtra("address");
        currentUser = SelviFenApplication.getInstance().loadUser();
        poiSearch = PoiSearch.newInstance();
        // The result listener is built around this activity's handler, which is a
        // PutInAddrResultHandler.
        MapSearchResultListener mapListener = new MapSearchResultListener(handler);
        poiSearch.setOnGetPoiSearchResultListener(mapListener);
        // initViews runs after currentUser is loaded, because it checks currentUser before
        // requesting history.
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the POI search created in onCreate.
        poiSearch.destroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
