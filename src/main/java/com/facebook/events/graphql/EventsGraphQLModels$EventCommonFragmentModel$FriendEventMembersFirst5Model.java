/*
 * Holds a viewer friend count and a list of member edges, and converts them between JSON and an
 * Android Parcel. This class has no flat buffer path. Reads and writes on the parcel keep the
 * count before the list. getEdges gives back whatever is stored, so null reaches callers when no
 * list was supplied.
 */
package com.facebook.events.graphql;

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

@JsonSerialize(using = EventsGraphQLModels_EventCommonFragmentModel_FriendEventMembersFirst5ModelSerializer.class)
@JsonDeserialize(using = EventsGraphQLModels_EventCommonFragmentModel_FriendEventMembersFirst5ModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class EventsGraphQLModels$EventCommonFragmentModel$FriendEventMembersFirst5Model implements EventsGraphQLInterfaces$EventCommonFragment$FriendEventMembersFirst5, Cloneable {
  /**
   * Android finds this creator by the name CREATOR when rebuilding the model from a parcel.
   */
  public static final Parcelable.Creator<EventsGraphQLModels$EventCommonFragmentModel$FriendEventMembersFirst5Model> CREATOR = new Parcelable.Creator<EventsGraphQLModels$EventCommonFragmentModel$FriendEventMembersFirst5Model>() {
    @Override
    public EventsGraphQLModels$EventCommonFragmentModel$FriendEventMembersFirst5Model createFromParcel(Parcel parcel) {
      return new EventsGraphQLModels$EventCommonFragmentModel$FriendEventMembersFirst5Model(parcel);
    }

    @Override
    public EventsGraphQLModels$EventCommonFragmentModel$FriendEventMembersFirst5Model[] newArray(int size) {
      return new EventsGraphQLModels$EventCommonFragmentModel$FriendEventMembersFirst5Model[size];
    }
  };
  @JsonProperty("viewer_friend_count")
  int viewerFriendCount;
  @JsonProperty("edges")
  @Nullable
  ImmutableList<EventsGraphQLModels$EventCommonFragmentModel$FriendEventMembersFirst5Model$EdgesModel> edges;

  public EventsGraphQLModels$EventCommonFragmentModel$FriendEventMembersFirst5Model() {
  }

  @Override
  public int getViewerFriendCount() {
    return viewerFriendCount;
  }

  @Override
  @Nullable
  public ImmutableList<EventsGraphQLModels$EventCommonFragmentModel$FriendEventMembersFirst5Model$EdgesModel> getEdges() {
    // Unlike a defaulting getter, this one never stores an empty list, so callers must handle null
    // themselves.
    return edges;
  }

  protected EventsGraphQLModels$EventCommonFragmentModel$FriendEventMembersFirst5Model(Parcel parcel) {
    // The int is read first because writeToParcel writes it first. With count 3 and a list of two
    // edges, the parcel holds 3 followed by the list, and reading the list first would consume the
    // 3 as list data.
    this.viewerFriendCount = parcel.readInt();
    // The EdgesModel class loader lets the parcel resolve each element. A list written as null
    // reads back as null and stays null.
    this.edges = ImmutableListHelper.toImmutableList(parcel.readArrayList(EventsGraphQLModels$EventCommonFragmentModel$FriendEventMembersFirst5Model$EdgesModel.class.getClassLoader()));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeInt(viewerFriendCount);
    parcel.writeList(edges);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // The copy is shallow: the count is copied by value and the immutable list is shared by both
    // copies.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return EventsGraphQLModels_EventCommonFragmentModel_FriendEventMembersFirst5ModelDeserializer.jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      // Visits the count and then the list, the same order the parcel uses.
      visitor.visitIntField("viewer_friend_count", "viewerFriendCount", viewerFriendCount, this);
      visitor.visitListField("edges", "edges", edges, this);
    }
    visitor.afterVisitModel(this);
  }
}
