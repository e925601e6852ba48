/*
 * Row type for trending typeahead rows; it builds each view by inflating the trending topic
 * layout.
 */
package com.facebook.search.typeahead.rows;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.feed.ui.rowtype.FeedRowType;

final class SearchTypeaheadTrendingEntityPartDefinition$1 extends FeedRowType {
    SearchTypeaheadTrendingEntityPartDefinition$1() {
    }

    @Override
    public final View createView(ViewGroup viewGroup) {
        // Passing false with the parent gives the view the parent's layout params but leaves
        // adding it to the caller.
        return LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.trending_topic_content_view_instance, viewGroup, false);
    }
}
