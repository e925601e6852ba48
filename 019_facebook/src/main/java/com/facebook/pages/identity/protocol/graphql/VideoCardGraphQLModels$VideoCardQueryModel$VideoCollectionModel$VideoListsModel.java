/*
 * Holds one integer count for the video lists under a video collection and carries it through
 * JSON, Android Parcel and flat buffer encodings. There are no child models, so accept reports
 * only this model to the visitor. Each encoding writes or reads just the one int.
 */
package com.facebook.pages.identity.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.FragmentModelWithoutBridge;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;

@FragmentModelWithoutBridge
@JsonDeserialize(using = VideoCardGraphQLModels_VideoCardQueryModel_VideoCollectionModel_VideoListsModelDeserializer.class)
@JsonSerialize(using = VideoCardGraphQLModels_VideoCardQueryModel_VideoCollectionModel_VideoListsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class VideoCardGraphQLModels$VideoCardQueryModel$VideoCollectionModel$VideoListsModel implements Flattenable, VideoCardGraphQLInterfaces$VideoCardQuery$VideoCollection$VideoLists, Cloneable {
  /**
   * Android rebuilds the model by delegating to the private Parcel constructor, which reads back
   * the single int that writeToParcel writes.
   */
  public static final Parcelable.Creator<VideoCardGraphQLModels$VideoCardQueryModel$VideoCollectionModel$VideoListsModel> CREATOR = new Parcelable.Creator<VideoCardGraphQLModels$VideoCardQueryModel$VideoCollectionModel$VideoListsModel>() {
    public final VideoCardGraphQLModels$VideoCardQueryModel$VideoCollectionModel$VideoListsModel createFromParcel(Parcel parcel) {
      return new VideoCardGraphQLModels$VideoCardQueryModel$VideoCollectionModel$VideoListsModel(parcel);
    }

    public final VideoCardGraphQLModels$VideoCardQueryModel$VideoCollectionModel$VideoListsModel[] newArray(int i) {
      return new VideoCardGraphQLModels$VideoCardQueryModel$VideoCollectionModel$VideoListsModel[i];
    }
  };
  public int cachedOffset = 0;

  @JsonProperty("count")
  int count;

  private VideoCardGraphQLModels$VideoCardQueryModel$VideoCollectionModel$VideoListsModel(Parcel parcel) {
    // Must read exactly what writeToParcel writes, one int and nothing more, or any later data in
    // the same parcel would be misaligned.
    count = parcel.readInt();
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    parcel.writeInt(count);
  }

  @Override
  public final Object clone() {
    try {
      // Object.clone copies fields shallowly, but every field here is an int, so the clone shares
      // no objects with the original.
      return super.clone();
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  public VideoCardGraphQLModels$VideoCardQueryModel$VideoCollectionModel$VideoListsModel() {
    // The default constructor takes whatever count a fresh Builder holds.
    this(new VideoCardGraphQLModels$VideoCardQueryModel$VideoCollectionModel$VideoListsModel$Builder());
  }

  @Override
  public final int getCount() {
    return this.count;
  }

  private VideoCardGraphQLModels$VideoCardQueryModel$VideoCollectionModel$VideoListsModel(VideoCardGraphQLModels$VideoCardQueryModel$VideoCollectionModel$VideoListsModel$Builder builder) {
    count = builder.count;
  }

  @Nonnull
  public final Map<String, FbJsonField> getJsonFields() {
    return VideoCardGraphQLModels_VideoCardQueryModel_VideoCollectionModel_VideoListsModelDeserializer.fieldNameToJsonFieldMap;
  }

  public final int getGraphQLType() {
    return 699;
  }

  @Override
  public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
    // The result of visitModel is ignored because there are no children to descend into.
    graphQLModelVisitor.visitModel(this);
  }

  public final int packIntoBuffer(FlatBufferBuilder flatBufferBuilder) {
    // This builds a one-slot table: slot 0 holds count, and readFromBuffer reads it back from that
    // same slot.
    flatBufferBuilder.startObject(1);
    flatBufferBuilder.addInt(0, count);
    return flatBufferBuilder.endObject();
  }

  public final void readFromBuffer(MutableFlatBuffer mutableFlatBuffer, int i) {
    // Reads slot 0 of the table found at offset i in the buffer.
    count = mutableFlatBuffer.getInt(i, 0);
  }

  // Rethrows the caught exception unchanged, even when it is checked.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The erased cast lets the caught throwable propagate unchanged without being wrapped.
    throw (T) thrown;
  }
}
