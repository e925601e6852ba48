/*
 * Parcelable, cloneable model holding one int, the friend count, read from JSON key count by a
 * dedicated deserializer and written back by a matching serializer. Parceling writes and reads
 * that single int in the same order. JSON field metadata comes from the deserializer's shared
 * table, and accept lets a GraphQL visitor inspect the count.
 */
package com.facebook.timeline.protocol;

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

@JsonSerialize(using = FetchTimelineHeaderGraphQLModels_TimelineUserFriendCountsModel_FriendsModelSerializer.class)
@JsonDeserialize(using = FetchTimelineHeaderGraphQLModels_TimelineUserFriendCountsModel_FriendsModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchTimelineHeaderGraphQLModels$TimelineUserFriendCountsModel$FriendsModel implements FetchTimelineHeaderGraphQLInterfaces$TimelineUserFriendCounts$Friends, Cloneable {
  /**
   * Android locates this creator through the CREATOR name required by the Parcelable contract;
   * createFromParcel delegates to the protected Parcel constructor below.
   */
  public static final Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineUserFriendCountsModel$FriendsModel> CREATOR = new Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineUserFriendCountsModel$FriendsModel>() {
    @Override
    public FetchTimelineHeaderGraphQLModels$TimelineUserFriendCountsModel$FriendsModel createFromParcel(Parcel parcel) {
      return new FetchTimelineHeaderGraphQLModels$TimelineUserFriendCountsModel$FriendsModel(parcel);
    }

    @Override
    public FetchTimelineHeaderGraphQLModels$TimelineUserFriendCountsModel$FriendsModel[] newArray(int size) {
      return new FetchTimelineHeaderGraphQLModels$TimelineUserFriendCountsModel$FriendsModel[size];
    }
  };
  /**
   * An object built with the no-arg constructor holds 0 until this field is set.
   */
  @JsonProperty("count")
  int count;

  public FetchTimelineHeaderGraphQLModels$TimelineUserFriendCountsModel$FriendsModel() {
  }

  @Override
  public int getCount() {
    return count;
  }

  protected FetchTimelineHeaderGraphQLModels$TimelineUserFriendCountsModel$FriendsModel(Parcel parcel) {
    // Reads the one int that writeToParcel wrote; a new field needs its read and its write added
    // at the same position in both methods.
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
    // Object.clone makes a field-by-field copy, which for a single int is a fully independent
    // copy.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchTimelineHeaderGraphQLModels_TimelineUserFriendCountsModel_FriendsModelDeserializer.jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitIntField("count", "count", count, this);
    }
    visitor.afterVisitModel(this);
  }
}
