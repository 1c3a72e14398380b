/*
 * Shows a member's QR code image and lets the user save it to the public Pictures folder. On start
 * the presenter is asked for the codes, and showGuidCode receives the list: it prefers the entry
 * whose code type equals the literal checked in checkCodeUrl, otherwise takes the first entry, and
 * keeps its URL in codeUrl. codeUrl is the state shared between display and saving. A save tap
 * checks storage permission, and may first show an explanation popup and a PermissionX request. It
 * then downloads the URL asynchronously through Retrofit, streams the body to a fixed file and
 * asks the media scanner to index it.
 */
package com.galronex.f8laike.view.activity.member;

import android.Manifest;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import cn.cyvotor.library.base.XDBaseActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.galronex.f8laike.contract.IMemberCouponContract;
import com.galronex.f8laike.customview.popuwindow.PermissionPopuWindown;
import com.galronex.f8laike.databinding.ActivityMemberGuideCodeBinding;
import com.galronex.f8laike.entity.bean.MemberCouponSendBean;
import com.galronex.f8laike.entity.bean.MemberGuideCodeBean;
import com.galronex.f8laike.presenter.MemberCouponPresenter;
import com.galronex.f8laike.retrofit.MemberRetrofitManager;
import com.galronex.f8laike.utils.GlideUtils;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.lxj.xpopup.XPopup;
import com.permissionx.guolindev.PermissionX;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the contract's View for the presenter; only loading, guide-code display and presenter
 * creation do work here, the other callbacks are empty.
 */
public class MemberGuideCodeActivity extends XDBaseActivity<IMemberCouponContract.View, MemberCouponPresenter> implements IMemberCouponContract.View {

    private ActivityMemberGuideCodeBinding binding;

    /**
     * Null until showGuidCode runs; the save button treats null or empty as "no image yet".
     */
    private String codeUrl;

    @Override
    protected View getLayoutView() {
        this.binding = ActivityMemberGuideCodeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        // The code list arrives through showGuidCode; a save tap before then only shows the
        // no-image toast.
        mPresenter.getGuideCode();

        binding.tvCodeSave.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(codeUrl)) {
                // If the read-storage check for images passes, saving starts at once with no popup
                // or request.
                boolean checkReadStorage = PermissionChecker.isCheckReadStorage(SelectMimeType.ofImage(), this);
                if (checkReadStorage) {
                    save();
                } else {
                    // The explanation popup comes before any system prompt; only its confirm
                    // button starts the permission request, and it dismisses itself afterwards.
                    PermissionPopuWindown xPopup = (PermissionPopuWindown) new XPopup.Builder(MemberGuideCodeActivity.this)
                            .asCustom(new PermissionPopuWindown(MemberGuideCodeActivity.this,"文件读写权限说明","保存二维码到相册需要文件读写权限，允许后才能保存，否则无法使用?"));
                    xPopup.setYesOnClickListener(view1 -> {
                        getPermission();
                        xPopup.dismiss();
                    });
                    xPopup.show();
                }
            } else {
                ToastUtils.showShort("未获取到二维码图片");
            }
        });
    }

    private void getPermission() {
        // Write permission is requested here. A denial reported through the explain-reason
        // callback and a denial in the final result both end with the same settings hint toast,
        // and only full grant saves.
        PermissionX.init(this)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onExplainRequestReason((scope, deniedList) -> {
                    ToastUtils.showShort("您已拒绝授权,暂时无法使用此功能,请到设置页开启权限后使用此功能");
                })
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        save();
                    } else {
                        ToastUtils.showShort("您已拒绝授权,暂时无法使用此功能,请到设置页开启权限后使用此功能");
                    }
                });
    }

    private void save() {
        // The call is enqueued rather than executed, so the download runs off the main thread;
        // Retrofit on Android delivers these callbacks on the main thread, which lets them show
        // toasts.
        Call<ResponseBody> call = MemberRetrofitManager.getInstance().getService().downloadImage(codeUrl);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Non-2xx responses land here, while network or conversion errors go to onFailure.
                if (response.isSuccessful()) {
                    saveImageToGallery(response.body());
                } else {
                    Toast.makeText(getApplicationContext(), "下载失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Toast.makeText(getApplicationContext(), "下载错误: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void saveImageToGallery(ResponseBody responseBody) {
        try {
            InputStream inputStream = responseBody.byteStream();
            // The name is fixed, so each save overwrites the previous image in Pictures.
            File outputFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "f8lk_downloaded_image.jpg");
            FileOutputStream outputStream = new FileOutputStream(outputFile);

            byte[] buffer = new byte[4096];
            int bytesRead;
            // read returns -1 at end of stream, and only bytesRead bytes are written because the
            // last chunk can be short; a 10000-byte image is written as 4096, 4096 and 1808.
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }

            outputStream.flush();
            outputStream.close();
            inputStream.close();

            // 通知媒体扫描器添加文件到相册
            MediaScannerConnection.scanFile(this, new String[]{outputFile.getAbsolutePath()}, null, null);

            Toast.makeText(this, "图片已保存到相册", Toast.LENGTH_SHORT).show();

        } catch (IOException e) {
            e.printStackTrace();
            // Any IO error while creating, writing or closing the file ends here with the
            // exception message in the toast.
            Toast.makeText(this, "保存失败: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public MemberCouponPresenter initPresenter() {
        // Called by the base class to create the presenter that backs mPresenter.
        return new MemberCouponPresenter();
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
    public void showErrorType(int errorType) {

    }

    @Override
    public void refreshDataError() {

    }

    @Override
    public void refreshDataNo() {

    }

    @Override
    public void refreshDataFinish() {

    }

    @Override
    public void showGuidCode(List<MemberGuideCodeBean> codeBeanList) {
        // A null or empty list shows the empty layout and leaves codeUrl unchanged.
        if (codeBeanList != null && codeBeanList.size() > 0) {
            binding.layoutEmpty.setVisibility(View.GONE);
            binding.llCodeLayout.setVisibility(View.VISIBLE);

            // checkCodeUrl sets codeUrl and the title itself when it finds a match, so this block
            // only fills them from the first entry when none matched.
            boolean isGuide = checkCodeUrl(codeBeanList);
            if (!isGuide) {
                MemberGuideCodeBean codeBean = codeBeanList.get(0);
                String codeTitle = codeBean.getCodeType();
                codeUrl = codeBean.getCodeUrl();
                setTitleName(codeTitle);
            }
            // Loads whichever URL the branch above stored.
            GlideUtils.with(this, codeUrl, binding.ivGuideCode);
        } else {
            binding.layoutEmpty.setVisibility(View.VISIBLE);
            binding.llCodeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 检查是否是导购二维码
     */
    private boolean checkCodeUrl(List<MemberGuideCodeBean> codeBeanList) {
        boolean isGuide = false;
        // The loop never breaks, so with several matching entries the last one's URL and title
        // remain; with entries A and B both matching, B is shown.
        for (MemberGuideCodeBean codeBean : codeBeanList) {
            String codeTitle = codeBean.getCodeType();
            if ("导购二维码".equals(codeTitle)) {
                isGuide = true;
                codeUrl = codeBean.getCodeUrl();
                setTitleName(codeTitle);
            }
        }
        return isGuide;
    }

    @Override
    public void showSuccess() {

    }

    @Override
    public void resetDataNo() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showMemberSendCoupon(MemberCouponSendBean bean) {

    }

    @Override
    public int getLayoutId() {
        return 0;
    }
}
