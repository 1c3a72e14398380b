// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), not served here: a SimplePagerTitleView whose
// colour blends from normal to selected as its page swipes in (and back as it swipes out).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.animation.ArgbEvaluator;
import android.content.Context;

/**
 * This stub keeps SimplePagerTitleView's onSelected and onDeselected colours, which
 * MagicIndicator's version overrides with empty bodies.
 */
public class ColorTransitionPagerTitleView extends SimplePagerTitleView {
    private final ArgbEvaluator evaluator = new ArgbEvaluator();

    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelectionFraction(float fraction) {
        setTextColor((Integer) evaluator.evaluate(fraction, normalColor, selectedColor));
    }
}
