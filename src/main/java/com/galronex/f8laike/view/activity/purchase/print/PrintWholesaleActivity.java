/*
 * Shows a print preview of a wholesale document and prints it as page images sent through the
 * presenter. initViewsAndEvents asks for the bound printers and, when a document number is passed
 * in, for the page settings and for the document detail, which it loads from one of two models
 * depending on the document type. The two responses can arrive in either order, so a detail that
 * comes before the header exists is parked in pendingWholesaleDetail. showPageSetting builds the
 * adapter with its header and footer, then shows the parked detail. Printing slices the list into
 * 12-row page bitmaps held in the shared bitmaps field. printListTextTSPL sends the last remaining
 * page, and each showPrintResult with code 0 sends the next page until the list is empty.
 */
package com.galronex.f8laike.view.activity.purchase.print;

import android.content.ContentResolver;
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
import com.galronex.f8laike.model.purchase.WholesaleEntryModel;
import com.galronex.f8laike.model.purchase.WholesaleModel;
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

public class PrintWholesaleActivity extends XDBaseActivity<IPrintContract.View, PrintPresenter> implements IPrintContract.View {
    /**
     * Created only in initRecyclerView, so it stays null until the page-setting response arrives.
     */
    private PrintWholesaleAdapter adapter;
    /**
     * Backing list handed to the adapter; document lines reach it through adapter.addData in
     * showRejectedDetail.
     */
    private List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> list = new ArrayList<>();
    /**
     * Set by showPrintDevice; null until that response arrives, which is why the print button
     * checks it first.
     */
    private List<PrintInfoBean.DataBean> data; //绑定的可用打印机信息
    /**
     * Each of these numbers adds a footer row only when it is non-empty.
     */
    private String ddh, tzdh;
    /**
     * Null until addHeaderView runs; onWholesaleDetailLoaded uses this null check to tell whether
     * the page settings have arrived yet.
     */
    private HeaderPrintWholesaleBinding headerBinding;
    private String djbh;
    private String zdr;
    private String jgxd;
    private String printType;
    /**
     * Label/value rows for the two-column header grid; an id of 1 makes a row span both columns.
     */
    private List<DocumentPrintBean> mainBeanList = new ArrayList<>();
    private ActivityPrintWholesaleBinding binding;
    /**
     * Filled when the print button is pressed; if no device is online it keeps its previous value,
     * which starts as the empty string.
     */
    private String printCode = ""; //当前可以使用的打印机的编号
    private TSPL tspl;
    /**
     * Written on the worker threads of the print methods and read by printNextBlock, so it holds
     * the most recently converted image.
     */
    private Bitmap convertBitmap;
    /**
     * Read from PrinterManager at each print press; the printed image is 100 times this value
     * wide.
     */
    private int unitOfAccount ;
    /**
     * Holds a detail response that arrived before the header binding existed;
     * flushPendingWholesaleDetail shows it and clears it.
     */
    private WholesaleDetailBean pendingWholesaleDetail;

