/*
 * Prints sale receipts on the terminal's built-in printer through a SunmiPrinterService that
 * arrives asynchronously from a bind callback and is kept in a volatile field. printCopies checks
 * the service and reads the copy count on the caller's thread. It then hands the work to a single
 * worker thread, which fetches the receipt template over the network (waiting at most 3 seconds),
 * builds the whole receipt once and sends the same byte array once per copy. The layout helpers
 * count non-ASCII characters as two print columns, and all commands and GB18030 text are collected
 * in a Receipt.
 */
package com.galronex.f8laike.utils.printer;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.galronex.f8laike.entity.SYUserInfoEntity;
import com.galronex.f8laike.entity.print.BluetoothPrintTemplateEntity;
import com.galronex.f8laike.entity.print.BluetoothPrintTemplateListEntity;
import com.galronex.f8laike.entity.sy.SYSalesDetailEntity;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.UserManager;
import com.sunmi.peripheral.printer.InnerPrinterCallback;
import com.sunmi.peripheral.printer.InnerPrinterException;
import com.sunmi.peripheral.printer.InnerPrinterManager;
import com.sunmi.peripheral.printer.SunmiPrinterService;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Prints sales receipts on the built-in printer of a Sunmi POS terminal. BaseApplication binds
 * the terminal's print service once at start; receipts are then built as ESC/POS bytes (GB18030
 * text) and handed to the service. The receipt follows the shop's receipt template (title,
 * footer, 58 or 80 mm) and is printed as many times as the SY setting dysl asks (at least once).
 */
public class SunmiPrintHelper {

    private static final String TAG = "SunmiPrintHelper";
    private static final Charset GB18030 = Charset.forName("GB18030");
    private static final SunmiPrintHelper INSTANCE = new SunmiPrintHelper();

    /**
     * A single worker thread runs print jobs one after another in submission order, so the
     * template wait never blocks the caller.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    /**
     * Written by the bind callbacks and read from both the caller's and the worker's threads;
     * volatile so that both see a connect or disconnect. It is null until connected and null again
     * after a disconnect.
     */
    private volatile SunmiPrinterService service;

    private SunmiPrintHelper() {
    }

    public static SunmiPrintHelper getInstance() {
        return INSTANCE;
    }

    /** Binds the terminal's print service; the connection is kept until the service goes away. */
    public void initSunmiPrinterService(Context context) {
        try {
            // Binding uses the application context, so the connection does not depend on the
            // lifetime of whatever Context the caller passes.
            boolean bound = InnerPrinterManager.getInstance().bindService(context.getApplicationContext(), new InnerPrinterCallback() {
                @Override
                protected void onConnected(SunmiPrinterService printerService) {
                    service = printerService;
                }

                @Override
                protected void onDisconnected() {
                    // Clearing the service makes printCopies show the not-connected toast. It also
                    // makes a running job stop before its next copy.
                    service = null;
                }
            });
            if (!bound) {
                Log.w(TAG, "no Sunmi print service on this device");
            }
        } catch (InnerPrinterException e) {
            Log.e(TAG, "bind print service", e);
        }
    }

    /** Resets the printer (styles, alignment) before a new sale. */
    public void initPrinter() {
        // The field is read once into a local, so a disconnect between the null check and the call
        // cannot cause a null dereference.
        SunmiPrinterService printer = service;
        if (printer == null) {
            return;
        }
        try {
            printer.printerInit(null);
        } catch (RemoteException e) {
            Log.e(TAG, "printerInit", e);
        }
    }

