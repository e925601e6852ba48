/*
 * Binds one search result unit to a title row with a text action button. prepare loads the button
 * label through the owning definition's resources and builds a click listener; bind puts the
 * unit's title, that label and the listener on the view. A click posts a see-more event carrying
 * this unit to the definition's events stream.
 */
package com.facebook.search.results.rows.sections.nodes;

import android.view.View;

import com.facebook.R;
import com.facebook.fbui.widget.contentview.ContentViewWithButton;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.BinderContext;
import com.facebook.search.results.rows.events.SearchResultsSeeMoreClickEvent;
import com.facebook.search.results.rows.model.SearchResultsBaseUnit;

class SearchResultsTitleSeeMorePartDefinition$TitleSeeMoreBinder implements Binder<ContentViewWithButton> {
    final SearchResultsTitleSeeMorePartDefinition definition;
    final SearchResultsBaseUnit<?> unit;

    private View.OnClickListener clickListener;
    private String seeMoreText;

    public SearchResultsTitleSeeMorePartDefinition$TitleSeeMoreBinder(
        SearchResultsTitleSeeMorePartDefinition definition,
        SearchResultsBaseUnit unit) {
      this.definition = definition;
      this.unit = unit;
    }

    /**
     * prepare must run before bind, because bind reads seeMoreText and clickListener and both stay
     * null until here.
     */
    @Override
    public final void prepare(BinderContext binderContext) {
      this.seeMoreText = definition.resources.getString(R.string.see_more_text);
      this.clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          SearchResultsSeeMoreClickEvent event = new SearchResultsSeeMoreClickEvent(unit);
          definition.eventsStream.post(event);
        }
      };
    }

    @Override
    public final void bind(ContentViewWithButton titleSeeMoreView) {
      // An absent title becomes null through orNull, so the view gets null instead of the call
      // throwing.
      titleSeeMoreView.setTitleText(unit.getTitle().orNull());
      titleSeeMoreView.setActionButtonText(seeMoreText);
      // remove the button's default background
      titleSeeMoreView.setActionButtonBackground(null);
      titleSeeMoreView.setOnClickListener(this.clickListener);
    }

    @Override
    public final void unbind(ContentViewWithButton titleSeeMoreView) {
      // Only the listener is cleared here; title and button text stay on the view until the next
      // bind overwrites them.
      titleSeeMoreView.setOnClickListener(null);
    }
}
