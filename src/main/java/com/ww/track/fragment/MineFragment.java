/*
 * Builds the account ("mine") screen, which shows the user's name and two menu lists, and also
 * handles logout, row navigation and the assistant button. initView reads cached login flags and
 * ids, then calls refreshMenu. refreshMenu rebuilds group1Items and group2Items from config,
 * feature and cache flags, attaches fresh adapters, wires row clicks by item id, and fetches the
 * user's name. Each row is drawn by one of two delegates chosen by MineItem type: 1 for plain text
 * rows and 2 for rows with a switch. The account-security row is added through a join point that
 * is built in a static block and passed to a demo-account check.
 */
package com.ww.track.fragment;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import account.DemoAccountHelper;

import com.ww.track.utils.CommonUtils;

import aspect.DemoAccountAspect;

import okhttp3.ResponseBody;

import bot.AiBotHelper;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.ww.track.bean.BaseBean;
import com.ww.track.bean.MineItem;
import com.ww.track.bean.UserInfo;
import com.ww.payangps.R;
import com.ww.track.activity.AboutActivity;
import com.ww.track.activity.AccountSecurityActivity;
import com.ww.track.activity.AlarmSettingActivity;
import com.ww.track.activity.BindingDeviceActivity;
import com.ww.track.activity.FeedbackActivity;
import com.ww.track.activity.InformationSettingActivity;
import com.ww.track.activity.CompanyPermissionActivity;
import com.ww.track.activity.ModifyPasswordActivity;
import com.ww.track.activity.SelectLanguageActivity;
import com.ww.track.activity.SwitchMapActivity;
import com.ww.track.base.BaseFragment;
import com.ww.track.utils.PermissionUtils;
import com.ww.track.widget.NiceImageView;
import com.ww.track.widget.SwitchButton;
import com.ww.tracknew.utils.LoginUtils;
import com.ww.tracknew.wkactivity.AssociationEventListActivity;
import com.ww.tracknew.wkactivity.BlueToothListActivity;
import com.ww.tracknew.wkactivity.CommandTaskListActivity;
import com.ww.tracknew.wkactivity.RenewalAddDeviceActivity;
import com.ww.tracknew.wkactivity.ReportFormsActivity;
import com.ww.tracknew.wkactivity.ServiceProviderActivity;
import com.ww.tracknew.wkactivity.TestNetActivity;
import com.ww.tracknew.wkactivity.UnitSelectActivity;

import config.CustomConfig;

import device.DeviceHelper;

import dialog.ConfirmDialog;

import feature.FeatureHelper;

import com.ww.track.domestic_foreign.manager.DomesticForeignManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.ww.track.adapter.DelegateListAdapter;
import com.ww.track.adapter.ItemDelegate;
import com.ww.track.adapter.ItemViewHolder;

import com.ww.track.net.utils.ProgDiagObserver;
import com.ww.track.net.utils.RetrofitUtil;
import com.ww.track.net.utils.RxHelper;
import com.ww.track.net.utils.JourFileUploadUtils;
import com.ww.track.net.utils.BaseObserver;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import com.wanway.utils.common.LogUtils;
import com.wanway.utils.common.Acache;
import com.wanway.utils.common.ToastUtils;

public class MineFragment extends BaseFragment {

    @BindView(R.id.mine_user_acc_tv)
    public TextView userName;
    @BindView(R.id.mine_user_head_iv)
    public NiceImageView userHead;
    @BindView(R.id.list_group1)
    public ListView groupList1;
    @BindView(R.id.list_group2)
    public ListView groupList2;

    /**
     * Filled from DeviceHelper in initView and not read anywhere else in this class.
     */
    public String deviceUuid;

    /**
     * Both lists are shared with the adapters and the click handlers, which look up rows by list
     * position, so the order rows are added in is the order they show and are matched on click.
     */
    public List<MineItem> group1Items = new ArrayList<>();
    public List<MineItem> group2Items = new ArrayList<>();

