/*
 * Holds one profile node from the subscribed-upsell query: its id, its calendar subscription
 * status and a nested owned-events model. The same three fields travel along three round trips
 * that must stay in step: the Parcel constructor and writeToParcel use the same order,
 * packIntoBuffer and initFromBuffer use the same slot numbers 0 to 2, and the JSON serializer and
 * deserializer named in the annotations use the keys on the fields. accept walks the fields for a
 * GraphQLModelVisitor. The status getter writes a default into the field, so calling it changes
 * what later packing or parcelling stores.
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
import com.facebook.graphql.enums.GraphQLEventsCalendarSubscriptionStatus;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import java.util.Map;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = EventsGraphQLModels_SubscribedUpsellEventsQueryModel_SubscribableSourceProfilesModel_NodesModelSerializer.class)
@JsonDeserialize(using = EventsGraphQLModels_SubscribedUpsellEventsQueryModel_SubscribableSourceProfilesModel_NodesModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel implements Parcelable, GraphQLVisitableModel, Flattenable, Cloneable {
  /**
   * Android calls createFromParcel when it rebuilds an instance; it hands the parcel to the
   * protected constructor, which must read fields in the order writeToParcel wrote them.
   */
  public static final Parcelable.Creator<EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel> CREATOR = new Parcelable.Creator<EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel>() {
    @Override
    public EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel createFromParcel(Parcel parcel) {
      return new EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel(parcel);
    }

    @Override
    public EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel[] newArray(int size) {
      return new EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel[size];
    }
  };
  @JsonProperty("id")
  @Nullable
  String id;
  @JsonProperty("events_calendar_subscription_status")
  @Nullable
  GraphQLEventsCalendarSubscriptionStatus eventsCalendarSubscriptionStatus;
  @JsonProperty("owned_events")
  @Nullable
  EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel ownedEvents;

  public EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel() {
  }

  /**
   * The reads mirror writeToParcel exactly (string, serializable enum, parcelable), and swapping
   * any two would misread every later value. The owned-events class loader is passed so the nested
   * parcelable class can be resolved.
   */
  protected EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel(Parcel parcel) {
    this.id = parcel.readString();
    this.eventsCalendarSubscriptionStatus = (GraphQLEventsCalendarSubscriptionStatus) parcel.readSerializable();
    this.ownedEvents = (EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel) parcel.readParcelable(EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel.class.getClassLoader());
  }

  @Nullable
  public String getId() {
    return id;
  }

  /**
   * A missing status is replaced by UNSET_OR_UNRECOGNIZED_ENUM_VALUE and stored back, so callers
   * never see null. After this call, packIntoBuffer, writeToParcel and accept see the sentinel
   * rather than null.
   */
  public GraphQLEventsCalendarSubscriptionStatus getEventsCalendarSubscriptionStatus() {
    if (eventsCalendarSubscriptionStatus == null) {
      eventsCalendarSubscriptionStatus = GraphQLEventsCalendarSubscriptionStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    }
    return eventsCalendarSubscriptionStatus;
  }

  @Nullable
  public EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel getOwnedEvents() {
    return ownedEvents;
  }

  /** Writes this model as one table, a slot per field in the order declared. */
  public int packIntoBuffer(FlatBufferBuilder builder) {
    // All child values are turned into offsets before startObject, because in FlatBuffers a table
    // cannot be open while strings or nested objects are being written. Only after that are the
    // offsets attached.
    int offset0 = builder.createString(id);
    int offset1 = builder.createEnum(eventsCalendarSubscriptionStatus);
    int offset2 = builder.createFlattenable(ownedEvents);
    // The slot count 3 and the indices 0, 1 and 2 must match the ones initFromBuffer reads; adding
    // a field means growing both.
    builder.startObject(3);
    builder.addReference(0, offset0);
    builder.addReference(1, offset1);
    builder.addReference(2, offset2);
    return builder.endObject();
  }

  /** Reads every slot that packIntoBuffer wrote back into the fields. */
  public void initFromBuffer(MutableFlatBuffer flatBuffer, int position) {
    this.id = flatBuffer.getString(position, 0);
    // The enum was written with createEnum and is read back as a string through fromString.
    this.eventsCalendarSubscriptionStatus = GraphQLEventsCalendarSubscriptionStatus.fromString(flatBuffer.getString(position, 1));
    this.ownedEvents = flatBuffer.getFlattenable(position, 2, EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel.class);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(id);
    parcel.writeSerializable(eventsCalendarSubscriptionStatus);
    parcel.writeParcelable(ownedEvents, flags);
  }

  /**
   * Object.clone makes a shallow copy, so the clone shares the same ownedEvents instance with the
   * original.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Every instance returns the one static field map kept by the deserializer class.
    return EventsGraphQLModels_SubscribedUpsellEventsQueryModel_SubscribableSourceProfilesModel_NodesModelDeserializer.jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // If visitModel returns false the fields are skipped, but afterVisitModel is still called, so
    // each visit is closed either way.
    if (visitor.visitModel(this)) {
      visitor.visitStringField("id", "id", id, this);
      visitor.visitEnumField("events_calendar_subscription_status", "eventsCalendarSubscriptionStatus", eventsCalendarSubscriptionStatus, this);
      visitor.visitModelField("owned_events", "ownedEvents", ownedEvents, this);
    }
    visitor.afterVisitModel(this);
  }
}
