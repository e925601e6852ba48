/*
 * Carries one count and moves it through Parcel, flat buffer and JSON forms, implementing
 * Parcelable and the visitor interface itself. Unlike its neighbours, its visitor method offers no
 * fields, so count reaches only the Parcel, flat buffer and JSON paths.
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

/**
 * The profiles whose calendars the viewer subscribes to: how many there are.
 */
@JsonSerialize(using = EventsGraphQLModels_FetchSubscribedEventsModel_SubscribedCalendarProfilesModelSerializer.class)
@JsonDeserialize(using = EventsGraphQLModels_FetchSubscribedEventsModel_SubscribedCalendarProfilesModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedCalendarProfilesModel implements Parcelable, GraphQLVisitableModel, Flattenable, Cloneable {
  public static final Parcelable.Creator<EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedCalendarProfilesModel> CREATOR = new Parcelable.Creator<EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedCalendarProfilesModel>() {
    @Override
    public EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedCalendarProfilesModel createFromParcel(Parcel parcel) {
      return new EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedCalendarProfilesModel(parcel);
    }

    @Override
    public EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedCalendarProfilesModel[] newArray(int size) {
      return new EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedCalendarProfilesModel[size];
    }
  };
  @JsonProperty("count")
  int count;

  public EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedCalendarProfilesModel() {
  }

  protected EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedCalendarProfilesModel(Parcel parcel) {
    // Reads the one int that writeToParcel writes; the two must stay in step.
    this.count = parcel.readInt();
  }

  public int getCount() {
    return count;
  }

  /** Writes this model as one table, a slot per field in the order declared. */
  public int packIntoBuffer(FlatBufferBuilder builder) {
    builder.startObject(1);
    // Slot 0 with default 0, matching the getInt call in initFromBuffer. A count of 0 may be
    // omitted from the table and still reads back as 0.
    builder.addInt(0, count, 0);
    return builder.endObject();
  }

  /** Reads every slot that packIntoBuffer wrote back into the fields. */
  public void initFromBuffer(MutableFlatBuffer flatBuffer, int position) {
    // An absent slot 0 reads as 0, so a table without it gives a count of 0.
    this.count = flatBuffer.getInt(position, 0, 0);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeInt(count);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy; the int field is copied by value.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the deserializer's static map, shared by all instances.
    return EventsGraphQLModels_FetchSubscribedEventsModel_SubscribedCalendarProfilesModelDeserializer.jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The result of visitModel is not checked and no field visit follows, so the visitor sees this
    // model start and end but never the count.
    visitor.visitModel(this);
    visitor.afterVisitModel(this);
  }
}
