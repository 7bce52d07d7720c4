/*
 * Holds the user as LiveData; got through BaseAty.getAppScopeVM it is one instance for every
 * screen.
 */
package com.belbevik.core.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.belbevik.core.bean.UserEntity;

/**
 * The signed-in user, shared by every screen.
 */
public class AppUserViewModel extends ViewModel {

    public MutableLiveData<UserEntity> userLiveData = new MutableLiveData<>();
}
