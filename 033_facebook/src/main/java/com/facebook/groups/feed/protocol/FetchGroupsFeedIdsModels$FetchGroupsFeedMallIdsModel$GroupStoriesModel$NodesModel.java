/*
 * Models one story node in a group-stories result, and its only data is a nullable string id.
 * Jackson reads and writes it through the deserializer and serializer named on the class. Android
 * carries it across a Parcel through writeToParcel and the Parcel constructor. Instances come from
 * a builder, either directly or through the private no-arg constructor, which starts from a fresh
 * builder. A visitor treats the node as a leaf and never goes below it.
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

@JsonDeserialize(using = FetchGroupsFeedIdsModels_FetchGroupsFeedMallIdsModel_GroupStoriesModel_NodesModelDeserializer.class)
@JsonSerialize(using = FetchGroupsFeedIdsModels_FetchGroupsFeedMallIdsModel_GroupStoriesModel_NodesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchGroupsFeedIdsModels$FetchGroupsFeedMallIdsModel$GroupStoriesModel$NodesModel
    implements FetchGroupsFeedIdsInterfaces$FetchGroupsFeedMallIds$GroupStories$Nodes, Cloneable {
  private FetchGroupsFeedIdsModels$FetchGroupsFeedMallIdsModel$GroupStoriesModel$NodesModel() {
    this(new FetchGroupsFeedIdsModels$FetchGroupsFeedMallIdsModel$GroupStoriesModel$NodesModel$Builder());
  }

  /**
   * Reads back the single string that writeToParcel wrote; an id written as null with writeString
   * comes back as null.
   */
  FetchGroupsFeedIdsModels$FetchGroupsFeedMallIdsModel$GroupStoriesModel$NodesModel(final Parcel parcel) {
    id = parcel.readString();
  }

  /**
   * Zero tells Android that the parceled form holds no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(final Parcel out, final int flags) {
    out.writeString(id);
  }

  /**
   * Android finds this static CREATOR by name when it rebuilds the model from a Parcel.
   */
  public static final Parcelable.Creator<FetchGroupsFeedIdsModels$FetchGroupsFeedMallIdsModel$GroupStoriesModel$NodesModel> CREATOR = new FetchGroupsFeedIdsModels$FetchGroupsFeedMallIdsModel$GroupStoriesModel$NodesModel$1();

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
   * Returns the static field map held by the deserializer class, so every instance hands out the
   * same map.
   */
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchGroupsFeedIdsModels_FetchGroupsFeedMallIdsModel_GroupStoriesModel_NodesModelDeserializer.fieldsByName;
  }

  /**
   * Object.clone makes a shallow copy that shares the same id string; because the class is
   * Cloneable, the catch only rethrows, unchecked, whatever comes out.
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
   * The boolean from visitModel is ignored because there are no children to skip, and
   * afterVisitModel always follows.
   */
  @Override
  public void accept(final GraphQLModelVisitor visitor) {
    visitor.visitModel(this);
    visitor.afterVisitModel(this);
  }

  /**
   * Copies the builder's id as it is, so a null id stays null.
   */
  private FetchGroupsFeedIdsModels$FetchGroupsFeedMallIdsModel$GroupStoriesModel$NodesModel(final FetchGroupsFeedIdsModels$FetchGroupsFeedMallIdsModel$GroupStoriesModel$NodesModel$Builder builder) {
    id = builder.id;
  }

  public int cachedHash = 0;

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
    throw (T) thrown;
  }
}
