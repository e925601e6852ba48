/*
 * Models an image by a single nullable uri string and carries it through JSON, Android Parcels,
 * flat buffers and shallow clones. Each path reads and writes only the uri, as the one parcel
 * value and flat buffer slot 0. The model has no children, so visiting it calls visitModel and
 * afterVisitModel and stops.
 */
package com.facebook.timeline.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = FetchTimelineHeaderGraphQLModels_TimelineHeaderPageRecentEventFieldsModel_ProfilePictureModelDeserializer.class)
@JsonSerialize(using = FetchTimelineHeaderGraphQLModels_TimelineHeaderPageRecentEventFieldsModel_ProfilePictureModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchTimelineHeaderGraphQLModels$TimelineHeaderPageRecentEventFieldsModel$ProfilePictureModel implements Flattenable, FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderPageRecentEventFields$ProfilePicture, Cloneable {
  /**
   * Filled from the JSON key uri; it may be null, which Parcel.writeString and readString carry
   * through as null.
   */
  @JsonProperty("uri")
  @Nullable
  String uri;
  /**
   * Android uses this to rebuild the model; createFromParcel delegates to the private constructor
   * that reads the one string.
   */
  public static final Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineHeaderPageRecentEventFieldsModel$ProfilePictureModel> CREATOR = new Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineHeaderPageRecentEventFieldsModel$ProfilePictureModel>() {
    public final FetchTimelineHeaderGraphQLModels$TimelineHeaderPageRecentEventFieldsModel$ProfilePictureModel createFromParcel(
        Parcel source) {
      return new FetchTimelineHeaderGraphQLModels$TimelineHeaderPageRecentEventFieldsModel$ProfilePictureModel(source);
    }
    public final FetchTimelineHeaderGraphQLModels$TimelineHeaderPageRecentEventFieldsModel$ProfilePictureModel[] newArray(int size) {
      return new FetchTimelineHeaderGraphQLModels$TimelineHeaderPageRecentEventFieldsModel$ProfilePictureModel[size];
    }
  };
  public int cachedOffset = 0;

  /**
   * The uri comes from a fresh builder, so it takes whatever value a new builder holds.
   */
  public FetchTimelineHeaderGraphQLModels$TimelineHeaderPageRecentEventFieldsModel$ProfilePictureModel() {
    this(new FetchTimelineHeaderGraphQLModels$TimelineHeaderPageRecentEventFieldsModel$ProfilePictureModel$Builder());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    // The one string written here is the one string read back by the Parcel constructor; adding a
    // field means adding it on both sides in the same order.
    parcel.writeString(this.uri);
  }

  private FetchTimelineHeaderGraphQLModels$TimelineHeaderPageRecentEventFieldsModel$ProfilePictureModel(Parcel parcel) {
    this.uri = parcel.readString();
  }

  @Override
  public Object clone() {
    try {
      // Shallow copy: the clone shares the same String object, and String values cannot change.
      return super.clone();
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private FetchTimelineHeaderGraphQLModels$TimelineHeaderPageRecentEventFieldsModel$ProfilePictureModel(FetchTimelineHeaderGraphQLModels$TimelineHeaderPageRecentEventFieldsModel$ProfilePictureModel$Builder builder) {
    this.uri = builder.uri;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the deserializer's static field map, so every instance hands back the same map
    // object.
    return FetchTimelineHeaderGraphQLModels_TimelineHeaderPageRecentEventFieldsModel_ProfilePictureModelDeserializer.fieldMap;
  }

  public GraphQLObjectType.ObjectType getObjectType() {
    return GraphQLObjectType.ObjectType.Image;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    visitor.visitModel(this);
    visitor.afterVisitModel(this);
  }

  public int toFlatBuffer(FlatBufferBuilder flatBufferBuilder) {
    flatBufferBuilder.startObject(1);
    // The string goes in slot 0 of a one-slot table; initFromBuffer reads it back with getString
    // from slot 0.
    flatBufferBuilder.addString(0, this.uri);
    return flatBufferBuilder.endObject();
  }

  public void initFromBuffer(ByteBuffer byteBuffer, int offset) {
    this.uri = FlatBuffer.getString(byteBuffer, offset, 0);
  }

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Rethrows without wrapping; T is inferred as RuntimeException at the call site in clone.
    throw (T) thrown;
  }
}
