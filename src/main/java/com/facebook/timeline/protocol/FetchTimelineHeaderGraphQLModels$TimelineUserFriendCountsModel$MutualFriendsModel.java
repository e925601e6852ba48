/*
 * Parcelable, cloneable model for the mutual friend count, a single int bound to JSON key count
 * through a dedicated serializer and deserializer pair. The Parcel constructor and writeToParcel
 * move that int in matching order. getJsonFields hands out the deserializer's shared field table,
 * and accept reports the count to a GraphQL visitor.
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

@JsonSerialize(using = FetchTimelineHeaderGraphQLModels_TimelineUserFriendCountsModel_MutualFriendsModelSerializer.class)
@JsonDeserialize(using = FetchTimelineHeaderGraphQLModels_TimelineUserFriendCountsModel_MutualFriendsModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchTimelineHeaderGraphQLModels$TimelineUserFriendCountsModel$MutualFriendsModel implements FetchTimelineHeaderGraphQLInterfaces$TimelineUserFriendCounts$MutualFriends, Cloneable {
  /**
   * Creator under the name the Parcelable contract requires; its array factory returns nulls for
   * the caller to fill.
   */
  public static final Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineUserFriendCountsModel$MutualFriendsModel> CREATOR = new Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineUserFriendCountsModel$MutualFriendsModel>() {
    @Override
    public FetchTimelineHeaderGraphQLModels$TimelineUserFriendCountsModel$MutualFriendsModel createFromParcel(Parcel parcel) {
      return new FetchTimelineHeaderGraphQLModels$TimelineUserFriendCountsModel$MutualFriendsModel(parcel);
    }

    @Override
    public FetchTimelineHeaderGraphQLModels$TimelineUserFriendCountsModel$MutualFriendsModel[] newArray(int size) {
      return new FetchTimelineHeaderGraphQLModels$TimelineUserFriendCountsModel$MutualFriendsModel[size];
    }
  };
  @JsonProperty("count")
  int count;

  public FetchTimelineHeaderGraphQLModels$TimelineUserFriendCountsModel$MutualFriendsModel() {
  }

  @Override
  public int getCount() {
    return count;
  }

  /**
   * Must mirror writeToParcel exactly: one readInt for the one writeInt.
   */
  protected FetchTimelineHeaderGraphQLModels$TimelineUserFriendCountsModel$MutualFriendsModel(Parcel parcel) {
    this.count = parcel.readInt();
  }

  @Override
  public int describeContents() {
    // The parcel holds only an int and no file descriptors, so the content flags are zero.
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
    // The map is a static field shared by every instance, so a change to it would reach all of
    // them.
    return FetchTimelineHeaderGraphQLModels_TimelineUserFriendCountsModel_MutualFriendsModelDeserializer.jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // afterVisitModel still runs when visitModel returns false; only the count visit is skipped.
    if (visitor.visitModel(this)) {
      visitor.visitIntField("count", "count", count, this);
    }
    visitor.afterVisitModel(this);
  }
}