    public String realUserId;

    /**
     * Registers both delegates, so each row is drawn by whichever delegate claims its type. A type
     * other than 1 or 2 is claimed by neither.
     */
    public class MineItemAdapter extends DelegateListAdapter<MineItem> {

        public MineItemAdapter(Context context, List<MineItem> datas) {
            super(context, datas);
            this.addDelegate(new TextItemDelegate());
            this.addDelegate(new SwitchItemDelegate());
        }
    }

    public class TextItemDelegate implements ItemDelegate<MineItem> {

        @Override
        public int getItemLayoutId() {
            return R.layout.layout_mine_item;
        }

        @Override
        public boolean isForItem(MineItem item, int position) {
            return item.getType() == 1;
        }

        /**
         * The WeChat and Facebook rows ignore the item's own title and icon. Their text switches
         * between bound and unbound strings based on the flags set by loadBandFlags.
         */
        @Override
        public void bind(ItemViewHolder holder, MineItem item, int position) {
            holder.setImageResource(R.id.left_icon, item.getIconId());
            if ("wx_bind".equals(item.getId())) {
                if (isWxBound) {
                    holder.setText(R.id.title, getResString(R.string.rs10048));
                } else {
                    holder.setText(R.id.title, getResString(R.string.wx_bind));
                }
                holder.setImageResource(R.id.left_icon, R.drawable.ic_mine_wx_bind);
            } else if ("facebook_bind".equals(item.getId())) {
                if (isFacebookBound) {
                    holder.setText(R.id.title, getResString(R.string.rs10049));
                } else {
                    holder.setText(R.id.title, getResString(R.string.rs10047));
                }
                holder.setImageResource(R.id.left_icon, R.drawable.ic_mine_facebook);
            }else {
                holder.setText(R.id.title, item.getTitle());
            }
        }
    }

    public class SwitchItemDelegate implements ItemDelegate<MineItem> {

        @Override
        public int getItemLayoutId() {
            return R.layout.layout_mine_item2;
        }

        @Override
        public boolean isForItem(MineItem item, int position) {
            return item.getType() == 2;
        }

        /**
         * The subtitle is hidden when empty, so a row built with "" for sub shows only its title.
         */
        @Override
        public void bind(ItemViewHolder holder, MineItem item, int position) {
            holder.setImageResource(R.id.left_icon, item.getIconId());
            holder.setText(R.id.title, item.getTitle());
            holder.setText(R.id.sub, item.getSub());

            boolean isShow = !TextUtils.isEmpty(item.getSub());
            holder.setVisible(R.id.sub, isShow);
            holder.setVisible(R.id.bottom_line, true);

            String id = item.getId();
            // A stored value of -1 means on. For example, a stored 0 shows the switch off; a tap
            // reports isOn=false, so the switch is set on and -1 is saved. A missing key is read
            // through getInt and shows on only if that returns -1.
            if ("map_refresh".equals(id)) {
                int i = Acache.get().getInt("map_refresh");
                SwitchButton switchButton = (SwitchButton) holder.getView(R.id.switchBtn);
                switchButton.setChecked(i == -1);

                switchButton.setBtnOnClickListener(new SwitchButton.OnBtnClickListener() {

                    @Override
                    public void onBtnClick(SwitchButton switchButton, boolean isOn) {
                        switchButton.setChecked(!isOn);
                        Acache.get().setCache("map_refresh", !isOn ? -1 : 0);
                    }
                });
            } else if ("gps_bot".equals(id)) {
                int i = Acache.get().getInt("gps_bot");
                SwitchButton switchButton = (SwitchButton) holder.getView(R.id.switchBtn);
                switchButton.setChecked(i == -1);

                switchButton.setBtnOnClickListener(new SwitchButton.OnBtnClickListener() {

                    @Override
                    public void onBtnClick(SwitchButton switchButton, boolean isOn) {
                        // After saving the new state, setupAiButton is run again so the floating
                        // or inline assistant button matches the change at once.
                        switchButton.setChecked(!isOn);
                        Acache.get().setCache("gps_bot", !isOn ? -1 : 0);
                        setupAiButton();
                    }
                });
            }
        }
    }

