/*
 * Holds one cover photo's fields as read from a GraphQL answer: an id, a focus point, the same
 * image at several sizes, its object type and its media tags. Jackson reads and writes it through
 * the two classes named in its annotations. Android moves it between processes through the parcel
 * constructor and writeToParcel, which must handle the fields in one matching order. accept lets a
 * visitor walk every field under both its JSON key and its Java name.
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
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = FetchTimelineCoverMediaGraphQLModels_TimelineCoverMediaFieldsModelSerializer.class)
@JsonDeserialize(using = FetchTimelineCoverMediaGraphQLModels_TimelineCoverMediaFieldsModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaFieldsModel implements FetchTimelineCoverMediaGraphQLInterfaces$TimelineCoverMediaFields, Cloneable {
  /**
   * Android finds this public static field by name to rebuild the model from a parcel. newArray
   * returns an array of the given size filled with nulls.
   */
  public static final Parcelable.Creator<FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaFieldsModel> CREATOR = new Parcelable.Creator<FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaFieldsModel>() {
    @Override
    public FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaFieldsModel createFromParcel(Parcel parcel) {
      return new FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaFieldsModel(parcel);
    }

    @Override
    public FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaFieldsModel[] newArray(int size) {
      return new FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaFieldsModel[size];
    }
  };
  @JsonProperty("id")
  @Nullable
  String id;
  @JsonProperty("focus")
  @Nullable
  ConvertibleGraphQLModels$ConvertibleVect2FieldsModel focus;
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
   * This field is declared before imageHighRes but is parceled and visited after it; only the
   * parcel order matters for the round trip.
   */
  @JsonProperty("__type__")
  @Nullable
  GraphQLObjectType graphqlObjectType;
  @JsonProperty("image_high_res")
  @Nullable
  ConvertibleGraphQLModels$ConvertibleImageFieldsModel imageHighRes;
  /**
   * The JSON key timeline_media_tags differs from the Java name tags, and accept passes both.
   */
  @JsonProperty("timeline_media_tags")
  @Nullable
  FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaTagFieldsModel tags;

  /**
   * Leaves every field null.
   */
  public FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaFieldsModel() {
  }

  /** The photo at the size a full-screen cover shows. */
  @Nullable
  public ConvertibleGraphQLModels$ConvertibleImageFieldsModel getImageHighRes() {
    return imageHighRes;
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
  public GraphQLObjectType getGraphqlObjectType() {
    return graphqlObjectType;
  }

  @Override
  @Nullable
  public FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaTagFieldsModel getTags() {
    return tags;
  }

  /**
   * Must read the fields in exactly the order writeToParcel writes them: id, focus, the four sized
   * images, image, imageHighRes, graphqlObjectType, tags. A parcel carries no names, so reading
   * out of order would hand one field's data to another or fail the cast.
   */
  protected FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaFieldsModel(Parcel parcel) {
    this.id = parcel.readString();
    // Each nested value is read with its own class's loader so that its creator can be found. A
    // null written by writeParcelable comes back as null.
    this.focus = (ConvertibleGraphQLModels$ConvertibleVect2FieldsModel) parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleVect2FieldsModel.class.getClassLoader());
    this.imageHigh = (ConvertibleGraphQLModels$ConvertibleImageFieldsModel) parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleImageFieldsModel.class.getClassLoader());
    this.imageMedium = (ConvertibleGraphQLModels$ConvertibleImageFieldsModel) parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleImageFieldsModel.class.getClassLoader());
    this.imageLow = (ConvertibleGraphQLModels$ConvertibleImageFieldsModel) parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleImageFieldsModel.class.getClassLoader());
    this.imageTiny = (ConvertibleGraphQLModels$ConvertibleImageFieldsModel) parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleImageFieldsModel.class.getClassLoader());
    this.image = (ConvertibleGraphQLModels$ConvertibleImageFieldsModel) parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleImageFieldsModel.class.getClassLoader());
    this.imageHighRes = (ConvertibleGraphQLModels$ConvertibleImageFieldsModel) parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleImageFieldsModel.class.getClassLoader());
    this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
    this.tags = (FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaTagFieldsModel) parcel.readParcelable(FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaTagFieldsModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    // Zero, because the parcel carries no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // A field added to the model must be written here and read in the parcel constructor at the
    // same position.
    parcel.writeString(id);
    parcel.writeParcelable(focus, flags);
    parcel.writeParcelable(imageHigh, flags);
    parcel.writeParcelable(imageMedium, flags);
    parcel.writeParcelable(imageLow, flags);
    parcel.writeParcelable(imageTiny, flags);
    parcel.writeParcelable(image, flags);
    parcel.writeParcelable(imageHighRes, flags);
    parcel.writeParcelable(graphqlObjectType, flags);
    parcel.writeParcelable(tags, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Object.clone gives a shallow copy, so the copy shares the nested focus, image and tag models
    // with this one. Because the class implements Cloneable, this call does not throw.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the field map built by the deserializer class named in @JsonDeserialize, so key
    // lookups use that class's table.
    return FetchTimelineCoverMediaGraphQLModels_TimelineCoverMediaFieldsModelDeserializer.jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Fields are visited only if visitModel returns true, but afterVisitModel runs in both cases,
    // so each visitModel call here is matched by exactly one afterVisitModel.
    if (visitor.visitModel(this)) {
      // Each call passes the JSON key, then the Java field name, the value and this model as
      // owner. id goes through visitStringField, __type__ through visitObjectTypeField and the
      // rest through visitModelField.
      visitor.visitStringField("id", "id", id, this);
      visitor.visitModelField("focus", "focus", focus, this);
      visitor.visitModelField("image_high", "imageHigh", imageHigh, this);
      visitor.visitModelField("image_medium", "imageMedium", imageMedium, this);
      visitor.visitModelField("image_low", "imageLow", imageLow, this);
      visitor.visitModelField("image_tiny", "imageTiny", imageTiny, this);
      visitor.visitModelField("image", "image", image, this);
      visitor.visitModelField("image_high_res", "imageHighRes", imageHighRes, this);
      visitor.visitObjectTypeField("__type__", "graphqlObjectType", graphqlObjectType, this);
      visitor.visitModelField("timeline_media_tags", "tags", tags, this);
    }
    visitor.afterVisitModel(this);
  }
}
