/*
 * Builds a printable preview of a wholesale document and sends it to a bound printer as a series
 * of image labels. initViewsAndEvents reads the intent extras, then starts three requests: the
 * printer device list, the page setting, and the document detail. Detail and page setting can
 * arrive in either order, so detail that comes before the header exists is parked in
 * pendingWholesaleDetail and replayed once initRecyclerView has built the header. Tapping the
 * print icon renders the RecyclerView into bitmaps of twelve items each. printListTextTSPL sends
 * the last bitmap, and each successful showPrintResult sends the next one until the bitmaps list
 * is empty.
 */
package com.galronex.f8laike.view.activity.purchase.print;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.collection.LruCache;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.cyvotor.library.base.XDBaseActivity;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sybero.sdk.command.sender.TSPL;
import com.sybero.sdk.utils.CanvasUtils;
import com.sybero.sdk.utils.Image.DSImageUtil;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.IPrintContract;
import com.galronex.f8laike.customview.popuwindow.EditPrintPopupWindow;
import com.galronex.f8laike.databinding.ActivityPrintWholesaleBinding;
import com.galronex.f8laike.databinding.FooterPrintWholesaBinding;
import com.galronex.f8laike.databinding.HeaderPrintWholesaleBinding;
import com.galronex.f8laike.entity.bean.CombinedItem;
import com.galronex.f8laike.entity.bean.DocumentPrintBean;
import com.galronex.f8laike.entity.bean.PrintInfoBean;
import com.galronex.f8laike.entity.bean.PrintPageSettingBean;
import com.galronex.f8laike.entity.bean.PrintResultBean;
import com.galronex.f8laike.entity.bean.PrintStatusBean;
import com.galronex.f8laike.entity.bean.PrintTypeBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.purchase.RejectedDetailEntity;
import com.galronex.f8laike.model.purchase.MatchModel;
import com.galronex.f8laike.presenter.PrintPresenter;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DataManageUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.RxThreadUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.utils.connection.PrinterManager;
import com.galronex.f8laike.utils.decoration.GridSpacingItemDecoration;
import com.galronex.f8laike.view.adapter.purchase.PrintWholesaleAdapter;
import com.lxj.xpopup.XPopup;
import com.tencent.mmkv.MMKV;

import io.reactivex.disposables.Disposable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Implements the presenter's view contract; results of getPrintDeviceInfo, getPageSetting and
 * getPrintResult come back through the show* callbacks below.
 */
public class PrintMatchActivity extends XDBaseActivity<IPrintContract.View, PrintPresenter> implements IPrintContract.View {

    /**
     * Created only in initRecyclerView, so it stays null until a page setting has arrived;
     * showRejectedDetail relies on that ordering.
     */
    private PrintWholesaleAdapter adapter;
    /**
     * Taken from the print_djbh extra; when it is empty, neither the detail nor the page setting
     * is requested, so the preview stays blank.
     */
    private String djbh;
    private String zdr;
    private String jgxd;
    private String ddh;
    private String tzdh;
    /**
     * Backing list handed to PrintWholesaleAdapter; rows reach it through adapter.addData rather
     * than direct edits.
     */
    private List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> list = new ArrayList<>();
    /**
     * Title and value pairs for the two-column header grid; showRejectedDetail appends to it and
     * nothing here clears it.
     */
    private List<DocumentPrintBean> mainBeanList = new ArrayList<>();
    private double totalNum = 0;
    private double totalJe = 0;
    private HeaderPrintWholesaleBinding headerBinding;
    /**
     * Serial number of the device chosen at print time; it stays an empty string if no device with
     * status 1 has ever been seen.
     */
    private String printCode = "";
    /**
     * Slice height in pixels, used only by printNextBlock.
     */
    int blockHeight = 1500; // 每次打印的块高度，可以根据实际情况调整
    /**
     * Device list from showPrintDevice; it is null until that callback runs, which the print
     * button checks before printing.
     */
    private List<PrintInfoBean.DataBean> data;
    private TSPL tspl;
    /**
     * Multiplier from PrinterManager, read at each print tap; the fixed 100-unit label width is
     * multiplied by it to get a pixel width.
     */
    private int unitOfAccount;
    private ActivityPrintWholesaleBinding binding;
    /**
     * Holds the latest whitened, resized image; it is written from worker threads and later sliced
     * by printNextBlock.
     */
    private Bitmap convertBitmap;
    /**
     * Cursor for printNextBlock; each call moves it up by blockHeight toward zero.
     */
    private int startY;
    private int totalHeight;
    /**
     * Queue of page images consumed from its end: printListTextTSPL removes the bitmap it sends,
     * and showPrintResult checks what remains.
     */
    private List<Bitmap> bitmaps = new ArrayList<>();
    private boolean isPrintToast = false;
    private String printType;
    /**
     * Detail that arrived before headerBinding existed; flushPendingWholesaleDetail consumes it
     * and resets it to null.
     */
    private WholesaleDetailBean pendingWholesaleDetail;

