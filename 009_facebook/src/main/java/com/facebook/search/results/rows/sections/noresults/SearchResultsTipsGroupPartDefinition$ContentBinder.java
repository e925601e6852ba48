/*
 * Fills a recycled text view with the search tips body text, using the header text appearance and
 * a 1.3 line-spacing multiplier. When the view is released, spacing goes back to 1.0 so other rows
 * that reuse the view don't keep the wider spacing.
 */
package com.facebook.search.results.rows.sections.noresults;

import com.facebook.R;
import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.widget.text.BetterTextView;

class SearchResultsTipsGroupPartDefinition$ContentBinder extends BaseBinder<BetterTextView> {
    private SearchResultsTipsGroupPartDefinition$ContentBinder() {}

    // Package-visible entry point used by the part definitions.
    SearchResultsTipsGroupPartDefinition$ContentBinder(byte marker) {
      this();
    }

    @Override
    public final void bind(BetterTextView betterTextView) {
      BetterTextView view = betterTextView;
      view.setTextAppearance(view.getContext(), R.style.SearchCaspianHeader);
      view.setText(R.string.graph_search_tips_content);
      view.setLineSpacing(0.0F, 1.3F);
    }
    @Override
    public final void unbind(BetterTextView betterTextView) {
      betterTextView.setLineSpacing(0.0F, 1.0F);
    }
  }
