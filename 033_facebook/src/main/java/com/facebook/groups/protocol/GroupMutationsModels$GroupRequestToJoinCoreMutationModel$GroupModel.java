/*
 * Carries a group's id and the viewer's join state as returned in a request-to-join response. Its
 * fields match the leave-group group model, but it has its own deserializer and serializer.
 * Instances come from a Builder, an Android Parcel, or clone, and the Parcel constructor reads
 * fields in the order writeToParcel writes them. Visitors see it as a leaf.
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

@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonDeserialize(using=GroupMutationsModels_GroupRequestToJoinCoreMutationModel_GroupModelDeserializer.class)
@JsonSerialize(using=GroupMutationsModels_GroupRequestToJoinCoreMutationModel_GroupModelSerializer.class)
public final class GroupMutationsModels$GroupRequestToJoinCoreMutationModel$GroupModel
  implements GroupMutationsInterfaces$GroupRequestToJoinCoreMutation$Group, Cloneable
{
  public static final Parcelable.Creator<GroupMutationsModels$GroupRequestToJoinCoreMutationModel$GroupModel> CREATOR = new GroupMutationsModels$GroupRequestToJoinCoreMutationModel$GroupModel$1();
  public int state = 0;
  @Nullable
  @JsonProperty("id")
  final String id;
  /**
   * Enum value sent through the Parcel as a Serializable, so null survives the round trip.
   */
  @Nullable
  @JsonProperty("viewer_join_state")
  final GraphQLGroupJoinState viewerJoinState;
  
  private GroupMutationsModels$GroupRequestToJoinCoreMutationModel$GroupModel()
  {
    this(new GroupMutationsModels$GroupRequestToJoinCoreMutationModel$GroupModel$Builder());
  }
  
  GroupMutationsModels$GroupRequestToJoinCoreMutationModel$GroupModel(Parcel parcel)
  {
    this.id = parcel.readString();
    // The cast assumes the parcel holds a GraphQLGroupJoinState at this position, which is the
    // case only when it was written by writeToParcel.
    this.viewerJoinState = ((GraphQLGroupJoinState)parcel.readSerializable());
  }
  
  @Override
  public final int describeContents()
  {
    return 0;
  }
  
  @Override
  public Object clone()
  {
    try
    {
      // Shallow copy; CloneNotSupportedException cannot occur because the class implements
      // Cloneable.
      return super.clone();
    }
    catch (Throwable throwable)
    {
      throw rethrow(throwable);
    }
  }
  
  private GroupMutationsModels$GroupRequestToJoinCoreMutationModel$GroupModel(GroupMutationsModels$GroupRequestToJoinCoreMutationModel$GroupModel$Builder builder)
  {
    this.id = builder.id;
    this.viewerJoinState = builder.viewerJoinState;
  }
  
  @Override
  @Nullable
  public final String getId()
  {
    return this.id;
  }
  
  @Nonnull
  public final Map<String, FbJsonField> getJsonFields()
  {
    // The returned map belongs to the deserializer class and is shared by every instance.
    return GroupMutationsModels_GroupRequestToJoinCoreMutationModel_GroupModelDeserializer.jsonFieldMap;
  }
  
  public final GraphQLObjectType.ObjectType getObjectType()
  {
    return GraphQLObjectType.ObjectType.Group;
  }
  
  @Override
  public final void accept(GraphQLModelVisitor visitor)
  {
    // Leaf: the answer from visitModel is ignored because nothing lies below.
    visitor.visitModel(this);
    visitor.afterVisitModel(this);
  }
  
  @Override
  public final void writeToParcel(Parcel parcel, int flags)
  {
    // The order must stay id, then join state, to match the Parcel constructor.
    parcel.writeString(this.id);
    parcel.writeSerializable(this.viewerJoinState);
  }
  
  // Throws any exception, checked or not, without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
