/*
 * Declares the backend's HTTP endpoints, which Retrofit turns into live requests. They cover
 * login, accounts, devices, alarms, fences, instruction tasks, recharge cards, reports, events and
 * app settings. Each method returns an RxJava Observable that emits the response body, converted
 * to the declared type, or the raw ResponseBody where that is the declared type. The interface
 * holds no state, and no method relies on another having run first. Many calls carry the same lang
 * and v query parameters, which callers supply on every call.
 */
package api;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.ww.appcore.bean.AccountInfoBean;
import com.ww.appcore.bean.AccountLoginBean;
import com.ww.appcore.bean.AlarmDetailBean;
import com.ww.appcore.bean.AlarmInfo;
import com.ww.appcore.bean.AlarmSettingBean;
import com.ww.appcore.bean.AlarmSoundBean;
import com.ww.appcore.bean.AlarmTypeBean;
import com.ww.appcore.bean.AppVersionBean;
import com.ww.appcore.bean.AssociationAddBean;
import com.ww.appcore.bean.AssociationFenceRouteBean;
import com.ww.appcore.bean.AssociationLogBean;
import com.ww.appcore.bean.AssociationTypeBean;
import com.ww.appcore.bean.BaseBean;
import com.ww.appcore.bean.BlueToothPermission;
import com.ww.appcore.bean.CardInfoBean;
import com.ww.appcore.bean.CardRechargeJournal;
import com.ww.appcore.bean.CardRechargeJournalDetail;
import com.ww.appcore.bean.CardStaticBean;
import com.ww.appcore.bean.CardStatisticsBean;
import com.ww.appcore.bean.CardSubmitInfo;
import com.ww.appcore.bean.CardTypeBean;
import com.ww.appcore.bean.City;
import com.ww.appcore.bean.CommonAdBean;
import com.ww.appcore.bean.CommonAlarmType;
import com.ww.appcore.bean.CommonKeyValueBean;
import com.ww.appcore.bean.DailyBean;
import com.ww.appcore.bean.DevListCount;
import com.ww.appcore.bean.DevTypeBean;
import com.ww.appcore.bean.DeviceBaseInfo;
import com.ww.appcore.bean.DeviceBriefBean;
import com.ww.appcore.bean.DeviceDetailBean;
import com.ww.appcore.bean.DeviceMileageBean;
import com.ww.appcore.bean.DeviceModelOfInstructBean;
import com.ww.appcore.bean.DevicePermission;
import com.ww.appcore.bean.EmailTaskBean;
import com.ww.appcore.bean.FeedbackBean;
import com.ww.appcore.bean.FenceList;
import com.ww.appcore.bean.HistoryInstructions;
import com.ww.appcore.bean.HistoryInstructionsV2;
import com.ww.appcore.bean.ImeiCheckResultBean;
import com.ww.appcore.bean.InformationSettingBean;
import com.ww.appcore.bean.InstructionResultBean;
import com.ww.appcore.bean.InstructionsBean;
import com.ww.appcore.bean.InstructionsBeanV2;
import com.ww.appcore.bean.IpBean;
import com.ww.appcore.bean.LoginBean;
import com.ww.appcore.bean.MessageResult;
import com.ww.appcore.bean.MilesBean;
import com.ww.appcore.bean.OilBean;
import com.ww.appcore.bean.OrgUserHomeStatisticsAll;
import com.ww.appcore.bean.PoiBean;
import com.ww.appcore.bean.RenewalInfoBean;
import com.ww.appcore.bean.ReplayBean;
import com.ww.appcore.bean.ReplayLastTimeBean;
import com.ww.appcore.bean.ReportFormRecordBean;
import com.ww.appcore.bean.SearchDeviceBean;
import com.ww.appcore.bean.TaskDeviceHistoryBean;
import com.ww.appcore.bean.TaskInfoBean;
import com.ww.appcore.bean.TreeNumBean;
import com.ww.appcore.bean.UserInfo;
import com.ww.appcore.bean.homelist.DeviceAddressInfoBean;
import com.ww.appcore.bean.homelist.DeviceMileageInfoBean;
import com.ww.appcore.bean.homelist.ServerHomeListBean;
import com.ww.appcore.bean.paycustomer.PayAccountInfo;
import com.ww.appcore.bean.tempregister.RegisterVersion;
import com.ww.appcore.bean.travel.TravelDataStatusBean;
import com.ww.appcore.bean.travel.TravelInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import io.reactivex.Observable;

public interface ApiService {

    /**
     * The map's entries are form-encoded into the request body rather than the query string.
     * Retrofit rejects the call if any key or value is null, so callers must fill every entry
     * before calling.
     */
    @FormUrlEncoded
    @Headers("Accept:application/json")
    @POST("/login")
    Observable<LoginBean> login(@FieldMap Map<String, String> map);