    @Override
    protected View getLayoutView() {
        // The layout comes from this view binding, so the activity keeps the binding for later
        // access to rvPrint.
        binding = ActivityPrintWholesaleBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("打印预览");
        Intent intent = getIntent();
        MMKV.defaultMMKV().decodeString("print_ip");
        MMKV.defaultMMKV().decodeInt("print_port");
        // 打印机配置参数
        mPresenter.getPrintDeviceInfo(UserManager.getUserPhone(), "1", "200");
        if (intent != null) {
            djbh = intent.getStringExtra("print_djbh");
            zdr = intent.getStringExtra("print_zdr");
            jgxd = intent.getStringExtra("print_jgxd");
            ddh = intent.getStringExtra("print_ddh");
            tzdh = intent.getStringExtra("print_tzdh");
            printType = intent.getStringExtra("print_type");
            String tabName = intent.getStringExtra("print_tabname");
            // The page setting and detail requests run at the same time, which is why the detail
            // may need to wait for the header.
            if (!TextUtils.isEmpty(djbh)) {
                getPhckDetail();
                // The response reaches showPageSetting, which builds the adapter and header and
                // then flushes any waiting detail.
                mPresenter.getPageSetting(tabName, UserManager.getUserPhone());
            }
        }

        setRightImg(R.mipmap.ic_nav_print, ImageView.ScaleType.CENTER_INSIDE, v -> {
            if (data != null && data.size() > 0) {
                // The loop does not break, so when several devices have status 1 the last one
                // wins; with none, printCode keeps its earlier value.
                for (PrintInfoBean.DataBean datum : data) {
                    if (datum.getStatus() == 1) {
                        printCode = datum.getSerialnumber();
                    }
                }

                baseShowLoading("");
                isPrintToast = false;
                // The connection and unit are read fresh on every tap, so a reconnection made
                // since the last print takes effect here.
                tspl = new TSPL(PrinterManager.getInstance().getConnection());
                unitOfAccount = PrinterManager.getInstance().getUnitOfAccount();
                // 获取图片集合
                bitmaps = shotRecyclerViewList(binding.rvPrint);
                printListTextTSPL(bitmaps);
            } else {
                ToastUtils.showShort("请先绑定打印机");
            }
        });
    }

    /**
     * Sends only the last bitmap of the list and removes it; further bitmaps follow from
     * showPrintResult. With 25 adapter items the chunks hold 12, 12 and 1 items, and the 1-item
     * chunk is sent first.
     */
    private void printListTextTSPL(List<Bitmap> bitmaps) {
        // An empty list returns without starting a thread or a request.
        if (bitmaps.size() == 0) return;
        // The bitmap is picked on the calling thread, so the worker always handles the bitmap that
        // was last when the call was made.
        Bitmap bitmap = bitmaps.get(bitmaps.size() - 1);
        new Thread(new Runnable() {
            @Override
            public void run() {
                int originalWidth = bitmap.getWidth();
                int originalHeight = bitmap.getHeight();

                // Keeps the aspect ratio at a fixed width of 100 units. For example, an 800×1200
                // bitmap gives ratio 1.5 and newHeight 150; with unitOfAccount 8 the target
                // becomes 800×1200 pixels.
                double ratio = (double) originalHeight / originalWidth;

                int newWidth = 100;
                int newHeight = (int) (newWidth * ratio);

                // 目标宽度按打印机单位换算
                int targetWidth = 100 * unitOfAccount;
                Bitmap resizedBitmap = DSImageUtil.resizeBitmap(bitmap, targetWidth, newHeight * unitOfAccount);
                // 转换透明像素为白色
                convertBitmap = CanvasUtils.BackgroundWhite(resizedBitmap);
                // PNG bytes are Base64-encoded so the label can travel as a text field in the
                // print request.
                String printLabel = bitmapToBase64(convertBitmap);
                // Removal happens before the request goes out, so when showPrintResult checks the
                // list size the sent page is already gone.
                bitmaps.remove(bitmaps.size() - 1);
                // The request is issued from this worker thread; its outcome arrives in
                // showPrintResult, which continues or ends the chain.
                mPresenter.getPrintResult(printCode, printLabel);

            }
        }).start();

    }

