/*
 * Maps the fixed profession ids 1001 to 1011 to display labels and icons. A lazily created
 * singleton holds the id-to-label map, which the private constructor fills once. Lookups work both
 * ways, from id to label and from label back to id. The icon setter uses its own if-chain over the
 * same ids, and an id it does not know leaves the ImageView unchanged.
 */
package com.selvifen.util;

import android.text.TextUtils;
import android.widget.ImageView;

import com.pelrovio.vv.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 作用: 职业数据与职业图标
 */
public class ProfessionUtil {


    private static ProfessionUtil instance;

    /**
     * The instance is created on the first call; later calls return that same object.
     */
    public static ProfessionUtil getInstance() {
        if (instance == null) {
            instance = new ProfessionUtil();
        }
        return instance;
    }

    /**
     * 初始化职业数据
     */
    private ProfessionUtil() {
        // The instance initializer below runs before this constructor body. professionMap
        // therefore already exists when these puts run, even though the field is declared after
        // the constructor.
        professionMap.put("1001", "计算机 | 互联网 | 通信");
        professionMap.put("1002", "生产 | 工艺 | 制造");
        professionMap.put("1003", "商业 | 服务业 | 个体经营");
        professionMap.put("1004", "金融 | 银行 | 投资 | 保险");
        professionMap.put("1005", "文化 | 广告 | 传媒");
        professionMap.put("1006", "娱乐 | 艺术 | 表演");
        professionMap.put("1007", "医疗 | 护理 | 制药");
        professionMap.put("1008", "律师 | 法务");
        professionMap.put("1009", "教育 | 培训");
        professionMap.put("1010", "公务员 | 事业单位");
        professionMap.put("1011", "其他");
    }

    private Map<String, String> professionMap;

    {
        professionMap = new HashMap<String, String>();
    }

    /**
     * 设置职业图标
     *
     * @param iv
     * @param proId
     */
    public void setProfessionImg(String proId, ImageView iv) {
        // A null or empty id, or any id outside 1001–1011, leaves the image as it was; nothing is
        // cleared.
        if (!TextUtils.isEmpty(proId)) {
            if (proId.equals("1001")) {
                iv.setImageResource(R.drawable.icon_p_it);
            } else if (proId.equals("1002")) {
                iv.setImageResource(R.drawable.icon_p_work);
            } else if (proId.equals("1003")) {
                iv.setImageResource(R.drawable.icon_p_busness);
            } else if (proId.equals("1004")) {
                iv.setImageResource(R.drawable.icon_p_finance);
            } else if (proId.equals("1005")) {
                iv.setImageResource(R.drawable.icon_p_culture);
            } else if (proId.equals("1006")) {
                iv.setImageResource(R.drawable.icon_p_art);
            } else if (proId.equals("1007")) {
                iv.setImageResource(R.drawable.icon_p_doctor);
            } else if (proId.equals("1008")) {
                iv.setImageResource(R.drawable.icon_p_law);
            } else if (proId.equals("1009")) {
                iv.setImageResource(R.drawable.icon_p_teacher);
            } else if (proId.equals("1010")) {
                iv.setImageResource(R.drawable.icon_p_gov);
            } else if (proId.equals("1011")) {
                iv.setImageResource(R.drawable.icon_p_other);
            }
        }
    }

    public String getProfessionId(String profesStr) {
        // Scans the map values one by one and returns the key of the first matching label, or null
        // when no label matches. profesStr must not be null because equals is called on it.
        for (Map.Entry<String, String> entry : professionMap.entrySet()) {
            if (profesStr.equals(entry.getValue())) {
                return entry.getKey();
            }
        }
        return null;
    }

    public String getProfession(String proId) {
        // The trimmed length is checked, but the lookup uses the untrimmed id. A null id or one
        // that is not 4 characters gives 未填. A 4-character id missing from the map, such as 2000,
        // gives null.
        return proId != null && proId.trim().length() == 4 ? professionMap.get(proId) : "未填";
    }

}
