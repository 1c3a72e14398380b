/*
 * Binds the children of the item_men_dian_guid_rank_list layout to typed final fields for one list
 * item. The flow is the same as in the other row bindings: inflate inflates the layout and hands
 * its root to bind, and bind looks up each required id in turn. bind throws on the first child it
 * cannot find and otherwise builds the instance through the private constructor. This binding has
 * twenty child fields, among them tvJe, and none of the progress view or the ll_daogou, ll_mle and
 * ll_mlv containers.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class ItemMenDianGuidRankListBinding implements ViewBinding {
  /**
   * The root is whatever bind received, cast to LinearLayout, and getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and non-null, since the constructor is reached only after all
   * twenty lookups in bind succeed.
   */
  @NonNull
  public final ImageView imgJiangzhang;

  @NonNull
  public final ImageView imgRetailHuanbi;

  @NonNull
  public final ImageView imgRetailTongbi;

  @NonNull
  public final LinearLayout llDetail;

  /**
   * This field is typed as a LinearLayout, so its layout element must be one for the lookup in
   * bind to succeed.
   */
  @NonNull
  public final LinearLayout tvDaogouDetail;

  @NonNull
  public final TextView tvHys;

  @NonNull
  public final TextView tvJe;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvMj;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNewAddVip;

  @NonNull
  public final TextView tvOldVipTotalCount;

  @NonNull
  public final TextView tvPhe;

  @NonNull
  public final TextView tvPx;

  @NonNull
  public final TextView tvRetailHuanbi;

  @NonNull
  public final TextView tvRetailTongbi;

  @NonNull
  public final TextView tvVipHuixiaobi;

  @NonNull
  public final TextView tvVipJe;

  @NonNull
  public final TextView tvVipTotalCount;

  @NonNull
  public final TextView tvVipXiao;

  /**
   * The private constructor only stores references, and bind has already checked each of them.
   */
  private ItemMenDianGuidRankListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgJiangzhang, @NonNull ImageView imgRetailHuanbi,
      @NonNull ImageView imgRetailTongbi, @NonNull LinearLayout llDetail,
      @NonNull LinearLayout tvDaogouDetail, @NonNull TextView tvHys, @NonNull TextView tvJe,
      @NonNull TextView tvLine, @NonNull TextView tvMj, @NonNull TextView tvName,
      @NonNull TextView tvNewAddVip, @NonNull TextView tvOldVipTotalCount, @NonNull TextView tvPhe,
      @NonNull TextView tvPx, @NonNull TextView tvRetailHuanbi, @NonNull TextView tvRetailTongbi,
      @NonNull TextView tvVipHuixiaobi, @NonNull TextView tvVipJe, @NonNull TextView tvVipTotalCount,
      @NonNull TextView tvVipXiao) {
    this.rootView = rootView;
    this.imgJiangzhang = imgJiangzhang;
    this.imgRetailHuanbi = imgRetailHuanbi;
    this.imgRetailTongbi = imgRetailTongbi;
    this.llDetail = llDetail;
    this.tvDaogouDetail = tvDaogouDetail;
    this.tvHys = tvHys;
    this.tvJe = tvJe;
    this.tvLine = tvLine;
    this.tvMj = tvMj;
    this.tvName = tvName;
    this.tvNewAddVip = tvNewAddVip;
    this.tvOldVipTotalCount = tvOldVipTotalCount;
    this.tvPhe = tvPhe;
    this.tvPx = tvPx;
    this.tvRetailHuanbi = tvRetailHuanbi;
    this.tvRetailTongbi = tvRetailTongbi;
    this.tvVipHuixiaobi = tvVipHuixiaobi;
    this.tvVipJe = tvVipJe;
    this.tvVipTotalCount = tvVipTotalCount;
    this.tvVipXiao = tvVipXiao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and with no parent, so the root has no LayoutParams until a container
   * supplies them.
   */
  @NonNull
  public static ItemMenDianGuidRankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenDianGuidRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false gives the root LayoutParams from that
    // parent and returns the inflated root itself, not the parent.
    View root = inflater.inflate(R.layout.item_men_dian_guid_rank_list, parent, false);
    // A true attachToParent requires a non-null parent because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run from img_jiangzhang to tv_vip_xiao. For example, if every view up to tv_hys
   * exists but tv_je does not, the block is left with id equal to R.id.tv_je.
   */
  @NonNull
  public static ItemMenDianGuidRankListBinding bind(@NonNull View rootView) {
    // The first missing child leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.img_jiangzhang;
      // The lookup covers only the descendants of rootView and yields null when the id is absent,
      // which sends control past the block.
      ImageView imgJiangzhang = ViewBindings.findChildViewById(rootView, id);
      if (imgJiangzhang == null) {
        break missingId;
      }

      id = R.id.img_retail_huanbi;
      ImageView imgRetailHuanbi = ViewBindings.findChildViewById(rootView, id);
      if (imgRetailHuanbi == null) {
        break missingId;
      }

      id = R.id.img_retail_tongbi;
      ImageView imgRetailTongbi = ViewBindings.findChildViewById(rootView, id);
      if (imgRetailTongbi == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.tv_daogou_detail;
      LinearLayout tvDaogouDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDaogouDetail == null) {
        break missingId;
      }

      id = R.id.tv_hys;
      TextView tvHys = ViewBindings.findChildViewById(rootView, id);
      if (tvHys == null) {
        break missingId;
      }

      id = R.id.tv_je;
      TextView tvJe = ViewBindings.findChildViewById(rootView, id);
      if (tvJe == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_mj;
      TextView tvMj = ViewBindings.findChildViewById(rootView, id);
      if (tvMj == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_new_add_vip;
      TextView tvNewAddVip = ViewBindings.findChildViewById(rootView, id);
      if (tvNewAddVip == null) {
        break missingId;
      }

      id = R.id.tv_old_vip_total_count;
      TextView tvOldVipTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOldVipTotalCount == null) {
        break missingId;
      }

      id = R.id.tv_phe;
      TextView tvPhe = ViewBindings.findChildViewById(rootView, id);
      if (tvPhe == null) {
        break missingId;
      }

      id = R.id.tv_px;
      TextView tvPx = ViewBindings.findChildViewById(rootView, id);
      if (tvPx == null) {
        break missingId;
      }

      id = R.id.tv_retail_huanbi;
      TextView tvRetailHuanbi = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailHuanbi == null) {
        break missingId;
      }

      id = R.id.tv_retail_tongbi;
      TextView tvRetailTongbi = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailTongbi == null) {
        break missingId;
      }

      id = R.id.tv_vip_huixiaobi;
      TextView tvVipHuixiaobi = ViewBindings.findChildViewById(rootView, id);
      if (tvVipHuixiaobi == null) {
        break missingId;
      }

      id = R.id.tv_vip_je;
      TextView tvVipJe = ViewBindings.findChildViewById(rootView, id);
      if (tvVipJe == null) {
        break missingId;
      }

      id = R.id.tv_vip_total_count;
      TextView tvVipTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTotalCount == null) {
        break missingId;
      }

      id = R.id.tv_vip_xiao;
      TextView tvVipXiao = ViewBindings.findChildViewById(rootView, id);
      if (tvVipXiao == null) {
        break missingId;
      }

      // The cast comes last, so a root that is not a LinearLayout fails with a ClassCastException
      // only after every child was found.
      return new ItemMenDianGuidRankListBinding((LinearLayout) rootView, imgJiangzhang,
          imgRetailHuanbi, imgRetailTongbi, llDetail, tvDaogouDetail, tvHys, tvJe, tvLine, tvMj,
          tvName, tvNewAddVip, tvOldVipTotalCount, tvPhe, tvPx, tvRetailHuanbi, tvRetailTongbi,
          tvVipHuixiaobi, tvVipJe, tvVipTotalCount, tvVipXiao);
    }
    // getResourceName maps the failing numeric id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing child is reported as a NullPointerException rather than through a null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
