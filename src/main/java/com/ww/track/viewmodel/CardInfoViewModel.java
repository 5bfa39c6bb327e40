/*
 * Loads and submits recharge-card, device and account data for the card screens through Retrofit
 * and RxJava, and exposes each result through its own LiveData field. Nearly every request method
 * follows the same path: set isLoading true, build the parameters (usually with a "v" timestamp
 * and a "lang" of "zh" or "en"), run the call on the io scheduler and deliver the result on the
 * main thread. Each subscription is handed to addDisposable. On success, a non-null result is
 * pushed into the matching LiveData. On failure the method only clears isLoading and logs, and
 * some also toast. isLoading is one flag for all requests, so the first request to finish clears
 * it while others may still be pending. getRoleData and isShowChargeCardType are synchronous
 * helpers that make no network call.
 */
package com.ww.track.viewmodel;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.wanway.utils.common.LogUtils;
import com.wanway.utils.common.ToastUtils;
import com.ww.track.App;
import com.ww.track.R;
import com.ww.track.bean.AccountInfoBean;
import com.ww.track.bean.AccountStoresBean;
import com.ww.track.bean.BaseBean;
import com.ww.track.bean.CardInfoBean;
import com.ww.track.bean.CardRechargeJournal;
import com.ww.track.bean.CardSubmitInfo;
import com.ww.track.bean.CardTypeBean;
import com.ww.track.bean.DevAllBean;
import com.ww.track.bean.DevTypeBean;
import com.ww.track.bean.LiveDataBean;
import com.ww.track.net.utils.BaseObserver;
import com.ww.track.net.utils.RetrofitUtil;
import com.ww.track.utils.CommonUtils;
import com.ww.track.utils.LanguageUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Every request method calls isLoading.setValue before doing anything else, and LiveData.setValue
 * must run on the main thread, so callers must invoke them from the main thread.
 */
public class CardInfoViewModel extends BaseViewModel {
    /**
     * Shared by submitData and submitRenewData, so an observer cannot tell from the value alone
     * which of the two calls produced it.
     */
    public MutableLiveData<CardSubmitInfo> submitLiveData = new MutableLiveData<>();
    public MutableLiveData<BaseBean<String>> transferCardLiveData = new MutableLiveData<>();
    public MutableLiveData<AccountInfoBean> createCustomerLiveData = new MutableLiveData<>();
    public MutableLiveData<BaseBean<String>> transferCustomerLiveData = new MutableLiveData<>();
    public MutableLiveData<BaseBean<String>> transferDevicesLiveData = new MutableLiveData<>();
    public MutableLiveData<DevAllBean> devAllLiveData = new MutableLiveData<>();
    public MutableLiveData<CardInfoBean> cardInfoLiveData = new MutableLiveData<>();
    /**
     * Carries the same CardInfoBean as cardInfoLiveData, paired with the tag the caller passed to
     * getCardInfo, so several callers can share one view model and pick out their own reply.
     */
    public MutableLiveData<LiveDataBean<CardInfoBean>> cardInfoLiveDataMore = new MutableLiveData<>();
    public MutableLiveData<BaseBean<List<CardRechargeJournal>>> cardRechargeJournalLiveData = new MutableLiveData<>();
    public MutableLiveData<AccountStoresBean> accountStoresLiveData = new MutableLiveData<>();
    public MutableLiveData<CardTypeBean> cardTypeLiveData = new MutableLiveData<>();
    public MutableLiveData<DevTypeBean> devTypeLiveData = new MutableLiveData<>();
    /**
     * Set to true synchronously when a request starts and set to false with postValue when it
     * ends, whether it succeeded or failed; no request leaves it true after completing.
     */
    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public MutableLiveData<String> devAddress;

    public CardInfoViewModel(Application application) {
        super(application);
    }

    /**
     * Uses an empty string as the tag, so observers of cardInfoLiveDataMore see "" for calls made
     * through this overload.
     */
    public void getCardInfo(String accountID) {
        getCardInfo(accountID, "");
    }

