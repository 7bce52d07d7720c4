/*
 * Shows another user's profile as a refreshable list of collect rows. init() makes this activity
 * the pull-to-refresh and load-more listener and fills a CollectAdapter with four empty
 * CollectEntity rows. It also routes clicks on two child views of each row to one handler. Both
 * refresh callbacks end their spinner at once without fetching anything, so the four rows never
 * change.
 */
package com.belbevik.component_users.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.belbevik.component_users.R;
import com.belbevik.component_users.R2;
import com.belbevik.component_users.adapter.CollectAdapter;
import com.belbevik.component_users.entity.CollectEntity;
import com.belbevik.core.base.BaseAty;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 别人的个人中心
 */
public class OtherUserInfoAty extends BaseAty implements OnRefreshLoadMoreListener {

    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected int getContentViewId() {
        return R.layout.aty_other_user_info;
    }

    private CollectAdapter collectAdapter;

    @Override
    protected void init() {
        super.init();
        // With this activity registered, onRefresh and onLoadMore below are the handlers; each
        // must call its finish method or the spinner keeps showing.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        collectAdapter = new CollectAdapter();
        collectAdapter.addData(new CollectEntity());
        collectAdapter.addData(new CollectEntity());
        collectAdapter.addData(new CollectEntity());
        collectAdapter.addData(new CollectEntity());
        recyclerView.setAdapter(collectAdapter);
        // Only taps on views with these two ids reach the listener below; taps elsewhere on a row
        // are not routed to it.
        collectAdapter.addChildClickViewIds(R.id.content,R.id.txt_cancel);
        // Every child click, on either id and at any position, shows the same short toast.
        collectAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ToastUtils.showShort("hello");
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Ends the load-more animation straight away, since nothing is appended.
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Ends the refresh animation straight away and leaves the four rows as they are.
        refreshLayout.finishRefresh();
    }
}
