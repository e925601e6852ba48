/*
 * Models one topic conversation: its id plus three nested models for the topic, the participants
 * and the feedback. Parceling nests each child through writeParcelable, so writing this model also
 * writes the topic together with its cover photo. JSON handling uses the named serializer and
 * deserializer, and accept hands each child to the visitor as a model field rather than walking
 * into it here.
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

@JsonSerialize(using = TopicConversationsQueryFragmentsModels_TopicConversationFieldsModelSerializer.class)
@JsonDeserialize(using = TopicConversationsQueryFragmentsModels_TopicConversationFieldsModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel implements TopicConversationsQueryFragmentsInterfaces$TopicConversationFields, Cloneable {
  /**
   * Creator used by Parcel.readParcelable and by containers holding this model; it rebuilds
   * instances through the parcel constructor.
   */
  public static final Parcelable.Creator<TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel> CREATOR = new Parcelable.Creator<TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel>() {
    @Override
    public TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel createFromParcel(Parcel parcel) {
      return new TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel(parcel);
    }

    @Override
    public TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel[] newArray(int size) {
      return new TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel[size];
    }
  };
  @JsonProperty("id")
  @Nullable
  String id;
  @JsonProperty("topic")
  @Nullable
  TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$TopicModel topic;
  /**
   * The JSON key topic_conversation_participants fills this field;
   * getTopicConversationParticipants returns it unchanged, and it is null when the data lacked it.
   */
  @JsonProperty("topic_conversation_participants")
  @Nullable
  TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$TopicConversationParticipantsModel topicConversationParticipants;
  @JsonProperty("feedback")
  @Nullable
  TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$FeedbackModel feedback;

  public TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel() {
  }

  @Override
  @Nullable
  public String getId() {
    return id;
  }

  @Override
  @Nullable
  public TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$TopicModel getTopic() {
    return topic;
  }

  @Override
  @Nullable
  public TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$TopicConversationParticipantsModel getTopicConversationParticipants() {
    return topicConversationParticipants;
  }

  @Override
  @Nullable
  public TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$FeedbackModel getFeedback() {
    return feedback;
  }

  protected TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel(Parcel parcel) {
    // Order must mirror writeToParcel: id, topic, participants, feedback. Each child is read with
    // its own class's loader so that its class can be found by the name stored in the parcel.
    this.id = parcel.readString();
    this.topic = (TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$TopicModel) parcel.readParcelable(TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$TopicModel.class.getClassLoader());
    this.topicConversationParticipants = (TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$TopicConversationParticipantsModel) parcel.readParcelable(TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$TopicConversationParticipantsModel.class.getClassLoader());
    this.feedback = (TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$FeedbackModel) parcel.readParcelable(TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$FeedbackModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Each writeParcelable records the child's class name before its contents, which lets
    // readParcelable find the matching CREATOR on the way back.
    parcel.writeString(id);
    parcel.writeParcelable(topic, flags);
    parcel.writeParcelable(topicConversationParticipants, flags);
    parcel.writeParcelable(feedback, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy: the clone and this model share the topic, participants and feedback objects,
    // so a change to a child made through one shows in the other.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Uses the field map held by this model's deserializer class rather than reflecting here.
    return TopicConversationsQueryFragmentsModels_TopicConversationFieldsModelDeserializer.getJsonFieldMap();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Fields are reported in declaration order; a false return from visitModel skips them all
    // while afterVisitModel still runs.
    if (visitor.visitModel(this)) {
      visitor.visitStringField("id", "id", id, this);
      visitor.visitModelField("topic", "topic", topic, this);
      visitor.visitModelField("topic_conversation_participants", "topicConversationParticipants", topicConversationParticipants, this);
      visitor.visitModelField("feedback", "feedback", feedback, this);
    }
    visitor.afterVisitModel(this);
  }
}
