package api;

import bc.e0_2;
import bc.g0_2;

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

import w9.l_2;

public interface ApiService {

    @FormUrlEncoded
    @Headers("Accept:application/json")
    @POST("/login")
    l_2<LoginBean> login(@FieldMap Map<String, String> map);

    /**
     * version and language go in the query and the payload in the body. A null version or language
     * omits that parameter.
     */
    @Headers("Accept:application/json")
    @PUT("/rest/dealer/device/recharge")
    l_2<CardSubmitInfo> rechargeDevice(@Query("v") String version, @Query("lang") String language, @Body e0_2 body);

    @Headers("Accept:application/json")
    @PUT("/rest/dealer/recharge/card/transfer")
    l_2<BaseBean<String>> transferRechargeCard(@Query("v") String version, @Query("lang") String language, @Body e0_2 body);

    @Headers("Accept:application/json")
    @PUT("/rest/dealer/device/import/list")
    l_2<CardSubmitInfo> importDeviceList(@Query("v") String version, @Query("lang") String language, @Body e0_2 body);


    @Headers("Accept:application/json")
    @PUT("/rest/account/update/lang")
    l_2<g0_2> updateLanguage(@Body Map<String, String> map);

    /**
     * Same GET route as getFenceList. A change to the path or parameters has to be made in both.
     */
    @GET("/rest/device/fence")
    l_2<FenceList> getDeviceFenceList(@QueryMap Map<String, String> param);

    /**
     * Same GET route as getDeviceFenceList.
     */
    @GET("/rest/device/fence")
    l_2<FenceList> getFenceList(@QueryMap Map<String, String> param);


    /**
     * The imei is URL-encoded before it is substituted into the path.
     */
    @DELETE("/rest/device/delete/pretend/{imei}")
    l_2<BaseBean<String>> deletePretendDevice(@Path("imei") String imei);

    @GET("/rest/user/info")
    l_2<BaseBean<UserInfo>> getUserInfo();

    @GET("/rest/app/alarm/list")
    l_2<List<AlarmInfo>> getAlarmList(@QueryMap Map<String, String> map);

    @GET
    @Headers("Content-Type: application/json; charset=utf-8")
    l_2<OrgUserHomeStatisticsAll> orgHomeStatList(@Url String url);

    @GET
    @Headers("Content-Type: application/json; charset=utf-8")
    l_2<IpBean> getIpInfo(@Url String url);

    /**
     * Relative route, resolved under the base URL path. lang is appended after the map entries.
     */
    @GET("rest/device/brief")
    l_2<String> getDeviceInfoBrief(@QueryMap Map<String, String> map, @Query("lang") String lang);

    @GET
    @Headers("Content-Type: application/json; charset=utf-8")
    l_2<AccountInfoBean> queryAccount(@Url String url);

    @GET
    @Headers("Content-Type: application/json; charset=utf-8")
    l_2<BaseBean<List<InformationSettingBean>>> getInformationSettings(@Url String url);

    /**
     * The params map is appended after any query string the passed url already has.
     */
    @GET
    @Headers("Content-Type: application/json; charset=utf-8")
    l_2<AlarmTypeBean> getAlarm(@Url String url, @QueryMap Map<String, String> params);

    @GET
    @Headers("Content-Type: application/json; charset=utf-8")
    l_2<BaseBean<List<CommonAlarmType>>> getCommonAlarmTypes(@Url String url);

    @GET
    @Headers("Content-Type: application/json; charset=utf-8")
    l_2<g0_2> getAccountServerInfo(@Url String url);

    /**
     * Same route as queryDeviceMileage.
     */
    @GET("/rest/device/mileage")
    @Headers("Content-Type: application/json; charset=utf-8")
    l_2<BaseBean<DeviceMileageBean>> getDeviceMileage(@QueryMap Map<String, String> map);

    /**
     * Same route as getDeviceMileage.
     */
    @GET("/rest/device/mileage")
    @Headers("Content-Type: application/json; charset=utf-8")
    l_2<BaseBean<DeviceMileageBean>> queryDeviceMileage(@QueryMap Map<String, String> map);

