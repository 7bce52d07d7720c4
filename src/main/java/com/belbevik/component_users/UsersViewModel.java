/*
 * Backend calls for the user screens over one OkHttp client. logout posts the stored token and
 * clears the user when the backend accepts; getTicketQrcode downloads a coupon's QR image into the
 * picture cache folder. Both calls are asynchronous, so their callbacks run on OkHttp threads.
 * Results reach observers through postValue on the two LiveData fields, which delivers them on the
 * main thread.
 */
package com.belbevik.component_users;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belbevik.core.base.BaseApp;
import com.belbevik.core.bean.UserEntity;
import com.belbevik.core.net.ApiConstance;
import com.belbevik.core.util.CacheUtils;
import com.belbevik.core.util.LoginProvider;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class UsersViewModel extends ViewModel {

    /**
     * Set to null after a successful logout; no code in this class posts a non-null user.
     */
    public MutableLiveData<UserEntity> userLiveData = new MutableLiveData<>();

    /** The saved QR code image of a coupon, or null when it could not be had. */
    public MutableLiveData<File> qrcodeLiveData = new MutableLiveData<>();

    /**
     * One client for this view model, shared by both requests so they share its connection pool.
     */
    private final OkHttpClient client = new OkHttpClient();

    /**
     * Logs out at the backend with the user's token; once it accepts, the stored user and the one in
     * memory are gone. A refused or failed call leaves the user signed in.
     */
    public void logout() {
        UserEntity user = BaseApp.getInstance().getUserEntity();
        // With no signed-in user there is no token to send, so nothing is posted and no LiveData
        // changes.
        if (user == null) {
            return;
        }
        // The body is empty but present because OkHttp will not build a POST without a body.
        Request request = new Request.Builder().url(ApiConstance.API_CORE + "v1/user/logout")
                .header("token", user.getToken()).post(RequestBody.create(null, new byte[0])).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                if (response.isSuccessful()) {
                    // Clears the MMKV copy through the login provider, then the copy BaseApp
                    // holds, then tells observers. Neither a later start nor the running app then
                    // finds the user.
                    ARouter.getInstance().navigation(LoginProvider.class).deleteUser();
                    BaseApp.getInstance().setUserEntity(null);
                    userLiveData.postValue(null);
                }
                // Closing releases the connection; this callback never reads the body.
                response.close();
            }
        });
    }

    /**
     * Fetches the QR code of a coupon from the backend and saves it in the picture cache folder.
     */
    public void getTicketQrcode(String id, String cateid) {
        HttpUrl url = HttpUrl.get(ApiConstance.API_CORE + "v1/user/coupon/qrcode").newBuilder()
                .addQueryParameter("id", id).addQueryParameter("cateid", cateid).build();
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                qrcodeLiveData.postValue(null);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // The name depends only on id, so every fetch for the same coupon writes the same
                // file, e.g. id 42 gives qrcode_42.png.
                File file = new File(CacheUtils.getPicDir(Utils.getApp()), "qrcode_" + id + ".png");
                // The && skips the write for a non-2xx answer, so an error body is never saved as
                // the image.
                boolean saved = response.isSuccessful() && FileIOUtils.writeFileFromIS(file, response.body().byteStream());
                response.close();
                // null tells observers that the request, the status or the write failed.
                qrcodeLiveData.postValue(saved ? file : null);
            }
        });
    }
}
