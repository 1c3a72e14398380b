/*
 * Draws a sales record as a receipt image 560 dots wide and turns it into pure black and white for
 * a printer. generateReceiptBitmap first asks calculateReceiptHeight for the canvas height. It
 * then draws from top to bottom, passing a running y coordinate through drawTextLine,
 * drawTableHeader, drawTableRow and drawFooterWithWrap; each draws at y and returns the y of the
 * next line. Footer text wraps through wrapText and findBreakPosition. The finished ARGB canvas is
 * thresholded by convertToMonochrome into a new bitmap, which is returned; all state is local to
 * one call.
 */
package com.galronex.f8laike.utils.print;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.galronex.f8laike.entity.sy.SYSalesDetailEntity;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.UserManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 小票位图生成工具
 * 使用安卓系统字体将打印数据生成为位图，然后转换为黑白双色图像用于打印机
 */
public class ReceiptBitmapGenerator {

    // 小票宽度（像素）
    private static final int RECEIPT_WIDTH_DOTS = 560;
    /**
     * At 8 dots per millimetre, 70 mm gives 560, the value of RECEIPT_WIDTH_DOTS.
     */
    private static final int RECEIPT_WIDTH_MM = 70;
    // 每毫米的点数
    private static final int DOTS_PER_MM = 8;
    // 字体大小（像素）
    private static final float TITLE_FONT_SIZE = 36f;
    private static final float NORMAL_FONT_SIZE = 24f;
    private static final float SMALL_FONT_SIZE = 20f;
    // 行间距
    private static final int LINE_HEIGHT = 30;
    /**
     * Titles use a 36-pixel font on a 40-pixel step, and other text uses 24 or 20 pixels on a
     * 30-pixel step. The baseline always sits at the slot's top y plus the font size.
     */
    private static final int TITLE_LINE_HEIGHT = 40;

