/*
 * Top-level result of the request-to-join mutation, wrapping one nullable group model. It nests
 * the group in its Parcel form and takes JSON field metadata from its deserializer's static map.
 * It reports GroupRequestToJoinResponsePayload as its object type and passes visitors on to the
 * group.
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

@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonDeserialize(using=GroupMutationsModels_GroupRequestToJoinCoreMutationModelDeserializer.class)
@JsonSerialize(using=GroupMutationsModels_GroupRequestToJoinCoreMutationModelSerializer.class)
public final class GroupMutationsModels$GroupRequestToJoinCoreMutationModel
  implements GroupMutationsInterfaces$GroupRequestToJoinCoreMutation, Cloneable
{
  /**
   * Used by Android to recreate this model from a Parcel written by writeToParcel.
   */
  public static final Parcelable.Creator<GroupMutationsModels$GroupRequestToJoinCoreMutationModel> CREATOR = new GroupMutationsModels$GroupRequestToJoinCoreMutationModel$1();
  public int state = 0;
  @Nullable
  @JsonProperty("group")
  final GroupMutationsModels$GroupRequestToJoinCoreMutationModel$GroupModel group;
  
  /**
   * Instance built from a new Builder, taking its starting group value.
   */
  private GroupMutationsModels$GroupRequestToJoinCoreMutationModel()
  {
    this(new GroupMutationsModels$GroupRequestToJoinCoreMutationModel$Builder());
  }
  
  GroupMutationsModels$GroupRequestToJoinCoreMutationModel(Parcel parcel)
  {
    // Reads the nested group with its class's loader; a null group written by writeToParcel reads
    // back as null.
    this.group = ((GroupMutationsModels$GroupRequestToJoinCoreMutationModel$GroupModel)parcel.readParcelable(GroupMutationsModels$GroupRequestToJoinCoreMutationModel$GroupModel.class.getClassLoader()));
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
      // Shallow copy: group is shared, not duplicated.
      return super.clone();
    }
    catch (Throwable throwable)
    {
      throw rethrow(throwable);
    }
  }
  
  private GroupMutationsModels$GroupRequestToJoinCoreMutationModel(GroupMutationsModels$GroupRequestToJoinCoreMutationModel$Builder builder)
  {
    this.group = builder.group;
  }
  
  @Nonnull
  public final Map<String, FbJsonField> getJsonFields()
  {
    return GroupMutationsModels_GroupRequestToJoinCoreMutationModelDeserializer.jsonFieldMap;
  }
  
  public final GraphQLObjectType.ObjectType getObjectType()
  {
    return GraphQLObjectType.ObjectType.GroupRequestToJoinResponsePayload;
  }
  
  @Override
  public final void accept(GraphQLModelVisitor visitor)
  {
    // Skips the group when visitModel returns false or group is null, but afterVisitModel always
    // runs so before and after calls stay paired.
    if (visitor.visitModel(this))
      if (this.group != null)
        this.group.accept(visitor);
    visitor.afterVisitModel(this);
  }
  
  @Override
  public final void writeToParcel(Parcel parcel, int flags)
  {
    // The single nested parcelable is the model's whole parcel form.
    parcel.writeParcelable(this.group, flags);
  }
  
  // Throws any exception, checked or not, without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
