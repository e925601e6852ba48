/*
 * Holds two nullable child models under the keys subscribed_profile_calendar_events and
 * subscribed_calendar_profiles. Neither getter substitutes a default, so callers see null when a
 * child is absent. Every encoding keeps the events connection first and the profiles second. The
 * parcel writes and reads in that order, packIntoBuffer puts them in slots 0 and 1, and accept
 * visits them in that order when visitModel returns true.
 */
package com.facebook.events.graphql;

import android.os.Parcel;
import android.os.Parcelable;
import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import java.util.Map;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = EventsGraphQLModels_FetchSubscribedEventsModelSerializer.class)
@JsonDeserialize(using = EventsGraphQLModels_FetchSubscribedEventsModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class EventsGraphQLModels$FetchSubscribedEventsModel implements Parcelable, GraphQLVisitableModel, Flattenable, Cloneable {
  public static final Parcelable.Creator<EventsGraphQLModels$FetchSubscribedEventsModel> CREATOR = new Parcelable.Creator<EventsGraphQLModels$FetchSubscribedEventsModel>() {
    @Override
    public EventsGraphQLModels$FetchSubscribedEventsModel createFromParcel(Parcel parcel) {
      return new EventsGraphQLModels$FetchSubscribedEventsModel(parcel);
    }

    @Override
    public EventsGraphQLModels$FetchSubscribedEventsModel[] newArray(int size) {
      return new EventsGraphQLModels$FetchSubscribedEventsModel[size];
    }
  };
  /**
   * The connection model that holds the event nodes and their page info; null here means neither
   * is present.
   */
  @JsonProperty("subscribed_profile_calendar_events")
  @Nullable
  EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel subscribedProfileCalendarEvents;
  /**
   * Nullable; getSubscribedCalendarProfiles returns it unchanged.
   */
  @JsonProperty("subscribed_calendar_profiles")
  @Nullable
  EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedCalendarProfilesModel subscribedCalendarProfiles;

  public EventsGraphQLModels$FetchSubscribedEventsModel() {
  }

  protected EventsGraphQLModels$FetchSubscribedEventsModel(Parcel parcel) {
    // Reads the events connection first, the order in which writeToParcel writes it; each child is
    // rebuilt with its own class's loader.
    this.subscribedProfileCalendarEvents = (EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel) parcel.readParcelable(EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel.class.getClassLoader());
    // Second read, matching the second write; reading the two in a different order would hand one
    // child's bytes to the other's creator.
    this.subscribedCalendarProfiles = (EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedCalendarProfilesModel) parcel.readParcelable(EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedCalendarProfilesModel.class.getClassLoader());
  }

  @Nullable
  public EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel getSubscribedProfileCalendarEvents() {
    return subscribedProfileCalendarEvents;
  }

  @Nullable
  public EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedCalendarProfilesModel getSubscribedCalendarProfiles() {
    return subscribedCalendarProfiles;
  }

  /** Writes this model as one table, a slot per field in the order declared. */
  public int packIntoBuffer(FlatBufferBuilder builder) {
    // Both children are flattened before startObject(2), so the table stores only their offsets.
    // The fields are passed as they are, including null.
    int offset0 = builder.createFlattenable(subscribedProfileCalendarEvents);
    int offset1 = builder.createFlattenable(subscribedCalendarProfiles);
    builder.startObject(2);
    builder.addReference(0, offset0);
    builder.addReference(1, offset1);
    return builder.endObject();
  }

  /** Reads every slot that packIntoBuffer wrote back into the fields. */
  public void initFromBuffer(MutableFlatBuffer flatBuffer, int position) {
    // Slot 0 becomes the events connection and slot 1 the profiles, the same indexes
    // packIntoBuffer used. The class argument tells the buffer which model type to build.
    this.subscribedProfileCalendarEvents = flatBuffer.getFlattenable(position, 0, EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel.class);
    this.subscribedCalendarProfiles = flatBuffer.getFlattenable(position, 1, EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedCalendarProfilesModel.class);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // writeParcelable passes the flags on to each child's own writeToParcel.
    parcel.writeParcelable(subscribedProfileCalendarEvents, flags);
    parcel.writeParcelable(subscribedCalendarProfiles, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy: the clone shares the same child model instances with the original.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return EventsGraphQLModels_FetchSubscribedEventsModelDeserializer.jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Child models are visited only when visitModel returns true; afterVisitModel runs either way.
    if (visitor.visitModel(this)) {
      visitor.visitModelField("subscribed_profile_calendar_events", "subscribedProfileCalendarEvents", subscribedProfileCalendarEvents, this);
      visitor.visitModelField("subscribed_calendar_profiles", "subscribedCalendarProfiles", subscribedCalendarProfiles, this);
    }
    visitor.afterVisitModel(this);
  }
}
