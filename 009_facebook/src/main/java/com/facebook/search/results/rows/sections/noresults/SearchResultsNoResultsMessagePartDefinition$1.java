/*
 * Binds the no-results message to a text view. Each bind formats the no-results string with the
 * unit's escaped query, applies the dark header appearance and renders the result as HTML.
 * Example: a query of Tom & Jerry is encoded as Tom &amp; Jerry, so it appears as typed.
 */
package com.facebook.search.results.rows.sections.noresults;

import android.text.Html;
import android.text.TextUtils;

import com.facebook.R;
import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.search.results.rows.model.SearchResultsResultsNoUnit;
import com.facebook.widget.text.BetterTextView;

class SearchResultsNoResultsMessagePartDefinition$1 extends BaseBinder<BetterTextView> {
    final SearchResultsResultsNoUnit unit;
    final SearchResultsNoResultsMessagePartDefinition definition;

    SearchResultsNoResultsMessagePartDefinition$1(
        SearchResultsNoResultsMessagePartDefinition definition,
        SearchResultsResultsNoUnit unit) {
      this.definition = definition;
      this.unit = unit;
    }

    @Override
    public final void bind(BetterTextView view) {
      // the query is escaped because the message is rendered as HTML
      String message = view.getContext().getString(
          R.string.graph_search_no_results_for_query,
          TextUtils.htmlEncode(String.valueOf(unit.getQueryString())));
      // The string is built on every bind from the view's own context; no prepare step caches it.
      view.setTextAppearance(view.getContext(), R.style.SearchCaspianHeader_Dark);
      view.setText(Html.fromHtml(message));
    }
}
