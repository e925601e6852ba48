/*
 * Gives search result rows the environment they call back into. Page likes go to CanLikePageImpl
 * tagged with this environment's list type, persistent row state is read from the ContextStateMap,
 * and the story menu helper is fetched lazily. Position parts are held in a
 * HasPositionInformationImpl that belongs to this environment alone. The list type is fixed at
 * construction and comes in as the assisted argument, while the other collaborators come from
 * injection.
 */
package com.facebook.search.results.rows;

import com.facebook.feed.environment.CanLikePageImpl;
import com.facebook.feed.environment.FeedEnvironment;
import com.facebook.feed.environment.HasPositionInformationImpl;
import com.facebook.feed.rows.core.FeedListType;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.rows.core.persistence.ContextStateKey;
import com.facebook.feed.rows.core.persistence.ContextStateMap;
import com.facebook.feed.ui.api.FeedMenuHelper;
import com.facebook.inject.Assisted;
import com.facebook.inject.Lazy;

import javax.inject.Inject;

/**
 * Implementation of the {@link FeedEnvironment} interface, used for Search.
 */
public class SearchEnvironment implements FeedEnvironment {

  private final ContextStateMap contextStateMap;
  private final FeedListType listType;
  private final CanLikePageImpl canLikePage;
  /**
   * Held as a Lazy and resolved only when getMenuButtonProvider calls get.
   */
  private final Lazy<SearchFeedStoryMenuHelper> menuHelper;
  private final HasPositionInformationImpl positionInformation;

  @Inject
  public SearchEnvironment(
      ContextStateMap contextStateMap,
      CanLikePageImpl canLikePage,
      Lazy<SearchFeedStoryMenuHelper> menuHelper,
      @Assisted FeedListType feedListType) {
    this.contextStateMap = contextStateMap;
    this.listType = feedListType;
    this.canLikePage = canLikePage;
    this.menuHelper = menuHelper;
    // Each environment creates its own position holder, so parts set through one environment are
    // not shared with another.
    this.positionInformation = new HasPositionInformationImpl();
  }

  @Override
  public final void likePage(String pageId, String pageName, String section) {
    // Adds this environment's fixed list type to the page id, name and section given by the
    // caller.
    canLikePage.postPageLikeClicked(pageId, pageName, section, listType);
  }

  @Override
  public final FeedMenuHelper getMenuButtonProvider() {
    return menuHelper.get();
  }

  @Override
  public final <T> T getPersistentState(ContextStateKey<T> key) {
    // Reads go straight to the injected ContextStateMap, so rows that share that map see the same
    // state for the same key.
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
  public final void setPositionParts(SinglePartDefinition topPartDefinition,
      SinglePartDefinition bottomPartDefinition, SinglePartDefinition footerPartDefinition,
      Object positionTag, Object positionValue) {
    positionInformation.setPositionParts(
        topPartDefinition, bottomPartDefinition, footerPartDefinition, positionTag, positionValue);
  }

  @Override
  public final void clearPositionInformation() {
    // Clears by passing null for all three parts, the tag and the value through setPositionParts.
    setPositionParts(null, null, null, null, null);
  }
}
