/*
 * Shows the attachments stored on the server for one document number as a three-column image grid,
 * and lets the user add images from the gallery or delete them. initViewsAndEvents reads the
 * intent extras, builds the grid and loads the server list through getFjList into selectList,
 * which the delete and preview handlers index by grid position. Tapping the add tile runs
 * getUploadPermissions, then doGallery, which compresses the picks with Luban and passes them to
 * imageUpLoad. That method posts them as one multipart request, and dismissing the success tip
 * calls getFjList again so the grid shows what the server now holds.
 */
package com.galronex.f8laike.view.activity.purchase.custom;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import cn.cyvotor.library.base.XDBaseActivity;
import cn.cyvotor.library.utils.log.XDLogUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.constants.Constants;
import com.galronex.f8laike.customview.GridSpacingItemDecoration;
import com.galronex.f8laike.customview.popuwindow.PermissionPopuWindown;
import com.galronex.f8laike.databinding.ActivityCustomFileBinding;
import com.galronex.f8laike.entity.bean.FjInfoBean;
import com.galronex.f8laike.entity.bean.UploadResultBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.utils.FileUtil;
import com.galronex.f8laike.utils.GlideEngine;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.utils.picture.MeOnMediaEditInterceptListener;
import com.galronex.f8laike.view.activity.ImgPreviewActivity;
import com.galronex.f8laike.view.activity.member.adapter.ReportGridImage2Adapter;
import com.kongzue.dialogx.dialogs.TipDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnMediaEditInterceptListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.luck.picture.lib.utils.PictureFileUtils;
import com.lxj.xpopup.XPopup;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import timber.log.Timber;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

public class CustomFileActivity extends XDBaseActivity {

