/*
 * The root model of the count query result. It holds two optional nested count models under the
 * JSON keys other_count and pending_count. It supports the same three paths as its children:
 * Parcel, where each child is written as a nested Parcelable; Jackson, through the registered
 * serializer and deserializer; and GraphQLModelVisitor, where accept passes each child to
 * visitModelField. getJsonFields returns the deserializer's static map, which finds the two fields
 * by reflection, so these field names must match that map.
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
import javax.annotation.Nullable;

@JsonSerialize(using = ConversationRequestsCountQueryModels_ConversationRequestsCountModelSerializer.class)
@JsonDeserialize(using = ConversationRequestsCountQueryModels_ConversationRequestsCountModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class ConversationRequestsCountQueryModels$ConversationRequestsCountModel implements ConversationRequestsCountQueryInterfaces$ConversationRequestsCount, Cloneable {
  public static final Parcelable.Creator<ConversationRequestsCountQueryModels$ConversationRequestsCountModel> CREATOR = new Parcelable.Creator<ConversationRequestsCountQueryModels$ConversationRequestsCountModel>() {
    @Override
    public ConversationRequestsCountQueryModels$ConversationRequestsCountModel createFromParcel(Parcel parcel) {
      return new ConversationRequestsCountQueryModels$ConversationRequestsCountModel(parcel);
    }

    @Override
    public ConversationRequestsCountQueryModels$ConversationRequestsCountModel[] newArray(int size) {
      return new ConversationRequestsCountQueryModels$ConversationRequestsCountModel[size];
    }
  };
  /**
   * Null when the key is missing; a Parcel round trip keeps the null.
   */
  @JsonProperty("other_count")
  @Nullable
  ConversationRequestsCountQueryModels$ConversationRequestsCountModel$OtherCountModel otherCount;
  @JsonProperty("pending_count")
  @Nullable
  ConversationRequestsCountQueryModels$ConversationRequestsCountModel$PendingCountModel pendingCount;

  public ConversationRequestsCountQueryModels$ConversationRequestsCountModel() {
  }

  @Override
  @Nullable
  public ConversationRequestsCountQueryModels$ConversationRequestsCountModel$OtherCountModel getOtherCount() {
    return otherCount;
  }

  @Override
  @Nullable
  public ConversationRequestsCountQueryModels$ConversationRequestsCountModel$PendingCountModel getPendingCount() {
    return pendingCount;
  }

  protected ConversationRequestsCountQueryModels$ConversationRequestsCountModel(Parcel parcel) {
    // Each readParcelable call gets the child's class loader so it can find that child's class;
    // the children are read in the order writeToParcel wrote them, other first and then pending.
    this.otherCount = (ConversationRequestsCountQueryModels$ConversationRequestsCountModel$OtherCountModel) parcel.readParcelable(ConversationRequestsCountQueryModels$ConversationRequestsCountModel$OtherCountModel.class.getClassLoader());
    this.pendingCount = (ConversationRequestsCountQueryModels$ConversationRequestsCountModel$PendingCountModel) parcel.readParcelable(ConversationRequestsCountQueryModels$ConversationRequestsCountModel$PendingCountModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // writeParcelable records each child along with its class so readParcelable can rebuild it,
    // and a null child comes back as null.
    parcel.writeParcelable(otherCount, flags);
    parcel.writeParcelable(pendingCount, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // The copy is shallow: it shares the same child model objects, so a change to a child is seen
    // through both copies.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Reading this static field initializes the deserializer class, whose static block also
    // registers it in the global cache.
    return ConversationRequestsCountQueryModels_ConversationRequestsCountModelDeserializer.jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      // Children are visited in the order other and then pending, and each is passed even when it
      // is null.
      visitor.visitModelField("other_count", "otherCount", otherCount, this);
      visitor.visitModelField("pending_count", "pendingCount", pendingCount, this);
    }
    visitor.afterVisitModel(this);
  }
}
