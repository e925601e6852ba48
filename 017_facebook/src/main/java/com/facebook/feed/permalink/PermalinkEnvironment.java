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

/**
 * Feed environment for a permalink list. It holds its own position information, which callers set
 * and clear explicitly.
 */
public class PermalinkEnvironment implements FeedEnvironment {

  private final BaseFeedStoryMenuHelper menuHelper;
  private final ContextStateMap contextStateMap;
  private final FeedListType listType;
  private final CanLikePageImpl canLikePage;
  private final HasPositionInformationImpl positionInformation;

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
    // Created here rather than injected, so each environment has its own position state.
    this.positionInformation = new HasPositionInformationImpl();
  }

  @Override
  public final FeedMenuHelper getMenuHelper() {
    return menuHelper;
  }

  @Override
  public final void logEvent(String componentName, String componentId, String action) {
    // Every logged event is sent as a page-like click, tagged with this environment's list type.
    canLikePage.postPageLikeClicked(componentName, componentId, action, listType);
  }

  @Override
  public final <T> T getContextState(ContextStateKey<T> key) {
    return contextStateMap.getState(key);
  }

  @Override
  public final FeedListType getListType() {
    return listType;
  }

  @Override
  public final SinglePartDefinition getHeaderPartDefinition() {
    return positionInformation.getHeaderPartDefinition();
  }

  @Override
  public final SinglePartDefinition getFooterPartDefinition() {
    return positionInformation.getFooterPartDefinition();
  }

  @Override
  public final SinglePartDefinition getPositionPartDefinition() {
    return positionInformation.getPositionPartDefinition();
  }

  @Override
  public final Object getPositionState() {
    return positionInformation.getPositionState();
  }

  @Override
  public final Object getPositionExtras() {
    return positionInformation.getPositionExtras();
  }

  /**
   * These values are what the position getters return until they are set again or cleared.
   */
  public final void setPositionInformation(
      SinglePartDefinition headerPartDefinition,
      SinglePartDefinition footerPartDefinition,
      SinglePartDefinition positionPartDefinition,
      Object positionState,
      Object positionExtras) {
    positionInformation.setPositionInformation(
        headerPartDefinition,
        footerPartDefinition,
        positionPartDefinition,
        positionState,
        positionExtras);
  }

  public final void clearPositionInformation() {
    // Resets all five position values by passing null for each.
    setPositionInformation(null, null, null, null, null);
  }
}
