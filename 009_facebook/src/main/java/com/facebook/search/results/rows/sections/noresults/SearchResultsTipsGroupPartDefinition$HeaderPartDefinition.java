/*
 * Describes the tips header row for a search with no results: each model gets the shared text row
 * type and a binder that applies the header text together with the background from the injected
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

class SearchResultsTipsGroupPartDefinition$HeaderPartDefinition implements SinglePartDefinition<SearchResultsResultsNoUnit, BetterTextView> {
private final BackgroundStyler backgroundStyler;

public SearchResultsTipsGroupPartDefinition$HeaderPartDefinition (final BackgroundStyler backgroundStyler){
this.backgroundStyler = backgroundStyler;}
public final FeedRowType getRowType() {return SearchResultsTextFeedRowType.ROW_TYPE;}

    public final Binder<BetterTextView> getBinder(final SearchResultsResultsNoUnit prop) {
      SearchResultsResultsNoUnit model = prop;
      // A fresh HeaderBinder is composed with a default-padding background binder on each call, so
      // the header text and the background are applied to one view; the byte argument only picks
      // the package-visible constructor.
      return (Binders.compose(new SearchResultsTipsGroupPartDefinition$HeaderBinder((byte) 0), (Binder) backgroundStyler.createBackgroundBinder(model, PaddingStyle.DEFAULT)));}

/**
 * The header row is included for every model.
 */
@Override public final boolean isNeeded(final SearchResultsResultsNoUnit prop){return true;}}