    @Headers("Content-Type: application/json; charset=utf-8")
    @PUT("/rest/device/mileage")
    l_2<BaseBean<String>> updateDeviceMileage(@Body e0_2 body);

    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("/rest/device/online/mark")
    l_2<BaseBean<TravelDataStatusBean>> getTravelDataStatus(@Body e0_2 body);

    @GET("/rest/user")
    l_2<BaseBean<List<AccountLoginBean>>> getAccountListByName(@QueryMap Map<String, String> map);

    /**
     * accountId is sent as a query parameter and omitted when null.
     */
    @GET("/rest/account/roles")
    l_2<DevicePermission> getAccountRole(@Query("accountId") String accountId);

    /*获取回放*/
    @GET
    @Headers("Content-Type: application/json; charset=utf-8")
    l_2<ReplayBean> getReplay(@Url String url);

    //创建账号
    @POST("/rest/account/client")
    l_2<AccountInfoBean> createClient(@Query("lang") String lang, @Body e0_2 info);

    //删除电子围栏
    @DELETE("/rest/device/fence/{fenceId}")
    l_2<MessageResult> deleteFence(@Path("fenceId") String fenceId);

    //创建电子围栏
    @POST("/rest/device/fence")
    l_2<MessageResult> createFence(@Body e0_2 fenceInfo);

    //保存电子围栏
    @POST("/rest/device/fence")
    l_2<MessageResult> saveFence(@Body e0_2 fenceInfo);

    //修改密码
    @PUT("/rest/account/password")
    l_2<MessageResult> modifyPassword(@Body e0_2 modifyPwd, @Query("lang") String lang);

    @GET("/rest/account/password/check/simple")
    l_2<BaseBean<Boolean>> checkSimplePassword(@QueryMap Map<String, String> map);

    /**
     * lang is added separately from the map. If the map also holds a "lang" key, both values are
     * sent, because Retrofit appends query parameters rather than replacing them.
     */
    @GET("/rest/account/client")
    @Headers("Content-Type: application/json; charset=utf-8")
    l_2<BaseBean<Map<String, Object>>> queryAccountClient(@QueryMap HashMap<String, String> param, @Query("lang") String lang);

    @GET("/rest/dealer/parent")
    @Headers("Content-Type: application/json; charset=utf-8")
    l_2<BaseBean<Map<String, Object>>> queryDealerAccount(@QueryMap HashMap<String, String> param, @Query("lang") String lang);

    @Headers("Content-Type: application/json; charset=utf-8")
    @PUT("/rest/account/client")
    l_2<BaseBean<String>> createAccountClient(@Body e0_2 body, @Query("lang") String lang);

    /**
     * Same v and lang query pair as the dealer PUT calls, with the payload in the body.
     */
    @PUT("/rest/account/transfer")
    l_2<BaseBean<String>> transferAccount(@Query("v") String v, @Query("lang") String lang, @Body e0_2 body);

    /**
     * mapType and accountId are both sent as query parameters; either is omitted when null.
     */
    @Headers("Content-Type: application/json; charset=utf-8")
    @GET("/rest/customize/poi/app")
    l_2<BaseBean<List<PoiBean>>> getPoiData(@Query("mapType") String mapType, @Query("accountId") String accountId);

    @GET("/rest/dealer/device/type/support")
    l_2<DevTypeBean> getDevType(@QueryMap Map<String, String> map);

    /**
     * Object values in the map are turned into strings by the string converter, by default their
     * toString form.
     */
    @GET("/rest/event/log/list")
    l_2<BaseBean<List<AssociationLogBean>>> queryEventLogList(@QueryMap HashMap<String, Object> param);

    @PUT("/rest/account/plan/edit")
    @Headers("Content-Type: application/json; charset=utf-8")
    l_2<BaseBean<String>> planEdit(@Body e0_2 body);

