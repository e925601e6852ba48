/*
 * Models one photo of a year overview as twelve nullable fields: its GraphQL object type, id, a
 * focus point, a feedback model and eight image models for different renditions. It moves them
 * between JSON, Android parcels and the model visitor. writeToParcel writes all twelve in
 * declaration order, the parcel constructor reads them back in that same order, and accept visits
 * them in it too. The getters marked @Override satisfy methods declared by a supertype, and every
 * getter returns its field unchanged. clone copies references, so a copy shares all child models.
 */
package com.facebook.timeline.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleImageFieldsModel;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleVect2FieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.photos.data.protocol.PhotosDefaultsGraphQLInterfaces$SizeAwareMedia;
import com.facebook.photos.data.protocol.PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A photo of a year overview, with its renditions at each size and its feedback.
 */
@JsonSerialize(using = FetchTimelineSectionListGraphQLModels_TimelineYearOverviewPhotoFieldsModelSerializer.class)
@JsonDeserialize(using = FetchTimelineSectionListGraphQLModels_TimelineYearOverviewPhotoFieldsModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchTimelineSectionListGraphQLModels$TimelineYearOverviewPhotoFieldsModel implements PhotosDefaultsGraphQLInterfaces$SizeAwareMedia, Cloneable {
  public static final Parcelable.Creator<FetchTimelineSectionListGraphQLModels$TimelineYearOverviewPhotoFieldsModel> CREATOR = new Parcelable.Creator<FetchTimelineSectionListGraphQLModels$TimelineYearOverviewPhotoFieldsModel>() {
    @Override
    public FetchTimelineSectionListGraphQLModels$TimelineYearOverviewPhotoFieldsModel createFromParcel(Parcel parcel) {
      return new FetchTimelineSectionListGraphQLModels$TimelineYearOverviewPhotoFieldsModel(parcel);
    }

    @Override
    public FetchTimelineSectionListGraphQLModels$TimelineYearOverviewPhotoFieldsModel[] newArray(int size) {
      return new FetchTimelineSectionListGraphQLModels$TimelineYearOverviewPhotoFieldsModel[size];
    }
  };
  /**
   * JSON key "__type__" maps to graphqlObjectType, and accept passes both names to the visitor.
   */
  @JsonProperty("__type__")
  @Nullable
  GraphQLObjectType graphqlObjectType;
  @JsonProperty("image")
  @Nullable
  ConvertibleGraphQLModels$ConvertibleImageFieldsModel image;
  /**
   * Each image field has its own JSON key, and the Java name drops the underscores and capitalises
   * the next letter, so image_medium maps to imageMedium.
   */
  @JsonProperty("image_tiny")
  @Nullable
  ConvertibleGraphQLModels$ConvertibleImageFieldsModel imageTiny;
  @JsonProperty("image_low")
  @Nullable
  ConvertibleGraphQLModels$ConvertibleImageFieldsModel imageLow;
  @JsonProperty("image_medium")
  @Nullable
  ConvertibleGraphQLModels$ConvertibleImageFieldsModel imageMedium;
  @JsonProperty("image_high")
  @Nullable
  ConvertibleGraphQLModels$ConvertibleImageFieldsModel imageHigh;
  /**
   * focus is a vect2 model rather than an image, and it sits between imageHigh and imageYoloLow in
   * both the parcel and the visit order.
   */
  @JsonProperty("focus")
  @Nullable
  ConvertibleGraphQLModels$ConvertibleVect2FieldsModel focus;
  @JsonProperty("image_yolo_low")
  @Nullable
  ConvertibleGraphQLModels$ConvertibleImageFieldsModel imageYoloLow;
  @JsonProperty("image_yolo_medium")
  @Nullable
  ConvertibleGraphQLModels$ConvertibleImageFieldsModel imageYoloMedium;
  @JsonProperty("image_yolo_hight")
  @Nullable
  ConvertibleGraphQLModels$ConvertibleImageFieldsModel imageYoloHight;
  @JsonProperty("feedback")
  @Nullable
  PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel feedback;
  /**
   * The only field parcelled as a string; every other field goes through writeParcelable.
   */
  @JsonProperty("id")
  @Nullable
  String id;

  public FetchTimelineSectionListGraphQLModels$TimelineYearOverviewPhotoFieldsModel() {
  }

  @Nullable
  public GraphQLObjectType getGraphqlObjectType() {
    return graphqlObjectType;
  }

  /**
   * Null when the JSON or parcel did not supply this rendition; callers must check each one.
   */
  @Override
  @Nullable
  public ConvertibleGraphQLModels$ConvertibleImageFieldsModel getImage() {
    return image;
  }

  @Override
  @Nullable
  public ConvertibleGraphQLModels$ConvertibleImageFieldsModel getImageTiny() {
    return imageTiny;
  }

  @Override
  @Nullable
  public ConvertibleGraphQLModels$ConvertibleImageFieldsModel getImageLow() {
    return imageLow;
  }

  @Override
  @Nullable
  public ConvertibleGraphQLModels$ConvertibleImageFieldsModel getImageMedium() {
    return imageMedium;
  }

  @Override
  @Nullable
  public ConvertibleGraphQLModels$ConvertibleImageFieldsModel getImageHigh() {
    return imageHigh;
  }

  @Override
  @Nullable
  public ConvertibleGraphQLModels$ConvertibleVect2FieldsModel getFocus() {
    return focus;
  }

  @Nullable
  public ConvertibleGraphQLModels$ConvertibleImageFieldsModel getImageYoloLow() {
    return imageYoloLow;
  }

  @Nullable
  public ConvertibleGraphQLModels$ConvertibleImageFieldsModel getImageYoloMedium() {
    return imageYoloMedium;
  }

  @Nullable
  public ConvertibleGraphQLModels$ConvertibleImageFieldsModel getImageYoloHight() {
    return imageYoloHight;
  }

  @Nullable
  public PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel getFeedback() {
    return feedback;
  }

  @Override
  @Nullable
  public String getId() {
    return id;
  }

  protected FetchTimelineSectionListGraphQLModels$TimelineYearOverviewPhotoFieldsModel(Parcel parcel) {
    // The twelve reads mirror the twelve writes position by position. Adding a field means
    // inserting it at the same position in both methods, or every later read gets the wrong value.
    this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
    this.image = (ConvertibleGraphQLModels$ConvertibleImageFieldsModel) parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleImageFieldsModel.class.getClassLoader());
    this.imageTiny = (ConvertibleGraphQLModels$ConvertibleImageFieldsModel) parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleImageFieldsModel.class.getClassLoader());
    this.imageLow = (ConvertibleGraphQLModels$ConvertibleImageFieldsModel) parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleImageFieldsModel.class.getClassLoader());
    this.imageMedium = (ConvertibleGraphQLModels$ConvertibleImageFieldsModel) parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleImageFieldsModel.class.getClassLoader());
    this.imageHigh = (ConvertibleGraphQLModels$ConvertibleImageFieldsModel) parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleImageFieldsModel.class.getClassLoader());
    // Read with the vect2 class loader and cast to that type. Reading it at any other position
    // would hand an image model to this cast and throw ClassCastException.
    this.focus = (ConvertibleGraphQLModels$ConvertibleVect2FieldsModel) parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleVect2FieldsModel.class.getClassLoader());
    this.imageYoloLow = (ConvertibleGraphQLModels$ConvertibleImageFieldsModel) parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleImageFieldsModel.class.getClassLoader());
    this.imageYoloMedium = (ConvertibleGraphQLModels$ConvertibleImageFieldsModel) parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleImageFieldsModel.class.getClassLoader());
    this.imageYoloHight = (ConvertibleGraphQLModels$ConvertibleImageFieldsModel) parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleImageFieldsModel.class.getClassLoader());
    this.feedback = (PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel) parcel.readParcelable(PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel.class.getClassLoader());
    // id is read last, with readString, because writeToParcel writes it last with writeString.
    this.id = parcel.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Each writeParcelable call also records the value's class name, and a null field is written
    // as a null marker that readParcelable returns as null.
    parcel.writeParcelable(graphqlObjectType, flags);
    parcel.writeParcelable(image, flags);
    parcel.writeParcelable(imageTiny, flags);
    parcel.writeParcelable(imageLow, flags);
    parcel.writeParcelable(imageMedium, flags);
    parcel.writeParcelable(imageHigh, flags);
    parcel.writeParcelable(focus, flags);
    parcel.writeParcelable(imageYoloLow, flags);
    parcel.writeParcelable(imageYoloMedium, flags);
    parcel.writeParcelable(imageYoloHight, flags);
    parcel.writeParcelable(feedback, flags);
    parcel.writeString(id);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Object.clone copies references only, so the copy and the original share all eleven child
    // models.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the deserializer class's static field map, shared by every instance.
    return FetchTimelineSectionListGraphQLModels_TimelineYearOverviewPhotoFieldsModelDeserializer.fieldMap;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Fields are visited in declaration order. The type goes through visitObjectTypeField, id
    // through visitStringField and the ten child models through visitModelField, each call with
    // its JSON key first and its Java name second.
    if (visitor.visitModel(this)) {
      visitor.visitObjectTypeField("__type__", "graphqlObjectType", graphqlObjectType, this);
      visitor.visitModelField("image", "image", image, this);
      visitor.visitModelField("image_tiny", "imageTiny", imageTiny, this);
      visitor.visitModelField("image_low", "imageLow", imageLow, this);
      visitor.visitModelField("image_medium", "imageMedium", imageMedium, this);
      visitor.visitModelField("image_high", "imageHigh", imageHigh, this);
      visitor.visitModelField("focus", "focus", focus, this);
      visitor.visitModelField("image_yolo_low", "imageYoloLow", imageYoloLow, this);
      visitor.visitModelField("image_yolo_medium", "imageYoloMedium", imageYoloMedium, this);
      visitor.visitModelField("image_yolo_hight", "imageYoloHight", imageYoloHight, this);
      visitor.visitModelField("feedback", "feedback", feedback, this);
      visitor.visitStringField("id", "id", id, this);
    }
    // Runs even when visitModel returned false and no field was visited.
    visitor.afterVisitModel(this);
  }
}
