/*
 * Shows a full-screen, swipeable preview of the images whose URLs arrive in the intent, starting
 * at the given index. A counter shows the current position as "n/total". It keeps selectIndex
 * 0-based and imgIndex 1-based as pages change. Tapping the back icon or the background closes the
 * screen. A handler posts a media-scan broadcast for any file path it receives. Pending messages
 * are cleared when the activity is destroyed.
 */
package com.galronex.f8laike.view.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.cyvotor.library.base.XDBaseActivity;

import com.galronex.f8laike.R;
import com.galronex.f8laike.customview.ImgViewPager;
import com.galronex.f8laike.utils.DeviceIdUtil;
import com.galronex.f8laike.utils.ScreenUtils;
import com.galronex.f8laike.view.adapter.ImgPreviewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ImgPreviewActivity extends XDBaseActivity {

    @BindView(R.id.view_pager)
    ImgViewPager viewPager;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.index)
    TextView index;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.iv_down)
    ImageView ivDown;
    @BindView(R.id.root)
    RelativeLayout root;


    private List<String> imgUrlList;
    /**
     * After the first page change this holds a 1-based position. Before that it holds the 0-based
     * start index from the intent.
     */
    private int imgIndex;
    private int selectIndex = 0;
    private String from;

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_img_preview;
    }

    @Override
    public Object initPresenter() {
        return null;
    }

    @Override
    public void initViewsAndEvents() {

        // On tablets the preview is locked to landscape.
        if (DeviceIdUtil.isPad(ImgPreviewActivity.this) || DeviceIdUtil.isTabletDevice(ImgPreviewActivity.this)) {
            //如果是平板，切换成横屏模式
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivBack.getLayoutParams();
        // Moves the back icon below the status bar, plus 30 pixels, because the screen is
        // full-screen.
        layoutParams.topMargin = ScreenUtils.getStatusBarHeight(this) + 30;
        ivBack.setLayoutParams(layoutParams);
        imgUrlList = new ArrayList<>();
        // The caller must pass a serializable URL list under "imgUrlList"; the counter and the
        // adapter use it directly.
        imgUrlList = (List<String>) getIntent().getSerializableExtra("imgUrlList");
        imgIndex = getIntent().getIntExtra("index", 0);
        selectIndex = imgIndex;
        // The label is 1-based: a start index of 0 shows "1".
        index.setText(imgIndex + 1 + "");
        count.setText("/" + imgUrlList.size());
        ImgPreviewPagerAdapter adapter = new ImgPreviewPagerAdapter(imgUrlList, this);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(imgIndex);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // For page 2, selectIndex becomes 2 while imgIndex and the label become 3.
                selectIndex = position;
                position++;
                imgIndex = position;
                index.setText(position + "");
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String fileName = (String) msg.obj;
            // Asks the media scanner to index the file path carried in the message, so the file
            // can appear in gallery apps.
            getApplicationContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + fileName)));
        }
    };


    @OnClick({R.id.iv_back, R.id.iv_down, R.id.root})
    public void onViewClicked(View view) {
        // The back icon and the background both close the preview. Any other bound id falls to
        // default and does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.root:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Drops queued messages so handleMessage never runs after the activity is gone.
        handler.removeCallbacksAndMessages(null);

    }
}
