/*
 * Serves the club notice screen: a message list, a list of join applications awaiting review, and
 * the review action itself. Both list methods unwrap a Base payload and pass its records to
 * msgList or auditList; a successful review goes to memberReview with the server message. Any
 * nonzero code goes to resultFaild and request errors to showError.
 */
package com.cyrolio.Club.Presenter;

import com.cyrolio.Base.mvp.Base;
import com.cyrolio.Base.mvp.BaseModel;
import com.cyrolio.Base.mvp.BaseObserver;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.Club.View.ClubNoticeView;

import java.util.HashMap;
import java.util.List;

public class ClubNoticePresenter extends BasePresenter<ClubNoticeView> {


    public ClubNoticePresenter(ClubNoticeView baseView) {
        super(baseView);
    }

    /**
     * 俱乐部消息
     * @param map
     */
    public void club_msg_list(HashMap map){
        addDisposable(apiServer.club_msg_list(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseModel.getCode()==0){
                    // Messages arrive as a Base wrapper; only the records list goes to the view,
                    // with no element type checked here.
                    Base baseData = (Base) baseModel.getData();
                    List messageList = baseData.getRecords();
                    baseView.msgList(messageList);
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
     * 审核列表
     * @param map
     */
    public void club_audit_list(HashMap map){
        addDisposable(apiServer.club_audit_list(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseModel.getCode()==0){
                    // Same unwrapping as the message list, but the records are routed to auditList
                    // so the two lists stay apart in the view.
                    Base baseData = (Base)baseModel.getData();
                    List applyReviewList = baseData.getRecords();
                    baseView.auditList(applyReviewList);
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
     * 审核加入俱乐部
     * @param map
     */
    public void member_review(HashMap map){
        addDisposable(apiServer.member_review(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseModel.getCode()==0){
                    // Review success has its own memberReview callback instead of resultSuccess,
                    // and it receives getMsg as returned, without the toString conversion used for
                    // sign-up and check-in.
                    baseView.memberReview(baseModel.getMsg());
                }else {
                    baseView.resultFaild(baseModel.getMsg());
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView!=null){
                    // The error is shown only while the view is still non-null.
                    baseView.showError(msg);
                }
            }
        });
    }
}
