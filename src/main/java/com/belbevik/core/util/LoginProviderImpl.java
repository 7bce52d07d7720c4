/*
 * Serves LoginProvider at /login/provider. deleteUser removes the KEY_USER entry from MMKV and
 * leaves the user that BaseApp holds in memory alone.
 */
package com.belbevik.core.util;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belbevik.core.base.BaseApp;
import com.tencent.mmkv.MMKV;

@Route(path = "/login/provider")
public class LoginProviderImpl implements LoginProvider {

    @Override
    public void init(Context context) {
    }

    @Override
    public void deleteUser() {
        MMKV.defaultMMKV().removeValueForKey(BaseApp.KEY_USER);
    }
}
