/*
 * Passes each push-switch call straight to JPushInterface. It uses the Context that ARouter gives
 * to init when the provider is first requested, so the methods rely on init having run.
 */
package com.belbevik.component_users;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;

import cn.jpush.android.api.JPushInterface;

@Route(path = "/main/jpush")
public class JPushProviderImpl implements JPushProvider {

    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public boolean isPushStopped() {
        return JPushInterface.isPushStopped(context);
    }

    @Override
    public void restartJPush() {
        JPushInterface.resumePush(context);
    }

    @Override
    public void stopJPush() {
        JPushInterface.stopPush(context);
    }
}
