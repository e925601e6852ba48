/*
 * Holds the payload of the leave-group mutation response, which carries one nested group model. It
 * supports the same paths as that nested model: Jackson through the annotated serializer classes
 * and Android parcels through CREATOR and the Parcel methods. GraphQL visitors go through accept,
 * which hands the nested group to the visitor as a model field.
 */
package com.facebook.groups.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import lombok.SneakyThrows;

@JsonDeserialize(using = GroupMutationsModels_GroupLeaveCoreMutationModelDeserializer.class)
@JsonSerialize(using = GroupMutationsModels_GroupLeaveCoreMutationModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GroupMutationsModels$GroupLeaveCoreMutationModel implements GroupMutationsInterfaces$GroupLeaveCoreMutation, Cloneable {

  public static final Parcelable.Creator<GroupMutationsModels$GroupLeaveCoreMutationModel> CREATOR = new Parcelable.Creator<GroupMutationsModels$GroupLeaveCoreMutationModel>() {

    @Override
    public GroupMutationsModels$GroupLeaveCoreMutationModel[] newArray(int i) {
      return new GroupMutationsModels$GroupLeaveCoreMutationModel[i];
    }

    @Override
    public GroupMutationsModels$GroupLeaveCoreMutationModel createFromParcel(Parcel parcel) {
      return new GroupMutationsModels$GroupLeaveCoreMutationModel(parcel);
    }
  };
  @JsonProperty("group")
  @Nullable
  GroupMutationsModels$GroupLeaveCoreMutationModel$GroupModel group;

  public GroupMutationsModels$GroupLeaveCoreMutationModel() {
  }

  /**
   * readParcelable needs the nested model's class loader to resolve the class name that
   * writeParcelable stored with the group. A null group written by writeParcelable reads back as
   * null.
   */
  protected GroupMutationsModels$GroupLeaveCoreMutationModel(Parcel parcel) {
    group = (GroupMutationsModels$GroupLeaveCoreMutationModel$GroupModel) parcel.readParcelable(GroupMutationsModels$GroupLeaveCoreMutationModel$GroupModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    // Passing the flags on lets the nested group see the same write flags.
    parcel.writeParcelable(group, i);
  }

  /**
   * The copy is shallow, so the clone and the original share the same nested group instance.
   */
  @Override
  @SneakyThrows
  public Object clone()
  {
    return super.clone();
  }

  @Nonnull
  public Map<String, FbJsonField> getFieldMap() {
    // Uses the map built in the static block of
    // GroupMutationsModels_GroupLeaveCoreMutationModelDeserializer, keyed by "group".
    return GroupMutationsModels_GroupLeaveCoreMutationModelDeserializer.jsonFieldMap;
  }

  public GraphQLObjectType.ObjectType getObjectType() {
    return GraphQLObjectType.ObjectType.GroupLeaveResponsePayload;
  }

  public void accept(GraphQLModelVisitor graphQLModelVisitor) {
    if (graphQLModelVisitor.visitModel(this)) {
      graphQLModelVisitor.visitModelField("group", "group", group, this);
    }
    graphQLModelVisitor.afterVisitModel(this);
  }
}