    /**
     * v and lang go on the query string and the RequestBody is sent unchanged as the payload. A
     * null version or language drops that parameter from the URL instead of sending an empty one.
     */
    @Headers("Accept:application/json")
    @PUT("/rest/dealer/device/recharge")
    Observable<CardSubmitInfo> rechargeDevice(@Query("v") String version, @Query("lang") String language, @Body RequestBody body);

    /**
     * Uses the same v/lang query plus raw-body pattern as rechargeDevice, but the reply is wrapped
     * in BaseBean with a String payload.
     */
    @Headers("Accept:application/json")
    @PUT("/rest/dealer/recharge/card/transfer")
    Observable<BaseBean<String>> transferRechargeCard(@Query("v") String version, @Query("lang") String language, @Body RequestBody body);

    @Headers("Accept:application/json")
    @PUT("/rest/dealer/device/import/list")
    Observable<CardSubmitInfo> importDeviceList(@Query("v") String version, @Query("lang") String language, @Body RequestBody body);


    /**
     * A plain Map body, unlike the RequestBody used elsewhere, is serialized by whatever converter
     * the Retrofit instance was built with, so its wire format depends on that converter.
     */
    @Headers("Accept:application/json")
    @PUT("/rest/account/update/lang")
    Observable<ResponseBody> updateLanguage(@Body Map<String, String> map);

    /**
     * Each map entry becomes one query parameter, and a null key or value makes Retrofit reject
     * the call.
     */
    @GET("/rest/device/fence")
    Observable<FenceList> getDeviceFenceList(@QueryMap Map<String, String> param);

    /**
     * Hits the same GET endpoint as getDeviceFenceList with the same parameter and result types,
     * so a change to one must be mirrored in the other.
     */
    @GET("/rest/device/fence")
    Observable<FenceList> getFenceList(@QueryMap Map<String, String> param);


    /**
     * The imei is URL-encoded before it replaces the {imei} segment, so characters such as "/"
     * cannot split the path.
     */
    @DELETE("/rest/device/delete/pretend/{imei}")
    Observable<BaseBean<String>> deletePretendDevice(@Path("imei") String imei);

    @GET("/rest/user/info")
    Observable<BaseBean<UserInfo>> getUserInfo();

    /**
     * The response is decoded straight into a list, without the BaseBean wrapper most endpoints
     * here use.
     */
    @GET("/rest/app/alarm/list")
    Observable<List<AlarmInfo>> getAlarmList(@QueryMap Map<String, String> map);

    /**
     * The caller passes the whole URL, query included. An absolute URL replaces the base URL
     * entirely, while a relative one resolves against it.
     */
    @GET
    @Headers("Content-Type: application/json; charset=utf-8")
    Observable<OrgUserHomeStatisticsAll> orgHomeStatList(@Url String url);

    @GET
    @Headers("Content-Type: application/json; charset=utf-8")
    Observable<IpBean> getIpInfo(@Url String url);

    /**
     * The path has no leading slash, so it resolves under the base URL's path. For a base path of
     * /api/ the request goes to /api/rest/device/brief, while "/rest/user/info" would go to
     * /rest/user/info. lang is appended after the map's entries.
     */
    @GET("rest/device/brief")
    Observable<String> getDeviceInfoBrief(@QueryMap Map<String, String> map, @Query("lang") String lang);

    @GET
    @Headers("Content-Type: application/json; charset=utf-8")
    Observable<AccountInfoBean> queryAccount(@Url String url);

    @GET
    @Headers("Content-Type: application/json; charset=utf-8")
    Observable<BaseBean<List<InformationSettingBean>>> getInformationSettings(@Url String url);

    @GET
    @Headers("Content-Type: application/json; charset=utf-8")
    Observable<AlarmTypeBean> getAlarm(@Url String url, @QueryMap Map<String, String> params);

    @GET
    @Headers("Content-Type: application/json; charset=utf-8")
    Observable<BaseBean<List<CommonAlarmType>>> getCommonAlarmTypes(@Url String url);

    @GET
    @Headers("Content-Type: application/json; charset=utf-8")
    Observable<ResponseBody> getAccountServerInfo(@Url String url);

    /**
     * Same endpoint and types as queryDeviceMileage below. The Content-Type header is sent as an
     * ordinary header here because a GET has no body.
     */
    @GET("/rest/device/mileage")
    @Headers("Content-Type: application/json; charset=utf-8")
    Observable<BaseBean<DeviceMileageBean>> getDeviceMileage(@QueryMap Map<String, String> map);

    /**
     * Duplicates getDeviceMileage in path, parameters and result type.
     */
    @GET("/rest/device/mileage")
    @Headers("Content-Type: application/json; charset=utf-8")
    Observable<BaseBean<DeviceMileageBean>> queryDeviceMileage(@QueryMap Map<String, String> map);

    /**
     * Because the annotation sets Content-Type, Retrofit sends that media type for the body even
     * if the RequestBody was built with a different one.
     */
    @Headers("Content-Type: application/json; charset=utf-8")
    @PUT("/rest/device/mileage")
    Observable<BaseBean<String>> updateDeviceMileage(@Body RequestBody body);

