package com.facebook.ufiservices.cache;

import com.facebook.graphql.model.GraphQLComment;

import javax.annotation.Nullable;

/**
 * A comment on its way to the server: the viewer's input and the optimistic comment shown for it
 * until the server's answer arrives.
 */
public class PendingFeedback {
  private final String requestId;
  private final PendingCommentInputEntry inputEntry;
  private final GraphQLComment pendingComment;
  private int retryCount;
  private boolean posted;
  @Nullable private Object postedResult;

  public PendingFeedback(
      String requestId, PendingCommentInputEntry inputEntry, GraphQLComment pendingComment) {
    this.requestId = requestId;
    this.inputEntry = inputEntry;
    this.pendingComment = pendingComment;
  }

  public String getRequestId() {
    return this.requestId;
  }

  public PendingCommentInputEntry getInputEntry() {
    return this.inputEntry;
  }

  /** The optimistic comment shown while the request runs. */
  public GraphQLComment getPendingComment() {
    return this.pendingComment;
  }

  /** How many times this request was posted again after the first try. */
  public int getRetryCount() {
    return this.retryCount;
  }

  void setRetryCount(int retryCount) {
    this.retryCount = retryCount;
  }

  public boolean isPosted() {
    return this.posted;
  }

  /** What the server answered to the post, once posted. */
  @Nullable
  public Object getPostedResult() {
    return this.postedResult;
  }

  void markPosted(@Nullable Object result) {
    this.posted = true;
    this.postedResult = result;
  }
}