    @POST("/rest/account/plan/create")
    @Headers("Content-Type: application/json; charset=utf-8")
    l_2<BaseBean<String>> planCreate(@Body e0_2 body);

    //设置修改
    @PUT("/rest/user/password/sub")
    l_2<BaseBean<String>> userPasswordSub(@Body e0_2 modifyPwd, @Query("lang") String lang);

    @GET("/rest/common/city/province")
    l_2<City> queryProvinceList();

    @GET("/rest/common/city/fence/{id}")
    l_2<City> queryCityList(@Path("id") String cityId);

    @PUT("/rest/device/alarm/speedlimit")
    l_2<MessageResult> speedLimit(@Body e0_2 modifyPwd, @Query("lang") String lang);


    /**
     * Paging values are passed as strings too. A null argument drops that parameter from the
     * query.
     */
    @GET("rest/device/run/daily")
    l_2<DailyBean> queryDailyRun(@Query("imei") String imei, @Query("startTime") String startTime, @Query("endTime") String endTime, @Query("currentPage") String currentPage, @Query("pageSize") String pageSize, @Query("lang") String lang);

    @GET("rest/device/statistics/miles")
    l_2<MilesBean> queryMileStatistics(@Query("zoneId") String zoneId, @Query("imei") String imei, @Query("startTime") String startTime, @Query("endTime") String endTime, @Query("lang") String lang);

    @GET("rest/device/statistics/acc")
    l_2<MilesBean> queryAccStatistics(@Query("imei") String imei, @Query("startTime") String startTime, @Query("endTime") String endTime, @Query("lang") String lang);

    @GET("rest/device/statistics/stay")
    l_2<MilesBean> queryStayStatistics(@Query("imei") String imei, @Query("startTime") String startTime, @Query("endTime") String endTime, @Query("fillAddress") String fillAddress, @Query("lang") String lang);

    @GET("rest/oil/detail/list")
    l_2<BaseBean<List<OilBean>>> queryOilDetailList(@Query("isTakeSub") String isTakeSub, @Query("imeis") String imeis, @Query("accountId") String accountId, @Query("startTime") String startTime, @Query("endTime") String endTime, @Query("currentPage") String currentPage, @Query("pageSize") String pageSize, @Query("lang") String lang);

    /*查询搜索结果*/
    @GET("rest/device/search/blend")
    l_2<List<SearchDeviceBean>> queryList(@Query("content") String content);

    //首页设备列表
    @GET("/rest/app/device/list/setting")
    l_2<BaseBean<ServerHomeListBean>> getServerHomeListBean(@QueryMap HashMap<String, Object> param);

    //首页设备列表1
    @GET
    @Headers("Content-Type: application/json; charset=utf-8")
    l_2<DevListCount> getDevList(@Url String url);

    //获取地址信息
    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("rest/location/detail/batch")
    l_2<BaseBean<List<DeviceAddressInfoBean>>> getLocationDetailBatch(@Body e0_2 deviceImeis);

    //获取里程信息
    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("rest/device/mileage/batch")
    l_2<BaseBean<List<DeviceMileageInfoBean>>> getDeviceMileageBatch(@Body e0_2 deviceImeis);


    /**
     * Same route as getServerHomeListBean, but POST with a body updates the setting that the GET
     * reads.
     */
    @POST("/rest/app/device/list/setting")
    l_2<BaseBean<ServerHomeListBean>> updateListSetting(@Body e0_2 body);

    @PUT("/rest/user/password/reset")
    l_2<BaseBean<String>> resetPassword(@QueryMap Map<String, String> param, @Query("lang") String lang);


    //渠道自定义注册
    @GET("/rest/combo/customized/register/permission")
    l_2<BaseBean<String>> getCheckKey(@QueryMap Map<String, String> param);

    /**
     * The caller passes the full address. Nothing from any route is added.
     */
    @GET
    @Headers("Content-Type: application/json; charset=utf-8")
    l_2<BaseBean<String>> getUpdate(@Url String url);

