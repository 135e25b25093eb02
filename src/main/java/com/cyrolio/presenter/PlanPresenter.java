/*
 * Drives the meal-plan screen by sending plan, food, intake and completion requests through the
 * inherited apiServer and handing each reply to a PlanView. Each request is registered with
 * addDisposable together with a BaseObserver. In every observer, onSuccess treats code 200 as
 * success and passes any other code's server message to resultFaild, while onError reports through
 * showError only when a view is attached. getPlan also runs the reply data through getJSONKey, so
 * the view receives the top-level keys as headers alongside the raw map.
 */
package com.cyrolio.presenter;

import android.util.Log;

import com.cyrolio.Base.mvp.BaseModel;
import com.cyrolio.Base.mvp.BaseObserver;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.Model.plan.Intake;
import com.cyrolio.Model.plan.PlanFood;
import com.cyrolio.View.PlanView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PlanPresenter extends BasePresenter<PlanView> {

    public PlanPresenter(PlanView baseView) {
        super(baseView);
    }

    /**
     * The date goes to plan_foods_url unchanged, unlike getPlan and intakeInfo, which build a path
     * string themselves; the data of a 200 reply is cast to a raw List before resultFoods.
     */
    public void getPlanFoods(String date) {
        addDisposable(apiServer.plan_foods_url(date), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseModel.getCode() == 200) {
                    List plans = (List) baseModel.getData();
                    baseView.resultFoods(plans);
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
     * Parses jsonData as a JSON object and returns its top-level keys in the order Gson's entrySet
     * yields them. An empty object gives an empty list, and input that is not a JSON object makes
     * getAsJsonObject throw. For example, {"a":1,"b":2} gives [a, b].
     */
    public static List<String> getJSONKey(String jsonData) {

        List<String> keys = new ArrayList<String>();
        //将json字符串转换成jsonObject
        JsonParser parser = new JsonParser();
        //获得最外层的JSON对象
        JsonObject asJsonObject = parser.parse(jsonData).getAsJsonObject();
        //通过entrySet()方法获得该JSON对象中map
        Set<Map.Entry<String, JsonElement>> entries = asJsonObject.entrySet();
// 遍历每个键
        for (Map.Entry entry : entries) {
            System.out.println(entry.getKey()); //键
            keys.add((String) entry.getKey());
        }
        return keys;
    }

    public void getPlan(String date) {
        addDisposable(apiServer.plan_list_url("user/plan/" + date), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseModel.getCode() == 200) {
                    // The headers come from the string form of the data, so that string has to
                    // parse as a JSON object; the same data is then cast to HashMap and passed to
                    // the view with the headers.
                    List<String> headers = getJSONKey(baseModel.getData().toString());
                    HashMap planTypes = (HashMap) baseModel.getData();
                    baseView.planInfo(headers, planTypes);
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
     * The whole PlanFood list is submitted in one add_plan_url call, and the view receives only
     * the server message, not updated plan data.
     */
    public void addPlan(List<PlanFood> list) {
        addDisposable(apiServer.add_plan_url(list), new BaseObserver(baseView) {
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
     * The path is user/intake/ plus the date, and the data of a 200 reply is cast to Intake, so
     * the reply must deserialize to that type or the cast throws.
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

    /**
     * Sends user/plan/finish/ plus the date to complete_plan_url and reports only the server
     * message, with code 200 going to resultSuccess and any other code to resultFaild.
     */
    public void complete_plan_url(String date) {
        addDisposable(apiServer.complete_plan_url("user/plan/finish/"+date), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseModel.getCode() == 200) {
                   baseView.resultSuccess(baseModel.getMsg());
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
