/*
 * Joins three injected services with a private position holder. Menu requests go to the lazily
 * resolved menu helper, and page likes go to CanLikePageImpl with the news feed list type added.
 * Persistent state lookups go to the context state map, and each position getter, setter and clear
 * forwards unchanged to its own HasPositionInformationImpl. Only the position holder changes
 * between rows; the other fields are set once in the constructor.
 */
package com.facebook.feed.environment;

import com.facebook.feed.annotations.ForNewsfeed;
import com.facebook.feed.menu.Lazy_NewsFeedStoryMenuHelper__com_facebook_feed_menu_NewsFeedStoryMenuHelper__com_facebook_feed_annotations_ForNewsfeed__INJECTED_BY_TemplateInjector;
import com.facebook.feed.rows.NewsFeedListType;
import com.facebook.feed.rows.core.FeedListType;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.rows.core.persistence.ContextStateKey;
import com.facebook.feed.rows.core.persistence.ContextStateMap;
import com.facebook.feed.ui.BaseFeedStoryMenuHelper;
import com.facebook.feed.ui.api.FeedMenuHelper;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

import javax.inject.Inject;

/**
 * The {@link FeedEnvironment} of the news feed list: the news feed's story menu, page likes
 * tagged with the news feed list type, and the position of the row being bound.
 */
public class NewsFeedEnvironment implements FeedEnvironment {

  /**
   * Not resolved in the constructor; getMenuButtonProvider calls get() on each request.
   */
  private final Lazy<BaseFeedStoryMenuHelper> menuHelper;
  private final ContextStateMap contextStateMap;
  private final CanLikePageImpl canLikePage;
  /** Each environment keeps its own position state. */
  private final HasPositionInformationImpl positionInformation = new HasPositionInformationImpl();

  @Inject
  public NewsFeedEnvironment(
      @ForNewsfeed Lazy<BaseFeedStoryMenuHelper> menuHelper,
      ContextStateMap contextStateMap,
      CanLikePageImpl canLikePage) {
    this.menuHelper = menuHelper;
    this.contextStateMap = contextStateMap;
    this.canLikePage = canLikePage;
  }

  /** A new environment on every call: one for each news feed list. */
  public static NewsFeedEnvironment getInstance(InjectorLike injector) {
    // The raw (Lazy) cast lets this lazy wrapper fill the Lazy<BaseFeedStoryMenuHelper> parameter;
    // the state map and the like helper come from the same injector.
    return new NewsFeedEnvironment(
        (Lazy) new Lazy_NewsFeedStoryMenuHelper__com_facebook_feed_menu_NewsFeedStoryMenuHelper__com_facebook_feed_annotations_ForNewsfeed__INJECTED_BY_TemplateInjector(injector),
        ContextStateMap.getInstance(injector),
        CanLikePageImpl.getInstance(injector));
  }

  @Override
  public final FeedMenuHelper getMenuButtonProvider() {
    return menuHelper.get();
  }

  @Override
  public final void likePage(String pageId, String pageName, String trackingCodes) {
    // Tags the like with getFeedListType(), so every page like from this environment reports the
    // news feed list type, whichever row sent it.
    canLikePage.postPageLikeClicked(pageId, pageName, trackingCodes, getFeedListType());
  }

  @Override
  public final <T> T getPersistentState(ContextStateKey<T> key) {
    // Looks up the state saved for the key in the shared context state map; the key's type
    // parameter fixes the returned type.
    return contextStateMap.get(key);
  }

  @Override
  public final FeedListType getFeedListType() {
    return NewsFeedListType.getInstance();
  }

  @Override
  public final SinglePartDefinition getLeadingPart() {
    return positionInformation.getLeadingPart();
  }

  @Override
  public final SinglePartDefinition getCenterPart() {
    return positionInformation.getCenterPart();
  }

  @Override
  public final SinglePartDefinition getTrailingPart() {
    return positionInformation.getTrailingPart();
  }

  @Override
  public final Object getPositionData() {
    return positionInformation.getPositionData();
  }

  @Override
  public final Object getPositionExtra() {
    return positionInformation.getPositionExtra();
  }

  @Override
  public final void setPositionParts(
      SinglePartDefinition leadingPart,
      SinglePartDefinition centerPart,
      SinglePartDefinition trailingPart,
      Object positionData,
      Object positionExtra) {
    // Arguments pass through in the same order; HasPositionInformationImpl takes the first three
    // as the top, android and bottom divider parts.
    positionInformation.setPositionParts(
        leadingPart, centerPart, trailingPart, positionData, positionExtra);
  }

  @Override
  public final void clearPositionInformation() {
    positionInformation.clearPositionInformation();
  }
}
