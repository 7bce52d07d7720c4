/*
 * The push switch that other modules get through ARouter; JPushProviderImpl serves it over JPush.
 */
package com.belbevik.component_users;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * JPush as the other parts of the app reach it, served at "/main/jpush".
 */
public interface JPushProvider extends IProvider {

    boolean isPushStopped();

    void restartJPush();

    void stopJPush();
}
