/*
 * Holds the root of the live conversation query result and carries it across JSON, Android parcels
 * and GraphQL visitors. Jackson fills id and results through the serializer and deserializer
 * classes named in the annotations. writeToParcel and the Parcel constructor write and read the
 * same two values in the same order, and CREATOR connects that constructor to Android's
 * unparceling. accept passes the visitor on to the results model.
 */
package com.facebook.search.liveconversations.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The live conversation query's root: the query id and its page of story edges.
 */
@JsonSerialize(using = FetchLiveConversationStoryGraphQLModels_FetchLiveConversationStoryGraphQLModelSerializer.class)
@JsonDeserialize(using = FetchLiveConversationStoryGraphQLModels_FetchLiveConversationStoryGraphQLModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchLiveConversationStoryGraphQLModels$FetchLiveConversationStoryGraphQLModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Android locates this static field by name to rebuild the model from a parcel.
   */
  public static final Parcelable.Creator<FetchLiveConversationStoryGraphQLModels$FetchLiveConversationStoryGraphQLModel> CREATOR = new Parcelable.Creator<FetchLiveConversationStoryGraphQLModels$FetchLiveConversationStoryGraphQLModel>() {
    @Override
    public FetchLiveConversationStoryGraphQLModels$FetchLiveConversationStoryGraphQLModel createFromParcel(Parcel parcel) {
      return new FetchLiveConversationStoryGraphQLModels$FetchLiveConversationStoryGraphQLModel(parcel);
    }

    @Override
    public FetchLiveConversationStoryGraphQLModels$FetchLiveConversationStoryGraphQLModel[] newArray(int size) {
      return new FetchLiveConversationStoryGraphQLModels$FetchLiveConversationStoryGraphQLModel[size];
    }
  };

  @JsonProperty("id")
  @Nullable
  String id;

  @JsonProperty("results")
  @Nullable
  FetchLiveConversationStoryGraphQLModels$SearchLiveConversationEdgeFragmentModel results;

  public FetchLiveConversationStoryGraphQLModels$FetchLiveConversationStoryGraphQLModel() {
  }

  protected FetchLiveConversationStoryGraphQLModels$FetchLiveConversationStoryGraphQLModel(Parcel parcel) {
    this.id = parcel.readString();
    // Must come after the readString of id, matching the write order in writeToParcel. A results
    // value written as null is read back as null.
    this.results = (FetchLiveConversationStoryGraphQLModels$SearchLiveConversationEdgeFragmentModel) parcel.readParcelable(FetchLiveConversationStoryGraphQLModels$SearchLiveConversationEdgeFragmentModel.class.getClassLoader());
  }

  @Nullable
  public String getId() {
    return id;
  }

  @Nullable
  public FetchLiveConversationStoryGraphQLModels$SearchLiveConversationEdgeFragmentModel getResults() {
    return results;
  }

  @Override
  public int describeContents() {
    // Returns 0 because the model writes no file descriptors into the parcel.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(id);
    parcel.writeParcelable(results, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // A shallow copy: the clone and the original share the same results object.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Every instance returns the same static table owned by the deserializer class.
    return FetchLiveConversationStoryGraphQLModels_FetchLiveConversationStoryGraphQLModelDeserializer.jsonFieldMap;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // results is visited only when visitModel asks to descend and results is non-null. id is never
    // passed to the visitor.
    if (visitor.visitModel(this) && results != null) {
      results.accept(visitor);
    }
    // Called whether or not the children were visited.
    visitor.afterVisitModel(this);
  }
}
