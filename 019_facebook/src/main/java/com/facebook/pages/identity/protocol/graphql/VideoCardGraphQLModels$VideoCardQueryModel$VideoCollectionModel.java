/*
 * Wraps the optional video lists model of a video card query's video collection and moves it
 * through JSON, Android Parcel and flat buffer encodings and a visitor walk. The public getter
 * exposes the child as the VideoLists interface, and a private getter keeps the concrete model
 * type for internal use. accept skips a null child. Each encoding writes or reads only this one
 * nested field.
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
import javax.annotation.Nullable;

@FragmentModelWithoutBridge
@JsonDeserialize(using = VideoCardGraphQLModels_VideoCardQueryModel_VideoCollectionModelDeserializer.class)
@JsonSerialize(using = VideoCardGraphQLModels_VideoCardQueryModel_VideoCollectionModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class VideoCardGraphQLModels$VideoCardQueryModel$VideoCollectionModel implements Flattenable, VideoCardGraphQLInterfaces$VideoCardQuery$VideoCollection, Cloneable {
  public static final Parcelable.Creator<VideoCardGraphQLModels$VideoCardQueryModel$VideoCollectionModel> CREATOR = new Parcelable.Creator<VideoCardGraphQLModels$VideoCardQueryModel$VideoCollectionModel>() {
    public final VideoCardGraphQLModels$VideoCardQueryModel$VideoCollectionModel createFromParcel(Parcel parcel) {
      return new VideoCardGraphQLModels$VideoCardQueryModel$VideoCollectionModel(parcel);
    }

    public final VideoCardGraphQLModels$VideoCardQueryModel$VideoCollectionModel[] newArray(int i) {
      return new VideoCardGraphQLModels$VideoCardQueryModel$VideoCollectionModel[i];
    }
  };
  public int cachedOffset = 0;

  @JsonProperty("video_lists")
  @Nullable
  VideoCardGraphQLModels$VideoCardQueryModel$VideoCollectionModel$VideoListsModel videoLists;

  @Override
  @Nullable
  public final VideoCardGraphQLInterfaces$VideoCardQuery$VideoCollection$VideoLists getVideoLists() {
    // Returns the concrete child through its interface type, so callers reach only the methods
    // that interface declares.
    return getVideoListsModel();
  }

  @Nullable
  private VideoCardGraphQLModels$VideoCardQueryModel$VideoCollectionModel$VideoListsModel getVideoListsModel() {
    return this.videoLists;
  }

  private VideoCardGraphQLModels$VideoCardQueryModel$VideoCollectionModel(Parcel parcel) {
    // The child's own class loader is passed so Parcel can find its CREATOR. This is the only
    // field, so it is the only value written and read.
    videoLists = (VideoCardGraphQLModels$VideoCardQueryModel$VideoCollectionModel$VideoListsModel) parcel.readParcelable(VideoCardGraphQLModels$VideoCardQueryModel$VideoCollectionModel$VideoListsModel.class.getClassLoader());
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // Writes the nested model so that readParcelable in the Parcel constructor can rebuild it;
    // flags are passed through unchanged.
    parcel.writeParcelable(videoLists, flags);
  }

  @Override
  public final Object clone() {
    try {
      // The copy is shallow: the clone shares the same videoLists instance, so a change to that
      // child made through either object shows in both.
      return super.clone();
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  public VideoCardGraphQLModels$VideoCardQueryModel$VideoCollectionModel() {
    // Starts from a fresh Builder, so videoLists is whatever the Builder holds at first.
    this(new VideoCardGraphQLModels$VideoCardQueryModel$VideoCollectionModel$Builder());
  }

  private VideoCardGraphQLModels$VideoCardQueryModel$VideoCollectionModel(VideoCardGraphQLModels$VideoCardQueryModel$VideoCollectionModel$Builder builder) {
    videoLists = builder.videoLists;
  }

  @Nonnull
  public final Map<String, FbJsonField> getJsonFields() {
    return VideoCardGraphQLModels_VideoCardQueryModel_VideoCollectionModelDeserializer.fieldNameToJsonFieldMap;
  }

  public final int getGraphQLType() {
    return 697;
  }

  @Override
  public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
    // The child is visited only when visitModel returns true for this model and the child exists.
    if (graphQLModelVisitor.visitModel(this) && videoLists != null) {
      videoLists.accept(graphQLModelVisitor);
    }
  }

  public final int packIntoBuffer(FlatBufferBuilder flatBufferBuilder) {
    // The child table is built before startObject because its offset must exist before this table
    // can reference it. Slot 0 holds that reference.
    int videoListsOffset = flatBufferBuilder.createFlattenable(videoLists);
    flatBufferBuilder.startObject(1);
    flatBufferBuilder.addReference(0, videoListsOffset);
    return flatBufferBuilder.endObject();
  }

  public final void readFromBuffer(MutableFlatBuffer mutableFlatBuffer, int i) {
    // Reads the child from slot 0, the slot packIntoBuffer writes.
    videoLists = mutableFlatBuffer.getFlattenable(i, 0, VideoCardGraphQLModels$VideoCardQueryModel$VideoCollectionModel$VideoListsModel.class);
  }

  // Rethrows the caught exception unchanged, even when it is checked.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
