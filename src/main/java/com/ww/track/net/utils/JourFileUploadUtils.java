/*
 * Uploads today's journal file to a storage host, using upload fields fetched from the server.
 * getVoucher asks for a field map for this user's upload directory and stores it in map. It then
 * fills queue with candidate upload URLs taken from the map's "host" entry and starts
 * uploadJournal with the first one. uploadJournal posts the file as multipart form data, with the
 * key dir/filename plus the remaining map entries. On an ordinary failure it polls the next URL
 * and retries. map and queue are shared between both methods and their callbacks, so uploadJournal
 * does nothing until a voucher has been received.
 */
package com.ww.track.net.utils;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.wanway.utils.common.Acache;
import com.wanway.utils.common.LogUtils;
import com.ww.track.R;

import java.io.EOFException;
import java.io.File;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class JourFileUploadUtils {

    /**
     * Upload form fields from the last voucher; null before the first success and reset to null
     * when the voucher request fails.
     */
    private Map<String, String> map = null;
    /**
     * Upload URLs still to try, consumed one per attempt; cleared at the start of every voucher
     * request.
     */
    private Queue<String> queue = new LinkedList<>();
    private Context mContext;

    public JourFileUploadUtils(Context context) {
        mContext = context;
    }

    public void getVoucher() {
        // 每次提交都应该清空
        queue.clear();
        RetrofitUtil.getNetSrvice()
                .getVoucher(getDir(), System.currentTimeMillis() / 1000, Acache.get().getLanguage("language"))
                .compose(RxHelper.observableIO2Main(mContext))
                .subscribe(new ProgDiagObserver<Map<String, String>>(mContext, true) {
                    @Override
                    public void onSuccess(Map<String, String> stringStringMap) {
                        if (stringStringMap != null) {
                            map = stringStringMap;
                            String host = map.get("host");
                            if (!TextUtils.isEmpty(host)) {
                                // A host with a scheme is tried once. A host without one is queued
                                // twice, first as "https:" + host and then as "http:" + host, and
                                // the http form is used only if the https upload fails.
                                if (host.contains("http")) {
                                    queue.offer(host);
                                    uploadJournal(queue.poll());
                                } else {
                                    queue.offer("https:" + host);
                                    queue.offer("http:" + host);
                                    uploadJournal(queue.poll());
                                }
                            } else {
                                // An empty host shows the failure toast; a null map is ignored
                                // silently.
                                ToastUtils.showShort(mContext.getString(R.string.rs10266));
                            }
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        map = null;
                        ToastUtils.showShort(mContext.getString(R.string.rs10266));
                        LogUtils.e("getPerson ==>" + message);
                    }

                });
    }

    public void uploadJournal(String host) {
        if (map == null) {
            return;
        }
        File file = JournalFileUtils.getInstance().getFile();
        // getFile builds its name from today's date, so only a journal written today can be found
        // and uploaded.
        if (file == null || !file.exists()) {
            ToastUtils.showShort(mContext.getString(R.string.rs10264));
            return;
        }
        // body
        TreeMap<String, RequestBody> requestBodyMap = new TreeMap<>();
        // 这里不用复写RequestBody
        RequestBody fileBody = RequestBody.create(MediaType.parse("application/json"), file);
        MultipartBody.Part fileBodyPart = MultipartBody.Part.createFormData("file", file.getName(), fileBody);

        // 上传路径：dir/文件名
        String key = String.format("%s/%s", getDir(), file.getName());
        requestBodyMap.put("key", RequestBody.create(MediaType.parse(""), key));

        // Every voucher field except expire, host and dir is sent as a form part; the TreeMap
        // orders all parts by name, including "key".
        for (String curKey : map.keySet()) {
            String value = map.get(curKey);
            // expire、host、dir 不作为表单参数提交
            if (!TextUtils.equals("expire", curKey) && !TextUtils.equals("host", curKey)
                    && !TextUtils.equals("dir", curKey))
                requestBodyMap.put(curKey, RequestBody.create(MediaType.parse(""), value));
        }

        RetrofitUtil.getNetSrvice()
                .uploadFile(host, requestBodyMap, fileBodyPart)
                .compose(RxHelper.observableIO2Main(mContext))
                .subscribe(new ProgDiagObserver<String>(mContext, true) {
                    @Override
                    public void onSuccess(String response) {
                        ToastUtils.showShort(mContext.getString(R.string.rs10265));
                    }

                    @Override
                    public void onFailure(String message, Throwable e) {
                        super.onFailure(message, e);
                        // These two exception types are handled as a finished upload: remaining
                        // hosts are dropped and the success message is shown.
                        if (e instanceof EOFException || e instanceof NullPointerException) {
                            queue.clear();
                            ToastUtils.showShort(mContext.getString(R.string.rs10265));
                        } else {// 尝试下一个地址
                            ToastUtils.showShort(mContext.getString(R.string.rs10266));
                            // poll returns null once the queue is empty, so the retries stop after
                            // the last candidate host.
                            String nextHost = queue.poll();
                            if (!TextUtils.isEmpty(nextHost)) {
                                uploadJournal(nextHost);
                            }
                        }
                    }

                    // BaseObserver also calls this overload; it stays empty because the
                    // two-argument version handles every failure.
                    @Override
                    public void onFailure(String message) {
                    }
                });
    }

    /**
     * Dots are removed from the package name, and the cached account id is appended as a
     * subdirectory.
     */
    private String getDir() {
        String packageName = mContext.getPackageName();
        String userId = Acache.get().getString("accountId");
        return "android" + packageName.replaceAll("\\.", "") + "/" + userId;
    }
}
