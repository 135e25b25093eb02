/*
 * Requests plan data for a SamePlanView: the dates returned from user/plan/same/<date>, a
 * map-based plan submission and a date's intake, each sent through the inherited apiServer and
 * registered with addDisposable. Every observer treats code 200 as success and sends other codes'
 * messages to resultFaild. Transport errors reach showError only while a view is attached.
 */
package com.cyrolio.presenter;

import android.util.Log;

import com.cyrolio.Base.mvp.BaseModel;
import com.cyrolio.Base.mvp.BaseObserver;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.Model.plan.Intake;
import com.cyrolio.View.SamePlanView;

import java.util.HashMap;

public class SamePlanPresenter extends BasePresenter<SamePlanView> {

    public SamePlanPresenter(SamePlanView baseView) {
        super(baseView);
    }

    public void SendMsg(String msg, String day) {

    }

    /**
     * Requests user/plan/same/ plus the date; the data of a 200 reply must be a String array,
     * because it is cast directly before resultDate.
     */
    public void getPlan(String date) {
        addDisposable(apiServer.samePlan_list_url("user/plan/same/"+date), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseModel.getCode() == 200) {
                    String [] days = (String[]) baseModel.getData();
                    baseView.resultDate(days);
                } else {
                    baseView.resultFaild(baseModel.getMsg());
                }

            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                    Log.e("msg", msg);
                }
            }
        });
    }

    /**
     * The raw map is forwarded unchanged to qadd_plan_url, and nothing here checks its keys or
     * values.
     */
    public void addPlan(HashMap map){
        addDisposable(apiServer.qadd_plan_url(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseModel.getCode() == 200) {
                    baseView.resultSuccess(baseModel.getMsg());
                } else {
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

    /**
     * Same path, cast and handling as PlanPresenter.intakeInfo, with the Intake delivered to a
     * SamePlanView instead.
     */
    public void intakeInfo(String date) {
        addDisposable(apiServer.intake_url("user/intake/"+date), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseModel.getCode() == 200) {
                    Intake intakeInfo = (Intake) baseModel.getData();
                    baseView.resultSuccess(intakeInfo);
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