    @GET("/rest/app/version/new/appears")
    @Headers("Content-Type: application/json; charset=utf-8")
    l_2<BaseBean<AppVersionBean>> getAppVersion(@QueryMap Map<String, String> map);

    /**
     * Same route as getHomeList, but this one POSTs a body while getHomeList sends a query map.
     */
    @POST("/rest/app/device/page")
    @Headers("Content-Type: application/json; charset=utf-8")
    l_2<BaseBean<List<HashMap<String, String>>>> getHomeDevice(@Body e0_2 header);

    //首页设备列表
    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("rest/app/device/list/trip/batch")
    l_2<BaseBean<List<HashMap<String, String>>>> getDeviceList(@Body e0_2 deviceImeis);

    @POST("/rest/app/enterprise/home/statistics/alarm/setting/v1")
    l_2<BaseBean<String>> setHomeStatisticsAlarmSetting(@Body e0_2 body);

    @GET("rest/report/task/do/task")
    @Headers("Content-Type: application/json; charset=utf-8")
    l_2<EmailTaskBean> doReportTask(@Query("reportTaskId") String reportTaskId, @Query("lang") String lang);

    @GET("/rest/account/app/alarm/setting")
    l_2<AlarmSettingBean> getAlarmInfo(@QueryMap Map<String, String> map);

    /**
     * GET form of the route that getHomeDevice POSTs to.
     */
    @GET("/rest/app/device/page")
    @Headers("Content-Type: application/json; charset=utf-8")
    l_2<BaseBean<List<HashMap<String, String>>>> getHomeList(@QueryMap HashMap<String, String> map);

    //修改第二套告警信息设置
    @PUT("/rest/account/app/alarm/setting/second")
    l_2<MessageResult> alarmSecond(@Body e0_2 info, @QueryMap Map<String, String> map);

    @PUT("rest/device/alarm/setting")
    l_2<MessageResult> setDeviceAlarm(@Body e0_2 info);

    /**
     * The fixed mapType query is part of the route string, and lang is appended after it. Retrofit
     * allows a static query here but not a {placeholder} inside the query part.
     */
    @GET("rest/device/alarm/{deviceAlarmId}?mapType=1")
    l_2<AlarmDetailBean> getAlarmDetail(@Path("deviceAlarmId") String deviceAlarmId, @Query("lang") String lang);


    /* 保存告警类型配置 */
    @PUT("/rest/app/company/alarmtypes")
    l_2<MessageResult> verConfigAlarm(@Body e0_2 info, @QueryMap Map<String, String> map);

    @GET("/rest/app/google/streetview/check")
    l_2<BaseBean<String>> checkStreetView(@QueryMap Map<String, String> map);

    // 校验设备
    @POST("/rest/device/batch/check/{type}")
    l_2<BaseBean<ImeiCheckResultBean>> checkDeviceInfo(@Body e0_2 body, @Path("type") String type, @QueryMap Map<String, String> map);

    //增加设备列表
    @PUT("/rest/device/batch")
    l_2<BaseBean<String>> addDeviceBatch(@Query("v") String v, @Query("lang") String lang, @Body e0_2 deviceInfos);

    @GET("/rest/dealer/device/recharge/type/support")
    l_2<CardTypeBean> queryRechargeTypes(@QueryMap Map<String, String> map);

    @GET("/rest/dealer/recharge/card/statistics")
    @Headers("Content-Type: application/json; charset=utf-8")
    l_2<BaseBean<CardStatisticsBean>> cardStatistics(@QueryMap HashMap<String, String> map, @Query("lang") String lang);

    @GET("/rest/app/company/longAlarmTypes")
    @Headers("Content-Type: application/json; charset=utf-8")
    l_2<AlarmTypeBean> getTimeZoneAlarmTypes(@Query("lang") String lang, @QueryMap Map<String, String> map);

    @PUT("/rest/app/company/longAlarmTypes")
    l_2<MessageResult> setTimeZoneAlarmTypes(@Body e0_2 info, @QueryMap Map<String, String> map);

