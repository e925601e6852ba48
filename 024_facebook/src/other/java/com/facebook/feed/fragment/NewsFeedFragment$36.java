/*
 * ScrollAwayPosition that returns the top action bar bottom unchanged, so no offset is applied;
 * the fragment field is not read.
 */
package com.facebook.feed.fragment;

import com.facebook.widget.animatablebar.ScrollAwayPosition;

class NewsFeedFragment$36 implements ScrollAwayPosition {
    final NewsFeedFragment fragment;

    public final int mapPosition(int topActionBarBottom) {
        return topActionBarBottom;
    }

    NewsFeedFragment$36(NewsFeedFragment fragment) {
        this.fragment = fragment;
    }
}
