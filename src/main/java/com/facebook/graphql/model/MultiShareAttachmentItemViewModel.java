/*
 * Holds in final fields what one pager page needs: the attachment it shows, its position, a
 * separate index for logging, whether it is the end card, and whether its description is hidden.
 * The constructor sets everything once, and the rest of the class only reads it.
 */
package com.facebook.graphql.model;

/**
 * One page of a multi-share attachment pager: a product card (a subattachment) or the end card
 * (the parent attachment itself).
 */
public class MultiShareAttachmentItemViewModel {

  private final GraphQLStoryAttachment attachment;
  private final int index;
  /**
   * Kept apart from index, so a page's logged position can differ from its place in the pager.
   */
  private final int loggingIndex;
  private final boolean isEndItem;
  private final boolean shouldHideDescription;

  public MultiShareAttachmentItemViewModel(
      GraphQLStoryAttachment attachment,
      int index,
      int loggingIndex,
      boolean isEndItem,
      boolean shouldHideDescription) {
    this.attachment = attachment;
    this.index = index;
    this.loggingIndex = loggingIndex;
    this.isEndItem = isEndItem;
    this.shouldHideDescription = shouldHideDescription;
  }

  public GraphQLStoryAttachment getAttachment() {
    return attachment;
  }

  public int getIndex() {
    return index;
  }

  public int getLoggingIndex() {
    return loggingIndex;
  }

  public boolean isEndItem() {
    return isEndItem;
  }

  public boolean shouldHideDescription() {
    return shouldHideDescription;
  }
}