    @GET("/rest/account/setting/bluetooth/permission/get")
    @Headers("Content-Type: application/json; charset=utf-8")
    l_2<BaseBean<BlueToothPermission>> getBlueToothPermission(@QueryMap HashMap<String, String> map);

    @GET("/rest/dealer/recharge/card/static")
    l_2<BaseBean<CardStaticBean>> queryCardStatic(@QueryMap Map<String, String> map);

    @POST("/rest/account/device/no/statistic")
    l_2<BaseBean<List<TreeNumBean>>> queryDeviceNoStatistic(@Body e0_2 body);

    @GET("/rest/app/imei/list")
    @Headers("Content-Type: application/json; charset=utf-8")
    l_2<BaseBean<List<String>>> queryImeiList(@Query("lang") String lang, @QueryMap HashMap<String, String> map);

    //设备设置图标
    @PUT("/rest/app/device/icon")
    l_2<MessageResult> modifyDeviceIcons(@Query("imei") String imei, @Query("icon") int iconNum);

    @POST("/rest/event/webhook/inspect")
    l_2<BaseBean<String>> jointlySetupWebhook(@Body e0_2 params);

    @GET("/rest/dealer/recharge/card")
    l_2<CardInfoBean> queryRechargeCardDetail(@QueryMap Map<String, String> map);

    /**
     * DELETE with all data in the query map and no body.
     */
    @DELETE("/rest/account/cancellation")
    l_2<MessageResult> cancellationAccount(@QueryMap Map<String, String> param);

    @GET("/rest/app/push/detail")
    l_2<BaseBean<List<CommonAdBean>>> queryPushMsgList(@QueryMap Map<String, String> param);

    @GET("/rest/event/push/message/template")
    l_2<BaseBean<String>> queryMsgTemplate();

    @GET("/rest/instruction/task/list")
    l_2<BaseBean<List<TaskInfoBean>>> queryTaskList(@Query("lang") String lang, @QueryMap HashMap<String, Object> param);

    @GET("/rest/instruction/task/detail/list")
    l_2<BaseBean<List<TaskInfoBean>>> queryTaskDetailList(@Query("lang") String lang, @QueryMap HashMap<String, Object> param);

    @GET("/rest/instruction/task/history/list")
    l_2<BaseBean<List<TaskDeviceHistoryBean>>> queryTaskHistoryList(@Query("lang") String lang, @QueryMap HashMap<String, Object> param);

    @POST("/rest/instruction/task")
    l_2<BaseBean<String>> addTask(@Query("lang") String lang, @Body e0_2 params);

    @PUT("/rest/instruction/task")
    l_2<BaseBean<String>> setTask(@Query("lang") String lang, @Body e0_2 params);

    /**
     * POST with no body: Retrofit sends an empty body and all data travels in the query string.
     */
    @POST("/rest/instruction/task/cancel")
    l_2<BaseBean<String>> cancelTask(@Query("lang") String lang, @QueryMap HashMap<String, Object> param);

    @POST("/rest/instruction/task/resend")
    l_2<BaseBean<String>> resendTask(@Query("lang") String lang, @Body e0_2 params);

    @GET("/rest/instruction/task/info")
    l_2<BaseBean<TaskInfoBean>> queryTaskInfo(@Query("lang") String lang, @QueryMap HashMap<String, Object> param);

    /**
     * Same PUT route as updateDeviceBrief.
     */
    @PUT("/rest/device/brief")
    l_2<MessageResult> setDeviceBrief(@Query("lang") String lang, @Body e0_2 userTags);

    /**
     * Same PUT route as setDeviceBrief.
     */
    @PUT("/rest/device/brief")
    l_2<MessageResult> updateDeviceBrief(@Query("lang") String lang, @Body e0_2 body);

    @GET("/rest/device/brief/{imei}")
    l_2<DeviceBriefBean> getDeviceBrief(@Path("imei") String imei);

