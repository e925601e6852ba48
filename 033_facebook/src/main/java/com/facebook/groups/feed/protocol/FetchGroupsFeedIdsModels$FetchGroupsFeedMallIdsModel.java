/*
 * Models a Group result whose only data is an optional group-stories connection. JSON passes
 * through the annotated Jackson deserializer and serializer. Parcel transport nests the connection
 * through writeParcelable and readParcelable. Visiting starts at the group and goes down into the
 * connection, which in turn visits its story nodes.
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

@JsonDeserialize(using = FetchGroupsFeedIdsModels_FetchGroupsFeedMallIdsModelDeserializer.class)
@JsonSerialize(using = FetchGroupsFeedIdsModels_FetchGroupsFeedMallIdsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchGroupsFeedIdsModels$FetchGroupsFeedMallIdsModel
    implements FetchGroupsFeedIdsInterfaces$FetchGroupsFeedMallIds, Cloneable {
  private FetchGroupsFeedIdsModels$FetchGroupsFeedMallIdsModel() {
    this(new FetchGroupsFeedIdsModels$FetchGroupsFeedMallIdsModel$Builder());
  }

  FetchGroupsFeedIdsModels$FetchGroupsFeedMallIdsModel(final Parcel parcel) {
    // readParcelable reads back the class name and contents that writeParcelable stored, and uses
    // the connection's class loader to find that class; a null that was written comes back as
    // null.
    groupStories = (FetchGroupsFeedIdsModels$FetchGroupsFeedMallIdsModel$GroupStoriesModel) parcel.readParcelable(FetchGroupsFeedIdsModels$FetchGroupsFeedMallIdsModel$GroupStoriesModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(final Parcel out, final int flags) {
    // Writes the connection as a nested Parcelable and passes the flags through unchanged; any new
    // field must be written in the same order the Parcel constructor reads it.
    out.writeParcelable(groupStories, flags);
  }

  public static final Parcelable.Creator<FetchGroupsFeedIdsModels$FetchGroupsFeedMallIdsModel> CREATOR = new FetchGroupsFeedIdsModels$FetchGroupsFeedMallIdsModel$1();

  @JsonProperty("group_stories")
  @Nullable
  final FetchGroupsFeedIdsModels$FetchGroupsFeedMallIdsModel$GroupStoriesModel groupStories;

  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.Group;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the deserializer's static field map, which every instance shares.
    return FetchGroupsFeedIdsModels_FetchGroupsFeedMallIdsModelDeserializer.jsonFields;
  }

  /**
   * The shallow copy shares the same connection object with the original.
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
    // Skips going down when visitModel returns false or no connection is set; afterVisitModel
    // still runs in both cases.
    if (visitor.visitModel(this) && groupStories != null) {
      groupStories.accept(visitor);
    }
    visitor.afterVisitModel(this);
  }

  /**
   * Unlike the node list in the connection model, a null connection is kept as null here, so
   * readers must check for it.
   */
  private FetchGroupsFeedIdsModels$FetchGroupsFeedMallIdsModel(final FetchGroupsFeedIdsModels$FetchGroupsFeedMallIdsModel$Builder builder) {
    groupStories = builder.groupStories;
  }

  public int cachedHash = 0;

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
    throw (T) thrown;
  }
}