    /**
     * Sent as a POST although it reads data, and the reply carries a TravelDataStatusBean inside
     * BaseBean.
     */
    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("/rest/device/online/mark")
    Observable<BaseBean<TravelDataStatusBean>> getTravelDataStatus(@Body RequestBody body);

    @GET("/rest/user")
    Observable<BaseBean<List<AccountLoginBean>>> getAccountListByName(@QueryMap Map<String, String> map);

    /**
     * Returns DevicePermission directly rather than wrapped in BaseBean. A null accountId leaves
     * the accountId parameter off the request.
     */
    @GET("/rest/account/roles")
    Observable<DevicePermission> getAccountRole(@Query("accountId") String accountId);

    /*获取回放*/
    @GET
    @Headers("Content-Type: application/json; charset=utf-8")
    Observable<ReplayBean> getReplay(@Url String url);

    //创建账号
    @POST("/rest/account/client")
    Observable<AccountInfoBean> createClient(@Query("lang") String lang, @Body RequestBody info);

    //删除电子围栏
    @DELETE("/rest/device/fence/{fenceId}")
    Observable<MessageResult> deleteFence(@Path("fenceId") String fenceId);

    //创建电子围栏
    @POST("/rest/device/fence")
    Observable<MessageResult> createFence(@Body RequestBody fenceInfo);

    //保存电子围栏
    @POST("/rest/device/fence")
    Observable<MessageResult> saveFence(@Body RequestBody fenceInfo);

    //修改密码
    @PUT("/rest/account/password")
    Observable<MessageResult> modifyPassword(@Body RequestBody modifyPwd, @Query("lang") String lang);

    /**
     * The server's verdict arrives as a Boolean inside BaseBean, so callers must check the wrapper
     * before reading the flag.
     */
    @GET("/rest/account/password/check/simple")
    Observable<BaseBean<Boolean>> checkSimplePassword(@QueryMap Map<String, String> map);

    /**
     * The parameter type is HashMap rather than Map, so callers must pass a HashMap. The payload
     * is an untyped String-to-Object map that callers read by key.
     */
    @GET("/rest/account/client")
    @Headers("Content-Type: application/json; charset=utf-8")
    Observable<BaseBean<Map<String, Object>>> queryAccountClient(@QueryMap HashMap<String, String> param, @Query("lang") String lang);

    /**
     * Shares the HashMap query plus lang shape of queryAccountClient but targets the dealer-parent
     * path.
     */
    @GET("/rest/dealer/parent")
    @Headers("Content-Type: application/json; charset=utf-8")
    Observable<BaseBean<Map<String, Object>>> queryDealerAccount(@QueryMap HashMap<String, String> param, @Query("lang") String lang);

    /**
     * Despite the name this is a PUT to the same path that queryAccountClient reads with GET.
     */
    @Headers("Content-Type: application/json; charset=utf-8")
    @PUT("/rest/account/client")
    Observable<BaseBean<String>> createAccountClient(@Body RequestBody body, @Query("lang") String lang);

    /**
     * Argument order differs from the other v/lang calls only in Java. Retrofit binds by
     * annotation, so v, lang and the body map to the same request parts regardless.
     */
    @PUT("/rest/account/transfer")
    Observable<BaseBean<String>> transferAccount(@Query("v") String v, @Query("lang") String lang, @Body RequestBody body);

    /**
     * Both values travel as query parameters. The Content-Type header carries no body meaning on a
     * GET.
     */
    @Headers("Content-Type: application/json; charset=utf-8")
    @GET("/rest/customize/poi/app")
    Observable<BaseBean<List<PoiBean>>> getPoiData(@Query("mapType") String mapType, @Query("accountId") String accountId);

    @GET("/rest/dealer/device/type/support")
    Observable<DevTypeBean> getDevType(@QueryMap Map<String, String> map);

    /**
     * The map's values are Objects, which Retrofit turns into query strings with the converter's
     * string conversion, by default toString; an Integer 20 becomes "20".
     */
    @GET("/rest/event/log/list")
    Observable<BaseBean<List<AssociationLogBean>>> queryEventLogList(@QueryMap HashMap<String, Object> param);

    /**
     * planEdit uses PUT and planCreate below uses POST on different paths, both with a JSON-typed
     * raw body.
     */
    @PUT("/rest/account/plan/edit")
    @Headers("Content-Type: application/json; charset=utf-8")
    Observable<BaseBean<String>> planEdit(@Body RequestBody body);

    @POST("/rest/account/plan/create")
    @Headers("Content-Type: application/json; charset=utf-8")
    Observable<BaseBean<String>> planCreate(@Body RequestBody body);

    //设置修改
    @PUT("/rest/user/password/sub")
    Observable<BaseBean<String>> userPasswordSub(@Body RequestBody modifyPwd, @Query("lang") String lang);

