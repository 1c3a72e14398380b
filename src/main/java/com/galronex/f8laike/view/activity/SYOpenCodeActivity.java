/*
 * Shows a QR code for a record and lets the user save it to the photo album. On start, the record
 * code from the intent is sent to NetworkUtils.getSyScanTemp. A status-1 reply stores the returned
 * URL in codeUrl and encodes it into qrBitmap, which is shown in place of the empty layout. The
 * save button reads those two fields. If image read access is missing, it shows an explanation
 * popup, then requests write permission, and saves only once that permission is granted.
 */
package com.galronex.f8laike.view.activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import cn.cyvotor.library.base.XDBaseActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.galronex.f8laike.customview.popuwindow.PermissionPopuWindown;
import com.galronex.f8laike.databinding.ActivityMemberGuideCodeBinding;
import com.galronex.f8laike.entity.bean.SyScanTempBean;
import com.galronex.f8laike.utils.FileUtil;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.ScreenUtils;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.lxj.xpopup.XPopup;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;

import java.util.List;

public class SYOpenCodeActivity extends XDBaseActivity {
    /**
     * Assigned in getLayoutView, and every later view access goes through it, so it must be
     * inflated before initViewsAndEvents runs.
     */
    private ActivityMemberGuideCodeBinding binding;
    @Override
    protected View getLayoutView() {
        binding = ActivityMemberGuideCodeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public int getLayoutId() {
        // Returns 0 rather than a layout resource id; the content view is built from the binding
        // in getLayoutView instead.
        return 0;
    }

    @Override
    public Object initPresenter() {
        return null;
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("开票");
        // Passed to the request unchanged, so a missing extra sends null as the record code.
        String SY_RECORD_CODE = getIntent().getStringExtra("SY_RECORD_CODE");
        // Both callbacks hide this indicator, so the loading state ends on success and on failure
        // alike.
        baseShowLoading("");
        NetworkUtils.getSyScanTemp(SY_RECORD_CODE, new NetworkUtils.ApiCallback<SyScanTempBean>() {
            @Override
            public void onSuccess(SyScanTempBean response) {
                baseHideLoading();
                if (response != null){
                    // Only status 1 counts as success. Any other status toasts the server message
                    // and switches to the empty layout.
                    if (response.getStatus() == 1){
                        SyScanTempBean.DataBean data = response.getData();
                        // Setting codeUrl is what enables the save button later, because the click
                        // handler checks this field rather than the bitmap.
                        codeUrl = data.getEwmUrl();
                        binding.layoutEmpty.setVisibility(View.GONE);
                        binding.llCodeLayout.setVisibility(View.VISIBLE);
                        // Encodes the URL as a 500 by 500 bitmap and keeps it for save(). If
                        // encoding returns null, the code layout stays visible with no image
                        // loaded into it.
                        qrBitmap = ScreenUtils.generateQRCode(codeUrl, 500, 500);
                        if (qrBitmap != null){
                            Glide.with(SYOpenCodeActivity.this).load(qrBitmap).into(binding.ivGuideCode);
                        }
                    }else {
                        ToastUtils.showShort(response.getMessage());
                        binding.layoutEmpty.setVisibility(View.VISIBLE);
                        binding.llCodeLayout.setVisibility(View.GONE);
                    }
                }else {
                    // A null response shows the empty layout without any toast.
                    binding.layoutEmpty.setVisibility(View.VISIBLE);
                    binding.llCodeLayout.setVisibility(View.GONE);
                }
            }
            @Override
            public void onFailure(Throwable t) {
                // Hides the loading indicator only, leaving both layouts with whatever visibility
                // they already had.
                baseHideLoading();
            }
        });
        binding.tvCodeSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // codeUrl stays empty until a status-1 response arrives, so tapping before loading
                // finishes, or after a failure, only shows the toast.
                if (!TextUtils.isEmpty(codeUrl)){
                    // The check asks about image read access. When it fails, nothing is requested
                    // until the user taps yes in the explanation popup.
                    if (!PermissionChecker.isCheckReadStorage(SelectMimeType.ofImage(), SYOpenCodeActivity.this)){
                        PermissionPopuWindown popuWindown = (PermissionPopuWindown) new XPopup.Builder(SYOpenCodeActivity.this).asCustom(
                                new PermissionPopuWindown(SYOpenCodeActivity.this,"文件读写权限说明", "保存二维码到相册需要文件读写权限，允许后才能保存，否则无法使用?"));
                        popuWindown.setYesOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                getPermission();
                                popuWindown.dismiss();
                            }
                        });
                        popuWindown.show();
                    }else {
                        save();
                    }
                }else {
                    ToastUtils.showShort("未获取到二维码图片");
                }
            }
        });
    }
    private String codeUrl;
    /**
     * Asks PermissionX for WRITE_EXTERNAL_STORAGE. When a reason would normally be explained, it
     * only shows a toast instead of asking again, and the result callback saves only when every
     * requested permission was granted.
     */
    private void getPermission() {
        PermissionX.init(SYOpenCodeActivity.this)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onExplainRequestReason((scope, deniedList) -> {
                    ToastUtils.showShort("您已拒绝授权,暂时无法使用此功能,请到设置页开启权限后使用此功能");
                })
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        if (allGranted) {
                            save();
                        } else {
                            // Any denial tells the user to enable storage permission in settings.
                            ToastUtils.showShort("您已拒绝授权,暂时无法使用此功能,请到设置页开启权限后使用此功能");
                        }
                    }
                });
    }
    /**
     * Holds the encoded QR image and may be null if encoding returned null.
     */
    private Bitmap qrBitmap;
    private void save() {
        // Writes the bitmap into the album under the fixed name my_qrcode, so every save uses the
        // same name.
        FileUtil.saveBitmapToAlbum(SYOpenCodeActivity.this,qrBitmap,"my_qrcode");
    }
}
