/*
 * Collects field values for a comment model and turns them into a GraphQLComment. Callers either
 * start empty through the concrete GraphQLComment$Builder or copy an existing model with
 * toBuilder. They then change fields through chained setters or by assigning the public fields,
 * and call build. build hands the whole builder to the GraphQLComment constructor and then runs
 * the model's post-processing step when the model supports one.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Builder for models derived from GeneratedGraphQLComment
 */
public class GeneratedGraphQLComment$Builder {
  public int approximatePosition;
  @Nullable
  public GraphQLStory attachedStory;
  @Nullable
  public ImmutableList<GraphQLStoryAttachment> attachments;
  @Nullable
  public GraphQLActor author;
  @Nullable
  public GraphQLTextWithEntities body;
  public boolean canViewerDelete;
  public boolean canViewerEdit;
  public long createdTime;
  @Nullable
  public GraphQLEditHistoryConnection editHistory;
  @Nullable
  public GraphQLFeedback feedback;
  @Nullable
  public String id;
  public boolean isFeatured;
  public boolean isMarkedAsSpam;
  @Nullable
  public GraphQLTextWithEntities translatedBodyForViewer;
  public boolean translationAvailableForViewer;
  @Nullable
  public String urlString;

  /**
   * Throws IllegalStateException unless the instance is a GraphQLComment$Builder, which is what
   * lets every setter and build cast this to GraphQLComment$Builder without a ClassCastException.
   */
  public GeneratedGraphQLComment$Builder() {
    Preconditions.checkState(this instanceof GraphQLComment$Builder);
  }

  /**
   * Copies each getter's value into the matching field. Fields such as approximatePosition,
   * attachedStory or isFeatured have no setter here, so this copy or a direct field assignment is
   * the only way to fill them. publishState is not declared in this class and belongs to
   * GraphQLComment$Builder.
   */
  public static GraphQLComment$Builder toBuilder(GraphQLComment model) {
    GraphQLComment$Builder builder = new GraphQLComment$Builder();
    builder.approximatePosition = model.getApproximatePosition();
    builder.attachedStory = model.getAttachedStory();
    builder.attachments = model.getAttachments();
    builder.author = model.getAuthor();
    builder.body = model.getBody();
    builder.canViewerDelete = model.getCanViewerDelete();
    builder.canViewerEdit = model.getCanViewerEdit();
    builder.createdTime = model.getCreatedTime();
    builder.editHistory = model.getEditHistory();
    builder.feedback = model.getFeedback();
    builder.id = model.getId();
    builder.isFeatured = model.getIsFeatured();
    builder.isMarkedAsSpam = model.getIsMarkedAsSpam();
    builder.translatedBodyForViewer = model.getTranslatedBodyForViewer();
    builder.translationAvailableForViewer = model.getTranslationAvailableForViewer();
    builder.urlString = model.getUrlString();
    builder.publishState = model.getPublishState();
    return builder;
  }

  /**
   * Each setter stores the value and returns the same builder cast to its concrete type, so calls
   * chain, for example setId(id).setBody(body).build(). A null list passed here becomes an empty
   * list when the model is built.
   */
  public GraphQLComment$Builder setAttachments(@Nullable ImmutableList<GraphQLStoryAttachment> attachments) {
    this.attachments = attachments;
    return (GraphQLComment$Builder) this;
  }

  public GraphQLComment$Builder setAuthor(@Nullable GraphQLActor author) {
    this.author = author;
    return (GraphQLComment$Builder) this;
  }

  public GraphQLComment$Builder setBody(@Nullable GraphQLTextWithEntities body) {
    this.body = body;
    return (GraphQLComment$Builder) this;
  }

  public GraphQLComment$Builder setCanViewerDelete(boolean canViewerDelete) {
    this.canViewerDelete = canViewerDelete;
    return (GraphQLComment$Builder) this;
  }

  public GraphQLComment$Builder setCanViewerEdit(boolean canViewerEdit) {
    this.canViewerEdit = canViewerEdit;
    return (GraphQLComment$Builder) this;
  }

  public GraphQLComment$Builder setCreatedTime(long createdTime) {
    this.createdTime = createdTime;
    return (GraphQLComment$Builder) this;
  }

  public GraphQLComment$Builder setEditHistory(@Nullable GraphQLEditHistoryConnection editHistory) {
    this.editHistory = editHistory;
    return (GraphQLComment$Builder) this;
  }

  public GraphQLComment$Builder setId(@Nullable String id) {
    this.id = id;
    return (GraphQLComment$Builder) this;
  }

  public GraphQLComment$Builder setFeedback(@Nullable GraphQLFeedback feedback) {
    this.feedback = feedback;
    return (GraphQLComment$Builder) this;
  }

  /**
   * GraphQLComment receives this builder as a whole and reads its public fields. postProcess runs
   * only when the resulting model implements Postprocessable.
   */
  public GraphQLComment build() {
    GraphQLComment model = new GraphQLComment((GraphQLComment$Builder) this);
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
