/*
 * The activity either shows one saved member sign-in record read-only or collects a new one,
 * depending on the "type" intent extra. In add mode the user picks a member in a lookup popup by
 * typing or scanning a code, attaches one image through PictureSelector with Luban compression,
 * and saves. save posts the form as JSON through NetworkUtils.saveMemberSign. On status 1,
 * imageUpLoad sends the images as multipart, tied to the djbh the server returned. The member
 * lookup passes between getQtsyVip and getVipDetailList, which share vipCode and isSelectVip to
 * decide when a match is final. In detail mode the record comes from the "detail" extra, and its
 * first attachment is fetched by djbh.
 */
package com.galronex.f8laike.view.activity.member;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.cyvotor.library.base.XDBaseActivity;
import cn.cyvotor.library.utils.log.XDLogUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.customview.GridSpacingItemDecoration;
import com.galronex.f8laike.customview.popuwindow.BottomChooseVipPopupWindow;
import com.galronex.f8laike.customview.popuwindow.FormPriceAgreePopupWindow;
import com.galronex.f8laike.customview.popuwindow.LookupVipPopupWindow;
import com.galronex.f8laike.customview.popuwindow.NotePopuWindown;
import com.galronex.f8laike.customview.popuwindow.PermissionPopuWindown;
import com.galronex.f8laike.databinding.ActivityMemberSignAddBinding;
import com.galronex.f8laike.entity.bean.FjInfoBean;
import com.galronex.f8laike.entity.bean.MemberSignListBean;
import com.galronex.f8laike.entity.bean.MemberSignResultBean;
import com.galronex.f8laike.entity.bean.UploadResultBean;
import com.galronex.f8laike.entity.sy.SYVipKardEntity;
import com.galronex.f8laike.entity.sy.SyVipDetailListEntity;
import com.galronex.f8laike.model.SYXiaoShouModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.FileUtil;
import com.galronex.f8laike.utils.GlideEngine;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.RxThreadUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.utils.picture.MeOnMediaEditInterceptListener;
import com.galronex.f8laike.view.activity.ImgPreviewActivity;
import com.galronex.f8laike.view.activity.member.adapter.ReportGridImageAdapter;
import com.galronex.f8laike.view.activity.scanning.CamActivity;
import com.king.camera.scan.CameraScan;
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

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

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

/**
 * The class passes itself to setOnClickListener and overrides onClick, so its base type must
 * implement View.OnClickListener; the title bar, loading dialog and subscription helpers used
 * below are also inherited.
 */
public class MemberSignAddActivity extends XDBaseActivity {

    /**
     * 扫描VIP卡的requestCode
     */
    public static final int REQUEST_VIP_CODE_SCAN = 258;
    /**
     * Set in getLayoutView; every view access in this class goes through it.
     */
    private ActivityMemberSignAddBinding binding;
    /**
     * 0:详情   1:新增
     */
    private int viewType = 0;

    /**
     * Capped at one image by setSelectMax(1); save and imageUpLoad read their images from its
     * data.
     */
    private ReportGridImageAdapter imgAdapter;

