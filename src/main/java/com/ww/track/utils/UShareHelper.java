/*
 * Shares a web link card through Umeng to WeChat, QQ or Facebook. All three public methods pass
 * their platform to one private builder.
 */
package com.ww.track.utils;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Shares a link with its title, text and thumbnail through Umeng.
 */
public class UShareHelper {
    private final Activity activity;

    public UShareHelper(Activity activity) {
        this.activity = activity;
    }

    public void shareWxLink(String title, String text, UMImage thumb, String url) {
        share(SHARE_MEDIA.WEIXIN, title, text, thumb, url);
    }

    public void shareQQLink(String title, String text, UMImage thumb, String url) {
        share(SHARE_MEDIA.QQ, title, text, thumb, url);
    }

    public void shareFacebook2(String title, String text, UMImage thumb, String url) {
        share(SHARE_MEDIA.FACEBOOK, title, text, thumb, url);
    }

    private void share(SHARE_MEDIA platform, String title, String text, UMImage thumb, String url) {
        // The link becomes a UMWeb card whose title, description and thumbnail the platform shows.
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(text);
        web.setThumb(thumb);
        // No share callback is set, so the caller isn't told whether sharing succeeded or was
        // cancelled.
        new ShareAction(activity).setPlatform(platform).withMedia(web).share();
    }
}