    /**
     * 生成小票位图
     *
     * @param entity 销售详情数据
     * @param title  小票标题（可选）
     * @param footer 小票底部提示文字（可选）
     * @return 生成的Bitmap，如果失败返回null
     */
    public static Bitmap generateReceiptBitmap(SYSalesDetailEntity entity, String title, String footer) {
        // No drawing happens without an entity and its data. The record, the detail list and the
        // payment list are used below without checks, so callers must supply them.
        if (entity == null || entity.getData() == null) {
            return null;
        }

        // 计算实际需要的高度
        int estimatedHeight = calculateReceiptHeight(entity, title, footer);

        // 创建位图（使用原始高度，不进行缩放，保持文字和表格比例一致）
        Bitmap bitmap = Bitmap.createBitmap(RECEIPT_WIDTH_DOTS, estimatedHeight, Bitmap.Config.ARGB_8888);
        // The canvas draws straight into the bitmap. The white fill matters because a new ARGB
        // bitmap starts as all-zero transparent pixels, which convertToMonochrome would read as
        // brightness 0 and turn black.
        Canvas canvas = new Canvas(bitmap);
        
        // 白色背景
        canvas.drawColor(Color.WHITE);

        // Anti-aliasing leaves grey edge pixels, and the threshold at the end snaps each of them
        // to black or white.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);

        // yPos is the top of the current line slot, and every drawing helper returns it already
        // advanced.
        int yPos = 10; // 起始Y坐标
        SYSalesDetailEntity.DataDTO data = entity.getData();
        SYSalesDetailEntity.DataDTO.RecordDTO record = data.getRecord();

        // 1. 绘制标题（未传入时使用默认标题）- 支持换行，每个非空行单独居中显示
        String printTitle = title;
        // The fallback title is non-empty, so the block below always runs.
        if (TextUtils.isEmpty(printTitle)) {
            printTitle = "收银小票";
        }
        if (!TextUtils.isEmpty(printTitle)) {
            paint.setTextSize(TITLE_FONT_SIZE);
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setTextAlign(Paint.Align.CENTER);
            
            // 按换行符分割标题，支持多行显示
            String[] titleLines = printTitle.split("\n");
            // Blank or whitespace-only lines draw nothing and take no height, matching
            // calculateReceiptHeight, which counts only non-blank lines. For example, "A\n\nB"
            // draws two lines and advances y by 80.
            for (String line : titleLines) {
                if (!TextUtils.isEmpty(line.trim())) {
                    canvas.drawText(line.trim(), RECEIPT_WIDTH_DOTS / 2f, yPos + TITLE_FONT_SIZE, paint);
                    yPos += TITLE_LINE_HEIGHT;
                }
            }
        }

        // 2. 绘制分隔线
        paint.setTextSize(NORMAL_FONT_SIZE);
        paint.setTypeface(Typeface.DEFAULT);
        paint.setTextAlign(Paint.Align.CENTER);
        // Separators use the regular 24-pixel face, centred on x = 280.
        yPos = drawTextLine(canvas, paint, "--------------------------------------------------------", RECEIPT_WIDTH_DOTS / 2f, yPos);

        // 3. 绘制订单信息（左对齐）
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(NORMAL_FONT_SIZE);
        yPos = drawTextLine(canvas, paint, "单号：" + record.getRecord_code(), 10, yPos);
        
        // 店铺名称
        String shopName = UserManager.getSYUserShopName();
        // The shop line is drawn only when a name exists, but the height estimate always reserves
        // four order-info lines.
        if (!TextUtils.isEmpty(shopName)) {
            yPos = drawTextLine(canvas, paint, "店铺名称：" + shopName, 10, yPos);
        }
        yPos = drawTextLine(canvas, paint, "交易时间：" + record.getRecord_time(), 10, yPos);
        yPos = drawTextLine(canvas, paint, "收银员：" + CommonUtils.getString(UserManager.getSYUserCode()), 10, yPos);

        // 4. 绘制分隔线
        paint.setTextAlign(Paint.Align.CENTER);
        yPos = drawTextLine(canvas, paint, "--------------------------------------------------------", RECEIPT_WIDTH_DOTS / 2f, yPos);

        // 5. 绘制表头（简化版，5列：品名, 数量, 原价, 优惠, 折后价）
        paint.setTextAlign(Paint.Align.LEFT);
        yPos = drawTableHeader(canvas, paint, yPos);

        // 6. 绘制商品明细
        double totalAmount = 0.0;
        double totalQty = 0.0;
        double discountAmount = 0.0; // 总优惠

        // Each detail item produces one table row, plus an optional colour/size line.
        for (SYSalesDetailEntity.DataDTO.RecordDetailDTO item : data.getRecord_detail()) {
            String money = item.getMoney();
            String costPrice = item.getCkj();
            String discountRate = item.getSl();
            String discountPrice = item.getPrice();

            // 参与运算的变量
            double price = Double.parseDouble(discountRate);
            // price holds the parsed getSl value and serves as the quantity. ckj holds the parsed
            // getCkj value, the unit original price. rate holds the parsed getPrice value, the
            // unit discounted price. An empty or non-numeric string throws NumberFormatException,
            // and null throws NullPointerException.
            double ckj = Double.parseDouble(costPrice);
            double rate = Double.parseDouble(discountPrice);
            // 累计金额和总数量
            if (!TextUtils.isEmpty(money)) {
                // money is the line's final amount; an empty value adds nothing to totalAmount.
                totalAmount += Double.valueOf(money);
            }
            // totalQty sums the quantities shown in the totals row.
            totalQty += price;
            // 优惠金额=原价-折后价
            double youhui = NumberUtils.subtract(ckj * price, rate * price);
            // The discount is (ckj × qty) − (rate × qty). For example, ckj 100, rate 80 and qty 2
            // give 200 − 160 = 40. The signed value is summed, so a −10 line offsets it to 30,
            // while each row shows the absolute value.
            discountAmount += youhui;
            
            // 优惠：显示绝对值（可能是正数或负数）
            double youhuiAbs = Math.abs(youhui);

            // 绘制商品行（品名, 数量, 原价, 优惠, 折后价）
            // 品名：只显示货号，不显示描述
            String description = item.getGoods_code(); // 使用货号作为品名
            
            // Each cell is cut from its end until it fits its 108-pixel column.
            yPos = drawTableRow(canvas, paint,
                    description, // 品名（只显示货号）
                    NumberUtils.formatDouble(price), // 数量
                    NumberUtils.fromat2(ckj), // 原价
                    NumberUtils.fromat2(youhuiAbs), // 优惠（绝对值）
                    NumberUtils.fromat2(TextUtils.isEmpty(money) ? 0 : Double.parseDouble(money)), // 折后价
                    yPos);

            // 如果有颜色尺码，在下面另起一行显示
            StringBuilder colorSizeBuilder = new StringBuilder();
            // Colour and size are joined with "-" when both exist, so "Red" and "M" become
            // "Red-M". With only one, that one is shown; with neither, nothing is drawn, though
            // the height estimate still reserves the line.
            if (!TextUtils.isEmpty(item.getColor_name())) {
                colorSizeBuilder.append(item.getColor_name());
            }
            if (!TextUtils.isEmpty(item.getSize_name())) {
                if (colorSizeBuilder.length() > 0) {
                    colorSizeBuilder.append("-");
                }
                colorSizeBuilder.append(item.getSize_name());
            }
            String colorSize = colorSizeBuilder.toString();
            if (!TextUtils.isEmpty(colorSize)) {
                // 颜色尺码另起一行，左对齐显示
                paint.setTextAlign(Paint.Align.LEFT);
                // drawTableRow leaves the paint right-aligned from its last column, so alignment
                // is set back to LEFT just above. The line starts at x 12.
                yPos = drawTextLine(canvas, paint, colorSize, 12, yPos);
            }
        }

        // 7. 绘制合计
        paint.setTextAlign(Paint.Align.CENTER);
        yPos = drawTextLine(canvas, paint, "--------------------------------------------------------", RECEIPT_WIDTH_DOTS / 2f, yPos);

        paint.setTextAlign(Paint.Align.LEFT);
        // In drawTableRow both " " and "" end up drawn as a single space, leaving the price and
        // discount cells blank.
        yPos = drawTableRow(canvas, paint,
                "合计",
                NumberUtils.formatDouble(totalQty),
                " ",
                "",
                NumberUtils.fromat2(totalAmount),
                yPos);

        // 8. 分隔线2
        paint.setTextAlign(Paint.Align.CENTER);
        yPos = drawTextLine(canvas, paint, "--------------------------------------------------------", RECEIPT_WIDTH_DOTS / 2f, yPos);

        // 9. 优惠、找零、支付方式（左对齐）
        paint.setTextAlign(Paint.Align.LEFT);
        // The summed signed discount is printed as an absolute value.
        yPos = drawTextLine(canvas, paint, "优惠：" + NumberUtils.fromat2(Math.abs(discountAmount)), 10, yPos);
        
        // 找零：从找零字段取值，为空时显示0
        String changeMoney = record.getChange_money();
        double changeAmount = 0;
        if (!TextUtils.isEmpty(changeMoney)) {
            // Change is parsed only when present; otherwise it prints as 0.
            changeAmount = Double.parseDouble(changeMoney);
        }
        yPos = drawTextLine(canvas, paint, "找零：" + NumberUtils.fromat2(changeAmount), 10, yPos);
        
        // 支付方式：排除"总计"和"找零"字段
        List<SYSalesDetailEntity.DataDTO.PaymentDTO> paymentList = data.getPayment();
        String paymentStr = "";
        // Entries named "总计" or "找零" are removed from the list returned by getPayment through the
        // iterator. Removing inside a for-each loop would throw ConcurrentModificationException.
        Iterator<SYSalesDetailEntity.DataDTO.PaymentDTO> iterator = paymentList.iterator();
        while (iterator.hasNext()) {
            SYSalesDetailEntity.DataDTO.PaymentDTO paymentDTO = iterator.next();
            String channelName = paymentDTO.getTrade_type_name();
            // 排除"总计"和"找零"字段
            if ("总计".equals(channelName) || "找零".equals(channelName)) {
                iterator.remove();
            }
        }
        // Names are joined with commas, so Cash and Card give "Cash,Card". An empty list leaves
        // nothing after the label. An empty first name lets the next name start the string.
        for (SYSalesDetailEntity.DataDTO.PaymentDTO paymentDTO : paymentList) {
            String channelName = paymentDTO.getTrade_type_name();
            if (TextUtils.isEmpty(paymentStr)) {
                paymentStr = channelName;
            } else {
                paymentStr = paymentStr + "," + channelName;
            }
        }
        yPos = drawTextLine(canvas, paint, "支付方式：" + paymentStr, 10, yPos);

        // 10. 分隔线2（在会员和积分之前）
        paint.setTextAlign(Paint.Align.CENTER);
        yPos = drawTextLine(canvas, paint, "--------------------------------------------------------", RECEIPT_WIDTH_DOTS / 2f, yPos);

        // 11. 会员和积分（左对齐）- 当vip_code为空时积分不显示数值
        paint.setTextAlign(Paint.Align.LEFT);
        // A missing member code prints as an empty value after the label.
        String vipCode = record.getVip_code();
        if (TextUtils.isEmpty(vipCode)) {
            vipCode = "";
        }
        
        // 从vipinfo中提取积分信息（按逗号分段，取以"积分:"开头的段）
        int vipJiFen = 0;
        String vipinfo = record.getVipinfo();
        if (!TextUtils.isEmpty(vipinfo)) {
            // vipinfo is split on commas. The first segment starting with "积分:" loses that
            // 3-character prefix and is parsed as an int, so "等级:金,积分:120" gives 120. Text that is
            // not an integer throws NumberFormatException, and a segment with a leading space does
            // not match.
            String[] parts = vipinfo.split(",");
            for (String part : parts) {
                if (part.startsWith("积分:")) {
                    // 去掉"积分:"前缀
                    vipJiFen = Integer.parseInt(part.substring(3));
                    break;
                }
            }
        }
        
        // 绘制会员号和积分
        yPos = drawTextLine(canvas, paint, "会员：" + vipCode, 10, yPos);
        // Without a member code the points value is left blank, even if vipinfo held points.
        String jiFenText = "积分：" + (TextUtils.isEmpty(vipCode) ? "" : vipJiFen);
        yPos = drawTextLine(canvas, paint, jiFenText, 10, yPos);

        // 12. 底部提示文字（每行居中，超出部分以宽度最大处向下一行延续）
        if (TextUtils.isEmpty(footer)) {
            // calculateReceiptHeight already ran with the caller's footer, so an empty footer was
            // given the fixed two-line allowance there.
            footer = "收银小票是您退换货的凭证,请妥善保管,无收银小票恕不退换,在不影响二次销售情况下,7天内包退换,特价商品和已维护商品除外.";
        }
        if (!TextUtils.isEmpty(footer)) {
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(SMALL_FONT_SIZE);
            // 每行居中显示，超出部分以宽度最大处向下一行延续
            int maxWidth = RECEIPT_WIDTH_DOTS - 40; // 留出边距
            // maxWidth 520 leaves 20 pixels on each side of the centre.
            yPos = drawFooterWithWrap(canvas, paint, footer, yPos, maxWidth);
        }

        // 13. 将彩色位图转换为黑白位图
        return convertToMonochrome(bitmap);
    }

