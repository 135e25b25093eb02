/*
 * Links a WeightRecordView to server calls for loading the weight history, adding a weight entry
 * and submitting initial profile info. Each method passes its apiServer call with an anonymous
 * BaseObserver to addDisposable. In the observer, code 200 goes to resultSuccess, other codes go
 * to resultFaild, and transport errors reach showError only while baseView is non-null.
 */
package com.cyrolio.presenter;

import android.util.Log;

import com.cyrolio.Base.mvp.BaseModel;
import com.cyrolio.Base.mvp.BaseObserver;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.Model.InfoBean;
import com.cyrolio.Model.weight.WeightRecord;
import com.cyrolio.View.WeightRecordView;

import java.util.HashMap;

public class WeightRecordPresenter extends BasePresenter<WeightRecordView>{
    public WeightRecordPresenter(WeightRecordView baseView) {
        super(baseView);
    }

    /**
     * 体重记录
     */
    public void weightRecord(){
        addDisposable(apiServer.weight_record_url(), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel NoticeCount) {
                if(NoticeCount.getCode()==200){
                    // The cast relies on this api call decoding data as WeightRecord, which is
                    // passed whole to the view.
                    WeightRecord arr=(WeightRecord)NoticeCount.getData();
                    baseView.resultSuccess(arr);
                }
                else{
                    baseView.resultFaild(NoticeCount.getMsg());
                }
            }


            @Override
            public void onError(String msg) {
            if(baseView!=null)
            {
                baseView.showError(msg);
            }
            }
        });
    }

    /**
     *增加体重
     */
    public void addWeight(HashMap params){
        addDisposable(apiServer.add_weight_url(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel NoticeCount) {
                if(NoticeCount.getCode()==200){

                    // Only the server message is passed on; the new entry itself is not returned
                    // to the view.
                    baseView.resultSuccess(NoticeCount.getMsg());
                }
                else{
                    baseView.resultFaild(NoticeCount.getMsg());
                }
            }


            @Override
            public void onError(String msg) {
                if(baseView!=null)
                {
                    baseView.showError(msg);
                }
            }
        });
    }
    public void SendMsg(String from, String powerId) {

    }
    /**
     *初始化信息
     */
    public void initInfo(InfoBean params){
        addDisposable(apiServer.initInfo(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel NoticeCount) {
                // The full response is logged at error level under tag "o" before any branching.
                Log.e("o",NoticeCount.toString());
                // A code of 200 gives the view the server message as success.
                if(NoticeCount.getCode()==200){
                    baseView.resultSuccess(NoticeCount.getMsg());
                }
                else{
                    // Code 1001 also counts as success but with an empty message. For example, a
                    // 1001 reply calls resultSuccess("") while a 200 reply passes the server text,
                    // so the view can only tell them apart by the empty string.
                    if(NoticeCount.getCode()==1001){
                        baseView.resultSuccess("");
                    }
                    else{
                        baseView.resultFaild(NoticeCount.getMsg());
                    }
                }
            }


            @Override
            public void onError(String msg) {
                if(baseView!=null)
                {
                    baseView.showError(msg);
                }
            }
        });
    }
}
