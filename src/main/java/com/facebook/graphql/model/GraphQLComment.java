package com.facebook.graphql.model;

import android.os.Parcel;

import com.fasterxml.jackson.annotation.JsonIgnore;

import javax.annotation.Nullable;

public class GraphQLComment extends GeneratedGraphQLComment {
  /** The comment this one replies to, set on the client; null for a top-level comment. */
  @Nullable @JsonIgnore private GraphQLComment commentParent;

  public GraphQLComment() {
    super();
  }

  public GraphQLComment(Parcel in) {
    super(in);
  }

  public GraphQLComment(GeneratedGraphQLComment$Builder builder) {
    super(builder);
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
}
