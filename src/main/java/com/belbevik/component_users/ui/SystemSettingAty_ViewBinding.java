/*
 * Binds SystemSettingAty's views and click handlers. The constructor looks up each required view
 * by id under the given root, which is the window's decor view when only the activity is passed.
 * It assigns the activity's view fields and attaches debounced click listeners that call the
 * matching handler methods. It also keeps its own reference to each clickable view so unbind() can
 * detach them. unbind() works once: it clears fields and listeners, and a second call throws.
 */
package com.belbevik.component_users.ui;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevik.component_users.R;
import com.belbevik.core.view.TitleBar;

public class SystemSettingAty_ViewBinding implements Unbinder {
  /**
   * Activity being bound, set in the constructor and nulled by unbind(); null means the bindings
   * are already released.
   */
  private SystemSettingAty target;

  /**
   * References kept for listener removal in unbind(). Five of the eight clickable views (privacy,
   * protocol, about, logout, forever logout) have no field on the activity, so this is the only
   * handle on them.
   */
  private View viewTxtCache;

  private View viewTxtFontSize;

  private View viewTxtVersion;

  private View viewTxtPrivate;

  private View viewTxtUserProtocol;

  private View viewTxtAboutUs;

  private View viewTxtLogout;

  private View viewTxtForeverLogout;

  public SystemSettingAty_ViewBinding(SystemSettingAty target) {
    // Uses the decor view as root, so an id anywhere in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public SystemSettingAty_ViewBinding(final SystemSettingAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw when the id is absent; the quoted text
    // names the field or method for that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    // One lookup serves both the field and the click binding; castView then checks that the view
    // really is a TextView.
    view = Utils.findRequiredView(source, R.id.txt_cache, "field 'txtCache' and method 'txtCache'");
    target.txtCache = Utils.castView(view, R.id.txt_cache, "field 'txtCache'", TextView.class);
    viewTxtCache = view;
    // Debounced listener, so a rapid second tap does not run the handler again before the first is
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txtCache();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_font_size, "field 'txtFontSize' and method 'txtFontSize'");
    target.txtFontSize = Utils.castView(view, R.id.txt_font_size, "field 'txtFontSize'", TextView.class);
    viewTxtFontSize = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txtFontSize();
      }
    });
    // The switch gets a field but no click binding; SystemSettingAty attaches its own change
    // listener.
    target.pushSwitch = Utils.findRequiredViewAsType(source, R.id.push_switch, "field 'pushSwitch'", Switch.class);
    view = Utils.findRequiredView(source, R.id.txt_version, "field 'txtVersion' and method 'txtVersion'");
    target.txtVersion = Utils.castView(view, R.id.txt_version, "field 'txtVersion'", TextView.class);
    viewTxtVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txtVersion();
      }
    });
    // No field is assigned for this view, so the error text mentions only the method.
    view = Utils.findRequiredView(source, R.id.txt_private, "method 'txtPrivate'");
    viewTxtPrivate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txtPrivate();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_user_protocol, "method 'txtUserProtocol'");
    viewTxtUserProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txtUserProtocol();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_about_us, "method 'txtAboutUs'");
    viewTxtAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txtAboutUs();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_logout, "method 'txtLogout'");
    viewTxtLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txtLogout();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_forever_logout, "method 'txtForeverLogout'");
    viewTxtForeverLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txtForeverLogout();
      }
    });
  }

  @Override
  public void unbind() {
    SystemSettingAty target = this.target;
    // A second unbind() call finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest so that any repeat call hits the check above.
    this.target = null;

    // Only the five fields assigned in the constructor are nulled; views without fields are
    // released below.
    target.titleBar = null;
    target.txtCache = null;
    target.txtFontSize = null;
    target.pushSwitch = null;
    target.txtVersion = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the released activity.
    viewTxtCache.setOnClickListener(null);
    viewTxtCache = null;
    viewTxtFontSize.setOnClickListener(null);
    viewTxtFontSize = null;
    viewTxtVersion.setOnClickListener(null);
    viewTxtVersion = null;
    viewTxtPrivate.setOnClickListener(null);
    viewTxtPrivate = null;
    viewTxtUserProtocol.setOnClickListener(null);
    viewTxtUserProtocol = null;
    viewTxtAboutUs.setOnClickListener(null);
    viewTxtAboutUs = null;
    viewTxtLogout.setOnClickListener(null);
    viewTxtLogout = null;
    viewTxtForeverLogout.setOnClickListener(null);
    viewTxtForeverLogout = null;
  }
}
