// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), not served here: a tab title; the
// navigator tells it whether (and during a swipe, how far) its page is selected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

/**
 * MagicIndicator's titles get onEnter and onLeave instead, and report content edges through
 * IMeasurablePagerTitleView.
 */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** During a swipe: 1 when this title's page fills the pager, 0 when it is off screen. */
    void onSelectionFraction(float fraction);

    /** Bounds of the visible content (e.g. the text) in the title view's own coordinates. */
    void getContentBounds(Rect out);
}
