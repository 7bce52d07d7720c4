/*
 * Binds CollectEntity items to rows inflated from item_collect through BaseQuickAdapter.
 */
package com.belbevik.component_users.adapter;

import androidx.annotation.NonNull;

import com.belbevik.component_users.R;
import com.belbevik.component_users.entity.CollectEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The collected items: each shows its content and a cancel control (item_collect).
 */
public class CollectAdapter extends BaseQuickAdapter<CollectEntity, BaseViewHolder> {

    public CollectAdapter() {
        super(R.layout.item_collect);
    }

    /**
     * Left empty, so each row shows the layout as inflated and no item data is put into it.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder holder, CollectEntity item) {
    }
}
