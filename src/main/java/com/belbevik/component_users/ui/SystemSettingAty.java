/*
 * Settings screen for cache size, font size, push notifications, app version, policy pages and two
 * kinds of sign-out. init() reads the saved point size from mmkv and maps it to a label, fills the
 * cache and version texts, and sets the push switch from two push services. It also subscribes to
 * the version-check result. The click handlers below each open a dialog or a routed page. Tapping
 * the version row shows a progress dialog that the versionLiveData observer later closes. A font
 * change is saved to mmkv, posted to FontSizeViewModel, and can restart the screen through
 * reload().
 */
package com.belbevik.component_users.ui;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.belbevik.component_users.JPushProvider;
import com.belbevik.component_users.R;
import com.belbevik.component_users.R2;
import com.belbevik.component_users.UsersViewModel;
import com.belbevik.core.base.BaseApp;
import com.belbevik.core.base.BaseAty;
import com.belbevik.core.bean.UpdateBean;
import com.belbevik.core.common.CommonBaseViewModel;
import com.belbevik.core.net.ApiConstance;
import com.belbevik.core.util.CleanDataUtils;
import com.belbevik.core.util.LoginProvider;
import com.belbevik.core.util.MobPushUtil;
import com.belbevik.core.view.CommonDialog;
import com.belbevik.core.view.ProgressDialog;
import com.belbevik.core.view.TitleBar;
import com.belbevik.core.view.UpdateDialog;
import com.belbevik.core.vm.AppUserViewModel;
import com.belbevik.core.vm.FontSizeViewModel;

/**
 * 系统设置
 */
public class SystemSettingAty extends BaseAty {

    @BindView(R2.id.titleBar)
    TitleBar titleBar;
    @BindView(R2.id.txt_cache)
    TextView txtCache;
    @BindView(R2.id.push_switch)
    Switch pushSwitch;
    @BindView(R2.id.txt_version)
    TextView txtVersion;
    private CommonBaseViewModel commonBaseViewModel;

    private AppUserViewModel appUserViewModel;

    private FontSizeViewModel fontSizeViewModel;

    private UsersViewModel usersViewModel;

    //当前选择的主题类型
    private int currentTheme = -1;
    //当前选择的字号
    int fontModel = 16;

    /**
     * Created in txtVersion() just before checkVersion(); the versionLiveData observer closes this
     * same instance when the result arrives.
     */
    private ProgressDialog progressDialog;

    @BindView(R2.id.txt_font_size)
    TextView txtFontSize;

    /**
     * Label picked in init() from the saved point size.
     */
    String txtFont;

    @Override
    protected int getContentViewId() {
        return R.layout.aty_system_setting;
    }

