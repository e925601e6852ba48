/*
 * Holds the nullable legacy API post id of a story's feedback and carries it through JSON under
 * the key "legacy_api_post_id", through an Android Parcel and through a GraphQL visitor. It
 * implements the feedback fragment interface, which brings in Parcelable and
 * GraphQLVisitableModel. The id comes from a builder or a parcel, or stays null after the
 * no-argument constructor; writeToParcel and the parcel constructor must agree on the
 * single-string layout.
 */
package com.facebook.search.protocol.livefeed;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = FetchLiveConversationCompactStoryGraphQLModels_LiveConversationsStoryFragmentModel_FeedbackModelSerializer.class)
@JsonDeserialize(using = FetchLiveConversationCompactStoryGraphQLModels_LiveConversationsStoryFragmentModel_FeedbackModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$FeedbackModel implements FetchLiveConversationCompactStoryGraphQLInterfaces$LiveConversationsStoryFragment$Feedback, Cloneable {
  /**
   * Android uses this to rebuild the model from a parcel; newArray gives a null-filled array of
   * the requested size.
   */
  public static final Parcelable.Creator<FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$FeedbackModel> CREATOR = new Parcelable.Creator<FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$FeedbackModel>() {
    @Override
    public FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$FeedbackModel createFromParcel(Parcel parcel) {
      return new FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$FeedbackModel(parcel);
    }

    @Override
    public FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$FeedbackModel[] newArray(int size) {
      return new FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$FeedbackModel[size];
    }
  };
  @JsonProperty("legacy_api_post_id")
  @Nullable
  String legacyApiPostId;

  public FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$FeedbackModel() {
  }

  /**
   * Copies the builder's id once, so the builder may change afterwards without affecting this
   * model.
   */
  FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$FeedbackModel(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$FeedbackModel$Builder builder) {
    this.legacyApiPostId = builder.legacyApiPostId;
  }

  @Nullable
  public String getLegacyApiPostId() {
    return legacyApiPostId;
  }

  /**
   * Reads exactly what writeToParcel writes: one string, which may be null.
   */
  protected FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$FeedbackModel(Parcel parcel) {
    this.legacyApiPostId = parcel.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(legacyApiPostId);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Makes a shallow copy; Cloneable lets Object.clone succeed, and both copies share the same
    // immutable id string.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Served by the deserializer's static map rather than built here.
    return FetchLiveConversationCompactStoryGraphQLModels_LiveConversationsStoryFragmentModel_FeedbackModelDeserializer.getJsonFieldMap();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The id is visited only when visitModel returns true, passing the JSON name first and then
    // the Java name; afterVisitModel is called in both cases.
    if (visitor.visitModel(this)) {
      visitor.visitStringField("legacy_api_post_id", "legacyApiPostId", legacyApiPostId, this);
    }
    visitor.afterVisitModel(this);
  }
}
