/*
 * Top level of the subscribe result: wraps one nullable group model and passes it through JSON, an
 * Android Parcel and a GraphQL model visitor. Each path hands the group on as a whole object. The
 * group model itself reads, writes and visits the id, status and nested admin-aware group inside
 * it. A null group stays null through a parcel round trip and is still passed to the visitor.
 */
package com.facebook.groups.feed.protocol;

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

@JsonSerialize(using = GroupSubscriptionStatusMutationModels_GroupSubscribeMutationFragmentModelSerializer.class)
@JsonDeserialize(using = GroupSubscriptionStatusMutationModels_GroupSubscribeMutationFragmentModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class GroupSubscriptionStatusMutationModels$GroupSubscribeMutationFragmentModel implements GroupSubscriptionStatusMutationInterfaces$GroupSubscribeMutationFragment, Cloneable {
  /**
   * Android finds this CREATOR by name; createFromParcel delegates to the protected constructor.
   */
  public static final Parcelable.Creator<GroupSubscriptionStatusMutationModels$GroupSubscribeMutationFragmentModel> CREATOR = new Parcelable.Creator<GroupSubscriptionStatusMutationModels$GroupSubscribeMutationFragmentModel>() {
    @Override
    public GroupSubscriptionStatusMutationModels$GroupSubscribeMutationFragmentModel createFromParcel(Parcel parcel) {
      return new GroupSubscriptionStatusMutationModels$GroupSubscribeMutationFragmentModel(parcel);
    }

    @Override
    public GroupSubscriptionStatusMutationModels$GroupSubscribeMutationFragmentModel[] newArray(int size) {
      return new GroupSubscriptionStatusMutationModels$GroupSubscribeMutationFragmentModel[size];
    }
  };
  /**
   * Null when the result carries no group.
   */
  @JsonProperty("group")
  @Nullable
  GroupSubscriptionStatusMutationModels$GroupSubscribeMutationFragmentModel$GroupModel group;

  /**
   * Starts with group null.
   */
  public GroupSubscriptionStatusMutationModels$GroupSubscribeMutationFragmentModel() {
  }

  @Override
  @Nullable
  public GroupSubscriptionStatusMutationModels$GroupSubscribeMutationFragmentModel$GroupModel getGroup() {
    return group;
  }

  /**
   * Uses the group class's loader so readParcelable can find that class's CREATOR.
   */
  protected GroupSubscriptionStatusMutationModels$GroupSubscribeMutationFragmentModel(Parcel parcel) {
    this.group = (GroupSubscriptionStatusMutationModels$GroupSubscribeMutationFragmentModel$GroupModel) parcel.readParcelable(GroupSubscriptionStatusMutationModels$GroupSubscribeMutationFragmentModel$GroupModel.class.getClassLoader());
  }

  /**
   * Zero: no file descriptors in the contents.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * This one entry is the whole parcel, so its layout is whatever the group model writes.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(group, flags);
  }

  /**
   * Shallow copy: the clone and the original point to the same group model.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  /**
   * Delegates to getJsonFieldMap on this type's deserializer class.
   */
  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GroupSubscriptionStatusMutationModels_GroupSubscribeMutationFragmentModelDeserializer.getJsonFieldMap();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      // Hands over the group even when it is null; only a true result from visitModel reaches this
      // call.
      visitor.visitModelField("group", "group", group, this);
    }
    visitor.afterVisitModel(this);
  }
}