    /**
     * 计算小票所需高度
     */
    private static int calculateReceiptHeight(SYSalesDetailEntity entity, String title, String footer) {
        // Follows the drawing order of generateReceiptBitmap in LINE_HEIGHT steps. Each detail
        // item takes two lines whether or not a colour/size line is drawn.
        SYSalesDetailEntity.DataDTO data = entity.getData();
        data.getRecord();

        int height;

        // 标题：每个非空行占一个标题行高，无标题时按默认标题预留
        if (!TextUtils.isEmpty(title)) {
            String[] titleLines = title.split("\n");
            // With a title, the height starts at the 10-pixel top offset and adds 40 for each
            // non-blank line.
            height = 10;
            for (String line : titleLines) {
                if (!TextUtils.isEmpty(line.trim())) {
                    height += TITLE_LINE_HEIGHT;
                }
            }
        } else {
            // Without a title, 50 covers the 10-pixel offset plus the single default title line of
            // 40.
            height = 50;
        }

        // 分隔线 (1行)
        height += LINE_HEIGHT;
        // 订单信息 (单号, 店铺名称, 交易时间, 收银员4行)
        height += 4 * LINE_HEIGHT;
        // 分隔线 (1行)
        height += LINE_HEIGHT;
        // 表头 (1行)
        height += LINE_HEIGHT;
        // 商品行（每个商品1行 + 可能的颜色尺码1行）
        height += data.getRecord_detail().size() * 2 * LINE_HEIGHT;
        // 分隔线 (1行)
        height += LINE_HEIGHT;
        // 合计 (1行)
        height += LINE_HEIGHT;
        // 分隔线2 (1行)
        height += LINE_HEIGHT;
        // 优惠、找零、支付方式（3行）
        height += 3 * LINE_HEIGHT;
        // 分隔线2（在会员和积分之前）(1行)
        height += LINE_HEIGHT;
        // 会员、积分（2行）
        height += 2 * LINE_HEIGHT;
        // 底部提示文字：有自定义footer时按文本宽度估算行数，否则预留2行
        if (!TextUtils.isEmpty(footer)) {
            // A separate Paint, with only the 20-pixel size set, measures each trimmed footer line
            // against the same 520-pixel limit the drawing path uses.
            Paint footerPaint = new Paint();
            footerPaint.setTextSize(SMALL_FONT_SIZE);
            String[] footerLines = footer.split("\n");
            int maxWidth = RECEIPT_WIDTH_DOTS - 40;
            
            for (String line : footerLines) {
                String trimmedLine = line.trim();
                if (!TextUtils.isEmpty(trimmedLine)) {
                    float lineWidth = footerPaint.measureText(trimmedLine);
                    // A longer line counts ceil(width / 520) lines, so 1300 pixels gives 3 lines,
                    // or 90. The count assumes lines filled to full width.
                    if (lineWidth <= maxWidth) {
                        // 单行能容纳，占1行
                        height += LINE_HEIGHT;
                    } else {
                        // 需要换行，按宽度计算行数（向上取整）
                        height += (int) Math.ceil(lineWidth / maxWidth) * LINE_HEIGHT;
                    }
                }
            }
        } else {
            height += 2 * LINE_HEIGHT;
        }
        // 底部额外边距
        height += LINE_HEIGHT;

        // One title line, three items and one short footer line give 50 + 210 + 180 + 90 + 90 + 30
        // + 60 + 30 + 30 = 770.
        return height;
    }

