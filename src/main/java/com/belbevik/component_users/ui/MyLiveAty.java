/*
 * Shows the user's own live streams in two swipeable tabs. init() fills the titles list and a
 * pager adapter in matching order, with one SingleLiveFragment per tab. Each fragment is told
 * through its "type" argument whether it lists landscape or portrait streams. Both lists then go
 * to the base class's initIndicatorAndViewPager2, which links the tab strip to the pager. The back
 * image closes the screen.
 */
package com.belbevik.component_users.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbevik.component_users.R;
import com.belbevik.component_users.R2;
import com.belbevik.component_users.SingleLiveFragment;
import com.belbevik.component_users.entity.LiveType;
import com.belbevik.core.base.BaseAty;
import com.belbevik.core.base.BaseViewPager2Adapter;
import com.belbevik.core.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 我的直播
 */
public class MyLiveAty extends BaseAty {

    @BindView(R2.id.titleBar)
    TitleBar titleBar;
    @BindView(R2.id.indicator)
    MagicIndicator indicator;
    @BindView(R2.id.viewPager)
    ViewPager2 viewPager;
    /**
     * Tab labels, where entry i names adapter page i, so titles and fragments must be added in the
     * same order.
     */
    private List<String> titles = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.aty_my_live;
    }

    @Override
    protected void init() {
        super.init();
        titleBar.setMiddleTitle("我的直播");
        titles.add("横版直播");
        titles.add("竖版直播");
        BaseViewPager2Adapter adapter = new BaseViewPager2Adapter(this);
        Fragment fragment = new SingleLiveFragment();
        // Each page gets its own Bundle, so the two fragments never share or overwrite each
        // other's "type" argument.
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", LiveType.LANDSCAPE);
        fragment.setArguments(bundle);
        Fragment fragment2 = new SingleLiveFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putSerializable("type", LiveType.PORTRAIT);
        fragment2.setArguments(bundle2);
        // Landscape is added first and portrait second, matching "横版直播" and "竖版直播" in titles.
        adapter.addFragment(fragment);
        adapter.addFragment(fragment2);
        // Runs only after both titles and both fragments exist, so the indicator and the pager are
        // built with two pages.
        initIndicatorAndViewPager2(titles,indicator,viewPager,adapter,false);
    }

    @OnClick(R2.id.imgBack)
    void imgBack(){
        finish();
    }

}
