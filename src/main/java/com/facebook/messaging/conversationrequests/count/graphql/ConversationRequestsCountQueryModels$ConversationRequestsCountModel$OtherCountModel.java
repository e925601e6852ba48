/*
 * Holds one integer parsed from the JSON key count. It can be written to and rebuilt from an
 * Android Parcel, passed through Jackson with the named generated serializer and deserializer, and
 * walked by a GraphQLModelVisitor. Its Parcel form is just that int: writeToParcel writes it, and
 * the protected constructor that CREATOR calls reads it back.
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

/**
 * These Jackson annotations send JSON handling to the named generated classes instead of default
 * bean mapping.
 */
@JsonSerialize(using = ConversationRequestsCountQueryModels_ConversationRequestsCountModel_OtherCountModelSerializer.class)
@JsonDeserialize(using = ConversationRequestsCountQueryModels_ConversationRequestsCountModel_OtherCountModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class ConversationRequestsCountQueryModels$ConversationRequestsCountModel$OtherCountModel implements ConversationRequestsCountQueryInterfaces$ConversationRequestsCount$OtherCount, Cloneable {
  /**
   * Android rebuilds instances through this CREATOR, which calls the Parcel constructor below.
   */
  public static final Parcelable.Creator<ConversationRequestsCountQueryModels$ConversationRequestsCountModel$OtherCountModel> CREATOR = new Parcelable.Creator<ConversationRequestsCountQueryModels$ConversationRequestsCountModel$OtherCountModel>() {
    @Override
    public ConversationRequestsCountQueryModels$ConversationRequestsCountModel$OtherCountModel createFromParcel(Parcel parcel) {
      return new ConversationRequestsCountQueryModels$ConversationRequestsCountModel$OtherCountModel(parcel);
    }

    @Override
    public ConversationRequestsCountQueryModels$ConversationRequestsCountModel$OtherCountModel[] newArray(int size) {
      return new ConversationRequestsCountQueryModels$ConversationRequestsCountModel$OtherCountModel[size];
    }
  };
  @JsonProperty("count")
  int count;

  public ConversationRequestsCountQueryModels$ConversationRequestsCountModel$OtherCountModel() {
  }

  @Override
  public int getCount() {
    return count;
  }

  protected ConversationRequestsCountQueryModels$ConversationRequestsCountModel$OtherCountModel(Parcel parcel) {
    // Reads the one int that writeToParcel wrote; the Parcel must be positioned at that value.
    this.count = parcel.readInt();
  }

  @Override
  public int describeContents() {
    // 0 because the Parcel form holds only an int and no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeInt(count);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Object.clone copies fields one by one, so for a lone int the copy is fully independent.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return ConversationRequestsCountQueryModels_ConversationRequestsCountModel_OtherCountModelDeserializer.getFieldMap();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // If visitModel returns false the field is not visited, but afterVisitModel is still called.
    if (visitor.visitModel(this)) {
      visitor.visitIntField("count", "count", count, this);
    }
    visitor.afterVisitModel(this);
  }
}
