/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), which can't be had here: hands a link to the
 * target's app with a plain send intent.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * Unlike the Umeng SDK, which shares through each platform's own SDK, this sends a plain-text
 * intent, leaves out the thumbnail, and only logs when the app is missing.
 */
public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMWeb web;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public void share() {
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .setPackage(platform.appPackage)
                .putExtra(Intent.EXTRA_SUBJECT, web.getTitle())
                .putExtra(Intent.EXTRA_TEXT, web.getDescription() + "\n" + web.toUrl());
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("ShareAction", platform + " is not installed");
        }
    }
}
