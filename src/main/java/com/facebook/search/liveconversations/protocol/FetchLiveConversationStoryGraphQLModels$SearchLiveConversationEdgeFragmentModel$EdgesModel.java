/*
 * Wraps one GraphQLStory edge so that it can travel as JSON, inside an Android parcel and through
 * a GraphQL visitor. The parcel holds only the story. writeToParcel writes it, and the Parcel
 * constructor reads it back with GraphQLStory's class loader. accept reports the story to the
 * visitor as a model field.
 */
package com.facebook.search.liveconversations.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * One story of a live conversation, as the live conversations screen fetches it.
 */
@JsonSerialize(using = FetchLiveConversationStoryGraphQLModels_SearchLiveConversationEdgeFragmentModel_EdgesModelSerializer.class)
@JsonDeserialize(using = FetchLiveConversationStoryGraphQLModels_SearchLiveConversationEdgeFragmentModel_EdgesModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchLiveConversationStoryGraphQLModels$SearchLiveConversationEdgeFragmentModel$EdgesModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Android's unparceling uses this static field, which delegates to the Parcel constructor.
   */
  public static final Parcelable.Creator<FetchLiveConversationStoryGraphQLModels$SearchLiveConversationEdgeFragmentModel$EdgesModel> CREATOR = new Parcelable.Creator<FetchLiveConversationStoryGraphQLModels$SearchLiveConversationEdgeFragmentModel$EdgesModel>() {
    @Override
    public FetchLiveConversationStoryGraphQLModels$SearchLiveConversationEdgeFragmentModel$EdgesModel createFromParcel(Parcel parcel) {
      return new FetchLiveConversationStoryGraphQLModels$SearchLiveConversationEdgeFragmentModel$EdgesModel(parcel);
    }

    @Override
    public FetchLiveConversationStoryGraphQLModels$SearchLiveConversationEdgeFragmentModel$EdgesModel[] newArray(int size) {
      return new FetchLiveConversationStoryGraphQLModels$SearchLiveConversationEdgeFragmentModel$EdgesModel[size];
    }
  };
  /**
   * The story of this edge, read from the JSON key "node". It stays null until set from JSON or
   * from a parcel.
   */
  @JsonProperty("node")
  @Nullable
  GraphQLStory node;

  public FetchLiveConversationStoryGraphQLModels$SearchLiveConversationEdgeFragmentModel$EdgesModel() {
  }

  @Nullable
  public GraphQLStory getNode() {
    return node;
  }

  protected FetchLiveConversationStoryGraphQLModels$SearchLiveConversationEdgeFragmentModel$EdgesModel(Parcel parcel) {
    // The parcel holds nothing else, so this single read mirrors writeToParcel. A null story comes
    // back as null.
    this.node = (GraphQLStory) parcel.readParcelable(GraphQLStory.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(node, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow: the clone and the original share one GraphQLStory.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the same static key-to-field table for every instance.
    return FetchLiveConversationStoryGraphQLModels_SearchLiveConversationEdgeFragmentModel_EdgesModelDeserializer.jsonFieldMap;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      // Passes the JSON name, then the Java field name, then the story. The story is passed
      // without a null check, so the visitor receives null when the edge has no story.
      visitor.visitModelField("node", "node", node, this);
    }
    // Runs even when visitModel declined to descend.
    visitor.afterVisitModel(this);
  }
}
