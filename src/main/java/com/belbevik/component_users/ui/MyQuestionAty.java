/*
 * Screen reached through the router path "/my/askgov" that shows an optional title passed in by
 * the caller. init() first injects the routed extras into the fields. It then copies the title
 * into the title bar only when the title is non-empty, so a missing or blank "param" keeps the
 * layout's own heading.
 */
package com.belbevik.component_users.ui;

import android.text.TextUtils;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.belbevik.component_users.R;
import com.belbevik.component_users.R2;
import com.belbevik.core.base.BaseAty;
import com.belbevik.core.view.TitleBar;

@Route(path = "/my/askgov")
public class MyQuestionAty extends BaseAty {

    @BindView(R2.id.titleBar)
    TitleBar titleBar;

    // AtyIntent.jumpTo("govask_my") gives the title under "param".
    @Autowired(name = "param")
    String title;

    @Override
    protected int getContentViewId() {
        return R.layout.aty_my_question;
    }

    @Override
    protected void init() {
        super.init();
        // Injection has to run before the check below, because until then title is still null and
        // the bar would never be changed.
        ARouter.getInstance().inject(this);
        if (!TextUtils.isEmpty(title)){
            titleBar.setMiddleTitle(title);
        }
    }
}
