/*
 * Carries a feedback record's id and legacy post id as a GraphQL model that can round-trip as JSON
 * through its registered serializer and deserializer, as an Android parcel, and through a visitor.
 * Either string may be null at any point. The parcel order is id first, then legacyApiPostId, on
 * both write and read.
 */
package com.facebook.topicconversations.api;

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

@JsonSerialize(using = TopicConversationsQueryFragmentsModels_TopicConversationFieldsModel_FeedbackModelSerializer.class)
@JsonDeserialize(using = TopicConversationsQueryFragmentsModels_TopicConversationFieldsModel_FeedbackModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$FeedbackModel implements TopicConversationsQueryFragmentsInterfaces$TopicConversationFields$Feedback, Cloneable {
  /**
   * Parcel rebuilds instances through this creator, which delegates to the parcel constructor.
   */
  public static final Parcelable.Creator<TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$FeedbackModel> CREATOR = new Parcelable.Creator<TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$FeedbackModel>() {
    @Override
    public TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$FeedbackModel createFromParcel(Parcel parcel) {
      return new TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$FeedbackModel(parcel);
    }

    @Override
    public TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$FeedbackModel[] newArray(int size) {
      return new TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$FeedbackModel[size];
    }
  };
  /**
   * JSON key id; stays null until deserialization or a parcel fills it.
   */
  @JsonProperty("id")
  @Nullable
  String id;
  @JsonProperty("legacy_api_post_id")
  @Nullable
  String legacyApiPostId;

  /**
   * Leaves both fields null.
   */
  public TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$FeedbackModel() {
  }

  @Override
  @Nullable
  public String getId() {
    return id;
  }

  @Override
  @Nullable
  public String getLegacyApiPostId() {
    return legacyApiPostId;
  }

  /**
   * readString returns null wherever writeString wrote null, so absent values survive the round
   * trip; the reads must stay in the order writeToParcel uses.
   */
  protected TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$FeedbackModel(Parcel parcel) {
    this.id = parcel.readString();
    this.legacyApiPostId = parcel.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(id);
    parcel.writeString(legacyApiPostId);
  }

  /**
   * Shallow copy of both String references.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Gets the map from a static method of the deserializer rather than from a field.
    return TopicConversationsQueryFragmentsModels_TopicConversationFieldsModel_FeedbackModelDeserializer.getJsonFieldMap();
  }

  /**
   * Each visitStringField call pairs the JSON key with the Java field name, for example
   * legacy_api_post_id with legacyApiPostId; afterVisitModel runs even when visitModel returns
   * false.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitStringField("id", "id", id, this);
      visitor.visitStringField("legacy_api_post_id", "legacyApiPostId", legacyApiPostId, this);
    }
    visitor.afterVisitModel(this);
  }
}