    /**
     * 绘制单行文字，返回下一行的Y坐标
     * 支持换行符 \n，每行分别显示
     */
    private static int drawTextLine(Canvas canvas, Paint paint, String text, float x, int y) {
        // Empty text still takes one line, keeping the layout in step with the fixed counts in
        // calculateReceiptHeight.
        if (TextUtils.isEmpty(text)) {
            return y + LINE_HEIGHT;
        }
        
        // 处理换行符
        String[] lines = text.split("\n");
        // Each piece split on "\n" takes its own LINE_HEIGHT. String.split drops trailing empty
        // strings, so "a\n" draws one line.
        for (String line : lines) {
            // 如果是居中对齐，需要单独处理每行的X坐标
            if (paint.getTextAlign() == Paint.Align.CENTER) {
                canvas.drawText(line, x, y + paint.getTextSize(), paint);
            } else {
                canvas.drawText(line, x, y + paint.getTextSize(), paint);
            }
            y += LINE_HEIGHT;
        }
        
        return y;
    }
    
    /**
     * 绘制底部提示文字，每行居中，超出部分以宽度最大处向下一行延续
     * 
     * @param canvas 画布
     * @param paint 画笔
     * @param text 要绘制的文字
     * @param startY 起始Y坐标
     * @param maxWidth 最大宽度
     * @return 下一行的Y坐标
     */
    private static int drawFooterWithWrap(Canvas canvas, Paint paint, String text, int startY, int maxWidth) {
        // An empty footer still advances one line.
        if (TextUtils.isEmpty(text)) {
            return startY + LINE_HEIGHT;
        }

        int y = startY;
        String[] lines = text.split("\n");
        
        for (String originalLine : lines) {
            if (TextUtils.isEmpty(originalLine.trim())) {
                continue;
            }
            
            String line = originalLine.trim();
            // Lines within maxWidth are drawn once, centred at 280. Longer ones are split by
            // wrapText, and each non-blank piece is trimmed and centred.
            float lineWidth = paint.measureText(line);
            
            if (lineWidth <= maxWidth) {
                // 单行能容纳，直接居中绘制
                canvas.drawText(line, RECEIPT_WIDTH_DOTS / 2f, y + paint.getTextSize(), paint);
                y += LINE_HEIGHT;
            } else {
                // 单行需要换行
                List<String> wrappedLines = wrapText(line, paint, maxWidth);
                for (String wrappedLine : wrappedLines) {
                    if (!TextUtils.isEmpty(wrappedLine.trim())) {
                        canvas.drawText(wrappedLine.trim(), RECEIPT_WIDTH_DOTS / 2f, y + paint.getTextSize(), paint);
                        y += LINE_HEIGHT;
                    }
                }
            }
        }
        
        return y;
    }
    
