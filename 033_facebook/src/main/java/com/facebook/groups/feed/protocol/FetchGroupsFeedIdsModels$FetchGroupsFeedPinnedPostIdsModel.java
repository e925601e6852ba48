/*
 * Models a Group result whose only data is an optional pinned-stories connection. JSON uses the
 * annotated Jackson deserializer and serializer, and Android parcels the connection as a nested
 * Parcelable. Instances come from a builder, a Parcel, or the private no-arg constructor, which
 * uses a fresh builder. A visit at the group goes into the connection and from there into its
 * nodes.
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

@JsonDeserialize(using = FetchGroupsFeedIdsModels_FetchGroupsFeedPinnedPostIdsModelDeserializer.class)
@JsonSerialize(using = FetchGroupsFeedIdsModels_FetchGroupsFeedPinnedPostIdsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchGroupsFeedIdsModels$FetchGroupsFeedPinnedPostIdsModel
    implements FetchGroupsFeedIdsInterfaces$FetchGroupsFeedPinnedPostIds, Cloneable {
  /**
   * Delegates to the builder constructor with a new builder, so the connection starts as that
   * builder's value.
   */
  private FetchGroupsFeedIdsModels$FetchGroupsFeedPinnedPostIdsModel() {
    this(new FetchGroupsFeedIdsModels$FetchGroupsFeedPinnedPostIdsModel$Builder());
  }

  /**
   * readParcelable uses the connection's class loader to rebuild the object that writeParcelable
   * stored; a null that was written reads back as null.
   */
  FetchGroupsFeedIdsModels$FetchGroupsFeedPinnedPostIdsModel(final Parcel parcel) {
    groupPinnedStories = (FetchGroupsFeedIdsModels$FetchGroupsFeedPinnedPostIdsModel$GroupPinnedStoriesModel) parcel.readParcelable(FetchGroupsFeedIdsModels$FetchGroupsFeedPinnedPostIdsModel$GroupPinnedStoriesModel.class.getClassLoader());
  }

  /**
   * Zero: no file descriptors are parceled.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * The only field written; the Parcel constructor must match this order.
   */
  @Override
  public void writeToParcel(final Parcel out, final int flags) {
    out.writeParcelable(groupPinnedStories, flags);
  }

  /**
   * The static CREATOR that Android uses to rebuild this model.
   */
  public static final Parcelable.Creator<FetchGroupsFeedIdsModels$FetchGroupsFeedPinnedPostIdsModel> CREATOR = new FetchGroupsFeedIdsModels$FetchGroupsFeedPinnedPostIdsModel$1();

  /**
   * Filled from the JSON key "group_pinned_stories"; this field may be null.
   */
  @JsonProperty("group_pinned_stories")
  @Nullable
  final FetchGroupsFeedIdsModels$FetchGroupsFeedPinnedPostIdsModel$GroupPinnedStoriesModel groupPinnedStories;

  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.Group;
  }

  /**
   * Returns the deserializer's static fieldMap, which every instance shares.
   */
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchGroupsFeedIdsModels_FetchGroupsFeedPinnedPostIdsModelDeserializer.fieldMap;
  }

  /**
   * The shallow copy shares the connection object with the original.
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
    // Goes into the connection only if visitModel returns true and a connection is present.
    if (visitor.visitModel(this) && groupPinnedStories != null) {
      groupPinnedStories.accept(visitor);
    }
    // Always called, so the group's before and after calls stay matched.
    visitor.afterVisitModel(this);
  }

  /**
   * A null connection is kept as null; no default replaces it.
   */
  private FetchGroupsFeedIdsModels$FetchGroupsFeedPinnedPostIdsModel(final FetchGroupsFeedIdsModels$FetchGroupsFeedPinnedPostIdsModel$Builder builder) {
    groupPinnedStories = builder.groupPinnedStories;
  }

  public int cachedHash = 0;

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
    throw (T) thrown;
  }
}
