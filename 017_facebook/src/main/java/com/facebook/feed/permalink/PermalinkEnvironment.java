/*
 * Feed environment used by permalink rows. It hands out the permalink menu helper, persistent
 * state from ContextStateMap and the list type chosen when it was built, and it forwards page-like
 * clicks tagged with that list type. Position parts live in a HasPositionInformationImpl created
 * for each environment, so two environments never share position state. clearPositionInformation
 * resets all five position values to null through setPositionParts.
 */
package com.facebook.feed.permalink;

import com.facebook.feed.environment.CanLikePageImpl;
import com.facebook.feed.environment.FeedEnvironment;
import com.facebook.feed.environment.HasPositionInformationImpl;
import com.facebook.feed.rows.core.FeedListType;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.rows.core.persistence.ContextStateKey;
import com.facebook.feed.rows.core.persistence.ContextStateMap;
import com.facebook.feed.ui.BaseFeedStoryMenuHelper;
import com.facebook.feed.ui.api.FeedMenuHelper;
import com.facebook.inject.Assisted;

import javax.inject.Inject;

public class PermalinkEnvironment implements FeedEnvironment {

  private final BaseFeedStoryMenuHelper menuHelper;
  private final ContextStateMap contextStateMap;
  private final FeedListType listType;
  private final CanLikePageImpl canLikePage;
  private final HasPositionInformationImpl positionInformation;

  /**
   * listType is supplied by the caller through PermalinkEnvironmentProvider.createEnvironment; the
   * other arguments are injected, with the menu helper taken from the ForPermalink binding.
   */
  @Inject
  public PermalinkEnvironment(
      @ForPermalink BaseFeedStoryMenuHelper menuHelper,
      ContextStateMap contextStateMap,
      CanLikePageImpl canLikePage,
      @Assisted FeedListType listType) {
    this.menuHelper = menuHelper;
    this.contextStateMap = contextStateMap;
    this.listType = listType;
    this.canLikePage = canLikePage;
    // Built here rather than injected, so position data belongs to this environment alone.
    this.positionInformation = new HasPositionInformationImpl();
  }

  @Override
  public final FeedMenuHelper getMenuButtonProvider() {
    return menuHelper;
  }

  @Override
  public final void likePage(String pageId, String pageName, String trackingCodes) {
    // The page-like click is tagged with this environment's list type.
    canLikePage.postPageLikeClicked(pageId, pageName, trackingCodes, listType);
  }

  @Override
  public final <T> T getPersistentState(ContextStateKey<T> key) {
    // Delegates to the shared ContextStateMap; the result for an unknown key is whatever that map
    // returns.
    return contextStateMap.get(key);
  }

  @Override
  public final FeedListType getFeedListType() {
    return listType;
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
      SinglePartDefinition headerPartDefinition,
      SinglePartDefinition footerPartDefinition,
      SinglePartDefinition positionPartDefinition,
      Object positionState,
      Object positionExtras) {
    positionInformation.setPositionParts(
        headerPartDefinition,
        footerPartDefinition,
        positionPartDefinition,
        positionState,
        positionExtras);
  }

  @Override
  public final void clearPositionInformation() {
    // Goes through setPositionParts so clearing and setting share one code path.
    setPositionParts(null, null, null, null, null);
  }
}
