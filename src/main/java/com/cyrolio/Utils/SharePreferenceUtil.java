/*
 * Wraps the SharedPreferences file named by MODE_PRIVATE behind a lazily created singleton. One
 * Editor is made at init and reused, and every setter commits synchronously. save and
 * getHistoryList share the "positionHistory" key, a comma-terminated list with the newest entry
 * last.
 */
package com.cyrolio.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyrolio.App;

/**
 * SharedPreferences封装工具类
 */
public class SharePreferenceUtil {

    public static final String MODE_PRIVATE = "corecoach";

    private static volatile SharePreferenceUtil instance;
    private SharedPreferences sp = null;
    private SharedPreferences.Editor editor;


    public SharePreferenceUtil(Context context) {
        initSharedPreferences(context);
    }

    /**
     * Double-checked locking on a volatile field builds one instance from the App context; the
     * constructor stays public, so other instances can also exist.
     */
    public static SharePreferenceUtil getInstance() {
        if (instance == null) {
            synchronized (SharePreferenceUtil.class) {
                if (instance == null) {
                    instance = new SharePreferenceUtil(App.getContext());
                }
            }

        }
        return instance;
    }

    private void initSharedPreferences(Context context) {
        sp = context.getSharedPreferences(MODE_PRIVATE, Context.MODE_PRIVATE);
        editor = sp.edit();
    }

    /**
     * 清空所有本地数据
     */
    public void clear() {
        editor.clear();
        editor.commit();
    }

    /**
     * set方法
     *
     * @param key
     * @param value
     */
    public void setString(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }


    /**
     * get方法
     *
     * @param key
     */
    public String getString(String key) {
        return sp.getString(key, "");
    }


    public void setBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }


    public boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }



    /**
     * 保存位置
     *
     * @param position
     */
    public void save(String position){
        String searchHistory = sp.getString("positionHistory","");
        // Prefixing a comma lets ",x," match the first entry too. E.g. history "a,b," and
        // save("a") gives "b," after removal, then "b,a,", so a repeat moves to the end instead of
        // duplicating.
        if (("," + searchHistory).contains(","+position+",")) {
            searchHistory = ("," + searchHistory).replace(","+position+",",",").substring(1);
        }
        searchHistory = new StringBuilder(searchHistory).append(position+",").toString();
        setString("positionHistory", searchHistory);
    }

    /**
     * 获取历史记录
     */
    public String[] getHistoryList(){
        String searchHistory = sp.getString("positionHistory","");
        // Empty history splits into a single empty string, not an empty array. Past 12 entries,
        // only the last 12, the newest, are returned.
        String[] split = searchHistory.split(",");
        if (split.length>12) {
            String [] res = new String[12];
            System.arraycopy(split, split.length - 12, res, 0, 12);
            return res;
        }
        return split;
    }
}