    /**
     * 将单行文字按照最大宽度分割成多行，尽量在自然断点处（逗号、空格等）换行
     * 以宽度最大处向下一行延续
     * 
     * @param text 要分割的文本
     * @param paint 画笔（用于测量文字宽度）
     * @param maxWidth 最大宽度（像素）
     * @return 分割后的文本列表
     */
    private static List<String> wrapText(String text, Paint paint, int maxWidth) {
        // The window [start, end) grows one character at a time. When it gets wider than maxWidth,
        // end steps back to the last length that fit, and a break point is looked for inside that
        // window.
        List<String> lines = new ArrayList<>();
        if (TextUtils.isEmpty(text)) {
            return lines;
        }
        
        int start = 0;
        int end = 1;
        
        // 逐个字符累加，直到宽度超出限制
        while (end <= text.length()) {
            if (paint.measureText(text.substring(start, end)) > maxWidth) {
                if (end > start + 1) {
                    // 回退一个字符，向前查找自然断点（逗号、空格、中文标点等）
                    end--;
                    // With 10-pixel characters, maxWidth 50 and "abc,defgh", the window "abc,de"
                    // is 60 wide, so end drops to 5. The comma at index 3 gives a break at 4, and
                    // "abc," is emitted. The remaining "defgh" is exactly 50, so it is added after
                    // the loop.
                    int breakPos = findBreakPosition(text, start, end);
                    if (breakPos > start) {
                        lines.add(text.substring(start, breakPos));
                        // 跳过空格等分隔符
                        end = breakPos;
                        // Spaces and commas after the break are skipped, so the next line does not
                        // start with them.
                        while (end < text.length() && (text.charAt(end) == ' ' || text.charAt(end) == ',' || text.charAt(end) == '，')) {
                            end++;
                        }
                    } else {
                        // 没有找到合适断点，按字符断行
                        lines.add(text.substring(start, end));
                    }
                } else {
                    // 单个字符已超出宽度，单独成行
                    lines.add(text.substring(start, end));
                }
                // The next window starts where this line ended, one character long.
                start = end;
                end++;
                continue;
            }
            end++;
        }
        
        // 添加剩余部分
        if (start < text.length()) {
            lines.add(text.substring(start));
        }
        
        return lines;
    }