    /** Prints the receipt of a sale, in the configured number of copies. */
    public void printCopies(SYSalesDetailEntity entity) {
        if (entity == null || entity.getData() == null) {
            return;
        }
        // This check only gives the user quick feedback. The worker checks again before every
        // copy, because the service can drop while the template loads.
        if (service == null) {
            ToastUtils.showShort("打印服务未连接");
            return;
        }
        // The copy count is read on the caller's thread, before the job is queued.
        int copies = copies();
        worker.execute(() -> {
            String[] template = loadTemplate();
            // Paper width in print columns is 32 for 58 mm and 48 for anything else. After the two
            // separating spaces, columns splits 32 into 10+10+10 and 48 into 15+15+16.
            int width = "58".equals(template[2]) ? 32 : 48;
            try {
                // The receipt is built once and reused, so every copy carries identical bytes,
                // each starting with the printer reset done in receipt.
                byte[] receipt = receipt(entity, template[0], template[1], width);
                for (int i = 0; i < copies; i++) {
                    // The service is re-read before every copy. With 3 copies and a disconnect
                    // after the first send, the remaining two are skipped silently.
                    SunmiPrinterService printer = service;
                    if (printer == null) {
                        return;
                    }
                    printer.sendRAWData(receipt, null);
                }
            } catch (RemoteException | RuntimeException e) {
                // RuntimeException is caught too, so bad sale data ends only this job, with a
                // toast, instead of escaping the worker task.
                Log.e(TAG, "print receipt", e);
                ToastUtils.showShort("打印失败：" + e.getMessage());
            }
        });
    }

    /** dysl from the SY settings when it is a number of at least 1, otherwise 1. */
    private static int copies() {
        // Examples: dysl "3" gives 3, and " 2 " gives 2 after trimming. "0" or "-1" gives 1
        // through Math.max, and "abc" or an empty value gives 1.
        SYUserInfoEntity.DataBeanX user = UserManager.getSYUserInfo();
        if (user != null && user.getZdkzb() != null && !TextUtils.isEmpty(user.getZdkzb().getDysl())) {
            try {
                return Math.max(1, Integer.parseInt(user.getZdkzb().getDysl().trim()));
            } catch (NumberFormatException ignored) {
                // falls back to one copy
            }
        }
        return 1;
    }

