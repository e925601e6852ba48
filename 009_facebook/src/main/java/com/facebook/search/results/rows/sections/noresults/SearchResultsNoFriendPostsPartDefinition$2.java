/*
 * Shows a centered message saying a query found no friend posts. prepare formats the string with
 * the unit's escaped query; bind then applies header styling, a 1.2 line-spacing multiplier and
 * the message rendered as HTML.
 */
package com.facebook.search.results.rows.sections.noresults;

import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;

import com.facebook.R;
import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.feed.rows.core.binding.BinderContext;
import com.facebook.search.results.rows.model.SearchResultsNoFeedPostsUnit;
import com.facebook.widget.text.BetterTextView;

class SearchResultsNoFriendPostsPartDefinition$2 extends BaseBinder<BetterTextView> {
    final SearchResultsNoFeedPostsUnit unit;
    final SearchResultsNoFriendPostsPartDefinition definition;

    private String message;

    SearchResultsNoFriendPostsPartDefinition$2(
        SearchResultsNoFriendPostsPartDefinition definition,
        SearchResultsNoFeedPostsUnit unit) {
      this.definition = definition;
      this.unit = unit;
    }

    /**
     * prepare must run before bind, which reads message. Example: a query of a<b is encoded as
     * a&lt;b, so Html.fromHtml shows the literal text and does not parse a tag. String.valueOf
     * turns a null query into the text null.
     */
    @Override
    public final void prepare(BinderContext binderContext) {
      // the query is escaped because the message is rendered as HTML
      message = definition.context.getResources().getString(
          R.string.graph_search_no_friend_posts_for_query,
          TextUtils.htmlEncode(String.valueOf(unit.getQueryString())));
    }

    @Override
    public final void bind(BetterTextView view) {
      view.setTextAppearance(view.getContext(), R.style.SearchCaspianHeader);
      view.setGravity(Gravity.CENTER);
      view.setLineSpacing(0, 1.2f);
      // bind reuses the string built in prepare, so it does no formatting or resource lookup per
      // bind.
      view.setText(Html.fromHtml(message));
    }

    @Override
    public final void unbind(BetterTextView view) {
      // Only line spacing is reset here; gravity, appearance and text stay until the next bind.
      view.setLineSpacing(0, 0);
    }
}
