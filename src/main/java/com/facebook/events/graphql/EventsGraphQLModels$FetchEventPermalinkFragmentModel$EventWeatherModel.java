/*
 * An event weather model that carries no fields. It still satisfies the Parcel, flat buffer, JSON
 * and visitor contracts, but each of them writes, reads or reports nothing beyond the model
 * itself.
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

@JsonSerialize(using = EventsGraphQLModels_FetchEventPermalinkFragmentModel_EventWeatherModelSerializer.class)
@JsonDeserialize(using = EventsGraphQLModels_FetchEventPermalinkFragmentModel_EventWeatherModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventWeatherModel implements EventsGraphQLInterfaces$FetchEventPermalinkFragment$EventWeather, Flattenable, Cloneable {
  public static final Parcelable.Creator<EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventWeatherModel> CREATOR = new Parcelable.Creator<EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventWeatherModel>() {
    @Override
    public EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventWeatherModel createFromParcel(Parcel parcel) {
      return new EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventWeatherModel(parcel);
    }

    @Override
    public EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventWeatherModel[] newArray(int size) {
      return new EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventWeatherModel[size];
    }
  };

  public EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventWeatherModel() {
  }

  /**
   * Reads nothing, matching writeToParcel, which writes nothing. If a field is ever added, both
   * must read and write it in the same order.
   */
  protected EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventWeatherModel(Parcel parcel) {
  }

  /** Writes this model as one table, a slot per field in the order declared. */
  public int packIntoBuffer(FlatBufferBuilder builder) {
    // An empty table with zero slots is still produced, so the caller gets a valid table offset
    // like any other model's.
    builder.startObject(0);
    return builder.endObject();
  }

  /** Reads every slot that packIntoBuffer wrote back into the fields. */
  public void initFromBuffer(MutableFlatBuffer flatBuffer, int position) {
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy; with no fields, this amounts to a fresh instance of the same class.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the deserializer's shared static map, the same object for every instance.
    return EventsGraphQLModels_FetchEventPermalinkFragmentModel_EventWeatherModelDeserializer.jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The visitor is still asked about the model and always told when it ends, though there are no
    // fields to visit between the two calls.
    if (visitor.visitModel(this)) {
    }
    visitor.afterVisitModel(this);
  }
}
