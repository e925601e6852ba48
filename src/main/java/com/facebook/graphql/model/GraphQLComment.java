package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.graphql.enums.GraphQLFeedOptimisticPublishState;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public class GraphQLComment extends GeneratedGraphQLComment implements FeedAttachable, Feedbackable {
  /** The comment this one replies to, set on the client; null for a top-level comment. */
  @Nullable @JsonIgnore private GraphQLComment commentParent;
  /**
   * Where an optimistic post of this comment stands (posting, retrying, offline...); client state,
   * null for a comment that came from the server.
   */
  @Nullable @JsonIgnore private GraphQLFeedOptimisticPublishState publishState;
  /**
   * The id of the request that posts this comment from this device, while it is a local one;
   * null for comments from the server. Kept on the device only.
   */
  @Nullable @JsonIgnore public String requestId;
  /** The story the comment is on, when the client knows it; the comment query does not carry it. */
  @Nullable @JsonIgnore private GraphQLStory parentStory;

  public GraphQLComment() {
    super();
  }

  public GraphQLComment(Parcel in) {
    super(in);
  }

  /** Whether the viewer may like the comment (its feedback says so); false without feedback. */
  @JsonIgnore
  public boolean canViewerLike() {
    return getFeedback() != null && getFeedback().getCanViewerLike();
  }

  public GraphQLComment(GeneratedGraphQLComment$Builder builder) {
    super(builder);
    if (builder instanceof GraphQLComment$Builder) {
      this.publishState = ((GraphQLComment$Builder) builder).publishState;
    }
  }

  /**
   * Where the comment stands among the comments of its feedback, as the server places it; 0 when
   * the server gives no place. Comments are shown in this order when both have one.
   */
  @JsonIgnore
  public long getDisplayOrder() {
    return getApproximatePosition();
  }

  /** The name of the comment's author, or null when the comment has no author. */
  @Nullable
  @JsonIgnore
  public String getAuthorName() {
    return getAuthor() == null ? null : getAuthor().getName();
  }

  public boolean hasAttachments() {
    return getAttachments() != null && !getAttachments().isEmpty();
  }

  @Nullable
  @JsonIgnore
  public GraphQLStoryAttachment getFirstAttachment() {
    return hasAttachments() ? getAttachments().get(0) : null;
  }

  public boolean canViewerDelete() {
    return getCanViewerDelete();
  }

  public boolean canViewerEdit() {
    return getCanViewerEdit();
  }

  @Nullable
  @JsonIgnore
  public GraphQLComment getCommentParent() {
    return commentParent;
  }

  @JsonIgnore
  public void setCommentParent(@Nullable GraphQLComment commentParent) {
    this.commentParent = commentParent;
  }

  @Nullable
  @JsonIgnore
  public GraphQLFeedOptimisticPublishState getPublishState() {
    return publishState;
  }

  /**
   * True for a comment made on this device that the server has not confirmed yet: still posting,
   * failed, or waiting to be sent.
   */
  @JsonIgnore
  public boolean isPending() {
    return publishState != null && publishState != GraphQLFeedOptimisticPublishState.SUCCESS;
  }

  @JsonIgnore
  public void setPublishState(@Nullable GraphQLFeedOptimisticPublishState publishState) {
    this.publishState = publishState;
  }

  /**
   * The attachments, each knowing this comment as the attachable it hangs on.
   */
  @Override
  public ImmutableList<GraphQLStoryAttachment> getAttachments() {
    ImmutableList<GraphQLStoryAttachment> attachments = super.getAttachments();
    if (attachments != null) {
      for (GraphQLStoryAttachment attachment : attachments) {
        if (attachment != null && attachment.getParentAttachable() == null) {
          attachment.setParentAttachable(this);
        }
      }
    }
    return attachments;
  }

  /** Comments carry no feed tracking codes. */
  @Nullable
  @Override
  @JsonIgnore
  public ArrayNode getTrackingCodes() {
    return null;
  }

  @Nullable
  @JsonIgnore
  public GraphQLStory getParentStory() {
    return parentStory;
  }

  @JsonIgnore
  public void setParentStory(@Nullable GraphQLStory parentStory) {
    this.parentStory = parentStory;
  }

  /** Comments are kept by their id. */
  @Override
  @JsonIgnore
  public String getCacheId() {
    return getId();
  }

  /** Whether the viewer may reply to the comment, as its feedback says; false without feedback. */
  @JsonIgnore
  public boolean canViewerComment() {
    return getFeedback() != null && getFeedback().getCanViewerComment();
  }

  @Override
  @JsonIgnore
  public boolean canLike() {
    return canViewerLike();
  }

  @Override
  @JsonIgnore
  public boolean canComment() {
    return canViewerComment();
  }

  /** A comment is not shared. */
  @Override
  @JsonIgnore
  public boolean canShare() {
    return false;
  }

  @Override
  @JsonIgnore
  public int getLikeCount() {
    return getFeedback() != null ? getFeedback().getLikeCount() : 0;
  }

  /** How many replies the comment has; 0 without feedback. */
  @Override
  @JsonIgnore
  public int getCommentCount() {
    return getFeedback() != null ? getFeedback().getCommentCount() : 0;
  }

  @Override
  @JsonIgnore
  public int getShareCount() {
    return 0;
  }

  /** The feed unit of the story the comment is on; null when that is not known. */
  @Nullable
  @Override
  @JsonIgnore
  public FeedUnit getFeedUnit() {
    return parentStory;
  }

  @Nullable
  @Override
  @JsonIgnore
  public GraphQLStory getStory() {
    return parentStory;
  }
}
