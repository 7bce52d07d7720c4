/*
 * Asks the backend whether a newer app version exists, sending the installed version name as a
 * query parameter. It posts the parsed answer, or null, to versionLiveData for screens to observe.
 */
package com.belbevik.core.common;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.belbevik.core.bean.UpdateBean;
import com.belbevik.core.net.ApiConstance;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class CommonBaseViewModel extends ViewModel {

    /** The newer version, or null when there is none or the backend can't be asked. */
    public MutableLiveData<UpdateBean> versionLiveData = new MutableLiveData<>();

    /**
     * One client for this view model, reused by every checkVersion call.
     */
    private final OkHttpClient client = new OkHttpClient();

    /**
     * Asks the backend for a version newer than the installed one.
     */
    public void checkVersion() {
        // HttpUrl.get throws IllegalArgumentException when API_CORE is not a valid http or https
        // address.
        HttpUrl url = HttpUrl.get(ApiConstance.API_CORE + "v1/app/version").newBuilder()
                .addQueryParameter("version", AppUtils.getAppVersionName()).build();
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                versionLiveData.postValue(null);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // Reading the whole body also closes it, so the response needs no separate close;
                // a non-2xx body is read and dropped.
                String body = response.body().string();
                // postValue hands the value to the main thread, since this runs on an OkHttp
                // thread.
                versionLiveData.postValue(response.isSuccessful() ? GsonUtils.fromJson(body, UpdateBean.class) : null);
            }
        });
    }
}
