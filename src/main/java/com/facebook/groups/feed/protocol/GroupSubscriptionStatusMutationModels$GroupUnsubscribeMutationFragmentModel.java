/*
 * Top level of the unsubscribe result: wraps one nullable group model and passes it through JSON,
 * an Android Parcel and a GraphQL model visitor. It mirrors the subscribe-side top model but holds
 * the unsubscribe group type. The group model itself handles every field inside the group, so this
 * class only forwards that one object. A null group survives a parcel round trip as null and still
 * reaches the visitor.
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

@JsonSerialize(using = GroupSubscriptionStatusMutationModels_GroupUnsubscribeMutationFragmentModelSerializer.class)
@JsonDeserialize(using = GroupSubscriptionStatusMutationModels_GroupUnsubscribeMutationFragmentModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class GroupSubscriptionStatusMutationModels$GroupUnsubscribeMutationFragmentModel implements GroupSubscriptionStatusMutationInterfaces$GroupUnsubscribeMutationFragment, Cloneable {
  /**
   * Android finds this CREATOR by name; createFromParcel delegates to the protected constructor.
   */
  public static final Parcelable.Creator<GroupSubscriptionStatusMutationModels$GroupUnsubscribeMutationFragmentModel> CREATOR = new Parcelable.Creator<GroupSubscriptionStatusMutationModels$GroupUnsubscribeMutationFragmentModel>() {
    @Override
    public GroupSubscriptionStatusMutationModels$GroupUnsubscribeMutationFragmentModel createFromParcel(Parcel parcel) {
      return new GroupSubscriptionStatusMutationModels$GroupUnsubscribeMutationFragmentModel(parcel);
    }

    @Override
    public GroupSubscriptionStatusMutationModels$GroupUnsubscribeMutationFragmentModel[] newArray(int size) {
      return new GroupSubscriptionStatusMutationModels$GroupUnsubscribeMutationFragmentModel[size];
    }
  };
  /**
   * Null when the result carries no group.
   */
  @JsonProperty("group")
  @Nullable
  GroupSubscriptionStatusMutationModels$GroupUnsubscribeMutationFragmentModel$GroupModel group;

  /**
   * Starts with group null.
   */
  public GroupSubscriptionStatusMutationModels$GroupUnsubscribeMutationFragmentModel() {
  }

  @Override
  @Nullable
  public GroupSubscriptionStatusMutationModels$GroupUnsubscribeMutationFragmentModel$GroupModel getGroup() {
    return group;
  }

  /**
   * The group class's loader lets readParcelable find that class's CREATOR.
   */
  protected GroupSubscriptionStatusMutationModels$GroupUnsubscribeMutationFragmentModel(Parcel parcel) {
    this.group = (GroupSubscriptionStatusMutationModels$GroupUnsubscribeMutationFragmentModel$GroupModel) parcel.readParcelable(GroupSubscriptionStatusMutationModels$GroupUnsubscribeMutationFragmentModel$GroupModel.class.getClassLoader());
  }

  /**
   * Zero: no file descriptors in the contents.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * The parcel holds only this entry, laid out by the group model's own writeToParcel.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(group, flags);
  }

  /**
   * Shallow copy: both instances reference one group model.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  /**
   * Delegates to buildFieldMap on this type's deserializer class.
   */
  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GroupSubscriptionStatusMutationModels_GroupUnsubscribeMutationFragmentModelDeserializer.buildFieldMap();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      // Passes the group even when null, once visitModel has returned true.
      visitor.visitModelField("group", "group", group, this);
    }
    visitor.afterVisitModel(this);
  }
}
