/*
 * Starts the shared libraries once per process, restores the signed-in user from MMKV and opens
 * the channel database. The static instance makes the app reachable from code that has no Context.
 * It also owns a ViewModelStore, so view models got through it live as long as the process.
 */
package com.belbevik.core.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.room.Room;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belbevik.core.bean.UserEntity;
import com.belbevik.core.callback.ErrorCallback;
import com.belbevik.core.channeldao.ChannelDatabase;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;
import com.kingja.loadsir.core.LoadSir;
import com.tencent.mmkv.MMKV;

/**
 * The application: starts the libraries, holds the signed-in user and the app-scope view models.
 */
public class BaseApp extends Application implements ViewModelStoreOwner {

    /** MMKV key of the stored (signed-in) user, as JSON. */
    public static final String KEY_USER = "user";

    /**
     * Set at the start of onCreate; null before that.
     */
    private static BaseApp instance;

    /**
     * Never cleared, so app-scope view models are kept until the process ends.
     */
    private final ViewModelStore viewModelStore = new ViewModelStore();

    private UserEntity userEntity;

    private ChannelDatabase channelDatabase;

    public static BaseApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        // Has to run before the defaultMMKV call below and before any screen reads MMKV.
        MMKV.initialize(this);
        ARouter.init(this);
        LoadSir.beginBuilder().addCallback(new ErrorCallback()).commit();
        // With no stored user the decoded string is null and Gson gives null, so userEntity stays
        // null until someone signs in.
        userEntity = GsonUtils.fromJson(MMKV.defaultMMKV().decodeString(KEY_USER), UserEntity.class);
        // allowMainThreadQueries lets DAO calls run on the main thread without Room throwing.
        channelDatabase = Room.databaseBuilder(this, ChannelDatabase.class, "channel.db").allowMainThreadQueries().build();
    }

    public UserEntity getUserEntity() {
        return userEntity;
    }

    /**
     * Changes only memory; the stored copy under KEY_USER is not written here.
     */
    public void setUserEntity(UserEntity userEntity) {
        this.userEntity = userEntity;
    }

    public ChannelDatabase getChannelDatabase() {
        return channelDatabase;
    }

    @NonNull
    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }
}
