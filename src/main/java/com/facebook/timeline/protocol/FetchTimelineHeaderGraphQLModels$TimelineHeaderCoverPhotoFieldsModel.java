/*
 * Data model for a timeline header cover photo, filled by its generated Jackson deserializer, by
 * the builder in this package, or from a Parcel. Its twelve fields are written to and read from a
 * Parcel in one fixed order, and accept walks the same fields in that order for a
 * GraphQLModelVisitor. getJsonFields exposes the deserializer's shared key-to-field table, and
 * clone makes a shallow copy.
 */
package com.facebook.timeline.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleImageFieldsModel;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleVect2FieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * These annotations route Jackson to the named generated classes for this type instead of its
 * default bean handling.
 */
@JsonSerialize(using = FetchTimelineHeaderGraphQLModels_TimelineHeaderCoverPhotoFieldsModelSerializer.class)
@JsonDeserialize(using = FetchTimelineHeaderGraphQLModels_TimelineHeaderCoverPhotoFieldsModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchTimelineHeaderGraphQLModels$TimelineHeaderCoverPhotoFieldsModel implements FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderCoverPhotoFields, Cloneable {
  /**
   * Android looks up this static CREATOR by name when unparcelling. createFromParcel delegates to
   * the protected parcel constructor, and newArray returns an array of the asked length with every
   * slot null.
   */
  public static final Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineHeaderCoverPhotoFieldsModel> CREATOR = new Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineHeaderCoverPhotoFieldsModel>() {
    @Override
    public FetchTimelineHeaderGraphQLModels$TimelineHeaderCoverPhotoFieldsModel createFromParcel(Parcel parcel) {
      return new FetchTimelineHeaderGraphQLModels$TimelineHeaderCoverPhotoFieldsModel(parcel);
    }

    @Override
    public FetchTimelineHeaderGraphQLModels$TimelineHeaderCoverPhotoFieldsModel[] newArray(int size) {
      return new FetchTimelineHeaderGraphQLModels$TimelineHeaderCoverPhotoFieldsModel[size];
    }
  };
  /**
   * Each field carries the JSON key it binds to. Several keys differ from the Java name, such as
   * image_high for imageHigh and preview_payload for previewPayload.
   */
  @JsonProperty("id")
  @Nullable
  String id;
  @JsonProperty("focus")
  @Nullable
  ConvertibleGraphQLModels$ConvertibleVect2FieldsModel focus;
  /**
   * Five image variants sit under image_high, image_medium, image_low, image_tiny and image; each
   * stays null when its key is absent from the response.
   */
  @JsonProperty("image_high")
  @Nullable
  ConvertibleGraphQLModels$ConvertibleImageFieldsModel imageHigh;
  @JsonProperty("image_medium")
  @Nullable
  ConvertibleGraphQLModels$ConvertibleImageFieldsModel imageMedium;
  @JsonProperty("image_low")
  @Nullable
  ConvertibleGraphQLModels$ConvertibleImageFieldsModel imageLow;
  @JsonProperty("image_tiny")
  @Nullable
  ConvertibleGraphQLModels$ConvertibleImageFieldsModel imageTiny;
  @JsonProperty("image")
  @Nullable
  ConvertibleGraphQLModels$ConvertibleImageFieldsModel image;
  /**
   * lowResImage and highResImage are the only two fields the builder in this package assigns.
   */
  @JsonProperty("low_res_image")
  @Nullable
  ConvertibleGraphQLModels$ConvertibleImageFieldsModel lowResImage;
  @JsonProperty("high_res_image")
  @Nullable
  ConvertibleGraphQLModels$ConvertibleImageFieldsModel highResImage;
  @JsonProperty("album")
  @Nullable
  FetchTimelineHeaderGraphQLModels$TimelineHeaderCoverPhotoFieldsModel$AlbumModel album;
  @JsonProperty("uri")
  @Nullable
  String uri;
  @JsonProperty("preview_payload")
  @Nullable
  String previewPayload;

  /**
   * Leaves all twelve fields null; the builder calls it and then assigns fields directly.
   */
  public FetchTimelineHeaderGraphQLModels$TimelineHeaderCoverPhotoFieldsModel() {
  }

  /**
   * Every getter returns the stored reference as is, so callers share nested models with this
   * object and get null for any field that was never filled.
   */
  @Override
  @Nullable
  public String getId() {
    return id;
  }

  @Override
  @Nullable
  public ConvertibleGraphQLModels$ConvertibleVect2FieldsModel getFocus() {
    return focus;
  }

  @Override
  @Nullable
  public ConvertibleGraphQLModels$ConvertibleImageFieldsModel getImageHigh() {
    return imageHigh;
  }

  @Override
  @Nullable
  public ConvertibleGraphQLModels$ConvertibleImageFieldsModel getImageMedium() {
    return imageMedium;
  }

  @Override
  @Nullable
  public ConvertibleGraphQLModels$ConvertibleImageFieldsModel getImageLow() {
    return imageLow;
  }

  @Override
  @Nullable
  public ConvertibleGraphQLModels$ConvertibleImageFieldsModel getImageTiny() {
    return imageTiny;
  }

  @Override
  @Nullable
  public ConvertibleGraphQLModels$ConvertibleImageFieldsModel getImage() {
    return image;
  }

  @Override
  @Nullable
  public ConvertibleGraphQLModels$ConvertibleImageFieldsModel getLowResImage() {
    return lowResImage;
  }

  @Override
  @Nullable
  public ConvertibleGraphQLModels$ConvertibleImageFieldsModel getHighResImage() {
    return highResImage;
  }

  @Override
  @Nullable
  public FetchTimelineHeaderGraphQLModels$TimelineHeaderCoverPhotoFieldsModel$AlbumModel getAlbum() {
    return album;
  }

  @Override
  @Nullable
  public String getUri() {
    return uri;
  }

  @Override
  @Nullable
  public String getPreviewPayload() {
    return previewPayload;
  }

  /**
   * Reads in exactly the order writeToParcel writes: id, focus, the seven image fields, album,
   * uri, previewPayload. Changing the order on one side alone misreads every value after it. A
   * null written by writeString or writeParcelable comes back as null.
   */
  protected FetchTimelineHeaderGraphQLModels$TimelineHeaderCoverPhotoFieldsModel(Parcel parcel) {
    this.id = parcel.readString();
    // Each nested model is loaded with its own class's loader. The cast assumes the parcel holds
    // that type at this position, and anything else throws ClassCastException.
    this.focus = (ConvertibleGraphQLModels$ConvertibleVect2FieldsModel) parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleVect2FieldsModel.class.getClassLoader());
    this.imageHigh = (ConvertibleGraphQLModels$ConvertibleImageFieldsModel) parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleImageFieldsModel.class.getClassLoader());
    this.imageMedium = (ConvertibleGraphQLModels$ConvertibleImageFieldsModel) parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleImageFieldsModel.class.getClassLoader());
    this.imageLow = (ConvertibleGraphQLModels$ConvertibleImageFieldsModel) parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleImageFieldsModel.class.getClassLoader());
    this.imageTiny = (ConvertibleGraphQLModels$ConvertibleImageFieldsModel) parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleImageFieldsModel.class.getClassLoader());
    this.image = (ConvertibleGraphQLModels$ConvertibleImageFieldsModel) parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleImageFieldsModel.class.getClassLoader());
    this.lowResImage = (ConvertibleGraphQLModels$ConvertibleImageFieldsModel) parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleImageFieldsModel.class.getClassLoader());
    this.highResImage = (ConvertibleGraphQLModels$ConvertibleImageFieldsModel) parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleImageFieldsModel.class.getClassLoader());
    this.album = (FetchTimelineHeaderGraphQLModels$TimelineHeaderCoverPhotoFieldsModel$AlbumModel) parcel.readParcelable(FetchTimelineHeaderGraphQLModels$TimelineHeaderCoverPhotoFieldsModel$AlbumModel.class.getClassLoader());
    this.uri = parcel.readString();
    this.previewPayload = parcel.readString();
  }

  /**
   * Zero means the parcel carries no file descriptors or other special objects.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * writeParcelable records each nested model's class name before its contents so that
   * readParcelable can recreate it. flags pass unchanged to each nested write.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(id);
    parcel.writeParcelable(focus, flags);
    parcel.writeParcelable(imageHigh, flags);
    parcel.writeParcelable(imageMedium, flags);
    parcel.writeParcelable(imageLow, flags);
    parcel.writeParcelable(imageTiny, flags);
    parcel.writeParcelable(image, flags);
    parcel.writeParcelable(lowResImage, flags);
    parcel.writeParcelable(highResImage, flags);
    parcel.writeParcelable(album, flags);
    parcel.writeString(uri);
    parcel.writeString(previewPayload);
  }

  /**
   * Object.clone copies the field references, so the copy shares nested models and strings with
   * the original. It succeeds because the class implements Cloneable.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  /**
   * Returns the deserializer's static map itself, so every instance shares one table rather than
   * holding a copy.
   */
  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchTimelineHeaderGraphQLModels_TimelineHeaderCoverPhotoFieldsModelDeserializer.jsonFields;
  }

  /**
   * Field visits happen only when visitModel returns true, and each visit passes the JSON key, the
   * Java name, the value and this model. afterVisitModel runs either way, so a visitor always gets
   * the closing call.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      // Strings go to visitStringField and nested models to visitModelField, in the same order as
      // the declarations and the parcel.
      visitor.visitStringField("id", "id", id, this);
      visitor.visitModelField("focus", "focus", focus, this);
      visitor.visitModelField("image_high", "imageHigh", imageHigh, this);
      visitor.visitModelField("image_medium", "imageMedium", imageMedium, this);
      visitor.visitModelField("image_low", "imageLow", imageLow, this);
      visitor.visitModelField("image_tiny", "imageTiny", imageTiny, this);
      visitor.visitModelField("image", "image", image, this);
      visitor.visitModelField("low_res_image", "lowResImage", lowResImage, this);
      visitor.visitModelField("high_res_image", "highResImage", highResImage, this);
      visitor.visitModelField("album", "album", album, this);
      visitor.visitStringField("uri", "uri", uri, this);
      visitor.visitStringField("preview_payload", "previewPayload", previewPayload, this);
    }
    visitor.afterVisitModel(this);
  }
}
