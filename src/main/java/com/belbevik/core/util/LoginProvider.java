package com.belbevik.core.util;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The login part's services, served at "/login/provider".
 */
public interface LoginProvider extends IProvider {

    /** Removes the stored user. */
    void deleteUser();
}
