/*
 * Lets a guide record a return visit to the member whose card code arrives in the VIP_CARD intent
 * extra, then posts it as a multipart form. initViewsAndEvents builds the fixed contact-method
 * labels, the result grid and the photo grid, then fetches visit types from the server into a
 * third single-select label group. The label listeners store the chosen type and method in fields
 * that imageUpLoad reads later. Photos are picked with PictureSelector, compressed with Luban and
 * added to the image adapter. The save icon passes the adapter's media to imageUpLoad, which
 * checks the selections, sends the form and closes the screen once the server replies with code
 * 200.
 */
package com.galronex.f8laike.view.activity.member;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.cyvotor.library.base.XDBaseActivity;
import cn.cyvotor.library.utils.log.XDLogUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.galronex.f8laike.R;
import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.constants.Constants;
import com.galronex.f8laike.customview.GridSpacingItemDecoration;
import com.galronex.f8laike.customview.popuwindow.PermissionPopuWindown;
import com.galronex.f8laike.databinding.ActivityMemberReturnVisitBinding;
import com.galronex.f8laike.entity.bean.CommonSelectedBean;
import com.galronex.f8laike.entity.bean.ReturnVisitResultBean;
import com.galronex.f8laike.entity.bean.ReturnVisitSettingBean;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.FileUtil;
import com.galronex.f8laike.utils.GlideEngine;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.utils.picture.MeOnMediaEditInterceptListener;
import com.galronex.f8laike.view.activity.member.adapter.ReportGridImageAdapter;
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
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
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

public class MemberReturnVisitActivity extends XDBaseActivity {

    private ActivityMemberReturnVisitBinding binding;
    private ReportGridImageAdapter imgAdapter;

    /**
     * listType stays null until the visit-type request returns a non-empty list, and imageUpLoad
     * refuses to save while it is null.
     */
    private List<CommonSelectedBean> listType;
    private List<CommonSelectedBean> methodType;
    private List<CommonSelectedBean> resultType;

    /**
     * Hold the data last passed to the type and method label listeners; imageUpLoad needs both to
     * be non-null before it sends anything.
     */
    private CommonSelectedBean dataBeanType;
    private CommonSelectedBean dataBeanMethod;
    /**
     * Member card code read from the intent and sent unchanged as the CardCode form field.
     */
    private String vip_code;//VIP_CARD

    @Override
    protected View getLayoutView() {
        binding = ActivityMemberReturnVisitBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Returns 0 because the view is supplied by getLayoutView through view binding.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("回访");
        // The card code is read before the save icon is wired, so it is already set when any save
        // starts.
        vip_code=getIntent().getStringExtra("VIP_CARD");
        initRecyclerView();
        getData();
        setRightImg(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, savelistenr ->save());

    }

    /**
     * The cast requires the adapter's backing list to be an ArrayList.
     */
    private void save() {
         imageUpLoad((ArrayList<LocalMedia>) imgAdapter.getData());
    }

