/*
 * Builds a centred share popup that shows a heading, a list of text rows, the user's name, a share
 * link for one document and a QR code of that link. The constructor stores the inputs, and the
 * setters add the two optional names used in the share description. When the popup opens, onCreate
 * chooses a web page path from the title and builds the URL from tenant, document id and three
 * boolean flags. That one URL is reused by the WeChat button, the WeCom button (after its settings
 * are fetched asynchronously) and the QR code drawn into the view.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.databinding.PopupBaseShareBinding;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.bean.QyShareBean;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.utils.WxShareUtils;
import com.google.zxing.WriterException;
import com.lxj.xpopup.core.CenterPopupView;
import com.tencent.wework.api.IWWAPI;
import com.tencent.wework.api.IWWAPIEventHandler;
import com.tencent.wework.api.WWAPIFactory;
import com.tencent.wework.api.model.BaseMessage;
import com.tencent.wework.api.model.WWMediaLink;
import com.tencent.wework.api.model.WWSimpleRespMessage;

import java.util.List;

/**
 * 分享基础弹窗
 */
public class ShareBasePopupWindow extends CenterPopupView {
    /**
     * Assigned in getImplLayoutView and read by onCreate and generateQRCode, so both depend on the
     * content view having been inflated first.
     */
    private PopupBaseShareBinding binding;
    /**
     * Used as the popup heading, as the key that picks the page path in onCreate, and as the title
     * of every shared link.
     */
    private String title;
    /**
     * Built once in onCreate; it stays null when title matches none of the branches, and
     * generateQRCode then draws nothing.
     */
    private String url;
    /**
     * Sent as the orderId query parameter of the share URL.
     */
    private String djbh;
    /**
     * Set only through setKhdm; read at click time, so it must be set before a share button is
     * tapped.
     */
    private String khdm;
    private String khmc;
    /**
     * Each string becomes one row of the list in the popup.
     */
    private List<String> infoList;
    /**
     * Passed through unchanged as the je query parameter.
     */
    private boolean showPrice;

    /**
     * Only stores the inputs; every view setup waits for onCreate, when the binding exists.
     */
    public ShareBasePopupWindow(Context context, String title, String djbh, List<String> infoList, boolean showPrice, boolean showQk) {
        super(context);
        this.djbh = djbh;
        this.title = title;
        this.infoList = infoList;
        this.showPrice = showPrice;
    }

    @Override
    protected int getImplLayoutId() {
        // The content view is supplied by getImplLayoutView from the view binding, so no layout
        // resource id is returned here.
        return 0;
    }