    /**
     * Same route as getRealtimeLocationRaw; only the return type differs.
     */
    @GET("/rest/device/realtime/location")
    l_2<DeviceDetailBean> getRealtimeLocation(@QueryMap Map<String, String> map);

    /**
     * Same route as getRealtimeLocation with a different return type.
     */
    @GET("/rest/device/realtime/location")
    l_2<g0_2> getRealtimeLocationRaw(@QueryMap Map<String, String> map);

    /**
     * Same route and static query as queryInstructionV2; only the decoded response type differs.
     * New calls should use the V2 method.
     */
    @Deprecated
    @GET("/rest/instruction/{imei}?platformType=2")
    l_2<InstructionsBean> queryInstruction(@Path("imei") String imei, @Query("lang") String lang);

    @GET("/rest/instruction/{imei}?platformType=2")
    l_2<InstructionsBeanV2> queryInstructionV2(@Path("imei") String imei, @Query("lang") String lang);

    @GET("/rest/instruction/permissions")
    l_2<BaseBean<Boolean>> queryInstructionPermissions(@QueryMap Map<String, String> map);

    @GET("/rest/device/type/redirect/instruction")
    l_2<BaseBean<DeviceModelOfInstructBean>> queryDeviceModelOfInstruction(@QueryMap HashMap<String, Object> param);

    /**
     * Same route as queryInstructionHistoryV2, decoded into the older shape.
     */
    @GET("/rest/instruction/history")
    l_2<HistoryInstructions> queryInstructionHistory(@QueryMap Map<String, String> map);

    /**
     * Same route as queryInstructionHistory, decoded into the V2 shape.
     */
    @GET("/rest/instruction/history")
    l_2<HistoryInstructionsV2> queryInstructionHistoryV2(@QueryMap Map<String, String> map);

    @POST("/rest/instruction/send/with/response")
    l_2<InstructionResultBean> sendInstructionWithResponse(@Query("lang") String lang, @Body e0_2 params);

    @GET("/rest/dealer/recharge/card/list")
    l_2<BaseBean<List<CardRechargeJournal>>> queryCardRechargeList(@QueryMap Map<String, String> param);

    @GET("/rest/dealer/recharge/card/detail")
    l_2<BaseBean<CardRechargeJournalDetail>> queryCardRechargeDetail(@QueryMap Map<String, String> param);

    @GET("/rest/report/task/all/report")
    l_2<BaseBean<List<CommonKeyValueBean>>> getReportAllReport(@QueryMap HashMap<String, Object> map);

    @POST("rest/report/task/add")
    @Headers("Content-Type: application/json; charset=utf-8")
    l_2<EmailTaskBean> addReportTasktest(@Body e0_2 params);

    @GET("/rest/report/task/list")
    @Headers("Content-Type: application/json; charset=utf-8")
    l_2<BaseBean<List<ReportFormRecordBean>>> getReportTaskList(@QueryMap HashMap<String, String> map);

    @GET("/rest/app/renewal/tips")
    @Headers("Content-Type: application/json; charset=utf-8")
    l_2<BaseBean<RenewalInfoBean>> getRenewalTips(@Query("lang") String lang, @QueryMap HashMap<String, String> map);

    /**
     * The imei goes in the path and the export options go in the query map.
     */
    @GET("/rest/app/track/export/{imei}")
    l_2<BaseBean<String>> track(@Path("imei") String imei, @QueryMap Map<String, String> params);

    /**
     * Same DELETE route as deleteFence but also sends the imei query parameter.
     */
    @DELETE("/rest/device/fence/{fenceId}")
    l_2<MessageResult> deleteDeviceFence(@Path("fenceId") String fenceId, @Query("imei") String param);

    @GET
    @Streaming
    l_2<g0_2> downloadFileWithDynamicUrlAsync(@Url String fileUrl);

    @GET
    @Headers("Content-Type: application/json; charset=utf-8")
    l_2<g0_2> getTranText(@Url String url);