    /**
     * 在 (start, end) 范围内从后向前查找断行位置，返回断点后的位置；找不到返回0
     */
    private static int findBreakPosition(String text, int start, int end) {
        // 优先在逗号、句号、分号、空格、顿号等自然断点后断行（包含标点）
        for (int i = end - 1; i > start; i--) {
            // Scans backward from end − 1 down to start + 1; index start itself is never checked.
            // The returned position is just after the mark, so the punctuation stays on the
            // current line.
            char c = text.charAt(i);
            if (c == '，' || c == ',' || c == '。' || c == '.' || c == '；' || c == ';' || c == ' ' || c == '、') {
                return i + 1;
            }
        }
        // 其次在空格处断行
        for (int i = end - 1; i > start; i--) {
            if (text.charAt(i) == ' ') {
                return i + 1;
            }
        }
        // 0 can never be greater than start, so the caller treats it as "no break found".
        return 0;
    }

    /**
     * 绘制表头
     */
    private static int drawTableHeader(Canvas canvas, Paint paint, int y) {
        // Five equal weights split 540 pixels into columns of 108. The columns start at x 10, 118,
        // 226, 334 and 442.
        int[] colWidths = {1, 1, 1, 1, 1}; // 1:1:1:1:1 权重分配（5列）
        int tableWidth = RECEIPT_WIDTH_DOTS - 20; // 左右各留10px
        int totalWidth = 0;
        for (int w : colWidths) {
            totalWidth += w;
        }
        // 计算每列的实际宽度
        int[] actualColWidths = new int[colWidths.length];
        for (int i = 0; i < colWidths.length; i++) {
            actualColWidths[i] = tableWidth * colWidths[i] / totalWidth;
        }
        
        // 表头标题和对齐方式（品名列在前，左对齐；其他列靠右对齐）
        String[] headers = {"品名", "数量", "原价", "优惠", "折后价"};
        Paint.Align[] aligns = {Paint.Align.LEFT, Paint.Align.RIGHT, Paint.Align.RIGHT, Paint.Align.RIGHT, Paint.Align.RIGHT};
        
        int xPos = 10;
        for (int i = 0; i < headers.length; i++) {
            String text = headers[i];
            // 检查文字宽度，如果超出列宽则截断
            float textWidth = paint.measureText(text);
            // Characters are removed from the end until the text is at most 104 wide (108 − 4),
            // with no ellipsis; the text may end up empty.
            if (textWidth > actualColWidths[i] - 4) {
                // 文字太长，需要截断（从末尾开始删除字符直到合适）
                while (paint.measureText(text) > actualColWidths[i] - 4 && text.length() > 0) {
                    text = text.substring(0, text.length() - 1);
                }
            }
            // The paint keeps the last column's RIGHT alignment after the loop.
            paint.setTextAlign(aligns[i]);
            float textXPos;
            if (aligns[i] == Paint.Align.RIGHT) {
                // Right-aligned text ends 2 pixels inside its column's right edge, for example at
                // x 116 for the second column.
                textXPos = xPos + actualColWidths[i] - 2; // 右对齐，右边留2px
            } else if (aligns[i] == Paint.Align.CENTER) {
                textXPos = xPos + actualColWidths[i] / 2f;
            } else {
                textXPos = xPos + 2; // 左对齐，左边留2px
            }
            canvas.drawText(text, textXPos, y + paint.getTextSize(), paint);
            xPos += actualColWidths[i];
        }
        
        return y + LINE_HEIGHT;
    }
    
