/*
 * Converts cover photo data from two source shapes into the focused cover photo model, and checks
 * that model for usable images. Each conversion copies the low-res and high-res images into a
 * cover photo model, then wraps it with an optional focus point, leaving null sources unset. The
 * overloads differ on null input: the interface-based builder always returns a model, while the
 * GraphQLFocusedPhoto-based builders return null when the photo or its inner photo is missing.
 * Further helpers derive a height from a width and test the timeline type.
 */
package com.facebook.timeline.header.util;

import com.facebook.contacts.graphql.ContactGraphQLInterfaces$CoverPhoto;
import com.facebook.contacts.graphql.ContactGraphQLInterfaces$CoverPhoto$Focus;
import com.facebook.contacts.graphql.ContactGraphQLInterfaces$CoverPhoto$Photo;
import com.facebook.graphql.model.GraphQLFocusedPhoto;
import com.facebook.graphql.model.GraphQLImage;
import com.facebook.graphql.model.GraphQLVect2;
import com.facebook.graphql.querybuilder.common.CommonGraphQLInterfaces$DefaultImageFields;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleImageFieldsModel;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleImageFieldsModel$Builder;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleVect2FieldsModel;
import com.facebook.timeline.ipc.TimelineContext;
import com.facebook.timeline.ipc.TimelineContext$TimelineType;
import com.facebook.timeline.protocol.FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderFocusedCoverPhotoFields;
import com.facebook.timeline.protocol.FetchTimelineHeaderGraphQLModels$TimelineHeaderCoverPhotoFieldsModel;
import com.facebook.timeline.protocol.FetchTimelineHeaderGraphQLModels$TimelineHeaderCoverPhotoFieldsModel$Builder;
import com.facebook.timeline.protocol.FetchTimelineHeaderGraphQLModels$TimelineHeaderFocusedCoverPhotoFieldsModel;
import com.facebook.timeline.protocol.FetchTimelineHeaderGraphQLModels$TimelineHeaderFocusedCoverPhotoFieldsModel$Builder;

import javax.annotation.Nullable;

public class TimelineHeaderViewHelper {

  /**
   * Scales the given width by the aspect ratio of the coverphoto component
   * @param ratioType Type of aspect ratio, 1 is 4:3, otherwise 2.702
   */
  public static int scaleByAspectRatio(int width, int ratioType) {
    // Example for width 1080: ratioType 1 gives 1080 / 1.333 = 810.2, rounded to 810, and any
    // other value gives 1080 / 2.702 = 399.7, rounded to 400.
    float aspectRatio = ratioType == 1 ? 1.333f : 2.702f;
    // Divides in float and rounds to the nearest int, instead of truncating as integer division
    // would.
    return Math.round((float) width / aspectRatio);
  }

  /**
   * coverPhoto is dereferenced at once, so it must be non-null. A null inner photo yields a model
   * with neither image set, not null.
   */
  private static FetchTimelineHeaderGraphQLModels$TimelineHeaderCoverPhotoFieldsModel buildCoverPhotoModel(
      ContactGraphQLInterfaces$CoverPhoto coverPhoto) {
    ContactGraphQLInterfaces$CoverPhoto$Photo photo = coverPhoto.getPhoto();
    FetchTimelineHeaderGraphQLModels$TimelineHeaderCoverPhotoFieldsModel$Builder photoModel =
        new FetchTimelineHeaderGraphQLModels$TimelineHeaderCoverPhotoFieldsModel$Builder();
    if (photo != null) {
      // Either image may come back null when its source is absent, and it is then stored as null.
      ConvertibleGraphQLModels$ConvertibleImageFieldsModel imageLowResModel = buildImageModel(photo.getImageLowres());
      ConvertibleGraphQLModels$ConvertibleImageFieldsModel imageHighResModel = buildImageModel(photo.getImageHighres());
      photoModel.setLowResImage(imageLowResModel).setHighResImage(imageHighResModel);
    }
    return photoModel.build();
  }

  /**
   * Never returns null for non-null input. The focus is set only when present, and its x and y are
   * copied directly into a new vector model.
   */
  public static FetchTimelineHeaderGraphQLModels$TimelineHeaderFocusedCoverPhotoFieldsModel buildFocusedCoverPhotoModel(
      ContactGraphQLInterfaces$CoverPhoto coverPhoto) {
    FetchTimelineHeaderGraphQLModels$TimelineHeaderCoverPhotoFieldsModel coverPhotoModel = buildCoverPhotoModel(coverPhoto);
    FetchTimelineHeaderGraphQLModels$TimelineHeaderFocusedCoverPhotoFieldsModel$Builder focusCoverPhotoModel =
        new FetchTimelineHeaderGraphQLModels$TimelineHeaderFocusedCoverPhotoFieldsModel$Builder();
    focusCoverPhotoModel.setPhoto(coverPhotoModel);
    ContactGraphQLInterfaces$CoverPhoto$Focus focus= coverPhoto.getFocus();
    if (focus != null) {
      ConvertibleGraphQLModels$ConvertibleVect2FieldsModel focusModel = new ConvertibleGraphQLModels$ConvertibleVect2FieldsModel(
          focus.getX(),
          focus.getY());
      focusCoverPhotoModel.setFocus(focusModel);
    }
    return focusCoverPhotoModel.build();
  }

