/*
 * Shows a share board offering QQ, WeChat and Sina Weibo, and when one of them is tapped, builds a
 * web-link card from the given title, description, URL and thumbnail and shares it there. A single
 * static listener, shared by every share, reports each outcome as a toast through the application
 * context, so it holds no activity reference.
 */
package com.cyrolio.Share;

import android.app.Activity;
import android.widget.Toast;

import com.cyrolio.App;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareHelper {

    /**
     * Static and shared by all calls. onStart is left empty, so only result, error and cancel show
     * a toast.
     */
    private static UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(App.getContext(), "分享成功", Toast.LENGTH_LONG).show();

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(App.getContext(), "分享失败", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(App.getContext(), "取消分享", Toast.LENGTH_LONG).show();
        }
    };

    public static void Share(Activity activity, String title, String des, String url, String image) {
        new ShareAction(activity).setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.SINA)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // A null media means a custom board entry rather than a platform. Only the
                        // keyword icon_report reacts, with a toast; any other entry does nothing.
                        if (share_media == null) {
                            if (snsPlatform.mKeyword.equals("icon_report")) {
                                Toast.makeText(App.getContext(), "成功", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            UMWeb web = new UMWeb(url);
                            // Title and description each fall back to the other when empty. For
                            // example, title "" and des "Run" give title "Run" and description
                            // "Run"; if both are empty, both stay empty.
                            web.setTitle(title.isEmpty() ? des : title);//标题
                            web.setDescription(des.isEmpty() ? title : des);//描述
                            web.setThumb(new UMImage(activity, image));  //缩略图
                            // A second ShareAction does the actual share to the tapped platform;
                            // the first one only drives the board.
                            new ShareAction(activity).setPlatform(share_media).setCallback(shareListener)
                                    .withMedia(web)
                                    .share();
                        }
                    }
                })
                .open();
    }
}
