/*
 * Gathers the pieces through chained setters; showIndicator then reads every field, so all setters
 * come first. It sets the pager's adapter and builds a CommonNavigator whose title views come from
 * the titles array. The two stay in step both ways: a tap on a title moves the pager, and a page
 * change moves the mark on the indicator.
 */
package com.belbevik.core.indicator;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.belbevik.core.R;
import com.belbevik.core.base.BaseViewPager2Adapter;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

/**
 * Joins a MagicIndicator to a ViewPager2: one title per page, the current one marked, and a tap on
 * a title turns to its page.
 */
public class IndicatorUtil {

    private final Activity activity;
    /**
     * One per page, in page order; the navigator's count is this array's length.
     */
    private String[] titles;
    private boolean adjustMode;
    private MagicIndicator indicator;
    private ViewPager2 viewPager;
    private BaseViewPager2Adapter adapter;

    public IndicatorUtil(Activity activity) {
        this.activity = activity;
    }

    public IndicatorUtil setTitles(String... titles) {
        this.titles = titles;
        return this;
    }

    /** true spreads the titles over the whole width. */
    public IndicatorUtil setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
        return this;
    }

    public IndicatorUtil setIndicator(MagicIndicator indicator) {
        this.indicator = indicator;
        return this;
    }

    public IndicatorUtil setViewPager(ViewPager2 viewPager) {
        this.viewPager = viewPager;
        return this;
    }

    public IndicatorUtil setAdapter(BaseViewPager2Adapter adapter) {
        this.adapter = adapter;
        return this;
    }

    public void showIndicator() {
        viewPager.setAdapter(adapter);
        CommonNavigator navigator = new CommonNavigator(activity);
        navigator.setAdjustMode(adjustMode);
        // The first matching state set wins: a selected title gets primary and any other gets
        // text_light. The empty set matches everything, so it has to stay last.
        ColorStateList colors = new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{ContextCompat.getColor(activity, R.color.primary), ContextCompat.getColor(activity, R.color.text_light)});
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count follows titles, not the adapter, so three titles over four pages show
                // three titles.
                return titles.length;
            }

            @Override
            public TextView getTitleView(Context context, int index) {
                TextView title = new TextView(context);
                title.setText(titles[index]);
                title.setTextColor(colors);
                title.setGravity(Gravity.CENTER);
                // 32 px of room on each side, since setPadding takes pixels, not dp.
                title.setPadding(32, 0, 32, 0);
                // Each view keeps its own index, so a tap on the second title turns to page 1.
                title.setOnClickListener(v -> viewPager.setCurrentItem(index));
                return title;
            }
        });
        indicator.setNavigator(navigator);
        // Without this callback a swipe would change the page but leave the mark on the old title.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
            }
        });
    }
}
