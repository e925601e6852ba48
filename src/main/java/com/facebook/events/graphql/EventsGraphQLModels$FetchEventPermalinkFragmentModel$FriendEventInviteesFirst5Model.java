/*
 * Keeps one integer, the viewer's friend count for an event's invitees, and moves it through
 * Parcel, flat buffer and visitor forms. The Parcel path stores it as a plain int, while the flat
 * buffer path uses 0 as the default in both writer and reader.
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

@JsonSerialize(using = EventsGraphQLModels_FetchEventPermalinkFragmentModel_FriendEventInviteesFirst5ModelSerializer.class)
@JsonDeserialize(using = EventsGraphQLModels_FetchEventPermalinkFragmentModel_FriendEventInviteesFirst5ModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class EventsGraphQLModels$FetchEventPermalinkFragmentModel$FriendEventInviteesFirst5Model implements EventsGraphQLInterfaces$FetchEventPermalinkFragment$FriendEventInviteesFirst5, Flattenable, Cloneable {
  /**
   * Lets Android rebuild the model from a Parcel via the protected constructor.
   */
  public static final Parcelable.Creator<EventsGraphQLModels$FetchEventPermalinkFragmentModel$FriendEventInviteesFirst5Model> CREATOR = new Parcelable.Creator<EventsGraphQLModels$FetchEventPermalinkFragmentModel$FriendEventInviteesFirst5Model>() {
    @Override
    public EventsGraphQLModels$FetchEventPermalinkFragmentModel$FriendEventInviteesFirst5Model createFromParcel(Parcel parcel) {
      return new EventsGraphQLModels$FetchEventPermalinkFragmentModel$FriendEventInviteesFirst5Model(parcel);
    }

    @Override
    public EventsGraphQLModels$FetchEventPermalinkFragmentModel$FriendEventInviteesFirst5Model[] newArray(int size) {
      return new EventsGraphQLModels$FetchEventPermalinkFragmentModel$FriendEventInviteesFirst5Model[size];
    }
  };
  @JsonProperty("viewer_friend_count")
  int viewerFriendCount;

  public EventsGraphQLModels$FetchEventPermalinkFragmentModel$FriendEventInviteesFirst5Model() {
  }

  /**
   * Reads the single int that writeToParcel writes.
   */
  protected EventsGraphQLModels$FetchEventPermalinkFragmentModel$FriendEventInviteesFirst5Model(Parcel parcel) {
    this.viewerFriendCount = parcel.readInt();
  }

  @Override
  public int getViewerFriendCount() {
    return viewerFriendCount;
  }

  /** Writes this model as one table, a slot per field in the order declared. */
  public int packIntoBuffer(FlatBufferBuilder builder) {
    builder.startObject(1);
    // The default 0 must equal the one given to getInt in initFromBuffer. A count of 0 may be left
    // out of the table and still reads back as 0, while a count of 5 is stored and read back as 5.
    builder.addInt(0, viewerFriendCount, 0);
    return builder.endObject();
  }

  /** Reads every slot that packIntoBuffer wrote back into the fields. */
  public void initFromBuffer(MutableFlatBuffer flatBuffer, int position) {
    // Reads slot 0 with default 0, so a table without the slot gives a count of 0.
    this.viewerFriendCount = flatBuffer.getInt(position, 0, 0);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeInt(viewerFriendCount);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy; with only a primitive field, the clone is independent of the original.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return EventsGraphQLModels_FetchEventPermalinkFragmentModel_FriendEventInviteesFirst5ModelDeserializer.jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The count is offered only if visitModel returns true; afterVisitModel runs in both cases.
    if (visitor.visitModel(this)) {
      visitor.visitIntField("viewer_friend_count", "viewerFriendCount", viewerFriendCount, this);
    }
    visitor.afterVisitModel(this);
  }
}
