/*
 * Collects an optional cover photo and focus point through setters that each return this builder,
 * so calls can be chained. build then copies both onto a fresh model.
 */
package com.facebook.timeline.protocol;

import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleVect2FieldsModel;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code TimelineHeaderFocusedCoverPhotoFieldsModel} constructor. Every field starts at its default.
 */
public final class FetchTimelineHeaderGraphQLModels$TimelineHeaderFocusedCoverPhotoFieldsModel$Builder {
  @Nullable
  public FetchTimelineHeaderGraphQLModels$TimelineHeaderCoverPhotoFieldsModel photo;
  @Nullable
  public ConvertibleGraphQLModels$ConvertibleVect2FieldsModel focus;

  public FetchTimelineHeaderGraphQLModels$TimelineHeaderFocusedCoverPhotoFieldsModel$Builder setPhoto(
      @Nullable FetchTimelineHeaderGraphQLModels$TimelineHeaderCoverPhotoFieldsModel photo) {
    this.photo = photo;
    return this;
  }

  public FetchTimelineHeaderGraphQLModels$TimelineHeaderFocusedCoverPhotoFieldsModel$Builder setFocus(
      @Nullable ConvertibleGraphQLModels$ConvertibleVect2FieldsModel focus) {
    this.focus = focus;
    return this;
  }

  /**
   * Assigns the model's fields directly after the no-argument constructor, so a field left unset
   * stays null. Each call returns a new model, and all of them share the same photo and focus
   * instances.
   */
  public FetchTimelineHeaderGraphQLModels$TimelineHeaderFocusedCoverPhotoFieldsModel build() {
    FetchTimelineHeaderGraphQLModels$TimelineHeaderFocusedCoverPhotoFieldsModel model =
        new FetchTimelineHeaderGraphQLModels$TimelineHeaderFocusedCoverPhotoFieldsModel();
    model.photo = photo;
    model.focus = focus;
    return model;
  }
}
