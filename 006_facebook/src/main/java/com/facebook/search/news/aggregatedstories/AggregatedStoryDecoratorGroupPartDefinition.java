/*
 * Builds the feed rows for one news search story by stacking an optional title row, the rows of a
 * chosen group part, an optional bottom gap and an optional closing see-more or empty footer row.
 * The story's expanded, shown, consumed and article-module flags decide which pieces appear. The
 * article-module flag also picks between the article-module group and the aggregated-story group.
 * The title and see-more rows report taps through one logging method that posts to the events
 * stream. getChildren and hasSlidingLayout cast the story to NewsGraphQLStory without checking, so
 * they expect a story that isNeeded has accepted.
 */
package com.facebook.search.news.aggregatedstories;

import com.facebook.feed.rows.core.events.EventsStream;
import com.facebook.feed.rows.core.parts.GroupPartDefinition;
import com.facebook.feed.rows.core.parts.PartDefinition;
import com.facebook.feed.rows.styling.BackgroundStyler;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.InjectorLike;
import com.facebook.search.keyword.events.KeywordSearchSeeMoreClick;
import com.facebook.search.keyword.rows.sections.common.KeywordSearchModuleEmptyFooterPartDefinition;
import com.facebook.search.keyword.rows.sections.common.OptionalGapDefinition;
import com.facebook.search.keyword.rows.sections.common.SeeMorePartDefinition$OnSeeMoreClickListener;
import com.facebook.search.keyword.rows.sections.common.SeeMorePartDefinition;
import com.facebook.search.keyword.rows.sections.common.SeeMorePartDefinitionProvider;
import com.facebook.search.keyword.rows.sections.common.TitlePartDefinition;
import com.facebook.search.keyword.rows.sections.common.TitlePartDefinition$OnTitleClickListener;
import com.facebook.search.keyword.rows.sections.common.TitlePartDefinition$TitleSupplier;
import com.facebook.search.keyword.rows.sections.common.TitlePartDefinitionProvider;
import com.facebook.search.keyword.rows.sections.news.TopArticleModuleGroupPartDefinitionProvider;
import com.facebook.search.logging.SearchLoggingConstants.EventSource;
import com.facebook.search.news.slidingstories.NewsGraphQLStory;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * The decorator layer for an Aggregated story represented by a single {@link NewsGraphQLStory}. It
 * determines the final layout of the story (title, aggregated content, bottom gap, see more, empty
 * footer) according to the current state of the story.
 */
