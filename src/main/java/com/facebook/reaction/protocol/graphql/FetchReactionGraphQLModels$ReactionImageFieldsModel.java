/*
 * Holds one image description: height, width, scale, a name and a URI. Jackson fills the fields by
 * JSON key through the generated deserializer named on the class and writes them back through the
 * matching serializer. An Android Parcel carries the same five fields in a fixed order between the
 * Parcel constructor and writeToParcel.
 */
package com.facebook.reaction.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = FetchReactionGraphQLModels_ReactionImageFieldsModelSerializer.class)
@JsonDeserialize(using = FetchReactionGraphQLModels_ReactionImageFieldsModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchReactionGraphQLModels$ReactionImageFieldsModel implements FetchReactionGraphQLInterfaces$ReactionImageFields, Cloneable {
  /**
   * Android finds this creator by reflection under the exact name CREATOR when it unparcels the
   * model, so the field must stay public, static and keep this name.
   */
  public static final Parcelable.Creator<FetchReactionGraphQLModels$ReactionImageFieldsModel> CREATOR = new Parcelable.Creator<FetchReactionGraphQLModels$ReactionImageFieldsModel>() {
    @Override
    public FetchReactionGraphQLModels$ReactionImageFieldsModel createFromParcel(Parcel parcel) {
      return new FetchReactionGraphQLModels$ReactionImageFieldsModel(parcel);
    }

    @Override
    public FetchReactionGraphQLModels$ReactionImageFieldsModel[] newArray(int size) {
      return new FetchReactionGraphQLModels$ReactionImageFieldsModel[size];
    }
  };

  /**
   * Height and width are plain ints, so a JSON object without these keys leaves them at 0 rather
   * than null.
   */
  @JsonProperty("height")
  int height;

  @JsonProperty("name")
  @Nullable
  String name;

  @JsonProperty("scale")
  double scale;

  @JsonProperty("uri")
  @Nullable
  String uri;

  @JsonProperty("width")
  int width;

  public FetchReactionGraphQLModels$ReactionImageFieldsModel() {
  }

  public int getHeight() {
    return height;
  }

  @Nullable
  public String getName() {
    return name;
  }

  public double getScale() {
    return scale;
  }

  @Override
  @Nullable
  public String getUri() {
    return uri;
  }

  public int getWidth() {
    return width;
  }

  /**
   * Reads height, name, scale, uri, width in exactly the order writeToParcel writes them;
   * reordering either side without the other shifts every later value into the wrong field.
   */
  protected FetchReactionGraphQLModels$ReactionImageFieldsModel(Parcel parcel) {
    this.height = parcel.readInt();
    this.name = parcel.readString();
    this.scale = parcel.readDouble();
    this.uri = parcel.readString();
    this.width = parcel.readInt();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeInt(height);
    parcel.writeString(name);
    parcel.writeDouble(scale);
    parcel.writeString(uri);
    parcel.writeInt(width);
  }

  /**
   * Object.clone copies the fields shallowly; with only primitives and strings here, the copy
   * shares nothing mutable with the original.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  /**
   * Returns the static field table kept by the generated deserializer, so every instance hands
   * back the same map.
   */
  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchReactionGraphQLModels_ReactionImageFieldsModelDeserializer.fieldsByJsonName;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    visitor.visitModel(this);
    visitor.afterVisitModel(this);
  }
}
