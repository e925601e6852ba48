/*
 * Wraps the list of participant models of a topic conversation as a GraphQL model that moves as
 * JSON through its registered serializer and deserializer, as an Android parcel, and through a
 * visitor. The parcel holds the list as a plain Java list, and the reading side turns it back into
 * an ImmutableList.
 */
package com.facebook.topicconversations.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = TopicConversationsQueryFragmentsModels_TopicConversationFieldsModel_TopicConversationParticipantsModelSerializer.class)
@JsonDeserialize(using = TopicConversationsQueryFragmentsModels_TopicConversationFieldsModel_TopicConversationParticipantsModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$TopicConversationParticipantsModel implements TopicConversationsQueryFragmentsInterfaces$TopicConversationFields$TopicConversationParticipants, Cloneable {
  public static final Parcelable.Creator<TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$TopicConversationParticipantsModel> CREATOR = new Parcelable.Creator<TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$TopicConversationParticipantsModel>() {
    @Override
    public TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$TopicConversationParticipantsModel createFromParcel(Parcel parcel) {
      return new TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$TopicConversationParticipantsModel(parcel);
    }

    @Override
    public TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$TopicConversationParticipantsModel[] newArray(int size) {
      return new TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$TopicConversationParticipantsModel[size];
    }
  };
  /**
   * Each element is a participant model; the list is null until set.
   */
  @JsonProperty("nodes")
  @Nullable
  ImmutableList<TopicConversationsQueryFragmentsModels$TopicConversationParticipantModel> nodes;

  /**
   * Leaves nodes null.
   */
  public TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$TopicConversationParticipantsModel() {
  }

  @Nullable
  public ImmutableList<TopicConversationsQueryFragmentsModels$TopicConversationParticipantModel> getNodes() {
    return nodes;
  }

  /**
   * readArrayList needs the participant class's loader to unparcel each element;
   * ImmutableListHelper then converts the resulting ArrayList.
   */
  protected TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$TopicConversationParticipantsModel(Parcel parcel) {
    this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(TopicConversationsQueryFragmentsModels$TopicConversationParticipantModel.class.getClassLoader()));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // writeList writes each element by Parcel's generic value rules, so every node must itself be
    // something Parcel can write, such as a Parcelable.
    parcel.writeList(nodes);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy: the clone shares the same list instance.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Gets the field map from a static method of the deserializer.
    return TopicConversationsQueryFragmentsModels_TopicConversationFieldsModel_TopicConversationParticipantsModelDeserializer.getJsonFieldMap();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      // Hands the whole list to the visitor as a single field, under the JSON key nodes and the
      // Java name nodes. Nothing is visited when visitModel returns false, but afterVisitModel
      // still runs.
      visitor.visitListField("nodes", "nodes", nodes, this);
    }
    visitor.afterVisitModel(this);
  }
}
