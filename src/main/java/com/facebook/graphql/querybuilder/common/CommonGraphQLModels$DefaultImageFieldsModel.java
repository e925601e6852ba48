/*
 * Holds an image's uri, width and height. Values can come from JSON through the annotated
 * serializer and deserializer, from the Builder, or from an Android Parcel, and the same three
 * values are written back out by writeToParcel. accept hands each field to a GraphQL model
 * visitor, and getModelObjectType reports the Image type.
 */
package com.facebook.graphql.querybuilder.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * An image: its uri and, when known, its width and height (0 otherwise).
 */
@JsonSerialize(using = CommonGraphQLModels_DefaultImageFieldsModelSerializer.class)
@JsonDeserialize(using = CommonGraphQLModels_DefaultImageFieldsModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class CommonGraphQLModels$DefaultImageFieldsModel implements CommonGraphQLInterfaces$DefaultImageFields, Cloneable {
  /**
   * Android uses this static CREATOR to rebuild the model from a Parcel through the protected
   * Parcel constructor, and to allocate typed arrays.
   */
  public static final Parcelable.Creator<CommonGraphQLModels$DefaultImageFieldsModel> CREATOR = new Parcelable.Creator<CommonGraphQLModels$DefaultImageFieldsModel>() {
    @Override
    public CommonGraphQLModels$DefaultImageFieldsModel createFromParcel(Parcel parcel) {
      return new CommonGraphQLModels$DefaultImageFieldsModel(parcel);
    }

    @Override
    public CommonGraphQLModels$DefaultImageFieldsModel[] newArray(int size) {
      return new CommonGraphQLModels$DefaultImageFieldsModel[size];
    }
  };
  /**
   * The fields are package-private, so code in this package, such as the JSON helpers and the
   * Builder constructor, reads and writes them directly.
   */
  @JsonProperty("uri")
  @Nullable
  String uri;
  @JsonProperty("width")
  int width;
  @JsonProperty("height")
  int height;

  public CommonGraphQLModels$DefaultImageFieldsModel() {
  }

  /**
   * Copies the three builder values once. The model does not keep a reference to the builder.
   */
  CommonGraphQLModels$DefaultImageFieldsModel(CommonGraphQLModels$DefaultImageFieldsModel$Builder builder) {
    this.uri = builder.uri;
    this.width = builder.width;
    this.height = builder.height;
  }

  @Override
  @Nullable
  public String getUri() {
    return uri;
  }

  @Override
  public int getWidth() {
    return width;
  }

  @Override
  public int getHeight() {
    return height;
  }

  /**
   * Reads uri, width, height in the same order writeToParcel writes them. Adding or reordering a
   * field means changing both methods together, or the values will be read into the wrong fields.
   */
  protected CommonGraphQLModels$DefaultImageFieldsModel(Parcel parcel) {
    this.uri = parcel.readString();
    this.width = parcel.readInt();
    this.height = parcel.readInt();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(uri);
    parcel.writeInt(width);
    parcel.writeInt(height);
  }

  /**
   * Object.clone makes a shallow field-by-field copy. Because the class implements Cloneable, the
   * CloneNotSupportedException is not thrown for this class.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  /**
   * Returns the shared key map held by the image deserializer rather than a copy.
   */
  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return CommonGraphQLModels_DefaultImageFieldsModelDeserializer.jsonFields;
  }

  @Override
  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.Image;
  }

  /**
   * visitModel decides whether the three fields are visited. afterVisitModel runs in both cases,
   * so each visitModel call is followed by exactly one afterVisitModel.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitStringField("uri", "uri", uri, this);
      visitor.visitIntField("width", "width", width, this);
      visitor.visitIntField("height", "height", height, this);
    }
    visitor.afterVisitModel(this);
  }
}
