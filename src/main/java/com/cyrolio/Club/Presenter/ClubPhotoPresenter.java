/*
 * Handles photo albums, uploaded photos and upload records for both a club and its training camps
 * or competition teams, reporting to ClubPhotoView. Most operations come in pairs, a club method
 * and a team_ method, which call different apiServer endpoints but unwrap and route replies
 * identically, so one view serves both contexts. List replies are cast to Base and their records
 * go to clubList_photo or clubList_records; detail replies are cast to ClubPhoto and go to
 * clubList_info; create, upload, update and delete replies report through resultSuccess. In every
 * method code 0 means success, any other code sends the server message to resultFaild, and request
 * errors reach showError.
 */
package com.cyrolio.Club.Presenter;

import com.cyrolio.Base.mvp.Base;
import com.cyrolio.Base.mvp.BaseModel;
import com.cyrolio.Base.mvp.BaseObserver;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.Club.Model.ClubPhoto;
import com.cyrolio.Club.View.ClubPhotoView;

import java.util.HashMap;
import java.util.List;

public class ClubPhotoPresenter extends BasePresenter<ClubPhotoView> {


    public ClubPhotoPresenter(ClubPhotoView baseView) {
        super(baseView);
    }

    /**
     * 获取俱乐部相册列表
     * @param map
     */
    public void photo_list(HashMap map){
        addDisposable(apiServer.photo_list(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // Code 0 is the only success value: a reply with code 0 and records [a, b] gives
                // clubList_photo a two-item list, while code 1 with message m sends m to
                // resultFaild and the list is never read.
                if (baseModel.getCode()==0){
                    Base baseData = (Base) baseModel.getData();
                    List<ClubPhoto> clubPhotoList = baseData.getRecords();
                    baseView.clubList_photo(clubPhotoList);
                }else {
                    baseView.resultFaild(baseModel.getMsg());
                }
            }

            @Override
            public void onError(String msg) {
                // Errors are shown only while the view is still non-null.
                if (baseView!=null){
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * 获取训练营/比赛---》相册列表
     * @param map
     */
    public void team_photo_list(HashMap map){
        // Team albums share the club callback and element type, so the view cannot tell from the
        // data which endpoint produced it.
        addDisposable(apiServer.team_photo_list(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseModel.getCode()==0){
                    Base baseData = (Base) baseModel.getData();
                    List<ClubPhoto> clubPhotoList = baseData.getRecords();
                    baseView.clubList_photo(clubPhotoList);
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
     * 编辑发布相册
     * @param map
     */
    public void photo_create(HashMap map){
        // Creating or editing an album returns only a message and no album data, so showing the
        // change in a list needs a separate call such as photo_list.
        addDisposable(apiServer.photo_create(map), new BaseObserver(baseView) {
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
     * 相片上传记录列表
     * @param map
     */
    public void photo_upload_records(HashMap map){
        // Upload records use their own callback, clubList_records, so they never mix with album
        // entries; the list is raw with no element type checked here.
        addDisposable(apiServer.photo_upload_records(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseModel.getCode()==0){
                    Base baseData = (Base) baseModel.getData();
                    List recordList = baseData.getRecords();
                    baseView.clubList_records(recordList);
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
     * 上传相片记录列表
     * @param map
     */
    public void team_upload_records(HashMap map){
        // The method is named for upload records but calls the team_photo_records endpoint; the
        // reply is handled exactly as in photo_upload_records.
        addDisposable(apiServer.team_photo_records(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseModel.getCode()==0){
                    Base baseData = (Base) baseModel.getData();
                    List recordList = baseData.getRecords();
                    baseView.clubList_records(recordList);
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
     * 照片详情
     * @param map
     */
    public void photo_details(HashMap map){
        addDisposable(apiServer.photo_details(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseModel.getCode()==0){
                    // A detail reply is one ClubPhoto cast directly from the data, not a Base
                    // wrapper, so a paged reply here would fail the cast.
                    ClubPhoto clubPhoto = (ClubPhoto) baseModel.getData();
                    baseView.clubList_info(clubPhoto);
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
     * 训练营/比赛--》相片详情
     * @param map
     */
    public void team_photo_details(HashMap map){
        // Calls the singular team_photo_detail endpoint; the reply is handled just like
        // photo_details.
        addDisposable(apiServer.team_photo_detail(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseModel.getCode()==0){
                    ClubPhoto clubPhoto = (ClubPhoto) baseModel.getData();
                    baseView.clubList_info(clubPhoto);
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
     * 上传相片
     * @param map
     */
    public void photo_upload(HashMap map){
        // Upload success carries only the server message, so the map must already hold everything
        // the endpoint needs.
        addDisposable(apiServer.photo_upload(map), new BaseObserver(baseView) {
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
     * 训练营/比赛--》增加相片
     * @param map
     */
    public void team_photo_upload(HashMap map){
        // Team counterpart of photo_upload, with the same reply routing.
        addDisposable(apiServer.team_photo_upload(map), new BaseObserver(baseView) {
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
     * 修改相片
     * @param map
     */
    public void photo_update(HashMap map){
        // Updates report through the same resultSuccess as uploads and deletes, so the view must
        // track which request it sent to act on the result.
        addDisposable(apiServer.photo_update(map), new BaseObserver(baseView) {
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
     * 训练营/比赛--》修改相片
     * @param map
     */
    public void team_photo_update(HashMap map){
        addDisposable(apiServer.team_photo_update(map), new BaseObserver(baseView) {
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
     * 训练营/比赛--》删除相片
     * @param map
     */
    public void team_photo_delete(HashMap map){
        // A nonzero code arrives at resultFaild with its message; this presenter keeps no list, so
        // nothing here changes on either outcome.
        addDisposable(apiServer.team_photo_delete(map), new BaseObserver(baseView) {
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
     * 删除相片
     * @param map
     */
    public void photo_delete(HashMap map){
        // Only the success message is passed on; the id of the deleted photo is not echoed back to
        // the view.
        addDisposable(apiServer.photo_delete(map), new BaseObserver(baseView) {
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
     * 上传视频
     * @param map
     */
    public void photo_upload_venues(HashMap map){
        // Sends the map to the photo_upload_venues endpoint and reports like the other uploads,
        // through resultSuccess or resultFaild.
        addDisposable(apiServer.photo_upload_venues(map), new BaseObserver(baseView) {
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
     * 训练营/比赛--》编辑发布相册
     * @param map
     */
    public void team_photo_create(HashMap map){
        // Team counterpart of photo_create; success carries no album data, so a refreshed album
        // list needs team_photo_list.
        addDisposable(apiServer.team_photo_create(map), new BaseObserver(baseView) {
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
