/*
 * Describes the tips body row for a search with no results: each model gets the shared text row
 * type and a binder that applies the tips content together with the background from the injected
 * styler.
 */
package com.facebook.search.results.rows.sections.noresults;

import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.Binders;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.rows.styling.BackgroundStyler;
import com.facebook.feed.rows.styling.PaddingStyle;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.search.results.rows.model.SearchResultsResultsNoUnit;
import com.facebook.search.results.rows.sections.common.SearchResultsTextFeedRowType;
import com.facebook.widget.text.BetterTextView;

class SearchResultsTipsGroupPartDefinition$ContentPartDefinition implements SinglePartDefinition<SearchResultsResultsNoUnit, BetterTextView> {
private final BackgroundStyler backgroundStyler;

public SearchResultsTipsGroupPartDefinition$ContentPartDefinition (final BackgroundStyler backgroundStyler){
this.backgroundStyler = backgroundStyler;}
public final FeedRowType getRowType() {return SearchResultsTextFeedRowType.ROW_TYPE;}

    public final Binder<BetterTextView> getBinder(final SearchResultsResultsNoUnit prop) {
      SearchResultsResultsNoUnit model = prop;
      // A new ContentBinder is made on every call and composed with a default-padding background
      // binder, so text and background bind to the same view as one binder; the byte argument only
      // selects the package-visible constructor.
      return (Binders.compose(new SearchResultsTipsGroupPartDefinition$ContentBinder((byte) 0), (Binder) backgroundStyler.createBackgroundBinder(model, PaddingStyle.DEFAULT)));}

/**
 * The row is included for every model.
 */
@Override public final boolean isNeeded(final SearchResultsResultsNoUnit prop){return true;}}
