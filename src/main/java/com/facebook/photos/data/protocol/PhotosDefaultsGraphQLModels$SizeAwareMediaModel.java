/*
 * Holds one media node's object type, id, focus point and images, filled by the registered Jackson
 * deserializer or rebuilt from a Parcel, and written back out by the serializer, the parcel writer
 * or a visitor walk. The eight fields are package-private so the deserializer's reflective field
 * table and the serializer in this package reach them directly. Field order is a shared contract:
 * the parcel constructor must read in the order writeToParcel writes, and getJsonFields hands out
 * the deserializer's table instead of keeping its own.
 */
package com.facebook.photos.data.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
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
 * A photo or video with its focus point and its image at each size the query asked for.
 */
@JsonSerialize(using = PhotosDefaultsGraphQLModels_SizeAwareMediaModelSerializer.class)
@JsonDeserialize(using = PhotosDefaultsGraphQLModels_SizeAwareMediaModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class PhotosDefaultsGraphQLModels$SizeAwareMediaModel implements PhotosDefaultsGraphQLInterfaces$SizeAwareMedia, Cloneable {
  /**
   * Lets Android rebuild the model from a Parcel through the protected parcel constructor;
   * newArray only allocates the typed array and fills nothing.
   */
  public static final Parcelable.Creator<PhotosDefaultsGraphQLModels$SizeAwareMediaModel> CREATOR = new Parcelable.Creator<PhotosDefaultsGraphQLModels$SizeAwareMediaModel>() {
    @Override
    public PhotosDefaultsGraphQLModels$SizeAwareMediaModel createFromParcel(Parcel parcel) {
      return new PhotosDefaultsGraphQLModels$SizeAwareMediaModel(parcel);
    }

    @Override
    public PhotosDefaultsGraphQLModels$SizeAwareMediaModel[] newArray(int size) {
      return new PhotosDefaultsGraphQLModels$SizeAwareMediaModel[size];
    }
  };
  /**
   * Object type read from the __type__ name selection; every field stays null until
   * deserialization or the parcel constructor sets it, and the getters return it as is.
   */
  @JsonProperty("__type__")
  @Nullable
  GraphQLObjectType graphqlObjectType;
  @JsonProperty("id")
  @Nullable
  String id;
  @JsonProperty("focus")
  @Nullable
  ConvertibleGraphQLModels$ConvertibleVect2FieldsModel focus;
  /**
   * image is the unsized image; the four fields below hold the sized copies that the query aliases
   * as image_high, image_low, image_medium and image_tiny.
   */
  @JsonProperty("image")
  @Nullable
  ConvertibleGraphQLModels$ConvertibleImageFieldsModel image;
  @JsonProperty("image_high")
  @Nullable
  ConvertibleGraphQLModels$ConvertibleImageFieldsModel imageHigh;
  @JsonProperty("image_low")
  @Nullable
  ConvertibleGraphQLModels$ConvertibleImageFieldsModel imageLow;
  @JsonProperty("image_medium")
  @Nullable
  ConvertibleGraphQLModels$ConvertibleImageFieldsModel imageMedium;
  @JsonProperty("image_tiny")
  @Nullable
  ConvertibleGraphQLModels$ConvertibleImageFieldsModel imageTiny;

  /**
   * No-argument constructor for the deserializer, which sets fields afterwards; a model built here
   * has all eight fields null.
   */
  public PhotosDefaultsGraphQLModels$SizeAwareMediaModel() {
  }

  /**
   * Not an interface method: the interface exposes only the focus and the images, so callers
   * needing the object type go through the model class.
   */
  @Nullable
  public GraphQLObjectType getGraphqlObjectType() {
    return graphqlObjectType;
  }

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
  public ConvertibleGraphQLModels$ConvertibleImageFieldsModel getImage() {
    return image;
  }

  @Override
  @Nullable
  public ConvertibleGraphQLModels$ConvertibleImageFieldsModel getImageHigh() {
    return imageHigh;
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
  public ConvertibleGraphQLModels$ConvertibleImageFieldsModel getImageTiny() {
    return imageTiny;
  }

  /**
   * Reads the eight values in exactly writeToParcel's order: type, id, focus, image, then high,
   * low, medium, tiny. Swapping two lines would put one size's image into another field, or fail
   * the cast for focus. Each nested value is read with its own class's loader.
   */
  protected PhotosDefaultsGraphQLModels$SizeAwareMediaModel(Parcel parcel) {
    this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
    this.id = parcel.readString();
    this.focus = (ConvertibleGraphQLModels$ConvertibleVect2FieldsModel) parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleVect2FieldsModel.class.getClassLoader());
    this.image = (ConvertibleGraphQLModels$ConvertibleImageFieldsModel) parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleImageFieldsModel.class.getClassLoader());
    this.imageHigh = (ConvertibleGraphQLModels$ConvertibleImageFieldsModel) parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleImageFieldsModel.class.getClassLoader());
    this.imageLow = (ConvertibleGraphQLModels$ConvertibleImageFieldsModel) parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleImageFieldsModel.class.getClassLoader());
    this.imageMedium = (ConvertibleGraphQLModels$ConvertibleImageFieldsModel) parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleImageFieldsModel.class.getClassLoader());
    this.imageTiny = (ConvertibleGraphQLModels$ConvertibleImageFieldsModel) parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleImageFieldsModel.class.getClassLoader());
  }

  /**
   * Zero, as no file descriptors are among the parceled values.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Write order must match the parcel constructor's read order; a null nested model is written
    // as null by writeParcelable and read back as null.
    parcel.writeParcelable(graphqlObjectType, flags);
    parcel.writeString(id);
    parcel.writeParcelable(focus, flags);
    parcel.writeParcelable(image, flags);
    parcel.writeParcelable(imageHigh, flags);
    parcel.writeParcelable(imageLow, flags);
    parcel.writeParcelable(imageMedium, flags);
    parcel.writeParcelable(imageTiny, flags);
  }

  /**
   * Object.clone makes a shallow copy, so the clone shares the nested focus and image models with
   * the original.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  /**
   * Returns the deserializer's static table rather than a copy; that table is unmodifiable, and
   * reading it loads the deserializer class, running its static setup and registration.
   */
  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return PhotosDefaultsGraphQLModels_SizeAwareMediaModelDeserializer.jsonFields;
  }

  /**
   * Visits the fields only when visitModel returns true, each passed with its JSON key and its
   * Java field name; afterVisitModel runs in both cases, so a visitor that skips this model still
   * gets its closing call.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitObjectTypeField("__type__", "graphqlObjectType", graphqlObjectType, this);
      visitor.visitStringField("id", "id", id, this);
      visitor.visitModelField("focus", "focus", focus, this);
      visitor.visitModelField("image", "image", image, this);
      visitor.visitModelField("image_high", "imageHigh", imageHigh, this);
      visitor.visitModelField("image_low", "imageLow", imageLow, this);
      visitor.visitModelField("image_medium", "imageMedium", imageMedium, this);
      visitor.visitModelField("image_tiny", "imageTiny", imageTiny, this);
    }
    visitor.afterVisitModel(this);
  }
}