    /**
     * 标题
     */
    public static final String KEY_TITLE = "key_title";
    /**
     * 是否连续扫描
     */
    public static final String KEY_IS_CONTINUOUS = "key_continuous_scan";
    /**
     * Shared with imgAdapter through setList. setDetail appends the fetched attachment here, and
     * the item click builds preview paths from it.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Set only by setVipInfo. save refuses to run while it is null and takes the phone and
     * customer name from it.
     */
    private SyVipDetailListEntity.DataDTOX.DataDTO selectMember;
    /**
     * Runs when the adapter's add action fires; it checks storage access before the gallery opens.
     */
    private ReportGridImageAdapter.onAddPicClickListener onAddPicClickListener = new ReportGridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            //添加图片
            getUploadPermissions();
        }
    };

    @Override
    protected View getLayoutView() {
        binding = ActivityMemberSignAddBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public int getLayoutId() {
        // Returns 0 because the view comes from getLayoutView's binding.
        return 0;
    }

    @Override
    public Object initPresenter() {
        // No presenter; this activity makes its network calls directly.
        return null;
    }

    /**
     * Reads the mode and sets up the shared views, then branches. Mode 0 fills read-only fields
     * from the serialized "detail" extra; any other mode adds a save icon to the title bar.
     */
    @Override
    public void initViewsAndEvents() {
        setBackView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes back through onBackPressed so that add mode gets the save-or-quit prompt.
                onBackPressed();
            }
        });
        Intent intent = getIntent();
        viewType = intent.getIntExtra("type", -1);
        // initView must run before setDetail, because setDetail's callback uses imgAdapter, which
        // initView creates.
        initView();
        if (viewType == 0) {
            setTitleName("签到详情");
            // The extra must be present and be a MemberSignListBean.DataBean, because setDetail
            // calls its getters without a null check.
            MemberSignListBean.DataBean detail = (MemberSignListBean.DataBean) intent.getSerializableExtra("detail");
            setDetail(detail);
        } else {
            setTitleName("新增签到");
            setRightImg1(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, v -> {
                save();
            });
        }
    }

    /**
     * dqjf and tzjf arrive as strings and are parsed with Double.valueOf before formatting, so a
     * null or non-numeric value throws here.
     */
    private void setDetail(MemberSignListBean.DataBean detail) {
        //会员名称
        binding.tvSignVipName.setText(detail.getGkmc());
        //当前积分
        binding.tvSignDqjf.setText(NumberUtils.formatDouble(Double.valueOf(detail.getDqjf())));
        //获取积分
        binding.etSignDkjf.setText(NumberUtils.formatDouble(Double.valueOf(detail.getTzjf())));
        //备注
        binding.tvNote.setText(detail.getBz());
        //时间
        binding.tvTime.setText(NumberUtils.formatDate(detail.getZdrq()));
        //vip卡
        binding.tvCardNum.setText(detail.getVipksj());
        // Relabels the image section for the read-only view.
        binding.tvUpload.setText("签到图片");
        //图片
        NetworkUtils.getFjInfo(
                detail.getDjbh(),
                "1",
                "20",
                "",
                new NetworkUtils.ApiCallback<FjInfoBean>() {
                    @Override
                    public void onSuccess(FjInfoBean fjInfoBean) {
                        // Only a SUCCESS code is handled. Any other code, or a failure, leaves the
                        // grid as initView set it.
                        if (fjInfoBean != null && "SUCCESS".equals(fjInfoBean.getCode())) {
                            List<FjInfoBean.DataBeanX.DataBean> data = fjInfoBean.getData().getData();
                            // Only the first attachment is used, and its LYFS value serves as the
                            // image path. With no attachments the grid is hidden.
                            if (data.size() > 0) {
                                String lyfs = data.get(0).getLYFS();
                                LocalMedia localMedia = new LocalMedia();
                                localMedia.setPath(lyfs);
                                localMedia.setChecked(true);
                                // The image is appended to the shared selectList, then the list is
                                // set on the adapter again to refresh the grid.
                                selectList.add(localMedia);
                                imgAdapter.setList(selectList);
                                imgAdapter.notifyDataSetChanged();

                            } else {
                                binding.rvHfIcon.setVisibility(View.GONE);
                            }

                        }
                    }

                    // Failures are ignored, so the screen still shows its text fields.
                    @Override
                    public void onFailure(Throwable t) {

                    }
                });

    }

    /**
     * Sets today's date and wires the member and note rows only in add mode; detail mode locks the
     * points field instead. It then builds a three-column image grid with 12 spacing.
     */
    private void initView() {
        binding.tvTime.setText(DateUtils.getToday());
        if (viewType != 0) {
            binding.llSignVip.setOnClickListener(this);
            binding.llNote.setOnClickListener(this);
        } else {
            binding.etSignDkjf.setEnabled(false);
        }

        binding.rvHfIcon.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rvHfIcon.addItemDecoration(new GridSpacingItemDecoration(this, 3, 12));
        imgAdapter = new ReportGridImageAdapter(this, onAddPicClickListener);
        imgAdapter.setList(selectList);
        // The limit of one matches setMaxSelectNum(1) in doGallery.
        imgAdapter.setSelectMax(1);
        binding.rvHfIcon.setAdapter(imgAdapter);
        imgAdapter.setOnItemClickListener(new ReportGridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {

                // Taps on positions beyond selectList are ignored.
                if (selectList.size() > position) {
                    LocalMedia media = selectList.get(position);
                    // 预览图片
                    ArrayList<String> imgUrlList = new ArrayList<>();
                    // All paths go to the preview, which opens at index 0; with at most one image,
                    // that is the tapped one.
                    for (LocalMedia media1 : selectList) {
                        imgUrlList.add(media1.getPath());
                    }

                    Intent intentPreview = new Intent(MemberSignAddActivity.this, ImgPreviewActivity.class);
                    intentPreview.putStringArrayListExtra("imgUrlList", imgUrlList);
                    intentPreview.putExtra("index", 0);
                    startActivity(intentPreview);
                }

            }
        });
    }

    /**
     * When read access is missing, an explanation popup appears first, and the gallery opens only
     * after the user taps yes. When access is held, the gallery opens at once.
     */
    private void getUploadPermissions() {
        if (!PermissionChecker
                .isCheckReadStorage(SelectMimeType.ofImage(), this)) {
            PermissionPopuWindown win = (PermissionPopuWindown) new XPopup.Builder(this)
                    .asCustom(new PermissionPopuWindown(this, "文件读写权限说明", "使用相册选择图片功能，进行图片上传，允许后才能使用图片选择和上次功能，否则无法使用?"));
            win.setYesOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doGallery();
                    win.dismiss();
                }
            });
            win.show();

        } else {
            doGallery();
        }
    }

    /**
     * 自定义图片编辑
     */
    private OnMediaEditInterceptListener getCustomEditMediaEvent() {
        // Edited images are written under the app sandbox path, with crop options from FileUtil.
        return new MeOnMediaEditInterceptListener(FileUtil.getSandboxPath(this), FileUtil.buildOptions());
    }

    private void doGallery() {
        // A single-image picker with a camera tile. Picks go through the edit interceptor and the
        // Luban engine below before onResult hands them to the adapter.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(1)
                .isDisplayCamera(true)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setEditMediaInterceptListener(getCustomEditMediaEvent())
                .setCompressEngine(new CompressFileEngine() {
                    @Override
                    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                        // ignoreBy(100) makes Luban leave files under 100 KB uncompressed. Each
                        // source URI gets its own success or error callback.
                        Luban.with(context).load(source).ignoreBy(100).setCompressListener(new OnNewCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(String source, File compressFile) {
                                if (call != null) {
                                    // Reports the compressed file path under its source key, so
                                    // the picker can record it as the compress path that
                                    // imageUpLoad prefers.
                                    call.onCallback(source, compressFile.getAbsolutePath());
                                }
                            }

                            @Override
                            public void onError(String source, Throwable e) {
                                if (call != null) {
                                    // On error the source is still reported, with a null path, so
                                    // each source gets a reply.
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
                        // The picked images join the adapter's data, which save reads later.
                        imgAdapter.addList(result);
                        imgAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Add mode asks before leaving, so unsaved input is not lost silently; detail mode closes
     * directly.
     */
    @Override
    public void onBackPressed() {
        if (viewType != 0) {
            showDialog();
        } else {
            finish();
        }

    }

    /**
     * Offers three choices. Save runs save, which closes the screen only after a successful
     * upload; quit finishes without saving; cancel does nothing.
     */
    private void showDialog() {
        FormPriceAgreePopupWindow win = (FormPriceAgreePopupWindow) new XPopup.Builder(getMContext())
                .asCustom(new FormPriceAgreePopupWindow(this));
        win.setOnSaveAndQuitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        win.setOnQuitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        win.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        win.show();
    }

    private void save() {
        List<LocalMedia> datas = imgAdapter.getData();
        // An image is required before anything is sent.
        if (datas.size() == 0) {
            ToastUtils.showShort("请上传签到图片后再保存");
            return;
        }
        // A member must have been chosen through the lookup first.
        if (selectMember == null) {
            ToastUtils.showShort("请录入会员");
            return;
        }
        // The keys are the server's field names. zdrq and qdrq both take the displayed date, and
        // qdr and gkmc both take the member's name.
        JSONObject json = new JSONObject();
        //手机
        json.put("sj", selectMember.getTel());
        //店铺编码
        json.put("sddm", UserManager.getSYUserShopCode());
        //制单人
        json.put("zdr", UserManager.getZdrName());
        //时间
        String time = binding.tvTime.getText().toString();
        json.put("zdrq", time);
        //备注
        json.put("bz", binding.tvNote.getText().toString());
        //区分
        json.put("qd", "1");
        // The signer is the selected member, not the logged-in user, who goes in zdr.
        json.put("qdr", selectMember.getCustomer_name());
        json.put("qdrq", time);
        // The points text is sent as typed, without parsing.
        json.put("tzjf", binding.etSignDkjf.getText().toString());
        json.put("gkmc", selectMember.getCustomer_name());
        //vip卡
        json.put("vipksj", vipCode);
        // The loading dialog stays up through the image upload; each ending path hides it.
        baseShowLoading("");
        NetworkUtils.saveMemberSign(json.toJSONString(), new NetworkUtils.ApiCallback<MemberSignResultBean>() {
            @Override
            public void onSuccess(MemberSignResultBean result) {
                // Status 1 means the record was created; its djbh links the uploaded images to it.
                if (result.getStatus() == 1) {
                    // Reads the adapter's data again and casts it to ArrayList, the type
                    // imageUpLoad takes.
                    ArrayList<LocalMedia> datas = (ArrayList<LocalMedia>) imgAdapter.getData();
                    if (datas.size() > 0) {
                        imageUpLoad(datas, result.getData().getDjbh());
                    } else {
                        baseHideLoading();
                        setResult(200);
                        finish();
                    }
                } else {
                    baseHideLoading();
                    ToastUtils.showShort("保存失败");
                }

            }

            @Override
            public void onFailure(Throwable t) {
                // A network failure only hides the loading dialog, so the form stays open for
                // another attempt.
                baseHideLoading();
            }
        });
    }

    /**
     * 图片上传
     *
     * @param images 图片上传的list
     */
    public void imageUpLoad(ArrayList<LocalMedia> images, String djbh) {

        // Every file part is labelled image/jpg, whatever its actual format.
        MediaType MEDIA_TYPE_JPG = MediaType.parse("image/jpg");
        String url = ApiConstants.SYBaseUrl + "?api=whxwpos/pos/uploadattachment";
        // Sends OkHttp log lines to Timber, splitting any line over 3000 characters. For example,
        // a 7000-character message prints as pieces of 3000, 3000 and 1000.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            private static final int MAX_LOG_LENGTH = 3000;

            @Override
            public void log(String message) {
                if (message.length() > MAX_LOG_LENGTH) {
                    // 如果消息长度超过最大长度，则进行分割打印
                    for (int i = 0; i < message.length(); i += MAX_LOG_LENGTH) {
                        Timber.d(message.substring(i, Math.min(i + MAX_LOG_LENGTH, message.length())));
                    }
                } else {
                    Timber.d(message);
                }
            }
        });
        // BODY level logs headers and bodies of both request and response.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        //创建OKHttpClient对象
        OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(360, TimeUnit.SECONDS)
                .writeTimeout(360, TimeUnit.SECONDS)
                .readTimeout(360, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor)
                .build();
        // Each upload builds its own client with 360-second connect, write and read timeouts; the
        // form is multipart.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        // For each image the path is chosen in this order: compressed path, then cut path, then a
        // content: URI resolved to a file path, then the real path.
        for (int i = 0; i < images.size(); i++) {
            LocalMedia img = images.get(i);
            File file = null;
            // Null entries are skipped and add no part.
            if (img != null) {
                String path = null;
                if (!TextUtils.isEmpty(img.getCompressPath())) {
                    path = img.getCompressPath();
                } else if (!TextUtils.isEmpty(img.getCutPath())) {
                    path = img.getCutPath();
                } else if (!TextUtils.isEmpty(img.getPath()) && (img.getPath().startsWith("content:"))) {
                    path = PictureFileUtils.getPath(this, Uri.parse(img.getPath()));
                } else {
                    path = img.getRealPath();
                }
                LogUtils.i(path);
                file = new File(path);
                // Every image goes in a part named "files", and a .jpeg suffix is renamed. For
                // example, IMG_1.jpeg is sent as IMG_1.jpg.
                builder.addFormDataPart("files", file.getName().replace(".jpeg", ".jpg"), RequestBody.create(MEDIA_TYPE_JPG, file));
                LogUtils.i("=================" + file.getName());
            }
        }
        // The metadata parts follow the files. glzd carries the djbh returned by saveMemberSign,
        // and djmc names the record type.
        builder.addFormDataPart("userid", UserManager.getSYUserCode());
        builder.addFormDataPart("fjtype", "1");
        builder.addFormDataPart("status", "0");
        builder.addFormDataPart("glzd", djbh);
        builder.addFormDataPart("djmc", "V_HYQD");
        // save already showed the loading dialog; this shows it again for the upload.
        baseShowLoading("");

        RequestBody requestBody = builder.build();

        // The token and tenant id from UserManager go in the Authorization and x-tenant-id
        // headers.
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .addHeader("Authorization", UserManager.getUserToken()) // 添加认证令牌
                .addHeader("x-tenant-id", UserManager.getUserxTenantId())
                .build();
        Timber.i(UserManager.getUserxTenantId());
        // enqueue runs its callbacks on an OkHttp background thread, which is why onFailure moves
        // its dialog and toast work to the UI thread.
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        baseHideLoading();
                        ToastUtils.showShort("保存失败");
                        XDLogUtils.d(e.toString());
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // The body can be read only once; string() consumes it before fastjson parses it
                // into UploadResultBean.
                baseHideLoading();
                if (response.body() != null) {
                    String result = response.body().string();
                    UploadResultBean uploadResult = JSON.parseObject(result, UploadResultBean.class);
                    // Only a SUCCESS code closes the screen. It returns result 200 once the tip
                    // dialog is dismissed; any other code keeps the form open with a toast.
                    if ("SUCCESS".equals(uploadResult.getCode())) {
                        TipDialog.show("保存成功", WaitDialog.TYPE.SUCCESS).setDialogLifecycleCallback(new DialogLifecycleCallback<WaitDialog>() {
                            @Override
                            public void onDismiss(WaitDialog dialog) {
                                setResult(200);
                                finish();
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

    /**
     * Kept in a field so that onActivityResult can put a scanned code into it and
     * showSelectVipInfo can dismiss it.
     */
    LookupVipPopupWindow vipPopup;


    /**
     * Follows the same flow as getUploadPermissions, but for the camera: explain first when
     * permission is missing, then scan on yes.
     */
    private void startScanVip() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            PermissionPopuWindown win = (PermissionPopuWindown) new XPopup.Builder(this)
                    .asCustom(new PermissionPopuWindown(this, "相机权限说明", "使用相机功能进行扫描操作，允许后才能使用扫描功能，否则无法使用?"));
            win.setYesOnClickListener(v -> {
                scanVipCard();
                win.dismiss();
            });
            win.show();
        } else {
            scanVipCard();
        }
    }

    /**
     * Opens CamActivity for a single scan with custom enter and exit animations. The result comes
     * back through onActivityResult under REQUEST_VIP_CODE_SCAN.
     */
    private void scanVipCard() {
        ActivityOptionsCompat compat = ActivityOptionsCompat.
                makeCustomAnimation(this, R.anim.anim_enter, R.anim.anim_exit);
        Intent intent = new Intent(this, CamActivity.class);
        intent.putExtra(KEY_TITLE, "扫描vip卡");
        intent.putExtra(KEY_IS_CONTINUOUS, false);
        ActivityCompat.startActivityForResult(this, intent, REQUEST_VIP_CODE_SCAN, compat.toBundle());
    }

    /**
     * Builds a new lookup popup on each open. Scan fills its code field; confirming clears
     * isSelectVip so that a typed code is not matched against an earlier chooser pick.
     */
    private void showLookupVip() {
        vipPopup = (LookupVipPopupWindow) new XPopup.Builder(this)
                .asCustom(new LookupVipPopupWindow(this, false));
        vipPopup.setOnScanClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startScanVip();
            }
        });
        vipPopup.setOnSureClickListener(new LookupVipPopupWindow.OnEnsureClick() {
            @Override
            public void onClick(String code) {
                isSelectVip = false;
                vipPopup.dismiss();
                getQtsyVip(UserManager.getSYUserShopCode(), code);
            }
        });
        vipPopup.show();
    }

    /**
     * code is a phone number from getQtsyVip, or empty; str is the raw typed code when the server
     * uses the search fallback. Results end in setVipInfo, another getQtsyVip round, or the
     * chooser.
     */
    private void getVipDetailList(String code, String shopCode, String str) {
        SYXiaoShouModel model = new SYXiaoShouModel();
        Observable<SyVipDetailListEntity> vipDetailList = model.getVipDetailList(code, shopCode, str);
        vipDetailList.compose(RxThreadUtils.observableToMain())
                .subscribe(
                        new ApiCallback<SyVipDetailListEntity>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                addSubscription(d);
                            }

                            @Override
                            public void onSuccess(SyVipDetailListEntity model) {
                                // An empty or missing list stops the lookup with a toast.
                                if (model == null || model.getData() == null || model.getData().getData().size() <= 0) {
                                    ToastUtils.showShort("查不到会员信息");
                                } else {
                                    // After a chooser pick, the entry whose vip_code equals the
                                    // picked code is taken. For example, if the phone lookup
                                    // returns codes A and B and the user picked B, B is set.
                                    if (!TextUtils.isEmpty(vipCode) && isSelectVip) {
                                        List<SyVipDetailListEntity.DataDTOX.DataDTO> data = model.getData().getData();
                                        for (SyVipDetailListEntity.DataDTOX.DataDTO d : data) {
                                            if (vipCode.equals(d.getVip_code())) {
                                                setVipInfo(d);
                                                return;
                                            }
                                        }
                                    }
                                    // A phone-based lookup with exactly one hit is final, and its
                                    // code becomes vipCode.
                                    if (TextUtils.isEmpty(str) && model.getData().getData().size() == 1) {
                                        vipCode = model.getData().getData().get(0).getVip_code();
                                        setVipInfo(model.getData().getData().get(0));
                                    } else {
                                        List<SyVipDetailListEntity.DataDTOX.DataDTO> data = model.getData().getData();
                                        // A single hit from the search fallback is run through
                                        // getQtsyVip with its code, which comes back here by phone
                                        // and ends in the branch above.
                                        if (data.size() == 1) {
                                            vipCode = data.get(0).getVip_code();
                                            getQtsyVip(UserManager.getSYUserShopCode(), vipCode);
                                        } else {

                                            // Several hits open the chooser, whose pick restarts
                                            // the lookup with isSelectVip set.
                                            showSelectVipInfo(data);
                                        }

                                    }
                                }
                            }

                            @Override
                            public void onFailure(int code, String msg, Object data) {
                                ToastUtils.showShort(msg);
                                baseHideLoading();
                            }

                            @Override
                            public void onFinish() {
                                // The loading dialog is hidden when the request ends, whatever the
                                // outcome.
                                baseHideLoading();
                            }
                        }
                );
    }

    /**
     * Status 1 with data leads to a member list lookup by the card's phone. Status -1 with the
     * vpcxbymc setting at "1" falls back to searching by the code itself. Anything else shows the
     * server message, or a default when there is no result.
     */
    private void getQtsyVip(String shopCode, String code) {
        SYXiaoShouModel model = new SYXiaoShouModel();
        Observable<SYVipKardEntity> kardEntityObservable = model.getQtsyVip(shopCode, code);
        kardEntityObservable.compose(RxThreadUtils.observableToMain())
                .subscribe(
                        new ApiCallback<SYVipKardEntity>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                addSubscription(d);
                            }

                            @Override
                            public void onSuccess(SYVipKardEntity syVipKardEntity) {
                                // Read on each result; it decides whether an unknown code may fall
                                // back to a search.
                                String vpcxBymc = UserManager.getSYUserInfo().getZdkzb().getVpcxbymc();

                                if (syVipKardEntity != null && syVipKardEntity.getStatus() == 1 && syVipKardEntity.getData() != null) {
                                    SYVipKardEntity.DataDTOX dataDTO = syVipKardEntity.getData();
                                    //会员信息
                                    String tel = dataDTO.getTel();
                                    getVipDetailList(tel, UserManager.getSYUserShopCode(), "");
                                } else if (syVipKardEntity != null && syVipKardEntity.getStatus() == -1 && "1".equals(vpcxBymc)) {
                                    getVipDetailList("", UserManager.getSYUserShopCode(), code);
                                } else {
                                    ToastUtils.showShort(syVipKardEntity != null ? syVipKardEntity.getMessage() : "没有查到该会员");
                                    baseHideLoading();
                                }
                            }

                            @Override
                            public void onFailure(int code, String msg, Object data) {
                                ToastUtils.showShort(msg);
                                baseHideLoading();
                            }

                            // Empty, so the loading dialog is hidden by the follow-up lookup or by
                            // the error branches.
                            @Override
                            public void onFinish() {
                            }
                        }
                );
    }

    /**
     * Setting isSelectVip tells getVipDetailList to take the entry matching the picked code.
     * vipPopup is dismissed here, so showLookupVip must have run first, and every path here starts
     * there.
     */
    private void showSelectVipInfo(List<SyVipDetailListEntity.DataDTOX.DataDTO> list) {
        BottomChooseVipPopupWindow bottomVipPopup = (BottomChooseVipPopupWindow) new XPopup.Builder(this)
                .asCustom(new BottomChooseVipPopupWindow(this, list, "请选择VIP"));
        bottomVipPopup.show();
        bottomVipPopup.setOnEnsureClick(new BottomChooseVipPopupWindow.OnEnsureClick() {
            @Override
            public void onClick(String code, int pos) {
                isSelectVip = true;
                vipPopup.dismiss();
                vipCode = code;
                getQtsyVip(UserManager.getSYUserShopCode(), vipCode);
            }
        });
    }

    /**
     * The chosen VIP code, shown in the card field and sent as vipksj. It starts empty and changes
     * only during a lookup.
     */
    String vipCode = "";
    /**
     * True only between a chooser pick and the lookup it starts.
     */
    private boolean isSelectVip = false;

    /**
     * The last step of a lookup. The card field shows vipCode, so callers set it first; in the
     * chooser-match branch it already equals d's code. The member's points are shown as the server
     * sent them.
     */
    private void setVipInfo(SyVipDetailListEntity.DataDTOX.DataDTO d) {
        selectMember = d;
        binding.tvSignVipName.setText(d.getCustomer_name());
        binding.tvSignDqjf.setText(d.getCustomer_integral());
        binding.tvCardNum.setText(vipCode);
    }

    /**
     * The popup starts with the current note, and yes copies its text back into the note field.
     */
    public void showMyDialog() {
        NotePopuWindown popuwindown = (NotePopuWindown) new XPopup.Builder(MemberSignAddActivity.this)
                .asCustom(new NotePopuWindown(MemberSignAddActivity.this, binding.tvNote.getText().toString()));
        popuwindown.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popuwindown != null) {
                    String note = popuwindown.getNote();
                    binding.tvNote.setText(note);
                }
            }
        });
        popuwindown.show();
    }

    /**
     * Only the member and note rows register this listener, and only in add mode.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_sign_vip) {
            showLookupVip();
        } else if (id == R.id.ll_note) {
            showMyDialog();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode != RESULT_OK) {
            return;
        }
        // The scanned text only fills the open lookup popup, so the user still confirms it before
        // any lookup runs.
        if (requestCode == REQUEST_VIP_CODE_SCAN && data != null) {
            String result = CameraScan.parseScanResult(data);
            if (vipPopup != null) {
                vipPopup.setCode(result);
            }
        }
    }
}
