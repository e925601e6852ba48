/*
 * Wraps one edge of a reaction attachments connection, holding a single attachment fragment node.
 * Jackson fills it from the "node" key, it is parcelled as that one nested parcelable, and a
 * GraphQLModelVisitor walks it. ReactionAttachmentsModel keeps a list of these as its edges.
 */
package com.facebook.reaction.protocol.graphql;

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

@JsonDeserialize(using = FetchReactionGraphQLModels_ReactionStoryFragmentModel_ReactionAttachmentsModel_EdgesModelDeserializer.class)
@JsonSerialize(using = FetchReactionGraphQLModels_ReactionStoryFragmentModel_ReactionAttachmentsModel_EdgesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchReactionGraphQLModels$ReactionStoryFragmentModel$ReactionAttachmentsModel$EdgesModel implements FetchReactionGraphQLInterfaces$ReactionStoryFragment$ReactionAttachments$Edges, Cloneable {
  /**
   * Points at the creator whose createFromParcel calls the protected Parcel constructor below.
   */
  public static final Parcelable.Creator<FetchReactionGraphQLModels$ReactionStoryFragmentModel$ReactionAttachmentsModel$EdgesModel> CREATOR = new FetchReactionGraphQLModels$ReactionStoryFragmentModel$ReactionAttachmentsModel$EdgesModel$1();
  @JsonProperty("node")
  @Nullable
  FetchReactionGraphQLModels$ReactionStoryAttachmentFragmentModel node;

  /**
   * Meets the interface by returning the same node as getNodeModel, typed as the interface. It is
   * null when no node was set.
   */
  @Override
  public final FetchReactionGraphQLInterfaces$ReactionStoryAttachmentFragment getNode() {
    return getNodeModel();
  }

  public FetchReactionGraphQLModels$ReactionStoryFragmentModel$ReactionAttachmentsModel$EdgesModel() {
  }

  @Nullable
  public final FetchReactionGraphQLModels$ReactionStoryAttachmentFragmentModel getNodeModel() {
    return this.node;
  }

  /**
   * Reads the node with its own class's loader, matching the single writeParcelable in
   * writeToParcel.
   */
  protected FetchReactionGraphQLModels$ReactionStoryFragmentModel$ReactionAttachmentsModel$EdgesModel(Parcel parcel) {
    this.node = (FetchReactionGraphQLModels$ReactionStoryAttachmentFragmentModel) parcel.readParcelable(FetchReactionGraphQLModels$ReactionStoryAttachmentFragmentModel.class.getClassLoader());
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    parcel.writeParcelable(this.node, i);
  }

  /**
   * Shallow copy: the clone shares the same node model.
   */
  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  @Nonnull
  public final Map<String, FbJsonField> getJsonFields() {
    // Static map owned by the deserializer; every instance returns the same map.
    return FetchReactionGraphQLModels_ReactionStoryFragmentModel_ReactionAttachmentsModel_EdgesModelDeserializer.jsonFieldsByName;
  }

  public final GraphQLObjectType.ObjectType getObjectType() {
    return GraphQLObjectType.ObjectType.ReactionStoryAttachmentsEdge;
  }

  /**
   * The node is visited only when visitModel returns true. afterVisitModel is called either way,
   * so each visitModel call is followed by its matching after call.
   */
  public final void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitModelField("node", "node", this.node, this);
    }
    visitor.afterVisitModel(this);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
