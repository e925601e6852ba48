/*
 * Keeps one int count and carries it through JSON via the annotated Jackson classes, through an
 * Android Parcel via CREATOR, the Parcel constructor and writeToParcel, and through a
 * GraphQLModelVisitor via accept. It has no flat buffer methods, so only the parcel, JSON and
 * visitor paths apply to it.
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

@JsonSerialize(using = EventsGraphQLModels_FetchEventPermalinkFragmentModel_EventMembersModelSerializer.class)
@JsonDeserialize(using = EventsGraphQLModels_FetchEventPermalinkFragmentModel_EventMembersModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventMembersModel implements EventsGraphQLInterfaces$FetchEventPermalinkFragment$EventMembers, Cloneable {
  public static final Parcelable.Creator<EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventMembersModel> CREATOR = new Parcelable.Creator<EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventMembersModel>() {
    @Override
    public EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventMembersModel createFromParcel(Parcel parcel) {
      return new EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventMembersModel(parcel);
    }

    @Override
    public EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventMembersModel[] newArray(int size) {
      return new EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventMembersModel[size];
    }
  };
  /**
   * Starts at 0, and getCount cannot tell an unassigned count from a real 0.
   */
  @JsonProperty("count")
  int count;

  public EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventMembersModel() {
  }

  @Override
  public int getCount() {
    return count;
  }

  /**
   * Must read exactly what writeToParcel writes, one int, in the same order.
   */
  protected EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventMembersModel(Parcel parcel) {
    this.count = parcel.readInt();
  }

  @Override
  public int describeContents() {
    // Returning 0 tells Android that the parcel holds no file descriptors or other special
    // contents.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeInt(count);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the deserializer's static map, so every instance shares one object.
    return EventsGraphQLModels_FetchEventPermalinkFragmentModel_EventMembersModelDeserializer.jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      // Both names are count: the first is the JSON key and the second is the Java field.
      visitor.visitIntField("count", "count", count, this);
    }
    visitor.afterVisitModel(this);
  }
}