    @Override
    protected View getImplLayoutView() {
        // The popup container is passed as parent only so the root's layout params resolve;
        // attachToRoot is false because the popup adds the returned view itself.
        binding = PopupBaseShareBinding.inflate(LayoutInflater.from(getContext()), centerPopupContainer, false);
        return binding.getRoot();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // This flag, not a constructor argument, feeds showQk in the URL; blankj SPUtils returns
        // false when the key has never been saved.
        boolean showQk = SPUtils.getInstance().getBoolean("IS_SHOW_SHARE_QK");
        binding.tvShareTitle.setText(title);
        binding.rvShareInfo.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter holds infoList directly; each string fills tv_share_text in one
        // item_share_layout row, so an empty list shows no rows.
        BaseQuickAdapter<String, BaseViewHolder> quickAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_share_layout, infoList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_share_text, item);
            }
        };
        binding.rvShareInfo.setAdapter(quickAdapter);
        binding.tvShareName.setText(UserManager.getUserName());
        // With no permission record, shareOnlyDetail defaults to false rather than failing.
        PermissionEntity.EntityDTO permission = PermissionUtil.getPermission();
        boolean shareOnlyDetail;
        if (permission != null) {
            shareOnlyDetail = permission.isShareOnlyDetail();
        } else {
            shareOnlyDetail = false;
        }
        // Every branch uses the same query layout and differs only in the page path; titles must
        // match exactly, and comparing on the literal means a null title simply matches nothing.
        // Example: title 盘点单, tenant 7, djbh A1, shareOnlyDetail true, showPrice false, showQk
        // false gives
        // .../pages/store-inventory?orgId=7&orderId=A1&shareOnlyDetail=true&je=false&showQk=false.
        if ("销售收款单".equals(title)) {
            url = "http://report.example/appshare/#/pages/sales-receipts?orgId=" + UserManager.getUserxTenantId() + "&orderId=" + djbh + "&shareOnlyDetail=" + shareOnlyDetail + "&je=" + showPrice + "&showQk=" + showQk;
        } else if ("配货出库单".equals(title)) {
            url = "http://report.example/appshare/#/pages/distribution-outbound?orgId=" + UserManager.getUserxTenantId() + "&orderId=" + djbh + "&shareOnlyDetail=" + shareOnlyDetail + "&je=" + showPrice + "&showQk=" + showQk;
        } else if ("配退入库单".equals(title)) {
            url = "http://report.example/appshare/#/pages/return-storage?orgId=" + UserManager.getUserxTenantId() + "&orderId=" + djbh + "&shareOnlyDetail=" + shareOnlyDetail + "&je=" + showPrice + "&showQk=" + showQk;
        } else if ("配货通知单".equals(title)) {
            url = "http://report.example/appshare/#/pages/delivery-notice?orgId=" + UserManager.getUserxTenantId() + "&orderId=" + djbh + "&shareOnlyDetail=" + shareOnlyDetail + "&je=" + showPrice + "&showQk=" + showQk;
        } else if ("配退通知单".equals(title)) {
            url = "http://report.example/appshare/#/pages/return-notice?orgId=" + UserManager.getUserxTenantId() + "&orderId=" + djbh + "&shareOnlyDetail=" + shareOnlyDetail + "&je=" + showPrice + "&showQk=" + showQk;
        } else if ("配货订单".equals(title)) {
            url = "http://report.example/appshare/#/pages/distribution-order?orgId=" + UserManager.getUserxTenantId() + "&orderId=" + djbh + "&shareOnlyDetail=" + shareOnlyDetail + "&je=" + showPrice + "&showQk=" + showQk;
        } else if ("配退申请单".equals(title)) {
            url = "http://report.example/appshare/#/pages/return-application?orgId=" + UserManager.getUserxTenantId() + "&orderId=" + djbh + "&shareOnlyDetail=" + shareOnlyDetail + "&je=" + showPrice + "&showQk=" + showQk;
        } else if ("采购订单明细".equals(title)) {
            url = "http://report.example/appshare/#/pages/purchase-order?orgId=" + UserManager.getUserxTenantId() + "&orderId=" + djbh + "&shareOnlyDetail=" + shareOnlyDetail + "&je=" + showPrice + "&showQk=" + showQk;
        } else if ("采退出库明细".equals(title)) {
            url = "http://report.example/appshare/#/pages/return-warehouse?orgId=" + UserManager.getUserxTenantId() + "&orderId=" + djbh + "&shareOnlyDetail=" + shareOnlyDetail + "&je=" + showPrice + "&showQk=" + showQk;
        } else if ("仓库盘点单".equals(title)) {
            url = "http://report.example/appshare/#/pages/cycle-count?orgId=" + UserManager.getUserxTenantId() + "&orderId=" + djbh + "&shareOnlyDetail=" + shareOnlyDetail + "&je=" + showPrice + "&showQk=" + showQk;
        } else if ("渠道内调配单".equals(title)) {
            url = "http://report.example/appshare/#/pages/channel-deploy?orgId=" + UserManager.getUserxTenantId() + "&orderId=" + djbh + "&shareOnlyDetail=" + shareOnlyDetail + "&je=" + showPrice + "&showQk=" + showQk;
        } else if ("盘点单".equals(title)) {
            url = "http://report.example/appshare/#/pages/store-inventory?orgId=" + UserManager.getUserxTenantId() + "&orderId=" + djbh + "&shareOnlyDetail=" + shareOnlyDetail + "&je=" + showPrice + "&showQk=" + showQk;
        } else if ("移仓出库单".equals(title)) {
            url = "http://report.example/appshare/#/pages/store-relocation?orgId=" + UserManager.getUserxTenantId() + "&orderId=" + djbh + "&shareOnlyDetail=" + shareOnlyDetail + "&je=" + showPrice + "&showQk=" + showQk;
        } else if ("移仓入库单".equals(title)) {
            url = "http://report.example/appshare/#/pages/store-warehousing?orgId=" + UserManager.getUserxTenantId() + "&orderId=" + djbh + "&shareOnlyDetail=" + shareOnlyDetail + "&je=" + showPrice + "&showQk=" + showQk;
        } else if ("采购入库单".equals(title)) {
            url = "http://report.example/appshare/#/pages/purchase-inventory?orgId=" + UserManager.getUserxTenantId() + "&orderId=" + djbh + "&shareOnlyDetail=" + shareOnlyDetail + "&je=" + showPrice + "&showQk=" + showQk;
        } else if ("批发通知单".equals(title)) {
            url = "http://report.example/appshare/#/pages/wholesale-notice?orgId=" + UserManager.getUserxTenantId() + "&orderId=" + djbh + "&shareOnlyDetail=" + shareOnlyDetail + "&je=" + showPrice + "&showQk=" + showQk;
        } else if ("批发订单".equals(title)) {
            url = "http://report.example/appshare/#/pages/wholesale-order?orgId=" + UserManager.getUserxTenantId() + "&orderId=" + djbh + "&shareOnlyDetail=" + shareOnlyDetail + "&je=" + showPrice + "&showQk=" + showQk;
        } else if ("配货入库".equals(title)) {
            url = "http://report.example/appshare/#/pages/distribution-outbound?orgId=" + UserManager.getUserxTenantId() + "&orderId=" + djbh + "&shareOnlyDetail=" + shareOnlyDetail + "&je=" + showPrice + "&showQk=" + showQk;
        } else if ("退货出库".equals(title)) {
            url = "http://report.example/appshare/#/pages/return-storage?orgId=" + UserManager.getUserxTenantId() + "&orderId=" + djbh + "&shareOnlyDetail=" + shareOnlyDetail + "&je=" + showPrice + "&showQk=" + showQk;
        } else if ("移仓出库".equals(title)) {
            url = "http://report.example/appshare/#/pages/warehouse-relocation?orgId=" + UserManager.getUserxTenantId() + "&orderId=" + djbh + "&shareOnlyDetail=" + shareOnlyDetail + "&je=" + showPrice + "&showQk=" + showQk;
        } else if ("调拨通知".equals(title)) {
            url = "http://report.example/appshare/#/pages/channel-notice?orgId=" + UserManager.getUserxTenantId() + "&orderId=" + djbh + "&shareOnlyDetail=" + shareOnlyDetail + "&je=" + showPrice + "&showQk=" + showQk;
        } else if ("销售费用".equals(title)) {
            url = "http://report.example/appshare/#/pages/sales-expense?orgId=" + UserManager.getUserxTenantId() + "&orderId=" + djbh + "&shareOnlyDetail=" + shareOnlyDetail + "&je=" + showPrice + "&showQk=" + showQk;
        } else if ("采购付款".equals(title)) {
            url = "http://report.example/appshare/#/pages/purchase-payment?orgId=" + UserManager.getUserxTenantId() + "&orderId=" + djbh + "&shareOnlyDetail=" + shareOnlyDetail + "&je=" + showPrice + "&showQk=" + showQk;
        } else if ("零售销货".equals(title)) {
            url = "http://report.example/appshare/#/pages/retail-sales?orgId=" + UserManager.getUserxTenantId() + "&orderId=" + djbh + "&shareOnlyDetail=" + shareOnlyDetail + "&je=" + showPrice + "&showQk=" + showQk;
        } else if ("零售退货".equals(title)) {
            url = "http://report.example/appshare/#/pages/retail-return?orgId=" + UserManager.getUserxTenantId() + "&orderId=" + djbh + "&shareOnlyDetail=" + shareOnlyDetail + "&je=" + showPrice + "&showQk=" + showQk;
        } else if ("批发销货出库单".equals(title)) {
            url = "http://report.example/appshare/#/pages/sales?orgId=" + UserManager.getUserxTenantId() + "&orderId=" + djbh + "&shareOnlyDetail=" + shareOnlyDetail + "&je=" + showPrice + "&showQk=" + showQk;
        } else if ("批发退货入库单".equals(title)) {
            url = "http://report.example/appshare/#/pages/return?orgId=" + UserManager.getUserxTenantId() + "&orderId=" + djbh + "&shareOnlyDetail=" + shareOnlyDetail + "&je=" + showPrice + "&showQk=" + showQk;
        } else if ("渠道调拨单".equals(title)) {
            url = "http://report.example/appshare/#/pages/channel-allocate?orgId=" + UserManager.getUserxTenantId() + "&orderId=" + djbh + "&shareOnlyDetail=" + shareOnlyDetail + "&je=" + showPrice + "&showQk=" + showQk;
        } else if ("渠道退货单".equals(title)) {
            url = "http://report.example/appshare/#/pages/channel-return?orgId=" + UserManager.getUserxTenantId() + "&orderId=" + djbh + "&shareOnlyDetail=" + shareOnlyDetail + "&je=" + showPrice + "&showQk=" + showQk;
        } else if ("库存调整单".equals(title)) {
            url = "http://report.example/appshare/#/pages/inventory-adjustment?orgId=" + UserManager.getUserxTenantId() + "&orderId=" + djbh + "&shareOnlyDetail=" + shareOnlyDetail + "&je=" + showPrice + "&showQk=" + showQk;
        } else if ("商店结算单".equals(title)) {
            url = "http://report.example/appshare/#/pages/store-settlement?orgId=" + UserManager.getUserxTenantId() + "&orderId=" + djbh + "&shareOnlyDetail=" + shareOnlyDetail + "&je=" + showPrice + "&showQk=" + showQk;
        } else if ("退仓通知单".equals(title)) {
            url = "http://report.example/appshare/#/pages/return-notice?orgId=" + UserManager.getUserxTenantId() + "&orderId=" + djbh + "&shareOnlyDetail=" + shareOnlyDetail + "&je=" + showPrice + "&showQk=" + showQk;
        } else if ("横调出库单".equals(title)) {
            url = "http://report.example/appshare/#/pages/store-outbound?orgId=" + UserManager.getUserxTenantId() + "&orderId=" + djbh + "&shareOnlyDetail=" + shareOnlyDetail + "&je=" + showPrice + "&showQk=" + showQk;
        } else if ("采购费用".equals(title)) {
            url = "http://report.example/appshare/#/pages/purchase-expense?orgId=" + UserManager.getUserxTenantId() + "&orderId=" + djbh + "&shareOnlyDetail=" + shareOnlyDetail + "&je=" + showPrice + "&showQk=" + showQk;
        } else if ("批退通知单".equals(title)) {
            url = "http://report.example/appshare/#/pages/wholesale-return-notice?orgId=" + UserManager.getUserxTenantId() + "&orderId=" + djbh + "&shareOnlyDetail=" + shareOnlyDetail + "&je=" + showPrice + "&showQk=" + showQk;
        } else if ("移仓通知单".equals(title)) {
            url = "http://report.example/appshare/#/pages/warehouse-relocation-notice?orgId=" + UserManager.getUserxTenantId() + "&orderId=" + djbh + "&shareOnlyDetail=" + shareOnlyDetail + "&je=" + showPrice + "&showQk=" + showQk;
        }
        // 分享到微信
        binding.ivWechat.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.i("分享的链接" + url);
                doShare(url);
                dismiss();
            }
        });
        // WeCom settings are fetched over the network on every tap; the link is only sent, and the
        // popup only closed, after a non-null result arrives.
        binding.ivWechatQy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NetworkUtils.getQyShare(new NetworkUtils.ApiCallback<QyShareBean>() {
                    @Override
                    public void onSuccess(QyShareBean qyShareBean) {
                        if (qyShareBean != null) {
                            // The toast does not stop the flow; the link is still built and sent
                            // with the empty id.
                            if (TextUtils.isEmpty(qyShareBean.getQyID())) {
                                ToastUtils.showShort("未配置企业微信参数");
                            }
                            LogUtils.i("企业唯一标识  "+qyShareBean.getQyID()+"  "+qyShareBean.getQyAgentId());
                            WWMediaLink mediaLink = new WWMediaLink();
                            mediaLink.webpageUrl = url;
                            mediaLink.title = title;
                            // Same description rule as doShare: both names empty gives the title
                            // plus 商品明细; otherwise, for example khmc Shop and khdm K01, it gives
                            // Shop(K01).
                            if (TextUtils.isEmpty(khdm) && TextUtils.isEmpty(khmc)) {
                                mediaLink.description = title + "商品明细";
                            } else {
                                mediaLink.description = khmc + "(" + khdm + ")";
                            }
                            mediaLink.appPkg = "com.galronex.f8laike";
                            mediaLink.appName = "示例应用";
                            mediaLink.appId = qyShareBean.getQyID();
                            mediaLink.agentId = qyShareBean.getQyAgentId();
                            // A new API instance is created and registered with the fetched schema
                            // on each tap, before sendMessage uses it.
                            IWWAPI iwwapi = WWAPIFactory.createWWAPI(getContext());
                            iwwapi.registerApp(qyShareBean.getQySchema());
                            // The response handler only logs the message type and, for simple
                            // responses, the error code and text; it does not change the popup.
                            iwwapi.sendMessage(mediaLink, new IWWAPIEventHandler() {
                                @Override
                                public void handleResp(BaseMessage baseMessage) {
                                    LogUtils.i(baseMessage.appName+"====="+baseMessage.getType());
                                    if (baseMessage instanceof WWSimpleRespMessage) {
                                        WWSimpleRespMessage simpleRespMessage = (WWSimpleRespMessage) baseMessage;
                                        LogUtils.i("分享状态," + simpleRespMessage.errCode + "," + simpleRespMessage.errMsg);
                                    }
                                }
                            });
                            // Dismissed straight after sending, without waiting for handleResp.
                            dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {

                    }
                });
            }
        });
        // Uses the same url as both share buttons, so scanning the code opens the same page as the
        // shared link.
        generateQRCode(url);
    }

    /**
     * Loads the thumbnail from the app logo each time it is called and builds the description by
     * the same khdm and khmc rule as the WeCom share.
     */
    private void doShare(String url) {
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.img_logo2);
        if (TextUtils.isEmpty(khdm) && TextUtils.isEmpty(khmc)) {
            WxShareUtils.shareWeb(getContext(), url, title, title + "商品明细", thumb);
        } else {
            WxShareUtils.shareWeb(getContext(), url, title, khmc + "(" + khdm + ")", thumb);
        }

    }

    /**
     * Affects only shares made after the call; the description is built when a share button is
     * tapped.
     */
    public void setKhdm(String khdm) {
        this.khdm = khdm;
    }

    /**
     * Pairs with setKhdm; the name-based description is used if either one is non-empty.
     */
    public void setKhmc(String khmc) {
        this.khmc = khmc;
    }

    private void generateQRCode(String url) {
        // Covers both null and empty, so an unmatched title leaves the QR image view unset.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        com.google.zxing.MultiFormatWriter multiFormatWriter = new com.google.zxing.MultiFormatWriter();

        try {
            // Requests a 400 by 400 QR matrix of the URL; a WriterException is caught below and
            // the view keeps no image.
            com.google.zxing.common.BitMatrix bitMatrix = multiFormatWriter.encode(url, com.google.zxing.BarcodeFormat.QR_CODE, 400, 400);
            // Sizes are read from the matrix rather than assumed to be the requested 400.
            int width = bitMatrix.getWidth();
            int height = bitMatrix.getHeight();
            // RGB_565 is enough because only opaque black and white pixels are written.
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);

            // Each matrix cell maps to one pixel, set cells black and the rest white; at 400 by
            // 400 that is 160000 setPixel calls on the UI thread.
            for (int x = 0; x < width; x++) {
                for (int y = 0; y < height; y++) {
                    bitmap.setPixel(x, y, bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }

            // Runs inside the try so the image is only set when encoding succeeded.
            binding.qrCodeImageView.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }
}
