/*
 * Lists five row kinds: top, middle and bottom contextual items, a load-more indicator, and
 * UNKNOWN.
 */
package com.facebook.timeline.contextual;

public enum TimelineContextualInfoAdapter$ViewTypes {
    CONTEXTUAL_ITEM_TOP,
    CONTEXTUAL_ITEM_MIDDLE,
    CONTEXTUAL_ITEM_BOTTOM,
    LOAD_MORE_INDICATOR,
    UNKNOWN
}
