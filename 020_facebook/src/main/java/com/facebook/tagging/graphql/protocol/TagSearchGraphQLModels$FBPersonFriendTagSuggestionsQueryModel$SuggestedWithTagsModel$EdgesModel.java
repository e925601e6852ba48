/*
 * Wraps a single suggestion edge whose only content is a nullable node model holding the suggested
 * person. It converts between JSON, Android parcels and a builder, and forwards visitors into the
 * node. The node travels inside this edge's parcel as a nested parcelable, so any change to the
 * node's own parcel layout flows through here unchanged.
 */
package com.facebook.tagging.graphql.protocol;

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

@JsonDeserialize(using = TagSearchGraphQLModels_FBPersonFriendTagSuggestionsQueryModel_SuggestedWithTagsModel_EdgesModelDeserializer.class)
@JsonSerialize(using = TagSearchGraphQLModels_FBPersonFriendTagSuggestionsQueryModel_SuggestedWithTagsModel_EdgesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class TagSearchGraphQLModels$FBPersonFriendTagSuggestionsQueryModel$SuggestedWithTagsModel$EdgesModel
    implements TagSearchGraphQLInterfaces$FBPersonFriendTagSuggestionsQuery$SuggestedWithTags$Edges, Cloneable {
  /**
   * Creator Android uses to rebuild edges; createFromParcel calls the private Parcel constructor
   * and newArray allocates a typed array.
   */
  public static final Parcelable.Creator<TagSearchGraphQLModels$FBPersonFriendTagSuggestionsQueryModel$SuggestedWithTagsModel$EdgesModel> CREATOR = new Parcelable.Creator<TagSearchGraphQLModels$FBPersonFriendTagSuggestionsQueryModel$SuggestedWithTagsModel$EdgesModel>() {
    public final TagSearchGraphQLModels$FBPersonFriendTagSuggestionsQueryModel$SuggestedWithTagsModel$EdgesModel createFromParcel(Parcel parcel) {
      return new TagSearchGraphQLModels$FBPersonFriendTagSuggestionsQueryModel$SuggestedWithTagsModel$EdgesModel(parcel);
    }

    public final TagSearchGraphQLModels$FBPersonFriendTagSuggestionsQueryModel$SuggestedWithTagsModel$EdgesModel[] newArray(int size) {
      return new TagSearchGraphQLModels$FBPersonFriendTagSuggestionsQueryModel$SuggestedWithTagsModel$EdgesModel[size];
    }
  };
  /**
   * Excluded from the parcel, so it reads back as 0 after a round trip.
   */
  public int flags = 0;
  @JsonProperty("node")
  @Nullable
  final TagSearchGraphQLModels$FBPersonFriendTagSuggestionsQueryModel$SuggestedWithTagsModel$EdgesModel$NodeModel node;

  /**
   * Returns the node under its interface type through getNode; same object, possibly null.
   */
  @Override
  public TagSearchGraphQLInterfaces$FBPersonFriendTagSuggestionsQuery$SuggestedWithTags$Edges$Node getNodeInterface() {
    return getNode();
  }

  /**
   * Delegates to the builder constructor, so node is whatever a new builder holds.
   */
  private TagSearchGraphQLModels$FBPersonFriendTagSuggestionsQueryModel$SuggestedWithTagsModel$EdgesModel() {
    this(new TagSearchGraphQLModels$FBPersonFriendTagSuggestionsQueryModel$SuggestedWithTagsModel$EdgesModel$Builder());
  }

  @Nullable
  public TagSearchGraphQLModels$FBPersonFriendTagSuggestionsQueryModel$SuggestedWithTagsModel$EdgesModel$NodeModel getNode() {
    return this.node;
  }

  private TagSearchGraphQLModels$FBPersonFriendTagSuggestionsQueryModel$SuggestedWithTagsModel$EdgesModel(Parcel parcel) {
    // Uses the node class's loader so Android can find its creator; a node written as null comes
    // back as null.
    this.node = (TagSearchGraphQLModels$FBPersonFriendTagSuggestionsQueryModel$SuggestedWithTagsModel$EdgesModel$NodeModel) parcel.readParcelable(TagSearchGraphQLModels$FBPersonFriendTagSuggestionsQueryModel$SuggestedWithTagsModel$EdgesModel$NodeModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    // No file descriptors are carried in this parcel.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Must mirror the Parcel constructor, which reads back exactly one parcelable.
    parcel.writeParcelable(this.node, flags);
  }

  @Override
  public Object clone() {
    try {
      // Shallow copy, so the clone shares the same node object.
      return super.clone();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private TagSearchGraphQLModels$FBPersonFriendTagSuggestionsQueryModel$SuggestedWithTagsModel$EdgesModel(TagSearchGraphQLModels$FBPersonFriendTagSuggestionsQueryModel$SuggestedWithTagsModel$EdgesModel$Builder builder) {
    this.node = builder.node;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Static map owned by the deserializer and shared by all edges.
    return TagSearchGraphQLModels_FBPersonFriendTagSuggestionsQueryModel_SuggestedWithTagsModel_EdgesModelDeserializer.FIELD_MAP;
  }

  public GraphQLObjectType.ObjectType getObjectType() {
    // Always SuggestedWithTagsEdge for this type.
    return GraphQLObjectType.ObjectType.SuggestedWithTagsEdge;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Descends into the node only if visitModel returns true and the node is non-null;
    // afterVisitModel is called either way, after the node's own walk completes.
    if (visitor.visitModel(this) && this.node != null) {
      this.node.accept(visitor);
    }
    visitor.afterVisitModel(this);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Erased cast lets the original throwable escape without wrapping.
    throw (T) thrown;
  }
}
