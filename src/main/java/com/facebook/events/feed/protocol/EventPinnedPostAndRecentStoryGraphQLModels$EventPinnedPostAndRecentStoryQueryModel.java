/*
 * Holds one GraphQL response for an event: its object type and two story connections, pinned and
 * recent, both typed by the same edges-and-page-info model. JSON mapping goes through the
 * generated serializer and deserializer in the annotations. Parcelling writes and reads the three
 * fields in one fixed order. accept hands each field to a visitor under its JSON key and Java
 * name. Every field is nullable, and the getters return the stored references without copying.
 */
package com.facebook.events.feed.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * An event's pinned stories and its recent stories: the node's type and two story connections of
 * the same shape (edges with sort key, cursor and story; page info).
 */
@JsonSerialize(using = EventPinnedPostAndRecentStoryGraphQLModels_EventPinnedPostAndRecentStoryQueryModelSerializer.class)
@JsonDeserialize(using = EventPinnedPostAndRecentStoryGraphQLModels_EventPinnedPostAndRecentStoryQueryModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class EventPinnedPostAndRecentStoryGraphQLModels$EventPinnedPostAndRecentStoryQueryModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * createFromParcel delegates to the protected parcel constructor, which must read the fields in
   * the order writeToParcel wrote them.
   */
  public static final Parcelable.Creator<EventPinnedPostAndRecentStoryGraphQLModels$EventPinnedPostAndRecentStoryQueryModel> CREATOR = new Parcelable.Creator<EventPinnedPostAndRecentStoryGraphQLModels$EventPinnedPostAndRecentStoryQueryModel>() {
    @Override
    public EventPinnedPostAndRecentStoryGraphQLModels$EventPinnedPostAndRecentStoryQueryModel createFromParcel(Parcel parcel) {
      return new EventPinnedPostAndRecentStoryGraphQLModels$EventPinnedPostAndRecentStoryQueryModel(parcel);
    }

    @Override
    public EventPinnedPostAndRecentStoryGraphQLModels$EventPinnedPostAndRecentStoryQueryModel[] newArray(int size) {
      return new EventPinnedPostAndRecentStoryGraphQLModels$EventPinnedPostAndRecentStoryQueryModel[size];
    }
  };
  /**
   * Filled from the JSON key "__type__". It is held as a GraphQLObjectType rather than a string
   * and is parcelled as a Parcelable itself.
   */
  @JsonProperty("__type__")
  @Nullable
  GraphQLObjectType graphqlObjectType;
  /**
   * The pinned stories. This field and eventStories share one nested model type, so code that
   * tells them apart must go by field, not by class.
   */
  @JsonProperty("event_pinned_stories")
  @Nullable
  EventPinnedPostAndRecentStoryGraphQLModels$EventPinnedPostAndRecentStoryQueryModel$EventPinnedStoriesModel eventPinnedStories;
  /**
   * The recent stories, under the JSON key "event_stories".
   */
  @JsonProperty("event_stories")
  @Nullable
  EventPinnedPostAndRecentStoryGraphQLModels$EventPinnedPostAndRecentStoryQueryModel$EventPinnedStoriesModel eventStories;

  public EventPinnedPostAndRecentStoryGraphQLModels$EventPinnedPostAndRecentStoryQueryModel() {
  }

  @Nullable
  public GraphQLObjectType getGraphqlObjectType() {
    return graphqlObjectType;
  }

  @Nullable
  public EventPinnedPostAndRecentStoryGraphQLModels$EventPinnedPostAndRecentStoryQueryModel$EventPinnedStoriesModel getEventPinnedStories() {
    return eventPinnedStories;
  }

  @Nullable
  public EventPinnedPostAndRecentStoryGraphQLModels$EventPinnedPostAndRecentStoryQueryModel$EventPinnedStoriesModel getEventStories() {
    return eventStories;
  }

  protected EventPinnedPostAndRecentStoryGraphQLModels$EventPinnedPostAndRecentStoryQueryModel(Parcel parcel) {
    // Reads type, then pinned stories, then recent stories, the same order as writeToParcel.
    // Swapping the two story reads would still compile and run, but it would silently put pinned
    // stories in place of recent ones, since both have one type.
    this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
    this.eventPinnedStories = (EventPinnedPostAndRecentStoryGraphQLModels$EventPinnedPostAndRecentStoryQueryModel$EventPinnedStoriesModel) parcel.readParcelable(EventPinnedPostAndRecentStoryGraphQLModels$EventPinnedPostAndRecentStoryQueryModel$EventPinnedStoriesModel.class.getClassLoader());
    this.eventStories = (EventPinnedPostAndRecentStoryGraphQLModels$EventPinnedPostAndRecentStoryQueryModel$EventPinnedStoriesModel) parcel.readParcelable(EventPinnedPostAndRecentStoryGraphQLModels$EventPinnedPostAndRecentStoryQueryModel$EventPinnedStoriesModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    // Zero declares that the parcel carries no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // writeParcelable records each value's class before its contents so readParcelable can find
    // the creator. A null field is written as a null marker and read back as null.
    parcel.writeParcelable(graphqlObjectType, flags);
    parcel.writeParcelable(eventPinnedStories, flags);
    parcel.writeParcelable(eventStories, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy: the clone shares the type and both connection objects with the original.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // The map belongs to the generated deserializer and does not depend on this instance's values.
    return EventPinnedPostAndRecentStoryGraphQLModels_EventPinnedPostAndRecentStoryQueryModelDeserializer.getFieldMap();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Visits the type through visitObjectTypeField and each connection through visitModelField,
    // but only when visitModel returns true. afterVisitModel is called in either case, closing
    // this model's visit.
    if (visitor.visitModel(this)) {
      visitor.visitObjectTypeField("__type__", "graphqlObjectType", graphqlObjectType, this);
      visitor.visitModelField("event_pinned_stories", "eventPinnedStories", eventPinnedStories, this);
      visitor.visitModelField("event_stories", "eventStories", eventStories, this);
    }
    visitor.afterVisitModel(this);
  }
}