  private static ConvertibleGraphQLModels$ConvertibleImageFieldsModel buildImageModel(
      @Nullable CommonGraphQLInterfaces$DefaultImageFields image) {
    // Null in gives null out, and otherwise only the uri, width and height are copied.
    return image == null ? null : new ConvertibleGraphQLModels$ConvertibleImageFieldsModel$Builder()
        .setUri(image.getUri())
        .setWidth(image.getWidth())
        .setHeight(image.getHeight())
        .build();
  }

  @Deprecated
  private static FetchTimelineHeaderGraphQLModels$TimelineHeaderCoverPhotoFieldsModel buildCoverPhotoModel(
      GraphQLFocusedPhoto graphQLCoverPhoto) {
    // Returns null when either the focused photo or its inner photo is missing, unlike the
    // interface-based overload.
    if (graphQLCoverPhoto != null && graphQLCoverPhoto.getPhoto() != null) {
      ConvertibleGraphQLModels$ConvertibleImageFieldsModel imageLowResModel = buildImageModel(
          graphQLCoverPhoto.getPhoto().getImageLow());
      ConvertibleGraphQLModels$ConvertibleImageFieldsModel imageHighResModel = buildImageModel(
          graphQLCoverPhoto.getPhoto().getImageHigh());
      return new FetchTimelineHeaderGraphQLModels$TimelineHeaderCoverPhotoFieldsModel$Builder()
          .setLowResImage(imageLowResModel)
          .setHighResImage(imageHighResModel)
          .build();
    }
    return null;
  }

  @Deprecated
  public static FetchTimelineHeaderGraphQLModels$TimelineHeaderFocusedCoverPhotoFieldsModel buildFocusedCoverPhotoModel(
      @Nullable GraphQLFocusedPhoto graphQLCoverPhoto) {
    // When the inner photo is missing, coverPhotoModel below is null and the built model carries
    // no photo.
    if (graphQLCoverPhoto == null) {
      return null;
    }
    FetchTimelineHeaderGraphQLModels$TimelineHeaderCoverPhotoFieldsModel coverPhotoModel = buildCoverPhotoModel(graphQLCoverPhoto);
    FetchTimelineHeaderGraphQLModels$TimelineHeaderFocusedCoverPhotoFieldsModel$Builder focusCoverPhotoModel =
        new FetchTimelineHeaderGraphQLModels$TimelineHeaderFocusedCoverPhotoFieldsModel$Builder();
    focusCoverPhotoModel.setPhoto(coverPhotoModel);
    GraphQLVect2 focus = graphQLCoverPhoto.getFocus();
    if (focus != null) {
      // Converts the focus with the model's own factory rather than copying its x and y field by
      // field.
      ConvertibleGraphQLModels$ConvertibleVect2FieldsModel focusModel = ConvertibleGraphQLModels$ConvertibleVect2FieldsModel.fromGraphQLVect2(focus);
      focusCoverPhotoModel.setFocus(focusModel);
    }
    return focusCoverPhotoModel.build();
  }

  private static ConvertibleGraphQLModels$ConvertibleImageFieldsModel buildImageModel(GraphQLImage image) {
    // Null-guarded like the other buildImageModel, but delegates all field copying to fromGraphQL.
    return image == null ? null : ConvertibleGraphQLModels$ConvertibleImageFieldsModel.fromGraphQL(image);
  }

  /**
   * Helper to check if we are displaying a regular user timeline and the flag is set.
   */
  public static boolean isUserTimeline(
      TimelineContext timelineContext,
      boolean animateCoverPhoto) {
    // Calling equals on the constant tolerates a null timeline type, but timelineContext itself
    // must be non-null. Both conditions must hold for true.
    return TimelineContext$TimelineType.USER.equals(timelineContext.getTimelineType()) &&
        animateCoverPhoto;
  }

  public static boolean hasPreviewPayload(
      FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderFocusedCoverPhotoFields coverPhoto) {
    // Each level is null-checked before it is dereferenced, so any missing link gives false.
    return coverPhoto != null && coverPhoto.getPhoto() != null &&
        coverPhoto.getPhoto().getPreviewPayload() != null;
  }

  public static boolean hasLowResImageOrPreview(
      FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderFocusedCoverPhotoFields coverPhoto) {
    // True when a low-res image with a non-null URI exists, or a preview payload exists. A low-res
    // image with a null URI and no preview gives false.
    return coverPhoto != null && coverPhoto.getPhoto() != null &&
        ((coverPhoto.getPhoto().getLowResImage() != null &&
            coverPhoto.getPhoto().getLowResImage().getUri() != null) ||
        coverPhoto.getPhoto().getPreviewPayload() != null);
  }
}