    private ActivityCustomFileBinding binding;
    /**
     * Each entry stands for one grid tile: path holds the LYFS value from the server and
     * customData holds the FMID that onDeletePicClick sends to the server; list index and grid
     * position are assumed to match.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private ReportGridImage2Adapter imgAdapter;

    private String tab_name;
    private String tab_type;
    private String djbh;


    private ReportGridImage2Adapter.onAddPicClickListener onAddPicClickListener = new ReportGridImage2Adapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            getUploadPermissions();
        }


        @Override
        public void onDeletePicClick(int position) {
            //删除服务器上的附件
            LogUtils.i(selectList.size() + "----" + position);
            // Positions with no entry in selectList are ignored, so get() is never called out of
            // range.
            if (selectList.size() > position) {
                baseShowLoading("");
                // Neither callback changes selectList or the grid; both only hide the loading view
                // shown just above.
                NetworkUtils.deleteFj(selectList.get(position).getCustomData(), UserManager.getSYUserCode(), new NetworkUtils.ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSuccess(FormNullEntity result) {
                        baseHideLoading();
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        baseHideLoading();

                    }
                });

            }
        }
    };


    @Override
    protected View getLayoutView() {
        // The binding assigned here is what initView reads rvHfIcon from.
        binding = ActivityCustomFileBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        // djbh keys both the attachment query and the glzd field of each upload; DOC_NAME and
        // DOC_TYPE become the djmc and fjtype form fields.
        djbh = getIntent().getStringExtra(Constants.DJBH);
        tab_name = getIntent().getStringExtra("DOC_NAME");
        tab_type = getIntent().getStringExtra("DOC_TYPE");
        djbh = getIntent().getStringExtra(Constants.DJBH);
        setTitleName("上传附件");
        // initView must run before getFjList, because the list callback calls
        // imgAdapter.notifyDataSetChanged and imgAdapter is only created in initView.
        initView();
        baseShowLoading("");
        getFjList();
    }

    private void getFjList() {

        // 2147483647 is Integer.MAX_VALUE written as text, passed alongside "1" and an empty
        // string.
        NetworkUtils.getFjInfo(djbh, "1", "2147483647", "", new NetworkUtils.ApiCallback<FjInfoBean>() {
            @Override
            public void onSuccess(FjInfoBean result) {
                baseHideLoading();
                // Only a non-null result whose code is SUCCESS rebuilds the list; any other code
                // or a failure leaves the current tiles as they are.
                if (result != null && "SUCCESS".equals(result.getCode())){
                    // Clearing first means a reload after an upload replaces the list rather than
                    // appending duplicates of earlier entries.
                    selectList.clear();
                    for (FjInfoBean.DataBeanX.DataBean data : result.getData().getData()) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(data.getLYFS());
                        localMedia.setCustomData(data.getFMID());
                        selectList.add(localMedia);
                    }
                    imgAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Throwable error) {
                baseHideLoading();
            }
        });



    }

    private void initView() {
        // Three columns, matched by the span count of 3 given to the spacing decoration, with 12
        // as its spacing value.
        binding.rvHfIcon.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rvHfIcon.addItemDecoration(new GridSpacingItemDecoration(this,
                3, 12));
        imgAdapter = new ReportGridImage2Adapter(this, onAddPicClickListener);
        imgAdapter.setList(selectList);
        // No cap on how many tiles the grid shows; each gallery visit is still limited to 9 picks
        // in doGallery.
        imgAdapter.setSelectMax(Integer.MAX_VALUE);
        binding.rvHfIcon.setAdapter(imgAdapter);
        imgAdapter.setOnItemClickListener(new ReportGridImage2Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectList.size() > position) {
                    // Every path is sent so the preview can page through all images; index is the
                    // tapped position, e.g. tapping the third tile opens the preview at index 2.
                    ArrayList<String> imgUrlList = new ArrayList<String>();

                    for (LocalMedia localMedia : selectList) {
                        imgUrlList.add(localMedia.getPath());
                    }
                    Intent intent = new Intent(CustomFileActivity.this, ImgPreviewActivity.class);
                    intent.putStringArrayListExtra("imgUrlList", imgUrlList);
                    intent.putExtra("index", position);
                    startActivity(intent);
                }
            }
        });


    }


    private void getUploadPermissions() {
        // When image read access is not yet granted, a popup explains why first and only its
        // confirm button continues into doGallery; otherwise doGallery runs at once.
        if (!PermissionChecker.isCheckReadStorage(SelectMimeType.ofImage(), this)) {
            PermissionPopuWindown permissionPopuWindown = (PermissionPopuWindown) new XPopup.Builder(this)
                    .asCustom(new PermissionPopuWindown(this, "文件读写权限说明", "使用相册选择图片功能，进行图片上传，允许后才能使用图片选择和上次功能，否则无法使用?"));
            permissionPopuWindown.setYesOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doGallery();
                    permissionPopuWindown.dismiss();
                }
            });
            permissionPopuWindown.show();
        } else {
            doGallery();
        }
    }


    private OnMediaEditInterceptListener getCustomEditMediaEvent() {
        // Edited images are written under the sandbox path from FileUtil using the options it
        // builds.
        return new MeOnMediaEditInterceptListener(FileUtil.getSandboxPath(this), FileUtil.buildOptions());
    }

    private void doGallery() {


        // Images only, at most 9 per visit, with a camera tile, Glide for thumbnails and Luban for
        // compression.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(9)
                .isDisplayCamera(true)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setEditMediaInterceptListener(getCustomEditMediaEvent())
                .setCompressEngine(new CompressFileEngine() {
                    @Override
                    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                        // ignoreBy(100) makes Luban leave files of about 100 KB or less as they
                        // are; on error the callback gets null, so that image keeps an empty
                        // compressed path and imageUpLoad falls back to the crop or original path.
                        Luban.with(context).load(source).ignoreBy(100)
                                .setCompressListener(new OnNewCompressListener() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onSuccess(String source, File compressFile) {
                                        if (call != null) {
                                            call.onCallback(source, compressFile.getAbsolutePath());
                                        }
                                    }

                                    @Override
                                    public void onError(String source, Throwable e) {
                                        if (call != null) {
                                            call.onCallback(source, null);
                                        }
                                    }
                                }).launch();
                    }
                })
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        LogUtils.i("上传图片的数量=====" + result.size());
                        // Tiles appear before the upload finishes; these new entries have no FMID
                        // in customData until getFjList reloads after a successful save.
                        imgAdapter.addList(result);
                        imgAdapter.notifyDataSetChanged();
                        // Reversing happens after addList, so only the upload order changes: picks
                        // A, B, C are sent as C, B, A.
                        Collections.reverse(result);
                        imageUpLoad(result, djbh);
                    }

                    @Override
                    public void onCancel() {

                    }
                });


    }


    /**
     * Builds a new OkHttpClient on each call with 360-second connect, write and read timeouts and
     * body-level logging, then sends every image as a "files" part plus the metadata fields in one
     * request.
     */
    public void imageUpLoad(ArrayList<LocalMedia> imgUrlList, String glzd) {
        MediaType mediaType = MediaType.parse("image/png");
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            private static final int MAX_LOG_LENGTH = 3000;

            @Override
            public void log(String message) {
                // 过长的日志分段输出，避免被截断
                if (message.length() > MAX_LOG_LENGTH) {
                    // Messages are cut into 3000-character pieces, e.g. a 7000-character body logs
                    // as 3000, 3000 and 1000.
                    for (int start = 0; start < message.length(); start += MAX_LOG_LENGTH) {
                        Timber.d(message.substring(start, Math.min(start + MAX_LOG_LENGTH, message.length())));
                    }
                } else {
                    Timber.d(message);
                }
            }
        });
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        // Bodies are logged in full, but the Authorization header value is replaced in the log.
        logging.redactHeader("Authorization");
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(360L, TimeUnit.SECONDS)
                .writeTimeout(360L, TimeUnit.SECONDS)
                .readTimeout(360L, TimeUnit.SECONDS)
                .addInterceptor(logging)
                .build();



        MultipartBody.Builder requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < imgUrlList.size(); i++) {
            LocalMedia localMedia = imgUrlList.get(i);
            if (localMedia == null) {
                continue;
            }
            // Example: a picked image Luban did not compress and that was not cropped, with a
            // content: path, is resolved to a file path through PictureFileUtils.
            String compressPath = "";
            //优先使用压缩后的路径，其次裁剪路径
            if (!TextUtils.isEmpty(localMedia.getCompressPath())) {
                compressPath = localMedia.getCompressPath();
            } else if (!TextUtils.isEmpty(localMedia.getCutPath())) {
                compressPath = localMedia.getCutPath();
            } else if (!TextUtils.isEmpty(localMedia.getPath()) && localMedia.getPath().startsWith("content:")) {
                // 检测是否是content:// 开头的 转换为file路径
                compressPath = PictureFileUtils.getPath(this, Uri.parse(localMedia.getPath()));
            } else {
                compressPath = localMedia.getRealPath();
            }
            LogUtils.i(compressPath);
            // A null entry is skipped above, but a path that resolves to no file is not checked
            // here.
            File file = new File(compressPath);


            // Every occurrence of ".jpeg" in the name becomes ".jpg", e.g. "IMG_1.jpeg" is sent as
            // "IMG_1.jpg"; every part is labelled image/png whatever its real format.
            requestBody.addFormDataPart("files", file.getName().replace(".jpeg", ".jpg"), RequestBody.create(mediaType, file));
            LogUtils.i("=================" + file.getName());
        }
        // Metadata fields follow all file parts; glzd carries the djbh passed in from doGallery.
        requestBody.addFormDataPart("userid", UserManager.getSYUserCode());
        requestBody.addFormDataPart("fjtype", tab_type);
        requestBody.addFormDataPart("status", "0");
        requestBody.addFormDataPart("glzd", glzd);
        requestBody.addFormDataPart("djmc", tab_name);
        // The loading view shown here is hidden in both the failure and the response callbacks.
        baseShowLoading("");

        MultipartBody requestBody1 = requestBody.build();


        Request request = new Request.Builder()
                .url(ApiConstants.SYBaseUrl + "?api=whxwpos/pos/uploadattachment").post(requestBody1)
                .addHeader("Authorization", UserManager.getUserToken())
                .addHeader("x-tenant-id", UserManager.getUserxTenantId())
                .build();

        Timber.i(UserManager.getUserxTenantId());

        okHttpClient.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, final IOException e) {
                // OkHttp runs callbacks off the main thread, so the failure toast and loading
                // change are posted to the UI thread.
                runOnUiThread(new Runnable() {

                    public void run() {
                        baseHideLoading();
                        ToastUtils.showShort("保存失败");
                        XDLogUtils.d(e.toString());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                baseHideLoading();

                if (response.body() != null) {
                    // The body is read once as a string and parsed with fastjson; a null result or
                    // any code other than SUCCESS shows the failure toast.
                    UploadResultBean uploadResult = JSON
                            .parseObject(response.body().string(), UploadResultBean.class);
                    if (uploadResult != null && "SUCCESS".equals(uploadResult.getCode())) {

                        TipDialog.show("保存成功", WaitDialog.TYPE.SUCCESS)
                                .setDialogLifecycleCallback(new DialogLifecycleCallback<WaitDialog>() {
                                    @Override
                                    public void onDismiss(WaitDialog dialog) {
                                        // Reloading here swaps the locally added tiles for server
                                        // entries that carry an FMID, which deleting a tile needs.
                                        getFjList();

                                    }
                                });

                    } else {
                        ToastUtils.showShort("保存失败");
                    }
                } else {
                    ToastUtils.showShort("保存失败");
                }

            }


        });

    }

    @Override
    public int getLayoutId() {
        // The screen's view comes from getLayoutView through view binding, not from a layout id
        // returned here.
        return 0;
    }

    @Override
    public Object initPresenter() {
        return null;
    }
}
