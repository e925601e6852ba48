/*
 * Maps a timeline row object to a view type constant through the static getViewType. Hiding is
 * checked first: a HideableUnit that is not VISIBLE becomes DELETED_STORY when GONE or
 * DISAPPEARING, and HIDDEN_STORY otherwise. Stories are then sorted by their substory count and
 * the shape of any attached story. Timeline section data objects are sorted by class, and anything
 * else gets UNKNOWN. The singleton, built lazily through the injector, holds no state.
 */
package com.facebook.timeline.rows;

import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.HideableUnit;
import com.facebook.graphql.model.HideableUnit$StoryVisibility;
import com.facebook.graphql.story.util.GraphQLStoryUtil;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.timeline.units.model.TimelineSectionData$LoadingIndicator;
import com.facebook.timeline.units.model.TimelineSectionData$NoStoriesMarker;
import com.facebook.timeline.units.model.TimelineSectionData$ScrollLoadTrigger;
import com.facebook.timeline.units.model.TimelineSectionData$SeeAllForYear;
import com.facebook.timeline.units.model.TimelineSectionData$SeeMore;
import com.facebook.timeline.units.model.TimelineSectionData$TimelineSectionLabel;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class TimelineViewTypeMapper {
  /**
   * Volatile so that the double-checked read outside the lock sees a fully built instance.
   */
  private static volatile TimelineViewTypeMapper sInstance;

  public static Provider<TimelineViewTypeMapper> getProvider(InjectorLike injector) {
    return new Provider_TimelineViewTypeMapper__com_facebook_timeline_rows_TimelineViewTypeMapper__INJECTED_BY_TemplateInjector(injector);
  }

  /**
   * When no instance exists yet and injector is null, nothing is created and null is returned.
   */
  public static TimelineViewTypeMapper getInstance(@Nullable final InjectorLike injector) {
    if (sInstance == null) {
      synchronized (TimelineViewTypeMapper.class) {
        if (sInstance == null && injector != null) {
          final ScopeSet scopeSet = ScopeSet.get();
          final byte prevScope = scopeSet.enterSingletonScope();
          try {
            final InjectorThreadStack stackForScope =
                injector.getInstance(SingletonScope.class).enterScope();
            try {
              injector.getApplicationInjector();
              sInstance = TimelineViewTypeMapper.create();
            } finally {
              SingletonScope.exitScope(stackForScope);
            }
          } finally {
            scopeSet.exitScope(prevScope);
          }
        }
      }
    }
    return sInstance;
  }

  private static TimelineViewTypeMapper create() {
    return new TimelineViewTypeMapper();
  }

  @Inject
  public TimelineViewTypeMapper() {
  }

  public static TimelineViewTypeMapper$ViewTypes getViewType(Object row) {
    if (row instanceof HideableUnit) {
      HideableUnit hideableRow = (HideableUnit) row;
      // This runs before every type test below, so a hideable row that is not visible never
      // receives a story or section type.
      if (hideableRow.getStoryVisibility() != HideableUnit$StoryVisibility.VISIBLE) {
        return hideableRow.getStoryVisibility() == HideableUnit$StoryVisibility.GONE ||
            hideableRow.getStoryVisibility() == HideableUnit$StoryVisibility.DISAPPEARING
                ? TimelineViewTypeMapper$ViewTypes.DELETED_STORY
                : TimelineViewTypeMapper$ViewTypes.HIDDEN_STORY;
      }
    }

    if (row instanceof GraphQLStory) {
      GraphQLStory story = (GraphQLStory) row;
      int substories = story.getSubstoryTotalCount();
      boolean hasAttachedSubstory = story.getAttachedStory() != null;

      // Worked cases: a substory count of 3 gives STORY_EDGE_NARROW_OR_AGG whatever is attached; a
      // count of 0 with a narrow attached story gives the same; a non-narrow attached story gives
      // STORY_EDGE_WIDE; no substories and nothing attached gives STORY_BASE.
      return substories > 0 ? TimelineViewTypeMapper$ViewTypes.STORY_EDGE_NARROW_OR_AGG :
          hasAttachedSubstory
              ? (GraphQLStoryUtil.isNarrowAttachedStory(story)
                  ? TimelineViewTypeMapper$ViewTypes.STORY_EDGE_NARROW_OR_AGG
                  : TimelineViewTypeMapper$ViewTypes.STORY_EDGE_WIDE)
              : TimelineViewTypeMapper$ViewTypes.STORY_BASE;
    } else if (row instanceof TimelineSectionData$TimelineSectionLabel
        && ((TimelineSectionData$TimelineSectionLabel) row).needsLoading()
        && !((TimelineSectionData$TimelineSectionLabel) row).isLoaded) {
      // A label that needs loading but is not yet loaded shows as LOADING. Once isLoaded is set,
      // the same label falls through to SCRUBBER, so this branch must stay before the plain label
      // test.
      return TimelineViewTypeMapper$ViewTypes.LOADING;
    } else if (row instanceof TimelineSectionData$TimelineSectionLabel) {
      return TimelineViewTypeMapper$ViewTypes.SCRUBBER;
    } else if (row instanceof TimelineSectionData$SeeMore) {
      return TimelineViewTypeMapper$ViewTypes.SEE_MORE;
    } else if (row instanceof TimelineSectionData$LoadingIndicator
        || row instanceof TimelineSectionData$ScrollLoadTrigger) {
      // Loading indicators and scroll load triggers share one view type.
      return TimelineViewTypeMapper$ViewTypes.LOADING;
    } else if (row instanceof TimelineSectionData$NoStoriesMarker) {
      return TimelineViewTypeMapper$ViewTypes.NO_STORIES;
    } else if (row instanceof TimelineSectionData$SeeAllForYear) {
      return TimelineViewTypeMapper$ViewTypes.PROMPT;
    } else {
      // A null row also lands here, because every instanceof test is false for null.
      return TimelineViewTypeMapper$ViewTypes.UNKNOWN;
    }
  }
}
