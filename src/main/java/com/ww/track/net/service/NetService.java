/*
 * Declares the app's server API as a Retrofit interface. Each method maps to an HTTP verb and
 * path, and Retrofit builds the request from the annotated parameters. Results come back as RxJava
 * Observables, which send nothing until subscribed. The one exception is downloadApk, which
 * returns a Call that the caller runs itself. A path with a leading slash replaces the base URL's
 * path, a relative one is appended to it, and an @Url argument replaces the whole address.
 */
package com.ww.track.net.service;

import com.ww.track.bean.AccountInfoBean;
import com.ww.track.bean.AccountStoresBean;
import com.ww.track.bean.AlarmDetailBean;
import com.ww.track.bean.AlarmInfo;
import com.ww.track.bean.AlarmSettingBean;
import com.ww.track.bean.AlarmSoundBean;
import com.ww.track.bean.AlarmSummaryBean;
import com.ww.track.bean.AlarmTypeBean;
import com.ww.track.bean.BaseBean;
import com.ww.track.bean.CardInfoBean;
import com.ww.track.bean.CardRechargeJournal;
import com.ww.track.bean.CardSubmitInfo;
import com.ww.track.bean.CardTypeBean;
import com.ww.track.bean.CheckAuthResult;
import com.ww.track.bean.City;
import com.ww.track.bean.DailyBean;
import com.ww.track.bean.DevAllBean;
import com.ww.track.bean.DevListCount;
import com.ww.track.bean.DevTypeBean;
import com.ww.track.bean.DeviceBriefBean;
import com.ww.track.bean.DeviceDetailBean;
import com.ww.track.bean.DevicePermission;
import com.ww.track.bean.EmailTaskBean;
import com.ww.track.bean.FeedbackBean;
import com.ww.track.bean.FenceList;
import com.ww.track.bean.HistoryInstructions;
import com.ww.track.bean.InstructionResultBean;
import com.ww.track.bean.InstructionsBean;
import com.ww.track.bean.LoginBean;
import com.ww.track.bean.MessageResult;
import com.ww.track.bean.MilesBean;
import com.ww.track.bean.OrgUserHomeStatistics;
import com.ww.track.bean.ReplayBean;
import com.ww.track.bean.ReplayStayPointAddressBean;
import com.ww.track.bean.SearchAccountBean;
import com.ww.track.bean.SearchDeviceBean;
import com.ww.track.bean.UserInfo;
import com.ww.track.bean.WxBindResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface NetService {


    /**
     * Each map entry becomes a form field in the POST body; the Accept header asks for JSON, which
     * the Retrofit instance's converter turns into LoginBean.
     */
    @Headers("Accept:application/json")
    @POST("/login")
    @FormUrlEncoded
    Observable<LoginBean> login(@FieldMap Map<String, String> map);

    /**
     * Sends the same request as login; annotation order makes no difference to Retrofit.
     */
    @FormUrlEncoded
    @Headers("Accept:application/json")
    @POST("/login")
    Observable<LoginBean> login2(@FieldMap Map<String, String> map);

    /**
     * Takes the full address from the caller and returns the raw ResponseBody, which the
     * subscriber has to read and close.
     */
    @GET
    @Headers("Content-Type: application/json; charset=utf-8")
    Observable<ResponseBody> loginCallback(@Url String url);

    /**
     * The Content-Type header is sent even though a GET carries no body here.
     */
    @GET
    @Headers("Content-Type: application/json; charset=utf-8")
    Observable<SearchAccountBean> getBriefList(@Url String url);

    @GET
    @Headers("Content-Type: application/json; charset=utf-8")
    Observable<AlarmSummaryBean> getOrgUserHomeAlarmSummary(@Url String url);

    //ACC统计
    @GET("rest/device/statistics/acc")
    Observable<MilesBean> reportAcc(@Query("imei") String deviceId, @Query("startTime") String startTime, @Query("endTime") String endTime, @Query("lang") String lang);

    //里程统计
    @GET("rest/device/statistics/miles")
    Observable<MilesBean> reportMiles(@Query("zoneId") String timeZone, @Query("imei") String deviceId, @Query("startTime") String startTime, @Query("endTime") String endTime, @Query("lang") String lang);

    //每日里程统计
    @GET("rest/device/run/daily")
    Observable<DailyBean> reportDaily(@Query("imei") String deviceId, @Query("startTime") String startTime, @Query("endTime") String endTime, @Query("currentPage") String currentPage, @Query("pageSize") String pageSize, @Query("lang") String lang);

    //停留统计
    @GET("rest/device/statistics/stay")
    Observable<MilesBean> reportStay(@Query("imei") String deviceId, @Query("startTime") String startTime, @Query("endTime") String endTime, @Query("fillAddress") String fillAddress, @Query("lang") String lang);

    /**
     * POSTs the caller's prebuilt RequestBody as it is; the header only labels it as JSON.
     */
    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("rest/report/task/add")
    Observable<EmailTaskBean> getEmailTask(@Body RequestBody json);

    /**
     * Logout is a GET to a full address supplied by the caller; the raw body comes back unparsed.
     */
    @GET
    @Headers("Content-Type: application/json; charset=utf-8")
    Observable<ResponseBody> logout(@Url String url);

    //获取组织下账户统计
    @GET
    @Headers("Content-Type: application/json; charset=utf-8")
    Observable<OrgUserHomeStatistics> getOrgUserHomeInfo(@Url String url);

    @GET("/rest/dealer/device/type/support")
    Observable<DevTypeBean> getDevTypeList(@QueryMap Map<String, Object> map);

    /**
     * The response is a BaseBean wrapper whose payload is a list of journal entries.
     */
    @GET("/rest/dealer/recharge/card/list")
    Observable<BaseBean<List<CardRechargeJournal>>> getCardChargeJournal(@QueryMap Map<String, Object> map);

    @GET("/rest/dealer/recharge/card")
    Observable<CardInfoBean> getCardInfo(@QueryMap Map<String, Object> map);

    @GET("/rest/dealer/device/recharge/type/support")
    Observable<CardTypeBean> getCardTypeList(@QueryMap Map<String, Object> map);

    /**
     * Starts a report task named by its id; the task is created beforehand through getEmailTask.
     */
    @GET("rest/report/task/do/task")
    @Headers("Content-Type: application/json; charset=utf-8")
    Observable<EmailTaskBean> sendEmailTask(@Query("reportTaskId") String reportTaskId, @Query("lang") String lang);

    /**
     * The alarm list is returned as a bare JSON array, not wrapped in a bean.
     */
    @GET("/rest/app/alarm/list")
    Observable<List<AlarmInfo>> getAlarmList(@QueryMap Map<String, String> map);

    //实时告警
    @GET("/rest/device/alarm/{deviceAlarmId}?mapType=1")
    Observable<AlarmDetailBean> getAlarmInfo(@Path("deviceAlarmId") String deviceAlarmId);

    /**
     * Fetches the permissions for one account id.
     */
    @GET("/rest/account/roles")
    Observable<DevicePermission> getPermission(@Query("accountId") String accountId);

    /**
     * Relative path, resolved against the base URL's path; lang is added after the fixed
     * mapType=1.
     */
    @GET("rest/device/alarm/{deviceAlarmId}?mapType=1")
    Observable<AlarmDetailBean> getDeviceAlarmInfo(@Path("deviceAlarmId") String deviceAlarmId, @Query("lang") String lang);

    //电子围栏
    @GET("/rest/device/fence")
    Observable<FenceList> getFenceList(@QueryMap Map<String, String> map);

    /**
     * Same POST endpoint as addCityFence; the body decides what kind of fence is created.
     */
    @POST("/rest/device/fence")
    Observable<MessageResult> saveFence(@Body RequestBody json);

    /**
     * Deletes by fence id alone, whereas deleteCityFence also sends an imei.
     */
    @DELETE("/rest/device/fence/{fenceId}")
    Observable<MessageResult> delectFence(@Path("fenceId") String fenceId);

    /**
     * Relative path, unlike most endpoints here, which start with a slash.
     */
    @PUT("rest/device/alarm/setting")
    Observable<MessageResult> setDoorWarn(@Body RequestBody json);

    /**
     * The body carries the limit settings; lang goes in the query.
     */
    @PUT("/rest/device/alarm/speedlimit")
    Observable<MessageResult> setSpeedLimit(@Body RequestBody body, @Query("lang") String lang);

    /**
     * Same request as getFenceList.
     */
    @GET("/rest/device/fence")
    Observable<FenceList> getAllFence(@QueryMap Map<String, String> map);

    /**
     * The share link is read from the raw response body by the caller.
     */
    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("/rest/device/locationshare")
    Observable<ResponseBody> getShareLink(@Body RequestBody json);

    //安全区域
    @GET("/rest/common/city/fence/{id}")
    Observable<City> getCity(@Path("id") String id);

    /**
     * A POST with no body: both ids travel as query parameters.
     */
    @POST("/rest/app/enterprise/wechat/bind")
    @Headers("Accept:application/json")
    Observable<WxBindResult> wxBind(@Query("wechatOpenid") String wechatOpenid, @Query("userId") String userId);

    /**
     * Same shape as wxBind, for the Facebook id.
     */
    @POST("/rest/app/enterprise/facebook/bind")
    @Headers("Accept:application/json")
    Observable<WxBindResult> facebookBind(@Query("facebookOpenid") String facebookOpenid, @Query("userId") String userId);

    /**
     * GET on the path that wxBind POSTs to, written relative, while the Facebook variant below is
     * absolute.
     */
    @GET("rest/app/enterprise/wechat/bind")
    Observable<CheckAuthResult> checkWxBind(@Query("wechatOpenid") String openid);
    @GET("/rest/app/enterprise/facebook/bind")
    Observable<CheckAuthResult> checkFacebookBind(@Query("facebookOpenid") String openid);

    /**
     * PUT with no parameters; Retrofit sends an empty body because PUT needs one. The same holds
     * for the Facebook unbind below.
     */
    @PUT("/rest/app/enterprise/wechat/unbind") Observable<MessageResult> wxUnBind();
    @PUT("/rest/app/enterprise/facebook/unbind") Observable<MessageResult> facebookUnBind();

    /**
     * The policy comes back as a plain string map; v is a long sent as a query value.
     */
    @GET("/rest/aliyun/policy")
    Observable<Map<String, String>> getVoucher(@Query("dir") String dir, @Query("v") long v, @Query("lang") String lang);
    //账户列表

    @GET
    @Headers("Content-Type: application/json; charset=utf-8")
    Observable<AccountStoresBean> getAccountStoresSubInfo(@Url String url);

    /**
     * Same response type as getAccountStoresSubInfo, read from a different full address.
     */
    @GET
    @Headers("Content-Type: application/json; charset=utf-8")
    Observable<AccountStoresBean> getAccountStoresInfo(@Url String url);

    /**
     * Typed as String, so the Retrofit instance needs a converter that can produce String.
     * getVehicleList below returns the raw body instead.
     */
    @GET
    @Headers("Content-Type: application/json; charset=utf-8")
    Observable<String> getVehicleList2(@Url String url);

    /**
     * Raw body; the subscriber parses and closes it.
     */
    @GET
    @Headers("Content-Type: application/json; charset=utf-8")
    Observable<ResponseBody> getVehicleList(@Url String url);

    /**
     * lang goes in the query, and the new customer's data goes in the body.
     */
    @POST("/rest/account/client")
    Observable<AccountInfoBean> createCustomer(@Query("lang") String lang, @Body RequestBody body);

    /**
     * Same POST endpoint as saveFence.
     */
    @POST("/rest/device/fence")
    Observable<MessageResult> addCityFence(@Body RequestBody body);

    /**
     * Unlike delectFence, the device imei is sent with the fence id.
     */
    @DELETE("/rest/device/fence/{fenceId}")
    Observable<MessageResult> deleteCityFence(@Path("fenceId") String fenceId, @Query("imei") String imei);

    /**
     * No parameters; the provinces come back in a City bean.
     */
    @GET("/rest/common/city/province")
    Observable<City> getProvince();

    /**
     * v and lang are query values, and the transfer data is in the body.
     */
    @PUT("/rest/account/transfer")
    Observable<BaseBean<String>> transferCustomer(@Query("v") String v, @Query("lang") String lang, @Body RequestBody body);

    /**
     * Values in the map are converted to strings as query parameters.
     */
    @GET("/rest/device/query/all")
    Observable<DevAllBean> getDevAll(@QueryMap Map<String, Object> map);

    /**
     * Same endpoint as getDeviceInfo2; this one is parsed into DeviceDetailBean, the other returns
     * the raw body.
     */
    @GET("/rest/device/realtime/location")
    Observable<DeviceDetailBean> getDeviceInfo(@QueryMap Map<String, String> map);

    @GET("/rest/device/realtime/location")
    Observable<ResponseBody> getDeviceInfo2(@QueryMap Map<String, String> map);

    /**
     * Street address lookup; the raw body is parsed by the caller.
     */
    @GET("/rest/device/street")
    Observable<ResponseBody> getDeviceAddress(@QueryMap Map<String, String> map);

    //查询账户信息
    @GET
    @Headers("Content-Type: application/json; charset=utf-8")
    Observable<AccountInfoBean> getAccountInfo(@Url String url);

    /**
     * Posts the feedback body unchanged.
     */
    @POST("/rest/app/feedback")
    Observable<FeedbackBean> feedback(@Body RequestBody body);

    /**
     * Password data goes in the body, not in the query.
     */
    @PUT("/rest/account/password")
    Observable<MessageResult> modifyPassword(@Body RequestBody body, @Query("lang") String lang);

    /**
     * The int icon is sent as its decimal string in the query.
     */
    @PUT("/rest/app/device/icon")
    Observable<MessageResult> changeIcon(@Query("imei") String imei, @Query("icon") int icon);

    /**
     * The payload is wrapped in BaseBean.
     */
    @GET("/rest/vehicle/person")
    Observable<BaseBean<UserInfo>> getPerson();

    /**
     * Same v, lang and body pattern as transferCardInfo and submitRenew, with JSON asked for
     * through Accept.
     */
    @Headers("Accept:application/json")
    @PUT("/rest/dealer/device/import/list")
    Observable<CardSubmitInfo> submitCardInfo(@Query("v") String v, @Query("lang") String lang, @Body RequestBody body);

    /**
     * The result payload inside BaseBean is a string.
     */
    @Headers("Accept:application/json")
    @PUT("/rest/dealer/recharge/card/transfer")
    Observable<BaseBean<String>> transferCardInfo(@Query("v") String v, @Query("lang") String lang, @Body RequestBody body);

    /**
     * Returns the same result type as submitCardInfo.
     */
    @Headers("Accept:application/json")
    @PUT("/rest/dealer/device/recharge")
    Observable<CardSubmitInfo> submitRenew(@Query("v") String v, @Query("lang") String lang, @Body RequestBody body);

    // 上传文件
    @Multipart
    @POST
    Observable<String> uploadFile(@Url String url, @PartMap TreeMap<String, RequestBody> params, @Part /* 表示是File类型 */ MultipartBody.Part file);

    /**
     * Returns a Call, so the caller must execute or enqueue it, read the stream and close it.
     */
    @Streaming // 大文件时要加不然会OOM
    @GET // 下面的地址是全路径
    Call<ResponseBody> downloadApk(@Url String url);

    //获取指令
    @GET("/rest/instruction/{imei}?platformType=2")
    Observable<InstructionsBean> getInstructionList(@Path("imei") String imei, @Query("lang") String lang);

    //获取当前设备简介
    @GET("/rest/device/brief/{imei}")
    Observable<DeviceBriefBean> getDeviceBrief(@Path("imei") String imei);

    //获取当前设备的指令发送记录
    @GET("/rest/instruction/history")
    Observable<HistoryInstructions> getInstructionHistory(@QueryMap Map<String, String> paramsMap);

    //修改车辆名称
    @PUT("/rest/device/brief")
    Observable<MessageResult> modifyDeviceName(@Query("lang") String lang, @Body RequestBody body);

    //修改SIM卡
    @PUT("/rest/device/brief")
    Observable<MessageResult> modifySim(@Query("lang") String lang, @Body RequestBody body);

    //发送指令
    @POST("/rest/instruction")
    Observable<InstructionResultBean> setInstruction(@Query("lang") String lan, @Body RequestBody body);

    /**
     * Settings for the logged-in account; the request has no parameters.
     */
    @GET("/rest/account/app/alarm/setting")
    Observable<AlarmSettingBean> getAlarmSetting();

    /**
     * Relies only on lang; the company is not named in the request.
     */
    @GET("/rest/app/company/longAlarmTypes")
    @Headers("Content-Type: application/json; charset=utf-8")
    Observable<AlarmTypeBean> getLongAlarmType(@Query("lang") String lang);

    /**
     * Full address supplied by the caller; parsed into the same bean as getLongAlarmType.
     */
    @GET
    @Headers("Content-Type: application/json; charset=utf-8")
    Observable<AlarmTypeBean> getAlarmTypes(@Url String url);

    /**
     * Saves the settings that getAlarmSetting reads, at a path ending in /second.
     */
    @PUT("/rest/account/app/alarm/setting/second")
    Observable<MessageResult> saveAlarmSetting(@Body RequestBody body);

    /**
     * The map is turned into the body by the Retrofit instance's converter, not form-encoded like
     * login.
     */
    @Headers("Accept:application/json")
    @PUT("/rest/account/update/lang")
    Observable<ResponseBody> putTokenLang(@Body Map<String, String> map);

    /**
     * Relative path; the search text goes in content and a bare list comes back.
     */
    @GET("rest/device/search/blend")
    Observable<List<SearchDeviceBean>> getAlarmSearch(@Query("content") String content);

    /**
     * The alarm type list is sent in the body; saveLongAlarmTypes below writes to the path
     * getLongAlarmType reads.
     */
    @PUT("/rest/app/company/alarmtypes")
    Observable<MessageResult> saveAlarmTypes(@Body RequestBody alarmTypeJson);

    @PUT("/rest/app/company/longAlarmTypes")
    Observable<MessageResult> saveLongAlarmTypes(@Body RequestBody alarmTypeJson);

    /**
     * Read side of saveAlarmSound; both use the same path.
     */
    @GET("/rest/account/app/alarm/sound/setting")
    Observable<AlarmSoundBean> getAlarmSound();

    /**
     * Writes what getAlarmSound reads.
     */
    @PUT("/rest/account/app/alarm/sound/setting")
    Observable<MessageResult> saveAlarmSound(@Body RequestBody alarmSoundJson);

    /**
     * Batch device transfer with the same v, lang and body pattern as transferCustomer.
     */
    @PUT("/rest/device/batch")
    Observable<BaseBean<String>> transferDevices(@Query("v") String v, @Query("lang") String lang, @Body RequestBody body);

    /**
     * Each of the following full-address GETs returns one parsed bean, except getGoogleAddress,
     * which returns the raw body.
     */
    @GET
    @Headers("Content-Type: application/json; charset=utf-8")
    Observable<DevListCount> getDevListAccount(@Url String url);

    @GET
    @Headers("Content-Type: application/json; charset=utf-8")
    Observable<ReplayStayPointAddressBean> getReplayLocation(@Url String url);

    @GET
    @Headers("Content-Type: application/json; charset=utf-8")
    Observable<ReplayBean> getReplayData(@Url String url);

    /**
     * Raw body from a full address supplied by the caller.
     */
    @GET
    @Headers("Content-Type: application/json; charset=utf-8")
    Observable<ResponseBody> getGoogleAddress(@Url String url);

}
