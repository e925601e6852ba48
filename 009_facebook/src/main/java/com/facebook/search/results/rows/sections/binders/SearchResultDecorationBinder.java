/*
 * Fills a ContentView's subtitle and meta text from the first two ordered snippets of a search
 * result decoration. Only bind is overridden; the remaining binder hooks come from BaseBinder.
 * Snippets after the second are ignored, and a snippet without a sentence leaves its line empty.
 */
package com.facebook.search.results.rows.sections.binders;

import com.facebook.fbui.widget.contentview.ContentView;
import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.graphql.model.GraphQLGraphSearchResultDecoration;
import com.facebook.graphql.model.GraphQLGraphSearchSnippet;
import com.facebook.graphql.model.GraphQLTextWithEntities;
import com.facebook.inject.Assisted;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class SearchResultDecorationBinder<V extends ContentView> extends BaseBinder<V> {
  private final GraphQLGraphSearchResultDecoration decoration;

  @Inject
  public SearchResultDecorationBinder(
      @Assisted GraphQLGraphSearchResultDecoration decoration) {
    this.decoration = decoration;
  }

  @Override
  public final void bind(V view) {
    bindView(view);
  }

  private void bindView(V view) {
    // A null snippet list is treated as empty, so both lines are cleared rather than failing.
    ImmutableList<GraphQLGraphSearchSnippet> orderedSnippets =
        Optional.fromNullable(decoration.getOrderedSnippets()).or(ImmutableList.<GraphQLGraphSearchSnippet>of());

    // With one snippet the subtitle is set and the meta text is null; with three, the third is
    // dropped.
    view.setSubtitleText(orderedSnippets.size() > 0 ? getSnippetText(orderedSnippets.get(0)) : null);
    view.setMetaText(orderedSnippets.size() > 1 ? getSnippetText(orderedSnippets.get(1)) : null);
  }

  @Nullable
  private static CharSequence getSnippetText(GraphQLGraphSearchSnippet snippet) {
    final GraphQLTextWithEntities sentence = snippet.getSentence();
    if (sentence != null) {
      return sentence.getText();
    } else {
      return null;
    }
  }
}
