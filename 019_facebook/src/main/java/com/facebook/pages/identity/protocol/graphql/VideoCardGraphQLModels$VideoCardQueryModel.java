/*
 * Holds the top-level result of a video card query: an object type, a flag for showing the video
 * hub, a featured video, a video collection and the uploaded videos. Each field travels through
 * JSON, Android Parcel and flat buffer encodings, and accept walks the three child models for a
 * visitor. The Parcel and buffer paths each rely on a fixed field order or slot layout that their
 * write and read methods must share. Public getters return the children through their query
 * interfaces, and private getters keep the concrete model types.
 */
package com.facebook.pages.identity.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLVideo;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = VideoCardGraphQLModels_VideoCardQueryModelDeserializer.class)
@JsonSerialize(using = VideoCardGraphQLModels_VideoCardQueryModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class VideoCardGraphQLModels$VideoCardQueryModel implements Flattenable, VideoCardGraphQLInterfaces$VideoCardQuery, Cloneable {
  public static final Parcelable.Creator<VideoCardGraphQLModels$VideoCardQueryModel> CREATOR = new Parcelable.Creator<VideoCardGraphQLModels$VideoCardQueryModel>() {
    public final VideoCardGraphQLModels$VideoCardQueryModel createFromParcel(Parcel parcel) {
      return new VideoCardGraphQLModels$VideoCardQueryModel(parcel);
    }

    public final VideoCardGraphQLModels$VideoCardQueryModel[] newArray(int i) {
      return new VideoCardGraphQLModels$VideoCardQueryModel[i];
    }
  };
  public int cachedOffset = 0;

  @JsonProperty("__type__")
  @Nullable
  GraphQLObjectType graphqlObjectType;

  @JsonProperty("featured_video")
  @Nullable
  GraphQLVideo featuredVideo;

  @JsonProperty("show_video_hub")
  boolean showVideoHub;

  @JsonProperty("uploaded_videos")
  @Nullable
  VideoCardGraphQLModels$VideoCardQueryModel$UploadedVideosModel uploadedVideos;

  @JsonProperty("video_collection")
  @Nullable
  VideoCardGraphQLModels$VideoCardQueryModel$VideoCollectionModel videoCollection;

  @Override
  public final boolean getShowVideoHub() {
    return this.showVideoHub;
  }

  @Override
  @Nullable
  public final GraphQLVideo getFeaturedVideo() {
    return this.featuredVideo;
  }

  @Override
  @Nullable
  public final VideoCardGraphQLInterfaces$VideoCardQuery$VideoCollection getVideoCollection() {
    // Returns the concrete collection model as its interface type.
    return getVideoCollectionModel();
  }

  @Nullable
  private VideoCardGraphQLModels$VideoCardQueryModel$VideoCollectionModel getVideoCollectionModel() {
    return this.videoCollection;
  }

  @Override
  @Nullable
  public final VideoCardGraphQLInterfaces$VideoCardQuery$UploadedVideos getUploadedVideos() {
    return getUploadedVideosModel();
  }

  @Nullable
  private VideoCardGraphQLModels$VideoCardQueryModel$UploadedVideosModel getUploadedVideosModel() {
    return this.uploadedVideos;
  }

  /**
   * Reads in the order writeToParcel writes: type, flag byte, featured video, collection, uploaded
   * videos. Changing the order on one side only would make readParcelable meet the wrong class.
   */
  private VideoCardGraphQLModels$VideoCardQueryModel(Parcel parcel) {
    graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
    // Only a byte equal to 1 reads as true; 0 or any other value gives false.
    boolean show = true;
    if (parcel.readByte() != (byte) 1) {
      show = false;
    }
    showVideoHub = show;
    featuredVideo = (GraphQLVideo) parcel.readParcelable(GraphQLVideo.class.getClassLoader());
    videoCollection = (VideoCardGraphQLModels$VideoCardQueryModel$VideoCollectionModel) parcel.readParcelable(VideoCardGraphQLModels$VideoCardQueryModel$VideoCollectionModel.class.getClassLoader());
    uploadedVideos = (VideoCardGraphQLModels$VideoCardQueryModel$UploadedVideosModel) parcel.readParcelable(VideoCardGraphQLModels$VideoCardQueryModel$UploadedVideosModel.class.getClassLoader());
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(graphqlObjectType, flags);
    // The boolean is stored as one byte, 1 for true and 0 for false, because the read side treats
    // only 1 as true.
    parcel.writeByte((byte) (showVideoHub ? 1 : 0));
    parcel.writeParcelable(featuredVideo, flags);
    parcel.writeParcelable(videoCollection, flags);
    parcel.writeParcelable(uploadedVideos, flags);
  }

  @Override
  public final Object clone() {
    try {
      // Object.clone is shallow, so the clone shares the type, the featured video, the collection
      // and the uploaded videos objects with the original.
      return super.clone();
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  public VideoCardGraphQLModels$VideoCardQueryModel() {
    this(new VideoCardGraphQLModels$VideoCardQueryModel$Builder());
  }

  private VideoCardGraphQLModels$VideoCardQueryModel(VideoCardGraphQLModels$VideoCardQueryModel$Builder builder) {
    graphqlObjectType = builder.graphqlObjectType;
    showVideoHub = builder.showVideoHub;
    featuredVideo = builder.featuredVideo;
    videoCollection = builder.videoCollection;
    uploadedVideos = builder.uploadedVideos;
  }

  @Nonnull
  public final Map<String, FbJsonField> getJsonFields() {
    return VideoCardGraphQLModels_VideoCardQueryModelDeserializer.fieldNameToJsonFieldMap;
  }

  public final int getGraphQLType() {
    return 636;
  }

  @Override
  public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
    // Children are visited in the order featured video, collection, uploaded videos, and only when
    // visitModel accepts this model. Null children are skipped.
    if (graphQLModelVisitor.visitModel(this)) {
      if (featuredVideo != null) {
        featuredVideo.accept(graphQLModelVisitor);
      }
      if (videoCollection != null) {
        videoCollection.accept(graphQLModelVisitor);
      }
      if (uploadedVideos != null) {
        uploadedVideos.accept(graphQLModelVisitor);
      }
    }
  }

  public final int packIntoBuffer(FlatBufferBuilder flatBufferBuilder) {
    // All child offsets, including the type name string, are created before startObject, since the
    // table can reference only data already in the buffer.
    int featuredVideoOffset = flatBufferBuilder.createFlattenable(featuredVideo);
    int videoCollectionOffset = flatBufferBuilder.createFlattenable(videoCollection);
    int uploadedVideosOffset = flatBufferBuilder.createFlattenable(uploadedVideos);
    // The type is stored by its name. A null type passes null to createString.
    int typeNameOffset = flatBufferBuilder.createString(graphqlObjectType != null ? graphqlObjectType.getName() : null);
    // The table has five slots: 0 flag byte, 1 featured video, 2 collection, 3 uploaded videos, 4
    // type name. readFromBuffer uses the same numbers.
    flatBufferBuilder.startObject(5);
    flatBufferBuilder.addByte(0, (byte) (showVideoHub ? 1 : 0));
    flatBufferBuilder.addReference(1, featuredVideoOffset);
    flatBufferBuilder.addReference(2, videoCollectionOffset);
    flatBufferBuilder.addReference(3, uploadedVideosOffset);
    flatBufferBuilder.addReference(4, typeNameOffset);
    return flatBufferBuilder.endObject();
  }

  public final void readFromBuffer(MutableFlatBuffer mutableFlatBuffer, int i) {
    boolean show = true;
    // As in the Parcel path, only a stored byte of 1 means true.
    if (mutableFlatBuffer.getByte(i, 0) != 1) {
      show = false;
    }
    showVideoHub = show;
    featuredVideo = mutableFlatBuffer.getFlattenable(i, 1, GraphQLVideo.class);
    videoCollection = mutableFlatBuffer.getFlattenable(i, 2, VideoCardGraphQLModels$VideoCardQueryModel$VideoCollectionModel.class);
    uploadedVideos = mutableFlatBuffer.getFlattenable(i, 3, VideoCardGraphQLModels$VideoCardQueryModel$UploadedVideosModel.class);
    String typeName = mutableFlatBuffer.getString(i, 4);
    // When slot 4 holds no string, graphqlObjectType keeps the value it had before this call. For
    // example, a model built from a Builder that set a type keeps that type after reading a buffer
    // with no name.
    if (typeName != null) {
      graphqlObjectType = new GraphQLObjectType(typeName);
    }
  }

  // Rethrows the caught exception unchanged, even when it is checked.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
