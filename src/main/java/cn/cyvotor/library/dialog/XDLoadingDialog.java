/*
 * Shows modal loading dialogs and keeps them in a static map keyed by a caller-chosen tag, so
 * other code can find, query or dismiss them later. build() creates an Imp whose Dialog holds the
 * loading layout and message. setTag() registers it in the map, and show() displays it. dismiss()
 * hides it, removes its map entry and drops the Dialog. showDialog() combines these steps and does
 * nothing when the dialog under that tag is already showing.
 */
package cn.cyvotor.library.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import cn.cyvotor.library.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 加载等待框
 */
public class XDLoadingDialog {
    /**
     * Shared by every Imp. An entry is added only by setTag and removed only when dismiss() hides
     * a showing dialog, so a dialog that was never shown stays mapped.
     */
    private static Map<Object, Imp> dialogMap = new HashMap<>();
    public static TextView sTextView;

    public static Imp get(Object obj) {
        return dialogMap.get(obj);
    }

    //链式调用的创建方法
    public static Imp build(Activity context) {
        return new Imp().init(context, "加载中");
    }

    //链式调用的创建方法
    public static Imp build(Activity context, String text) {
        return new Imp().init(context, text);
    }

    public static void showDialog(Activity context, Object tag, String text) {
        // Returns early only if the mapped dialog is showing. A mapped but hidden one is replaced,
        // because setTag overwrites the entry.
        Imp WheelLoadingDialog = dialogMap.get(tag);
        if (WheelLoadingDialog != null && WheelLoadingDialog.loadingDialog != null && WheelLoadingDialog.loadingDialog.isShowing())
            return;

        // The tag is registered before the activity check, so a finishing activity still leaves an
        // unshown dialog in the map.
        Imp loadingDialogImp = XDLoadingDialog.build(context, text).setTag(tag);
        //如果没有销毁, 则启动dialog
        if (context != null && !context.isFinishing() && !context.isDestroyed()) {
            loadingDialogImp.show();
        }
    }

    public static void dismissDialog(Activity context) {
        // The key is the class's toString(), i.e. "class " followed by the fully qualified name,
        // so this matches only dialogs tagged with that exact string.
        Imp dialogImp = XDLoadingDialog.get(context.getClass().toString());
        if (dialogImp != null) {
            dialogImp.dismiss();
        }
    }

    /**
     * 是否正在显示
     */
    public static boolean isShowing(Object tag) {
        // A null tag returns false before any map lookup.
        if (tag == null) return false;
        Imp dialogImp = dialogMap.get(tag);
        if (dialogImp != null && dialogImp.loadingDialog != null) {
            return dialogImp.loadingDialog.isShowing();
        }
        return false;
    }

    /**
     * 是否有任何页面在显示
     */
    public static boolean isAnyShowing() {
        for (Imp imp : dialogMap.values()) {
            if (imp != null && imp.loadingDialog != null && imp.loadingDialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    public static class Imp {
        private Dialog loadingDialog;
        Object tag;
        CharSequence message = "加载中";

        /**
         * 设置唯一Tag, 可通过key在外部操作加载框
         */
        public Imp setTag(Object tag) {
            this.tag = tag;
            dialogMap.put(tag, this);
            return this;
        }

        Imp init(Activity context, String text) {
            this.message = text;
            loadingDialog = new Dialog(context, R.style.loading_style);
            loadingDialog.setContentView(R.layout.layout_loading_dialog);    //loading的xml文件
            TextView tv = (TextView) loadingDialog.findViewById(R.id.message);        //加载提示符
            tv.setText(text);                                                                   //设置加载信息

            // Touching outside does not close the dialog, but the back key can. Passing null
            // clears any earlier cancel listener.
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setCancelable(true);
            loadingDialog.setOnCancelListener(null);                //取消监听


            // Gravity is written into the window's attributes object. dimAmount 0.5 then dims the
            // background halfway, and setAttributes applies both.
            loadingDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
            WindowManager.LayoutParams attr = loadingDialog.getWindow().getAttributes();
            attr.dimAmount = 0.5f;
            loadingDialog.getWindow().setAttributes(attr);
            return this;
        }


        public Imp setCancelable(boolean cancelable) {
            if (loadingDialog != null) {
                loadingDialog.setCancelable(cancelable);
            }
            return this;
        }


        public void show() {
            // Repeat calls are no-ops, as are calls after dismiss(), which nulls the dialog.
            if (loadingDialog != null && !loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }

        public void setMessage(String text) {
            if(sTextView!=null)
                sTextView.setText(text);
        }

        public void dismiss() {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                // Map removal and nulling happen only if the dialog was showing. Afterwards this
                // Imp cannot be shown again, because only init creates a Dialog.
                if (tag != null) dialogMap.remove(tag);
                loadingDialog = null;
            }
        }
    }

}
