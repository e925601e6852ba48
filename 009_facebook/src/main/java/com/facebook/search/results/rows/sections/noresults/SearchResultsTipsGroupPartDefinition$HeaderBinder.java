/*
 * Fills a text view with the search tips header string in the header text appearance; only bind is
 * overridden, so nothing is reset when the view is released.
 */
package com.facebook.search.results.rows.sections.noresults;

import com.facebook.R;
import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.widget.text.BetterTextView;

class SearchResultsTipsGroupPartDefinition$HeaderBinder extends BaseBinder<BetterTextView> {
    private SearchResultsTipsGroupPartDefinition$HeaderBinder() {}

    // Package-visible entry point used by the part definitions.
    SearchResultsTipsGroupPartDefinition$HeaderBinder(byte marker) {
      this();
    }

    @Override
    public final void bind(BetterTextView betterTextView) {
      BetterTextView view = betterTextView;
      view.setTextAppearance(view.getContext(), R.style.SearchCaspianHeader);
      view.setText(R.string.graph_search_tips_header);
    }
  }
