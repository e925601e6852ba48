/*
 * A group part for the top-article module with one child, the compact content part. The child is
 * built in the constructor from its provider, using the assisted position and this group's click
 * listener. isNeeded accepts only NewsGraphQLStory instances that pass isValidStory, so through
 * this group the child's casts see only such stories. A click logs an OUTBOUND_CLICKED module
 * event and then opens the first attachment's URL.
 */
package com.facebook.search.keyword.rows.sections.news;

import android.view.View;

import com.facebook.common.uri.FbUriIntentHandler;
import com.facebook.feed.rows.core.parts.GroupPartDefinition;
import com.facebook.feed.rows.core.parts.PartDefinition;
import com.facebook.feed.rows.styling.BackgroundStyler;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.Assisted;
import com.facebook.search.constants.GraphSearchConstants;
import com.facebook.search.keyword.util.GraphQLStoryParser;
import com.facebook.search.logging.SearchLoggingConstants;
import com.facebook.search.logging.NewsSearchAnalyticsLogger;
import com.facebook.search.news.slidingstories.NewsGraphQLStory;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

public class TopArticleModuleGroupPartDefinition implements GroupPartDefinition<GraphQLStory> {
  final NewsSearchAnalyticsLogger analyticsLogger;
  final FbUriIntentHandler uriIntentHandler;
  private final TopArticleCompactContentPartDefinition compactContentPartDefinition;

  /**
   * Field initializers run before the constructor body, so this listener already exists when it is
   * passed to create below.
   */
  private final OnTopArticleClickListener clickListener = new OnTopArticleClickListener() {
    @Override
    public final void onArticleClicked(GraphQLStory story, View view) {
      // A null story is ignored. Otherwise the event is logged before the URL is opened, using the
      // clicked view's context.
      if (story != null) {
        analyticsLogger.logModuleEvent(story,
            GraphSearchConstants.SearchType.KEYWORD_SEARCH_TOP_ARTICLES,
            SearchLoggingConstants.ModuleEvent.OUTBOUND_CLICKED);
        uriIntentHandler.open(view.getContext(), story.getFirstAttachment().getUrlString());
      }
    }
  };

  @Inject
  public TopArticleModuleGroupPartDefinition(
      @Assisted BackgroundStyler.Position position,
      NewsSearchAnalyticsLogger analyticsLogger,
      FbUriIntentHandler uriIntentHandler,
      TopArticleCompactContentPartDefinitionProvider compactContentPartDefinitionParider) {
    this.analyticsLogger = analyticsLogger;
    this.uriIntentHandler = uriIntentHandler;
    this.compactContentPartDefinition = compactContentPartDefinitionParider.create(
        position,
        clickListener);
  }

  @Override
  public final ImmutableList<PartDefinition<GraphQLStory>> getChildren(GraphQLStory story) {
    // The same child instance is returned for every story.
    return ImmutableList.of(
        compactContentPartDefinition);
  }

  @Override
  public final boolean isNeeded(GraphQLStory story) {
    // The instanceof check comes first, so the cast cannot fail for other story types.
    return (story instanceof NewsGraphQLStory) && GraphQLStoryParser.isValidStory((NewsGraphQLStory) story);
  }
}
