/*
 * Top-level result of the groups-for-profile query: the object's GraphQL type, its id and its
 * groups connection. The generated serializer and deserializer map JSON to these fields, and the
 * fragment reads getGroups().getEdges() once the query completes. The three fields go to and from
 * a parcel in a fixed order and are offered to visitors in the same order.
 */
package com.facebook.groups.fb4a.addtogroups.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = FB4AAddToGroupsModels_FetchUserGroupsForProfileAddToGroupsModelSerializer.class)
@JsonDeserialize(using = FB4AAddToGroupsModels_FetchUserGroupsForProfileAddToGroupsModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FB4AAddToGroupsModels$FetchUserGroupsForProfileAddToGroupsModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  public static final Parcelable.Creator<FB4AAddToGroupsModels$FetchUserGroupsForProfileAddToGroupsModel> CREATOR = new Parcelable.Creator<FB4AAddToGroupsModels$FetchUserGroupsForProfileAddToGroupsModel>() {
    @Override
    public FB4AAddToGroupsModels$FetchUserGroupsForProfileAddToGroupsModel createFromParcel(Parcel parcel) {
      return new FB4AAddToGroupsModels$FetchUserGroupsForProfileAddToGroupsModel(parcel);
    }

    @Override
    public FB4AAddToGroupsModels$FetchUserGroupsForProfileAddToGroupsModel[] newArray(int size) {
      return new FB4AAddToGroupsModels$FetchUserGroupsForProfileAddToGroupsModel[size];
    }
  };
  /**
   * The "__type__" JSON entry carries the object's GraphQL type.
   */
  @JsonProperty("__type__")
  @Nullable
  GraphQLObjectType graphqlObjectType;
  @JsonProperty("id")
  @Nullable
  String id;
  @JsonProperty("groups")
  @Nullable
  FB4AAddToGroupsModels$FetchUserGroupsForProfileAddToGroupsModel$GroupsModel groups;

  public FB4AAddToGroupsModels$FetchUserGroupsForProfileAddToGroupsModel() {
  }

  /**
   * All three getters can return null; the fragment checks getGroups before it reads the edges.
   */
  @Nullable
  public GraphQLObjectType getGraphqlObjectType() {
    return graphqlObjectType;
  }

  @Nullable
  public String getId() {
    return id;
  }

  @Nullable
  public FB4AAddToGroupsModels$FetchUserGroupsForProfileAddToGroupsModel$GroupsModel getGroups() {
    return groups;
  }

  protected FB4AAddToGroupsModels$FetchUserGroupsForProfileAddToGroupsModel(Parcel parcel) {
    // The type is read as a parcelable, then the id string, then the groups, matching the write
    // order.
    this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
    this.id = parcel.readString();
    this.groups = (FB4AAddToGroupsModels$FetchUserGroupsForProfileAddToGroupsModel$GroupsModel) parcel.readParcelable(FB4AAddToGroupsModels$FetchUserGroupsForProfileAddToGroupsModel$GroupsModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(graphqlObjectType, flags);
    parcel.writeString(id);
    // A null groups field is written as a null parcelable and reads back as null.
    parcel.writeParcelable(groups, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy; the clone shares the groups model.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // The field map comes from the deserializer.
    return FB4AAddToGroupsModels_FetchUserGroupsForProfileAddToGroupsModelDeserializer.getJsonFieldMap();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      // The type field has its own visitor call, separate from the string and nested-model calls;
      // afterVisitModel runs either way.
      visitor.visitObjectTypeField("__type__", "graphqlObjectType", graphqlObjectType, this);
      visitor.visitStringField("id", "id", id, this);
      visitor.visitModelField("groups", "groups", groups, this);
    }
    visitor.afterVisitModel(this);
  }
}
