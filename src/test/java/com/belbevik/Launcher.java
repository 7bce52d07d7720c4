/*
 * Opens one screen under Robolectric and prints what it shows. The screen class is loaded by
 * simple name from the component_users ui package. Its intent gets optional extras from system
 * properties, the main looper gets 1.5 seconds of wall time, and then the window's view tree is
 * walked depth first.
 */
package com.belbevik;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.belbevik.component_users.entity.CardTicketEntity;
import com.blankj.utilcode.util.GsonUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start (README): BaseApp from the manifest and the backend stand-in on this machine, then
 * the screen named by -Dscreen (default SystemSettingAty), whose texts it prints from top to bottom.
 * -Dticket gives TicketDetailAty its coupon as JSON, -Dparam gives a screen its "param" extra.
 */
public class Launcher extends AppTest {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        // An unknown name throws ClassNotFoundException. The cast is unchecked, so a class that is
        // not an Activity only fails later, when it is built.
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(
                "com.belbevik.component_users.ui." + System.getProperty("screen", "SystemSettingAty"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (System.getProperty("ticket") != null) {
            intent.putExtra("item", GsonUtils.fromJson(System.getProperty("ticket"), CardTicketEntity.class));
        }
        // The param extra is always put, even when the property is absent, in which case it holds
        // null.
        intent.putExtra("param", System.getProperty("param"));
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        // The deadline is fixed once; idleUntil keeps checking the condition until that wall-clock
        // time has passed.
        long end = System.currentTimeMillis() + 1500;
        idleUntil(() -> System.currentTimeMillis() > end);
        System.out.println("== " + screen.getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    /**
     * Hidden views and their whole subtrees are skipped. CompoundButton is tested before TextView
     * because it is itself a TextView. Empty TextViews and ImageViews without a drawable print
     * nothing, and only ViewGroups are descended into.
     */
    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof CompoundButton) {
            // The text is followed by " [开]" when checked and " [关]" otherwise.
            System.out.println(((TextView) view).getText() + (((CompoundButton) view).isChecked() ? " [开]" : " [关]"));
        } else if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            System.out.println("[图片]");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