    /**
     * Title, footer and paper width ("58" or "80") of the shop's receipt template: the first
     * template of print type "1" without a table name; a width other than 58 means 80 mm. Waits
     * at most 3 seconds; without a template: the shop name, no footer and 58 mm.
     */
    private static String[] loadTemplate() {
        // These defaults are used as-is when the request fails, finds no matching template or does
        // not answer in time. The null footer makes receipt print its built-in lines instead.
        String[] result = {UserManager.getSYUserShopName(), null, "58"};
        // Both callbacks count the latch down, so the wait ends as soon as either answer arrives.
        CountDownLatch latch = new CountDownLatch(1);
        NetworkUtils.getBluetoothPrintTemplateList(UserManager.getSYUserShopCode(), new NetworkUtils.ApiCallback<BluetoothPrintTemplateListEntity>() {
            @Override
            public void onSuccess(BluetoothPrintTemplateListEntity response) {
                if (response != null && response.getStatus() == 1 && response.getData() != null) {
                    for (BluetoothPrintTemplateEntity template : response.getData()) {
                        if ("1".equals(template.getPrintType()) && TextUtils.isEmpty(template.getTableName())) {
                            if (!TextUtils.isEmpty(template.getTemplateName())) {
                                result[0] = template.getTemplateName();
                            }
                            result[1] = template.getTemplateContent();
                            // Only an exact 58 keeps 58 mm; 76, 80 or 0 all become "80".
                            result[2] = template.getWidth() == 58 ? "58" : "80";
                            // Only the first matching template counts.
                            break;
                        }
                    }
                }
                latch.countDown();
            }

            @Override
            public void onFailure(Throwable throwable) {
                latch.countDown();
            }
        });
        try {
            // The result of await is ignored. After 3 seconds the code uses the defaults, or
            // whatever the callback has filled in by then.
            latch.await(3, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            // Restores the interrupt flag and carries on with the defaults.
            Thread.currentThread().interrupt();
        }
        return result;
    }

    private static byte[] receipt(SYSalesDetailEntity entity, String title, String footer, int width) {
        SYSalesDetailEntity.DataDTO data = entity.getData();
        SYSalesDetailEntity.DataDTO.RecordDTO record = data.getRecord();
        // The separator fills exactly one paper line: 32 or 48 dashes.
        String separator = repeat('-', width);
        Receipt r = new Receipt();
        // Each copy starts with the printer reset, so it begins from the same state regardless of
        // what was printed before.
        r.add(ESCUtil.init_printer()).add(ESCUtil.setCodeSystem((byte) 1));
        r.add(ESCUtil.alignCenter()).add(ESCUtil.boldOn()).line(text(title)).add(ESCUtil.boldOff());
        r.line(separator).add(ESCUtil.alignLeft());
        if (record != null) {
            r.line("单号：" + text(record.getRecord_code()));
            r.line("交易时间：" + text(record.getRecord_time()));
            r.line("收银员：" + text(record.getGuide_user_name()));
        }
        r.line(separator);
        r.line(columns(width, "品名", "数量", "折后价"));

        // The totals add up the same parsed values that are printed on each row, so the 合计 line
        // matches the rows shown.
        double totalQty = 0;
        double totalMoney = 0;
        double totalDiscount = 0;
        if (data.getRecord_detail() != null) {
            for (SYSalesDetailEntity.DataDTO.RecordDetailDTO detail : data.getRecord_detail()) {
                double qty = NumberUtils.parseStringToDouble(detail.getSl());
                double money = NumberUtils.parseStringToDouble(detail.getMoney());
                double tagPrice = NumberUtils.parseStringToDouble(detail.getCkj());
                double price = NumberUtils.parseStringToDouble(detail.getPrice());
                totalQty += qty;
                totalMoney += money;
                // The per-row discount is tag price times quantity minus price times quantity. For
                // example, ckj 199, price 159 and sl 2 add 80. The sum is printed as an absolute
                // value.
                totalDiscount += NumberUtils.subtract(tagPrice * qty, price * qty);
                // Each item takes two lines. The first holds code, quantity and amount in the
                // three columns; the second joins brand code, name, colour and size with dashes.
                r.line(columns(width, text(detail.getGoods_code()), NumberUtils.formatDouble(qty), NumberUtils.fromat2(money)));
                r.line(text(detail.getPpdm()) + "-" + text(detail.getGoods_name()) + "-"
                        + text(detail.getColor_name()) + "-" + text(detail.getSize_name()));
            }
        }
        r.line(separator);
        r.line(columns(width, "合计", NumberUtils.formatDouble(totalQty), NumberUtils.fromat2(totalMoney)));
        r.line(separator);
        r.line("优惠：" + NumberUtils.fromat2(Math.abs(totalDiscount)));
        // Change is taken from the record, not from the payment list, and prints as zero when
        // there is no record.
        r.line("找零：" + NumberUtils.fromat2(record == null ? 0 : NumberUtils.parseStringToDouble(record.getChange_money())));
        StringBuilder payments = new StringBuilder();
        if (data.getPayment() != null) {
            for (SYSalesDetailEntity.DataDTO.PaymentDTO payment : data.getPayment()) {
                String name = payment.getTrade_type_name();
                // Empty names and the 总计 and 找零 rows are skipped. For example, 现金, 总计, 微信 prints
                // as 现金,微信.
                if (TextUtils.isEmpty(name) || "总计".equals(name) || "找零".equals(name)) {
                    continue;
                }
                payments.append(payments.length() == 0 ? "" : ",").append(name);
            }
        }
        r.line("支付方式：" + payments);
        r.line(separator);
        String member = record == null ? "" : text(record.getVip_code());
        r.line("会员：" + member);
        // Points are looked up only when there is a member code. Member is non-empty only when
        // record is non-null, so record cannot be null here.
        r.line("积分：" + (member.isEmpty() ? "" : points(record.getVipinfo())));
        r.add(ESCUtil.alignCenter());
        // A template footer replaces all three built-in lines. The third built-in line ends with
        // the shop telephone from the record.
        if (!TextUtils.isEmpty(footer)) {
            r.line(footer);
        } else {
            r.line("①收银条是您退换货的凭证,请妥善保管,无收银小票恕不退换;");
            r.line("②在不影响二次销售情况下,7天内包退换,特价商品和已维护商品除外;");
            r.line("③服装附属配件不在退换货之内,如对我们的服务不满意或收银员未给您收银小票请拨打投诉电话:"
                    + (record == null ? "" : text(record.getShop_tel())) + "。");
        }
        // Left alignment is restored before the closing feed.
        r.add(ESCUtil.alignLeft()).add(ESCUtil.nextLine(3));
        return r.bytes();
    }

    /** The points in vipinfo ("...,积分:120,..."); "" when there are none. */
    private static String points(String vipinfo) {
        if (vipinfo != null) {
            // For example, "等级:金,积分:120" gives "120"; substring(3) drops the three characters of
            // the 积分: prefix. Only a comma-separated part that begins with that prefix matches.
            for (String part : vipinfo.split(",")) {
                if (part.startsWith("积分:")) {
                    return part.substring(3).trim();
                }
            }
        }
        return "";
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }

    private static String repeat(char c, int count) {
        StringBuilder sb = new StringBuilder(count);
        for (int i = 0; i < count; i++) {
            sb.append(c);
        }
        return sb.toString();
    }

    /** Print width of a character: 2 for CJK and other non-ASCII, 1 otherwise. */
    private static int charWidth(char c) {
        // Width is counted per UTF-16 char: every char from 0x80 up counts as two columns.
        return c < 0x80 ? 1 : 2;
    }

    /** Splits text into pieces no wider than {@code width} print columns. */
    private static List<String> wrap(String text, int width) {
        List<String> lines = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        int used = 0;
        for (char c : text.toCharArray()) {
            int w = charWidth(c);
            // A piece is closed only when it already holds something, so a char wider than the
            // width still gets its own piece. Empty text yields one empty piece. With width 10,
            // "ABCDEFGHIJKL" gives "ABCDEFGHIJ" and "KL", and six CJK chars give five and one.
            if (used + w > width && current.length() > 0) {
                lines.add(current.toString());
                current.setLength(0);
                used = 0;
            }
            current.append(c);
            used += w;
        }
        lines.add(current.toString());
        return lines;
    }

    private static String pad(String text, int width, boolean right) {
        int used = 0;
        for (char c : text.toCharArray()) {
            used += charWidth(c);
        }
        // Text already at or beyond the width gets no padding, so the row then runs past its
        // column.
        String spaces = repeat(' ', Math.max(0, width - used));
        return right ? spaces + text : text + spaces;
    }

    /**
     * Three equal columns separated by one space: the first left-aligned, the others
     * right-aligned. A cell too long for its column wraps onto further lines.
     */
    private static String columns(int width, String first, String second, String third) {
        // Two columns go to the separating spaces, and the third column also takes the remainder
        // of the division. For example, width 48 leaves 46, split 15, 15, 16.
        int available = width - 2;
        int[] widths = {available / 3, available / 3, available - 2 * (available / 3)};
        String[] cells = {first, second, third};
        List<List<String>> wrapped = new ArrayList<>();
        // rows is the height of the tallest wrapped cell; shorter cells print as blank padding on
        // the extra rows.
        int rows = 1;
        for (int i = 0; i < 3; i++) {
            List<String> lines = wrap(cells[i], widths[i]);
            wrapped.add(lines);
            rows = Math.max(rows, lines.size());
        }
        StringBuilder out = new StringBuilder();
        for (int row = 0; row < rows; row++) {
            if (row > 0) {
                // Rows are joined with newlines inside one string; Receipt.line adds the final
                // newline.
                out.append('\n');
            }
            for (int i = 0; i < 3; i++) {
                List<String> lines = wrapped.get(i);
                String cell = row < lines.size() ? lines.get(row) : "";
                out.append(pad(cell, widths[i], i > 0));
                if (i < 2) {
                    out.append(' ');
                }
            }
        }
        return out.toString();
    }

    /** Collects command bytes and GB18030 text lines. */
    private static class Receipt {
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();

        Receipt add(byte[] command) {
            // write(byte[], int, int) is used because on ByteArrayOutputStream it declares no
            // IOException.
            out.write(command, 0, command.length);
            return this;
        }

        Receipt line(String text) {
            // The newline is appended before encoding, so each line is one GB18030 byte run ending
            // in a line feed.
            byte[] bytes = (text + "\n").getBytes(GB18030);
            out.write(bytes, 0, bytes.length);
            return this;
        }

        byte[] bytes() {
            return out.toByteArray();
        }
    }
}
