/*
 * Shows a centered dialog for editing one wholesale item's unit price and discount, keeping the
 * two in step with a base price read from the bean's getCkj value. onCreate fills the inputs from
 * the bean, applies button permissions and installs a text watcher on each input. Each watcher
 * passes the edited text to jisaun, which recomputes the shared total and zk fields, then writes
 * them into the other input and the amount label. Both watchers share the changed flag. Confirming
 * hands total and zk, as a fraction, to the registered callback.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galronex.f8laike.BaseApplication;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.utils.CommonUtils;
import com.lxj.xpopup.core.CenterPopupView;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class WholesaleEditPrice3PopuWindown extends CenterPopupView implements View.OnClickListener {
  private TextView tvYes, tvNo,money;
  private EditText danjia, zekou;
  private CusOnClick onYesClickListener;
  private View.OnClickListener onNoClickListener;
  private ImageView imgOne, imgTwo;
  /**
   * total holds the unit price rounded to two places and zk the discount as a whole percent;
   * jisaun rewrites both, and the confirm button reads them back.
   */
  private double total = 0,max,min;
  private int zk = 0;
  private boolean changed = false;//避免EditText监听不断的改变文本，陷入死循环，加此标识
  private WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean bean;


  public WholesaleEditPrice3PopuWindown(Context context, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean bean,double max,double min) {
    super(context);
    this.bean=bean;
    this.max=max;
    this.min=min;
  }

  public void setYesOnClickListener(CusOnClick onYesClickListener) {
    this.onYesClickListener = onYesClickListener;
  }

  public void setNoOnClickListener(View.OnClickListener onNoClickListener) {
    this.onNoClickListener = onNoClickListener;
  }


  @Override
  protected void onCreate() {
    super.onCreate();
    tvYes = findViewById(R.id.tv_yes);
    tvNo = findViewById(R.id.tv_no);
    imgOne = findViewById(R.id.img_one);
    imgTwo = findViewById(R.id.img_two);
    danjia = findViewById(R.id.edt_danjia);
    zekou = findViewById(R.id.edt_zekou);
    money = findViewById(R.id.edt_money);
    TextView title = findViewById(R.id.tv_edit_price_title);
    total = CommonUtils.moneyEnd(Double.parseDouble(bean.getDj()));
    // The bean stores the discount as a fraction, but the input shows a whole percent, so a getZk
    // of 0.85 gives round(85.0) = 85.
    zk = (int) Math.round(Double.parseDouble(bean.getZk())*100);
    title.setText(bean.getSpmc());
    // The inputs are filled before any watcher is attached, so these setText calls never reach
    // jisaun.
    danjia.setText(total + "");
    zekou.setText(zk + "");
    money.setText("￥"+total);
    danjia.setSelection(danjia.getText().length());
    zekou.setSelection(zekou.getText().length());

    // Only a QX32 entry affects the discount input and its clear icon, and only QX33 affects the
    // price input; if a code is missing, that input keeps its layout default. INVISIBLE keeps the
    // icon's space, so the layout does not shift.
    for(int i=0;i< BaseApplication.mInstance.syxsbuttonpermission.size();i++){
      PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO bl = BaseApplication.mInstance.syxsbuttonpermission.get(i);
      if(bl.getButtonCode().equals("QX32")){
        if(bl.isHasPermission()){
          zekou.setEnabled(true);
          imgTwo.setVisibility(View.VISIBLE);
        }else {
          zekou.setEnabled(false);
          imgTwo.setVisibility(View.INVISIBLE);
        }
      }else if(bl.getButtonCode().equals("QX33")){
        if(bl.isHasPermission()){
          danjia.setEnabled(true);
          imgOne.setVisibility(View.VISIBLE);
        }else {
          danjia.setEnabled(false);
          imgOne.setVisibility(View.INVISIBLE);
        }
      }
    }
    // selectAll is posted so it runs after the EditText's own touch handling has placed the
    // cursor; returning false leaves that handling in place.
    danjia.setOnTouchListener((v, event) -> {
      if (event.getAction() == MotionEvent.ACTION_UP)
        danjia.post(() -> danjia.selectAll());
      return false;
    });
    zekou.setOnTouchListener((v, event) -> {
      if (event.getAction() == MotionEvent.ACTION_UP)
        zekou.post(() -> zekou.selectAll());
      return false;
    });

    tvYes.setOnClickListener(this);
    tvNo.setOnClickListener(this);

    // Clearing fires the price watcher with an empty string, which jisaun skips, so the discount
    // input is rewritten with the unchanged zk.
    imgOne.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        danjia.setText("");
      }
    });

    imgTwo.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        zekou.setText("");
      }
    });
    danjia.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        // The watcher sets the flag before writing into the other input, so that input's watcher
        // consumes it and returns without recalculating, and the two never feed each other.
        if (changed) {
          changed = false;
          return;
        }
        changed = true;
        String s = danjia.getText().toString();
        // jisaun returns true on every path, so both views are refreshed even when the text could
        // not be parsed and total and zk kept their old values.
        if (jisaun(s, 0)) {
          money.setText(total + "");
          zekou.setText(zk + "");
        }
      }
    });

    zekou.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        if (changed) {
          changed = false;
          return;
        }
        changed = true;
        String s = zekou.getText().toString();
        if (jisaun(s, 1)) {
          money.setText(total + "");
          danjia.setText(total + "");
        }
      }
    });

  }


  /**
   * Recomputes total and zk from one edited value against the base price from getCkj. Type 1
   * treats the value as a percent discount; any other type treats it as a unit price. Empty input,
   * or text that is not a number, leaves both fields as they were, because the exception is caught
   * before any assignment.
   */
  public boolean jisaun(String value, int type) {
    try {
      Double minDouble = Double.parseDouble(bean.getCkj());
      String min = minDouble + "";
      // 输入不为空时才计算
      if (!TextUtils.isEmpty(value) && !TextUtils.isEmpty(min)) {
        BigDecimal priceBigDecimal = new BigDecimal(value);

        BigDecimal bigDecimal2 = new BigDecimal(minDouble + "");

        if (type == 1) {
          // 精确计算乘法并设置保留两位小数
          BigDecimal zekouBigDecimal = priceBigDecimal.setScale(0, RoundingMode.HALF_UP);
          BigDecimal percent = zekouBigDecimal.divide(BigDecimal.valueOf(100), 4, RoundingMode.HALF_UP);
          BigDecimal result = bigDecimal2.multiply(percent).setScale(2, RoundingMode.HALF_UP);
          total = result.doubleValue();
          zk = zekouBigDecimal.intValueExact();
        } else {
          // A zero base price would make the division throw, so the discount is pinned at 100
          // while the price is still taken from the input.
          if (bigDecimal2.compareTo(BigDecimal.ZERO) == 0) {
            // 避免除以零错误，这里设置为100%
            zk = 100;
          } else {
            // 计算折扣百分比并取整
            BigDecimal zekouBigDecimal = priceBigDecimal.divide(bigDecimal2, 4, RoundingMode.HALF_UP)
                    .multiply(BigDecimal.valueOf(100)).setScale(0, RoundingMode.HALF_UP);
            zk = zekouBigDecimal.intValueExact();
          }
          total = priceBigDecimal.setScale(2, RoundingMode.HALF_UP).doubleValue();
        }
      }
    } catch (Exception e) {
    }
    return true;
  }


  /**
   * Each button notifies its listener, if one is set, and then closes the dialog. Confirm reports
   * the discount as a fraction, so a zk of 85 is passed as 0.85.
   */
  @Override
  public void onClick(View view) {
    int id = view.getId();
    if (id == R.id.tv_no) {
      if (onNoClickListener != null)
        onNoClickListener.onClick(view);
      dismiss();
    } else if (id == R.id.tv_yes) {
      if (onYesClickListener != null)
        onYesClickListener.onClick(total, zk / 100.0);
      dismiss();
    }
  }

  @Override
  protected int getImplLayoutId() {
    return R.layout.popup_edit_price_confirm;
  }

  /**
   * Receives the confirmed unit price and the discount as a fraction of one.
   */
  public interface CusOnClick {
    void onClick(double danjia, double zekou);
  }

}