    /**
     * The tag is never sent to the server; it is only echoed back in the LiveDataBean published on
     * success.
     */
    public void getCardInfo(String accountID, Object tag) {
        isLoading.setValue(true);
        Map<String, Object> map = new HashMap<>();
        // "v" is the current time in whole seconds as a string; for example 12345678 ms divided by
        // 1000 gives "12345", with integer division dropping the remainder.
        map.put("v", ((new Date().getTime()) / 1000) + "");
        map.put("accountId", accountID);
        // The same language test is repeated in every request, so the value is read again at each
        // call and follows any in-app language change.
        map.put("lang", LanguageUtil.isInnerAppChina() ? "zh" : "en");
        RetrofitUtil.getNetSrvice().getCardInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CardInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription lets the base view model dispose of it
                        // later, so a reply that arrives after that point does not reach these
                        // callbacks.
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CardInfoBean cardInfoBean) {
                        // postValue queues the false for the main looper, so observers receive the
                        // two setValue calls below before they see loading end.
                        isLoading.postValue(false);
                        // A null body leaves both LiveData fields unchanged, so observers see only
                        // the loading flag turn off.
                        if (cardInfoBean != null) {
                            cardInfoLiveData.setValue(cardInfoBean);
                            cardInfoLiveDataMore.setValue(new LiveDataBean<>(cardInfoBean,tag));
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // On failure no data LiveData is updated and nothing is shown to the user;
                        // only the log and the loading flag record it.
                        LogUtils.e(msg);
                        isLoading.postValue(false);
                         }
                });
    }

    /**
     * All paging and date arguments are passed through as strings without checking. Note the
     * renaming: nowPage becomes currentPage, maxDate becomes endTime and minDate becomes
     * startTime.
     */
    public void getCardChargeJournal(String accountId, String nowPage, String pageSize, String maxDate, String minDate, String isTakeSub) {
        isLoading.setValue(true);

        Map<String, Object> map = new HashMap<>();
        map.put("v", ((new Date().getTime()) / 1000) + "");
        map.put("accountId", accountId);
        map.put("currentPage", nowPage);
        map.put("pageSize", pageSize);
        map.put("endTime", maxDate);
        map.put("startTime", minDate);
        // isTakeSub is forwarded exactly as the caller gives it, unlike getDevAll, which fixes it
        // at 1.
        map.put("isTakeSub", isTakeSub);
        map.put("lang", LanguageUtil.isInnerAppChina() ? "zh" : "en");
        RetrofitUtil.getNetSrvice().getCardChargeJournal(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<List<CardRechargeJournal>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseBean<List<CardRechargeJournal>> cardRechargeJournalBaseBean) {
                        isLoading.postValue(false);
                        if (cardRechargeJournalBaseBean != null) {
                            cardRechargeJournalLiveData.setValue(cardRechargeJournalBaseBean);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        LogUtils.e(msg);
                        isLoading.postValue(false);

                    }
                });

    }

    /**
     * Always asks for the first page of 20 devices with a total count, so any devices beyond that
     * page are not loaded by this method.
     */
    public void getDevAll(String accountId) {
        isLoading.setValue(true);
        Map<String, Object> map = new HashMap<>();
        // The numbers here are sent as Integer and Boolean objects, and no "v" timestamp is added,
        // unlike the other query-map requests.
        map.put("platform", 15);
        map.put("needCount", true);
        map.put("isTakeSub", 1);
        map.put("currentPage", 1);
        map.put("pageSize", 20);

        map.put("accountId", accountId);
        map.put("lang", LanguageUtil.isInnerAppChina() ? "zh" : "en");
        RetrofitUtil.getNetSrvice().getDevAll(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DevAllBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(DevAllBean devAllBean) {
                        isLoading.postValue(false);
                        if (devAllBean != null) {
                            devAllLiveData.setValue(devAllBean);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        isLoading.postValue(false);
                        LogUtils.e(msg);
                                           }
                });
    }

    /**
     * Sends "v" as a long rather than a string; importType is fixed at 1 here and in the two
     * methods that follow.
     */
    public void getCardTypeList(String dealerAccountId) {
        isLoading.setValue(true);
        Map<String, Object> map = new HashMap<>();
        long currentTime = (new Date().getTime()) / 1000l;
        map.put("accountId", dealerAccountId);
        map.put("importType", 1);
        map.put("v", currentTime);
        map.put("lang", LanguageUtil.isInnerAppChina() ? "zh" : "en");
        RetrofitUtil.getNetSrvice().getCardTypeList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CardTypeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CardTypeBean cardTypeBean) {
                        isLoading.postValue(false);
                        if (cardTypeBean != null) {
                            cardTypeLiveData.setValue(cardTypeBean);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        isLoading.postValue(false);
                        LogUtils.e(msg);
                                           }
                });

    }
    /**
     * Builds exactly the same parameters as getCardTypeList, but calls getDevTypeList and
     * publishes to devTypeLiveData.
     */
    public void getDevListTypeList(String dealerAccountId) {
        isLoading.setValue(true);
        Map<String, Object> map = new HashMap<>();
        long currentTime = (new Date().getTime()) / 1000l;
        map.put("accountId", dealerAccountId);
        map.put("importType", 1);
        map.put("v", currentTime);
        map.put("lang", LanguageUtil.isInnerAppChina() ? "zh" : "en");
        RetrofitUtil.getNetSrvice().getDevTypeList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DevTypeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(DevTypeBean devTypeBean) {
                        isLoading.postValue(false);
                        if (devTypeBean != null) {
                            devTypeLiveData.setValue(devTypeBean);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        isLoading.postValue(false);
                        LogUtils.e(msg);
                    }
                });

    }

    /**
     * -9999 is the sentinel meaning "no type filter", which the two-argument overload checks for.
     */
    public void getStoresData(int accountId){
        getStoresData(accountId,-9999);
    }

    /**
     * Builds a relative URL by hand instead of using a query map, so parentId and type are placed
     * in the query string as plain decimal text.
     */
    public void getStoresData(int accountId,int type){
        isLoading.setValue(true);
        String url = "/rest/account/subtree?parentId=" + accountId + "&lang=" + (LanguageUtil.isInnerAppChina() ? "zh" : "en");
        // For example, accountId 12 with type 3 gives
        // "/rest/account/subtree?parentId=12&lang=en&type=3" outside China, while type -9999
        // leaves off the type parameter.
        if (type != -9999) {
            url += "&type=" + type;
        }
        // The URL is passed through CommonUtils.getNoCacheURL before the request, and its return
        // value is what gets requested.
        String retUrl = CommonUtils.getNoCacheURL(url);
        RetrofitUtil.getNetSrvice().getAccountStoresInfo(retUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AccountStoresBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(AccountStoresBean bean) {
                        isLoading.postValue(false);
                        if (bean != null) {
                            // setValue notifies active observers synchronously, so an exception
                            // thrown inside an observer is caught and printed here instead of
                            // reaching the RxJava chain.
                            try {
                                accountStoresLiveData.setValue(bean);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        isLoading.postValue(false);
                        // Unlike the read requests above, this failure is shown to the user as a
                        // toast with the message text.
                        ToastUtils.showMessage(App.getApp(), msg);
                        LogUtils.e("getStoresError:" + msg);
                             }
                });

    }

    /**
     * Sends the card submission as a JSON body. The timestamp and language go as separate call
     * arguments instead of in the body.
     */
    public void submitData(int cardTypeCode, int deviceType, List<String> imeiList, int rechargeCardAccountId, String targetAccountId, int rechargeCardYear) {
        isLoading.setValue(true);
        Map<String, Object> map = new HashMap<>();
        long currentTime = (new Date().getTime()) / 1000l;
        map.put("dealerRechargeCardTypeCode", cardTypeCode);
        map.put("deviceTypeId", deviceType);
        // Gson writes the list as a JSON array of strings, for example ["111","222"]; an empty
        // list becomes [].
        map.put("imeiSet", imeiList);
        // The account id is sent as a JSON string, while the type codes stay JSON numbers.
        map.put("rechargeCardAccountId", String.valueOf(rechargeCardAccountId));
        map.put("targetAccountId", targetAccountId);
        // A year of 0 means "not given" and leaves the key out; for example, 2 adds
        // "rechargeYear":2.
        if (rechargeCardYear != 0) {
            map.put("rechargeYear", rechargeCardYear);
        }
        map.put("importType", 1);
        // Gson serializes the HashMap in its iteration order, so the key order in the JSON is not
        // fixed.
        String json = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);

        // currentTime is in seconds here, computed above by dividing milliseconds by 1000.
        RetrofitUtil.getNetSrvice().submitCardInfo(currentTime + "", LanguageUtil.isInnerAppChina() ? "zh" : "en", body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CardSubmitInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CardSubmitInfo baseBean) {
                        isLoading.postValue(false);
                        if (baseBean != null) {
                            submitLiveData.setValue(baseBean);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        isLoading.postValue(false);
                        ToastUtils.showMessage(App.getApp(), msg);
                        LogUtils.e(msg);
                             }
                });
    }

    /**
     * The caller decides every field of the body, and each value is serialized as a JSON string
     * because the map holds only strings.
     */
    public void transferCardInfo(HashMap<String, String> bodyMap) {
        isLoading.setValue(true);
        long currentTime = (new Date().getTime()) / 1000l;

        String json = new Gson().toJson(bodyMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        // Failure toasts the message, and success publishes to transferCardLiveData, including
        // replies the server may mark as unsuccessful inside BaseBean.
        RetrofitUtil.getNetSrvice().transferCardInfo(currentTime + "", LanguageUtil.isInnerAppChina() ? "zh" : "en", body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseBean<String> baseBean) {
                        isLoading.postValue(false);

                        if (baseBean != null) {
                            transferCardLiveData.setValue(baseBean);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        isLoading.postValue(false);
                        ToastUtils.showMessage(App.getApp(), msg);
                        LogUtils.e(msg);
                             }
                });
    }

    /**
     * The caller supplies the complete JSON text; it is wrapped unchanged, and no timestamp
     * argument is sent with this request.
     */
    public void createCusomer(String json) {
        isLoading.setValue(true);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);

        RetrofitUtil.getNetSrvice().createCustomer(LanguageUtil.isInnerAppChina() ? "zh" : "en", body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AccountInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(AccountInfoBean bean) {
                        isLoading.postValue(false);

                        if (bean != null) {
                            createCustomerLiveData.setValue(bean);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        isLoading.postValue(false);
                        ToastUtils.showMessage(App.getApp(), msg);
                        LogUtils.e(msg);
                             }
                });


    }

    public void transferCustomer(String json) {
        isLoading.setValue(true);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);

        // This timestamp is not divided by 1000, so it is in milliseconds, unlike the seconds used
        // by the other submit calls.
        long currentTime = (new Date().getTime());
        RetrofitUtil.getNetSrvice().transferCustomer(currentTime + "", LanguageUtil.isInnerAppChina() ? "zh" : "en", body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseBean<String> bean) {
                        isLoading.postValue(false);

                        if (bean != null) {
                            transferCustomerLiveData.setValue(bean);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        isLoading.postValue(false);
                        ToastUtils.showMessage(App.getApp(), msg);
                        LogUtils.e(msg);
                             }
                });

    }

    /**
     * Same pattern as transferCustomer: the raw JSON is passed through, with a millisecond
     * timestamp, and the result goes to transferDevicesLiveData.
     */
    public void transferDevices(String json) {
        isLoading.setValue(true);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        long currentTime = (new Date().getTime());
        RetrofitUtil.getNetSrvice().transferDevices(currentTime + "", LanguageUtil.isInnerAppChina() ? "zh" : "en", body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseBean<String> bean) {
                        isLoading.postValue(false);

                        if (bean != null) {
                            transferDevicesLiveData.setValue(bean);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        isLoading.postValue(false);
                        ToastUtils.showMessage(App.getApp(), msg);
                        LogUtils.e(msg);
                             }
                });
    }

    /**
     * Uses different body keys from submitData: rechargeCardType, rechargeCardYear and imeis.
     * targetAccountId is sent under rechargeCardAccountId as a string.
     */
    public void submitRenewData(int rechargeCardType, List<String> imeiList, int targetAccountId, int rechargeYear) {

        isLoading.setValue(true);
        Map<String, Object> map = new HashMap<>();
        long currentTime = (new Date().getTime()) / 1000l;
        map.put("rechargeCardType", rechargeCardType);
        // As in submitData, a year of 0 leaves the key out, so the server receives no year at all.
        if (rechargeYear != 0) {
            map.put("rechargeCardYear", rechargeYear);
        }
        map.put("rechargeCardAccountId", String.valueOf(targetAccountId));
        map.put("imeis", imeiList);
        String json = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);

        // The reply goes to the same submitLiveData as submitData, so a screen using both must
        // track which call it made last.
        RetrofitUtil.getNetSrvice().submitRenew(currentTime + "", LanguageUtil.isInnerAppChina() ? "zh" : "en", body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CardSubmitInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CardSubmitInfo baseBean) {
                        isLoading.postValue(false);
                        if (baseBean != null) {
                            submitLiveData.setValue(baseBean);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        isLoading.postValue(false);
                        ToastUtils.showMessage(App.getApp(), msg);
                        LogUtils.e(msg);
                             }
                });

    }

    public void submitTransforData(List<String> mImeis, int cardTypeCode, String toAccountId, int rechargeCardYear) {
        isLoading.setValue(true);
    }

    /**
     * Returns two parallel arrays: index 0 holds display labels and index 1 holds the matching
     * codes, so label i belongs to code i.
     */
    public String[][] getRoleData(Context context, String userRole, String accountType) {
        // Raw ArrayLists are used, and toArray(new String[0]) below turns them into String arrays.
        // The casts succeed because only strings are added.
        ArrayList name = new ArrayList<>();
        ArrayList value = new ArrayList<>();
        // 根据角色和账户类型决定可选项

        if (TextUtils.equals(userRole, "10000234") || TextUtils.equals(userRole, "10") || TextUtils.equals(accountType, "6")) {
            // Codes 7 and 6 are offered only to role "10000234" or "10", or to account type "6".
            name.add(context.getResources().getString(R.string.rs10198));
            value.add("7");
            name.add(context.getResources().getString(R.string.rs10199));
            value.add("6");

        }
        // Code 5 additionally allows account type "5".
        if (TextUtils.equals(userRole, "10000234") || TextUtils.equals(userRole, "10") || TextUtils.equals(accountType, "6") || TextUtils.equals(accountType, "5")) {
            name.add(context.getResources().getString(R.string.rs10200));
            value.add("5");


        }
        // Codes 4 and 3 are always offered, whatever the role or account type.
        name.add(context.getResources().getString(R.string.rs10201));
        value.add("4");

        name.add(context.getResources().getString(R.string.rs10202));
        value.add("3");

        // Code 2 additionally allows account type "2".
        if (TextUtils.equals(userRole, "10000234") || TextUtils.equals(userRole, "10") || TextUtils.equals(accountType, "6") || TextUtils.equals(accountType, "5") || TextUtils.equals(accountType, "2")) {
            name.add(context.getResources().getString(R.string.rs10203));
            value.add("2");

        }
        // Codes 1 and 8 are always offered and always come last. For example, role "10" yields
        // 7,6,5,4,3,2,1,8, account type "5" yields 5,4,3,2,1,8, and any other input yields
        // 4,3,1,8.
        name.add(context.getResources().getString(R.string.rs10204));
        value.add("1");


        name.add(context.getResources().getString(R.string.rs102041));
        value.add("8");


        // Both arrays have the same length because each branch adds one label and one code
        // together.
        return new String[][]{(String[]) name.toArray(new String[0]), (String[]) value.toArray(new String[0])};


    }

    /**
     * 该账户类型是否展示充值卡类型
     * @param accountType 账户类型
     * @return
     */
    public boolean isShowChargeCardType(String accountType) {
             // A switch on a String calls hashCode on it, so a null accountType throws
             // NullPointerException. The "true" types 7, 6, 5 and 2 are exactly the codes that
             // getRoleData offers only under role or account-type conditions, and any unknown type
             // gives false.
             switch (accountType) {
                case "7":
                case "6":
                case "5":
                case "2":
                         return true;
                case "4":
                case "3":
                case "1":
                         return false;
            default:
                return false;

           }

     }
}
