/*
 * Shows a centered popup that lists guide entries and lets the user pick one, starting from the
 * entry whose user name matches dymc, if there is one. onCreate resets every entry's checked flag
 * and marks the match. It then wires a list adapter whose item clicks move the checked flag and
 * the dataDTO field together. On confirm, type 1 hands the chosen entry to the listener. Any other
 * type writes the entry's code and name into the stored user info and opens the goods list screen,
 * passing the mobile number along when it is non-empty.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.databinding.PopupAlertSelfGuideSelectBinding;
import com.galronex.f8laike.entity.SYUserInfoEntity;
import com.galronex.f8laike.entity.sy.SyGuideEntity;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.zzsy.SelfSYGoodsListActivity;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.List;

public class AlertSelfGuideSelectWindow extends CenterPopupView implements View.OnClickListener {
    private PopupAlertSelfGuideSelectBinding binding;
    private OnSelectGuildListener onSelectGuildListener;
    /**
     * Shared with the adapter: the popup changes the checked flag on these same objects, so the
     * rows redraw from the state the popup keeps.
     */
    private List<SyGuideEntity.DataDTOX.DataDTO> dataDTOS;
    private String mobile;
    /**
     * The currently chosen entry. It stays null until a dymc match or an item click, and the
     * confirm button checks for that null.
     */
    private SyGuideEntity.DataDTOX.DataDTO dataDTO;
    /**
     * Selects what confirm does: 1 reports back through the listener, and any other value saves
     * the choice and navigates.
     */
    private int type;
    private String dymc;

    public void setOnSelectGuildListener(OnSelectGuildListener onSelectGuildListener) {
        this.onSelectGuildListener = onSelectGuildListener;
    }

    public AlertSelfGuideSelectWindow(@NonNull Context context, List<SyGuideEntity.DataDTOX.DataDTO> data, String m, int type, String dymc) {
        super(context);
        this.dataDTOS = data;
        this.mobile = m;
        this.type = type;
        this.dymc = dymc;
    }

    @Override
    protected int getImplLayoutId() {
        // Returning 0 gives no layout id, so the view comes from getImplLayoutView through view
        // binding instead.
        return 0;
    }

    protected View getImplLayoutView() {
        // Inflated into centerPopupContainer without attaching, so the popup base class can add
        // the root. binding must be set here before onCreate reads its views.
        binding = PopupAlertSelfGuideSelectBinding.inflate(LayoutInflater.from(getContext()), centerPopupContainer, false);
        return binding.getRoot();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding.tvPayConfirm.setOnClickListener(this);
        binding.ivSelfCancel.setOnClickListener(this);
        // Clears flags first so checked state left on these shared objects from earlier use does
        // not show in this list.
        for (SyGuideEntity.DataDTOX.DataDTO e : dataDTOS) {
            e.setChecked(false);
        }
        // If several entries have the name dymc, each stays checked, but dataDTO ends up pointing
        // to the last one.
        for (SyGuideEntity.DataDTOX.DataDTO e : dataDTOS) {
            if (dymc != null && dymc.equals(e.getUser_name())) {
                e.setChecked(true);
                this.dataDTO = e;
            }
        }
        binding.rvGuideList.setLayoutManager(new LinearLayoutManager(getContext()));
        BaseQuickAdapter<SyGuideEntity.DataDTOX.DataDTO, BaseViewHolder> adapter = new BaseQuickAdapter<SyGuideEntity.DataDTOX.DataDTO, BaseViewHolder>(R.layout.item_guild_select, dataDTOS) {
            @Override
            protected void convert(BaseViewHolder holder, SyGuideEntity.DataDTOX.DataDTO item) {
                holder.setText(R.id.tv_guild_name, item.getUser_name());
                holder.setImageResource(R.id.iv_guild_check, item.isChecked() ? R.mipmap.img_zzsy_check : R.mipmap.img_zzsy_check_un);
            }
        };
        binding.rvGuideList.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                for (SyGuideEntity.DataDTOX.DataDTO e : dataDTOS) {
                    e.setChecked(false);
                }
                // Unchecking all entries before checking the tapped one leaves exactly one marked.
                // notifyDataSetChanged redraws every row because both the old row and the new row
                // change.
                dataDTO = dataDTOS.get(position);
                dataDTO.setChecked(true);
                adapter.notifyDataSetChanged();
            }
        });
    }


    public interface OnSelectGuildListener {
        void checkGuild(SyGuideEntity.DataDTOX.DataDTO dataDTO);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_self_cancel) {
            dismiss();
        } else if (id == R.id.tv_pay_confirm) {
            if (type == 1) {
                // With type 1, a missing selection or listener is silently skipped and the popup
                // still closes.
                if (onSelectGuildListener != null && dataDTO != null) {
                    onSelectGuildListener.checkGuild(dataDTO);
                }
                dismiss();
            } else {
                if (dataDTO == null) {
                    ToastUtils.showShort("请先选择导购");
                } else {
                    //保存导购信息
                    SYUserInfoEntity.DataBeanX sInfo = UserManager.getSYUserInfo();
                    // Overwrites the guide code and name in the stored user info and saves the
                    // whole object back, so later reads of the user info see this choice.
                    SYUserInfoEntity.DataBeanX.DataBean dtBean = sInfo.getData();
                    dtBean.setDydm(dataDTO.getUser_code());
                    dtBean.setDymc(dataDTO.getUser_name());
                    UserManager.saveSYUserInfo(sInfo);

                    //进入商品选择界面
                    Intent intent = new Intent(getContext(), SelfSYGoodsListActivity.class);
                    // The MOBILE extra is added only for a non-null, non-empty number; otherwise
                    // the goods list opens without it.
                    if (!TextUtils.isEmpty(mobile))
                        intent.putExtra("MOBILE", mobile);
                    getContext().startActivity(intent);
                    dismiss();
                }
            }
        }
    }
}