    /**
     * Each visit type's task type id becomes the label key, and its name becomes both value and
     * display text; a null or empty result, or a failure, leaves listType null, so saving stays
     * blocked.
     */
    private void getData(){
        NetworkUtils.getReturnSetting(new NetworkUtils.ApiCallback<List<ReturnVisitSettingBean>>() {
            @Override
            public void onSuccess(List<ReturnVisitSettingBean> result) {
                if (result != null && result.size()>0) {
                    listType =new ArrayList<>();
                    for (ReturnVisitSettingBean bean:result){
                        CommonSelectedBean dataBean=new CommonSelectedBean(bean.getTaskTypeId(),bean.getTaskTypeName(),bean.getTaskTypeName());
                        listType.add(dataBean);
                    }
                    // SINGLE mode keeps at most one visit-type label selected at a time.
                    binding.labelsHfType.setSelectType(LabelsView.SelectType.SINGLE);
                    binding.labelsHfType.setLabels(listType, new LabelsView.LabelTextProvider<CommonSelectedBean>() {
                        @Override
                        public CharSequence getLabelText(TextView label, int position, CommonSelectedBean data) {
                            // Mirrors the bean's stored selection flag onto the label view and
                            // shows its value through CommonUtils.getString.
                            label.setSelected(data.isSelect());
                            return CommonUtils.getString(data.getValue());
                        }
                    });
                    binding.labelsHfType.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
                        @Override
                        public void onLabelSelectChange(TextView label,Object data, boolean isSelect, int position) {
                            // The label in the change event becomes the visit type that
                            // imageUpLoad sends as TaskId, TaskDesc and TaskName.
                            dataBeanType=(CommonSelectedBean)data;
                            dataBeanType.setSelect(dataBeanType.isSelect());
                        }
                    });
                }
            }

            @Override
            public void onFailure(Throwable t) {
               
            }
        });
    }

    /**
     * Sets up three inputs: four fixed contact-method labels, a three-item result grid and a photo
     * grid capped at three images.
     */
    private void initRecyclerView() {
        methodType = new ArrayList<>();
        // Keys are sent as ExecWay; values are the label texts shown to the user.
        methodType.add(new CommonSelectedBean("WeiXin","微信"));
        methodType.add(new CommonSelectedBean("phone","电话"));
        methodType.add(new CommonSelectedBean("SMsg","短信"));
        methodType.add(new CommonSelectedBean("coupon","优惠券"));

        binding.labelsHfMethod.setSelectType(LabelsView.SelectType.SINGLE);
        binding.labelsHfMethod.setLabels(methodType, new LabelsView.LabelTextProvider<CommonSelectedBean>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, CommonSelectedBean data) {
                label.setSelected(data.isSelect());
                return CommonUtils.getString(data.getValue());
            }
        });

        binding.labelsHfMethod.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label,Object data, boolean isSelect, int position) {
                // The label in the change event becomes the contact method whose key imageUpLoad
                // sends as ExecWay.
                dataBeanMethod=(CommonSelectedBean)data;
                dataBeanMethod.setSelect(dataBeanMethod.isSelect());
            }
        });

        // Each result key is both the FeedbackContent value sent on save and the switch that
        // convert uses to pick colours and icons.
        resultType = new ArrayList<>();
        resultType.add(new CommonSelectedBean("response","联系未回复"));
        resultType.add(new CommonSelectedBean("replied","联系已回复"));
        resultType.add(new CommonSelectedBean("reach","达到回访预期"));
        binding.rvHfResult.setLayoutManager(new LinearLayoutManager(this));
        BaseQuickAdapter<CommonSelectedBean, BaseViewHolder> mainNavigationAdapter = new BaseQuickAdapter<CommonSelectedBean, BaseViewHolder>(R.layout.item_complete_hf_result, resultType) {
            @Override
            protected void convert(BaseViewHolder helper, CommonSelectedBean item) {
                helper.setText(R.id.tv_hf_status_text, item.getValue());
                String status = item.getKey();
                if ("response".equals(status)) {
                    helper.setTextColor(R.id.tv_hf_status_text, item.isSelect() ? getResources().getColor(R.color.color_fd3934) : getResources().getColor(R.color.color_97));
                    helper.setBackgroundResource(R.id.ll_hf_result, item.isSelect() ? R.drawable.sp_bg_ffe8e8_r4 : R.drawable.sp_bg_f4_r4);
                    helper.setImageResource(R.id.iv_hf_status, item.isSelect() ? R.mipmap.img_hf_whf_y : R.mipmap.img_hf_whf);
                } else if ("replied".equals(status)) {
                    helper.setTextColor(R.id.tv_hf_status_text, item.isSelect() ? getResources().getColor(R.color.color_FF9448) : getResources().getColor(R.color.color_97));
                    helper.setBackgroundResource(R.id.ll_hf_result, item.isSelect() ? R.drawable.sp_bg_fff7eb_r4 : R.drawable.sp_bg_f4_r4);
                    helper.setImageResource(R.id.iv_hf_status, item.isSelect() ? R.mipmap.img_hf_yhf_y : R.mipmap.img_hf_yhf);
                } else if ("reach".equals(status)) {
                    helper.setTextColor(R.id.tv_hf_status_text, item.isSelect() ? getResources().getColor(R.color.color_10CD23) : getResources().getColor(R.color.color_97));
                    helper.setBackgroundResource(R.id.ll_hf_result, item.isSelect() ? R.drawable.sp_bg_f3fdf4_r4 : R.drawable.sp_bg_f4_r4);
                    helper.setImageResource(R.id.iv_hf_status, item.isSelect() ? R.mipmap.img_hf_hfyq_y : R.mipmap.img_hf_hfyq);
                }
            }
        };
        mainNavigationAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Clearing every item before selecting the tapped one leaves exactly one result
                // selected. For example, tapping reach after replied leaves only reach selected.
                // notifyDataSetChanged redraws all items because two of them change.
                for (CommonSelectedBean item : resultType) {
                    item.setSelect(false);
                }
                resultType.get(position).setSelect(true);
                adapter.notifyDataSetChanged();
            }
        });
        // A three-column grid puts the three results in one row, with 32 passed to the spacing
        // decoration.
        binding.rvHfResult.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rvHfResult.addItemDecoration(new GridSpacingItemDecoration(this, 3, 32));
        binding.rvHfResult.setAdapter(mainNavigationAdapter);

        binding.rvHfIcon.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rvHfIcon.addItemDecoration(new GridSpacingItemDecoration(this, 3, 12));
        // The adapter calls onAddPicClickListener when its add slot is tapped. selectList is
        // already set here because field initialisers run before any method.
        imgAdapter = new ReportGridImageAdapter(this, onAddPicClickListener);
        imgAdapter.setList(selectList);
        imgAdapter.setSelectMax(3);
        binding.rvHfIcon.setAdapter(imgAdapter);
    }

    /**
     * Initial backing list for the image adapter; picked images are appended to the adapter's
     * data.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private ReportGridImageAdapter.onAddPicClickListener onAddPicClickListener = new ReportGridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            getUploadPermissions();
        }
    };

    /**
     * 图库权限
     */
    private void getUploadPermissions() {
        // When image read access is missing, an explanation popup appears first and the gallery
        // opens only after the user confirms; otherwise the gallery opens at once.
        if (!PermissionChecker.isCheckReadStorage(SelectMimeType.ofImage(), this)) {
            PermissionPopuWindown permissionPopuWindown = new PermissionPopuWindown(this, "文件读写权限说明", "使用相册选择图片功能，进行图片上传，允许后才能使用图片选择和上次功能，否则无法使用?");
            permissionPopuWindown.setYesOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doGallery();
                    permissionPopuWindown.dismiss();
                }
            });
            new XPopup.Builder(this).asCustom(permissionPopuWindown).show();
        } else {
            doGallery();
        }
    }

    private void doGallery() {
        // Opens an image-only picker without a camera entry, limited to three images per pick,
        // with a custom edit interceptor and a Luban compression step.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(3)
                .isDisplayCamera(false)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setEditMediaInterceptListener(getCustomEditMediaEvent())
                .setCompressEngine(new CompressFileEngine() {
                    @Override
                    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                        // ignoreBy(100) makes Luban leave files under about 100 KB uncompressed.
                        // For each source, a success reports the compressed file's absolute path
                        // and an error reports null.
                        Luban.with(context).load(source).ignoreBy(100).setCompressListener(new OnNewCompressListener() {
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
                        // Appends rather than replaces, so each new pick adds to the images
                        // already in the grid.
                        imgAdapter.addList(result);
                        imgAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCancel() {
                    }
                });


    }

    private OnMediaEditInterceptListener getCustomEditMediaEvent() {
        // Edited images are written under the app's sandbox path, using the options from
        // FileUtil.buildOptions.
        return new MeOnMediaEditInterceptListener(FileUtil.getSandboxPath(this), FileUtil.buildOptions());
    }


    @Override
    public Object initPresenter() {
        return null;
    }


    /**
     * 上传拍照图片
     */
    public void imageUpLoad(ArrayList<LocalMedia> result) {
        final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
        HttpLoggingInterceptor loggingInterceptor =
                new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {

                    private static final int MAX_LOG_LENGTH = 3000;

                    @Override
                    public void log(String message) {
                        // Messages longer than 3000 characters are logged in 3000-character
                        // slices. For example, a 7000-character body is logged as slices 0–3000,
                        // 3000–6000 and 6000–7000.
                        if (message.length() > MAX_LOG_LENGTH) {
                        for (int startIndex = 0; startIndex < message.length(); startIndex += MAX_LOG_LENGTH) {
                            int endIndex = startIndex + MAX_LOG_LENGTH;
                            endIndex = Math.min(endIndex, message.length());
                            String chunk = message.substring(startIndex, endIndex);
                            Timber.d(chunk);
                        }
                    } else {
                        Timber.d(message);
                    }
                    }
                });

        // BODY level logs full request and response bodies, including the multipart image data, so
        // long messages pass through the slicing above.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // A new client is built for each save, with 360-second connect, write and read timeouts.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(360, TimeUnit.SECONDS)
                .writeTimeout(360, TimeUnit.SECONDS)
                .readTimeout(360, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor)
                .build();
        
        //表单
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        for (int i = 0; i < result.size(); i++) {
            LocalMedia localMedia = result.get(i);

            if (localMedia != null) {
                String imagePath;
                // Path precedence: the compressed file, then the cropped file, then a content: URI
                // resolved to a file path, then the real path.
                if (!TextUtils.isEmpty(localMedia.getCompressPath())) {
                    imagePath = localMedia.getCompressPath();
                } else if (!TextUtils.isEmpty(localMedia.getCutPath())) {
                    imagePath = localMedia.getCutPath();
                } else if (!TextUtils.isEmpty(localMedia.getPath()) && localMedia.getPath().startsWith("content:")) {
                    // 根据uri来获取返回结果（适用于10.0+android系统版本内存中的隔离处理）
                    imagePath = PictureFileUtils.getPath(this, Uri.parse(localMedia.getPath()));
                } else {
                    imagePath = localMedia.getRealPath();
                }
                LogUtils.i(imagePath);
                File file = new File(imagePath);
                // Part names follow position: index 0 becomes VisitPic, index 1 becomes VisitPic2
                // and index 2 becomes VisitPic3, because i + 1 is appended for every index after
                // the first.
                String picName = "VisitPic" + (i==0?"":i+1);

                // Every image part is labelled image/png and carries the file's own name as its
                // filename.
                builder.addFormDataPart(picName, file.getName(), RequestBody.create(MEDIA_TYPE_PNG, file));
                
                LogUtils.i(picName + "=================" + file.getName());
            }

        }

        // A null listType means the visit types never loaded, so no type can have been chosen.
        if (listType == null) {
            ToastUtils.showShort("请选择回访类型");
            return;
        }
        if (dataBeanType == null) {
            ToastUtils.showShort("请选择回访类型");
            return;
        }
        // The type's value is used for both TaskDesc and TaskName.
        builder.addFormDataPart("TaskId", dataBeanType.getKey());
        builder.addFormDataPart("TaskDesc", dataBeanType.getValue());
        builder.addFormDataPart("TaskName", dataBeanType.getValue());

        if (dataBeanMethod == null) {
            ToastUtils.showShort("请选择回访方式");
            return;
        }

        builder.addFormDataPart("ExecWay", dataBeanMethod.getKey());
        String FeedbackContent = "";
        // Takes the key of the selected result. The grid's click handler keeps at most one item
        // selected; if none is selected, the string stays empty and the save stops.
        for (CommonSelectedBean bean : resultType) {
            if (bean.isSelect()) {
                FeedbackContent = bean.getKey();
            }
        }
        if (TextUtils.isEmpty(FeedbackContent)) {
            ToastUtils.showShort("请选择回访结果");
            return;
        }
        builder.addFormDataPart("FeedbackContent", FeedbackContent);
        // The memo is trimmed and left out of the form when blank.
        String Memo=binding.etHfBz.getText().toString().trim() ;
        if (!TextUtils.isEmpty(Memo)) {
            builder.addFormDataPart("Memo",Memo);
        }
        // GuiderCode comes from UserManager.getSYUserDydm, and CardCode is the code taken from the
        // intent.
        builder.addFormDataPart("GuiderCode", UserManager.getSYUserDydm());
        builder.addFormDataPart("CardCode", vip_code);
        baseShowLoading("");
        RequestBody formBody = builder.build();
        // The base URL is read from MMKV under Constants.MEMBER_URL, falling back to
        // ApiConstants.BaseMemberUrl, and the save endpoint path is appended to it. The user token
        // and tenant id are sent as headers.
        Request request = new Request.Builder()
                .url(MMKV.defaultMMKV().getString(Constants.MEMBER_URL, ApiConstants.BaseMemberUrl) + "api/app/tGuideTaskExecRec/saveTGuideTaskExecRec")
                .post(formBody)
                .addHeader("Authorization", UserManager.getUserToken())
                .addHeader("x-tenant-id", UserManager.getUserxTenantId())
                .build();
        Timber.i(UserManager.getUserxTenantId());
        // enqueue runs the call on OkHttp's background threads, so onFailure moves its UI work to
        // the main thread with runOnUiThread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MemberReturnVisitActivity.this.runOnUiThread(new Runnable() {
                    @Override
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
                    final String mMessage = response.body().string();
                    LogUtils.i(mMessage);
                        final ReturnVisitResultBean resultBean = JSON.parseObject(mMessage, ReturnVisitResultBean.class);
                        if (resultBean.getCode() == 200) {
                            TipDialog.show("保存成功", WaitDialog.TYPE.SUCCESS)
                                    .setDialogLifecycleCallback(new DialogLifecycleCallback<WaitDialog>() {
                                        @Override
                                        public void onDismiss(WaitDialog waitDialog) {
                                            finish();
                                        }
                                    });
                        }

                } else {
                    ToastUtils.showShort("保存失败");
                }

            }
        });

    }


}
