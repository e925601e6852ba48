/*
 * Holds the uploaded-videos part of a video card query result: a count and a list of GraphQLVideo
 * nodes. These two fields pass through three encodings that must stay in step: Jackson JSON
 * through the annotated serializer classes, Android Parcel through writeToParcel and the Parcel
 * constructor, and a flat buffer through packIntoBuffer and readFromBuffer. accept carries a
 * visitor down into each video. getNodes never returns null, so callers can iterate without a
 * check.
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
import com.facebook.graphql.model.GraphQLVideo;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FragmentModelWithoutBridge
@JsonDeserialize(using = VideoCardGraphQLModels_VideoCardQueryModel_UploadedVideosModelDeserializer.class)
@JsonSerialize(using = VideoCardGraphQLModels_VideoCardQueryModel_UploadedVideosModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class VideoCardGraphQLModels$VideoCardQueryModel$UploadedVideosModel implements Flattenable, VideoCardGraphQLInterfaces$VideoCardQuery$UploadedVideos, Cloneable {
  /**
   * Android rebuilds the model through the private Parcel constructor, which must read the fields
   * in the order writeToParcel writes them.
   */
  public static final Parcelable.Creator<VideoCardGraphQLModels$VideoCardQueryModel$UploadedVideosModel> CREATOR = new Parcelable.Creator<VideoCardGraphQLModels$VideoCardQueryModel$UploadedVideosModel>() {
    public final VideoCardGraphQLModels$VideoCardQueryModel$UploadedVideosModel createFromParcel(Parcel parcel) {
      return new VideoCardGraphQLModels$VideoCardQueryModel$UploadedVideosModel(parcel);
    }

    public final VideoCardGraphQLModels$VideoCardQueryModel$UploadedVideosModel[] newArray(int i) {
      return new VideoCardGraphQLModels$VideoCardQueryModel$UploadedVideosModel[i];
    }
  };
  public int cachedOffset = 0;

  @JsonProperty("count")
  int count;

  @JsonProperty("nodes")
  @Nullable
  ImmutableList<GraphQLVideo> nodes;

  @Override
  @Nonnull
  public final ImmutableList<GraphQLVideo> getNodes() {
    // An absent list reads as an empty ImmutableList instead of null.
    return nodes == null ? ImmutableList.of() : nodes;
  }

  private VideoCardGraphQLModels$VideoCardQueryModel$UploadedVideosModel(Parcel parcel) {
    // Reads count first and then the list, matching writeToParcel; if only one side changed order,
    // the parcel would be misread.
    count = parcel.readInt();
    nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLVideo.class.getClassLoader()));
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    parcel.writeInt(count);
    parcel.writeList(nodes);
  }

  @Override
  public final Object clone() {
    try {
      // Object.clone makes a shallow copy, so the clone shares the same nodes list and video
      // objects with the original.
      return super.clone();
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  public VideoCardGraphQLModels$VideoCardQueryModel$UploadedVideosModel() {
    // Starts from a fresh Builder, so the model takes the Builder's initial count, and an empty
    // list when the Builder's nodes are null.
    this(new VideoCardGraphQLModels$VideoCardQueryModel$UploadedVideosModel$Builder());
  }

  private VideoCardGraphQLModels$VideoCardQueryModel$UploadedVideosModel(VideoCardGraphQLModels$VideoCardQueryModel$UploadedVideosModel$Builder builder) {
    count = builder.count;
    if (builder.nodes == null) {
      nodes = ImmutableList.of();
    } else {
      nodes = builder.nodes;
    }
  }

  @Nonnull
  public final Map<String, FbJsonField> getJsonFields() {
    return VideoCardGraphQLModels_VideoCardQueryModel_UploadedVideosModelDeserializer.fieldNameToJsonFieldMap;
  }

  public final int getGraphQLType() {
    return 1162;
  }

  @Override
  public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
    // Child videos are visited only when visitModel returns true for this model, and a null list
    // is skipped. Each node is cast to GraphQLVisitableModel before its accept is called.
    if (graphQLModelVisitor.visitModel(this) && nodes != null) {
      Iterator it = nodes.iterator();
      while (it.hasNext()) {
        ((GraphQLVisitableModel) it.next()).accept(graphQLModelVisitor);
      }
    }
  }

  public final int packIntoBuffer(FlatBufferBuilder flatBufferBuilder) {
    // The list is written before startObject so the table stores only a reference to data already
    // in the buffer. Slot 0 holds count and slot 1 the list offset, the same slots readFromBuffer
    // reads.
    int nodesOffset = flatBufferBuilder.createFlattenableList(nodes);
    flatBufferBuilder.startObject(2);
    flatBufferBuilder.addInt(0, count);
    flatBufferBuilder.addReference(1, nodesOffset);
    return flatBufferBuilder.endObject();
  }

  public final void readFromBuffer(MutableFlatBuffer mutableFlatBuffer, int i) {
    count = mutableFlatBuffer.getInt(i, 0);
    nodes = ImmutableListHelper.toImmutableList(mutableFlatBuffer.getFlattenableList(i, 1, GraphQLVideo.class));
  }

  // Rethrows the caught exception unchanged, even when it is checked.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at run time, so the original throwable escapes unchanged. The
    // RuntimeException return type lets callers write throw sneakyThrow(e), so the compiler sees
    // that branch end.
    throw (T) thrown;
  }
}
