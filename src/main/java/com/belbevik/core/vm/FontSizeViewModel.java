/*
 * Holds a style id as LiveData; got through BaseAty.getAppScopeVM, every screen observes the same
 * value.
 */
package com.belbevik.core.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The style id of the text size picked on the settings screen, shared by every screen.
 */
public class FontSizeViewModel extends ViewModel {

    public MutableLiveData<Integer> sizeLiveData = new MutableLiveData<>();
}