    /**
     * Takes no parameters and returns City directly. queryCityList uses the same result type for
     * one id.
     */
    @GET("/rest/common/city/province")
    Observable<City> queryProvinceList();

    /**
     * The id is URL-encoded into the path. For id "310000" the request is
     * /rest/common/city/fence/310000.
     */
    @GET("/rest/common/city/fence/{id}")
    Observable<City> queryCityList(@Path("id") String cityId);

    /**
     * The body parameter's Java name does not change what is sent; Retrofit forwards any
     * RequestBody as the payload.
     */
    @PUT("/rest/device/alarm/speedlimit")
    Observable<MessageResult> speedLimit(@Body RequestBody modifyPwd, @Query("lang") String lang);


    /**
     * Relative path, so it resolves under the base URL's path. Every argument is a String, so
     * paging values such as "1" and "20" must be converted by the caller, and any null argument is
     * omitted from the query.
     */
    @GET("rest/device/run/daily")
    Observable<DailyBean> queryDailyRun(@Query("imei") String imei, @Query("startTime") String startTime, @Query("endTime") String endTime, @Query("currentPage") String currentPage, @Query("pageSize") String pageSize, @Query("lang") String lang);

    /**
     * zoneId is sent alongside the time range, so the server can interpret startTime and endTime
     * in that zone. A null zoneId simply drops the parameter.
     */
    @GET("rest/device/statistics/miles")
    Observable<MilesBean> queryMileStatistics(@Query("zoneId") String zoneId, @Query("imei") String imei, @Query("startTime") String startTime, @Query("endTime") String endTime, @Query("lang") String lang);

    @GET("rest/device/statistics/acc")
    Observable<MilesBean> queryAccStatistics(@Query("imei") String imei, @Query("startTime") String startTime, @Query("endTime") String endTime, @Query("lang") String lang);

    /**
     * fillAddress is an extra String flag passed through as given, for example "true" yields
     * fillAddress=true.
     */
    @GET("rest/device/statistics/stay")
    Observable<MilesBean> queryStayStatistics(@Query("imei") String imei, @Query("startTime") String startTime, @Query("endTime") String endTime, @Query("fillAddress") String fillAddress, @Query("lang") String lang);

    /**
     * imeis is one String, so several devices must be joined by the caller before the call. Eight
     * query parameters are built in declaration order.
     */
    @GET("rest/oil/detail/list")
    Observable<BaseBean<List<OilBean>>> queryOilDetailList(@Query("isTakeSub") String isTakeSub, @Query("imeis") String imeis, @Query("accountId") String accountId, @Query("startTime") String startTime, @Query("endTime") String endTime, @Query("currentPage") String currentPage, @Query("pageSize") String pageSize, @Query("lang") String lang);

    /*查询搜索结果*/
    @GET("rest/device/search/blend")
    Observable<List<SearchDeviceBean>> queryList(@Query("content") String content);

    //首页设备列表
    @GET("/rest/app/device/list/setting")
    Observable<BaseBean<ServerHomeListBean>> getServerHomeListBean(@QueryMap HashMap<String, Object> param);

    //首页设备列表1
    @GET
    @Headers("Content-Type: application/json; charset=utf-8")
    Observable<DevListCount> getDevList(@Url String url);

    //获取地址信息
    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("rest/location/detail/batch")
    Observable<BaseBean<List<DeviceAddressInfoBean>>> getLocationDetailBatch(@Body RequestBody deviceImeis);

    //获取里程信息
    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("rest/device/mileage/batch")
    Observable<BaseBean<List<DeviceMileageInfoBean>>> getDeviceMileageBatch(@Body RequestBody deviceImeis);


    /**
     * Uses the same path as getServerHomeListBean, with POST instead of GET, and returns the same
     * wrapped type, so reads and writes of the list setting share one response model.
     */
    @POST("/rest/app/device/list/setting")
    Observable<BaseBean<ServerHomeListBean>> updateListSetting(@Body RequestBody body);

    /**
     * A PUT with no body: the map and lang are sent only as query parameters.
     */
    @PUT("/rest/user/password/reset")
    Observable<BaseBean<String>> resetPassword(@QueryMap Map<String, String> param, @Query("lang") String lang);


    //渠道自定义注册
    @GET("/rest/combo/customized/register/permission")
    Observable<BaseBean<String>> getCheckKey(@QueryMap Map<String, String> param);

    /**
     * The full URL comes from the caller and the reply is a BaseBean holding a String.
     */
    @GET
    @Headers("Content-Type: application/json; charset=utf-8")
    Observable<BaseBean<String>> getUpdate(@Url String url);

    /**
     * The map supplies the query string and the reply wraps an AppVersionBean.
     */
    @GET("/rest/app/version/new/appears")
    @Headers("Content-Type: application/json; charset=utf-8")
    Observable<BaseBean<AppVersionBean>> getAppVersion(@QueryMap Map<String, String> map);

