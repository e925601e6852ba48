/*
 * Holds one image's height, width, scale, name and URI as read from a GraphQL response, and lets
 * that data move three ways: through Jackson with the annotated generated serializer and
 * deserializer, through Android Parcels with CREATOR, writeToParcel and the parcel constructor,
 * and through a GraphQLModelVisitor with accept. The parcel constructor and writeToParcel must
 * keep the same field order, because a Parcel is read back by position. getJsonFields hands out
 * the deserializer's static field map, so every instance shares that map.
 */
package com.facebook.entitycards.contextitems.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = ContextItemsQueryModels_FBFullImageFragmentModelSerializer.class)
@JsonDeserialize(using = ContextItemsQueryModels_FBFullImageFragmentModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class ContextItemsQueryModels$FBFullImageFragmentModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Rebuilds a model only from a parcel that writeToParcel filled; newArray allocates an array
   * whose slots are all null.
   */
  public static final Parcelable.Creator<ContextItemsQueryModels$FBFullImageFragmentModel> CREATOR = new Parcelable.Creator<ContextItemsQueryModels$FBFullImageFragmentModel>() {
    @Override
    public ContextItemsQueryModels$FBFullImageFragmentModel createFromParcel(Parcel parcel) {
      return new ContextItemsQueryModels$FBFullImageFragmentModel(parcel);
    }

    @Override
    public ContextItemsQueryModels$FBFullImageFragmentModel[] newArray(int size) {
      return new ContextItemsQueryModels$FBFullImageFragmentModel[size];
    }
  };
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

  /**
   * A model built here and never filled has height and width 0, scale 0.0, and a null name and
   * uri.
   */
  public ContextItemsQueryModels$FBFullImageFragmentModel() {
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

  @Nullable
  public String getUri() {
    return uri;
  }

  public int getWidth() {
    return width;
  }

  /**
   * Reads in the order writeToParcel writes: int, String, double, String, int. If one side is
   * reordered, the next value read comes from the wrong position, for example scale's double is
   * read as name, and every field after it is wrong.
   */
  protected ContextItemsQueryModels$FBFullImageFragmentModel(Parcel parcel) {
    this.height = parcel.readInt();
    this.name = parcel.readString();
    this.scale = parcel.readDouble();
    this.uri = parcel.readString();
    this.width = parcel.readInt();
  }

  @Override
  public int describeContents() {
    // Returning 0 declares that the parcel holds no file descriptors.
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
   * Object.clone makes a shallow copy: the three numbers are copied, and both String fields refer
   * to the same String objects as the original.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return ContextItemsQueryModels_FBFullImageFragmentModelDeserializer.jsonFieldMap;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // When visitModel returns false, the five field visits are skipped, but afterVisitModel still
    // runs, so each visitModel call is matched by an afterVisitModel call.
    if (visitor.visitModel(this)) {
      visitor.visitIntField("height", "height", height, this);
      visitor.visitStringField("name", "name", name, this);
      visitor.visitDoubleField("scale", "scale", scale, this);
      visitor.visitStringField("uri", "uri", uri, this);
      visitor.visitIntField("width", "width", width, this);
    }
    visitor.afterVisitModel(this);
  }
}