    /**
     * 绘制表格行
     */
    private static int drawTableRow(Canvas canvas, Paint paint,
                                    String col1, String col2, String col3, String col4, String col5,
                                    int y) {
        // Uses the same column maths as drawTableHeader, so headers and cells line up.
        int[] colWidths = {1, 1, 1, 1, 1}; // 1:1:1:1:1 权重分配（5列）
        int tableWidth = RECEIPT_WIDTH_DOTS - 20; // 左右各留10px
        int totalWidth = 0;
        for (int w : colWidths) {
            totalWidth += w;
        }
        // 计算每列的实际宽度
        int[] actualColWidths = new int[colWidths.length];
        for (int i = 0; i < colWidths.length; i++) {
            actualColWidths[i] = tableWidth * colWidths[i] / totalWidth;
        }
        
        String[] texts = {col1, col2, col3, col4, col5};
        Paint.Align[] aligns = {Paint.Align.LEFT, Paint.Align.RIGHT, Paint.Align.RIGHT, Paint.Align.RIGHT, Paint.Align.RIGHT};
        
        int xPos = 10;
        for (int i = 0; i < texts.length; i++) {
            String text = texts[i];
            // Null or empty cells are drawn as a single space.
            if (TextUtils.isEmpty(text)) {
                text = " "; // 空值显示为空格
            }
            
            // 检查文字宽度，如果超出列宽则截断
            float textWidth = paint.measureText(text);
            // A goods code 130 pixels wide loses trailing characters until it is at most 104 wide.
            if (textWidth > actualColWidths[i] - 4) {
                // 文字太长，需要截断
                while (paint.measureText(text) > actualColWidths[i] - 4 && text.length() > 0) {
                    text = text.substring(0, text.length() - 1);
                }
            }
            
            paint.setTextAlign(aligns[i]);
            float textXPos;
            if (aligns[i] == Paint.Align.RIGHT) {
                textXPos = xPos + actualColWidths[i] - 2; // 右对齐，右边留2px
            } else if (aligns[i] == Paint.Align.CENTER) {
                textXPos = xPos + actualColWidths[i] / 2f;
            } else {
                textXPos = xPos + 2; // 左对齐，左边留2px
            }
            
            canvas.drawText(text, textXPos, y + paint.getTextSize(), paint);
            xPos += actualColWidths[i];
        }
        
        return y + LINE_HEIGHT;
    }

