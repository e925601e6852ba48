/*
 * Holds the group part of the request-to-join mutation response: the group id and its
 * viewer_join_state value. It travels as JSON through the annotated deserializer and serializer,
 * and as an Android parcel through CREATOR, the Parcel constructor and writeToParcel. GraphQL
 * visitors reach it through accept, which reports id as a string field and the join state as an
 * enum field.
 */
package com.facebook.groups.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLGroupJoinState;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import lombok.SneakyThrows;

@JsonDeserialize(using = GroupMutationsModels_GroupRequestToJoinCoreMutationModel_GroupModelDeserializer.class)
@JsonSerialize(using = GroupMutationsModels_GroupRequestToJoinCoreMutationModel_GroupModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GroupMutationsModels$GroupRequestToJoinCoreMutationModel$GroupModel implements GroupMutationsInterfaces$GroupRequestToJoinCoreMutation$Group, Cloneable {

  /**
   * newArray only allocates an array of the requested size; createFromParcel reads one instance
   * through the protected constructor.
   */
  public static final Parcelable.Creator<GroupMutationsModels$GroupRequestToJoinCoreMutationModel$GroupModel> CREATOR = new Parcelable.Creator<GroupMutationsModels$GroupRequestToJoinCoreMutationModel$GroupModel>() {

    @Override
    public GroupMutationsModels$GroupRequestToJoinCoreMutationModel$GroupModel[] newArray(int i) {
      return new GroupMutationsModels$GroupRequestToJoinCoreMutationModel$GroupModel[i];
    }

    @Override
    public GroupMutationsModels$GroupRequestToJoinCoreMutationModel$GroupModel createFromParcel(Parcel parcel) {
      return new GroupMutationsModels$GroupRequestToJoinCoreMutationModel$GroupModel(parcel);
    }
  };
  @JsonProperty("id")
  @Nullable
  String id;
  @JsonProperty("viewer_join_state")
  @Nullable
  GraphQLGroupJoinState viewerJoinState;

  public GroupMutationsModels$GroupRequestToJoinCoreMutationModel$GroupModel() {
  }

  /**
   * Field order must mirror writeToParcel: the string id first, then the join state as a
   * Serializable, cast back to the enum type.
   */
  protected GroupMutationsModels$GroupRequestToJoinCoreMutationModel$GroupModel(Parcel parcel) {
    id = parcel.readString();
    viewerJoinState = (GraphQLGroupJoinState) parcel.readSerializable();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeString(id);
    parcel.writeSerializable(viewerJoinState);
  }

  /**
   * Returns a field-for-field shallow copy; the String and the enum constant in its two fields are
   * shared with the original.
   */
  @Override
  @SneakyThrows
  public Object clone()
  {
    return super.clone();
  }

  public String getId() {
    return id;
  }

  /**
   * Shares the static map of the matching deserializer class instead of building one per instance.
   */
  @Nonnull
  public Map<String, FbJsonField> getFieldMap() {
    return GroupMutationsModels_GroupRequestToJoinCoreMutationModel_GroupModelDeserializer.jsonFieldMap;
  }

  public GraphQLObjectType.ObjectType getObjectType() {
    return GraphQLObjectType.ObjectType.Group;
  }

  public void accept(GraphQLModelVisitor graphQLModelVisitor) {
    if (graphQLModelVisitor.visitModel(this)) {
      graphQLModelVisitor.visitStringField("id", "id", id, this);
      graphQLModelVisitor.visitEnumField("viewer_join_state", "viewerJoinState",
        viewerJoinState, this);
    }
    graphQLModelVisitor.afterVisitModel(this);
  }
}