    /**
     * Read by TextItemDelegate during bind, so they must be set before refreshMenu creates the
     * adapters.
     */
    public boolean isWxBound = false;
    public boolean isFacebookBound = false;
    public boolean isDeviceLogin = false;

    /**
     * The name shown is the risk user name, or the cached "accountName" if that name is empty. A
     * failed call or a non-zero code only logs or does nothing, so the label keeps its previous
     * text.
     */
    public void loadUserInfo() {
        RetrofitUtil.getNetSrvice().getPerson()
                .compose(RxHelper.observableIO2Main(MineFragment.this))
                .subscribe(new ProgDiagObserver<BaseBean<UserInfo>>(getContext(), false) {
                    @Override
                    public void onFailure(String error) {
                        LogUtils.e("getPerson ==>" + error);
                    }

                    @Override
                    public void onSuccess(BaseBean<UserInfo> result) {
                        UserInfo info = result.getData();
                        if (result.getCode() == 0 && info != null) {
                            String name = info.getRiskUserName();
                            String account = Acache.get().getString("accountName");
                            userName.setText(TextUtils.isEmpty(name) ? account : name);
                        }
                    }
                });
    }

    /**
     * Only a cached value of exactly 1 counts as bound. Other values leave the field unchanged, so
     * a flag that is already true is not reset here.
     */
    public final void loadBandFlags() {
        int isWxBind = Acache.get().getInt("is_band_wx");
        int isFacebookBind = Acache.get().getInt("is_band_facebook");

        if (isWxBind == 1) {
            isWxBound = true;
        }

        if (isFacebookBind == 1) {
            isFacebookBound = true;
        }
    }

    /**
     * Domestic builds send the "deviceToken" value and others send "deviceToken_fcm", giving a URL
     * like /rest/auth/logout?token=<token>&appType=12 before the no-cache change. The success and
     * failure callbacks both call backToLogin, so the user leaves the session whatever the server
     * replies.
     */
    public final void requestLogout() {
        String deviceToken = Acache.get().getString("deviceToken");
        String deviceTokenFcm = Acache.get().getString("deviceToken_fcm");
        String url = "/rest/auth/logout?token=" + (DomesticForeignManager.getInstance().isDomestic() ? deviceToken : deviceTokenFcm) + "&appType=12";
        url = CommonUtils.getNoCacheURL(url);
        RetrofitUtil.getNetSrvice().logout(url)
                .compose(RxHelper.observableIO2Main(getContext()))
                .subscribe(new BaseObserver<ResponseBody>() {
                    @Override
                    public void onFailure(String error) {
                        backToLogin();
                        LogUtils.e(error);
                    }

                    @Override
                    public void onSuccess(ResponseBody result) {
                        backToLogin();
                    }
                });
    }

