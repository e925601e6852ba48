/*
 * Collects the 22 values of a GraphQLPhoto in public fields, filled one at a time through chained
 * setters or all at once from an existing photo through from. build passes this builder to the
 * GraphQLPhoto constructor and runs postProcess when the result is Postprocessable. Fields start
 * at Java defaults: null for references, false for the flag and zero for the numbers. Setters do
 * no checks, so any value, including null or a negative height, reaches the model.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLPhoto. Only GraphQLPhoto$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLPhoto$Builder {
  @Nullable
  public GraphQLAlbum album;

  /**
   * Primitive fields have no unset state. A builder that never calls setCanViewerEditTag,
   * setCreatedTime, setHeight, setModifiedTime or setWidth hands false or 0 on to build.
   */
  public boolean canViewerEditTag;

  public long createdTime;

  @Nullable
  public GraphQLStory creationStory;

  @Nullable
  public GraphQLFeedback feedback;

  @Nullable
  public GraphQLVect2 focus;

  public int height;

  @Nullable
  public String id;

  @Nullable
  public GraphQLImage image;

  @Nullable
  public GraphQLImage imageHigh;

  @Nullable
  public GraphQLImage imageLow;

  @Nullable
  public GraphQLImage imageMedium;

  @Nullable
  public GraphQLImage imageThumbnail;

  @Nullable
  public String legacyGraphQlApiId;

  @Nullable
  public GraphQLTextWithEntities message;

  public long modifiedTime;

  @Nullable
  public GraphQLActor owner;

  @Nullable
  public String urlString;

  public int width;

  @Nullable
  public GraphQLObjectType objectType;
  public GraphQLPhotoTagsConnection tags;
  public GraphQLPhotoFaceBoxesConnection faceBoxes;

  /**
   * Guava's checkState throws IllegalStateException when this base class is created directly. That
   * makes every (GraphQLPhoto$Builder) this cast below succeed.
   */
  public GeneratedGraphQLPhoto$Builder() {
    Preconditions.checkState(this instanceof GraphQLPhoto$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLPhoto$Builder from(GraphQLPhoto model) {
    // Copies every value through the model's getters into the builder's own fields. For example,
    // from(photo).setWidth(640) changes only the builder's width and leaves photo's own fields
    // untouched.
    GraphQLPhoto$Builder builder = new GraphQLPhoto$Builder();
    builder.album = model.getAlbum();
    builder.canViewerEditTag = model.getCanViewerEditTag();
    builder.createdTime = model.getCreatedTime();
    builder.creationStory = model.getCreationStory();
    builder.feedback = model.getFeedback();
    builder.focus = model.getFocus();
    builder.height = model.getHeight();
    builder.id = model.getId();
    builder.image = model.getImage();
    builder.imageHigh = model.getImageHigh();
    builder.imageLow = model.getImageLow();
    builder.imageMedium = model.getImageMedium();
    builder.imageThumbnail = model.getImageThumbnail();
    builder.legacyGraphQlApiId = model.getLegacyGraphQlApiId();
    builder.message = model.getMessage();
    builder.modifiedTime = model.getModifiedTime();
    builder.owner = model.getOwner();
    builder.urlString = model.getUrlString();
    builder.width = model.getWidth();
    builder.objectType = model.getObjectType();
    builder.faceBoxes = model.getFaceBoxes();
    builder.tags = model.getTags();
    return builder;
  }

  /**
   * Each setter assigns one field and returns this builder so calls chain; passing null clears a
   * reference field.
   */
  public GraphQLPhoto$Builder setAlbum(@Nullable GraphQLAlbum album) {
    this.album = album;
    return (GraphQLPhoto$Builder) this;
  }

  public GraphQLPhoto$Builder setCanViewerEditTag(boolean canViewerEditTag) {
    this.canViewerEditTag = canViewerEditTag;
    return (GraphQLPhoto$Builder) this;
  }

  /**
   * Stored as given; no range or unit check is made.
   */
  public GraphQLPhoto$Builder setCreatedTime(long createdTime) {
    this.createdTime = createdTime;
    return (GraphQLPhoto$Builder) this;
  }

  public GraphQLPhoto$Builder setCreationStory(@Nullable GraphQLStory creationStory) {
    this.creationStory = creationStory;
    return (GraphQLPhoto$Builder) this;
  }

  public GraphQLPhoto$Builder setFeedback(@Nullable GraphQLFeedback feedback) {
    this.feedback = feedback;
    return (GraphQLPhoto$Builder) this;
  }

  public GraphQLPhoto$Builder setFocus(@Nullable GraphQLVect2 focus) {
    this.focus = focus;
    return (GraphQLPhoto$Builder) this;
  }

  public GraphQLPhoto$Builder setHeight(int height) {
    this.height = height;
    return (GraphQLPhoto$Builder) this;
  }

  public GraphQLPhoto$Builder setId(@Nullable String id) {
    this.id = id;
    return (GraphQLPhoto$Builder) this;
  }

  public GraphQLPhoto$Builder setImage(@Nullable GraphQLImage image) {
    this.image = image;
    return (GraphQLPhoto$Builder) this;
  }

  public GraphQLPhoto$Builder setImageHigh(@Nullable GraphQLImage imageHigh) {
    this.imageHigh = imageHigh;
    return (GraphQLPhoto$Builder) this;
  }

  public GraphQLPhoto$Builder setImageLow(@Nullable GraphQLImage imageLow) {
    this.imageLow = imageLow;
    return (GraphQLPhoto$Builder) this;
  }

  public GraphQLPhoto$Builder setImageMedium(@Nullable GraphQLImage imageMedium) {
    this.imageMedium = imageMedium;
    return (GraphQLPhoto$Builder) this;
  }

  public GraphQLPhoto$Builder setImageThumbnail(@Nullable GraphQLImage imageThumbnail) {
    this.imageThumbnail = imageThumbnail;
    return (GraphQLPhoto$Builder) this;
  }

  public GraphQLPhoto$Builder setLegacyGraphQlApiId(@Nullable String legacyGraphQlApiId) {
    this.legacyGraphQlApiId = legacyGraphQlApiId;
    return (GraphQLPhoto$Builder) this;
  }

  public GraphQLPhoto$Builder setMessage(@Nullable GraphQLTextWithEntities message) {
    this.message = message;
    return (GraphQLPhoto$Builder) this;
  }

  public GraphQLPhoto$Builder setModifiedTime(long modifiedTime) {
    this.modifiedTime = modifiedTime;
    return (GraphQLPhoto$Builder) this;
  }

  public GraphQLPhoto$Builder setOwner(@Nullable GraphQLActor owner) {
    this.owner = owner;
    return (GraphQLPhoto$Builder) this;
  }

  public GraphQLPhoto$Builder setUrlString(@Nullable String urlString) {
    this.urlString = urlString;
    return (GraphQLPhoto$Builder) this;
  }

  public GraphQLPhoto$Builder setWidth(int width) {
    this.width = width;
    return (GraphQLPhoto$Builder) this;
  }

  public GraphQLPhoto$Builder setFaceBoxes(@Nullable GraphQLPhotoFaceBoxesConnection faceBoxes) {
    this.faceBoxes = faceBoxes;
    return (GraphQLPhoto$Builder) this;
  }

  public GraphQLPhoto$Builder setTags(@Nullable GraphQLPhotoTagsConnection tags) {
    this.tags = tags;
    return (GraphQLPhoto$Builder) this;
  }

  public GraphQLPhoto$Builder setObjectType(@Nullable GraphQLObjectType objectType) {
    this.objectType = objectType;
    return (GraphQLPhoto$Builder) this;
  }

  /**
   * Each call makes a new model from the builder's current fields, so one builder can build
   * several photos, for example with a different width before each call.
   */
  public GraphQLPhoto build() {
    GraphQLPhoto model = new GraphQLPhoto((GraphQLPhoto$Builder) this);
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
