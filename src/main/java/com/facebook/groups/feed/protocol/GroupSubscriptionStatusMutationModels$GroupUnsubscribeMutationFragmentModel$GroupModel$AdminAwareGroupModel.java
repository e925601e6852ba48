/*
 * Holds a group's id and subscribe status for the unsubscribe result, both nullable, and moves
 * them through JSON, an Android Parcel and a GraphQL model visitor. It matches the subscribe-side
 * admin-aware model field for field, but the two are separate types. The unsubscribe group model
 * above it writes it with writeParcelable, so it is Parcelable through its implemented interface.
 * Its parcel layout is id first, then status.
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

@JsonSerialize(using = GroupSubscriptionStatusMutationModels_GroupUnsubscribeMutationFragmentModel_GroupModel_AdminAwareGroupModelSerializer.class)
@JsonDeserialize(using = GroupSubscriptionStatusMutationModels_GroupUnsubscribeMutationFragmentModel_GroupModel_AdminAwareGroupModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class GroupSubscriptionStatusMutationModels$GroupUnsubscribeMutationFragmentModel$GroupModel$AdminAwareGroupModel implements GroupSubscriptionStatusMutationInterfaces$GroupUnsubscribeMutationFragment$Group$AdminAwareGroup, Cloneable {
  /**
   * Android finds this CREATOR by name; createFromParcel delegates to the protected constructor
   * below.
   */
  public static final Parcelable.Creator<GroupSubscriptionStatusMutationModels$GroupUnsubscribeMutationFragmentModel$GroupModel$AdminAwareGroupModel> CREATOR = new Parcelable.Creator<GroupSubscriptionStatusMutationModels$GroupUnsubscribeMutationFragmentModel$GroupModel$AdminAwareGroupModel>() {
    @Override
    public GroupSubscriptionStatusMutationModels$GroupUnsubscribeMutationFragmentModel$GroupModel$AdminAwareGroupModel createFromParcel(Parcel parcel) {
      return new GroupSubscriptionStatusMutationModels$GroupUnsubscribeMutationFragmentModel$GroupModel$AdminAwareGroupModel(parcel);
    }

    @Override
    public GroupSubscriptionStatusMutationModels$GroupUnsubscribeMutationFragmentModel$GroupModel$AdminAwareGroupModel[] newArray(int size) {
      return new GroupSubscriptionStatusMutationModels$GroupUnsubscribeMutationFragmentModel$GroupModel$AdminAwareGroupModel[size];
    }
  };
  @JsonProperty("id")
  @Nullable
  String id;
  /**
   * Parcelled with writeSerializable, so the enum travels through Java serialization.
   */
  @JsonProperty("subscribe_status")
  @Nullable
  GraphQLSubscribeStatus subscribeStatus;

  /**
   * Both fields start null.
   */
  public GroupSubscriptionStatusMutationModels$GroupUnsubscribeMutationFragmentModel$GroupModel$AdminAwareGroupModel() {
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
   * Must read in writeToParcel's order, string then serializable; any other order misreads the
   * parcel.
   */
  protected GroupSubscriptionStatusMutationModels$GroupUnsubscribeMutationFragmentModel$GroupModel$AdminAwareGroupModel(Parcel parcel) {
    this.id = parcel.readString();
    // A status written as null comes back as null from readSerializable.
    this.subscribeStatus = (GraphQLSubscribeStatus) parcel.readSerializable();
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
  }

  /**
   * Shallow copy; a string and an enum constant cannot change, so the clone shares no state that
   * can change.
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
    return GroupSubscriptionStatusMutationModels_GroupUnsubscribeMutationFragmentModel_GroupModel_AdminAwareGroupModelDeserializer.buildFieldMap();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Visits only when visitModel returns true; afterVisitModel always follows.
    if (visitor.visitModel(this)) {
      visitor.visitStringField("id", "id", id, this);
      // JSON key subscribe_status, Java name subscribeStatus, visited as an enum.
      visitor.visitEnumField("subscribe_status", "subscribeStatus", subscribeStatus, this);
    }
    visitor.afterVisitModel(this);
  }
}