    @OnClick(R.id.quit_btn)
    public void quitLogin() {
        // Logout is requested only from onConfirm, so closing the dialog any other way keeps the
        // session.
        ConfirmDialog quitConfirmDialog = new ConfirmDialog(getContext()).build();
        quitConfirmDialog.setTitle(getResString(R.string.tips))
                .setMessage(getResString(R.string.sure) + " " + getResString(R.string.rs10046) + "?")
                .setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        requestLogout();
                    }
                })
                .show();
    }

    /**
     * A long press on the user name label opens the network test screen; the binding class
     * consumes that long press.
     */
    @OnLongClick(R.id.mine_user_acc_tv)
    public void openTestNet() {
        openActivity(TestNetActivity.class, false);
    }

    public final void backToLogin() {
        LoginUtils.backToLogin(getActivity());
    }

    public final void setDefaultHead() {
        userHead.setImageResource(R.drawable.ic_mine_head);
    }

    /**
     * Both lists are cleared first so repeated refreshes do not stack duplicate rows. Items are
     * then added in display order, and most of them depend on a config, cache or feature flag.
     */
    public final void buildMenuItems() {
        group1Items.clear();
        group2Items.clear();

        // Comparing with Boolean.TRUE means a null config value counts as not hidden. For example,
        // band_account_type 5 adds the permission row, while 8 or 3 adds nothing.
        if (CustomConfig.Companion.getInstance().getHidePermission() != Boolean.TRUE) {
            try {
                int type = Acache.get().getInt("band_account_type");
                if (type != 8) {
                    if (type == 6 || type == 5 || type == 2) {
                        group1Items.add(new MineItem("business_permission",
                                R.drawable.svg_ic_permission, getResString(R.string.rs100451), "", 1));
                    }
                }
            } catch (Exception e) {
                // A failure while reading the account type only skips the permission row; the rest
                // of the menu is still built.
                e.printStackTrace();
            }
        }


        //报表
        group1Items.add(
                new MineItem("report", R.drawable.svg_ic_report,
                        getResString(R.string.rs10906), "", 1));

        // 账号安全
        checkDemoAccount();

        //语言配置项
        if (CustomConfig.Companion.getInstance().getHideLanguage() != Boolean.TRUE) {
            group1Items.add(new MineItem("language_choice",
                    R.drawable.svg_ic_mine_language_choice, getResString(R.string.language_choice), "", 1));
        }

        // The map switch row needs the config flag not to hide it and the domestic mode to be
        // active.
        if (CustomConfig.Companion.getInstance().getHideMapSwitch() != Boolean.TRUE && DomesticForeignManager.getInstance().isDomestic()) {
            group1Items.add(new MineItem("map_switch",
                    R.drawable.ic_mine_map_switch, getResString(R.string.rs10129), "", 1));
        }

        group1Items.add(
                new MineItem("map_refresh", R.drawable.svg_ic_mine_map_refresh,
                        getResString(R.string.rs10045), getResString(R.string.rs10051),
                        2));


        if (AiBotHelper.isEnabled()) {
            // 机器人奥顾问
            group1Items.add(
                    new MineItem("gps_bot", R.drawable.svg_ic_mine_ao_bot, getResString(R.string.rs10707),
                            "", 2));
        }

        group1Items.add(
                new MineItem("information_setting", R.drawable.svg_ic_mine_information_setting,
                        getResString(R.string.rs10267), "", 1));

        // The Bluetooth row appears only when the cached permission string equals "1"; any other
        // value, or null, leaves it out.
        if (TextUtils.equals(Acache.get().getString("BLUETOOTH_PERMISSION"), "1")) {
            //蓝牙
            group2Items.add(
                    new MineItem("bluetooth", R.drawable.svg_ic_mine_blue_tooth,
                            getResString(R.string.string_ww_23031),
                            "", 1));
        }

        if (Acache.get().getBoolean("NET_INSTRUCT_PERMISSION")) {
            //指令
            group2Items.add(
                    new MineItem("command_task", R.drawable.svg_ic_mine_command_task,
                            getResString(R.string.rs10366), "", 1));
        }

        if (!FeatureHelper.isEventHidden()) {
            //事件
            group2Items.add(
                    new MineItem("Associated_event", R.drawable.svg_ic_mine_event,
                            getResString(R.string.rs10447), "", 1));
        }

        //单位
        group2Items.add(new MineItem("unitsOfDistance",
                R.drawable.svg_ic_mine_unit, getResString(R.string.rs10445), "", 1));

        //告警推送配置项
        group2Items.add(new MineItem("alarm_push_setting",
                R.drawable.svg_ic_mine_alarm_push_setting, getResString(R.string.alarm_push_setting), "", 1));

        // Device logins get no supplier row and, in refreshMenu, keep whatever avatar the layout
        // already shows.
        if (!isDeviceLogin) {
            //供应商
            group2Items.add(
                    new MineItem("manager", R.drawable.svg_ic_supplier, getResString(R.string.rs10900), "", 1));
        }

        //意见反馈
        group2Items.add(new MineItem("feedback",
                R.drawable.svg_ic_mine_feedback, getResString(R.string.feedback), "", 1));
        //日志
        group2Items.add(new MineItem("journal",
                R.drawable.svg_ic_journal, getResString(R.string.rs10263), "", 1));
        group2Items.add(new MineItem("about", R.drawable.svg_ic_mine_about, getResString(R.string.about), "",
                1));
    }

    /**
     * New adapters are created over the same two lists each time, and the listeners read those
     * lists by position. Rows whose ids have no case below, such as the two switch rows, do
     * nothing on a row tap.
     */
    public void refreshMenu() {
        buildMenuItems();

        MineItemAdapter mineItemAdapter1 = new MineItemAdapter(getContext(), group1Items);
        MineItemAdapter mineItemAdapter2 = new MineItemAdapter(getContext(), group2Items);

        groupList1.setAdapter(mineItemAdapter1);
        groupList2.setAdapter(mineItemAdapter2);

        groupList1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String itemId = group1Items.get(position).getId();
                switch (itemId) {
                    case "information_setting":
                        openActivity(InformationSettingActivity.class, false);
                        break;
                    case "modify_pwd"://修改密码
                        openActivity(ModifyPasswordActivity.class, false);
                        break;
                    case "language_choice"://语言选择
                        // Language selection is the only row opened with true as the second
                        // openActivity argument.
                        openActivity(SelectLanguageActivity.class, true);
                        break;
                    case "business_permission":
                        openActivity(CompanyPermissionActivity.class, false);
                        break;
                    case "report":
                        openActivity(ReportFormsActivity.class, false);
                        break;
                    case "map_switch":
                        openActivity(SwitchMapActivity.class, false);
                        break;
                    case "account_security":
                        openActivity(AccountSecurityActivity.class, false);
                        break;
                    default:
                        break;
                }
            }
        });

        groupList2.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String itemId = group2Items.get(position).getId();
                switch (itemId) {
                    case "alarm_push_setting":
                        openActivity(AlarmSettingActivity.class, false);
                        break;
                    case "bind_device":
                        openActivity(BindingDeviceActivity.class, false);
                        break;
                    case "user_renewal":
                        openActivity(RenewalAddDeviceActivity.class, false);
                        break;
                    case "bluetooth":
                        // The Bluetooth list opens only on API level 23 (Marshmallow) or later;
                        // older devices get a toast instead.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            openActivity(BlueToothListActivity.class, false);
                        } else {
                            ToastUtils.show(getContext(), getResString(R.string.string_ww_23047));
                        }
                        break;
                    case "unitsOfDistance":
                        openActivity(UnitSelectActivity.class, false);
                        break;
                    case "Associated_event":
                        openActivity(AssociationEventListActivity.class, false);
                        break;
                    case "command_task":
                        openActivity(CommandTaskListActivity.class, false);
                        break;
                    case "manager":
                        openActivity(ServiceProviderActivity.class, false);
                        break;
                    case "journal":
                        // The callback returns null to satisfy the Kotlin Function1 return type. A
                        // grant starts the log upload through JourFileUploadUtils, and a denial
                        // shows a storage-denied toast.
                        PermissionUtils.request(getContext(), new Function1<Boolean, Unit>() {
                            @Override
                            public Unit invoke(Boolean permissionGranted) {
                                if (permissionGranted) {
                                    showPermissionGranted();
                                } else {
                                    showPermissionDenied();
                                }
                                return null;
                            }
                        });
                        break;
                    case "about":
                        openActivity(AboutActivity.class, false);
                        break;
                    case "feedback":
                        openActivity(FeedbackActivity.class, false);
                        break;
                    default:
                        break;
                }
            }
        });

        loadUserInfo();
        if (!isDeviceLogin) {
            setDefaultHead();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Starts true so setUserVisibleHint skips refreshing before initView has bound the views;
     * initView sets it false.
     */
    public boolean firstLoad = true;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initView() {
        // Band flags are loaded only for account logins, since device logins never show the bind
        // rows' bound state.
        isDeviceLogin = Acache.get().getBoolean("is_device_login");
        if (!isDeviceLogin) {
            loadBandFlags();
        }
        realUserId = Acache.get().getString("realUserId");
        deviceUuid = DeviceHelper.getUuid();
        firstLoad = false;

        refreshMenu();
        setupAiButton();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The menu is rebuilt each time the fragment becomes visible, so changes to the stored
        // flags show up. Before initView has run there is no view to fill yet.
        if (isVisibleToUser && !firstLoad) {
            refreshMenu();
        }
    }

    /**
     * Does nothing when the assistant is disabled. Float mode hides the inline button and shows
     * the floating one, and the other mode does the reverse, so only one of them is visible. The
     * click listener is set again on every call.
     */
    public final void setupAiButton() {
        if (!AiBotHelper.isEnabled()) {
            return;
        }

        View aiBtn = findView(R.id.ai_btn);

        if (AiBotHelper.isFloatMode()) {
            aiBtn.setVisibility(View.GONE);
            AiBotHelper.showFloat(getActivity());
        } else {
            aiBtn.setVisibility(View.VISIBLE);
            AiBotHelper.hideFloat();
        }

        aiBtn.setOnClickListener(v -> onAiButtonClick(v));
    }

    private void onAiButtonClick(View v) {
        AiBotHelper.open(getActivity());
    }

    public void showPermissionGranted() {
        new JourFileUploadUtils(getContext()).getVoucher();
    }

    public void showPermissionDenied() {
        ToastUtils.show(getContext(), getResString(R.string.mine_storage_denied));
    }

    /**
     * Created once when the class loads and reused by every checkDemoAccount call to make a new
     * join point that describes checkDemoAccount.
     */
    public static final JoinPoint.StaticPart demoAccountJoinPoint;
    static {
        Factory factory = new Factory("MineFragment.java",
                                  MineFragment.class);
        demoAccountJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "checkDemoAccount", "com.ww.track.fragment.MineFragment", "", "", "", "void"), 448);
    }

    /**
     * Adds the account-security row unless band_account_type is 8. Errors reading the cache are
     * printed and swallowed, so the menu build goes on without the row.
     */
    public static final void addAccountSecurityItem(MineFragment fragment, JoinPoint joinPoint) {
        try {
            int type = Acache.get().getInt("band_account_type");
            // 演示账号不显示该入口
            if (type != 8) {
                fragment.group1Items.add(
                        new MineItem("account_security", R.drawable.svg_ic_mine_account_security,
                                fragment.getResString(R.string.rs10274), "", 1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The row is added only when DemoAccountHelper reports a non-demo account; the type check in
     * addAccountSecurityItem then applies on top of that.
     */
    public static final void addAccountSecurityItemIfAllowed(MineFragment fragment, JoinPoint joinPoint,
            DemoAccountAspect aspectObject, ProceedingJoinPoint target) {
        // 隐藏
        if (!DemoAccountHelper.isDemoAccount()) {
            addAccountSecurityItem(fragment, target);
        }
    }


    /**
     * Runs while buildMenuItems is filling group1Items, so the security row lands right after
     * "report". It builds a join point with this fragment as both this and target, and hands it to
     * the demo-account check.
     */
    public final void checkDemoAccount() {
        JoinPoint joinPoint  = Factory.makeJP(demoAccountJoinPoint, this, this);
        addAccountSecurityItemIfAllowed(this, joinPoint, DemoAccountAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