    /**
     * POST and getHomeList below use the same path. This one sends a body and that one a query
     * map, and both yield each device as a list of String-to-String maps.
     */
    @POST("/rest/app/device/page")
    @Headers("Content-Type: application/json; charset=utf-8")
    Observable<BaseBean<List<HashMap<String, String>>>> getHomeDevice(@Body RequestBody header);

    //首页设备列表
    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("rest/app/device/list/trip/batch")
    Observable<BaseBean<List<HashMap<String, String>>>> getDeviceList(@Body RequestBody deviceImeis);

    /**
     * The raw body is posted as given and only a String payload comes back.
     */
    @POST("/rest/app/enterprise/home/statistics/alarm/setting/v1")
    Observable<BaseBean<String>> setHomeStatisticsAlarmSetting(@Body RequestBody body);

    /**
     * Relative path, resolved under the base URL's path, and the reply is an EmailTaskBean rather
     * than a BaseBean.
     */
    @GET("rest/report/task/do/task")
    @Headers("Content-Type: application/json; charset=utf-8")
    Observable<EmailTaskBean> doReportTask(@Query("reportTaskId") String reportTaskId, @Query("lang") String lang);

    /**
     * Query map values are each sent as one parameter, and the reply type is AlarmSettingBean
     * unwrapped.
     */
    @GET("/rest/account/app/alarm/setting")
    Observable<AlarmSettingBean> getAlarmInfo(@QueryMap Map<String, String> map);

    /**
     * HashMap is required by the signature. Results use the same list-of-maps shape as
     * getHomeDevice.
     */
    @GET("/rest/app/device/page")
    @Headers("Content-Type: application/json; charset=utf-8")
    Observable<BaseBean<List<HashMap<String, String>>>> getHomeList(@QueryMap HashMap<String, String> map);

    //修改第二套告警信息设置
    @PUT("/rest/account/app/alarm/setting/second")
    Observable<MessageResult> alarmSecond(@Body RequestBody info, @QueryMap Map<String, String> map);

    @PUT("rest/device/alarm/setting")
    Observable<MessageResult> setDeviceAlarm(@Body RequestBody info);

    /**
     * The template already holds mapType=1, and Retrofit appends lang to it. getAlarmDetail("42",
     * "en") requests rest/device/alarm/42?mapType=1&lang=en.
     */
    @GET("rest/device/alarm/{deviceAlarmId}?mapType=1")
    Observable<AlarmDetailBean> getAlarmDetail(@Path("deviceAlarmId") String deviceAlarmId, @Query("lang") String lang);


    /* 保存告警类型配置 */
    @PUT("/rest/app/company/alarmtypes")
    Observable<MessageResult> verConfigAlarm(@Body RequestBody info, @QueryMap Map<String, String> map);

    /**
     * The reply is a String inside BaseBean and the whole query comes from the map.
     */
    @GET("/rest/app/google/streetview/check")
    Observable<BaseBean<String>> checkStreetView(@QueryMap Map<String, String> map);

    // 校验设备
    @POST("/rest/device/batch/check/{type}")
    Observable<BaseBean<ImeiCheckResultBean>> checkDeviceInfo(@Body RequestBody body, @Path("type") String type, @QueryMap Map<String, String> map);

    //增加设备列表
    @PUT("/rest/device/batch")
    Observable<BaseBean<String>> addDeviceBatch(@Query("v") String v, @Query("lang") String lang, @Body RequestBody deviceInfos);

    /**
     * Returns CardTypeBean directly, unlike the BaseBean-wrapped card statistics calls that
     * follow.
     */
    @GET("/rest/dealer/device/recharge/type/support")
    Observable<CardTypeBean> queryRechargeTypes(@QueryMap Map<String, String> map);

    /**
     * lang is added after the HashMap's entries in the query string.
     */
    @GET("/rest/dealer/recharge/card/statistics")
    @Headers("Content-Type: application/json; charset=utf-8")
    Observable<BaseBean<CardStatisticsBean>> cardStatistics(@QueryMap HashMap<String, String> map, @Query("lang") String lang);

    /**
     * Reads the same path that setTimeZoneAlarmTypes writes with PUT. lang comes first in the
     * signature, but query order follows parameter order, so lang precedes the map's entries.
     */
    @GET("/rest/app/company/longAlarmTypes")
    @Headers("Content-Type: application/json; charset=utf-8")
    Observable<AlarmTypeBean> getTimeZoneAlarmTypes(@Query("lang") String lang, @QueryMap Map<String, String> map);

    /**
     * The body replaces the stored alarm types, while the map supplies query parameters.
     */
    @PUT("/rest/app/company/longAlarmTypes")
    Observable<MessageResult> setTimeZoneAlarmTypes(@Body RequestBody info, @QueryMap Map<String, String> map);

