/*
 * Loads two selectable entries through MuBanPresenter, shows them side by side and saves whichever
 * one is chosen. initViewsAndEvents reads a "code" extra and asks the presenter for the list.
 * getMubanSuccess keeps the first two entries in one and two, fills their names and images, and
 * marks each selected entry with an icon and a blue border. Clicks on the two panels move the
 * selected flag between one and two and redraw both panels. Save sends code with the chosen id,
 * and saveMubanSuccess closes the screen when the result's entity is true.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvotor.library.base.XDBaseActivity;

import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.IMuBanContract;
import com.galronex.f8laike.entity.CodeBackEntity;
import com.galronex.f8laike.entity.MuBanEntity;
import com.galronex.f8laike.presenter.MuBanPresenter;
import com.galronex.f8laike.utils.GlideUtils;

import java.util.List;

public class MoBanSetActivity extends XDBaseActivity<IMuBanContract.View, MuBanPresenter> implements IMuBanContract.View {
    @BindView(R.id.img_one)
    ImageView imageViewOne;
    @BindView(R.id.img_two)
    ImageView imageViewTwo;
    @BindView(R.id.img_select_one)
    ImageView img_select_one;
    @BindView(R.id.img_select_two)
    ImageView img_select_two;

    @BindView(R.id.rl_one)
    RelativeLayout rl_one;
    @BindView(R.id.rl_two)
    RelativeLayout rl_two;

    @BindView(R.id.tv_name_one)
    TextView tvNameOne;
    @BindView(R.id.tv_name_two)
    TextView tvNameTwo;
    public String tempId = "1";
    /**
     * Read once from the intent and passed unchanged to both getMuban and save; it is null if the
     * caller did not supply the extra.
     */
    private String code;

    /**
     * Both stay null until a load returns at least two entries; their selected flags are the only
     * selection state, and save reads them.
     */
    MuBanEntity.EntityDTO one;
    MuBanEntity.EntityDTO two;


    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("模板设置");
        code = getIntent().getStringExtra("code");
        // The result arrives through the view callbacks below, getMubanSuccess for the load and
        // saveMubanSuccess for the save.
        mPresenter.getMuban(code);
    }


    @OnClick({R.id.rl_one, R.id.rl_two, R.id.save})
    public void onclick(View view) {
        // Before a load succeeds with two or more entries, every click, including save, is
        // ignored, so the methods below can dereference one and two freely.
        if (one == null || two == null) {
            return;
        }

        switch (view.getId()) {
            // Clearing two before setting one keeps at most one flag true. The redraw below checks
            // both flags, so both panels end up matching them.
            case R.id.rl_one:
                two.setSelected(false);
                one.setSelected(true);
                if (one.isSelected()) {
                    img_select_one.setVisibility(View.VISIBLE);
                    rl_one.setBackgroundDrawable(getMContext().getResources().getDrawable(R.drawable.shape_rec_them_bg_blue));
                } else {
                    img_select_one.setVisibility(View.INVISIBLE);
                    rl_one.setBackgroundDrawable(null);
                }
                if (two.isSelected()) {
                    img_select_two.setVisibility(View.VISIBLE);
                    rl_two.setBackgroundDrawable(getMContext().getResources().getDrawable(R.drawable.shape_rec_them_bg_blue));
                } else {
                    img_select_two.setVisibility(View.INVISIBLE);
                    rl_two.setBackgroundDrawable(null);

                }
                break;
            // Mirror of the case above: two becomes selected and one is cleared, then both panels
            // are redrawn from their flags.
            case R.id.rl_two:
                two.setSelected(true);
                one.setSelected(false);
                if (one.isSelected()) {
                    img_select_one.setVisibility(View.VISIBLE);
                    rl_one.setBackgroundDrawable(getMContext().getResources().getDrawable(R.drawable.shape_rec_them_bg_blue));
                } else {
                    img_select_one.setVisibility(View.INVISIBLE);
                    rl_one.setBackgroundDrawable(null);

                }
                if (two.isSelected()) {
                    img_select_two.setVisibility(View.VISIBLE);
                    rl_two.setBackgroundDrawable(getMContext().getResources().getDrawable(R.drawable.shape_rec_them_bg_blue));
                } else {
                    img_select_two.setVisibility(View.INVISIBLE);
                    rl_two.setBackgroundDrawable(null);

                }
                break;
            case R.id.save:
                // The id of one is sent only when one is selected; in every other case two's id is
                // sent. For example, if the server flagged neither entry and the user taps save
                // without choosing, two's id goes out.
                mPresenter.save(code, (one.isSelected() ? one : two).getId());

                break;

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_moban_set;
    }

    @Override
    public MuBanPresenter initPresenter() {
        return new MuBanPresenter();
    }

    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }

    @Override
    public void showLoading(String message) {
        baseShowLoading(message);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void getMubanSuccess(MuBanEntity muBanEntity) {
        // A null result, a null list or fewer than two entries leave the panels empty and one and
        // two null; entries after the second are ignored.
        if (muBanEntity != null && muBanEntity.getEntity() != null) {
            if (muBanEntity.getEntity().size() >= 2) {
                List<MuBanEntity.EntityDTO> list = muBanEntity.getEntity();
                one = list.get(0);
                tvNameOne.setText(one.getName());
                GlideUtils.with(MoBanSetActivity.this, one.getTempExampleUrl(), imageViewOne);
                // On load, the marking comes from the server's selected flags. If both entries
                // arrive flagged, both panels show as selected until the first panel click resets
                // them.
                if (one.isSelected()) {
                    img_select_one.setVisibility(View.VISIBLE);
                    rl_one.setBackgroundDrawable(getMContext().getResources().getDrawable(R.drawable.shape_rec_them_bg_blue));
                } else {
                    img_select_one.setVisibility(View.INVISIBLE);
                    rl_one.setBackgroundDrawable(null);

                }
                two = list.get(1);
                tvNameTwo.setText(two.getName());
                GlideUtils.with(MoBanSetActivity.this, two.getTempExampleUrl(), imageViewTwo);
                if (two.isSelected()) {
                    img_select_two.setVisibility(View.VISIBLE);
                    rl_two.setBackgroundDrawable(getMContext().getResources().getDrawable(R.drawable.shape_rec_them_bg_blue));
                } else {
                    img_select_two.setVisibility(View.INVISIBLE);
                    rl_two.setBackgroundDrawable(null);

                }
            }
        }

    }

    @Override
    public void saveMubanSuccess(CodeBackEntity codeBackEntity) {
        // Only a true entity shows the toast and finishes the screen; otherwise the screen stays
        // open with no message from this method.
        if (codeBackEntity != null) {
            if (codeBackEntity.getEntity()) {
                showToast("保存成功");
                finish();
            }
        }

    }
}
