/*
 * Callbacks for video and comment screens: messages, works info, a works item, a comment with an
 * int type through resultMore, the more, releaseComment, releaseSuccess and resultParent comment
 * calls, and releaseImg with a message string.
 */
package com.cyrolio.View;

import com.cyrolio.Base.mvp.BaseView;
import com.cyrolio.Model.Video.Comment;
import com.cyrolio.Model.Video.commentList;
import com.cyrolio.Model.Works;
import com.cyrolio.Model.WorksInfo;

public interface VideoView extends BaseView {

    void resultSuccess(String msg);

    void resultSuccess(WorksInfo info);

    void resultFaild(String msg);

    void resultWorks(Works works);

    void resultMore(Comment comment, int type);

    void more(Comment comment);

    void releaseComment(Comment comment);

    void releaseSuccess(commentList comment);

    void resultParent(commentList comment);

    void releaseImg(String msg);
}
