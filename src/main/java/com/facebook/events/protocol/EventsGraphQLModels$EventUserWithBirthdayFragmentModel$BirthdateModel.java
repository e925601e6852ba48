/*
 * A birth date split into day, month and year ints, with no range checks, so any int is kept as
 * given. The three values move in that order through the Parcel pair, flat buffer slots 0 to 2 and
 * the visitor. A part that is absent from the buffer, or unset in a fresh instance, reads as 0. As
 * a result, a stored 0 cannot be told apart from a missing part of the date.
 */
package com.facebook.events.protocol;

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

@JsonSerialize(using = EventsGraphQLModels_EventUserWithBirthdayFragmentModel_BirthdateModelSerializer.class)
@JsonDeserialize(using = EventsGraphQLModels_EventUserWithBirthdayFragmentModel_BirthdateModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class EventsGraphQLModels$EventUserWithBirthdayFragmentModel$BirthdateModel implements Parcelable, GraphQLVisitableModel, Flattenable, Cloneable {
  /**
   * Android looks up this static CREATOR to unparcel dates. The protected constructor it calls
   * reads three ints in write order.
   */
  public static final Parcelable.Creator<EventsGraphQLModels$EventUserWithBirthdayFragmentModel$BirthdateModel> CREATOR = new Parcelable.Creator<EventsGraphQLModels$EventUserWithBirthdayFragmentModel$BirthdateModel>() {
    @Override
    public EventsGraphQLModels$EventUserWithBirthdayFragmentModel$BirthdateModel createFromParcel(Parcel parcel) {
      return new EventsGraphQLModels$EventUserWithBirthdayFragmentModel$BirthdateModel(parcel);
    }

    @Override
    public EventsGraphQLModels$EventUserWithBirthdayFragmentModel$BirthdateModel[] newArray(int size) {
      return new EventsGraphQLModels$EventUserWithBirthdayFragmentModel$BirthdateModel[size];
    }
  };
  @JsonProperty("day")
  int day;
  @JsonProperty("month")
  int month;
  @JsonProperty("year")
  int year;

  public EventsGraphQLModels$EventUserWithBirthdayFragmentModel$BirthdateModel() {
  }

  /**
   * Reads day, month and year in that order. Reading them in any other order than writeToParcel
   * writes them would shift the values between fields.
   */
  protected EventsGraphQLModels$EventUserWithBirthdayFragmentModel$BirthdateModel(Parcel parcel) {
    this.day = parcel.readInt();
    this.month = parcel.readInt();
    this.year = parcel.readInt();
  }

  public int getDay() {
    return day;
  }

  public int getMonth() {
    return month;
  }

  public int getYear() {
    return year;
  }

  /** Writes this model as one table, a slot per field in the order declared. */
  public int packIntoBuffer(FlatBufferBuilder builder) {
    // Only scalars are stored here, so no child offsets need to be created before startObject(3).
    builder.startObject(3);
    // The last argument is the default. A value equal to it, such as a day of 0, may be left out
    // of the table, and the matching default in initFromBuffer restores it.
    builder.addInt(0, day, 0);
    builder.addInt(1, month, 0);
    builder.addInt(2, year, 0);
    return builder.endObject();
  }

  /** Reads every slot that packIntoBuffer wrote back into the fields. */
  public void initFromBuffer(MutableFlatBuffer flatBuffer, int position) {
    // These defaults must equal the ones in packIntoBuffer. With 0 on both sides, a day of 0 may
    // be omitted and still reads back as 0, while a day of 14 is stored and reads back as 14.
    this.day = flatBuffer.getInt(position, 0, 0);
    this.month = flatBuffer.getInt(position, 1, 0);
    this.year = flatBuffer.getInt(position, 2, 0);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Writes raw ints in day, month, year order. Swapping two of these lines without changing the
    // constructor would swap the values, for example turning day 3 and month 7 into day 7 and
    // month 3.
    parcel.writeInt(day);
    parcel.writeInt(month);
    parcel.writeInt(year);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Here a field copy is a complete copy, because all three fields are primitives.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return EventsGraphQLModels_EventUserWithBirthdayFragmentModel_BirthdateModelDeserializer.jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Each int is visited under its JSON name. afterVisitModel runs even when visitModel returns
    // false.
    if (visitor.visitModel(this)) {
      visitor.visitIntField("day", "day", day, this);
      visitor.visitIntField("month", "month", month, this);
      visitor.visitIntField("year", "year", year, this);
    }
    visitor.afterVisitModel(this);
  }
}
