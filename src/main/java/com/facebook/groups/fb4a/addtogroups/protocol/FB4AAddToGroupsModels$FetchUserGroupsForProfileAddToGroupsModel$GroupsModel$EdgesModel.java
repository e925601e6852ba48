/*
 * Holds one edge of the groups connection, a single nullable group node. The node is filled from
 * JSON by the generated serializer and deserializer named in the annotations, written to and read
 * from an Android parcel as one nested parcelable, and walked by GraphQL model visitors.
 */
package com.facebook.groups.fb4a.addtogroups.protocol;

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

@JsonSerialize(using = FB4AAddToGroupsModels_FetchUserGroupsForProfileAddToGroupsModel_GroupsModel_EdgesModelSerializer.class)
@JsonDeserialize(using = FB4AAddToGroupsModels_FetchUserGroupsForProfileAddToGroupsModel_GroupsModel_EdgesModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FB4AAddToGroupsModels$FetchUserGroupsForProfileAddToGroupsModel$GroupsModel$EdgesModel implements FB4AAddToGroupsInterfaces$FetchUserGroupsForProfileAddToGroups$Groups$Edges, Cloneable {
  /**
   * Creator the platform uses to rebuild edges from parcels, including the edges inside a
   * GroupsModel edge list.
   */
  public static final Parcelable.Creator<FB4AAddToGroupsModels$FetchUserGroupsForProfileAddToGroupsModel$GroupsModel$EdgesModel> CREATOR = new Parcelable.Creator<FB4AAddToGroupsModels$FetchUserGroupsForProfileAddToGroupsModel$GroupsModel$EdgesModel>() {
    @Override
    public FB4AAddToGroupsModels$FetchUserGroupsForProfileAddToGroupsModel$GroupsModel$EdgesModel createFromParcel(Parcel parcel) {
      return new FB4AAddToGroupsModels$FetchUserGroupsForProfileAddToGroupsModel$GroupsModel$EdgesModel(parcel);
    }

    @Override
    public FB4AAddToGroupsModels$FetchUserGroupsForProfileAddToGroupsModel$GroupsModel$EdgesModel[] newArray(int size) {
      return new FB4AAddToGroupsModels$FetchUserGroupsForProfileAddToGroupsModel$GroupsModel$EdgesModel[size];
    }
  };
  @JsonProperty("node")
  @Nullable
  FB4AAddToGroupsModels$GroupsForProfileAddToGroupFragmentModel node;

  public FB4AAddToGroupsModels$FetchUserGroupsForProfileAddToGroupsModel$GroupsModel$EdgesModel() {
  }

  @Override
  @Nullable
  public FB4AAddToGroupsModels$GroupsForProfileAddToGroupFragmentModel getNode() {
    return node;
  }

  protected FB4AAddToGroupsModels$FetchUserGroupsForProfileAddToGroupsModel$GroupsModel$EdgesModel(Parcel parcel) {
    // The node class's loader lets readParcelable find its creator; a null node written by
    // writeToParcel comes back as null.
    this.node = (FB4AAddToGroupsModels$GroupsForProfileAddToGroupFragmentModel) parcel.readParcelable(FB4AAddToGroupsModels$GroupsForProfileAddToGroupFragmentModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Must stay in step with the parcel constructor, which reads one nested parcelable, the node.
    parcel.writeParcelable(node, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy through Object.clone; the copy shares the same node object.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the deserializer's field map instead of building one here.
    return FB4AAddToGroupsModels_FetchUserGroupsForProfileAddToGroupsModel_GroupsModel_EdgesModelDeserializer.getJsonFieldMap();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // visitModel decides whether the node is visited; afterVisitModel runs either way, so each
    // visitModel call is paired with an after call.
    if (visitor.visitModel(this)) {
      visitor.visitModelField("node", "node", node, this);
    }
    visitor.afterVisitModel(this);
  }
}