    /**
     * HashMap is required, and the permission object arrives inside BaseBean.
     */
    @GET("/rest/account/setting/bluetooth/permission/get")
    @Headers("Content-Type: application/json; charset=utf-8")
    Observable<BaseBean<BlueToothPermission>> getBlueToothPermission(@QueryMap HashMap<String, String> map);

    @GET("/rest/dealer/recharge/card/static")
    Observable<BaseBean<CardStaticBean>> queryCardStatic(@QueryMap Map<String, String> map);

    /**
     * Sent as a POST with a raw body, and the counts come back as a list of TreeNumBean.
     */
    @POST("/rest/account/device/no/statistic")
    Observable<BaseBean<List<TreeNumBean>>> queryDeviceNoStatistic(@Body RequestBody body);

    /**
     * lang is added first, then the map's entries, and the reply is a list of IMEI strings in
     * BaseBean.
     */
    @GET("/rest/app/imei/list")
    @Headers("Content-Type: application/json; charset=utf-8")
    Observable<BaseBean<List<String>>> queryImeiList(@Query("lang") String lang, @QueryMap HashMap<String, String> map);

    //设备设置图标
    @PUT("/rest/app/device/icon")
    Observable<MessageResult> modifyDeviceIcons(@Query("imei") String imei, @Query("icon") int iconNum);

    /**
     * Posts the raw body and returns a String payload in BaseBean.
     */
    @POST("/rest/event/webhook/inspect")
    Observable<BaseBean<String>> jointlySetupWebhook(@Body RequestBody params);

    @GET("/rest/dealer/recharge/card")
    Observable<CardInfoBean> queryRechargeCardDetail(@QueryMap Map<String, String> map);

    /**
     * DELETE carries only query parameters here and no body.
     */
    @DELETE("/rest/account/cancellation")
    Observable<MessageResult> cancellationAccount(@QueryMap Map<String, String> param);

    @GET("/rest/app/push/detail")
    Observable<BaseBean<List<CommonAdBean>>> queryPushMsgList(@QueryMap Map<String, String> param);

    /**
     * Takes no parameters, and the template comes back as one String in BaseBean.
     */
    @GET("/rest/event/push/message/template")
    Observable<BaseBean<String>> queryMsgTemplate();

    /**
     * The task list, detail list, history list and info calls below all send lang first and then a
     * HashMap of Object values converted to strings.
     */
    @GET("/rest/instruction/task/list")
    Observable<BaseBean<List<TaskInfoBean>>> queryTaskList(@Query("lang") String lang, @QueryMap HashMap<String, Object> param);

    @GET("/rest/instruction/task/detail/list")
    Observable<BaseBean<List<TaskInfoBean>>> queryTaskDetailList(@Query("lang") String lang, @QueryMap HashMap<String, Object> param);

    @GET("/rest/instruction/task/history/list")
    Observable<BaseBean<List<TaskDeviceHistoryBean>>> queryTaskHistoryList(@Query("lang") String lang, @QueryMap HashMap<String, Object> param);

    /**
     * addTask posts and setTask puts the same body shape to one path, so POST creates and PUT
     * updates.
     */
    @POST("/rest/instruction/task")
    Observable<BaseBean<String>> addTask(@Query("lang") String lang, @Body RequestBody params);

    @PUT("/rest/instruction/task")
    Observable<BaseBean<String>> setTask(@Query("lang") String lang, @Body RequestBody params);

    /**
     * A POST with no body: the task identity travels only in the query map.
     */
    @POST("/rest/instruction/task/cancel")
    Observable<BaseBean<String>> cancelTask(@Query("lang") String lang, @QueryMap HashMap<String, Object> param);

    /**
     * Resend posts a body, unlike cancelTask, which sends only query parameters.
     */
    @POST("/rest/instruction/task/resend")
    Observable<BaseBean<String>> resendTask(@Query("lang") String lang, @Body RequestBody params);

    @GET("/rest/instruction/task/info")
    Observable<BaseBean<TaskInfoBean>> queryTaskInfo(@Query("lang") String lang, @QueryMap HashMap<String, Object> param);

    /**
     * Same PUT path and types as updateDeviceBrief, differing only in parameter name.
     */
    @PUT("/rest/device/brief")
    Observable<MessageResult> setDeviceBrief(@Query("lang") String lang, @Body RequestBody userTags);

    /**
     * Identical request to setDeviceBrief.
     */
    @PUT("/rest/device/brief")
    Observable<MessageResult> updateDeviceBrief(@Query("lang") String lang, @Body RequestBody body);

    /**
     * The imei is URL-encoded into the path, and the reply type is DeviceBriefBean unwrapped.
     */
    @GET("/rest/device/brief/{imei}")
    Observable<DeviceBriefBean> getDeviceBrief(@Path("imei") String imei);

