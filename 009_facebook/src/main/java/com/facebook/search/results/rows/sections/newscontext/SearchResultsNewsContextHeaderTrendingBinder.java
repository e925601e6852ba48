/*
 * Sets the trending icon drawable on the header's ImageView each time it is bound, loading it from
 * the view's own resources.
 */
package com.facebook.search.results.rows.sections.newscontext;

import android.view.View;
import android.widget.ImageView;

import com.facebook.R;
import com.facebook.feed.rows.core.binding.BaseBinder;

class SearchResultsNewsContextHeaderTrendingBinder extends BaseBinder<ImageView> {
    /**
     * Stored on construction but not read by bind.
     */
    final SearchResultsNewsContextHeaderTrendingPartDefinition partDefinition;

    SearchResultsNewsContextHeaderTrendingBinder(SearchResultsNewsContextHeaderTrendingPartDefinition searchResultsNewsContextHeaderTrendingPartDefinition) {
        this.partDefinition = searchResultsNewsContextHeaderTrendingPartDefinition;
    }

    @Override
    public final void bind(ImageView view) {
        ImageView imageView = view;
        // The drawable is looked up again on every bind and stays on the view until something
        // replaces it.
        imageView.setImageDrawable(imageView.getResources().getDrawable(R.drawable.trending_icon));
    }
}
