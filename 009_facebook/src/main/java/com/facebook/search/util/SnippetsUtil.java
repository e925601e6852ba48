/*
 * Collects up to two display texts for a search result: the summary sentence, then the first
 * lineage sentence or, failing that, the social sentence. Each helper returns null instead of
 * throwing when a snippet or its sentence is absent, and nulls are filtered out, so the list holds
 * zero, one or two strings.
 */
package com.facebook.search.util;

import com.facebook.graphql.model.GraphQLGraphSearchResultDecoration;
import com.google.common.base.Predicates;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class SnippetsUtil {
  private static SnippetsUtil newInstance() {
    return new SnippetsUtil();
  }

  /**
   * Builds a new instance on each call; nothing is cached.
   */
  public static SnippetsUtil getInstance() {
    return newInstance();
  }

  @Inject
  public SnippetsUtil() {
  }

  /**
   * The order is fixed, summary before lineage-or-social; if only the social text exists, the
   * result is a one-element list holding it.
   */
  public final ImmutableList<String> getSnippetTexts(GraphQLGraphSearchResultDecoration resultDecoration) {
    return ImmutableList.copyOf(Iterables.filter(Lists.newArrayList(new String[]{getSummarySnippetText(resultDecoration), getLineageOrSocialSnippetText(resultDecoration)}), Predicates.notNull()));
  }

  @Nullable
  private static String getLineageOrSocialSnippetText(GraphQLGraphSearchResultDecoration resultDecoration) {
    String lineageText = getLineageSnippetText(resultDecoration);
    if (lineageText == null) {
      return getSocialSnippetText(resultDecoration);
    }
    return lineageText;
  }

  @Nullable
  private static String getSummarySnippetText(GraphQLGraphSearchResultDecoration resultDecoration) {
    return (resultDecoration.getSummarySnippet() == null || resultDecoration.getSummarySnippet().getSentence() == null) ? null : resultDecoration.getSummarySnippet().getSentence().getText();
  }

  @Nullable
  private static String getLineageSnippetText(GraphQLGraphSearchResultDecoration resultDecoration) {
    // Only the first lineage snippet is read; a null or empty list, or a first entry without a
    // sentence, gives null so the caller falls back to the social snippet.
    return (resultDecoration.getLineageSnippets() == null || resultDecoration.getLineageSnippets().isEmpty() || resultDecoration.getLineageSnippets().get(0).getSentence() == null) ? null : resultDecoration.getLineageSnippets().get(0).getSentence().getText();
  }

  @Nullable
  private static String getSocialSnippetText(GraphQLGraphSearchResultDecoration resultDecoration) {
    return (resultDecoration.getSocialSnippet() == null || resultDecoration.getSocialSnippet().getSentence() == null) ? null : resultDecoration.getSocialSnippet().getSentence().getText();
  }
}
