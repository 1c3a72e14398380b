/*
 * Static helpers that turn screen metrics into pixel sizes and table column widths, plus a QR code
 * bitmap renderer. Screen readings come from three places: the Context's resource DisplayMetrics,
 * the Activity's window, or the system WindowManager's display. getScreenHeight builds on
 * getStatusBarHeight, which yields 0 when its reflective lookup fails. The setColumn methods share
 * one pattern: they skip null or empty title lists, convert the screen width to dp with
 * ConvertUtils, and split it by a column count. They then subtract a ConvertUtils.dp2px margin and
 * pass the result to each LockTableView column by index. No state is kept, so calls can come in
 * any order.
 */
package com.galronex.f8laike.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.rmondjone.locktableview.LockTableView;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class ScreenUtils {

    //获取二维码图片
    public static Bitmap generateQRCode(String content, int width, int height) {
        // Renders a black-on-white QR code of exactly width by height pixels. A WriterException
        // from encoding is printed and turned into a null return, so callers must check for null.
        try {
            QRCodeWriter writer = new QRCodeWriter();
            // The matrix is requested at the target size, and the loop below reads it as (column,
            // row), matching the (x, y) order of Bitmap.setPixel.
            BitMatrix bitMatrix = writer.encode(content, BarcodeFormat.QR_CODE, width, height);
            Bitmap mQrCodeImage = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

            // Copies cell by cell: each set matrix cell becomes black and every other cell white,
            // which takes width times height setPixel calls.
            for (int i = 0; i < width; i++) {
                for (int j = 0; j < height; j++) {
                    mQrCodeImage.setPixel(i, j, bitMatrix.get(i, j) ? Color.BLACK : Color.WHITE);
                }
            }
            return mQrCodeImage;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        // density is the dp-to-px factor, for example 2.75 on a 440 dpi screen.
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * The context is cast to Activity, so an application or service context throws
     * ClassCastException. The width is in pixels, taken from the default display's metrics.
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics outMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    //获取屏幕的高度
    public static int getScreenHeight(Context context) {
        DisplayMetrics outMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        // Subtracts the status bar height from the display height. When that lookup fails it
        // contributes 0, and the full height is returned.
        return outMetrics.heightPixels - getStatusBarHeight(context);
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        Class<?> c = null;
        Object obj = null;
        Field field = null;
        int x = 0;
        int statusBarHeight = 0;
        try {
            // Loads the internal dimension resource class by name to read the resource id of the
            // status bar height, then resolves that id to pixels through the caller's resources.
            c = Class.forName("com.android.internal.R$dimen");
            obj = c.newInstance();
            field = c.getField("status_bar_height");
            // The static field's value is the resource id, turned into an int through its string
            // form.
            x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(x);

        } catch (Exception e) {
            // Any failure along the reflective path, such as a missing class, field or resource,
            // is printed and leaves statusBarHeight at 0.
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    /**
     * 获取手机屏幕的宽高
     */
    public static Point getScreenSize(Context context) {
        // Unlike getScreenWidth, this works with any Context, because it asks the system
        // WindowManager for the default display. Display.getSize reports the size available to the
        // app.
        WindowManager wm = (WindowManager) context.getSystemService(context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point oucPoint = new Point();
        display.getSize(oucPoint);
        return oucPoint;
    }

    /**
     * 设置列宽
     */
    public static void setColumnWidths(ArrayList<String> titleList, LockTableView tableView, Context context) {
        // Nothing is set for a null or empty title list, which also keeps the division below from
        // seeing zero.
        if (titleList != null && titleList.size() > 0) {
            int size = titleList.size();//得到列个数
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            // The pixel width is converted to dp so it can be split per column; for example, 1080
            // px at density 3 gives 360 dp.
            int screenWidthDp = ConvertUtils.px2dp(dm.widthPixels);
            // Up to 7 columns share the screen evenly. With 8 or more, each column still gets one
            // seventh, so together the columns run wider than the screen: 360 dp with 5 titles
            // gives 72 each, and with 10 titles gives 51 each (360 / 7, truncated).
            if (size < 8) {
                int wangge = screenWidthDp / size;
                for (int i = 0; i < size; i++) {
                    // Each width is reduced by the pixel value of 6 dp from ConvertUtils.dp2px,
                    // which is 18 at density 3, so 5 columns on a 360 dp screen get 72 - 18 = 54.
                    tableView.setColumnWidth(i, wangge - ConvertUtils.dp2px(6));
                }
            } else {
                int wangge = screenWidthDp / 7;
                for (int i = 0; i < size; i++) {
                    tableView.setColumnWidth(i, wangge - ConvertUtils.dp2px(6));
                }
            }
        }
    }

    public static void setColumnWidthsFhhz(ArrayList<String> titleList, LockTableView tableView, Context context) {
        if (titleList != null && titleList.size() > 0) {
            int size = titleList.size();//得到列个数
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            int screenWidthDp = ConvertUtils.px2dp(dm.widthPixels);
            // Always splits the full width by the column count, however many columns there are,
            // and takes a 7 dp margin off each.
            int wangge = screenWidthDp / size;
            for (int i = 0; i < size; i++) {
                tableView.setColumnWidth(i, wangge - ConvertUtils.dp2px(7));
            }
        }
    }

    public static void setColumnWidths2(ArrayList<String> titleList, LockTableView tableView, Context context) {
        if (titleList != null && titleList.size() > 0) {
            int size = titleList.size();//得到列个数
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            // 100 is held back for the date column before the rest is split; for example, 360 -
            // 100 = 260.
            int screenWidthDp = ConvertUtils.px2dp(dm.widthPixels) - 100;//100 是日期所占的宽度
            if (size < 7) {
                // With fewer than 7 columns, the remainder is split by size - 1, the columns other
                // than the date. For example, 4 columns on 260 give 86 each, and the loop applies
                // that width to every index including 0.
                int averageWidth = screenWidthDp / (size - 1);//除去日期列对半分
                for (int i = 0; i < size; i++) {
                    tableView.setColumnWidth(i, averageWidth - ConvertUtils.dp2px(6));
                }
            } else {
                // From 7 columns on, the remainder is split six ways with a smaller 3 dp margin,
                // so 260 gives 43 per column.
                int averageWidth = screenWidthDp / 6;
                for (int i = 0; i < size; i++) {
                    tableView.setColumnWidth(i, averageWidth - ConvertUtils.dp2px(3));
                }
            }
        }
    }

    public static void setColumnBhWidths(ArrayList<String> titleList, LockTableView tableView, Context context) {
        if (titleList != null && titleList.size() > 0) {
            int size = titleList.size();//得到列个数
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            // 36 is held back for the row-number column, and the rest is divided across all
            // titles: 360 dp and 6 titles give 324 / 6 = 54.
            int screenWidthDp = ConvertUtils.px2dp(dm.widthPixels) - 36;//36 是序号所占的宽度
            int averageWidth = screenWidthDp / size;
            for (int i = 0; i < size; i++) {
                tableView.setColumnWidth(i, averageWidth - ConvertUtils.dp2px(6));
            }
        }
    }

    public static void setColumnWidthsHead(ArrayList<String> titleList, LockTableView tableView, Context context) {
        if (titleList != null && titleList.size() > 0) {
            int size = titleList.size();//得到列个数
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            int screenWidthDp = ConvertUtils.px2dp(dm.widthPixels);
            // Columns from index 1 on get one eighth of the screen width; column 0 is never sized
            // by this method.
            int wangge = screenWidthDp / 8;
            tableView.setColumnWidth(1, 110);
            for (int i = 1; i < size; i++) {
                tableView.setColumnWidth(i, wangge - ConvertUtils.dp2px(6));
            }
        }
    }

    public static void setColumnWidthsFixed(ArrayList<String> titleList, LockTableView tableView, Context context) {
        if (titleList != null && titleList.size() > 0) {
            int size = titleList.size();//得到列个数
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            int screenWidthDp = ConvertUtils.px2dp(dm.widthPixels);
            // Only lists of 1 to 4 titles are sized, each taking an equal share less a 4 dp
            // margin. With 5 or more titles, the table's widths are left as they were.
            if (size < 5) {
                int wangge = screenWidthDp / size;
                for (int i = 0; i < size; i++) {
                    tableView.setColumnWidth(i, wangge - ConvertUtils.dp2px(4));
                }
            }
        }
    }
    public static void setColumnWidthsTwo(ArrayList<String> titleList, LockTableView tableView, Context context) {
        if (titleList != null && titleList.size() > 0) {
            int size = titleList.size();//得到列个数
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            int screenWidthDp = ConvertUtils.px2dp(dm.widthPixels);
            // Every column gets half the screen width regardless of the title count, so more than
            // two columns run past the screen edge.
            int wangge = screenWidthDp / 2;
            for (int i = 0; i < size; i++) {
                tableView.setColumnWidth(i, wangge - ConvertUtils.dp2px(4));
            }
        }
    }

}
