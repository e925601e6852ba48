/*
 * Click handler that resets the feed: it clears the stories, resets the scroll, hides the
 * filtered-stories notice and only then reloads, so the reload starts from an empty list at the
 * top.
 */
package com.facebook.feed.fragment;

import android.view.View;

class NewsFeedFragment$26 implements View.OnClickListener {
    final NewsFeedFragment fragment;

    NewsFeedFragment$26(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.clearFeed();
        this.fragment.resetScroll();
        this.fragment.filteredStoriesNotice.hide();
        this.fragment.reloadFeed();
    }
}
