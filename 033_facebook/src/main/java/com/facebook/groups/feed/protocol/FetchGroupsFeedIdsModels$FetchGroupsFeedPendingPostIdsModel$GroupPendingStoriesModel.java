/*
 * Models a GroupPendingStoriesConnection that holds an immutable list of pending story nodes. The
 * annotated Jackson classes read and write it as JSON. Android parcels the list with writeList and
 * reads it back with readArrayList, loading nodes through the node class's loader. A builder-built
 * instance swaps a missing list for an empty one. accept runs a depth-first walk over the
 * connection and then each node in list order.
 */
package com.facebook.groups.feed.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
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

@JsonDeserialize(using = FetchGroupsFeedIdsModels_FetchGroupsFeedPendingPostIdsModel_GroupPendingStoriesModelDeserializer.class)
@JsonSerialize(using = FetchGroupsFeedIdsModels_FetchGroupsFeedPendingPostIdsModel_GroupPendingStoriesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchGroupsFeedIdsModels$FetchGroupsFeedPendingPostIdsModel$GroupPendingStoriesModel
    implements FetchGroupsFeedIdsInterfaces$FetchGroupsFeedPendingPostIds$GroupPendingStories, Cloneable {
  /**
   * Passes a new builder to the builder constructor, so a null node list there still ends up
   * empty.
   */
  private FetchGroupsFeedIdsModels$FetchGroupsFeedPendingPostIdsModel$GroupPendingStoriesModel() {
    this(new FetchGroupsFeedIdsModels$FetchGroupsFeedPendingPostIdsModel$GroupPendingStoriesModel$Builder());
  }

  /**
   * Uses the NodesModel class loader so that readArrayList can rebuild the parceled nodes; the
   * helper then makes the result an ImmutableList.
   */
  FetchGroupsFeedIdsModels$FetchGroupsFeedPendingPostIdsModel$GroupPendingStoriesModel(final Parcel parcel) {
    nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchGroupsFeedIdsModels$FetchGroupsFeedPendingPostIdsModel$GroupPendingStoriesModel$NodesModel.class.getClassLoader()));
  }

  /**
   * Zero means the Parcel holds no file descriptors for this list.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(final Parcel out, int flags) {
    // Node order is kept: a list of n nodes is written as n entries and read back as n entries in
    // the same order.
    out.writeList(nodes);
  }

  /**
   * The static CREATOR that Android uses to rebuild this connection.
   */
  public static final Parcelable.Creator<FetchGroupsFeedIdsModels$FetchGroupsFeedPendingPostIdsModel$GroupPendingStoriesModel> CREATOR = new FetchGroupsFeedIdsModels$FetchGroupsFeedPendingPostIdsModel$GroupPendingStoriesModel$1();

  /**
   * The pending story nodes in arrival order; the builder path never leaves this null.
   */
  @JsonProperty("nodes")
  @Nullable
  final ImmutableList<FetchGroupsFeedIdsModels$FetchGroupsFeedPendingPostIdsModel$GroupPendingStoriesModel$NodesModel> nodes;

  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.GroupPendingStoriesConnection;
  }

  /**
   * Returns the deserializer's static field map, which every instance shares.
   */
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchGroupsFeedIdsModels_FetchGroupsFeedPendingPostIdsModel_GroupPendingStoriesModelDeserializer.fieldsByName;
  }

  /**
   * The shallow copy shares the same node list object.
   */
  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  @Override
  public void accept(final GraphQLModelVisitor visitor) {
    // Nodes are visited only after visitModel returns true and when the list is present. A list of
    // one node gives four calls in total: visitModel and afterVisitModel on the connection around
    // visitModel and afterVisitModel on that node.
    if (visitor.visitModel(this) && nodes != null) {
      for (Iterator iterator = nodes.iterator(); iterator.hasNext();) {
        GraphQLVisitableModel model = (GraphQLVisitableModel) iterator.next();
        model.accept(visitor);
      }
    }
    // Always runs, so each walk of the connection closes with its after call.
    visitor.afterVisitModel(this);
  }

  private FetchGroupsFeedIdsModels$FetchGroupsFeedPendingPostIdsModel$GroupPendingStoriesModel(final FetchGroupsFeedIdsModels$FetchGroupsFeedPendingPostIdsModel$GroupPendingStoriesModel$Builder builder) {
    // A null list from the builder becomes ImmutableList.of(), so later reads never meet null
    // here.
    if (builder.nodes == null) {
      nodes = ImmutableList.of();
    } else {
      nodes = builder.nodes;
    }
  }

  public int cachedHash = 0;

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
    throw (T) thrown;
  }
}
