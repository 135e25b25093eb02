/*
 * Sends the video screen's server requests for a VideoView and routes each reply back to it. The
 * requests cover uploading a work's file and image, fetching, publishing, deleting, liking,
 * blacklisting and reporting works, counting views, and posting or paging comments. Each public
 * method builds its argument (a multipart part, a path or a parameter map), then passes the
 * apiServer call with an anonymous BaseObserver to addDisposable. In the observer, code 200 sends
 * the decoded data or the server message to a VideoView callback, other codes go to resultFaild,
 * and transport errors reach showError only while baseView is non-null. No state is kept here
 * beyond the inherited view and api references.
 */
package com.cyrolio.presenter;

import com.cyrolio.Base.mvp.BaseModel;
import com.cyrolio.Base.mvp.BaseObserver;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.Model.Video.Comment;
import com.cyrolio.Model.Video.commentList;
import com.cyrolio.Model.Works;
import com.cyrolio.Model.WorksInfo;
import com.cyrolio.View.VideoView;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class VideoPresenter extends BasePresenter<VideoView>{
    public VideoPresenter(VideoView baseView) {
        super(baseView);
    }
    //上传作品
    public void upload_works_url(String sd) {
        // The path is wrapped as a File and sent as form field "file" with the file's own name.
        // For example "/sdcard/a.mp4" becomes part "file" with filename "a.mp4".
        File file = new File(sd);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part parts = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        // Failures here show a fixed text to the user instead of the server message, unlike most
        // other methods in this class.
        addDisposable(apiServer.upload_works_url(parts), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel NoticeCount) {
                if (NoticeCount.getCode() == 200) {
                    // The payload reaches the view only as its toString() text, through the String
                    // overload of resultSuccess.
                    baseView.resultSuccess(NoticeCount.getData().toString());
                } else {
                    baseView.resultFaild("上传失败");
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
    public void video_info_url(String id) {
        // Builds the path from the id, e.g. id "42" gives "user/video/42". delete_works_url builds
        // the same path but calls a different api method.
        addDisposable(apiServer.video_info_url("user/video/" + id), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel NoticeCount) {
                if (NoticeCount.getCode() == 200) {
                    // The cast relies on this api call decoding data as Works; any other payload
                    // type would throw ClassCastException inside onSuccess.
                    Works works = (Works) NoticeCount.getData();
                    baseView.resultWorks(works);

                } else {
                    baseView.resultFaild(NoticeCount.getMsg());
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
    public void upload_img_url(String img) {
        File file = new File(img);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part parts = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        // Builds the image part the same way as upload_works_url, but success is reported through
        // releaseImg instead of resultSuccess.
        addDisposable(apiServer.upload_img_url(parts), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel NoticeCount) {
                if (NoticeCount.getCode() == 200) {
                    baseView.releaseImg(NoticeCount.getData().toString());
                } else {
                    baseView.resultFaild("上传失败");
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


    public void works_list_url(int page) {
        addDisposable(apiServer.works_list_url(page), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel NoticeCount) {
                if (NoticeCount.getCode() == 200) {
                    // This page-only overload hands a WorksInfo to resultSuccess. The two-argument
                    // overload of the same name loads Comment pages instead.
                    WorksInfo work = (WorksInfo) NoticeCount.getData();
                    baseView.resultSuccess(work);

                } else {
                    baseView.resultFaild(NoticeCount.getMsg());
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

    public void works2_list_url(int page, String id,int type) {
        // Only page and id are sent to the server. type is carried in the closure and given back
        // to resultMore, so the view can tell which request a page answers.
        addDisposable(apiServer.works2_list_url(page, id), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel NoticeCount) {
                if (NoticeCount.getCode() == 200) {
                    Comment work = (Comment) NoticeCount.getData();

                    baseView.resultMore(work,type);

                } else {
                    baseView.resultFaild(NoticeCount.getMsg());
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
    public void release_works_url(HashMap params) {
        addDisposable(apiServer.release_works_url(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel NoticeCount) {
                if (NoticeCount.getCode() == 200) {
                    // A successful publish gives the view no payload, only a null argument.
                    baseView.releaseSuccess(null);
                } else {
                    baseView.resultFaild(NoticeCount.getMsg());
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

    public void delete_works_url(String id) {
        addDisposable(apiServer.delete_works_url("user/video/" + id), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel NoticeCount) {
                if (NoticeCount.getCode() == 200) {
                    // Success of a delete is reported through releaseImg with the server message,
                    // so the view must tell it apart from an image upload by context.
                    baseView.releaseImg(NoticeCount.getMsg());
                } else {
                    baseView.resultFaild(NoticeCount.getMsg());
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
     * Any type other than 1 selects the cancel path. For example id "7" with type 2 gives
     * "user/video/cancel/like/7", and with type 1 gives "user/video/like/7".
     */
    public void likeWorks(String id, int type) {
        //type取消点赞为2
        String url="";
        if(type==1){
             url="user/video/like/" + id;
        }else{
             url = "user/video/cancel/like/" + id;
        }
        addDisposable(apiServer.like_works_url(url), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel NoticeCount) {
                if (NoticeCount.getCode() == 200) {
                    baseView.resultSuccess(NoticeCount.getMsg());
                } else {
                    baseView.resultFaild(NoticeCount.getMsg());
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
     * This overload always takes the like path and never the cancel path.
     */
    public void likeWorks(String id) {
        String url="";
        url="user/video/like/" +id;

        addDisposable(apiServer.like_works_url(url), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel NoticeCount) {
                if (NoticeCount.getCode() == 200) {
                    baseView.resultSuccess(NoticeCount.getMsg());
                } else {
                    baseView.resultFaild(NoticeCount.getMsg());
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

    public void video_view_url(String id) {
        addDisposable(apiServer.video_view_url("user/video/view/" + id), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel NoticeCount) {
                // A 200 reply is consumed silently, so the view hears from this call only on
                // failure or error.
                if (NoticeCount.getCode() != 200) {
                    baseView.resultFaild(NoticeCount.getMsg());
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
    public void blacklist_works_url(String id) {
        // The id is appended to "user/admin/blacklist/", e.g. "9" gives "user/admin/blacklist/9".
        addDisposable(apiServer.blacklist_works_url("user/admin/blacklist/" + id), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel NoticeCount) {
                if (NoticeCount.getCode() == 200) {
                    baseView.resultSuccess(NoticeCount.getMsg());
                } else {
                    baseView.resultFaild(NoticeCount.getMsg());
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

    public void report_works_url(HashMap params) {
        addDisposable(apiServer.report_works_url(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel NoticeCount) {
                if (NoticeCount.getCode() == 200) {
                    baseView.resultSuccess(NoticeCount.getMsg());
                } else {
                    baseView.resultFaild(NoticeCount.getMsg());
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
    //评论
    public void comment_works_url(HashMap params) {
        addDisposable(apiServer.comment_works_url(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel NoticeCount) {
                if (NoticeCount.getCode() == 200) {
                    commentList comment = (commentList) NoticeCount.getData();
                    // The created comment goes to releaseSuccess, the same callback
                    // release_works_url uses with null. A non-null argument therefore marks a
                    // comment reply.
                    baseView.releaseSuccess(comment);
                } else {
                    baseView.resultFaild(NoticeCount.getMsg());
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

    //回复评论
    public void reply_works_url(HashMap params) {
        addDisposable(apiServer.reply_works_url(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel NoticeCount) {
                if (NoticeCount.getCode() == 200) {
                    commentList comment =(commentList) NoticeCount.getData();
                    // A reply goes to resultParent, so the view can attach it under its parent
                    // comment instead of adding it as a top-level comment.
                    baseView.resultParent(comment);

                } else {
                    baseView.resultFaild(NoticeCount.getMsg());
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
    public void works_list_url(int page, String id) {
        // Uses the same api call as works_list_url_more, but delivers the page to releaseComment
        // for a first or fresh load.
        addDisposable(apiServer.works_list_url(page, id), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel NoticeCount) {
                if (NoticeCount.getCode() == 200) {
                    Comment work = (Comment) NoticeCount.getData();

                    baseView.releaseComment(work);

                } else {
                    baseView.resultFaild(NoticeCount.getMsg());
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
    public void works_list_url_more(int page, String id) {
        addDisposable(apiServer.works_list_url(page, id), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel NoticeCount) {
                if (NoticeCount.getCode() == 200) {
                    Comment work = (Comment) NoticeCount.getData();

                    // Further pages of the same comment list go to more, so the view can append
                    // them instead of replacing them.
                    baseView.more(work);

                } else {
                    baseView.resultFaild(NoticeCount.getMsg());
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
