/*
 * Shows one coupon and its QR code. init() wraps the code image in a LoadSir service and reads the
 * CardTicketEntity passed as "item". It then subscribes to qrcodeLiveData and requests the code. A
 * null file puts the error layout over the image, while a real file switches back to content and
 * loads it with Glide. Title, expiry and the request all depend on the coupon, so a ticket without
 * one leaves those views as laid out and never requests a code.
 */
package com.belbevik.component_users.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.work.OneTimeWorkRequest;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.belbevik.component_users.R;
import com.belbevik.component_users.R2;
import com.belbevik.component_users.UsersViewModel;
import com.belbevik.component_users.entity.CardTicketEntity;
import com.belbevik.core.base.BaseAty;
import com.belbevik.core.callback.ErrorCallback;
import com.belbevik.core.view.TitleBar;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import java.io.File;

/**
 * 优惠券详情
 */
public class TicketDetailAty extends BaseAty {

    @BindView(R2.id.titleBar)
    TitleBar titleBar;
    @BindView(R2.id.img_code)
    ImageView imgCode;
    @BindView(R2.id.txt_title)
    TextView txtTitle;
    @BindView(R2.id.txt_time)
    TextView txtTime;

    private CardTicketEntity cardTicket;

    private UsersViewModel usersViewModel;

    private OneTimeWorkRequest workRequest;
    //错误布局
    private LoadService loadService;

    @Override
    protected int getContentViewId() {
        return R.layout.aty_ticket_detail;
    }

    @Override
    protected void init() {
        super.init();
        initStatusBar();

        // Only the image area is swapped for the error layout; the reload listener is empty, so
        // tapping that layout does not retry.
        loadService = LoadSir.getDefault().register(imgCode,new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
            }
        });
        // The ticket comes as a Serializable extra under "item" from whichever screen starts this
        // activity.
        cardTicket = (CardTicketEntity) getIntent().getSerializableExtra("item");
        usersViewModel = getAtyScopeVM(UsersViewModel.class);
        titleBar.setMiddleTitle("优惠券");
        // The observer is attached before getTicketQrcode() below is called.
        usersViewModel.qrcodeLiveData.observe(this, new Observer<File>() {
            @Override
            public void onChanged(File file) {
                if (file==null){
                    loadService.showCallback(ErrorCallback.class);
                }else{
                    loadService.showSuccess();
                    Glide.with(TicketDetailAty.this).load(file).into(imgCode);
                }
            }
        });
        if (cardTicket.getCoupon() != null) {
            txtTitle.setText(cardTicket.getCoupon().getTitle());
            // Expiry is shown as a fixed prefix followed by getEnddate() exactly as returned.
            txtTime.setText("有效期："+cardTicket.getCoupon().getEnddate());
            // The code request uses the ticket's id together with its coupon's category id.
            usersViewModel.getTicketQrcode(cardTicket.getId(), cardTicket.getCoupon().getCateid());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
