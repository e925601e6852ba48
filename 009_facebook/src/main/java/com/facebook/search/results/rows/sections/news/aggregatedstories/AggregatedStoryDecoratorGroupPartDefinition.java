/*
 * Wraps the aggregated news story group in a module frame for search results: a clickable title,
 * the group's own rows, a bottom gap, and a see-more button or empty footer. getChildren runs four
 * add steps in a fixed order, each appending to one shared list builder. Every step casts the
 * story to NewsGraphQLStory, so getChildren expects a story for which isNeeded returned true.
 * Title clicks and see-more clicks both go through publishSeeMoreEvent, which posts a
 * TrendingNewsSeeMoreClickEvent on the shared EventsStream, tagged with where the click came from.
 */
package com.facebook.search.results.rows.sections.news.aggregatedstories;

import com.facebook.feed.rows.core.events.EventsStream;
import com.facebook.search.keyword.rows.sections.common.TitlePartDefinition$TitleSupplier;
import com.facebook.feed.rows.core.parts.GroupPartDefinition;
import com.facebook.feed.rows.core.parts.PartDefinition;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.InjectorLike;
import com.facebook.search.logging.SearchLoggingConstants;
import com.facebook.search.results.rows.events.TrendingNewsSeeMoreClickEvent;
import com.facebook.search.results.rows.sections.common.SearchResultsResultsEmptyFooterPartDefinition;
import com.facebook.search.keyword.rows.sections.common.SeeMorePartDefinition;
import com.facebook.search.keyword.rows.sections.common.SeeMorePartDefinitionProvider;
import com.facebook.search.keyword.rows.sections.common.TitlePartDefinition;
import com.facebook.search.keyword.rows.sections.common.TitlePartDefinitionProvider;
import com.facebook.search.results.rows.sections.news.slidingstories.NewsGraphQLStory;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;
import javax.inject.Provider;
import com.facebook.search.keyword.rows.sections.common.TitlePartDefinition$OnTitleClickListener;
import com.facebook.search.keyword.rows.sections.common.SeeMorePartDefinition$OnSeeMoreClickListener;

@Deprecated
public class AggregatedStoryDecoratorGroupPartDefinition implements GroupPartDefinition<GraphQLStory> {
  /**
   * Title and see-more parts are created per story through these providers, because each needs a
   * click listener bound to that story.
   */
  private final TitlePartDefinitionProvider titlePartDefinitionProvider;
  private final SeeMorePartDefinitionProvider seeMorePartDefinitionProvider;
  private final Provider<AggregatedStoryGroupPartDefinition> groupPartDefinitionProvider;
  /**
   * Used as the last row when an impression was logged but no see-more button applies.
   */
  private final SearchResultsResultsEmptyFooterPartDefinition emptyFooterPartDefinition;
  private final AggregatedStoryBottomGapPartDefinition bottomGapPartDefinition;
  private final EventsStream eventsStream;

  /**
   * Feeds the title part from the story's news module title model, and never supplies extra
   * titles. Every getter casts its input to NewsGraphQLStory, so the title part must only receive
   * news stories.
   */
  private final TitlePartDefinition$TitleSupplier<GraphQLStory> titleSupplier =
          new TitlePartDefinition$TitleSupplier<GraphQLStory>() {
            @Override
            public ImmutableList<String> getExtraTitles() {
              return ImmutableList.of();
            }

            @Override
            public int getSecondTitleValue(GraphQLStory input) {
              return ((NewsGraphQLStory) input).getNewsModuleTitleModel().secondValue;
            }

            @Override
            public String getTitle(GraphQLStory input) {
              return ((NewsGraphQLStory) input).getNewsModuleTitleModel().title;
            }

            @Override
            public int getFirstTitleValue(GraphQLStory input) {
              return ((NewsGraphQLStory) input).getNewsModuleTitleModel().firstValue;
            }
          };

  /**
   * Static-injection factory that wires the same six dependencies as the constructor. It takes
   * assisted providers for title and see-more, a group provider from
   * AggregatedStoryGroupPartDefinition.createProvider, and instances of the footer, gap and events
   * stream.
   */
  public static AggregatedStoryDecoratorGroupPartDefinition getInstance(
          InjectorLike injector) {
    return new AggregatedStoryDecoratorGroupPartDefinition(
          (TitlePartDefinitionProvider) injector.getOnDemandAssistedProviderForStaticDi(TitlePartDefinitionProvider.class),
          (SeeMorePartDefinitionProvider) injector.getOnDemandAssistedProviderForStaticDi(SeeMorePartDefinitionProvider.class),
          AggregatedStoryGroupPartDefinition.createProvider(injector),
          (SearchResultsResultsEmptyFooterPartDefinition) SearchResultsResultsEmptyFooterPartDefinition.getInstance(injector),
          (AggregatedStoryBottomGapPartDefinition) AggregatedStoryBottomGapPartDefinition.getInstance(injector),
          (EventsStream) EventsStream.getInstance(injector));
  }

