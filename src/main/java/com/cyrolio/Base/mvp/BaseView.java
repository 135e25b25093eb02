/*
 * Callbacks from presenters to a screen. Only showError must be implemented; every other method is
 * an empty default, so a screen overrides just the results of the BasePresenter calls it makes,
 * and any reply whose callback it did not override is discarded.
 */
package com.cyrolio.Base.mvp;

import com.cyrolio.Mine.Model.SkillsModel;
import com.cyrolio.Model.FirstLevelComment;
import com.cyrolio.Model.SecondLevelComment;
import com.cyrolio.OSS.OssModel;
import com.cyrolio.Rong.RongModel;

import java.util.List;

/**
 * Screen callbacks. The screens that use BasePresenter's shared calls override their results.
 */
public interface BaseView {

    void showError(String msg);

    default void userLike(BaseModel model) {
    }

    default void userFollow(BaseModel model) {
    }

    default void userColletion(BaseModel model) {
    }

    default void userInfo(BaseModel model) {
    }

    default void other(BaseModel model) {
    }

    default void likeComment(BaseModel model) {
    }

    default void addComment(FirstLevelComment item) {
    }

    default void addReply(SecondLevelComment item) {
    }

    default void commentList(List<FirstLevelComment> list) {
    }

    default void replyList(List<SecondLevelComment> list) {
    }

    default void ossToken(OssModel ossModel) {
    }

    default void chatUser(RongModel data, String targetId) {
    }

    default void trainingInfo(SkillsModel model) {
    }

    /**
     * trainingComment and trainingRecommand receive an untyped list built from a raw Base reply.
     */
    default void trainingComment(List list) {
    }

    default void trainingRecommand(List list) {
    }
}
