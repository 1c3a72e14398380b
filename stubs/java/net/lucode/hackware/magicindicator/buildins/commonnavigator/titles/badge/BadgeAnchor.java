// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), not served here: the edge of a title's
// content that a badge is placed from.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

/**
 * Only two of MagicIndicator's badge anchors exist in this stub.
 */
public enum BadgeAnchor {
    CONTENT_RIGHT,
    CONTENT_TOP
}
