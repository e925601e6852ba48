/*
 * Mutable builder for a protile item model with seven nullable parts: collage layout, three image
 * sizes, node, subtitle and title. A builder starts empty or is seeded by from() with an existing
 * model's values. Setters, or direct writes to the public fields, then change single parts, and
 * build() hands the builder to the model's constructor to make a new item.
 */
package com.facebook.timeline.protiles.protocol;

import javax.annotation.Nullable;

public final class FetchProtilesGraphQLModels$ProtileItemFieldsModel$Builder {
  @Nullable
  public FetchProtilesGraphQLModels$ProtileItemFieldsModel$CollageLayoutModel collageLayout;
  @Nullable
  public FetchProtilesGraphQLModels$ProtileItemFieldsModel$ImageModel image;
  @Nullable
  public FetchProtilesGraphQLModels$ProtileItemFieldsModel$LargeImageModel largeImage;
  @Nullable
  public FetchProtilesGraphQLModels$ProtileItemFieldsModel$MediumImageModel mediumImage;
  @Nullable
  public FetchProtilesGraphQLModels$ProtileItemFieldsModel$NodeModel node;
  @Nullable
  public FetchProtilesGraphQLModels$ProtileItemFieldsModel$SubtitleModel subtitle;
  @Nullable
  public FetchProtilesGraphQLModels$ProtileItemFieldsModel$TitleModel title;

  /**
   * Copies all seven getter results into a fresh builder, so build() right after from() yields a
   * model with the same parts; the part objects are stored as the getters return them and are not
   * duplicated here.
   */
  public static FetchProtilesGraphQLModels$ProtileItemFieldsModel$Builder from(FetchProtilesGraphQLModels$ProtileItemFieldsModel model) {
    FetchProtilesGraphQLModels$ProtileItemFieldsModel$Builder builder = new FetchProtilesGraphQLModels$ProtileItemFieldsModel$Builder();
    builder.collageLayout = model.getCollageLayout();
    builder.image = model.getImage();
    builder.largeImage = model.getLargeImage();
    builder.mediumImage = model.getMediumImage();
    builder.node = model.getNode();
    builder.subtitle = model.getSubtitle();
    builder.title = model.getTitle();
    return builder;
  }

  /**
   * Each setter returns this for chaining and accepts null, which clears that part.
   */
  public FetchProtilesGraphQLModels$ProtileItemFieldsModel$Builder setCollageLayout(@Nullable FetchProtilesGraphQLModels$ProtileItemFieldsModel$CollageLayoutModel collageLayout) {
    this.collageLayout = collageLayout;
    return this;
  }

  public FetchProtilesGraphQLModels$ProtileItemFieldsModel$Builder setImage(@Nullable FetchProtilesGraphQLModels$ProtileItemFieldsModel$ImageModel image) {
    this.image = image;
    return this;
  }

  public FetchProtilesGraphQLModels$ProtileItemFieldsModel$Builder setLargeImage(@Nullable FetchProtilesGraphQLModels$ProtileItemFieldsModel$LargeImageModel largeImage) {
    this.largeImage = largeImage;
    return this;
  }

  public FetchProtilesGraphQLModels$ProtileItemFieldsModel$Builder setMediumImage(@Nullable FetchProtilesGraphQLModels$ProtileItemFieldsModel$MediumImageModel mediumImage) {
    this.mediumImage = mediumImage;
    return this;
  }

  public FetchProtilesGraphQLModels$ProtileItemFieldsModel$Builder setNode(@Nullable FetchProtilesGraphQLModels$ProtileItemFieldsModel$NodeModel node) {
    this.node = node;
    return this;
  }

  public FetchProtilesGraphQLModels$ProtileItemFieldsModel$Builder setSubtitle(@Nullable FetchProtilesGraphQLModels$ProtileItemFieldsModel$SubtitleModel subtitle) {
    this.subtitle = subtitle;
    return this;
  }

  public FetchProtilesGraphQLModels$ProtileItemFieldsModel$Builder setTitle(@Nullable FetchProtilesGraphQLModels$ProtileItemFieldsModel$TitleModel title) {
    this.title = title;
    return this;
  }

  /**
   * Each call creates a new model from the builder's current fields, so one builder can make
   * several variants between setter calls.
   */
  public FetchProtilesGraphQLModels$ProtileItemFieldsModel build() {
    return new FetchProtilesGraphQLModels$ProtileItemFieldsModel(this);
  }
}
