package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for MagicIndicator's navigator adapter: how many titles, and the view of each.
 */
public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    /**
     * Unlike MagicIndicator's adapter, this one has no getIndicator.
     */
    public abstract View getTitleView(Context context, int index);
}
