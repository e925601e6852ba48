package com.facebook.feed.ui.itemlistfeedunits;

/**
 * Handed to the controllers that bind the items of a horizontally scrolling feed unit, so the
 * unit's view hears what the user does with an item. The callers seen so far only pass it along.
 */
public interface FeedListItemUserActionListener {
}
