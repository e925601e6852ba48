/*
 * Holds the unsubscribe result's group: id, subscribe status and a nested admin-aware group model,
 * carried through JSON, an Android Parcel and a GraphQL model visitor. It has the same shape as
 * the subscribe-side group model but nests the unsubscribe admin-aware type. Each path treats the
 * nested model as one object. The parcel order is id, status, nested model, shared by
 * writeToParcel and the parcel constructor.
 */
package com.facebook.groups.feed.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLSubscribeStatus;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = GroupSubscriptionStatusMutationModels_GroupUnsubscribeMutationFragmentModel_GroupModelSerializer.class)
@JsonDeserialize(using = GroupSubscriptionStatusMutationModels_GroupUnsubscribeMutationFragmentModel_GroupModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class GroupSubscriptionStatusMutationModels$GroupUnsubscribeMutationFragmentModel$GroupModel implements GroupSubscriptionStatusMutationInterfaces$GroupUnsubscribeMutationFragment$Group, Cloneable {
  /**
   * Android finds this CREATOR by name; createFromParcel delegates to the protected constructor.
   */
  public static final Parcelable.Creator<GroupSubscriptionStatusMutationModels$GroupUnsubscribeMutationFragmentModel$GroupModel> CREATOR = new Parcelable.Creator<GroupSubscriptionStatusMutationModels$GroupUnsubscribeMutationFragmentModel$GroupModel>() {
    @Override
    public GroupSubscriptionStatusMutationModels$GroupUnsubscribeMutationFragmentModel$GroupModel createFromParcel(Parcel parcel) {
      return new GroupSubscriptionStatusMutationModels$GroupUnsubscribeMutationFragmentModel$GroupModel(parcel);
    }

    @Override
    public GroupSubscriptionStatusMutationModels$GroupUnsubscribeMutationFragmentModel$GroupModel[] newArray(int size) {
      return new GroupSubscriptionStatusMutationModels$GroupUnsubscribeMutationFragmentModel$GroupModel[size];
    }
  };
  @JsonProperty("id")
  @Nullable
  String id;
  @JsonProperty("subscribe_status")
  @Nullable
  GraphQLSubscribeStatus subscribeStatus;
  /**
   * An independent object with its own id and status; this class never syncs it with the outer
   * fields.
   */
  @JsonProperty("admin_aware_group")
  @Nullable
  GroupSubscriptionStatusMutationModels$GroupUnsubscribeMutationFragmentModel$GroupModel$AdminAwareGroupModel adminAwareGroup;

  /**
   * All three fields start null.
   */
  public GroupSubscriptionStatusMutationModels$GroupUnsubscribeMutationFragmentModel$GroupModel() {
  }

  @Override
  @Nullable
  public String getId() {
    return id;
  }

  @Override
  @Nullable
  public GraphQLSubscribeStatus getSubscribeStatus() {
    return subscribeStatus;
  }

  /**
   * Returns the shared nested instance, not a copy.
   */
  @Override
  @Nullable
  public GroupSubscriptionStatusMutationModels$GroupUnsubscribeMutationFragmentModel$GroupModel$AdminAwareGroupModel getAdminAwareGroup() {
    return adminAwareGroup;
  }

  protected GroupSubscriptionStatusMutationModels$GroupUnsubscribeMutationFragmentModel$GroupModel(Parcel parcel) {
    // Order matches writeToParcel: id, status, then nested model.
    this.id = parcel.readString();
    this.subscribeStatus = (GraphQLSubscribeStatus) parcel.readSerializable();
    // The nested class's loader lets readParcelable resolve its CREATOR; a null written comes back
    // as null.
    this.adminAwareGroup = (GroupSubscriptionStatusMutationModels$GroupUnsubscribeMutationFragmentModel$GroupModel$AdminAwareGroupModel) parcel.readParcelable(GroupSubscriptionStatusMutationModels$GroupUnsubscribeMutationFragmentModel$GroupModel$AdminAwareGroupModel.class.getClassLoader());
  }

  /**
   * Zero: no file descriptors in the contents.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(id);
    parcel.writeSerializable(subscribeStatus);
    // The same flags are passed to the nested model's own write.
    parcel.writeParcelable(adminAwareGroup, flags);
  }

  /**
   * Shallow copy: the clone and the original share the nested admin-aware group object.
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
    return GroupSubscriptionStatusMutationModels_GroupUnsubscribeMutationFragmentModel_GroupModelDeserializer.buildFieldMap();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // When visitModel returns true, fields go in the order id, status, nested group;
    // afterVisitModel always runs.
    if (visitor.visitModel(this)) {
      visitor.visitStringField("id", "id", id, this);
      visitor.visitEnumField("subscribe_status", "subscribeStatus", subscribeStatus, this);
      // visitModelField marks the value as a model rather than a scalar.
      visitor.visitModelField("admin_aware_group", "adminAwareGroup", adminAwareGroup, this);
    }
    visitor.afterVisitModel(this);
  }
}
