/*
 * Holds the bar, note container, label and number views of one inflated bar row, kept as that
 * row's tag so a recycled row skips view lookups.
 */
package com.facebook.pages.promotion.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

class StoryInsightsAdapter$BarViewHolder {

    public LinearLayout noteContainer;
    public StoryInsightsBarView barView;
    public TextView labelView;
    public TextView numberView;
    final StoryInsightsAdapter adapter;

    StoryInsightsAdapter$BarViewHolder(StoryInsightsAdapter adapter) {
        this.adapter = adapter;
    }
}
