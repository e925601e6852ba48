/*
 * Models one story node in a pinned-stories result, holding only a nullable id. Jackson reads and
 * writes it through the deserializer and serializer named in the annotations. Android parcels it
 * as one string. Instances are built from a builder, restored from a Parcel, or made by the
 * private no-arg constructor, which uses a new builder. A visitor meets the node as a leaf and
 * goes no further.
 */
package com.facebook.groups.feed.protocol;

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

@JsonDeserialize(using = FetchGroupsFeedIdsModels_FetchGroupsFeedPinnedPostIdsModel_GroupPinnedStoriesModel_NodesModelDeserializer.class)
@JsonSerialize(using = FetchGroupsFeedIdsModels_FetchGroupsFeedPinnedPostIdsModel_GroupPinnedStoriesModel_NodesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchGroupsFeedIdsModels$FetchGroupsFeedPinnedPostIdsModel$GroupPinnedStoriesModel$NodesModel
    implements FetchGroupsFeedIdsInterfaces$FetchGroupsFeedPinnedPostIds$GroupPinnedStories$Nodes, Cloneable {
  /**
   * Runs the builder constructor on a fresh builder, so the id starts as that builder's value.
   */
  private FetchGroupsFeedIdsModels$FetchGroupsFeedPinnedPostIdsModel$GroupPinnedStoriesModel$NodesModel() {
    this(new FetchGroupsFeedIdsModels$FetchGroupsFeedPinnedPostIdsModel$GroupPinnedStoriesModel$NodesModel$Builder());
  }

  /**
   * Reads the id with readString, in the same position writeToParcel wrote it; a null that was
   * written returns as null.
   */
  FetchGroupsFeedIdsModels$FetchGroupsFeedPinnedPostIdsModel$GroupPinnedStoriesModel$NodesModel(final Parcel parcel) {
    id = parcel.readString();
  }

  /**
   * Zero: no file descriptors are parceled.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Writes just the id; an added field must be written here and read in the Parcel constructor in
   * matching order.
   */
  @Override
  public void writeToParcel(final Parcel out, final int flags) {
    out.writeString(id);
  }

  /**
   * Android uses this static CREATOR to rebuild pinned-story nodes.
   */
  public static final Parcelable.Creator<FetchGroupsFeedIdsModels$FetchGroupsFeedPinnedPostIdsModel$GroupPinnedStoriesModel$NodesModel> CREATOR = new FetchGroupsFeedIdsModels$FetchGroupsFeedPinnedPostIdsModel$GroupPinnedStoriesModel$NodesModel$1();

  /**
   * Filled from the JSON key "id"; it may be null on every path.
   */
  @JsonProperty("id")
  @Nullable
  final String id;

  @Override
  @Nullable
  public String getId() {
    return id;
  }

  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.Story;
  }

  /**
   * Returns the deserializer's static fieldMap, shared by every node.
   */
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchGroupsFeedIdsModels_FetchGroupsFeedPinnedPostIdsModel_GroupPinnedStoriesModel_NodesModelDeserializer.fieldMap;
  }

  /**
   * A shallow copy shares the id string; the catch hands any throwable to rethrow, which throws it
   * unchecked.
   */
  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Both visitor calls run unconditionally because a leaf has nothing to skip.
   */
  @Override
  public void accept(final GraphQLModelVisitor visitor) {
    visitor.visitModel(this);
    visitor.afterVisitModel(this);
  }

  /**
   * The builder's id is copied as is, and null stays null.
   */
  private FetchGroupsFeedIdsModels$FetchGroupsFeedPinnedPostIdsModel$GroupPinnedStoriesModel$NodesModel(final FetchGroupsFeedIdsModels$FetchGroupsFeedPinnedPostIdsModel$GroupPinnedStoriesModel$NodesModel$Builder builder) {
    id = builder.id;
  }

  public int cachedHash = 0;

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
    throw (T) thrown;
  }
}
