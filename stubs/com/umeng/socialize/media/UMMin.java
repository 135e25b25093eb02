// Stand-in for UMeng share SDK (not served): WeChat mini program to share; as a text share it carries
// only its web page link, as WeChat shows it where the mini program cannot open.
package com.umeng.socialize.media;

public class UMMin extends BaseMediaObject {

    public UMMin(String url) {
        super(url);
    }

    public void setPath(String path) {
    }

    public void setUserName(String userName) {
    }
}