    /**
     * 将彩色位图转换为黑白位图（双色位图）
     * 使用阈值方法：亮度大于128的像素设为白色，否则设为黑色
     */
    private static Bitmap convertToMonochrome(Bitmap colorBitmap) {
        int width = colorBitmap.getWidth();
        int height = colorBitmap.getHeight();
        // Only pure black and pure white are written, and both are exact in RGB_565.
        Bitmap monochromeBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        
        // Takes one int per pixel, so 560 × 770 needs 431,200 ints.
        int[] pixels = new int[width * height];
        colorBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        
        int threshold = 128;
        
        for (int i = 0; i < pixels.length; i++) {
            int pixel = pixels[i];
            
            // 提取RGB分量
            int r = (pixel >> 16) & 0xFF;
            // The alpha bits are ignored, which works because the canvas was filled with opaque
            // white before drawing.
            int g = (pixel >> 8) & 0xFF;
            int b = pixel & 0xFF;
            
            // 计算亮度（使用灰度公式）
            int brightness = (int)(0.299 * r + 0.587 * g + 0.114 * b);
            
            // 根据阈值设置黑白
            int color;
            // Brightness uses the 0.299/0.587/0.114 luma weights. A grey of (150, 150, 150)
            // becomes white and (100, 100, 100) becomes black; anything at or below 128 is black.
            if (brightness > threshold) {
                color = Color.WHITE;
            } else {
                color = Color.BLACK;
            }
            
            pixels[i] = color;
        }
        
        // All pixels are written back in one call, and a new bitmap is returned while the source
        // is left as it is.
        monochromeBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return monochromeBitmap;
    }
}
