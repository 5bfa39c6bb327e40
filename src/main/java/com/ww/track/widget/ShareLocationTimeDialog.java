/*
 * A dialog for sharing a device's location. The user picks a share duration, then taps a target;
 * the tap posts the device's imei and the minutes to the server for a share link. On success the
 * dialog closes and the listener gets the target number and the url. On failure a toast shows the
 * message and the dialog stays open. setData should come before any tap, since the imei is sent as
 * stored.
 */
package com.ww.track.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.RadioGroup;

import com.google.gson.Gson;
import com.wanway.utils.common.ToastUtils;
import com.ww.track.R;
import com.ww.track.net.utils.ProgDiagObserver;
import com.ww.track.net.utils.RetrofitUtil;
import com.ww.track.net.utils.RxHelper;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Picks how long a device's location is shared and the target (1 WeChat, 2 QQ, 3 Facebook), asks
 * the server for the share link and hands the target and link to its listener.
 */
public class ShareLocationTimeDialog extends Dialog implements View.OnClickListener {
    /**
     * The duration choice, read at the moment a target is tapped.
     */
    private final RadioGroup timeGroup;
    private String imei;
    private ShareListener shareListener;

    public ShareLocationTimeDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_share_location_time);
        timeGroup = findViewById(R.id.share_time_rg);
        findViewById(R.id.share_wx).setOnClickListener(this);
        findViewById(R.id.share_qq).setOnClickListener(this);
        findViewById(R.id.share_facebook).setOnClickListener(this);
    }

    public void setData(String imei, String name) {
        this.imei = imei;
        setTitle(name);
    }

    public void setShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }

    @Override
    public void onClick(View v) {
        // Any view other than the WeChat or QQ button counts as Facebook, so type is always 1, 2
        // or 3.
        final int type = v.getId() == R.id.share_wx ? 1 : v.getId() == R.id.share_qq ? 2 : 3;
        int checked = timeGroup.getCheckedRadioButtonId();
        Map<String, Object> params = new HashMap<>();
        params.put("imei", imei);
        // A week is 10080 minutes and a day 1440. Any other choice, including none (id -1), sends
        // 60.
        params.put("minutes", checked == R.id.share_time_week ? 7 * 24 * 60 : checked == R.id.share_time_day ? 24 * 60 : 60);
        // The body is JSON with imei and minutes, for example a minutes value of 1440 for a day.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(params));
        RetrofitUtil.getNetSrvice().getShareLink(body)
                .compose(RxHelper.observableIO2Main(getContext()))
                .subscribe(new ProgDiagObserver<ResponseBody>(getContext()) {
                    @Override
                    public void onSuccess(ResponseBody result) {
                        try {
                            // string() reads the body once. A missing "url" field or a read error
                            // throws, and the failure path handles it.
                            String url = new JSONObject(result.string()).getString("url");
                            // The dialog closes only on success, so after a failure the user can
                            // pick again.
                            dismiss();
                            if (shareListener != null) {
                                shareListener.onShare(type, url);
                            }
                        } catch (Exception e) {
                            // The exception's message is toasted; it may be null.
                            onFailure(e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Shows the server or parsing error; the dialog stays open.
                        ToastUtils.showMessage(getContext(), msg);
                    }
                });
    }

    public interface ShareListener {
        void onShare(int type, String shareUrl);
    }
}
