package com.facebook.feed.permalink;

import android.widget.ListAdapter;

/**
 * The list adapter of a story permalink screen, as FeedAdapterFactory.createPermalinkAdapter
 * returns it: the story's rows followed by its feedback and comments.
 */
public interface PermalinkAdapter extends ListAdapter {
}
