/*
 * Holds two integers from the JSON keys count and unread_count. It can be written to and rebuilt
 * from an Android Parcel, handled by Jackson through the named generated classes, and walked by a
 * GraphQLModelVisitor. The Parcel form is the two ints, count first; writeToParcel and the
 * protected constructor that CREATOR calls must keep that order, or the two values would swap on a
 * round trip.
 */
package com.facebook.messaging.conversationrequests.count.graphql;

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

@JsonSerialize(using = ConversationRequestsCountQueryModels_ConversationRequestsCountModel_PendingCountModelSerializer.class)
@JsonDeserialize(using = ConversationRequestsCountQueryModels_ConversationRequestsCountModel_PendingCountModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class ConversationRequestsCountQueryModels$ConversationRequestsCountModel$PendingCountModel implements ConversationRequestsCountQueryInterfaces$ConversationRequestsCount$PendingCount, Cloneable {
  public static final Parcelable.Creator<ConversationRequestsCountQueryModels$ConversationRequestsCountModel$PendingCountModel> CREATOR = new Parcelable.Creator<ConversationRequestsCountQueryModels$ConversationRequestsCountModel$PendingCountModel>() {
    @Override
    public ConversationRequestsCountQueryModels$ConversationRequestsCountModel$PendingCountModel createFromParcel(Parcel parcel) {
      return new ConversationRequestsCountQueryModels$ConversationRequestsCountModel$PendingCountModel(parcel);
    }

    @Override
    public ConversationRequestsCountQueryModels$ConversationRequestsCountModel$PendingCountModel[] newArray(int size) {
      return new ConversationRequestsCountQueryModels$ConversationRequestsCountModel$PendingCountModel[size];
    }
  };
  @JsonProperty("count")
  int count;
  @JsonProperty("unread_count")
  int unreadCount;

  public ConversationRequestsCountQueryModels$ConversationRequestsCountModel$PendingCountModel() {
  }

  @Override
  public int getCount() {
    return count;
  }

  @Override
  public int getUnreadCount() {
    return unreadCount;
  }

  protected ConversationRequestsCountQueryModels$ConversationRequestsCountModel$PendingCountModel(Parcel parcel) {
    // Reads the ints in the order writeToParcel wrote them, count and then unreadCount.
    this.count = parcel.readInt();
    this.unreadCount = parcel.readInt();
  }

  @Override
  public int describeContents() {
    // 0 because only plain ints are written, with no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeInt(count);
    parcel.writeInt(unreadCount);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Object.clone gives a field-by-field copy; with two ints, the copy shares nothing with the
    // original.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return ConversationRequestsCountQueryModels_ConversationRequestsCountModel_PendingCountModelDeserializer.getFieldMap();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Both fields are visited only when visitModel returns true, each with its JSON key and its
    // Java field name; afterVisitModel runs in every case.
    if (visitor.visitModel(this)) {
      visitor.visitIntField("count", "count", count, this);
      visitor.visitIntField("unread_count", "unreadCount", unreadCount, this);
    }
    visitor.afterVisitModel(this);
  }
}
