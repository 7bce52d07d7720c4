/*
 * Opens through ARouter at /users/web. It injects its url and title extras, puts the title on the
 * bar when one is given and loads the address in the WebView.
 */
package com.belbevik.component_users.ui;

import android.text.TextUtils;
import android.webkit.WebView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.belbevik.component_users.R;
import com.belbevik.component_users.R2;
import com.belbevik.core.base.BaseAty;
import com.belbevik.core.view.TitleBar;

/**
 * A web page: shows the address given as "url", under the "title" when one is given.
 */
@Route(path = "/users/web")
public class WebAty extends BaseAty {

    @BindView(R2.id.titleBar)
    TitleBar titleBar;
    @BindView(R2.id.webView)
    WebView webView;

    @Autowired
    String url;
    @Autowired
    String title;

    @Override
    protected int getContentViewId() {
        return R.layout.aty_web;
    }

    @Override
    protected void init() {
        super.init();
        // Injection has to come before the fields are read; without it url and title stay null.
        ARouter.getInstance().inject(this);
        // An empty or missing title leaves the bar's title from the layout in place.
        if (!TextUtils.isEmpty(title)) {
            titleBar.setMiddleTitle(title);
        }
        webView.loadUrl(url);
    }
}
