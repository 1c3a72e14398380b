/*
 * Inflates the item_linshou layout and resolves a fixed set of its child views by id into public
 * final fields, so callers get typed references without looking each view up again. Control runs
 * from inflate(inflater) to inflate(inflater, parent, attachToParent) to bind(root) and then to
 * the private constructor; bind can also be called directly on a view that was already inflated
 * from this layout. bind looks up every required id in a set order and stops at the first one that
 * is absent, throwing a NullPointerException that names that id. Once built, an instance holds
 * only references assigned once in its constructor, with no other state.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;
import com.galronex.f8laike.customview.GradientProgressView;

/**
 * Implements ViewBinding so code that only knows the interface can still reach the layout root
 * through getRoot.
 */
public final class ItemLinshouBinding implements ViewBinding {
    /**
     * Top view of the layout. bind casts the passed view to FrameLayout, so a layout whose root is
     * another class makes bind throw ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * The four ImageView fields are found by the img_retail_* ids. Every field below is assigned
     * only in the constructor and is never reassigned.
     */
    @NonNull
    public final ImageView imgRetailHuanbi;

    @NonNull
    public final ImageView imgRetailLirunhuanbi;

    @NonNull
    public final ImageView imgRetailLiruntongbi;

    @NonNull
    public final ImageView imgRetailTongbi;

    /**
     * The LinearLayout fields from here through llMlvLayout map to the ll_* ids in the same order
     * bind looks them up.
     */
    @NonNull
    public final LinearLayout llEnd;

    @NonNull
    public final LinearLayout llJiduProgress;

    @NonNull
    public final LinearLayout llJidujihua;

    @NonNull
    public final LinearLayout llLrhb;

    @NonNull
    public final LinearLayout llLrtb;

    @NonNull
    public final LinearLayout llMlje;

    @NonNull
    public final LinearLayout llMlv;

    @NonNull
    public final LinearLayout llMlvLayout;

    /**
     * The only standard ProgressBar in the binding; the three fields after it use the app's own
     * GradientProgressView class.
     */
    @NonNull
    public final ProgressBar progressCircular;

    /**
     * The view with id progress_jidu must be a GradientProgressView or a subclass of it, or the
     * assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final GradientProgressView progressJidu;

    @NonNull
    public final GradientProgressView progressMonth;

    @NonNull
    public final GradientProgressView progressRetailQuannina;

    /**
     * Typed as RelativeLayout, so the XML element for rl_loading_linshou must be that class or a
     * subclass of it.
     */
    @NonNull
    public final RelativeLayout rlLoadingLinshou;

    /**
     * The TextView fields from here through tvRetailYouxiaoyeji each match one tv_* id.
     */
    @NonNull
    public final TextView tvGrossProfit;

    @NonNull
    public final TextView tvRetailBenyuanjihua;

    @NonNull
    public final TextView tvRetailBenyuanwancheng;

    @NonNull
    public final TextView tvRetailChengjiao;

    @NonNull
    public final TextView tvRetailHuanbi;

    @NonNull
    public final TextView tvRetailHuixiaobi;

    @NonNull
    public final TextView tvRetailJidujihua;

    @NonNull
    public final TextView tvRetailJiduwancheng;

    @NonNull
    public final TextView tvRetailJunkedanjia;

    @NonNull
    public final TextView tvRetailLiandailu;

    @NonNull
    public final TextView tvRetailLirunhuanbi;

    @NonNull
    public final TextView tvRetailLiruntongbi;

    @NonNull
    public final TextView tvRetailMaolilv;

    @NonNull
    public final TextView tvRetailMendianzongshu;

    @NonNull
    public final TextView tvRetailPingjunzhekou;

    @NonNull
    public final TextView tvRetailQuannianjihua;

    @NonNull
    public final TextView tvRetailShaoshoushuliang;

    @NonNull
    public final TextView tvRetailTongbi;

    @NonNull
    public final TextView tvRetailYeji;

    @NonNull
    public final TextView tvRetailYingyemengdian;

    @NonNull
    public final TextView tvRetailYiwancheng;

    @NonNull
    public final TextView tvRetailYouxiaoyeji;

    /**
     * vEnd and vMlje are typed as plain View, so any widget class works for their ids, but callers
     * must cast before using methods specific to a subclass.
     */
    @NonNull
    public final View vEnd;

    @NonNull
    public final View vMlje;

