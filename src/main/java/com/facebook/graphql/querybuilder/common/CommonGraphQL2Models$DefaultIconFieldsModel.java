/*
 * Concrete icon model that is filled from JSON through its annotated deserializer, sent across
 * Android parcels and walked by GraphQL visitors. Its three fields are written to a parcel and
 * read back in the same order, the string first and then the two ints. The visitor receives them
 * in that same order. getJsonFields hands out the deserializer's shared field map, and
 * getModelObjectType reports Image.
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
 * An icon image: its uri and, when known, its width and height (0 otherwise).
 */
@JsonSerialize(using = CommonGraphQL2Models_DefaultIconFieldsModelSerializer.class)
@JsonDeserialize(using = CommonGraphQL2Models_DefaultIconFieldsModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class CommonGraphQL2Models$DefaultIconFieldsModel implements CommonGraphQL2Interfaces$DefaultIconFields, Cloneable {
  /**
   * Android uses this creator to rebuild instances from a parcel. createFromParcel delegates to
   * the Parcel constructor, and newArray returns a typed array.
   */
  public static final Parcelable.Creator<CommonGraphQL2Models$DefaultIconFieldsModel> CREATOR = new Parcelable.Creator<CommonGraphQL2Models$DefaultIconFieldsModel>() {
    @Override
    public CommonGraphQL2Models$DefaultIconFieldsModel createFromParcel(Parcel parcel) {
      return new CommonGraphQL2Models$DefaultIconFieldsModel(parcel);
    }

    @Override
    public CommonGraphQL2Models$DefaultIconFieldsModel[] newArray(int size) {
      return new CommonGraphQL2Models$DefaultIconFieldsModel[size];
    }
  };
  @JsonProperty("uri")
  @Nullable
  String uri;
  @JsonProperty("width")
  int width;
  @JsonProperty("height")
  int height;

  /**
   * Leaves uri null and both sizes at 0 until the deserializer or a caller sets the
   * package-private fields.
   */
  public CommonGraphQL2Models$DefaultIconFieldsModel() {
  }

  @Override
  @Nullable
  public String getUri() {
    return uri;
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }

  /**
   * Reads in exactly the order writeToParcel writes (uri, width, height). Changing one side
   * without the other would misread the parcel, for example placing height into width.
   */
  protected CommonGraphQL2Models$DefaultIconFieldsModel(Parcel parcel) {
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

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Object.clone makes a shallow field copy. With only a string and two ints, that copy shares
    // nothing mutable with the original.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the deserializer's static map, so every instance shares the same map.
    return CommonGraphQL2Models_DefaultIconFieldsModelDeserializer.fieldMap;
  }

  @Override
  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.Image;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // When visitModel returns false, the three fields are skipped, but afterVisitModel below still
    // runs on every visit.
    if (visitor.visitModel(this)) {
      visitor.visitStringField("uri", "uri", uri, this);
      visitor.visitIntField("width", "width", width, this);
      visitor.visitIntField("height", "height", height, this);
    }
    visitor.afterVisitModel(this);
  }
}
