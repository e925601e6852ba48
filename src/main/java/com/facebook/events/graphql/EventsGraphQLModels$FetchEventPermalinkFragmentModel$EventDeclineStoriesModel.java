/*
 * Carries one int count and moves it between three forms: JSON through the Jackson serializer and
 * deserializer named in the annotations, an Android Parcel through CREATOR, the Parcel constructor
 * and writeToParcel, and a GraphQLModelVisitor through accept. The parcel side writes and reads
 * exactly one int, so those two methods must change together.
 */
package com.facebook.events.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;

@JsonSerialize(using = EventsGraphQLModels_FetchEventPermalinkFragmentModel_EventDeclineStoriesModelSerializer.class)
@JsonDeserialize(using = EventsGraphQLModels_FetchEventPermalinkFragmentModel_EventDeclineStoriesModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventDeclineStoriesModel implements EventsGraphQLInterfaces$FetchEventPermalinkFragment$EventDeclineStories, Cloneable {
  /**
   * Android finds this static CREATOR to rebuild instances, and it passes each parcel to the
   * protected constructor.
   */
  public static final Parcelable.Creator<EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventDeclineStoriesModel> CREATOR = new Parcelable.Creator<EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventDeclineStoriesModel>() {
    @Override
    public EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventDeclineStoriesModel createFromParcel(Parcel parcel) {
      return new EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventDeclineStoriesModel(parcel);
    }

    @Override
    public EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventDeclineStoriesModel[] newArray(int size) {
      return new EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventDeclineStoriesModel[size];
    }
  };
  @JsonProperty("count")
  int count;

  public EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventDeclineStoriesModel() {
  }

  @Override
  public int getCount() {
    return count;
  }

  /**
   * Reads the single int written by writeToParcel; a new field needs a read here in the same order
   * as its write.
   */
  protected EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventDeclineStoriesModel(Parcel parcel) {
    this.count = parcel.readInt();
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
    // This works because the class implements Cloneable; the shallow copy shares nothing, since
    // count is a primitive.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Hands back the deserializer's static map itself, so every call returns the same object.
    return EventsGraphQLModels_FetchEventPermalinkFragmentModel_EventDeclineStoriesModelDeserializer.jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // afterVisitModel runs whether or not visitModel accepts, so a refused model only skips its
    // field.
    if (visitor.visitModel(this)) {
      visitor.visitIntField("count", "count", count, this);
    }
    visitor.afterVisitModel(this);
  }
}