    /**
     * Shares its request with getRealtimeLocationRaw. This one converts the body to
     * DeviceDetailBean, while the raw variant leaves it unparsed.
     */
    @GET("/rest/device/realtime/location")
    Observable<DeviceDetailBean> getRealtimeLocation(@QueryMap Map<String, String> map);

    /**
     * Returns the unconverted body, which the subscriber must read and close to release the
     * connection.
     */
    @GET("/rest/device/realtime/location")
    Observable<ResponseBody> getRealtimeLocationRaw(@QueryMap Map<String, String> map);

    /**
     * Requests the same path as queryInstructionV2, with platformType=2 fixed in the template and
     * lang appended. Only the response type differs.
     */
    @Deprecated
    @GET("/rest/instruction/{imei}?platformType=2")
    Observable<InstructionsBean> queryInstruction(@Path("imei") String imei, @Query("lang") String lang);

    /**
     * Same request as queryInstruction, decoded into InstructionsBeanV2.
     */
    @GET("/rest/instruction/{imei}?platformType=2")
    Observable<InstructionsBeanV2> queryInstructionV2(@Path("imei") String imei, @Query("lang") String lang);

    /**
     * The Boolean in BaseBean carries the permission result.
     */
    @GET("/rest/instruction/permissions")
    Observable<BaseBean<Boolean>> queryInstructionPermissions(@QueryMap Map<String, String> map);

    @GET("/rest/device/type/redirect/instruction")
    Observable<BaseBean<DeviceModelOfInstructBean>> queryDeviceModelOfInstruction(@QueryMap HashMap<String, Object> param);

    /**
     * queryInstructionHistory and queryInstructionHistoryV2 send the same request and differ only
     * in the type the body is decoded into.
     */
    @GET("/rest/instruction/history")
    Observable<HistoryInstructions> queryInstructionHistory(@QueryMap Map<String, String> map);

    @GET("/rest/instruction/history")
    Observable<HistoryInstructionsV2> queryInstructionHistoryV2(@QueryMap Map<String, String> map);

    /**
     * lang goes in the query and the instruction in the body, and the result comes back as
     * InstructionResultBean.
     */
    @POST("/rest/instruction/send/with/response")
    Observable<InstructionResultBean> sendInstructionWithResponse(@Query("lang") String lang, @Body RequestBody params);

    /**
     * The list call wraps a list of journals, while the detail call below wraps a single detail
     * object.
     */
    @GET("/rest/dealer/recharge/card/list")
    Observable<BaseBean<List<CardRechargeJournal>>> queryCardRechargeList(@QueryMap Map<String, String> param);

    @GET("/rest/dealer/recharge/card/detail")
    Observable<BaseBean<CardRechargeJournalDetail>> queryCardRechargeDetail(@QueryMap Map<String, String> param);

    /**
     * Values are Objects, each turned into query text.
     */
    @GET("/rest/report/task/all/report")
    Observable<BaseBean<List<CommonKeyValueBean>>> getReportAllReport(@QueryMap HashMap<String, Object> map);

    /**
     * Relative path, so it resolves under the base URL's path, and the JSON Content-Type header
     * overrides the body's own media type.
     */
    @POST("rest/report/task/add")
    @Headers("Content-Type: application/json; charset=utf-8")
    Observable<EmailTaskBean> addReportTasktest(@Body RequestBody params);

    /**
     * HashMap is required by the signature, and each report task record comes back as a
     * ReportFormRecordBean inside BaseBean.
     */
    @GET("/rest/report/task/list")
    @Headers("Content-Type: application/json; charset=utf-8")
    Observable<BaseBean<List<ReportFormRecordBean>>> getReportTaskList(@QueryMap HashMap<String, String> map);

    /**
     * lang is appended first, then the map's entries.
     */
    @GET("/rest/app/renewal/tips")
    @Headers("Content-Type: application/json; charset=utf-8")
    Observable<BaseBean<RenewalInfoBean>> getRenewalTips(@Query("lang") String lang, @QueryMap HashMap<String, String> map);

    /**
     * The imei fills the path and the map supplies the export options as query parameters.
     */
    @GET("/rest/app/track/export/{imei}")
    Observable<BaseBean<String>> track(@Path("imei") String imei, @QueryMap Map<String, String> params);

    /**
     * Same path as deleteFence but adds imei as a query parameter, which is omitted if null.
     */
    @DELETE("/rest/device/fence/{fenceId}")
    Observable<MessageResult> deleteDeviceFence(@Path("fenceId") String fenceId, @Query("imei") String param);

    @GET
    @Streaming
    Observable<ResponseBody> downloadFileWithDynamicUrlAsync(@Url String fileUrl);

    /**
     * Returns the raw body, so the caller parses the text itself.
     */
    @GET
    @Headers("Content-Type: application/json; charset=utf-8")
    Observable<ResponseBody> getTranText(@Url String url);

    /**
     * Relative path, so the request goes under the base URL's path rather than the host root.
     */
    @POST("lang/sync/v2")
    Observable<ResponseBody> uploadTran(@Body RequestBody body);