public class AggregatedStoryDecoratorGroupPartDefinition implements GroupPartDefinition<GraphQLStory>,
    OptionalGapDefinition {

  /**
   * Supplies the title row from the story's module title: its text, icon and colour. Highlights
   * are always empty. Each method casts to NewsGraphQLStory.
   */
  private final TitlePartDefinition$TitleSupplier<GraphQLStory> titleSupplier =
      new TitlePartDefinition$TitleSupplier<GraphQLStory>() {

        @Override
        public String getTitle(GraphQLStory story) {
          // The three helpers used here each cast the story and read one field of its module title
          // model.
          return getAggregatedStoryModuleTitle(story);
        }

        @Override
        public int getIconResourceId(GraphQLStory input) {
          return getAggregatedStoryModuleTitleIcon(input);
        }

        @Override
        public int getTextColor(GraphQLStory input) {
          return getAggregatedStoryModuleTitleColor(input);
        }

        @Override
        public ImmutableList<String> getHighlights(GraphQLStory story) {
          return ImmutableList.of();
        }
      };

  private final TitlePartDefinitionProvider titlePartDefinitionProvider;
  private final SeeMorePartDefinitionProvider seeMorePartDefinitionProvider;
  /**
   * Takes the background position as input, so the position is fixed when the article group is
   * created.
   */
  private final TopArticleModuleGroupPartDefinitionProvider topArticleModuleGroupPartDefinitionProvider;
  /**
   * Each get builds a fresh aggregated group with its own child parts, so selectGroupPart never
   * shares one between calls.
   */
  private final Provider<AggregatedStoryGroupPartDefinition> aggregatedStoryGroupPartDefinitionProvider;
  private final KeywordSearchModuleEmptyFooterPartDefinition emptyFooterPartDefinition;
  private final EventsStream eventsStream;
  /**
   * Added after the group rows, and only for stories that are not article modules.
   */
  private final AggregatedStoryBottomGapPartDefinition bottomGapPartDefinition;

  /**
   * Only stores collaborators; the title and see-more parts are built per story because their
   * click listeners capture that story.
   */
  @Inject
  public AggregatedStoryDecoratorGroupPartDefinition(
      TitlePartDefinitionProvider titlePartDefinitionProvider,
      SeeMorePartDefinitionProvider seeMorePartDefinitionProvider,
      TopArticleModuleGroupPartDefinitionProvider topArticleModuleGroupPartDefinitionProvider,
      Provider<AggregatedStoryGroupPartDefinition> aggregatedStoryGroupPartDefinitionProvider,
      KeywordSearchModuleEmptyFooterPartDefinition emptyFooterPartDefinition,
      AggregatedStoryBottomGapPartDefinition bottomGapPartDefinition,
      EventsStream eventsStream) {
    this.titlePartDefinitionProvider = titlePartDefinitionProvider;
    this.seeMorePartDefinitionProvider = seeMorePartDefinitionProvider;
    this.topArticleModuleGroupPartDefinitionProvider = topArticleModuleGroupPartDefinitionProvider;
    this.aggregatedStoryGroupPartDefinitionProvider = aggregatedStoryGroupPartDefinitionProvider;
    this.emptyFooterPartDefinition = emptyFooterPartDefinition;
    this.bottomGapPartDefinition = bottomGapPartDefinition;
    this.eventsStream = eventsStream;
  }

  /**
   * The four steps run in display order. Example: an expanded, shown, non-article story with a
   * see-more query yields the title, the aggregated rows, the bottom gap and a see-more row. A
   * collapsed, unshown article story yields only the article-module rows.
   */
  @Override
  public ImmutableList<PartDefinition<GraphQLStory>> getChildren(GraphQLStory story) {
    ImmutableList.Builder<PartDefinition<GraphQLStory>> builder = ImmutableList.builder();
    addTitlePart(builder, story);
    addGroupParts(builder, story);
    addBottomGap(builder, story);
    addEmptyFooterOrSeeMore(builder, story);
    return builder.build();
  }

  /**
   * Posts a click only when the see-more query, its title and its function are all present;
   * otherwise it does nothing. Search type, title text and function are read from the story when
   * the tap happens, and eventSource records which row was tapped.
   */
  void logSeeMoreClick(NewsGraphQLStory story, EventSource eventSource) {
    if (story.getSeeMoreQuery() != null &&
        story.getSeeMoreQuery().getQueryTitle() != null &&
        story.getSeeMoreQuery().getQueryFunction() != null) {
      eventsStream.post(
          new KeywordSearchSeeMoreClick(
              story.getSearchType(),
              story.getSeeMoreQuery().getQueryTitle().getText(),
              story.getSeeMoreQuery().getQueryFunction(),
              eventSource)
      );
    }
  }

  @Override
  public boolean hasSlidingLayout(GraphQLStory story) {
    // A consumed story counts as sliding; the cast fails for any story that is not a
    // NewsGraphQLStory.
    return ((NewsGraphQLStory) story).isConsumed();
  }

  @Override
  public boolean isNeeded(GraphQLStory story) {
    // The type check comes before any cast, so other stories are rejected without error.
    if (!(story instanceof NewsGraphQLStory)) {
      return false;
    }

    // Delegates to the group chosen for the story. The aggregated group always answers true, so
    // among news stories only article modules can be dropped here.
    return selectGroupPart(story).isNeeded(story);
  }

  private void addTitlePart(ImmutableList.Builder<PartDefinition<GraphQLStory>> builder,
      GraphQLStory story) {
    final NewsGraphQLStory newsStory = (NewsGraphQLStory) story;

    // Only expanded stories get a title row. Tapping it logs a see-more click with MODULE_TITLE as
    // its source, and the article-module flag is handed to the title part.
    if (newsStory.isExpanded()) {
      builder.add(titlePartDefinitionProvider.create(titleSupplier,
          new TitlePartDefinition$OnTitleClickListener() {
            @Override
            public void onTitleClick(Object model) {
              logSeeMoreClick(newsStory, EventSource.MODULE_TITLE);
            }
          }, newsStory.isArticleModule()));
    }
  }

  private void addGroupParts(ImmutableList.Builder<PartDefinition<GraphQLStory>> builder,
      GraphQLStory story) {
    builder.addAll(selectGroupPart(story).getChildren(story));
  }

  /**
   * isNeeded and getChildren each call this, so each gets its own selection. The aggregated branch
   * always returns a new instance.
   */
  private GroupPartDefinition<GraphQLStory> selectGroupPart(GraphQLStory story) {
    return ((NewsGraphQLStory) story).isArticleModule()
        ? topArticleModuleGroupPartDefinitionProvider.create(getBackgroundPosition(story))
        : aggregatedStoryGroupPartDefinitionProvider.get();
  }

  private static BackgroundStyler.Position getBackgroundPosition(GraphQLStory story) {
    NewsGraphQLStory newsStory = (NewsGraphQLStory) story;
    // TOP only when the story is consumed and not expanded, otherwise MIDDLE. Example: consumed
    // and expanded gives MIDDLE, because an expanded story has a title row above the article rows.
    // Unconsumed and collapsed also gives MIDDLE.
    return (newsStory.isConsumed() && !newsStory.isExpanded())
        ? BackgroundStyler.Position.TOP
        : BackgroundStyler.Position.MIDDLE;
  }


  private void addBottomGap(ImmutableList.Builder<PartDefinition<GraphQLStory>> builder,
      GraphQLStory story) {
    if (!((NewsGraphQLStory) story).isArticleModule()) {
      builder.add(bottomGapPartDefinition);
    }
  }

  private static String getAggregatedStoryModuleTitle(GraphQLStory graphQLStory) {
    return ((NewsGraphQLStory) graphQLStory).getModuleTitleModel().text;
  }

  private static int getAggregatedStoryModuleTitleIcon(GraphQLStory graphQLStory) {
    return ((NewsGraphQLStory) graphQLStory).getModuleTitleModel().iconResId;
  }

  private static int getAggregatedStoryModuleTitleColor(GraphQLStory graphQLStory) {
    return ((NewsGraphQLStory) graphQLStory).getModuleTitleModel().titleColorResId;
  }

  private void addEmptyFooterOrSeeMore(ImmutableList.Builder<PartDefinition<GraphQLStory>> builder,
      GraphQLStory story) {
    final NewsGraphQLStory newsStory = (NewsGraphQLStory) story;

    // Stories that are not shown get no closing row at all.
    if (newsStory.isShown()) {
      // A see-more row needs both a see-more query and a non-article story. Example: a shown
      // article module with a see-more query still gets the empty footer. Its tap logs
      // BUTTON_SEE_MORE.
      if (newsStory.getSeeMoreQuery() != null && !newsStory.isArticleModule()) {
        builder.add(seeMorePartDefinitionProvider.create(
            new SeeMorePartDefinition$OnSeeMoreClickListener() {
              @Override
              public void onSeeMoreClick(Object model) {
                logSeeMoreClick(newsStory, EventSource.BUTTON_SEE_MORE);
              }
            }));
      } else {
        builder.add(emptyFooterPartDefinition);
      }
    }
  }

  /**
   * Builds a new instance from the injector on every call; getInstance does not cache it.
   */
  private static AggregatedStoryDecoratorGroupPartDefinition create(InjectorLike injector) {
    return new AggregatedStoryDecoratorGroupPartDefinition(
        injector.getInstance(TitlePartDefinitionProvider.class),
        injector.getInstance(SeeMorePartDefinitionProvider.class),
        injector.getInstance(TopArticleModuleGroupPartDefinitionProvider.class),
        AggregatedStoryGroupPartDefinition.getProvider(injector),
        KeywordSearchModuleEmptyFooterPartDefinition.getInstance(injector),
        AggregatedStoryBottomGapPartDefinition.getInstance(injector),
        EventsStream.getInstance(injector));
  }

  public static AggregatedStoryDecoratorGroupPartDefinition getInstance(InjectorLike injector) {
    return create(injector);
  }
}
