/*
 * Caches the label and number views of one header row, stored as the row's tag for reuse when the
 * row is recycled.
 */
package com.facebook.pages.promotion.ui;

import android.widget.TextView;

class StoryInsightsAdapter$HeaderViewHolder {

    public TextView labelView;
    public TextView numberView;
    final StoryInsightsAdapter adapter;

    StoryInsightsAdapter$HeaderViewHolder(StoryInsightsAdapter adapter) {
        this.adapter = adapter;
    }
}
