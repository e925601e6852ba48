/*
 * Fluent setters store the two images and return this for chaining. build creates a fresh model
 * with its no-argument constructor and assigns both references directly, which works because the
 * model's fields are package-private and this builder is in the same package.
 */
package com.facebook.timeline.protocol;

import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleImageFieldsModel;

import javax.annotation.Nullable;

/**
 * Builds a cover photo model from its low and high resolution images; the other fields stay
 * unset.
 */
public final class FetchTimelineHeaderGraphQLModels$TimelineHeaderCoverPhotoFieldsModel$Builder {
  @Nullable
  public ConvertibleGraphQLModels$ConvertibleImageFieldsModel lowResImage;
  @Nullable
  public ConvertibleGraphQLModels$ConvertibleImageFieldsModel highResImage;

  /**
   * Passing null is allowed and clears the stored image.
   */
  public FetchTimelineHeaderGraphQLModels$TimelineHeaderCoverPhotoFieldsModel$Builder setLowResImage(
      @Nullable ConvertibleGraphQLModels$ConvertibleImageFieldsModel lowResImage) {
    this.lowResImage = lowResImage;
    return this;
  }

  public FetchTimelineHeaderGraphQLModels$TimelineHeaderCoverPhotoFieldsModel$Builder setHighResImage(
      @Nullable ConvertibleGraphQLModels$ConvertibleImageFieldsModel highResImage) {
    this.highResImage = highResImage;
    return this;
  }

  public FetchTimelineHeaderGraphQLModels$TimelineHeaderCoverPhotoFieldsModel build() {
    // Every build call yields a separate model, but each one shares the same image objects with
    // the builder rather than copies.
    FetchTimelineHeaderGraphQLModels$TimelineHeaderCoverPhotoFieldsModel model =
        new FetchTimelineHeaderGraphQLModels$TimelineHeaderCoverPhotoFieldsModel();
    model.lowResImage = lowResImage;
    model.highResImage = highResImage;
    return model;
  }
}