  @Inject
  public AggregatedStoryDecoratorGroupPartDefinition(
      TitlePartDefinitionProvider titlePartDefinitionProvider,
      SeeMorePartDefinitionProvider seeMorePartDefinitionProvider,
      Provider<AggregatedStoryGroupPartDefinition> groupPartDefinitionProvider,
      SearchResultsResultsEmptyFooterPartDefinition emptyFooterPartDefinition,
      AggregatedStoryBottomGapPartDefinition bottomGapPartDefinition,
      EventsStream eventsStream) {
    this.titlePartDefinitionProvider = titlePartDefinitionProvider;
    this.seeMorePartDefinitionProvider = seeMorePartDefinitionProvider;
    this.groupPartDefinitionProvider = groupPartDefinitionProvider;
    this.emptyFooterPartDefinition = emptyFooterPartDefinition;
    this.bottomGapPartDefinition = bottomGapPartDefinition;
    this.eventsStream = eventsStream;
  }

  /**
   * Example: an expanded story that is not top articles or headlines, with a logged impression and
   * a see-more query, yields title, the group's rows, bottom gap, see-more button. An unexpanded
   * top articles or headlines story with a logged impression yields only the group's rows followed
   * by the empty footer.
   */
  @Override
  public final ImmutableList<PartDefinition<GraphQLStory>> getChildren(GraphQLStory model) {
    ImmutableList.Builder<PartDefinition<GraphQLStory>> builder =
        new ImmutableList.Builder<PartDefinition<GraphQLStory>>();
    addTitlePart(builder, model);
    addGroupParts(builder, model);
    addBottomGap(builder, model);
    addSeeMorePart(builder, model);

    return builder.build();
  }

  @Override
  public final boolean isNeeded(GraphQLStory model) {
    // The group definition's isNeeded returns true, so this comes down to the instanceof test,
    // which guards the casts in getChildren.
    return model instanceof NewsGraphQLStory && getGroupPartDefinition().isNeeded(model);
  }

  private void addTitlePart(ImmutableList.Builder<PartDefinition<GraphQLStory>> builder,
      final GraphQLStory model) {
    final NewsGraphQLStory newsModel = (NewsGraphQLStory) model;
    // Collapsed stories get no title row. The last argument hands the title part whether the
    // module is top articles or headlines.
    if (newsModel.isExpanded()) {
      // A title click reports the same see-more event as the button, but with MODULE_TITLE as its
      // source.
      builder.add(
          titlePartDefinitionProvider.create(
              titleSupplier,
              new TitlePartDefinition$OnTitleClickListener() {
                @Override
                public void onTitleClick(Object model) {
                  // loggingEvent
                  publishSeeMoreEvent(newsModel, SearchLoggingConstants.EventSource.MODULE_TITLE);
                }
              },
              newsModel.isTopArticlesOrHeadlines()));
    }
  }

  private void addGroupParts(ImmutableList.Builder<PartDefinition<GraphQLStory>> builder,
      GraphQLStory model) {
    // Appends every row the group definition produces for this story, after the title and before
    // the gap.
    builder.addAll(getGroupPartDefinition().getChildren(model));
  }

  /**
   * Each call goes through the provider, which builds a new group definition every time, so
   * isNeeded and getChildren use separate instances.
   */
  private GroupPartDefinition<GraphQLStory> getGroupPartDefinition() {
    return groupPartDefinitionProvider.get();
  }

  private void addBottomGap(ImmutableList.Builder<PartDefinition<GraphQLStory>> builder,
      GraphQLStory model) {
    // Top articles and headlines modules get no bottom gap.
    if (!((NewsGraphQLStory) model).isTopArticlesOrHeadlines()) {
      builder.add(bottomGapPartDefinition);
    }
  }

  private void addSeeMorePart(ImmutableList.Builder<PartDefinition<GraphQLStory>> builder,
      final GraphQLStory model) {
    final NewsGraphQLStory newsModel = (NewsGraphQLStory) model;
    // Nothing is added here until the story's impression is logged, so an unlogged story ends with
    // the group rows or the gap.
    if (newsModel.isImpressionLogged()) {
      // The see-more button needs a query to open and is withheld from top articles and headlines
      // modules. If either condition fails, the empty footer is added instead.
      if (newsModel.getSeeMoreQuery() != null && !newsModel.isTopArticlesOrHeadlines()) {
        builder.add(
            seeMorePartDefinitionProvider.create(new SeeMorePartDefinition$OnSeeMoreClickListener() {
              @Override
              public void onSeeMoreClick(Object model) {
                // loggingEvent
                publishSeeMoreEvent(newsModel, SearchLoggingConstants.EventSource.BUTTON_SEE_MORE);
              }
            }));
      } else {
        builder.add(emptyFooterPartDefinition);
      }
    }
  }

  private void publishSeeMoreEvent(NewsGraphQLStory model,
                                   SearchLoggingConstants.EventSource eventSource) {
    // A click posts an event only when the see-more query, its query function and its query title
    // are all non-null. Otherwise the click has no effect; for example, a title click on a story
    // with no see-more query posts nothing.
    if (model.getSeeMoreQuery() != null && model.getSeeMoreQuery().getQueryFunction() != null &&
        model.getSeeMoreQuery().getQueryTitle() != null) {
      eventsStream.post(new TrendingNewsSeeMoreClickEvent(
          model.getSearchType(),
          model.getSeeMoreQuery().getQueryFunction(),
          model.getSeeMoreQuery().getQueryTitle().getText(),
          eventSource));
    }
  }
}
