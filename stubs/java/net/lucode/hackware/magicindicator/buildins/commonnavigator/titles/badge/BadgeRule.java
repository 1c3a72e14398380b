// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), not served here: a badge position: an anchor
// edge of the title's content plus an offset in px.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

/**
 * Immutable in this stub; MagicIndicator's BadgeRule also has setAnchor and setOffset.
 */
public class BadgeRule {
    private final BadgeAnchor anchor;
    private final int offset;

    public BadgeRule(BadgeAnchor anchor, int offset) {
        this.anchor = anchor;
        this.offset = offset;
    }

    public BadgeAnchor getAnchor() {
        return anchor;
    }

    public int getOffset() {
        return offset;
    }
}
