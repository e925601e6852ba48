/*
 * Holds one nullable uri string, bound to the JSON key "uri", with JSON read and written by the
 * serializer and deserializer named in the annotations. The same value can be written to a Parcel,
 * copied with clone, and walked by a GraphQLModelVisitor.
 */
package com.facebook.orca.sharedimagelog.graphql;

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

@JsonSerialize(using = SharedImageHistoryQueryModels_PhotoNodeInfoModel_ImageThumbnailModelSerializer.class)
@JsonDeserialize(using = SharedImageHistoryQueryModels_PhotoNodeInfoModel_ImageThumbnailModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class SharedImageHistoryQueryModels$PhotoNodeInfoModel$ImageThumbnailModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  public static final Parcelable.Creator<SharedImageHistoryQueryModels$PhotoNodeInfoModel$ImageThumbnailModel> CREATOR = new Parcelable.Creator<SharedImageHistoryQueryModels$PhotoNodeInfoModel$ImageThumbnailModel>() {
    @Override
    public SharedImageHistoryQueryModels$PhotoNodeInfoModel$ImageThumbnailModel createFromParcel(Parcel parcel) {
      return new SharedImageHistoryQueryModels$PhotoNodeInfoModel$ImageThumbnailModel(parcel);
    }

    @Override
    public SharedImageHistoryQueryModels$PhotoNodeInfoModel$ImageThumbnailModel[] newArray(int size) {
      return new SharedImageHistoryQueryModels$PhotoNodeInfoModel$ImageThumbnailModel[size];
    }
  };
  /**
   * Null until something assigns it, as with the no-argument constructor.
   */
  @JsonProperty("uri")
  @Nullable
  String uri;

  /**
   * No-argument constructor that leaves uri null.
   */
  public SharedImageHistoryQueryModels$PhotoNodeInfoModel$ImageThumbnailModel() {
  }

  @Nullable
  public String getUri() {
    return uri;
  }

  /**
   * Reads the single string that writeToParcel wrote; a null uri round-trips as null.
   */
  protected SharedImageHistoryQueryModels$PhotoNodeInfoModel$ImageThumbnailModel(Parcel parcel) {
    this.uri = parcel.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(uri);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Object.clone makes a shallow copy, and since the only field is a String, the copy shares
    // that immutable value.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // The field map comes from the generated deserializer, so both sides use the same JSON names.
    return SharedImageHistoryQueryModels_PhotoNodeInfoModel_ImageThumbnailModelDeserializer.getJsonFieldMap();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // When visitModel returns false the uri is skipped, but afterVisitModel still runs, so every
    // visitModel call is paired with an afterVisitModel call.
    if (visitor.visitModel(this)) {
      visitor.visitStringField("uri", "uri", uri, this);
    }
    visitor.afterVisitModel(this);
  }
}