    @Override
    protected View getLayoutView() {
        // getLayoutId returns 0, and all view access in this class goes through this binding.
        binding = ActivityPrintWholesaleBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("打印预览");
        Intent intent = getIntent();
        MMKV kv = MMKV.defaultMMKV();
        kv.decodeString("print_ip");
        kv.decodeInt("print_port");

        // The device list comes back in showPrintDevice; printing stays blocked until it does.
        mPresenter.getPrintDeviceInfo(UserManager.getUserPhone(), "1", "200");
        if (intent != null) {
            //传入的部分数据
            djbh = intent.getStringExtra("print_djbh");
            zdr = intent.getStringExtra("print_zdr");
            jgxd = intent.getStringExtra("print_jgxd");
            ddh = intent.getStringExtra("print_ddh");
            tzdh = intent.getStringExtra(("print_tzdh"));
            printType = intent.getStringExtra("print_type");
            String tabName = intent.getStringExtra("print_tabname");
            // With an empty document number neither the detail nor the page settings are
            // requested, so the adapter is never created.
            if (!TextUtils.isEmpty(djbh)) {
                // Only the return-inbound document type loads its detail through
                // WholesaleEntryModel; every other type uses WholesaleModel.
                if ("批发退货入库单".equals(printType)) {
                    getPfthDetail();
                } else {
                    getPfckDetail();
                }

                // The response goes to showPageSetting, which builds the list and then shows any
                // detail that arrived earlier.
                mPresenter.getPageSetting(tabName, UserManager.getUserPhone());

            }
        }
        setRightImg(R.mipmap.ic_nav_print, ImageView.ScaleType.CENTER_INSIDE, v -> {
            if (data != null && data.size() > 0) {
                // The loop does not stop at the first match, so the last device whose status is 1
                // decides printCode.
                for (PrintInfoBean.DataBean dataBean : data) {
                    if (dataBean.getStatus() == 1) {//选取在线的打印机
                        printCode = dataBean.getSerialnumber();
                    }
                }
                baseShowLoading("");
                isPrintToast = false;
                tspl = new TSPL(PrinterManager.getInstance().getConnection());
                unitOfAccount = PrinterManager.getInstance().getUnitOfAccount();
                //打印截取图片
                bitmaps=shotRecyclerViewList(binding.rvPrint);
                printListTextTSPL(bitmaps);
            } else {
                ToastUtils.showShort("请先绑定打印机");
            }
        });

    }
    /**
     * Sends one page per call and takes it from the end of the list, so pages go out last first:
     * 30 rows make three pages, sent as the third, then the second, then the first. The list is
     * shared with showPrintResult, which calls this method again after each page succeeds.
     */
    private void printListTextTSPL(List<Bitmap> bitmaps) {
        // When no pages remain nothing is sent and the method returns.
        if (bitmaps.size()==0){
            return;
        }
        Bitmap bitmap=bitmaps.get(bitmaps.size()-1);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Keeps the aspect ratio at a fixed width of 100: a 720×1500 page gives rate 2.083
                // and height 208, and with unitOfAccount 8 it is resized to 800×1664.
                double rate = (double) bitmap.getHeight() / (double) bitmap.getWidth();
                int height = (int)(100*rate);

                Bitmap resizeBitmap = DSImageUtil.resizeBitmap(bitmap, 100*unitOfAccount, height*unitOfAccount);
                convertBitmap=CanvasUtils.BackgroundWhite(resizeBitmap);

                String s = bitmapToBase64(convertBitmap);
                //调取打印
                bitmaps.remove(bitmaps.size()-1);
                // The presenter is called from this worker thread, not from the main thread.
                mPresenter.getPrintResult(printCode, s);
            }
        }).start();

    }
    private static final String FILE_NAME = "recycler_view_screenshot.png";

    /**
     * Inserts a PNG entry under Pictures through MediaStore and writes the bitmap into it. If
     * insert returns null nothing is written and no message is shown. An IOException is only
     * printed.
     */
    private void saveBitmapToFile(Bitmap bitmap) {
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, FILE_NAME);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            // RELATIVE_PATH is a MediaStore column available from API 29.
            values.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/");

            ContentResolver resolver = getContentResolver();
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

            if (uri != null) {
                try (OutputStream outputStream = resolver.openOutputStream(uri)) {
                    if (outputStream != null) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                        Toast.makeText(this, "图片已保存至公共存储", Toast.LENGTH_LONG).show();
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Prefills the dialog with the last values tried; confirming it calls initPrinterConnection,
     * which reopens this dialog on failure, so the user is prompted until a connection succeeds or
     * the dialog is dismissed.
     */
    private void showConnectionDialog(String print_ip, int print_port) {
        EditPrintPopupWindow window = (EditPrintPopupWindow) new XPopup.Builder(this).asCustom(new EditPrintPopupWindow(this));
        window.setOldPrice(print_ip);
        window.setOldPort(print_port);
        window.setOnEditPrintSettingListener(new EditPrintPopupWindow.OnEditPrintSettingListener() {
            @Override
            public void getPrintSetInfo(String printIp, int printPort) {
                initPrinterConnection(printIp, printPort);
            }
        });
        window.show();
    }


    /**
     * 连接打印机
     */
    public void initPrinterConnection(String stringIP, int imiPort) {
        LogUtils.i("配置的打印机连接参数" + stringIP + "  " + imiPort);
        new Thread(() -> {
            int connectResult = PrinterManager.getInstance().connectWifi(stringIP, imiPort);
            if (connectResult == 1) {
                MMKV.defaultMMKV().encode("print_ip", stringIP);
                MMKV.defaultMMKV().encode("print_port", imiPort);
                LogUtils.i("连接打印机成功 " + "192.168.0.100");

            } else {
                LogUtils.i(connectResult + "  连接打印机失败  " + "192.168.0.100");
                ToastUtils.showShort("连接失败,请重新输入IP端口");
                // The failed values are passed back so the user edits them rather than starting
                // from empty fields.
                showConnectionDialog(stringIP, imiPort);
            }
        }).start();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public PrintPresenter initPresenter() {
        return new PrintPresenter();
    }

    /**
     * Loads the detail for the document in djbh. The string 2147483647 is Integer.MAX_VALUE. A
     * failure does nothing here, but onFinish still hides the loading indicator.
     */
    private void getPfckDetail() {
        WholesaleModel model = new WholesaleModel();
        baseShowLoading("");
        model.getSpthdDetail("0", "1", "2147483647", djbh, UserManager.getSYUserShopCode(), "1").compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<WholesaleDetailBean>() {
            @Override
            public void onSuccess(WholesaleDetailBean wholesaleDetailBean) {
                onWholesaleDetailLoaded(wholesaleDetailBean);
            }

            @Override
            public void onFailure(int code, String msg, Object wholesaleDetailBean) {


            }

            @Override
            public void onFinish() {
                baseHideLoading();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }
        });
    }

    /**
     * Same request and callbacks as getPfckDetail, but through WholesaleEntryModel; it is used for
     * the return-inbound document type.
     */
    private void getPfthDetail() {
        WholesaleEntryModel model = new WholesaleEntryModel();
        baseShowLoading("");
        model.getSpthdDetail("0", "1", "2147483647", djbh, UserManager.getSYUserShopCode(), "1").compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<WholesaleDetailBean>() {
            @Override
            public void onSuccess(WholesaleDetailBean wholesaleDetailBean) {
                onWholesaleDetailLoaded(wholesaleDetailBean);
            }

            @Override
            public void onFailure(int code, String msg, Object wholesaleDetailBean) {


            }

            @Override
            public void onFinish() {
                baseHideLoading();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }
        });
    }

    /**
     * A null header binding means the page settings have not arrived yet. In that case the
     * response is parked, and a later response replaces an earlier parked one.
     */
    private void onWholesaleDetailLoaded(WholesaleDetailBean wholesaleDetailBean) {
        if (headerBinding == null) {
            pendingWholesaleDetail = wholesaleDetailBean;
            return;
        }
        showRejectedDetail(wholesaleDetailBean);
    }

    /**
     * The field is cleared before the detail is shown, so a parked detail is displayed only once.
     */
    private void flushPendingWholesaleDetail() {
        if (pendingWholesaleDetail == null || headerBinding == null) {
            return;
        }
        WholesaleDetailBean wholesaleDetailBean = pendingWholesaleDetail;
        pendingWholesaleDetail = null;
        showRejectedDetail(wholesaleDetailBean);
    }

    private double totalNum = 0.00;    //商品总数
    private double totalJe = 0.00;
    /**
     * Used only by printNextBlock, together with startY and totalHeight, as the height of each
     * slice in pixels.
     */
    int blockHeight =  1500; // 每块的高度
    private int startY,totalHeight;
    /**
     * Shared page queue for printing; shotRecyclerViewList builds a separate local list that the
     * print button then stores here.
     */
    private List<Bitmap> bitmaps=new ArrayList<>();

    /**
     * 按每页12项截取列表，每页生成一张图片
     *
     * @param recyclerView 某个视图
     * @return 各页图片
     */
    public List<Bitmap> shotRecyclerViewList(RecyclerView recyclerView) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        List<Bitmap> bitmaps = new ArrayList<>();
        if (adapter != null) {
            int adapterItemCount = adapter.getItemCount();
            int pageSize = 12; // 每页固定12项
            // Ceiling division: 25 items give (25 + 11) / 12 = 3 pages, covering items 0–11, 12–23
            // and 24.
            int totalPages = (adapterItemCount + pageSize - 1) / pageSize; // 计算总页数

            Paint paint = new Paint();
            // sizeOf is not overridden, so the cache limit counts entries, not bytes; one-eighth
            // of the heap in kilobytes is far more than the 12 entries a page needs.
            int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024) / 8;
            LruCache<String, Bitmap> bitmapLruCache = new LruCache<>(cacheSize);

            for (int pageIndex = 0; pageIndex < totalPages; pageIndex++) {
                int startIndex = pageIndex * pageSize;
                int endIndex = Math.min(startIndex + pageSize, adapterItemCount);

                // 清除上一页的缓存
                bitmapLruCache.evictAll();

                // 获取本页高度
                int totalHeight = 0;
                for (int i = startIndex; i < endIndex; i++) {
                    // Each item is bound into a new holder and laid out off screen at the list's
                    // exact width and unbounded height, so its full content height is measured.
                    RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(i));
                    adapter.onBindViewHolder(holder, i);
                    int widthSpec = View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.EXACTLY);
                    int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    holder.itemView.measure(widthSpec, heightSpec);
                    holder.itemView.layout(0, 0, holder.itemView.getMeasuredWidth(), holder.itemView.getMeasuredHeight());
                    holder.itemView.setDrawingCacheEnabled(true);
                    holder.itemView.buildDrawingCache();
                    Bitmap drawingCache = holder.itemView.getDrawingCache();
                    if (drawingCache != null) {
                        // The drawing cache is copied, so the stored bitmap does not depend on the
                        // item view's own cache.
                        bitmapLruCache.put(String.valueOf(i), Bitmap.createBitmap(drawingCache));
                    }
                    // Height is counted even when no drawing cache was produced; such an item
                    // leaves blank space at the bottom of the page, because drawing does not
                    // advance past it.
                    totalHeight += holder.itemView.getMeasuredHeight();
                }

                // A page whose items all measure zero height gives a zero height here, and
                // Bitmap.createBitmap throws IllegalArgumentException for that.
                Bitmap bigBitmap = Bitmap.createBitmap(recyclerView.getMeasuredWidth(), totalHeight, Bitmap.Config.ARGB_8888);
                Canvas bigCanvas = new Canvas(bigBitmap);
                Drawable lBackground = recyclerView.getBackground();
                // Only a plain color background is painted; any other background leaves the page
                // transparent behind the rows.
                if (lBackground instanceof ColorDrawable) {
                    int lColor = ((ColorDrawable) lBackground).getColor();
                    bigCanvas.drawColor(lColor);
                }

                int top = 0;
                for (int i = startIndex; i < endIndex; i++) {
                    Bitmap bitmap = bitmapLruCache.get(String.valueOf(i));
                    if (bitmap != null) {
                        bigCanvas.drawBitmap(bitmap, 0f, top, paint);
                        top += bitmap.getHeight();
                    }
                }
                bitmaps.add(bigBitmap);

            }
        }
        return bitmaps;
    }
    /**
     * Like shotRecyclerViewList, but renders every item into a single bitmap and stores each
     * item's drawing cache without copying it.
     */
    public Bitmap shotRecyclerView(RecyclerView recyclerView) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        Bitmap bigBitmap = null;
        if (adapter != null) {
            int adapterItemCount = adapter.getItemCount();
            int height = 0;
            Paint paint = new Paint();
            int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024) / 8;
            LruCache<String, Bitmap> bitmapLruCache = new LruCache<>(cacheSize);
            for (int i = 0; i < adapterItemCount; i++) {
                RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(i));
                adapter.onBindViewHolder(holder, i);
                int widthSpec = View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.EXACTLY);
                int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                holder.itemView.measure(widthSpec, heightSpec);
                holder.itemView.layout(0, 0, holder.itemView.getMeasuredWidth(), holder.itemView.getMeasuredHeight());
                holder.itemView.setDrawingCacheEnabled(true);
                holder.itemView.buildDrawingCache();
                Bitmap drawingCache = holder.itemView.getDrawingCache();
                if (drawingCache != null) {
                    bitmapLruCache.put(String.valueOf(i), drawingCache);
                }
                // 测量高度
                height += holder.itemView.getMeasuredHeight();
            }
            bigBitmap = Bitmap.createBitmap(recyclerView.getMeasuredWidth(), height, Bitmap.Config.ARGB_8888);
            Canvas bigCanvas = new Canvas(bigBitmap);
            Drawable lBackground = recyclerView.getBackground();
            if (lBackground instanceof ColorDrawable) {
                int lColor = ((ColorDrawable) lBackground).getColor();
                bigCanvas.drawColor(lColor);
            }
            int top = 0;
            for (int i = 0; i < adapterItemCount; i++) {
                Bitmap bitmap = bitmapLruCache.get(String.valueOf(i));
                bigCanvas.drawBitmap(bitmap, 0f, top, paint);
                top += bitmap.getHeight();
            }
        }

        return bigBitmap;
    }



    /**
     * Single-image version of printListTextTSPL: it applies the same scaling to width 100 ×
     * unitOfAccount, but it does not touch the page queue.
     */
    private void printTextTSPL(Bitmap bitmap) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                double rate = (double) bitmap.getHeight() / (double) bitmap.getWidth();
                int height = (int)(100*rate);
                // 根据打印机分辨率和图片实际高宽尺寸调整图片像素
                Bitmap resizeBitmap = DSImageUtil.resizeBitmap(bitmap, 100*unitOfAccount, height*unitOfAccount);
                convertBitmap=CanvasUtils.BackgroundWhite(resizeBitmap);

                //调取格式转换
                String s = bitmapToBase64(convertBitmap);
                //调取打印
                mPresenter.getPrintResult(printCode, s);
            }
        }).start();

    }



    /**
     * PNG is lossless, so the quality value of 100 has no effect.
     */
    public byte[] bitmapToByteArray(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return stream.toByteArray();
    }


    /**
     * Writes a JPEG named temp_image.jpg at the root of external storage and deletes any earlier
     * copy first; IOException is passed to the caller.
     */
    private File saveBitmapToFile2(Bitmap bitmap) throws IOException {
        File imageFile = new File(Environment.getExternalStorageDirectory(), "temp_image.jpg");
        if (imageFile.exists()) {
            imageFile.delete();
        }
        FileOutputStream fos = new FileOutputStream(imageFile);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        fos.flush();
        fos.close();
        return imageFile;
    }

    /**
     * Saves the bitmap, compresses it with Luban on a new thread, then decodes the result and
     * prints it through printTextTSPL. ignoreBy(70) leaves files under 70 KB uncompressed, and the
     * filter skips empty paths and GIFs. Compression errors are ignored.
     */
    public void compressBitmap(Bitmap bitmap) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // 将Bitmap保存到文件
                    File imageFile = saveBitmapToFile2(bitmap);
                    // 使用Luban压缩该文件
                    Luban.with(PrintWholesaleActivity.this)
                            .load(imageFile)
                            .ignoreBy(70)
                            .setTargetDir(Environment.getExternalStorageDirectory().getPath())
                            .filter(new CompressionPredicate() {
                                @Override
                                public boolean apply(String path) {
                                    return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                }
                            })
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onSuccess(int index, File file) {
                                    LogUtils.i("====压缩成功");

                                    // 压缩成功后的处理
                                    Bitmap compressedBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                                    printTextTSPL(compressedBitmap);  // 传递压缩后的Bitmap
                                }

                                @Override
                                public void onError(int index, Throwable e) {
                                }
                            })
                            .launch();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Cuts convertBitmap into bands from the bottom up, with startY as the current lower edge;
     * startY and totalHeight must hold the image height before the first call. With a height of
     * 3200 the calls send rows 1700–3200, then 200–1700, then 0–200.
     */
    private void printNextBlock() {
        int endY = Math.max(startY - blockHeight, 0);
        LogUtils.i(startY + "=endY======" + endY);
        int actualBlockHeight = Math.min(startY, totalHeight) - endY;
        //长图截取图片
        Bitmap block = Bitmap.createBitmap(convertBitmap, 0, endY, convertBitmap.getWidth(), actualBlockHeight);
        startY = endY;
        String s = bitmapToBase64(block);
        //调取打印
        mPresenter.getPrintResult(printCode, s);

    }

    /**
     * PNG ignores the quality value of 80; NO_WRAP keeps the Base64 text on one line, with no line
     * breaks.
     */
    public String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 80, baos);
        return Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP);
    }


    /**
     * Builds a new adapter over the shared list each time. The header is added before the footer,
     * and headerBinding is set there, which the detail display depends on.
     */
    private void initRecyclerView(PrintPageSettingBean printPageSettingBean) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.rvPrint.setLayoutManager(linearLayoutManager);
        adapter = new PrintWholesaleAdapter(list);
        binding.rvPrint.setAdapter(adapter);
        addHeaderView(printPageSettingBean);
        addFooterView(printPageSettingBean);
    }

    /**
     * The existing footer is removed first, so repeated calls leave exactly one footer.
     */
    public void addFooterView(PrintPageSettingBean printPageSettingBean) {
        adapter.removeAllFooterView();
        FooterPrintWholesaBinding footerBinding = FooterPrintWholesaBinding.inflate(getLayoutInflater());
        // The label is the document type name followed by the character 号.
        footerBinding.tvNoteTitle.setText(printType + "号");
        footerBinding.tvProducerTitle.setText("制单人");
        footerBinding.tvDeliveryNoteNumber.setText(djbh);
        footerBinding.tvProducer.setText(zdr);
        String footer = printPageSettingBean.getData().getFooter();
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
     * The existing header is removed first, so repeated calls leave one header; the title falls
     * back to the document type when the settings give no name.
     */
    public void addHeaderView(PrintPageSettingBean printPageSettingBean) {
        adapter.removeAllHeaderView();
        headerBinding = HeaderPrintWholesaleBinding.inflate(getLayoutInflater());
        //设置头部表头
        PrintPageSettingBean.DataBean dataBean = printPageSettingBean.getData();
        String djmc = dataBean.getDjmc();
        LogUtils.i(djmc);
        if (TextUtils.isEmpty(djmc)) {
            djmc = printType;
        }

        String header = dataBean.getHeader();
        if (!TextUtils.isEmpty(header)) {
            headerBinding.tvHeader.setVisibility(View.VISIBLE);
            headerBinding.tvHeader.setText(header);
        }
        headerBinding.tvPrintTitle.setText(djmc);

        adapter.addHeaderView(headerBinding.getRoot());
        adapter.notifyDataSetChanged();
    }

    /**
     * 展示单据详情
     *
     * @param wholesaleDetailBean
     */
    private void showRejectedDetail(WholesaleDetailBean wholesaleDetailBean) {

        if (wholesaleDetailBean.getData() != null) {
            if (wholesaleDetailBean.getData().getRecord() != null) {
                WholesaleDetailBean.DataBeanX.RecordBean recordBean = wholesaleDetailBean.getData().getRecord();
                mainBeanList.add(new DocumentPrintBean("渠道:", recordBean.getQdmc()));
                mainBeanList.add(new DocumentPrintBean("仓库:", recordBean.getCkmc()));
                mainBeanList.add(new DocumentPrintBean("客户:", recordBean.getKhmc()));
                // An empty or null byzd12 shows no value. Other text must be numeric, or
                // Double.parseDouble throws.
                mainBeanList.add(new DocumentPrintBean("折扣:", TextUtils.isEmpty(recordBean.getByzd12()) ? "" : NumberUtils.fromat1(Double.parseDouble(recordBean.getByzd12()))));
                mainBeanList.add(new DocumentPrintBean("业务员:", recordBean.getYgmc()));
                mainBeanList.add(new DocumentPrintBean("价格选定:", jgxd));
                mainBeanList.add(new DocumentPrintBean("发货类型:", recordBean.getLxmc()));
                mainBeanList.add(new DocumentPrintBean("业务日期:", recordBean.getRq()));
                // Address and phone get id 1 so each takes a full grid row, and they are added
                // only when present.
                if (!TextUtils.isEmpty(recordBean.getDz())) {
                    mainBeanList.add(new DocumentPrintBean("地址:", recordBean.getDz(), 1));
                }

                if (!TextUtils.isEmpty(recordBean.getDh1())) {
                    mainBeanList.add(new DocumentPrintBean("电话:", recordBean.getDh1(), 1));
                }


                headerBinding.tvZdrq.setText(recordBean.getRq_4());
                // Parts are joined with two spaces. For ERP type 1 the current-document amount is
                // always added, so the line is never empty for that type; for other types only the
                // ending balance can appear.
                StringBuilder debtLine = new StringBuilder();
                if(UserManager.getErpType()==1) {
                    if (!TextUtils.isEmpty(recordBean.getScqkje())) {
                        debtLine.append("上次欠款：");
                        // Like the discount, a non-empty amount that is not numeric makes
                        // Double.parseDouble throw.
                        debtLine.append(NumberUtils.fromat2(Double.parseDouble(recordBean.getScqkje())));
                    }
                    if (debtLine.length() > 0) {
                        debtLine.append("  ");
                    }
                    debtLine.append("本单欠款：");
                    debtLine.append(NumberUtils.fromat2(recordBean.getJe()));
                }
                if (!TextUtils.isEmpty(recordBean.getQkje())) {
                    if (debtLine.length() > 0) {
                        debtLine.append("  ");
                    }
                    debtLine.append("期末欠款：");
                    debtLine.append(NumberUtils.fromat2(Double.parseDouble(recordBean.getQkje())));
                }


                if (debtLine.length() > 0) {
                    headerBinding.llDebtLine.setVisibility(View.VISIBLE);
                    headerBinding.tvDebtLine.setText(debtLine.toString());
                }
                GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // Positions index mainBeanList directly, because the grid adapter below is
                        // built over that same list.
                        return mainBeanList.get(position).getId() == 1 ? 2 : 1;
                    }
                });
                //列间距
                GridSpacingItemDecoration itemDecoration =
                        new GridSpacingItemDecoration(2, CommonUtils.dip2px(this, 0f), false);
                headerBinding.rvAllotMain.addItemDecoration(itemDecoration);
                headerBinding.rvAllotMain.setLayoutManager(gridLayoutManager);
                BaseQuickAdapter mainAdapter =
                        new BaseQuickAdapter<DocumentPrintBean, BaseViewHolder>(R.layout.item_document_main_print,
                                mainBeanList) {
                            @Override
                            protected void convert(BaseViewHolder helper, DocumentPrintBean
                                    item) {
                                helper.setText(R.id.tv_title, item.getTitle());
                                helper.setText(R.id.tv_value, item.getValue());
                            }
                        };
                headerBinding.rvAllotMain.setAdapter(mainAdapter);

                String recordBeanBz = recordBean.getBz();
                if (!TextUtils.isEmpty(recordBeanBz)) {
                    headerBinding.llNote.setVisibility(View.VISIBLE);
                    headerBinding.tvNote.setText(recordBeanBz);
                }


            }
            //商品明细
            WholesaleDetailBean.DataBeanX.MiDetailBean mi_detail = wholesaleDetailBean.getData().getMi_detail();


            if (mi_detail != null) {
                if (mi_detail.getData() != null) {
                    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> dataBeanX = mi_detail.getData();
                    LogUtils.i("获取商品明细详情的数量===" + dataBeanX.size());
                    if (dataBeanX.size() > 0) {
                        // Totals come from the record's own quantity and amount, not from summing
                        // the lines, and they are shown only when at least one line exists.
                        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> printData = DataManageUtils.
                                transformPrintData(dataBeanX);
                        adapter.addData(printData);
                        adapter.notifyDataSetChanged();

                        //展示金额和数量
                        totalNum = wholesaleDetailBean.getData().getRecord().getSl();
                        totalJe = wholesaleDetailBean.getData().getRecord().getJe();
                        headerBinding.tvStoreJe.setText(NumberUtils.fromat1(totalJe));
                        headerBinding.tvStoreSl.setText(NumberUtils.fromat3(totalNum));
                    }
                }
            }

        }
        // Runs whether or not any data was present, so the loading indicator shown by the detail
        // request is hidden either way.
        baseHideLoading();
    }

    /**
     * Groups goods by spdm into one entry per product, each holding a color-by-size quantity
     * table. Row 0 is a header of sizes (gg2mc), and each later row starts with a color (gg1mc).
     * For example, A/red/S 2, A/red/M 3 and A/blue/S 1 give [颜色尺码, S, M], [red, 2, 3], [blue, 1].
     * The result comes from a HashMap, so product order is not preserved.
     */
    private List<RejectedDetailEntity.Detail.PageDetail.DataDX.Goods> getRefreshList(List<RejectedDetailEntity.Detail.PageDetail.DataDX.Goods> productList) {

        Map<String, CombinedItem> combinedMap = new HashMap<>();
        for (RejectedDetailEntity.Detail.PageDetail.DataDX.Goods item : productList) {
            String code = item.getSpdm();
            CombinedItem combinedItem = combinedMap.get(code);

            if (combinedItem == null) {
                // If the item doesn't exist in the map, create a new entry
                combinedItem = new CombinedItem(code, item.getSpmc());

                List<List<Object>> goodsSkuDetails = new ArrayList<>();
                List<Object> row0 = new ArrayList<>(Collections.singletonList("颜色尺码"));

                goodsSkuDetails.add(row0);
                item.setGoodsSkuDetails(goodsSkuDetails);
                // The first item of a product sets the running quantity; later items of the same
                // product add their quantity and amount.
                item.setTotalSl(item.getSl());
                combinedItem.setGoods(item);

                combinedMap.put(code, combinedItem);
            } else {
                // If the item exists, merge the data
                combinedItem.getGoods().addToTotalJe(item.getJe());
                combinedItem.getGoods().addToTotalSl(item.getSl());
            }
            // Sizes join the header row in the order they are first seen.
            if (!combinedItem.getGoods().getGoodsSkuDetails().get(0).contains(item.getGg2mc())) {
                combinedItem.getGoods().getGoodsSkuDetails().get(0).add(item.getGg2mc());
            }

            String colorKey = item.getGg1mc();
            int rowIndex = combinedItem.getGoods().getColorRowIndex(colorKey);

            // A color gets a new row the first time it appears, and that row's index is its
            // position in the table.
            if (rowIndex == -1) {
                // If the row doesn't exist for this color, create a new row
                List<Object> newRow = new ArrayList<>(Collections.singletonList(colorKey));
                combinedItem.getGoods().getGoodsSkuDetails().add(newRow);
                rowIndex = combinedItem.getGoods().getGoodsSkuDetails().size() - 1;
            }

            // Add the quantity in the appropriate position
            // Find the index in the first row (size list)
            int columnIndex = combinedItem.getGoods().getGoodsSkuDetails().get(0).indexOf(item.getGg2mc());

            // Ensure the row has enough elements
            while (combinedItem.getGoods().getGoodsSkuDetails().get(rowIndex).size() <= columnIndex) {
                combinedItem.getGoods().getGoodsSkuDetails().get(rowIndex).add(null);
            }

            // Set the quantity in the appropriate position
            combinedItem.getGoods().getGoodsSkuDetails().get(rowIndex).set(columnIndex, item.getSl());
        }

        List<RejectedDetailEntity.Detail.PageDetail.DataDX.Goods> combinedList = new ArrayList<>();

        for (Map.Entry<String, CombinedItem> entry : combinedMap.entrySet()) {
            combinedList.add(entry.getValue().getGoods());
        }

        return combinedList;
    }


    @Override
    public void showErrorType(int type) {

    }

    @Override
    public void showToast(String msg) {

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
    public void showSuccess(String msg) {

    }

    @Override
    public void showBindResult(Map<String, Object> data) {

    }

    private boolean isPrintToast = false;

    /**
     * Only a response with code "0" and String data is handled; "0" is only logged, three other
     * values show a toast, and any other value is ignored.
     */
    @Override
    public void showPrintStatus(PrintStatusBean printStatusBean) {
        if (printStatusBean != null && ("0".equals(printStatusBean.getCode()))) {
            Object data = printStatusBean.getData();
            if (data instanceof String) {
                if ("0".equals(data)) {
                    LogUtils.i("打印机正常");
                } else if ("6".equals(data)) {
                    ToastUtils.showShort("打印机缺纸");
                } else if ("17".equals(data)) {
                    ToastUtils.showShort("打印机已离线");
                } else if ("18".equals(data)) {
                    ToastUtils.showShort("未连接打印机");
                }
            }
        }
    }

    @Override
    public void showPageType(PrintTypeBean printTypeBean) {

    }

    @Override
    public void showPageSetting(PrintPageSettingBean printPageSettingBean) {
        if (printPageSettingBean != null) {
            // The order matters: flushing needs the adapter and headerBinding that
            // initRecyclerView creates.
            initRecyclerView(printPageSettingBean);
            flushPendingWholesaleDetail();
        }
    }

    @Override
    public void showPrintDevice(PrintInfoBean printInfoBean) {
        // A null response keeps any device list already loaded.
        if (printInfoBean != null) {
            data = printInfoBean.getData();
        }
    }

    @Override
    public void showPrintResult(PrintResultBean printResultBean) {
        if (printResultBean != null) {
            // Only code 0 moves on, either to the next page or to the final success toast; any
            // other code leaves the remaining pages in the queue unsent.
            if (printResultBean.getCode() == 0) {

                // 还有未打印的分页则继续打印
                if (bitmaps.size()>0) {
                    printListTextTSPL(bitmaps);
                } else {
                    baseHideLoading();
                    ToastUtils.showShort("打印成功");
                }
            }
        }
    }
}
