/*
 * Lists the user's subscriptions in two tabs. init() builds two SingleSubscribeFragment pages, one
 * constructed with 1 and then one with 0. IndicatorUtil's builder then joins the two titles, the
 * tab strip, the pager and the adapter, and showIndicator() draws them.
 */
package com.belbevik.component_users.ui;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.belbevik.component_users.R;
import com.belbevik.component_users.R2;
import com.belbevik.component_users.SingleSubscribeFragment;
import com.belbevik.core.base.BaseAty;
import com.belbevik.core.base.BaseViewPager2Adapter;
import com.belbevik.core.indicator.IndicatorUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 我订阅的
 */
public class MySubscribeAty extends BaseAty {
    @BindView(R2.id.indicator)
    MagicIndicator indicator;
    @BindView(R2.id.viewPager)
    ViewPager2 viewPager;

    @Override
    protected int getContentViewId() {
        return R.layout.aty_my_subscribe;
    }

    @Override
    protected void init() {
        super.init();
        BaseViewPager2Adapter adapter = new BaseViewPager2Adapter(this);
        // The list order is the page order: the page built with 1 sits under "视听号" and the page
        // built with 0 sits under "闪电号", following the order given to setTitles.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new SingleSubscribeFragment(1));
        fragments.add(new SingleSubscribeFragment(0));
        adapter.setFragments(fragments);
        // showIndicator() is the last call in the chain, made after titles, indicator, pager and
        // adapter have all been set.
        new IndicatorUtil(this)
                .setTitles("视听号","闪电号")
                .setIndicator(indicator)
                .setViewPager(viewPager)
                .setAdapter(adapter)
                .showIndicator();
    }
}
