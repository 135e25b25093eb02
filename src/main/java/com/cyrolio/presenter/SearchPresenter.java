/*
 * Runs a keyword search through the inherited apiServer and gives an AllSearchView the result map
 * together with a list of its keys to use as headers. The observer treats code 200 as success and
 * passes other codes' messages to resultFaild. Transport errors go to showError only while a view
 * is attached. getJSONKey is a static helper that turns a JSON object string into its list of
 * top-level keys.
 */
package com.cyrolio.presenter;

import android.util.Log;

import com.cyrolio.Base.mvp.BaseModel;
import com.cyrolio.Base.mvp.BaseObserver;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.View.AllSearchView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SearchPresenter extends BasePresenter<AllSearchView> {

    public SearchPresenter(AllSearchView baseView) {
        super(baseView);
    }

    /**
     * Strips every '/' from jsonData before parsing it as a JSON object, then returns its
     * top-level keys in entrySet order. The input is logged first, and input that is not an object
     * makes getAsJsonObject throw. For example, {"x/y":1} is parsed as {"xy":1} and yields [xy].
     */
    public static List<String> getJSONKey(String jsonData) {

        List<String> keys = new ArrayList<String>();
        //将json字符串转换成jsonObject
        JsonParser parser = new JsonParser();
        //获得最外层的JSON对象
        Log.e("json",jsonData.toString());
        JsonObject asJsonObject = parser.parse(jsonData.replace("/","")).getAsJsonObject();
        //通过entrySet()方法获得该JSON对象中map
        Set<Map.Entry<String, JsonElement>> entries = asJsonObject.entrySet();
// 遍历每个键
        for (Map.Entry entry : entries) {
            System.out.println(entry.getKey()); //键
            keys.add((String) entry.getKey());
        }
        return keys;
    }

    public void searchAll(String keyword) {
        addDisposable(apiServer.search_all_url(keyword), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseModel.getCode() == 200) {
                    List<String> headers = new ArrayList<>();
                    HashMap sportInfos = (HashMap) baseModel.getData();
                    // Headers follow the HashMap's keySet iteration order, which need not match
                    // the order the server sent. Each key must be a String, or the cast throws.
                    for (Iterator iter = sportInfos.keySet().iterator(); iter.hasNext(); ) {

                        String key = (String) iter.next();
                        System.out.println(key);
                        headers.add(key);

                    }
                    baseView.search(headers, sportInfos);
                }else {
                    baseView.resultFaild(baseModel.getMsg());
                }

            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }



}
