/*
 * Binder that copies one trending unit's title, article topic and promotion text onto a
 * TrendingTopicContentView. The unit is fixed at construction, so each unit needs its own binder.
 */
package com.facebook.search.typeahead.rows;

import android.view.View;

import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.search.model.TrendingTypeaheadUnit;
import com.facebook.search.suggestions.viewbinder.TrendingTopicContentView;

class SearchTypeaheadTrendingEntityPartDefinition$2 extends BaseBinder<TrendingTopicContentView> {
    final SearchTypeaheadTrendingEntityPartDefinition definition;
    final TrendingTypeaheadUnit unit;

    SearchTypeaheadTrendingEntityPartDefinition$2(SearchTypeaheadTrendingEntityPartDefinition searchTypeaheadTrendingEntityPartDefinition, TrendingTypeaheadUnit trendingTypeaheadUnit) {
        this.definition = searchTypeaheadTrendingEntityPartDefinition;
        this.unit = trendingTypeaheadUnit;
    }

    @Override
    public final void bind(View view) {
        // The view must be a TrendingTopicContentView, or this cast throws ClassCastException.
        bindView((TrendingTopicContentView) view);
    }

    private void bindView(TrendingTopicContentView trendingTopicContentView) {
        trendingTopicContentView.setTitleText(this.unit.getTitle());
        trendingTopicContentView.setArticleTopic(this.unit.getArticleTopic());
        trendingTopicContentView.setPromotionText(this.unit.getPromotionText());
    }
}