    /**
     * Event type, list and scope queries send HashMap values with Object type, each converted to
     * query text.
     */
    @GET("/rest/event/types")
    Observable<BaseBean<List<AssociationTypeBean>>> queryEventType(@QueryMap HashMap<String, Object> param);

    @GET("/rest/event/list")
    Observable<BaseBean<List<AssociationAddBean>>> queryEventList(@QueryMap HashMap<String, Object> param);

    /**
     * The id is URL-encoded into the path, and the event comes back inside BaseBean.
     */
    @GET("/rest/event/{id}")
    Observable<BaseBean<AssociationAddBean>> queryEvent(@Path("id") String id);

    /**
     * A POST with no body: the new state travels in the query map and the id in the path.
     */
    @POST("/rest/event/state/{id}")
    Observable<BaseBean<String>> stateEvent(@Path("id") String id, @QueryMap HashMap<String, Object> param);

    @POST("/rest/event/create")
    Observable<BaseBean<String>> addEvent(@Body RequestBody params);

    /**
     * Shares the {id} path with queryEvent, using DELETE instead of GET.
     */
    @DELETE("/rest/event/{id}")
    Observable<BaseBean<String>> deleteEvent(@Path("id") String id);

    @GET("/rest/event/scope/list")
    Observable<BaseBean<List<AssociationFenceRouteBean>>> queryEventScope(@QueryMap HashMap<String, Object> param);

    /**
     * The whole query comes from the map, and the last-time result arrives inside BaseBean.
     */
    @GET("/rest/device/track/last/time")
    Observable<BaseBean<ReplayLastTimeBean>> queryLastTime(@QueryMap Map<String, String> param);

    /**
     * The imei fills the path and the map adds the travel query parameters.
     */
    @Headers("Content-Type: application/json; charset=utf-8")
    @GET("/rest/device/track/{imei}/travel/v3")
    Observable<BaseBean<TravelInfo>> getTravel(@Path("imei") String imei, @QueryMap HashMap<String, String> map);

    /*获取设备基本信息*/
    @Headers("Content-Type: application/json; charset=utf-8")
    @GET
    Observable<BaseBean<DeviceBaseInfo>> getBaseInfo(@Url String url);

    /**
     * HashMap is required, and the account info comes back inside BaseBean.
     */
    @Headers("Content-Type: application/json; charset=utf-8")
    @GET("/rest/account/plan/info")
    Observable<BaseBean<PayAccountInfo>> queryPayAccountInfo(@QueryMap HashMap<String, String> map);

    /**
     * Returns RegisterVersion directly rather than wrapped in BaseBean.
     */
    @GET("/rest/app/check/register/latest/system/version")
    @Headers("Content-Type: application/json; charset=utf-8")
    Observable<RegisterVersion> getRegisterVersion(@QueryMap HashMap<String, String> map);

    // IOS注册账号
    @POST("/rest/ios/register")
    @Headers("Content-Type: application/json; charset=utf-8")
    Observable<BaseBean<String>> iosRegister(@Body RequestBody packageInfo);

    /**
     * The caller passes the full URL and receives the raw body to parse.
     */
    @GET
    @Headers("Content-Type: application/json; charset=utf-8")
    Observable<ResponseBody> getH5Skin(@Url String url);

    /**
     * The getter and the setter below share one path. The setter adds a body and keeps the same
     * query map.
     */
    @GET("/rest/account/app/alarm/sound/setting")
    Observable<AlarmSoundBean> getAlarmSoundSetting(@QueryMap Map<String, String> param);

    @PUT("/rest/account/app/alarm/sound/setting")
    Observable<MessageResult> setAlarmSoundSetting(@Body RequestBody body, @QueryMap Map<String, String> param);

    /*分享定位*/
    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("/rest/device/locationshare")
    Observable<ResponseBody> getShareLocationInfo(@Body RequestBody body);

    /**
     * platform=1 is fixed in the path template, so callers cannot change it through parameters.
     */
    @PUT("/rest/icon/deploy/app?platform=1")
    Observable<BaseBean<String>> uploadChangeIcon(@Body RequestBody body);

    /**
     * Posts the raw body and returns only a String payload.
     */
    @POST("/rest/location/cache")
    Observable<BaseBean<String>> uploadLocationCache(@Body RequestBody body);

    @POST("/rest/app/device/token/update/v1")
    Observable<BaseBean<String>> updateDeviceToken(@Body RequestBody body);

    /**
     * lang goes in the query and the batch in the body.
     */
    @POST("/rest/app/cost/save/batch/v1")
    Observable<BaseBean<String>> saveCostBatch(@Query("lang") String lang, @Body RequestBody body);

    /**
     * The reply is a FeedbackBean, not wrapped in BaseBean.
     */
    @POST("/rest/app/feedback")
    Observable<FeedbackBean> submitFeedback(@Body RequestBody body);

}
