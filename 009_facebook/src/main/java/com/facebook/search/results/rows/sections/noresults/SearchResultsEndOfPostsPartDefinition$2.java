/*
 * Styles a text view as a centered end-of-posts message. bind applies the header text appearance,
 * symmetric padding from two dimension resources, a 1.2 line-spacing multiplier and center
 * gravity, then shows the unit's message parsed as HTML.
 */
package com.facebook.search.results.rows.sections.noresults;

import android.text.Html;
import android.view.Gravity;

import com.facebook.R;
import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.search.results.rows.model.SearchResultsEndOfPostsUnit;
import com.facebook.widget.text.BetterTextView;

class SearchResultsEndOfPostsPartDefinition$2 extends BaseBinder<BetterTextView> {
  final SearchResultsEndOfPostsUnit unit;
  final SearchResultsEndOfPostsPartDefinition definition;

  SearchResultsEndOfPostsPartDefinition$2(
      SearchResultsEndOfPostsPartDefinition definition,
      SearchResultsEndOfPostsUnit unit) {
    this.definition = definition;
    this.unit = unit;
  }

  @Override
  public final void bind(BetterTextView view) {
    view.setTextAppearance(view.getContext(), R.style.SearchCaspianHeader);
    int v = view.getResources().getDimensionPixelSize(
        R.dimen.keyword_search_no_posts_message_vertical_padding);
    int h = view.getResources().getDimensionPixelSize(
        R.dimen.keyword_search_no_posts_message_horizontal_padding);
    // The horizontal padding goes on the left and right, the vertical padding on the top and
    // bottom.
    view.setPadding(h, v, h, v);
    view.setLineSpacing(0, 1.2f);
    view.setGravity(Gravity.CENTER);
    // The message goes to Html.fromHtml as given, so any tags it contains are rendered.
    view.setText(Html.fromHtml(unit.getMessage()));
  }

  @Override
  public final void unbind(BetterTextView view) {
    // unbind touches only line spacing; padding, gravity, appearance and text stay on the view
    // until the next bind sets them again.
    view.setLineSpacing(0, 0);
  }
}
