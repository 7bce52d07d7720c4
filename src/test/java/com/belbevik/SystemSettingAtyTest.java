/*
 * Drives SystemSettingAty through its rows: font size, cache, push switch, version check, about
 * pages, and both logouts. The screen is checked against state in MMKV, BaseApp, the push services
 * and the test backend. Each test opens a fresh screen with open() and acts through clicks and
 * dialogs. signIn sets up the user in both stores, confirm presses the positive button of the
 * expected CommonDialog, and lastProgressDialog picks out the version check's progress dialog.
 */
package com.belbevik;

import android.app.Dialog;
import android.content.Intent;
import android.util.TypedValue;
import android.webkit.WebView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.belbevik.component_users.R;
import com.belbevik.component_users.UsersViewModel;
import com.belbevik.component_users.ui.SystemSettingAty;
import com.belbevik.component_users.ui.WebAty;
import com.belbevik.core.base.BaseApp;
import com.belbevik.core.bean.UserEntity;
import com.belbevik.core.net.ApiConstance;
import com.belbevik.core.view.CommonDialog;
import com.belbevik.core.view.ProgressDialog;
import com.belbevik.core.vm.AppUserViewModel;
import com.belbevik.core.vm.FontSizeViewModel;
import com.blankj.utilcode.util.GsonUtils;
import com.mob.pushsdk.MobPush;
import com.tencent.mmkv.MMKV;

