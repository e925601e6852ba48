/*
 * Stores three nullable strings, start, end and timezone, behind the EventBaseFragment TimeRange
 * interface. It converts them between JSON, Parcel, flat buffer and visitor forms. The strings are
 * kept and returned as received; nothing here parses or checks them. Each conversion keeps the
 * order start, end, timezone, and flat buffer slots 0, 1 and 2 follow that same order.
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

@JsonSerialize(using = EventsGraphQLModels_EventBaseFragmentModel_TimeRangeModelSerializer.class)
@JsonDeserialize(using = EventsGraphQLModels_EventBaseFragmentModel_TimeRangeModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class EventsGraphQLModels$EventBaseFragmentModel$TimeRangeModel implements EventsGraphQLInterfaces$EventBaseFragment$TimeRange, Flattenable, Cloneable {
  public static final Parcelable.Creator<EventsGraphQLModels$EventBaseFragmentModel$TimeRangeModel> CREATOR = new Parcelable.Creator<EventsGraphQLModels$EventBaseFragmentModel$TimeRangeModel>() {
    @Override
    public EventsGraphQLModels$EventBaseFragmentModel$TimeRangeModel createFromParcel(Parcel parcel) {
      // Builds the model through the protected Parcel constructor, which reads the three strings
      // in the order they were written.
      return new EventsGraphQLModels$EventBaseFragmentModel$TimeRangeModel(parcel);
    }

    @Override
    public EventsGraphQLModels$EventBaseFragmentModel$TimeRangeModel[] newArray(int size) {
      return new EventsGraphQLModels$EventBaseFragmentModel$TimeRangeModel[size];
    }
  };
  @JsonProperty("start")
  @Nullable
  String start;
  @JsonProperty("end")
  @Nullable
  String end;
  @JsonProperty("timezone")
  @Nullable
  String timezone;

  public EventsGraphQLModels$EventBaseFragmentModel$TimeRangeModel() {
  }

  protected EventsGraphQLModels$EventBaseFragmentModel$TimeRangeModel(Parcel parcel) {
    // Read order must match writeToParcel: start, end, timezone. Because all three are strings,
    // swapping two lines would silently exchange their values.
    this.start = parcel.readString();
    this.end = parcel.readString();
    this.timezone = parcel.readString();
  }

  @Nullable
  @Override
  public String getStart() {
    return start;
  }

  @Nullable
  @Override
  public String getEnd() {
    return end;
  }

  @Nullable
  @Override
  public String getTimezone() {
    return timezone;
  }

  /** Writes this model as one table, a slot per field in the order declared. */
  public int packIntoBuffer(FlatBufferBuilder builder) {
    // All three strings are written before startObject(3) opens the table, and their offsets are
    // then stored in slots 0, 1 and 2.
    int offset0 = builder.createString(start);
    int offset1 = builder.createString(end);
    int offset2 = builder.createString(timezone);
    builder.startObject(3);
    builder.addReference(0, offset0);
    builder.addReference(1, offset1);
    builder.addReference(2, offset2);
    return builder.endObject();
  }

  /** Reads every slot that packIntoBuffer wrote back into the fields. */
  public void initFromBuffer(MutableFlatBuffer flatBuffer, int position) {
    // Each getString slot matches the addReference slot used in packIntoBuffer for the same field;
    // for example, timezone is slot 2 on both sides.
    this.start = flatBuffer.getString(position, 0);
    this.end = flatBuffer.getString(position, 1);
    this.timezone = flatBuffer.getString(position, 2);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(start);
    parcel.writeString(end);
    parcel.writeString(timezone);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // A shallow field copy; the three String references are shared with the original.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return EventsGraphQLModels_EventBaseFragmentModel_TimeRangeModelDeserializer.jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Visits the three fields only if visitModel returns true; afterVisitModel runs in either
    // case.
    if (visitor.visitModel(this)) {
      visitor.visitStringField("start", "start", start, this);
      visitor.visitStringField("end", "end", end, this);
      visitor.visitStringField("timezone", "timezone", timezone, this);
    }
    visitor.afterVisitModel(this);
  }
}