    /**
     * Relative route, resolved under the base URL path rather than the host root.
     */
    @POST("lang/sync/v2")
    l_2<g0_2> uploadTran(@Body e0_2 body);

    @GET("/rest/event/types")
    l_2<BaseBean<List<AssociationTypeBean>>> queryEventType(@QueryMap HashMap<String, Object> param);

    @GET("/rest/event/list")
    l_2<BaseBean<List<AssociationAddBean>>> queryEventList(@QueryMap HashMap<String, Object> param);

    @GET("/rest/event/{id}")
    l_2<BaseBean<AssociationAddBean>> queryEvent(@Path("id") String id);

    /**
     * The id goes in the path and the map in the query. No body is sent.
     */
    @POST("/rest/event/state/{id}")
    l_2<BaseBean<String>> stateEvent(@Path("id") String id, @QueryMap HashMap<String, Object> param);

    @POST("/rest/event/create")
    l_2<BaseBean<String>> addEvent(@Body e0_2 params);

    @DELETE("/rest/event/{id}")
    l_2<BaseBean<String>> deleteEvent(@Path("id") String id);

    @GET("/rest/event/scope/list")
    l_2<BaseBean<List<AssociationFenceRouteBean>>> queryEventScope(@QueryMap HashMap<String, Object> param);

    @GET("/rest/device/track/last/time")
    l_2<BaseBean<ReplayLastTimeBean>> queryLastTime(@QueryMap Map<String, String> param);

    @Headers("Content-Type: application/json; charset=utf-8")
    @GET("/rest/device/track/{imei}/travel/v3")
    l_2<BaseBean<TravelInfo>> getTravel(@Path("imei") String imei, @QueryMap HashMap<String, String> map);

    /*获取设备基本信息*/
    @Headers("Content-Type: application/json; charset=utf-8")
    @GET
    l_2<BaseBean<DeviceBaseInfo>> getBaseInfo(@Url String url);

    @Headers("Content-Type: application/json; charset=utf-8")
    @GET("/rest/account/plan/info")
    l_2<BaseBean<PayAccountInfo>> queryPayAccountInfo(@QueryMap HashMap<String, String> map);

    @GET("/rest/app/check/register/latest/system/version")
    @Headers("Content-Type: application/json; charset=utf-8")
    l_2<RegisterVersion> getRegisterVersion(@QueryMap HashMap<String, String> map);

    // IOS注册账号
    @POST("/rest/ios/register")
    @Headers("Content-Type: application/json; charset=utf-8")
    l_2<BaseBean<String>> iosRegister(@Body e0_2 packageInfo);

    /**
     * The caller passes the full address of the skin resource.
     */
    @GET
    @Headers("Content-Type: application/json; charset=utf-8")
    l_2<g0_2> getH5Skin(@Url String url);

    @GET("/rest/account/app/alarm/sound/setting")
    l_2<AlarmSoundBean> getAlarmSoundSetting(@QueryMap Map<String, String> param);

    @PUT("/rest/account/app/alarm/sound/setting")
    l_2<MessageResult> setAlarmSoundSetting(@Body e0_2 body, @QueryMap Map<String, String> param);

    /*分享定位*/
    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("/rest/device/locationshare")
    l_2<g0_2> getShareLocationInfo(@Body e0_2 body);

    /**
     * The fixed platform query is part of the route string.
     */
    @PUT("/rest/icon/deploy/app?platform=1")
    l_2<BaseBean<String>> uploadChangeIcon(@Body e0_2 body);

    @POST("/rest/location/cache")
    l_2<BaseBean<String>> uploadLocationCache(@Body e0_2 body);

    @POST("/rest/app/device/token/update/v1")
    l_2<BaseBean<String>> updateDeviceToken(@Body e0_2 body);

    @POST("/rest/app/cost/save/batch/v1")
    l_2<BaseBean<String>> saveCostBatch(@Query("lang") String lang, @Body e0_2 body);

    @POST("/rest/app/feedback")
    l_2<FeedbackBean> submitFeedback(@Body e0_2 body);

}