import backend.Backend;
import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SystemSettingAtyTest extends AppTest {

    /**
     * setup() takes the activity through create, start and resume, so its views are filled before
     * the test reads them.
     */
    private static SystemSettingAty open() {
        return Robolectric.buildActivity(SystemSettingAty.class).setup().get();
    }

    /**
     * The user goes into both MMKV and BaseApp because the logout tests check that both are
     * cleared. The token is put into the JSON unchanged, so an empty token yields an empty token
     * field.
     */
    private static void signIn(String token) {
        String user = "{\"token\":\"" + token + "\"}";
        MMKV.defaultMMKV().encode(BaseApp.KEY_USER, user);
        BaseApp.getInstance().setUserEntity(GsonUtils.fromJson(user, UserEntity.class));
    }

    /** Clicks 确定 on the CommonDialog that shows. */
    private static void confirm(String title) {
        Dialog dialog = latestDialog();
        // This fails unless the latest dialog is a showing CommonDialog with the expected title.
        assertTrue(dialog instanceof CommonDialog && dialog.isShowing());
        assertEquals(title, ((TextView) dialog.findViewById(R.id.txt_dialog_title)).getText().toString());
        click(dialog.findViewById(R.id.btn_positive));
    }

    /** The progress dialog that the version row showed last. */
    private static Dialog lastProgressDialog() {
        // reduce((a, b) -> b) keeps the last matching dialog, and get() throws if none was shown.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ProgressDialog).reduce((a, b) -> b).get();
    }

    @Test
    public void openingShowsTheStoredSettings() throws Exception {
        // Stored font model 19 shows "大号", and stopping MobPush beforehand leaves the switch off.
        // The 2048 bytes written below make the cache read "2.00KB".
        MMKV.defaultMMKV().encode("fontModel", 19);
        MobPush.stopPush();
        try (FileOutputStream out = new FileOutputStream(new File(app().getCacheDir(), "a.tmp"))) {
            out.write(new byte[2048]);
        }
        SystemSettingAty aty = open();
        assertEquals("系统设置", text(aty, R.id.txt_middle_title));
        assertEquals("大号", text(aty, R.id.txt_font_size));
        assertEquals("2.00KB", text(aty, R.id.txt_cache));
        assertEquals("1.0.0", text(aty, R.id.txt_version));
        assertFalse(((Switch) aty.findViewById(R.id.push_switch)).isChecked());
    }

    @Test
    public void eachStoredSizeHasItsLabel() {
        assertEquals("标准", text(open(), R.id.txt_font_size));
        // 15, 16, 19 and 21 each have their own label. 17 matches none of them and falls back to
        // "标准", the same label shown when nothing is stored.
        int[] sizes = {15, 16, 19, 21, 17};
        String[] labels = {"小号", "标准", "大号", "特大号", "标准"};
        for (int i = 0; i < sizes.length; i++) {
            MMKV.defaultMMKV().encode("fontModel", sizes[i]);
            assertEquals(labels[i], text(open(), R.id.txt_font_size));
        }
    }

    @Test
    public void pickingASizeSavesItAndAppliesItAfterTheRestart() {
        SystemSettingAty aty = open();
        // The font row opens a sheet. Picking the big size closes the sheet and updates the label,
        // the app-scoped FontSizeViewModel, "fontTheme" and "fontModel" (to 19).
        click(aty.findViewById(R.id.txt_font_size));
        Dialog sheet = latestDialog();
        click(sheet.findViewById(R.id.radio_big));
        assertFalse(sheet.isShowing());
        assertEquals("大号", text(aty, R.id.txt_font_size));
        assertEquals(R.style.Text_Big, (int) new ViewModelProvider(BaseApp.getInstance()).get(FontSizeViewModel.class).sizeLiveData.getValue());
        assertEquals(R.style.Text_Big, MMKV.defaultMMKV().decodeInt("fontTheme", -1));
        assertEquals(19, MMKV.defaultMMKV().decodeInt("fontModel", 16));

        // Confirming the restart dialog finishes the screen and starts it again. Building a screen
        // from that restart intent shows the new size, 19sp converted to pixels with the device
        // metrics.
        confirm("修改字号大小需要重启才能生效");
        assertTrue(aty.isFinishing());
        Intent restart = shadowOf(aty).getNextStartedActivity();
        SystemSettingAty again = Robolectric.buildActivity(SystemSettingAty.class, restart).setup().get();
        TextView label = again.findViewById(R.id.txt_font_size);
        assertEquals("大号", label.getText().toString());
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 19, again.getResources().getDisplayMetrics());
        assertEquals(px, label.getTextSize(), 0.01);
    }

    @Test
    public void clearingTheCacheEmptiesItsFolders() throws Exception {
        // A 4096-byte file in the external cache makes the row read "4.00KB". Clearing deletes the
        // file and resets the row to "0.00B".
        File file = new File(app().getExternalCacheDir(), "b.tmp");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[4096]);
        }
        SystemSettingAty aty = open();
        assertEquals("4.00KB", text(aty, R.id.txt_cache));
        click(aty.findViewById(R.id.txt_cache));
        confirm("确定要清除吗?");
        assertFalse(file.exists());
        assertEquals("0.00B", text(aty, R.id.txt_cache));
        assertFalse(latestDialog().isShowing());
    }

    @Test
    public void thePushSwitchStopsAndRestartsBothServices() {
        Switch push = open().findViewById(R.id.push_switch);
        // The switch starts checked because neither push service is stopped here. One click stops
        // JPush and MobPush, a reopened screen reads that as unchecked, and a second click
        // restarts both.
        assertTrue(push.isChecked());
        click(push);
        assertTrue(JPushInterface.isPushStopped(app()) && MobPush.isPushStopped());
        push = open().findViewById(R.id.push_switch);
        assertFalse(push.isChecked());
        click(push);
        assertFalse(JPushInterface.isPushStopped(app()) || MobPush.isPushStopped());
    }

    @Test
    public void aNewerVersionShowsTheUpdateDialog() throws Exception {
        SystemSettingAty aty = open();
        // The backend answers with 2.0.0, newer than the shown 1.0.0. The progress dialog is
        // replaced by an AlertDialog whose title names that version and whose message holds the
        // release note.
        click(aty.findViewById(R.id.txt_version));
        Dialog progress = lastProgressDialog();
        idleUntil(() -> latestDialog() instanceof AlertDialog);
        AlertDialog update = (AlertDialog) latestDialog();
        assertTrue(update.isShowing());
        assertEquals("修复已知问题", ((TextView) update.findViewById(android.R.id.message)).getText().toString());
        assertTrue(((TextView) update.findViewById(R.id.alertTitle)).getText().toString().contains("2.0.0"));
        assertFalse(progress.isShowing());
    }

    @Test
    public void noUpdateOrNoBackendClosesTheProgressDialog() throws Exception {
        // The old backend is stopped before the new one replaces it, and API_CORE is repointed so
        // requests reach the backend that reports 1.0.0.
        backend.stop();
        backend = new Backend("1.0.0", "", "");
        ApiConstance.API_CORE = backend.url();
        SystemSettingAty aty = open();
        click(aty.findViewById(R.id.txt_version));
        Dialog progress = lastProgressDialog();
        idleUntil(() -> !progress.isShowing());
        assertFalse(progress.isShowing());
        assertEquals("当前已是最新版本", toastText());

        // With the backend stopped, the request fails. A new progress dialog appears (not the
        // earlier one) and it still closes.
        backend.stop();
        click(aty.findViewById(R.id.txt_version));
        Dialog second = lastProgressDialog();
        assertTrue(second != progress);
        idleUntil(() -> !second.isShowing());
        assertFalse(second.isShowing());
    }

    @Test
    public void theAboutRowsOpenTheWebPage() {
        SystemSettingAty aty = open();
        // Each row opens WebAty at API_CORE plus its path. Only the about-us page sets the "关于我们"
        // title; the other two leave it empty.
        int[] rows = {R.id.txt_private, R.id.txt_user_protocol, R.id.txt_about_us};
        String[] urls = {"v1/app/about/privacy_policy?orgid=1&__SHARE_DISABLE__=1",
                "v1/app/about/agreement?orgid=1&__SHARE_DISABLE__=1", "v1/app/about?_orgid_=1"};
        for (int i = 0; i < rows.length; i++) {
            click(aty.findViewById(rows[i]));
            Intent intent = shadowOf(app()).getNextStartedActivity();
            assertEquals(WebAty.class.getName(), intent.getComponent().getClassName());
            WebAty web = Robolectric.buildActivity(WebAty.class, intent).setup().get();
            assertEquals(ApiConstance.API_CORE + urls[i], shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
            assertEquals(i == 2 ? "关于我们" : "", text(web, R.id.txt_middle_title));
        }
    }

    @Test
    public void logoutSignsOutAtTheBackend() throws Exception {
        // After confirming, the backend call clears the user from memory and from MMKV. The test
        // waits for this because it finishes asynchronously.
        signIn("t-1");
        SystemSettingAty aty = open();
        click(aty.findViewById(R.id.txt_logout));
        confirm("确定要退出吗?");
        idleUntil(() -> BaseApp.getInstance().getUserEntity() == null);
        assertNull(BaseApp.getInstance().getUserEntity());
        assertNull(MMKV.defaultMMKV().decodeString(BaseApp.KEY_USER));
    }

    @Test
    public void aRefusedLogoutKeepsTheUser() throws Exception {
        // With an empty token the logout is refused: after the pending work settles, both copies
        // of the user remain.
        signIn("");
        SystemSettingAty aty = open();
        click(aty.findViewById(R.id.txt_logout));
        confirm("确定要退出吗?");
        settle();
        assertNotNull(BaseApp.getInstance().getUserEntity());
        assertNotNull(MMKV.defaultMMKV().decodeString(BaseApp.KEY_USER));
    }

    @Test
    public void theOtherLogoutDeletesTheUserAndCloses() {
        signIn("t-2");
        SystemSettingAty aty = open();
        // The user is put into both the app-scoped AppUserViewModel and the screen-scoped
        // UsersViewModel so the test can check that this logout empties both.
        AppUserViewModel appUser = new ViewModelProvider(BaseApp.getInstance()).get(AppUserViewModel.class);
        appUser.userLiveData.setValue(BaseApp.getInstance().getUserEntity());
        UsersViewModel users = new ViewModelProvider(aty).get(UsersViewModel.class);
        users.userLiveData.setValue(BaseApp.getInstance().getUserEntity());
        click(aty.findViewById(R.id.txt_forever_logout));
        confirm("确定要退出吗?");
        // Everything is cleared and the screen is finishing right after the confirm click, with no
        // idling, so this path completes synchronously.
        assertNull(MMKV.defaultMMKV().decodeString(BaseApp.KEY_USER));
        assertNull(BaseApp.getInstance().getUserEntity());
        assertNull(appUser.userLiveData.getValue());
        assertNull(users.userLiveData.getValue());
        assertTrue(aty.isFinishing());
    }
}
