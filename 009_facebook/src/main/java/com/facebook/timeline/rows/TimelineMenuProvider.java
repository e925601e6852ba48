/*
 * Chooses the story menu helper for a timeline feed list. getMenuHelper accepts only timeline feed
 * types and reads the list name. It then asks one of two assisted providers to build a helper from
 * the type's timeline context: the non-self provider for another person's timeline, and the self
 * provider for the viewer's own. Both providers are injected once at construction and kept in
 * final fields, and supports lets callers check a list name before asking for a helper.
 */
package com.facebook.timeline.rows;

import com.facebook.feed.rows.core.FeedListName;
import com.facebook.feed.rows.core.FeedListType;
import com.facebook.feed.rows.sections.header.MenuProvider;
import com.facebook.feed.ui.BaseFeedStoryMenuHelper;
import com.facebook.inject.InjectorLike;
import com.facebook.timeline.units.storymenu.NonSelfTimelineFeedStoryMenuHelperProvider;
import com.facebook.timeline.units.storymenu.SelfTimelineFeedStoryMenuHelperProvider;
import com.facebook.timeline.units.storymenu.TimelineFeedStoryMenuHelper;
import com.google.common.base.Preconditions;

import javax.inject.Inject;

/**
 * Provides story menu helpers for the timeline feed lists.
 */
public class TimelineMenuProvider implements MenuProvider {
  /**
   * Builds helpers for MY_TIMELINE lists, while the field below builds them for
   * OTHER_PERSON_TIMELINE lists; each create call receives the timeline context of the feed type.
   */
  private final SelfTimelineFeedStoryMenuHelperProvider selfHelperProvider;
  private final NonSelfTimelineFeedStoryMenuHelperProvider nonSelfHelperProvider;

  public static TimelineMenuProvider fromInjector(InjectorLike injector) {
    return createInstance(injector);
  }

  private static TimelineMenuProvider createInstance(InjectorLike injector) {
    // Every call makes a new TimelineMenuProvider with no caching, unlike the context-scoped part
    // definition that shares one instance per context.
    return new TimelineMenuProvider(
        (injector.getOnDemandAssistedProviderForStaticDi(SelfTimelineFeedStoryMenuHelperProvider.class)),
        (injector.getOnDemandAssistedProviderForStaticDi(NonSelfTimelineFeedStoryMenuHelperProvider.class)));
  }

  @Inject
  public TimelineMenuProvider(
      SelfTimelineFeedStoryMenuHelperProvider selfHelperProvider,
      NonSelfTimelineFeedStoryMenuHelperProvider nonSelfHelperProvider) {
    this.selfHelperProvider = selfHelperProvider;
    this.nonSelfHelperProvider = nonSelfHelperProvider;
  }

  /**
   * True only for OTHER_PERSON_TIMELINE and MY_TIMELINE, the only two names getMenuHelper
   * accepts. Callers that check this first avoid its exceptions for other list names.
   */
  public final boolean supports(FeedListType feedListType) {
    return feedListType.getFeedListName() == FeedListName.OTHER_PERSON_TIMELINE ||
        feedListType.getFeedListName() == FeedListName.MY_TIMELINE;
  }

  /**
   * Create a feed story menu helper based on the feed list name.
   */
  public final BaseFeedStoryMenuHelper getMenuHelper(FeedListType feedListType) {
    TimelineFeedStoryMenuHelper menuHelper;

    // Any argument that is not an AbstractTimelineFeedType fails here with
    // IllegalArgumentException before its name is read, so supports returning true does not on its
    // own guarantee this method succeeds.
    Preconditions.checkArgument(feedListType instanceof AbstractTimelineFeedType);
    AbstractTimelineFeedType timelineFeedType = (AbstractTimelineFeedType) feedListType;
    switch (feedListType.getFeedListName()) {
      case OTHER_PERSON_TIMELINE:
        menuHelper = nonSelfHelperProvider.create(timelineFeedType.getTimelineContext());
        break;
      case MY_TIMELINE:
        menuHelper = selfHelperProvider.create(timelineFeedType.getTimelineContext());
        break;
      // Any other list name throws, even when the argument passed the type check above; no helper
      // is ever returned as null.
      default:
        throw new IllegalStateException(
            "Unsupported feedListType: " + feedListType.getFeedListName().toString());
    }
    return menuHelper;
  }
}
