/*
 * Connects LoginActivity to its layout in the ButterKnife style. The constructor finds required
 * views in a root view, assigns them to the activity's fields, and routes clicks from seven views
 * to the activity's single onClick through debouncing listeners. unbind reverses this by nulling
 * the fields and removing the listeners, and throws if it has already run.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private LoginActivity target;
  
  /**
   * Clickable views kept only so unbind can remove their listeners; ll_check, tv_user_yszc and
   * tv_user_fuwu get a listener but no activity field.
   */
  private View viewTvCodeLogin;
  
  private View viewTvRegister;
  
  private View viewTvCode;
  
  private View viewTvLogin;
  
  private View viewLlCheck;
  
  private View viewTvUserYszc;
  
  private View viewTvUserFuwu;
  
  public LoginActivity_ViewBinding(LoginActivity activity) {
    // Binds against the window's decor view, so the activity's content must already be set when
    // this runs.
    this(activity, activity.getWindow().getDecorView());
  }
  
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;
    // The findRequired lookups throw when the id is missing from source or has the wrong type; the
    // quoted description names the field or method in that error.
    target.llShowPhone = Utils.findRequiredViewAsType(source, R.id.ll_show_phone_login, "field 'llShowPhone'", LinearLayout.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.imgSecond = Utils.findRequiredViewAsType(source, R.id.img_second, "field 'imgSecond'", ImageView.class);
    View view = Utils.findRequiredView(source, R.id.tv_code_login, "field 'tvCodeLogin' and method 'onClick'");
    target.tvCodeLogin = Utils.castView(view, R.id.tv_code_login, "field 'tvCodeLogin'", TextView.class);
    this.viewTvCodeLogin = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession before
    // passing a click to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onClick'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    this.viewTvRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    target.imgCheck = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'imgCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    this.viewTvCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    this.viewTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    // This view only gets a click listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.ll_check, "method 'onClick'");
    this.viewLlCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.tv_user_yszc, "method 'onClick'");
    this.viewTvUserYszc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.tv_user_fuwu, "method 'onClick'");
    this.viewTvUserFuwu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
  }
  
  @Override
  public void unbind() {
    LoginActivity loginActivity = this.target;
    // Clearing target first makes any later unbind call fall through to the exception below.
    if (loginActivity != null) {
      this.target = null;
      loginActivity.llShowPhone = null;
      loginActivity.edtPhone = null;
      loginActivity.imgSecond = null;
      loginActivity.tvCodeLogin = null;
      loginActivity.tvRegister = null;
      loginActivity.imgCheck = null;
      loginActivity.tvCode = null;
      loginActivity.tvLogin = null;
      loginActivity.tvVersion = null;
      loginActivity.edtCode = null;
      this.viewTvCodeLogin.setOnClickListener(null);
      this.viewTvCodeLogin = null;
      this.viewTvRegister.setOnClickListener(null);
      this.viewTvRegister = null;
      this.viewTvCode.setOnClickListener(null);
      this.viewTvCode = null;
      this.viewTvLogin.setOnClickListener(null);
      this.viewTvLogin = null;
      this.viewLlCheck.setOnClickListener(null);
      this.viewLlCheck = null;
      this.viewTvUserYszc.setOnClickListener(null);
      this.viewTvUserYszc = null;
      this.viewTvUserFuwu.setOnClickListener(null);
      this.viewTvUserFuwu = null;
      return;
    } 
    // Reached only when unbind runs after the bindings were already cleared.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
