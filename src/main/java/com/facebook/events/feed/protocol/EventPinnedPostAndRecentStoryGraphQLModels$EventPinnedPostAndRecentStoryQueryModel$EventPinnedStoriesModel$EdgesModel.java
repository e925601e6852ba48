/*
 * Holds one pinned-story edge of an event's feed: its sort key, its cursor and its story. It is
 * filled from JSON by the serializer and deserializer named in its annotations, and can be passed
 * between components as a Parcelable. The Parcel constructor reads the three fields in the same
 * order that writeToParcel writes them: sortKey, cursor, node. The accept method lets a GraphQL
 * model visitor walk the same three fields under their JSON names.
 */
package com.facebook.events.feed.protocol;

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
 * A story pinned to the top of an event's feed, with its place in the list.
 */
@JsonSerialize(using = EventPinnedPostAndRecentStoryGraphQLModels_EventPinnedPostAndRecentStoryQueryModel_EventPinnedStoriesModel_EdgesModelSerializer.class)
@JsonDeserialize(using = EventPinnedPostAndRecentStoryGraphQLModels_EventPinnedPostAndRecentStoryQueryModel_EventPinnedStoriesModel_EdgesModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class EventPinnedPostAndRecentStoryGraphQLModels$EventPinnedPostAndRecentStoryQueryModel$EventPinnedStoriesModel$EdgesModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Android's Parcelable contract needs this static CREATOR to rebuild the model from a parcel,
   * through the Parcel constructor.
   */
  public static final Parcelable.Creator<EventPinnedPostAndRecentStoryGraphQLModels$EventPinnedPostAndRecentStoryQueryModel$EventPinnedStoriesModel$EdgesModel> CREATOR = new Parcelable.Creator<EventPinnedPostAndRecentStoryGraphQLModels$EventPinnedPostAndRecentStoryQueryModel$EventPinnedStoriesModel$EdgesModel>() {
    @Override
    public EventPinnedPostAndRecentStoryGraphQLModels$EventPinnedPostAndRecentStoryQueryModel$EventPinnedStoriesModel$EdgesModel createFromParcel(Parcel parcel) {
      return new EventPinnedPostAndRecentStoryGraphQLModels$EventPinnedPostAndRecentStoryQueryModel$EventPinnedStoriesModel$EdgesModel(parcel);
    }

    @Override
    public EventPinnedPostAndRecentStoryGraphQLModels$EventPinnedPostAndRecentStoryQueryModel$EventPinnedStoriesModel$EdgesModel[] newArray(int size) {
      return new EventPinnedPostAndRecentStoryGraphQLModels$EventPinnedPostAndRecentStoryQueryModel$EventPinnedStoriesModel$EdgesModel[size];
    }
  };
  @JsonProperty("sort_key")
  @Nullable
  String sortKey;
  @JsonProperty("cursor")
  @Nullable
  String cursor;
  @JsonProperty("node")
  @Nullable
  GraphQLStory node;

  /**
   * The no-argument constructor gives a model with every field null, ready for the JSON
   * deserializer to fill.
   */
  public EventPinnedPostAndRecentStoryGraphQLModels$EventPinnedPostAndRecentStoryQueryModel$EventPinnedStoriesModel$EdgesModel() {
  }

  @Nullable
  public String getSortKey() {
    return sortKey;
  }

  @Nullable
  public String getCursor() {
    return cursor;
  }

  @Nullable
  public GraphQLStory getNode() {
    return node;
  }

  /**
   * Must read in exactly the order writeToParcel writes; swapping the two string reads would
   * silently swap sortKey and cursor.
   */
  protected EventPinnedPostAndRecentStoryGraphQLModels$EventPinnedPostAndRecentStoryQueryModel$EventPinnedStoriesModel$EdgesModel(Parcel parcel) {
    this.sortKey = parcel.readString();
    this.cursor = parcel.readString();
    // GraphQLStory's own class loader is passed so that the story's class can be found when it is
    // unparcelled.
    this.node = (GraphQLStory) parcel.readParcelable(GraphQLStory.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    // The model writes only strings and a parcelable story, so no special contents are reported.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(sortKey);
    parcel.writeString(cursor);
    // writeParcelable also accepts a null story, and readParcelable then gives null back.
    parcel.writeParcelable(node, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Object.clone makes a shallow copy, so the clone shares the same GraphQLStory with the
    // original.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Gives the field map held by the deserializer, so the field names stay those the JSON parsing
    // uses.
    return EventPinnedPostAndRecentStoryGraphQLModels_EventPinnedPostAndRecentStoryQueryModel_EventPinnedStoriesModel_EdgesModelDeserializer.getFieldMap();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // When visitModel returns false the fields are skipped, but afterVisitModel below is still
    // called, so each visit is closed the same way.
    if (visitor.visitModel(this)) {
      visitor.visitStringField("sort_key", "sortKey", sortKey, this);
      visitor.visitStringField("cursor", "cursor", cursor, this);
      visitor.visitModelField("node", "node", node, this);
    }
    visitor.afterVisitModel(this);
  }
}