    /**
     * Private, so bind is the only path that builds an instance. Many parameters share the
     * TextView type, so two swapped arguments would still compile but would wire the wrong views.
     * Adding a view means updating the field, this parameter list, the assignments and the call in
     * bind together.
     */
    private ItemLinshouBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgRetailHuanbi,
            @NonNull ImageView imgRetailLirunhuanbi, @NonNull ImageView imgRetailLiruntongbi,
            @NonNull ImageView imgRetailTongbi, @NonNull LinearLayout llEnd,
            @NonNull LinearLayout llJiduProgress, @NonNull LinearLayout llJidujihua,
            @NonNull LinearLayout llLrhb, @NonNull LinearLayout llLrtb,
            @NonNull LinearLayout llMlje, @NonNull LinearLayout llMlv,
            @NonNull LinearLayout llMlvLayout, @NonNull ProgressBar progressCircular,
            @NonNull GradientProgressView progressJidu, @NonNull GradientProgressView progressMonth,
            @NonNull GradientProgressView progressRetailQuannina,
            @NonNull RelativeLayout rlLoadingLinshou, @NonNull TextView tvGrossProfit,
            @NonNull TextView tvRetailBenyuanjihua, @NonNull TextView tvRetailBenyuanwancheng,
            @NonNull TextView tvRetailChengjiao, @NonNull TextView tvRetailHuanbi,
            @NonNull TextView tvRetailHuixiaobi, @NonNull TextView tvRetailJidujihua,
            @NonNull TextView tvRetailJiduwancheng, @NonNull TextView tvRetailJunkedanjia,
            @NonNull TextView tvRetailLiandailu, @NonNull TextView tvRetailLirunhuanbi,
            @NonNull TextView tvRetailLiruntongbi, @NonNull TextView tvRetailMaolilv,
            @NonNull TextView tvRetailMendianzongshu, @NonNull TextView tvRetailPingjunzhekou,
            @NonNull TextView tvRetailQuannianjihua, @NonNull TextView tvRetailShaoshoushuliang,
            @NonNull TextView tvRetailTongbi, @NonNull TextView tvRetailYeji,
            @NonNull TextView tvRetailYingyemengdian, @NonNull TextView tvRetailYiwancheng,
            @NonNull TextView tvRetailYouxiaoyeji, @NonNull View vEnd, @NonNull View vMlje) {
        // No null checks happen here. The @NonNull contract holds because bind returns early with
        // an exception before it ever passes a null.
        this.rootView = rootView;
        this.imgRetailHuanbi = imgRetailHuanbi;
        this.imgRetailLirunhuanbi = imgRetailLirunhuanbi;
        this.imgRetailLiruntongbi = imgRetailLiruntongbi;
        this.imgRetailTongbi = imgRetailTongbi;
        this.llEnd = llEnd;
        this.llJiduProgress = llJiduProgress;
        this.llJidujihua = llJidujihua;
        this.llLrhb = llLrhb;
        this.llLrtb = llLrtb;
        this.llMlje = llMlje;
        this.llMlv = llMlv;
        this.llMlvLayout = llMlvLayout;
        this.progressCircular = progressCircular;
        this.progressJidu = progressJidu;
        this.progressMonth = progressMonth;
        this.progressRetailQuannina = progressRetailQuannina;
        this.rlLoadingLinshou = rlLoadingLinshou;
        this.tvGrossProfit = tvGrossProfit;
        this.tvRetailBenyuanjihua = tvRetailBenyuanjihua;
        this.tvRetailBenyuanwancheng = tvRetailBenyuanwancheng;
        this.tvRetailChengjiao = tvRetailChengjiao;
        this.tvRetailHuanbi = tvRetailHuanbi;
        this.tvRetailHuixiaobi = tvRetailHuixiaobi;
        this.tvRetailJidujihua = tvRetailJidujihua;
        this.tvRetailJiduwancheng = tvRetailJiduwancheng;
        this.tvRetailJunkedanjia = tvRetailJunkedanjia;
        this.tvRetailLiandailu = tvRetailLiandailu;
        this.tvRetailLirunhuanbi = tvRetailLirunhuanbi;
        this.tvRetailLiruntongbi = tvRetailLiruntongbi;
        this.tvRetailMaolilv = tvRetailMaolilv;
        this.tvRetailMendianzongshu = tvRetailMendianzongshu;
        this.tvRetailPingjunzhekou = tvRetailPingjunzhekou;
        this.tvRetailQuannianjihua = tvRetailQuannianjihua;
        this.tvRetailShaoshoushuliang = tvRetailShaoshoushuliang;
        this.tvRetailTongbi = tvRetailTongbi;
        this.tvRetailYeji = tvRetailYeji;
        this.tvRetailYingyemengdian = tvRetailYingyemengdian;
        this.tvRetailYiwancheng = tvRetailYiwancheng;
        this.tvRetailYouxiaoyeji = tvRetailYouxiaoyeji;
        this.vEnd = vEnd;
        this.vMlje = vMlje;
    }

    /**
     * Returns the same FrameLayout reference on every call; it is the view to add to a container
     * or hand to an adapter.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        // The field is final, so this reference is fixed for the life of the binding.
        return rootView;
    }

    /**
     * Passes a null parent and false. The root's layout_* attributes are therefore not turned into
     * LayoutParams, and the caller must add the returned root to a container itself.
     */
    @NonNull
    public static ItemLinshouBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates so that inflation and binding go through one code path.
        return inflate(inflater, null, false);
    }

    /**
     * When parent is non-null, it is used to build LayoutParams for the root from the XML. Setting
     * attachToParent to true requires a non-null parent.
     */
    @NonNull
    public static ItemLinshouBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot set to false. That way LayoutInflater returns the
        // layout's own root rather than parent, which is the view bind expects to receive.
        View root = inflater.inflate(R.layout.item_linshou, parent, false);
        // The root is attached by hand only after inflation. With attachToParent true and a null
        // parent, the addView call throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Can throw NullPointerException if the inflated layout lacks any required id, and in that
        // case the root may already have been added to parent.
        return bind(root);
    }

    /**
     * Accepts a view already inflated from this layout, for example one recycled by a list. The
     * FrameLayout cast is applied only after all lookups have succeeded.
     */
    @NonNull
    public static ItemLinshouBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Labeled block: each failed lookup breaks out past the return statement to the throw
        // below. Because id is declared outside the block, it still holds the id that failed.
        missingId: {
            // Lookups run in the field order. When several ids are missing, the message names only
            // the first one in this sequence.
            id = R.id.img_retail_huanbi;
            // findChildViewById is generic, so its result is cast to the declared type at this
            // assignment. A view of the wrong class fails here with ClassCastException, not with
            // the missing-id error.
            ImageView imgRetailHuanbi = ViewBindings.findChildViewById(rootView, id);
            if (imgRetailHuanbi == null) {
                // Example: if img_retail_huanbi is absent, id is still set to it here, so the
                // exception message names that id and no later lookup runs.
                break missingId;
            }

            id = R.id.img_retail_lirunhuanbi;
            ImageView imgRetailLirunhuanbi = ViewBindings.findChildViewById(rootView, id);
            if (imgRetailLirunhuanbi == null) {
                break missingId;
            }

            id = R.id.img_retail_liruntongbi;
            ImageView imgRetailLiruntongbi = ViewBindings.findChildViewById(rootView, id);
            if (imgRetailLiruntongbi == null) {
                break missingId;
            }

            id = R.id.img_retail_tongbi;
            ImageView imgRetailTongbi = ViewBindings.findChildViewById(rootView, id);
            if (imgRetailTongbi == null) {
                break missingId;
            }

            // Example: if only ll_end is missing, the four image lookups succeed, id becomes
            // R.id.ll_end, the break fires, and the message names ll_end.
            id = R.id.ll_end;
            LinearLayout llEnd = ViewBindings.findChildViewById(rootView, id);
            if (llEnd == null) {
                break missingId;
            }

            id = R.id.ll_jidu_progress;
            LinearLayout llJiduProgress = ViewBindings.findChildViewById(rootView, id);
            if (llJiduProgress == null) {
                break missingId;
            }

            id = R.id.ll_jidujihua;
            LinearLayout llJidujihua = ViewBindings.findChildViewById(rootView, id);
            if (llJidujihua == null) {
                break missingId;
            }

            id = R.id.ll_lrhb;
            LinearLayout llLrhb = ViewBindings.findChildViewById(rootView, id);
            if (llLrhb == null) {
                break missingId;
            }

            id = R.id.ll_lrtb;
            LinearLayout llLrtb = ViewBindings.findChildViewById(rootView, id);
            if (llLrtb == null) {
                break missingId;
            }

            id = R.id.ll_mlje;
            LinearLayout llMlje = ViewBindings.findChildViewById(rootView, id);
            if (llMlje == null) {
                break missingId;
            }

            id = R.id.ll_mlv;
            LinearLayout llMlv = ViewBindings.findChildViewById(rootView, id);
            if (llMlv == null) {
                break missingId;
            }

            id = R.id.ll_mlv_layout;
            LinearLayout llMlvLayout = ViewBindings.findChildViewById(rootView, id);
            if (llMlvLayout == null) {
                break missingId;
            }

            // progress_circular must resolve to a ProgressBar or a subclass of it.
            id = R.id.progress_circular;
            ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
            if (progressCircular == null) {
                break missingId;
            }

            // GradientProgressView lookups follow the same rule; the XML tag for each of these
            // three ids must be that class or a subclass.
            id = R.id.progress_jidu;
            GradientProgressView progressJidu = ViewBindings.findChildViewById(rootView, id);
            if (progressJidu == null) {
                break missingId;
            }

            id = R.id.progress_month;
            GradientProgressView progressMonth = ViewBindings.findChildViewById(rootView, id);
            if (progressMonth == null) {
                break missingId;
            }

            id = R.id.progress_retail_quannina;
            GradientProgressView progressRetailQuannina = ViewBindings.findChildViewById(rootView, id);
            if (progressRetailQuannina == null) {
                break missingId;
            }

            // The rl_loading_linshou container is required just like every other view here; this
            // class gives no optional lookups.
            id = R.id.rl_loading_linshou;
            RelativeLayout rlLoadingLinshou = ViewBindings.findChildViewById(rootView, id);
            if (rlLoadingLinshou == null) {
                break missingId;
            }

            // Starts the TextView lookups, which all follow the same find-check-break pattern.
            id = R.id.tv_gross_profit;
            TextView tvGrossProfit = ViewBindings.findChildViewById(rootView, id);
            if (tvGrossProfit == null) {
                break missingId;
            }

            id = R.id.tv_retail_benyuanjihua;
            TextView tvRetailBenyuanjihua = ViewBindings.findChildViewById(rootView, id);
            if (tvRetailBenyuanjihua == null) {
                break missingId;
            }

            id = R.id.tv_retail_benyuanwancheng;
            TextView tvRetailBenyuanwancheng = ViewBindings.findChildViewById(rootView, id);
            if (tvRetailBenyuanwancheng == null) {
                break missingId;
            }

            id = R.id.tv_retail_chengjiao;
            TextView tvRetailChengjiao = ViewBindings.findChildViewById(rootView, id);
            if (tvRetailChengjiao == null) {
                break missingId;
            }

            id = R.id.tv_retail_huanbi;
            TextView tvRetailHuanbi = ViewBindings.findChildViewById(rootView, id);
            if (tvRetailHuanbi == null) {
                break missingId;
            }

            id = R.id.tv_retail_huixiaobi;
            TextView tvRetailHuixiaobi = ViewBindings.findChildViewById(rootView, id);
            if (tvRetailHuixiaobi == null) {
                break missingId;
            }

            id = R.id.tv_retail_jidujihua;
            TextView tvRetailJidujihua = ViewBindings.findChildViewById(rootView, id);
            if (tvRetailJidujihua == null) {
                break missingId;
            }

            id = R.id.tv_retail_jiduwancheng;
            TextView tvRetailJiduwancheng = ViewBindings.findChildViewById(rootView, id);
            if (tvRetailJiduwancheng == null) {
                break missingId;
            }

            id = R.id.tv_retail_junkedanjia;
            TextView tvRetailJunkedanjia = ViewBindings.findChildViewById(rootView, id);
            if (tvRetailJunkedanjia == null) {
                break missingId;
            }

            id = R.id.tv_retail_liandailu;
            TextView tvRetailLiandailu = ViewBindings.findChildViewById(rootView, id);
            if (tvRetailLiandailu == null) {
                break missingId;
            }

            id = R.id.tv_retail_lirunhuanbi;
            TextView tvRetailLirunhuanbi = ViewBindings.findChildViewById(rootView, id);
            if (tvRetailLirunhuanbi == null) {
                break missingId;
            }

            id = R.id.tv_retail_liruntongbi;
            TextView tvRetailLiruntongbi = ViewBindings.findChildViewById(rootView, id);
            if (tvRetailLiruntongbi == null) {
                break missingId;
            }

            id = R.id.tv_retail_maolilv;
            TextView tvRetailMaolilv = ViewBindings.findChildViewById(rootView, id);
            if (tvRetailMaolilv == null) {
                break missingId;
            }

            id = R.id.tv_retail_mendianzongshu;
            TextView tvRetailMendianzongshu = ViewBindings.findChildViewById(rootView, id);
            if (tvRetailMendianzongshu == null) {
                break missingId;
            }

            id = R.id.tv_retail_pingjunzhekou;
            TextView tvRetailPingjunzhekou = ViewBindings.findChildViewById(rootView, id);
            if (tvRetailPingjunzhekou == null) {
                break missingId;
            }

            id = R.id.tv_retail_quannianjihua;
            TextView tvRetailQuannianjihua = ViewBindings.findChildViewById(rootView, id);
            if (tvRetailQuannianjihua == null) {
                break missingId;
            }

            id = R.id.tv_retail_shaoshoushuliang;
            TextView tvRetailShaoshoushuliang = ViewBindings.findChildViewById(rootView, id);
            if (tvRetailShaoshoushuliang == null) {
                break missingId;
            }

            id = R.id.tv_retail_tongbi;
            TextView tvRetailTongbi = ViewBindings.findChildViewById(rootView, id);
            if (tvRetailTongbi == null) {
                break missingId;
            }

            id = R.id.tv_retail_yeji;
            TextView tvRetailYeji = ViewBindings.findChildViewById(rootView, id);
            if (tvRetailYeji == null) {
                break missingId;
            }

            id = R.id.tv_retail_yingyemengdian;
            TextView tvRetailYingyemengdian = ViewBindings.findChildViewById(rootView, id);
            if (tvRetailYingyemengdian == null) {
                break missingId;
            }

            id = R.id.tv_retail_yiwancheng;
            TextView tvRetailYiwancheng = ViewBindings.findChildViewById(rootView, id);
            if (tvRetailYiwancheng == null) {
                break missingId;
            }

            id = R.id.tv_retail_youxiaoyeji;
            TextView tvRetailYouxiaoyeji = ViewBindings.findChildViewById(rootView, id);
            if (tvRetailYouxiaoyeji == null) {
                break missingId;
            }

            // Typed as View, so this lookup only fails when the id is absent, never because of the
            // widget's class.
            id = R.id.v_end;
            View vEnd = ViewBindings.findChildViewById(rootView, id);
            if (vEnd == null) {
                break missingId;
            }

            // Last lookup. Reaching the return below means every id resolved to a non-null view.
            id = R.id.v_mlje;
            View vMlje = ViewBindings.findChildViewById(rootView, id);
            if (vMlje == null) {
                break missingId;
            }

            // The cast to FrameLayout happens here, after all lookups. A root of the wrong class
            // therefore gives ClassCastException, not the missing-id message.
            return new ItemLinshouBinding((FrameLayout) rootView, imgRetailHuanbi,
                    imgRetailLirunhuanbi, imgRetailLiruntongbi, imgRetailTongbi, llEnd,
                    llJiduProgress, llJidujihua, llLrhb, llLrtb, llMlje, llMlv, llMlvLayout,
                    progressCircular, progressJidu, progressMonth, progressRetailQuannina,
                    rlLoadingLinshou, tvGrossProfit, tvRetailBenyuanjihua, tvRetailBenyuanwancheng,
                    tvRetailChengjiao, tvRetailHuanbi, tvRetailHuixiaobi, tvRetailJidujihua,
                    tvRetailJiduwancheng, tvRetailJunkedanjia, tvRetailLiandailu,
                    tvRetailLirunhuanbi, tvRetailLiruntongbi, tvRetailMaolilv, tvRetailMendianzongshu,
                    tvRetailPingjunzhekou, tvRetailQuannianjihua, tvRetailShaoshoushuliang,
                    tvRetailTongbi, tvRetailYeji, tvRetailYingyemengdian, tvRetailYiwancheng,
                    tvRetailYouxiaoyeji, vEnd, vMlje);
        }
        // Runs only after a break, with id holding the failing value. getResourceName returns the
        // name in package:type/entry form and throws Resources.NotFoundException if the id is
        // unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is thrown even when only one view is missing; bind never returns a partly
        // filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
