/*
 * Holds a group's id and subscribe status, both nullable, and carries them through JSON, an
 * Android Parcel and a GraphQL model visitor. It is the innermost model of the subscribe result.
 * The group model one level up writes it into its own parcel with writeParcelable, so this type is
 * Parcelable through its implemented interface. The parcel holds id and then status, and the
 * parcel constructor must read them back in that order.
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

@JsonSerialize(using = GroupSubscriptionStatusMutationModels_GroupSubscribeMutationFragmentModel_GroupModel_AdminAwareGroupModelSerializer.class)
@JsonDeserialize(using = GroupSubscriptionStatusMutationModels_GroupSubscribeMutationFragmentModel_GroupModel_AdminAwareGroupModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class GroupSubscriptionStatusMutationModels$GroupSubscribeMutationFragmentModel$GroupModel$AdminAwareGroupModel implements GroupSubscriptionStatusMutationInterfaces$GroupSubscribeMutationFragment$Group$AdminAwareGroup, Cloneable {
  /**
   * Android finds this CREATOR by name; createFromParcel delegates to the protected constructor
   * below.
   */
  public static final Parcelable.Creator<GroupSubscriptionStatusMutationModels$GroupSubscribeMutationFragmentModel$GroupModel$AdminAwareGroupModel> CREATOR = new Parcelable.Creator<GroupSubscriptionStatusMutationModels$GroupSubscribeMutationFragmentModel$GroupModel$AdminAwareGroupModel>() {
    @Override
    public GroupSubscriptionStatusMutationModels$GroupSubscribeMutationFragmentModel$GroupModel$AdminAwareGroupModel createFromParcel(Parcel parcel) {
      return new GroupSubscriptionStatusMutationModels$GroupSubscribeMutationFragmentModel$GroupModel$AdminAwareGroupModel(parcel);
    }

    @Override
    public GroupSubscriptionStatusMutationModels$GroupSubscribeMutationFragmentModel$GroupModel$AdminAwareGroupModel[] newArray(int size) {
      return new GroupSubscriptionStatusMutationModels$GroupSubscribeMutationFragmentModel$GroupModel$AdminAwareGroupModel[size];
    }
  };
  @JsonProperty("id")
  @Nullable
  String id;
  /**
   * Kept as the enum itself and parcelled with writeSerializable, so it travels through Java
   * serialization.
   */
  @JsonProperty("subscribe_status")
  @Nullable
  GraphQLSubscribeStatus subscribeStatus;

  /**
   * Both fields start null until deserialization or code in this package fills them.
   */
  public GroupSubscriptionStatusMutationModels$GroupSubscribeMutationFragmentModel$GroupModel$AdminAwareGroupModel() {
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
   * Reads id, then status, matching writeToParcel; reading them in another order would misparse
   * the parcel.
   */
  protected GroupSubscriptionStatusMutationModels$GroupSubscribeMutationFragmentModel$GroupModel$AdminAwareGroupModel(Parcel parcel) {
    this.id = parcel.readString();
    // readSerializable returns null when null was written, so an unset status survives the round
    // trip as null.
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
   * Shallow copy, but both fields are an immutable string and an enum constant, so the clone
   * shares nothing that can change.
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
    return GroupSubscriptionStatusMutationModels_GroupSubscribeMutationFragmentModel_GroupModel_AdminAwareGroupModelDeserializer.buildFieldMap();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Fields are visited only when visitModel returns true; afterVisitModel runs in both cases.
    if (visitor.visitModel(this)) {
      visitor.visitStringField("id", "id", id, this);
      // The status goes through visitEnumField, with JSON key subscribe_status and Java name
      // subscribeStatus.
      visitor.visitEnumField("subscribe_status", "subscribeStatus", subscribeStatus, this);
    }
    visitor.afterVisitModel(this);
  }
}
