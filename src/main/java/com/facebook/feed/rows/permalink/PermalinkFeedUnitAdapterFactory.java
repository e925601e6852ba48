package com.facebook.feed.rows.permalink;

import com.facebook.feed.environment.FeedEnvironment;
import com.facebook.feed.rows.core.BasicFeedUnitAdapterFactoryFactory;
import com.facebook.feed.rows.core.FeedListType;
import com.facebook.feed.rows.core.FeedUnitAdapter;
import com.facebook.feed.rows.core.FeedUnitAdapterFactory;
import com.facebook.feed.rows.core.ReferenceMode;
import com.facebook.feed.rows.sections.GraphQLStorySelectorPartDefinition;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

import javax.inject.Inject;

/**
 * Makes the adapter of the story rows of a permalink: the story drawn by the story selector part,
 * the same parts as in the feed.
 */
public class PermalinkFeedUnitAdapterFactory {
  private final FeedUnitAdapterFactory<GraphQLStory> adapterFactory;

  @Inject
  public PermalinkFeedUnitAdapterFactory(
      BasicFeedUnitAdapterFactoryFactory factoryFactory,
      Lazy<GraphQLStorySelectorPartDefinition> storySelectorPartDefinition) {
    this.adapterFactory = factoryFactory.create(storySelectorPartDefinition);
  }

  /**
   * A new factory on each call: it keeps nothing of its own beyond the parts it draws from.
   */
  public static PermalinkFeedUnitAdapterFactory getInstance(InjectorLike injector) {
    return new PermalinkFeedUnitAdapterFactory(
        BasicFeedUnitAdapterFactoryFactory.getInstance(injector),
        GraphQLStorySelectorPartDefinition.getLazy(injector));
  }

  /**
   * The rows of the story; the permalink holds its story for as long as it shows it. The rows of
   * this feed core are bound without an environment, so the environment is only the permalink's
   * own (its menu helper and saved state).
   */
  public FeedUnitAdapter create(
      GraphQLStory story, FeedListType feedListType, FeedEnvironment environment) {
    return adapterFactory.createAdapter(story, ReferenceMode.STRONG, feedListType);
  }
}