    @Override
    protected void init() {
        super.init();
        initStatusBar();
        fontSizeViewModel = getAppScopeVM(FontSizeViewModel.class);
        // Point size saved by the font picker, 16 when nothing is stored. 15 maps to 小号, 19 to 大号
        // and 21 to 特大号. Any other value maps to 标准, including 16 or an unexpected 18.
        fontModel = mmkv.decodeInt("fontModel", 16);
        if (fontModel == 15) {
            txtFont = "小号";
        } else if (fontModel == 19) {
            txtFont = "大号";
        } else if (fontModel == 21) {
            txtFont = "特大号";
        } else {
            txtFont = "标准";
        }
        txtFontSize.setText(txtFont);
        titleBar.setMiddleTitle("系统设置");
        appUserViewModel = getAppScopeVM(AppUserViewModel.class);
        usersViewModel = getAtyScopeVM(UsersViewModel.class);
        commonBaseViewModel = getAtyScopeVM(CommonBaseViewModel.class);
        // Size is read from the application context here and read again after clearing in
        // txtCache(), so the label tracks what remains.
        txtCache.setText(CleanDataUtils.getTotalCacheSize(getApplicationContext()));
        txtVersion.setText(AppUtils.getAppVersionName());
        // Push service fetched through the router path "/main/jpush" and cast to JPushProvider;
        // the switch listener below captures this same instance.
        JPushProvider jPushProvider = (JPushProvider) ARouter.getInstance().build("/main/jpush").navigation();
        // The switch starts on only when neither JPush nor MobPush reports being stopped. It is
        // set before the listener is attached, so this first setChecked neither restarts nor stops
        // either service.
        pushSwitch.setChecked(!jPushProvider.isPushStopped() && !MobPushUtil.isPushStopped());
        pushSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                Log.i("TAG", "onCheckedChanged: " + isChecked);
                // Both services always change together: checking restarts MobPush and JPush, and
                // unchecking stops both.
                if (isChecked) {
                    MobPushUtil.restartMobPush();
                    jPushProvider.restartJPush();
                } else {
                    MobPushUtil.stopMobPush();
                    jPushProvider.stopJPush();
                }
            }
        });

        // Result of checkVersion(). The progress dialog closes in every case. A non-null
        // UpdateBean then opens the update dialog, while null means no newer version and shows a
        // toast.
        commonBaseViewModel.versionLiveData.observe(this, new Observer<UpdateBean>() {
            @Override
            public void onChanged(UpdateBean data) {
                progressDialog.close();
                if (data != null) {
                    new UpdateDialog(data).show(getSupportFragmentManager(), "update");
                } else {
                    ToastUtils.showShort("当前已是最新版本");
                }
            }
        });
    }

    @OnClick(R2.id.txt_cache)
    void txtCache() {
        // Cache is cleared only on the positive button. That button also refreshes the size label
        // and closes the dialog; the other callbacks do nothing.
        CommonDialog dialog = new CommonDialog(this);
        dialog.setTitle("确定要清除吗?");
        dialog.show();
        dialog.setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                CleanDataUtils.clearAllCache(getApplicationContext());
                txtCache.setText(CleanDataUtils.getTotalCacheSize(getApplicationContext()));
                dialog.dismiss();
            }

            @Override
            public void onNegativeClick() {

            }

            @Override
            public void onDialogDismiss() {

            }
        });
    }

    @OnClick(R2.id.txt_font_size)
    void txtFontSize() {
        // Bottom sheet of size radio buttons; picking one applies it at once and closes the sheet.
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(R.layout.layout_text_size);

        RadioGroup group = dialog.findViewById(R.id.group_size);
        // Each button sets both values: radio_small gives Text_Small and 15, radio_normal gives
        // Text_Normal and 16, radio_big gives Text_Big and 19, radio_large gives Text_Large and
        // 21. An id matching none of these keeps the previous values.
        group.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            if (checkedId == R.id.radio_small) {
                currentTheme = R.style.Text_Small;
                fontModel = 15;
            } else if (checkedId == R.id.radio_normal) {
                currentTheme = R.style.Text_Normal;
                fontModel = 16;
            } else if (checkedId == R.id.radio_big) {
                currentTheme = R.style.Text_Big;
                fontModel = 19;
            } else if (checkedId == R.id.radio_large) {
                currentTheme = R.style.Text_Large;
                fontModel = 21;
            }
            // Posted on the app-scope model so screens observing it can react. The value saved
            // under "fontTheme" is the style resource id; the point size goes under "fontModel",
            // which init() reads for the label.
            fontSizeViewModel.sizeLiveData.postValue(currentTheme);
            // The label comes from the checked button's own text, not from the point-size mapping
            // used in init().
            RadioButton radioButton = radioGroup.findViewById(checkedId);
            txtFontSize.setText(radioButton.getText());
            mmkv.encode("fontTheme", currentTheme);
            mmkv.encode("fontModel", fontModel);
            // After saving, a dialog says a restart is needed; confirming calls reload(), and
            // cancelling still leaves both values saved in mmkv.
            new CommonDialog(this).setTitle("修改字号大小需要重启才能生效").setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                @Override
                public void onPositiveClick() {
                    reload();
                }

                @Override
                public void onNegativeClick() {

                }

                @Override
                public void onDialogDismiss() {

                }
            }).show();
            // The sheet closes right away while the restart dialog stays on screen.
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Restarts this activity with its own launching intent by finishing it and starting it again.
     * overridePendingTransition(0, 0) around finish and FLAG_ACTIVITY_NO_ANIMATION hide the swap.
     * The new instance's init() then reads the updated fontModel.
     */
    protected void reload() {
        Intent intent = getIntent();
        overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();
        overridePendingTransition(0, 0);
        startActivity(intent);
    }

    /**
     * Opens the system settings page for this app's notifications. It first tries the
     * APPLICATION_SETTINGS action with package and uid extras under several key names. If starting
     * that intent throws, it falls back to the app details page, addressed by a package: URI built
     * from the package name.
     */
    void txtPush() {
        try {
            // 跳转到应用设置页，引导用户打开通知权限
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
            intent.putExtra("android.provider.extra.CHANNEL_ID", getApplicationInfo().uid);
            intent.putExtra("app_package", getPackageName());
            intent.putExtra("app_uid", getApplicationInfo().uid);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivity(intent);
        }


    }

    @OnClick(R2.id.txt_version)
    void txtVersion() {
        // The dialog is shown before the request so it covers the wait; the observer registered in
        // init() closes it.
        progressDialog = ProgressDialog.createDialog(this);
        progressDialog.show();
        commonBaseViewModel.checkVersion();
    }

    @OnClick(R2.id.txt_private)
    void txtPrivate() {
        // Opens the privacy policy in the "/users/web" page. The url joins the core API base, the
        // policy path, the org id and the __SHARE_DISABLE__=1 parameter.
        ARouter.getInstance().build("/users/web").withString("url", ApiConstance.API_CORE + "v1/app/about/privacy_policy?orgid=" + com.belbevik.core.util.AppUtils.getOrgId() + "&__SHARE_DISABLE__=1").navigation();
    }

    @OnClick(R2.id.txt_user_protocol)
    void txtUserProtocol() {
        ARouter.getInstance().build("/users/web").withString("url", ApiConstance.API_CORE + "v1/app/about/agreement?orgid=" + com.belbevik.core.util.AppUtils.getOrgId() + "&__SHARE_DISABLE__=1").navigation();
    }

    @OnClick(R2.id.txt_about_us)
    void txtAboutUs() {
        // Unlike the two policy pages, this one passes an explicit title, sends the org id as
        // _orgid_ and adds no share parameter.
        ARouter.getInstance().build("/users/web").withString("title", "关于我们").withString("url", ApiConstance.API_CORE + "v1/app/about?_orgid_=" + com.belbevik.core.util.AppUtils.getOrgId()).navigation();
    }

    @OnClick(R2.id.txt_logout)
    void txtLogout() {
        CommonDialog dialog = new CommonDialog(this);
        dialog.setTitle("确定要退出吗?");
        dialog.show();
        dialog.setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                // Ordinary sign-out: closes the dialog, then leaves the rest to
                // usersViewModel.logout(); this screen itself stays open.
                dialog.dismiss();
                usersViewModel.logout();
            }

            @Override
            public void onNegativeClick() {

            }

            @Override
            public void onDialogDismiss() {

            }
        });
    }

    @OnClick(R2.id.txt_forever_logout)
    void txtForeverLogout() {
        CommonDialog dialog = new CommonDialog(this);
        dialog.setTitle("确定要退出吗?");
        dialog.show();
        dialog.setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                // Deletes the stored user through the "/login/provider" route and posts null to
                // both user LiveData objects. It also clears BaseApp's user so every holder sees
                // the signed-out state, then closes the screen.
                LoginProvider loginProvider = (LoginProvider) ARouter.getInstance().build("/login/provider").navigation();
                loginProvider.deleteUser();
                appUserViewModel.userLiveData.postValue(null);
                usersViewModel.userLiveData.postValue(null);
                BaseApp.getInstance().setUserEntity(null);
                finish();
            }

            @Override
            public void onNegativeClick() {

            }

            @Override
            public void onDialogDismiss() {

            }
        });
    }
}
