/*
 * Converts the image fields between three forms. Android parcels go through CREATOR and
 * writeToParcel. Flatbuffers go through pack and readFromBuffer. JSON goes through the field map
 * owned by the deserializer. Each writer and its reader must keep the same field order. Parceling
 * writes uri, height and width, and the private Parcel constructor reads them back in that order.
 * accept only calls visitModel and afterVisitModel on this object, because the model holds no
 * child models to walk.
 */
package com.facebook.messaging.graphql.threads;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.flatbuffers.MutableFlattenable;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * An image of a message attachment: its uri and pixel size. The parcel, flatbuffer and JSON
 * forms carry the same three fields.
 */
@JsonDeserialize(using = ThreadQueriesModels_ImageInfoModelDeserializer.class)
@AutoGenJsonDeserializer
public final class ThreadQueriesModels$ImageInfoModel
    implements MutableFlattenable, ThreadQueriesInterfaces$ImageInfo, Cloneable {
  public static final Parcelable.Creator<ThreadQueriesModels$ImageInfoModel> CREATOR =
      new Parcelable.Creator<ThreadQueriesModels$ImageInfoModel>() {
        @Override
        public ThreadQueriesModels$ImageInfoModel createFromParcel(Parcel parcel) {
          return new ThreadQueriesModels$ImageInfoModel(parcel);
        }

        @Override
        public ThreadQueriesModels$ImageInfoModel[] newArray(int size) {
          return new ThreadQueriesModels$ImageInfoModel[size];
        }
      };

  @JsonProperty("uri")
  @Nullable
  String uri;
  @JsonProperty("height")
  int height;
  @JsonProperty("width")
  int width;

  /**
   * Left empty for the JSON deserializer, which sets the fields it finds through getDeclaredField.
   */
  public ThreadQueriesModels$ImageInfoModel() {
  }

  /**
   * Must read in writeToParcel's order. Height and width are both ints, so swapping them here
   * would silently exchange the two values instead of failing.
   */
  private ThreadQueriesModels$ImageInfoModel(Parcel parcel) {
    this.uri = parcel.readString();
    this.height = parcel.readInt();
    this.width = parcel.readInt();
  }

  @Nullable
  public String getUri() {
    return uri;
  }

  public int getHeight() {
    return height;
  }

  public int getWidth() {
    return width;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(uri);
    parcel.writeInt(height);
    parcel.writeInt(width);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Object.clone gives a shallow copy; the uri String is shared, which is harmless because
    // Strings are immutable.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the one unmodifiable map built in the deserializer's static block, shared by every
    // instance.
    return ThreadQueriesModels_ImageInfoModelDeserializer.jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    visitor.visitModel(this);
    visitor.afterVisitModel(this);
  }

  /**
   * Slots 0 to 2 hold uri, height and width; readFromBuffer reads the same slots.
   */
  public int pack(FlatBufferBuilder builder) {
    // The string is written before startObject opens the table, and its offset is then stored as
    // the reference in slot 0.
    int uriOffset = builder.createString(uri);
    builder.startObject(3);
    builder.addReference(0, uriOffset);
    builder.addInt(1, height);
    builder.addInt(2, width);
    return builder.endObject();
  }

  /**
   * Overwrites all three fields from the table at position, whatever values they held before.
   */
  public void readFromBuffer(MutableFlatBuffer buffer, int position) {
    this.uri = buffer.getString(position, 0);
    this.height = buffer.getInt(position, 1);
    this.width = buffer.getInt(position, 2);
  }
}
