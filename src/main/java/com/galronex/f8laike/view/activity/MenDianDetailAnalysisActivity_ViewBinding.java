/*
 * Binds each view field of MenDianDetailAnalysisActivity to its view in a layout by resource id,
 * and clears those fields again on unbind. The one-argument constructor uses the activity window's
 * decor view as the root. The two-argument constructor finds each id under the given root, casts
 * the view to the declared widget type and assigns it directly to the activity's package-visible
 * field. There are six groups of five views, each a _je TextView followed by a _tb pair and a _hb
 * pair of TextView and ImageView, then single TextViews, one LinearLayout and three RecyclerViews.
 * unbind may run only once.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;

public class MenDianDetailAnalysisActivity_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can reach the activity; unbind nulls it, and a later unbind call detects
     * the repeat through that null.
     */
    private MenDianDetailAnalysisActivity target;

    /**
     * Looks up views under the decor view, so the activity's content view must already be set when
     * this runs, or every required lookup fails.
     */
    public MenDianDetailAnalysisActivity_ViewBinding(MenDianDetailAnalysisActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * ButterKnife's findRequiredViewAsType throws IllegalStateException when an id is missing or
     * its view has a different class, and the quoted text names the field in that message. The
     * lookups do not depend on each other, so their order does not matter. A failure partway
     * through leaves the fields assigned before it set and the rest unset.
     */
    public MenDianDetailAnalysisActivity_ViewBinding(MenDianDetailAnalysisActivity target, View source) {
        this.target = target;

        // Each of the six groups follows the same id pattern, tv_X_je, tv_X_tb/img_X_tb and
        // tv_X_hb/img_X_hb, so adding a period means adding five ids in the layout and five
        // matching lines here and in unbind.
        target.tvjrje = Utils.findRequiredViewAsType(source, R.id.tv_jr_je, "field 'tvjrje'", TextView.class);
        target.tvjrtb = Utils.findRequiredViewAsType(source, R.id.tv_jr_tb, "field 'tvjrtb'", TextView.class);
        target.imgjrtb = Utils.findRequiredViewAsType(source, R.id.img_jr_tb, "field 'imgjrtb'", ImageView.class);
        target.tvjrhb = Utils.findRequiredViewAsType(source, R.id.tv_jr_hb, "field 'tvjrhb'", TextView.class);
        target.imgjrhb = Utils.findRequiredViewAsType(source, R.id.img_jr_hb, "field 'imgjrhb'", ImageView.class);

        target.tvzrje = Utils.findRequiredViewAsType(source, R.id.tv_zr_je, "field 'tvzrje'", TextView.class);
        target.tvzrtb = Utils.findRequiredViewAsType(source, R.id.tv_zr_tb, "field 'tvzrtb'", TextView.class);
        target.imgzrtb = Utils.findRequiredViewAsType(source, R.id.img_zr_tb, "field 'imgzrtb'", ImageView.class);
        target.tvzrhb = Utils.findRequiredViewAsType(source, R.id.tv_zr_hb, "field 'tvzrhb'", TextView.class);
        target.imgzrhb = Utils.findRequiredViewAsType(source, R.id.img_zr_hb, "field 'imgzrhb'", ImageView.class);
        
        target.tvweekje = Utils.findRequiredViewAsType(source, R.id.tv_week_je, "field 'tvweekje'", TextView.class);
        target.tvweektb = Utils.findRequiredViewAsType(source, R.id.tv_week_tb, "field 'tvweektb'", TextView.class);
        target.imgweektb = Utils.findRequiredViewAsType(source, R.id.img_week_tb, "field 'imgweektb'", ImageView.class);
        target.tvweekhb = Utils.findRequiredViewAsType(source, R.id.tv_week_hb, "field 'tvweekhb'", TextView.class);
        target.imgweekhb = Utils.findRequiredViewAsType(source, R.id.img_week_hb, "field 'imgweekhb'", ImageView.class);
        
        target.tvlastweekje = Utils.findRequiredViewAsType(source, R.id.tv_last_week_je, "field 'tvlastweekje'", TextView.class);
        target.tvlastweektb = Utils.findRequiredViewAsType(source, R.id.tv_last_week_tb, "field 'tvlastweektb'", TextView.class);
        target.imglastweektb = Utils.findRequiredViewAsType(source, R.id.img_last_week_tb, "field 'imglastweektb'", ImageView.class);
        target.tvlastweekhb = Utils.findRequiredViewAsType(source, R.id.tv_last_week_hb, "field 'tvlastweekhb'", TextView.class);
        target.imglastweekhb = Utils.findRequiredViewAsType(source, R.id.img_last_week_hb, "field 'imglastweekhb'", ImageView.class);
        
        target.tvmonthje = Utils.findRequiredViewAsType(source, R.id.tv_month_je, "field 'tvmonthje'", TextView.class);
        target.tvmonthtb = Utils.findRequiredViewAsType(source, R.id.tv_month_tb, "field 'tvmonthtb'", TextView.class);
        target.imgmonthtb = Utils.findRequiredViewAsType(source, R.id.img_month_tb, "field 'imgmonthtb'", ImageView.class);
        target.tvmonthhb = Utils.findRequiredViewAsType(source, R.id.tv_month_hb, "field 'tvmonthhb'", TextView.class);
        target.imgmonthhb = Utils.findRequiredViewAsType(source, R.id.img_month_hb, "field 'imgmonthhb'", ImageView.class);
        
        target.tvlastmonthje = Utils.findRequiredViewAsType(source, R.id.tv_last_month_je, "field 'tvlastmonthje'", TextView.class);
        target.tvlastmonthtb = Utils.findRequiredViewAsType(source, R.id.tv_last_month_tb, "field 'tvlastmonthtb'", TextView.class);
        target.imglastmonthtb = Utils.findRequiredViewAsType(source, R.id.img_last_month_tb, "field 'imglastmonthtb'", ImageView.class);
        target.tvlastmonthhb = Utils.findRequiredViewAsType(source, R.id.tv_last_month_hb, "field 'tvlastmonthhb'", TextView.class);
        target.imglastmonthhb = Utils.findRequiredViewAsType(source, R.id.img_last_month_hb, "field 'imglastmonthhb'", ImageView.class);
        
        // The views from here on do not follow the grouped pattern; each field maps to exactly one
        // id.
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.tvQc = Utils.findRequiredViewAsType(source, R.id.tv_qc, "field 'tvQc'", TextView.class);
        target.tvQm = Utils.findRequiredViewAsType(source, R.id.tv_qm, "field 'tvQm'", TextView.class);
        target.tvPh = Utils.findRequiredViewAsType(source, R.id.tv_ph, "field 'tvPh'", TextView.class);
        target.tvPt = Utils.findRequiredViewAsType(source, R.id.tv_pt, "field 'tvPt'", TextView.class);
        target.tvTc = Utils.findRequiredViewAsType(source, R.id.tv_tc, "field 'tvTc'", TextView.class);
        target.tvTr = Utils.findRequiredViewAsType(source, R.id.tv_tr, "field 'tvTr'", TextView.class);
        target.tvLs = Utils.findRequiredViewAsType(source, R.id.tv_ls, "field 'tvLs'", TextView.class);
        target.tvLt = Utils.findRequiredViewAsType(source, R.id.tv_lt, "field 'tvLt'", TextView.class);
        target.tvTz = Utils.findRequiredViewAsType(source, R.id.tv_tz, "field 'tvTz'", TextView.class);
        target.tvxpb = Utils.findRequiredViewAsType(source, R.id.tv_xpb, "field 'tvxpb'", TextView.class);
        // Only the RecyclerView references are assigned here. No adapter, layout manager or
        // listener is attached, so unbind has nothing to detach for them.
        target.rcvShouYingMingXi = Utils.findRequiredViewAsType(source, R.id.rcv_shouyingmingxi, "field 'rcvShouYingMingXi'", RecyclerView.class);
        target.rcvchongzhiMingXi = Utils.findRequiredViewAsType(source, R.id.rcv_chongzhimingxi, "field 'rcvchongzhiMingXi'", RecyclerView.class);
        target.rcvDaoGouYeji = Utils.findRequiredViewAsType(source, R.id.rcv_dao_gou_yeji, "field 'rcvDaoGouYeji'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // The field is copied to a local and nulled before the fields are cleared, so a second
        // call fails fast with the exception instead of clearing an activity twice.
        MenDianDetailAnalysisActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field set in the constructor is set back to null so the activity stops holding the
        // old view tree; activity code that reads these fields after unbind gets null.
        target.tvjrje = null;
        target.tvjrtb = null;
        target.imgjrtb = null;
        target.tvjrhb = null;
        target.imgjrhb = null;

        target.tvzrje = null;
        target.tvzrtb = null;
        target.imgzrtb = null;
        target.tvzrhb = null;
        target.imgzrhb = null;

        target.tvweekje = null;
        target.tvweektb = null;
        target.imgweektb = null;
        target.tvweekhb = null;
        target.imgweekhb = null;
        
        target.tvlastweekje = null;
        target.tvlastweektb = null;
        target.imglastweektb = null;
        target.tvlastweekhb = null;
        target.imglastweekhb = null;

        target.tvmonthje = null;
        target.tvmonthtb = null;
        target.imgmonthtb = null;
        target.tvmonthhb = null;
        target.imgmonthhb = null;
        
        target.tvlastmonthje = null;
        target.tvlastmonthtb = null;
        target.imglastmonthtb = null;
        target.tvlastmonthhb = null;
        target.imglastmonthhb = null;
        
        target.llContent = null;
        target.tvQc = null;
        target.tvQm = null;
        target.tvPh = null;
        target.tvPt = null;
        target.tvTc = null;
        target.tvTr = null;
        target.tvLs = null;
        target.tvLt = null;
        target.tvTz = null;
        target.tvxpb = null;
        target.rcvShouYingMingXi = null;
        target.rcvchongzhiMingXi = null;
        target.rcvDaoGouYeji = null;
    }
}
