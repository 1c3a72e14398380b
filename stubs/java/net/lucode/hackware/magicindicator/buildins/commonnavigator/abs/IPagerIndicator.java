// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), not served here: the mark under the
// selected title, drawn over the title row.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import java.util.List;

/**
 * MagicIndicator's indicator gets precomputed position data instead of title views, plus selection
 * and scroll-state calls.
 */
public interface IPagerIndicator {
    /** The titles it marks; they are children of a row that starts where the indicator starts. */
    void onTitlesChanged(List<IPagerTitleView> titles);

    /** The pager shows page position, moved positionOffset (0..1) of the way to the next one. */
    void onPageScrolled(int position, float positionOffset);
}