    /**
     * Writes a PNG through MediaStore under Pictures/ with the fixed FILE_NAME. The toast appears
     * only when both the insert and the output stream succeed, and an IOException is only printed.
     */
    private void saveBitmapToFile(Bitmap bitmap) {
        try {
            // 使用 MediaStore API
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, FILE_NAME);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            // MediaStore.Images.Media.RELATIVE_PATH is a column added in Android 10 (API 29).
            values.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/");

            Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri != null) {
                try (OutputStream out = getContentResolver().openOutputStream(uri)) {
                    if (out != null) {
                        // 保存图片为文件
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                        Toast.makeText(this, "图片已保存至公共存储", Toast.LENGTH_LONG).show();

                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Pre-fills the popup with the last IP and port; confirming hands the new values to
     * initPrinterConnection, which can reopen this dialog.
     */
    private void showConnectionDialog(String print_ip, int print_port) {
        EditPrintPopupWindow editPrintPopupWindow = (EditPrintPopupWindow) new XPopup.Builder(this).asCustom(new EditPrintPopupWindow(this));
        editPrintPopupWindow.setOldPrice(print_ip);
        editPrintPopupWindow.setOldPort(print_port);
        editPrintPopupWindow.setOnEditPrintSettingListener(new EditPrintPopupWindow.OnEditPrintSettingListener() {
            @Override
            public void getPrintSetInfo(String get_print_ip, int get_print_port) {
                initPrinterConnection(get_print_ip, get_print_port);
            }
        });
        editPrintPopupWindow.show();
    }

    public void initPrinterConnection(String print_ip, int print_port) {
        LogUtils.i("配置的打印机连接参数" + print_ip + "  " + print_port);
        new Thread(() -> {
            // connectWifi runs on its own thread because it blocks; a result of 1 counts as
            // success.
            int result = PrinterManager.getInstance().connectWifi(print_ip, print_port);
            if (result == 1) {
                // IP and port are stored only after a successful connect, so a failed attempt
                // never overwrites the saved values.
                MMKV.defaultMMKV().encode("print_ip", print_ip);
                MMKV.defaultMMKV().encode("print_port", print_port);
                LogUtils.i("连接打印机成功 " + "192.168.0.100");
            } else {
                LogUtils.i(result + "  连接打印机失败  " + "192.168.0.100");

                ToastUtils.showShort("连接失败,请重新输入IP端口");
                // On failure the dialog reopens with the values just tried, so the user can keep
                // correcting them until a connect succeeds.
                showConnectionDialog(print_ip, print_port);
            }
        }).start();
    }

    @Override
    public void showLoading(String msg) {
        baseShowLoading(msg);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showSuccess(String toString) {

    }

    @Override
    public void showBindResult(Map<String, Object> results) {

    }

    @Override
    public void showPageType(PrintTypeBean printTypeBean) {

    }

    @Override
    public void showErrorType(int i) {
    }

    /**
     * Drives the page chain: on code 0 it sends the next remaining bitmap, or hides the loading
     * indicator once none are left. A null bean or a non-zero code leaves the remaining bitmaps in
     * the list and sends nothing more.
     */
    @Override
    public void showPrintResult(PrintResultBean printResultBean) {
        if (printResultBean != null && printResultBean.getCode() == 0) {
            if (bitmaps.size() > 0) {
                printListTextTSPL(bitmaps);
            } else {
                baseHideLoading();
                ToastUtils.showShort("打印成功");
            }
        }
    }

    /**
     * Only a code of "0" with String data is examined; data of any other type produces no message.
     */
    @Override
    public void showPrintStatus(PrintStatusBean printStatusBean) {
        if (printStatusBean != null) {
            String code = printStatusBean.getCode();
            if ("0".equals(code)) {
                Object status = printStatusBean.getData();

                if (status instanceof String) {
                    if ((String.valueOf(status)).equals("0")) {
                        // 状态码为0表示正常
                        LogUtils.i("打印机正常");
                    } else if ((String.valueOf(status)).equals("6")) {
                        // 状态码为6表示缺纸
                        ToastUtils.showShort("打印机缺纸");
                    } else if ((String.valueOf(status)).equals("17")) {
                        // 状态码为17表示离线
                        ToastUtils.showShort("打印机已离线");
                    } else if ((String.valueOf(status)).equals("18")) {
                        // 状态码为18表示未连接
                        ToastUtils.showShort("未连接打印机");
                    }
                }
            }
        }
    }

    @Override
    public void showPrintDevice(PrintInfoBean printInfoBean) {
        // A null bean leaves the previous device list in place.
        if (printInfoBean != null) {
            data = printInfoBean.getData();
        }
    }

    @Override
    public void showPageSetting(PrintPageSettingBean printPageSettingBean) {
        // The order matters: initRecyclerView creates the adapter and headerBinding, and only then
        // can the waiting detail be shown.
        if (printPageSettingBean != null) {
            initRecyclerView(printPageSettingBean);
            flushPendingWholesaleDetail();
        }
    }

    @Override
    public PrintPresenter initPresenter() {
        return new PrintPresenter();
    }

    @Override
    public int getLayoutId() {
        // Returns 0 because the layout is supplied by getLayoutView's binding.
        return 0;
    }


    /**
     * Loads the document detail for djbh. Success goes through onWholesaleDetailLoaded, a failure
     * is ignored, and the loading indicator is hidden in onFinish either way.
     */
    private void getPhckDetail() {
        MatchModel model = new MatchModel();
        baseShowLoading("");
        model.getPhckdDetail("1", "20", djbh, "1")
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<WholesaleDetailBean>() {

                    @Override
                    public void onSuccess(WholesaleDetailBean purchaseDetailBean) {
                        onWholesaleDetailLoaded(purchaseDetailBean);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {

                    }

                    @Override
                    public void onFinish() {
                        baseHideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the subscription with the base activity.
                        addSubscription(d);
                    }
                });
    }

    /**
     * headerBinding is used as the readiness signal, because showRejectedDetail writes into the
     * header and needs the adapter that is created with it.
     */
    private void onWholesaleDetailLoaded(WholesaleDetailBean wholesaleDetail) {
        if (headerBinding == null) {
            pendingWholesaleDetail = wholesaleDetail;
            return;
        }
        showRejectedDetail(wholesaleDetail);
    }

    /**
     * Clears the field before rendering, so a later page-setting callback does not replay the same
     * detail a second time.
     */
    private void flushPendingWholesaleDetail() {
        if (pendingWholesaleDetail == null || headerBinding == null) {
            return;
        }
        WholesaleDetailBean wholesaleDetail = pendingWholesaleDetail;
        pendingWholesaleDetail = null;
        showRejectedDetail(wholesaleDetail);
    }

    private final static String FILE_NAME = "recycler_view_screenshot.png";

    /**
     * Renders every adapter item off-screen and stacks them into one bitmap per 12 items.
     * numChunks rounds up: 25 items give (25+11)/12 = 3 chunks covering positions 0–11, 12–23 and
     * 24. No adapter or zero items returns an empty list.
     */
    public List<Bitmap> shotRecyclerViewList(RecyclerView recyclerView) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        List<Bitmap> bitmaps = new ArrayList<>();
        if (adapter != null) {
            int itemCount = adapter.getItemCount();
            int chunkSize = 12; // 每张Bitmap处理12个item
            int numChunks = (itemCount + chunkSize - 1) / chunkSize; // 计算总共需要生成多少张Bitmap

            Paint paint = new Paint();

            // androidx LruCache counts entries unless sizeOf is overridden, so this limit is a
            // number of bitmaps and is far above the 12 kept per chunk.
            int maxSize = (int) (Runtime.getRuntime().maxMemory() / 1024) / 8;
            // 使用LruCache
            LruCache<String, Bitmap> lruCache = new LruCache<>(maxSize);

            for (int chunkIndex = 0; chunkIndex < numChunks; chunkIndex++) {
                int startPosition = chunkIndex * chunkSize;
                int endPosition = Math.min(startPosition + chunkSize, itemCount);

                // 清空当前批次的缓存
                lruCache.evictAll();

                int totalHeight = 0;

                // 计算每个ViewHolder的高度并缓存其截图
                for (int i = startPosition; i < endPosition; i++) {
                    // Each item gets a fresh holder that is never attached to the RecyclerView, so
                    // the items on screen are not disturbed.
                    RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(i));
                    adapter.onBindViewHolder(holder, i);

                    // Width is forced to the RecyclerView's width and height is unbounded, so each
                    // item takes its natural wrapped height.
                    holder.itemView.measure(
                            View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    );

                    holder.itemView.layout(0, 0, holder.itemView.getMeasuredWidth(), holder.itemView.getMeasuredHeight());

                    holder.itemView.setDrawingCacheEnabled(true);
                    holder.itemView.buildDrawingCache();
                    Bitmap drawingCache = holder.itemView.getDrawingCache();

                    if (drawingCache != null) {
                        // Copies the drawing cache, because the cache bitmap belongs to the view
                        // and may be reused or released.
                        Bitmap bitmap = Bitmap.createBitmap(drawingCache);
                        lruCache.put(String.valueOf(i), bitmap);
                    }

                    // An item with no drawing cache still adds its height here, but the drawing
                    // loop skips it without advancing, which leaves blank space at the bottom of
                    // that chunk.
                    totalHeight += holder.itemView.getMeasuredHeight();
                }

                // 创建Bitmap并绘制内容到其上
                Bitmap bitmap = Bitmap.createBitmap(
                        recyclerView.getMeasuredWidth(), totalHeight, Bitmap.Config.ARGB_8888
                );
                Canvas canvas = new Canvas(bitmap);

                // 设置背景颜色
                Drawable backgroundDrawable = recyclerView.getBackground();
                // Only a plain color background is painted; otherwise the canvas stays transparent
                // until CanvasUtils.BackgroundWhite whitens it before sending.
                if (backgroundDrawable instanceof ColorDrawable) {
                    int backgroundColor = ((ColorDrawable) backgroundDrawable).getColor();
                    canvas.drawColor(backgroundColor);
                }

                int currentHeight = 0;

                for (int i = startPosition; i < endPosition; i++) {
                    Bitmap bmp = lruCache.get(String.valueOf(i));
                    if (bmp != null) {
                        canvas.drawBitmap(bmp, 0, currentHeight, paint);
                        currentHeight += bmp.getHeight();
                    }
                }

                bitmaps.add(bitmap); // 将生成的Bitmap添加到列表中
            }
        }

        return bitmaps;
    }


    /**
     * Single-bitmap version of shotRecyclerViewList: all items go into one possibly very tall
     * bitmap, and it returns null when there is no adapter. Here the view's drawing cache bitmap
     * is stored directly instead of being copied.
     */
    public Bitmap shotRecyclerView(RecyclerView recyclerView) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            final int itemCount = adapter.getItemCount();

            int totalHeight = 0;
            Paint paint = new Paint();
            // 获取到可以使用的最大内存
            int maxSize = (int) (Runtime.getRuntime().maxMemory() / 1024) / 8;
            //创建自定义了LruCache
            LruCache<String, Bitmap> lruCache = new LruCache<>(maxSize);

            for (int i = 0; i < itemCount; i++) {
                RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(i));
                adapter.onBindViewHolder(holder, i);

                holder.itemView.measure(
                        View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                );

                holder.itemView.layout(0, 0, holder.itemView.getMeasuredWidth(), holder.itemView.getMeasuredHeight());
                holder.itemView.setDrawingCacheEnabled(true);
                holder.itemView.buildDrawingCache();
                Bitmap drawingCache = holder.itemView.getDrawingCache();

                if (drawingCache != null) {
                    lruCache.put(String.valueOf(i), drawingCache);
                }
                totalHeight += holder.itemView.getMeasuredHeight();

            }
            Bitmap bigBitmap = Bitmap.createBitmap(
                    recyclerView.getMeasuredWidth(), totalHeight, Bitmap.Config.ARGB_8888
            );
            Canvas bigCanvas = new Canvas(bigBitmap);

            // 设置背景颜色
            Drawable backgroundDrawable = recyclerView.getBackground();
            if (backgroundDrawable instanceof ColorDrawable) {
                int backgroundColor = ((ColorDrawable) backgroundDrawable).getColor();
                bigCanvas.drawColor(backgroundColor);
            }

            int currentHeight = 0;
            for (int i = 0; i < itemCount; i++) {
                Bitmap bitmap = lruCache.get(String.valueOf(i));
                bigCanvas.drawBitmap(bitmap, 0, currentHeight, paint);
                currentHeight += bitmap.getHeight();
            }
            return bigBitmap;
        }
        return null;
    }

    /**
     * 需要指定打印机画布尺寸
     *
     * @param bitmap 原始图片
     */
    private void printTextTSPL(Bitmap bitmap) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                int originalWidth = bitmap.getWidth();
                int originalHeight = bitmap.getHeight();

                double ratio = (double) originalHeight / originalWidth;

                int newWidth = 100;
                int newHeight = (int) (newWidth * ratio);

                // 目标宽度按打印机单位换算
                int targetWidth = 100 * unitOfAccount;
                Bitmap resizedBitmap = DSImageUtil.resizeBitmap(bitmap, targetWidth, newHeight * unitOfAccount);
                // 转换透明像素为白色
                convertBitmap = CanvasUtils.BackgroundWhite(resizedBitmap);
                String printLabel = bitmapToBase64(convertBitmap);

                mPresenter.getPrintResult(printCode, printLabel);

            }
        }).start();

    }

    /**
     * The quality argument has no effect for PNG, which is lossless.
     */
    public byte[] bitmapToByteArray(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos); // 100表示最高质量
        return baos.toByteArray();
    }

    /**
     * Writes to a fixed name in the external storage root and deletes any earlier file first, so
     * each call replaces the previous temp image.
     */
    private File saveBitmapToFile2(Bitmap bitmap) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), "temp_image.jpg");
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream fos = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        fos.flush();
        fos.close();
        return file;
    }

    /**
     * On a worker thread it saves the bitmap as a JPEG, compresses it, and on success decodes the
     * result and prints it through printTextTSPL; a compression error produces nothing.
     */
    public void compressBitmap(Bitmap bitmap) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    File file = saveBitmapToFile2(bitmap);
                    Luban.with(PrintMatchActivity.this)// 初始化
                            .load(file)// 传人要压缩的图片地址 （file）
                            .ignoreBy(70)// 忽略 70K 的图片不压缩 （整数）
                            .setTargetDir(Environment.getExternalStorageDirectory().getPath())// 不设置默认路径在 Android/data/包名/cache 文件夹里
                            .filter(new CompressionPredicate() { //配置图片压缩策略
                                @Override
                                public boolean apply(String path) {
                                    // Skips empty paths and GIF files; the check is
                                    // case-insensitive because the path is lowercased first.
                                    return (!TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif"));
                                }
                            })
                            .setCompressListener(new OnCompressListener() { //配置回调
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(int index, File file) {
                                    // 压缩成功的回调 （注意！这里是在子线程中）
                                    LogUtils.i("====压缩成功");
                                    Bitmap decodeFile = BitmapFactory.decodeFile(file.getAbsolutePath());
                                    printTextTSPL(decodeFile);
                                }

                                @Override
                                public void onError(int index, Throwable e) {
                                    // 压缩出错的回调
                                }
                            }).launch();

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Slices convertBitmap from the bottom up. With startY 4000, blockHeight 1500 and totalHeight
     * at least 4000, the slices cover rows 2500–4000, then 1000–2500, then 0–1000. startY must be
     * positive on entry, because at 0 the slice height is 0 and Bitmap.createBitmap throws.
     */
    private void printNextBlock() {
        // 计算下一个打印块的起始位置
        int endY = Math.max(startY - blockHeight, 0);
        LogUtils.i(startY + "=endY======" + endY);
        // Clamping to totalHeight keeps the slice inside the image when startY is larger than the
        // image height.
        int end = Math.min(startY, totalHeight);

        // 截取当前块图像
        Bitmap blockBitmap = Bitmap.createBitmap(convertBitmap, 0, endY, convertBitmap.getWidth(), end - endY);

        // 更新下一块的起始位置
        startY = endY;

        String printLabel = bitmapToBase64(blockBitmap);
        mPresenter.getPrintResult(printCode, printLabel);
    }

    /**
     * PNG ignores the quality value of 80. NO_WRAP keeps the Base64 text on a single line without
     * line breaks.
     */
    public String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 80, baos);
        byte[] imageBytes = baos.toByteArray();
        return Base64.encodeToString(imageBytes, Base64.NO_WRAP);
    }

    private void initRecyclerView(PrintPageSettingBean printPageSettingBean) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(PrintMatchActivity.this);
        binding.rvPrint.setLayoutManager(layoutManager);
        // The adapter wraps the shared list field, so rows added later through adapter.addData
        // land in that same list.
        adapter = new PrintWholesaleAdapter(list);
        binding.rvPrint.setAdapter(adapter);
        addHeaderView(printPageSettingBean);
        addFooterView(printPageSettingBean);
    }

    /**
     * 添加尾部布局
     */
    public void addFooterView(PrintPageSettingBean printPageSettingBean) {
        adapter.removeAllFooterView();
        FooterPrintWholesaBinding footerBinding = FooterPrintWholesaBinding.inflate(getLayoutInflater());
        footerBinding.tvNoteTitle.setText(printType + "号");
        footerBinding.tvProducerTitle.setText("制单人");
        footerBinding.tvDeliveryNoteNumber.setText(djbh);
        footerBinding.tvProducer.setText(zdr);
        String footer = printPageSettingBean.getData().getFooter();
        // Footer, ddh and tzdh rows become visible only when they have text.
        if (!TextUtils.isEmpty(footer)) {
            footerBinding.tvFooter.setVisibility(View.VISIBLE);
            footerBinding.tvFooter.setText(footer);
        }
        if (!TextUtils.isEmpty(ddh)) {
            footerBinding.llDdh.setVisibility(View.VISIBLE);
            footerBinding.tvDdh.setText(ddh);
        }
        if (!TextUtils.isEmpty(tzdh)) {
            footerBinding.llTzdh.setVisibility(View.VISIBLE);
            footerBinding.tvTzdh.setText(tzdh);
        }

        adapter.addFooterView(footerBinding.getRoot());
        adapter.notifyDataSetChanged();
    }

    /**
     * 添加头部布局
     */
    public void addHeaderView(PrintPageSettingBean printPageSettingBean) {
        adapter.removeAllHeaderView();
        headerBinding = HeaderPrintWholesaleBinding.inflate(getLayoutInflater());
        PrintPageSettingBean.DataBean data = printPageSettingBean.getData();
        String djmc = data.getDjmc();
        LogUtils.i(djmc);
        if (TextUtils.isEmpty(djmc)) {
            djmc = printType;
        }

        String header = data.getHeader();
        if (!TextUtils.isEmpty(header)) {
            headerBinding.tvHeader.setVisibility(View.VISIBLE);
            headerBinding.tvHeader.setText(header);
        }

        headerBinding.tvPrintTitle.setText(djmc);
        adapter.addHeaderView(headerBinding.getRoot());
        adapter.notifyDataSetChanged();
    }

    /**
     * 显示详情
     *
     * @param detail
     */
    private void showRejectedDetail(WholesaleDetailBean detail) {
        WholesaleDetailBean purchaseDetailBean = detail;
        if (purchaseDetailBean.getData() != null) {
            if (purchaseDetailBean.getData().getRecord() != null) {
                WholesaleDetailBean.DataBeanX.RecordBean recordBean = purchaseDetailBean.getData().getRecord();
                mainBeanList.add(new DocumentPrintBean("渠道:", recordBean.getQdmc()));
                mainBeanList.add(new DocumentPrintBean("商店:", recordBean.getKhmc()));
                mainBeanList.add(new DocumentPrintBean("仓库:", recordBean.getCkmc()));
                // An empty or null byzd12 shows no value. Other text must be numeric, or
                // Double.parseDouble throws NumberFormatException.
                mainBeanList.add(new DocumentPrintBean("折扣:", TextUtils.isEmpty(recordBean.getByzd12()) ? "" : NumberUtils.fromat1(Double.parseDouble(recordBean.getByzd12()))));
                mainBeanList.add(new DocumentPrintBean("业务员:", recordBean.getYgmc()));
                mainBeanList.add(new DocumentPrintBean("价格选定:", jgxd));
                mainBeanList.add(new DocumentPrintBean("发货类型:", recordBean.getLxmc()));
                mainBeanList.add(new DocumentPrintBean("业务日期:", recordBean.getRq()));
                // The address and phone entries are built with a third argument of 1, which the
                // span lookup below uses to give them both columns.
                if (!TextUtils.isEmpty(recordBean.getDz())) {
                    mainBeanList.add(new DocumentPrintBean("地址:", recordBean.getDz(), 1));
                }
                if (!TextUtils.isEmpty(recordBean.getDh1())) {
                    mainBeanList.add(new DocumentPrintBean("电话:", recordBean.getDh1(), 1));
                }

                String zdrq = recordBean.getRq_4();
                headerBinding.tvZdrq.setText(zdrq);
                // 欠款信息显示
                StringBuilder sb = new StringBuilder();
                // 判断欠款是否要显示上次欠款
                if (UserManager.getErpType() == 1) {
                    if (!TextUtils.isEmpty(recordBean.getScqkje())) {
                        // scqkje and qkje are parsed with Double.parseDouble, so non-numeric text
                        // throws NumberFormatException.
                        sb.append("上次欠款：").append(NumberUtils.fromat2(Double.parseDouble(recordBean.getScqkje())));
                    }
                    if (sb.length() > 0) {
                        sb.append("  ");
                    }
                    sb.append("本单欠款：").append(NumberUtils.fromat2(recordBean.getJe()));
                }
                if (!TextUtils.isEmpty(recordBean.getQkje())) {
                    if (sb.length() > 0) {
                        sb.append("  ");
                    }
                    sb.append("期末欠款：").append(NumberUtils.fromat2(Double.parseDouble(recordBean.getQkje())));
                }

                if (sb.length() > 0) {
                    headerBinding.llDebtLine.setVisibility(View.VISIBLE);
                    headerBinding.tvDebtLine.setText(sb.toString());
                }

                GridLayoutManager manager = new GridLayoutManager(PrintMatchActivity.this, 2);
                manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // The index here follows mainBeanList, which is also the data list of the
                        // grid adapter below.
                        if (mainBeanList.get(position).getId() == 1) {
                            return 2; // 占据两列
                        } else {
                            return 1; // 占据一列
                        }
                    }
                });

                GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(2, CommonUtils.dip2px(PrintMatchActivity.this, 0), false);
                headerBinding.rvAllotMain.addItemDecoration(decoration);

                headerBinding.rvAllotMain.setLayoutManager(manager);
                BaseQuickAdapter<DocumentPrintBean, BaseViewHolder> documentDetailMainAdapter = new BaseQuickAdapter<DocumentPrintBean, BaseViewHolder>(R.layout.item_document_main_print, mainBeanList) {
                    @Override
                    protected void convert(BaseViewHolder holder, DocumentPrintBean bean) {
                        holder.setText(R.id.tv_title, bean.getTitle());
                        holder.setText(R.id.tv_value, bean.getValue());
                    }
                };

                headerBinding.rvAllotMain.setAdapter(documentDetailMainAdapter);

                String ckbz = recordBean.getBz();
                if (!TextUtils.isEmpty(ckbz)) {
                    headerBinding.llNote.setVisibility(View.VISIBLE);
                    headerBinding.tvNote.setText(ckbz);
                }
            }

            WholesaleDetailBean.DataBeanX.MiDetailBean miDetailBeans = purchaseDetailBean.getData().getMi_detail();
            if (miDetailBeans != null && miDetailBeans.getData() != null) {
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> detailBeans = miDetailBeans.getData();
                LogUtils.i("获取商品明细详情的数量===" + detailBeans.size());

                if (detailBeans.size() > 0) {
                    // Rows are reshaped by DataManageUtils.transformPrintData before display; the
                    // totals shown come from the record's sl and je, not from summing these rows.
                    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> dataBeans = DataManageUtils.transformPrintData(detailBeans);
                    adapter.addData(dataBeans);
                    adapter.notifyDataSetChanged();
                    totalNum = purchaseDetailBean.getData().getRecord().getSl();
                    totalJe = purchaseDetailBean.getData().getRecord().getJe();
                    headerBinding.tvStoreJe.setText(NumberUtils.fromat1(totalJe));
                    headerBinding.tvStoreSl.setText(NumberUtils.fromat3(totalNum));
                }
            }
        }
        // The loading indicator is hidden whether or not any data was present.
        baseHideLoading();
    }

    /**
     * Merges goods by spdm into a size grid. Row 0 holds "颜色尺码" followed by each gg2mc, and each
     * later row starts with a gg1mc followed by quantities in matching columns. For the input (A,
     * red, S, 2), (A, red, M, 3), (A, blue, S, 1), assuming getColorRowIndex finds a row by its
     * gg1mc, the result is [颜色尺码,S,M], [red,2,3], [blue,1]. The output order follows HashMap
     * iteration, not input order.
     */
    private List<RejectedDetailEntity.Detail.PageDetail.DataDX.Goods> getRefreshList(List<RejectedDetailEntity.Detail.PageDetail.DataDX.Goods> list) {
        // 使用 Map 来合并 spdm 相同的对象
        Map<String, CombinedItem> combinedMap = new HashMap<>();


        for (RejectedDetailEntity.Detail.PageDetail.DataDX.Goods wholesaleInfo : list) {
            String spdm = wholesaleInfo.getSpdm();
            CombinedItem combinedItem = combinedMap.get(spdm);

            // 如果 combinedMap 中不存在该 spdm，则初始化一个新的 CombinedItem
            if (combinedItem == null) {
                combinedItem = new CombinedItem(spdm, wholesaleInfo.getSpmc());
                List<List<String>> list1 = new ArrayList<>();
                List<String> sizeList = new ArrayList<>();
                sizeList.add("颜色尺码");
                list1.add(new ArrayList<String>(sizeList));
                wholesaleInfo.setGoodsSkuDetails((List) list1);
                // The first item of an spdm seeds totalSl; later items of the same spdm are added
                // to it.
                wholesaleInfo.setTotalSl(wholesaleInfo.getSl());
                combinedItem.setGoods(wholesaleInfo);
                combinedMap.put(spdm, combinedItem);
            } else {
                combinedItem.getGoods().addToTotalJe(wholesaleInfo.getJe());
                combinedItem.getGoods().addToTotalSl(wholesaleInfo.getSl());
            }

            // 确保 goodsSkuDetails 已正确初始化并包含所需的列
            if (!combinedItem.getGoods().getGoodsSkuDetails().get(0).contains(wholesaleInfo.getGg2mc())) {
                combinedItem.getGoods().getGoodsSkuDetails().get(0).add(wholesaleInfo.getGg2mc());
            }

            // 查找或创建对应的行
            String gg1mc = wholesaleInfo.getGg1mc();
            int rowIndex = combinedItem.getGoods().getColorRowIndex(gg1mc);
            if (rowIndex == -1) {
                // 如果找不到对应行，则添加新的行
                List<String> newRow = new ArrayList<>(Collections.singletonList(gg1mc));
                combinedItem.getGoods().getGoodsSkuDetails().add((List) newRow);
                rowIndex = combinedItem.getGoods().getGoodsSkuDetails().size() - 1;
            }

            // 更新数量
            int columnIndex = combinedItem.getGoods().getGoodsSkuDetails().get(0).indexOf(wholesaleInfo.getGg2mc());
            // 确保该行的列数量足够
            while (combinedItem.getGoods().getGoodsSkuDetails().get(rowIndex).size() <= columnIndex) {
                combinedItem.getGoods().getGoodsSkuDetails().get(rowIndex).add(null); // 或其他默认值
            }
            // A repeated spdm, color and size combination overwrites the cell with the later sl,
            // while totalSl still adds both values.
            combinedItem.getGoods().getGoodsSkuDetails().get(rowIndex).set(columnIndex, wholesaleInfo.getSl());
        }

        // 将合并后的对象添加到新的数据列表中
        List<RejectedDetailEntity.Detail.PageDetail.DataDX.Goods> goodsList = new ArrayList<>();
        for (Map.Entry<String, CombinedItem> entry : combinedMap.entrySet()) {
            goodsList.add(entry.getValue().getGoods());
        }
        return goodsList;
    }
}
