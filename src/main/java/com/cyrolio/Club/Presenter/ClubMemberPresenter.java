/*
 * Backs the member lists and membership changes of a club and of its training camps or competition
 * teams for ClubMemberView. Each method forwards its map to one apiServer endpoint and reports by
 * reply code: 0 is success, anything else goes to resultFaild with the server message, and request
 * errors go to showError. All three list methods feed the same clubList_memner callback, so club
 * members, team members and managers reach the view through one path, while the four change
 * methods all report through resultSuccess. Which list or action a result belongs to is therefore
 * known only to the caller that made the request.
 */
package com.cyrolio.Club.Presenter;

import com.cyrolio.Base.mvp.Base;
import com.cyrolio.Base.mvp.BaseModel;
import com.cyrolio.Base.mvp.BaseObserver;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.Club.View.ClubMemberView;

import java.util.HashMap;
import java.util.List;

public class ClubMemberPresenter extends BasePresenter<ClubMemberView> {


    public ClubMemberPresenter(ClubMemberView baseView) {
        super(baseView);
    }

    /**
     * 获取俱乐部会员列表
     * @param map
     */
    public void club_list_member(HashMap map){
        addDisposable(apiServer.club_list_member(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseModel.getCode()==0){
                    // Paged list: the data is cast to Base and its records are passed on as a raw
                    // List, with no element type checked here.
                    Base baseData = (Base) baseModel.getData();
                    List clubList = baseData.getRecords();
                    baseView.clubList_memner(clubList);
                }else {
                    baseView.resultFaild(baseModel.getMsg());
                }
            }

            @Override
            public void onError(String msg) {
                // With no view attached, a failure is dropped rather than shown.
                if (baseView!=null){
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * 获取俱乐部训练营/比赛团队里面的会员列表
     * @param map
     */
    public void team_menber(HashMap map){
        addDisposable(apiServer.team_menber(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseModel.getCode()==0){
                    // Same unwrapping as the club list but from the team endpoint; the records
                    // reach the view through the same callback.
                    Base baseData = (Base) baseModel.getData();
                    List clubList = baseData.getRecords();
                    baseView.clubList_memner(clubList);
                }else {
                    baseView.resultFaild(baseModel.getMsg());
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView!=null){
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * 获取训练营/比赛团队负责人管理人员列表（不分页）
     * @param map
     */
    public void club_list_member_manager(HashMap map){
        addDisposable(apiServer.club_list_member_manager(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseModel.getCode()==0){
                    // This endpoint is read as unpaged: its data is cast straight to List instead
                    // of to Base, so a reply shaped like the paged lists would fail this cast.
                    List dataList = (List) baseModel.getData();
                    baseView.clubList_memner(dataList);
                }else {
                    baseView.resultFaild(baseModel.getMsg());
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView!=null){
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * 删除训练营/比赛团队成员
     * @param map
     */
    public void team_member_del(HashMap map){
        // The map alone decides which member is removed; this presenter neither adds nor checks
        // keys.
        addDisposable(apiServer.team_member_del(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseModel.getCode()==0){
                    baseView.resultSuccess(baseModel.getMsg());
                }else {
                    baseView.resultFaild(baseModel.getMsg());
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView!=null){
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * 删除团队内部管理员
     * @param map
     */
    public void delete_manager(HashMap map){
        addDisposable(apiServer.delete_manager(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseModel.getCode()==0){
                    baseView.resultSuccess(baseModel.getMsg());
                }else {
                    baseView.resultFaild(baseModel.getMsg());
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView!=null){
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * 添加团队内管理员
     * @param map
     */
    public void add_manager(HashMap map){
        // Adding and removing a manager both end in resultSuccess, so the view must remember which
        // of the two it asked for.
        addDisposable(apiServer.add_manager(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseModel.getCode()==0){
                    baseView.resultSuccess(baseModel.getMsg());
                }else {
                    baseView.resultFaild(baseModel.getMsg());
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView!=null){
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * 训练营/比赛 负责人或管理人员移除成员
     * @param map
     */
    public void member_delete(HashMap map){
        // A separate endpoint from team_member_del, though the reply is handled identically.
        addDisposable(apiServer.member_delete(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseModel.getCode()==0){
                    baseView.resultSuccess(baseModel.getMsg());
                }else {
                    baseView.resultFaild(baseModel.getMsg());
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView!=null){
                    baseView.showError(msg);
                }
            }
        });
    }
}
