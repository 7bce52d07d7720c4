/*
 * Gives every screen one onCreate path: read the saved font style from MMKV and apply it to the
 * theme, set the subclass's layout, bind the ButterKnife fields, then call init. Subclasses supply
 * a layout id and override init. They can fetch view models scoped to the app or to the screen,
 * and join a tab indicator to a ViewPager2.
 */
package com.belbevik.core.base;

import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.ButterKnife;

import com.belbevik.core.indicator.IndicatorUtil;
import com.blankj.utilcode.util.BarUtils;
import com.tencent.mmkv.MMKV;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Base of every screen: applies the stored text style, sets the layout, binds the views, then init().
 */
public abstract class BaseAty extends AppCompatActivity {

    /**
     * Set in onCreate before init, so subclasses can use it from init on.
     */
    protected MMKV mmkv;

    protected abstract int getContentViewId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mmkv = MMKV.defaultMMKV();
        // The style id that the settings screen saved; -1 means none was picked.
        int fontTheme = mmkv.decodeInt("fontTheme", -1);
        if (fontTheme != -1) {
            // Must come before setContentView, because views read theme attributes as they are
            // inflated; applied later it would not restyle this screen.
            getTheme().applyStyle(fontTheme, true);
        }
        setContentView(getContentViewId());
        // Runs after setContentView so the @BindView fields find their views, and before init so
        // init can use them.
        ButterKnife.bind(this);
        init();
    }

    protected void init() {
    }

    protected void initStatusBar() {
        BarUtils.setStatusBarColor(this, Color.WHITE);
        BarUtils.setStatusBarLightMode(this, true);
    }

    /** A view model shared by every screen, owned by BaseApp. */
    protected <T extends ViewModel> T getAppScopeVM(Class<T> modelClass) {
        // Keyed by class in BaseApp's store, so every screen asking for the same class gets the
        // same instance.
        return new ViewModelProvider(BaseApp.getInstance()).get(modelClass);
    }

    /** A view model of this screen alone. */
    protected <T extends ViewModel> T getAtyScopeVM(Class<T> modelClass) {
        return new ViewModelProvider(this).get(modelClass);
    }

    /**
     * Takes one title per page, in page order; adjustMode true spreads the titles over the
     * indicator's width.
     */
    protected void initIndicatorAndViewPager2(List<String> titles, MagicIndicator indicator, ViewPager2 viewPager, BaseViewPager2Adapter adapter, boolean adjustMode) {
        new IndicatorUtil(this)
                .setTitles(titles.toArray(new String[0]))
                .setAdjustMode(adjustMode)
                .setIndicator(indicator)
                .setViewPager(viewPager)
                .setAdapter(adapter)
                .showIndicator();
    }
}
