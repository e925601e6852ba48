/*
 * A row type for the header photo row. It creates a SearchResultsNewsContextHeaderPhotoView using
 * the parent view group's context.
 */
package com.facebook.search.results.rows.sections.newscontext;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.feed.ui.rowtype.FeedRowType;

final class SearchResultsNewsContextHeaderPhotoRowType extends FeedRowType {
    @Override
    public final View createView(ViewGroup viewGroup) {
        return new SearchResultsNewsContextHeaderPhotoView(viewGroup.getContext());
    }
}
