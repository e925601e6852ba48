/*
 * Supplies the end-of-posts row for search results. Every unit is accepted, and each view is a
 * plain BetterTextView created by rowType. getBinder returns a new
 * SearchResultsEndOfPostsPartDefinition$2 for the unit, and that binder does all styling and sets
 * the text.
 */
package com.facebook.search.results.rows.sections.noresults;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.inject.ContextScoped;
import com.facebook.search.results.rows.model.SearchResultsEndOfPostsUnit;
import com.facebook.widget.text.BetterTextView;

import javax.inject.Inject;

@ContextScoped
public class SearchResultsEndOfPostsPartDefinition implements
    SinglePartDefinition<SearchResultsEndOfPostsUnit, BetterTextView> {
  public static final FeedRowType rowType = new FeedRowType() {
    @Override
    public final View createView(ViewGroup parent) {
      return new BetterTextView(parent.getContext());
    }
  };

  @Inject
  public SearchResultsEndOfPostsPartDefinition() {
  }

  @Override
  public final FeedRowType getRowType() {
    return rowType;
  }

  public final Binder<BetterTextView> getBinder(SearchResultsEndOfPostsUnit object) {
    return createBinder(object);
  }

  @Override
  public final boolean isNeeded(SearchResultsEndOfPostsUnit object) {
    // No condition applies, so every end-of-posts unit produces a row.
    return true;
  }

  private Binder<BetterTextView> createBinder(final SearchResultsEndOfPostsUnit unit) {
    // A new binder is made for each unit, and the definition itself holds no state.
    return new SearchResultsEndOfPostsPartDefinition$2(this, unit);
  }
}
