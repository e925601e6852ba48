/*
 * A model with no fields: the parcel constructor reads nothing, writeToParcel writes nothing,
 * packIntoBuffer emits an empty table and initFromBuffer restores nothing. Every instance
 * therefore carries the same content, and only its presence or absence in a parent holds
 * information. JSON passes through the annotated serializer and deserializer classes, and
 * getJsonFields returns the deserializer's field map. accept visits no child fields.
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
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import java.util.Map;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = EventsGraphQLModels_FetchSubscribedEventsModel_SubscribedProfileCalendarEventsModel_NodesModel_EventViewerSubscribedSourceProfilesModelSerializer.class)
@JsonDeserialize(using = EventsGraphQLModels_FetchSubscribedEventsModel_SubscribedProfileCalendarEventsModel_NodesModel_EventViewerSubscribedSourceProfilesModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel$EventViewerSubscribedSourceProfilesModel implements EventsGraphQLInterfaces$FetchSubscribedEvents$SubscribedProfileCalendarEvents$Nodes$EventViewerSubscribedSourceProfiles, Flattenable, Cloneable {
  /**
   * Android rebuilds instances through this creator; createFromParcel consumes no bytes, which
   * matches the empty writeToParcel.
   */
  public static final Parcelable.Creator<EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel$EventViewerSubscribedSourceProfilesModel> CREATOR = new Parcelable.Creator<EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel$EventViewerSubscribedSourceProfilesModel>() {
    @Override
    public EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel$EventViewerSubscribedSourceProfilesModel createFromParcel(Parcel parcel) {
      return new EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel$EventViewerSubscribedSourceProfilesModel(parcel);
    }

    @Override
    public EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel$EventViewerSubscribedSourceProfilesModel[] newArray(int size) {
      return new EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel$EventViewerSubscribedSourceProfilesModel[size];
    }
  };

  public EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel$EventViewerSubscribedSourceProfilesModel() {
  }

  /**
   * Reads nothing, so the parcel position stays where writeToParcel left it. Adding a field means
   * changing this constructor and writeToParcel together, in the same order.
   */
  protected EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel$EventViewerSubscribedSourceProfilesModel(Parcel parcel) {
  }

  /** Writes this model as one table, a slot per field in the order declared. */
  public int packIntoBuffer(FlatBufferBuilder builder) {
    // startObject(0) opens a table with zero slots, so endObject returns the offset of an empty
    // table that a parent stores as a reference.
    builder.startObject(0);
    return builder.endObject();
  }

  /** Reads every slot that packIntoBuffer wrote back into the fields. */
  public void initFromBuffer(MutableFlatBuffer flatBuffer, int position) {
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so the flags value is 0.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Object.clone makes a shallow field copy; with no fields, the copy shares nothing with the
    // original.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the static field map of the deserializer class, which every instance shares rather
    // than building one per call.
    return EventsGraphQLModels_FetchSubscribedEventsModel_SubscribedProfileCalendarEventsModel_NodesModel_EventViewerSubscribedSourceProfilesModelDeserializer.jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The result of visitModel is tested, but there are no child fields to visit inside the
    // branch. afterVisitModel runs whatever visitModel returned.
    if (visitor.visitModel(this)) {
    }
    visitor.afterVisitModel(this);
  }
}
