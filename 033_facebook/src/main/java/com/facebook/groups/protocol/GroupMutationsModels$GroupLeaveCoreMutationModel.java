/*
 * Top-level result of the leave-group mutation, wrapping one nullable group model. Its Parcel form
 * nests the group as a Parcelable, so writing and reading hand off to the group's own parcel code.
 * Its JSON fields come from the deserializer's static map, and accept walks a visitor down into
 * the group.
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
@JsonDeserialize(using=GroupMutationsModels_GroupLeaveCoreMutationModelDeserializer.class)
@JsonSerialize(using=GroupMutationsModels_GroupLeaveCoreMutationModelSerializer.class)
public final class GroupMutationsModels$GroupLeaveCoreMutationModel
  implements GroupMutationsInterfaces$GroupLeaveCoreMutation, Cloneable
{
  public static final Parcelable.Creator<GroupMutationsModels$GroupLeaveCoreMutationModel> CREATOR = new GroupMutationsModels$GroupLeaveCoreMutationModel$1();
  public int state = 0;
  @Nullable
  @JsonProperty("group")
  final GroupMutationsModels$GroupLeaveCoreMutationModel$GroupModel group;
  
  private GroupMutationsModels$GroupLeaveCoreMutationModel()
  {
    this(new GroupMutationsModels$GroupLeaveCoreMutationModel$Builder());
  }
  
  GroupMutationsModels$GroupLeaveCoreMutationModel(Parcel parcel)
  {
    // Passes the group class's loader so the nested parcelable can be resolved; a null group
    // written by writeToParcel reads back as null.
    this.group = ((GroupMutationsModels$GroupLeaveCoreMutationModel$GroupModel)parcel.readParcelable(GroupMutationsModels$GroupLeaveCoreMutationModel$GroupModel.class.getClassLoader()));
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
      // Shallow copy; the clone and the original share the same group instance.
      return super.clone();
    }
    catch (Throwable throwable)
    {
      throw rethrow(throwable);
    }
  }
  
  private GroupMutationsModels$GroupLeaveCoreMutationModel(GroupMutationsModels$GroupLeaveCoreMutationModel$Builder builder)
  {
    this.group = builder.group;
  }
  
  @Nonnull
  public final Map<String, FbJsonField> getJsonFields()
  {
    // Reading this static field initializes the deserializer class, which registers a deserializer
    // in the global cache as a side effect.
    return GroupMutationsModels_GroupLeaveCoreMutationModelDeserializer.fieldsByName;
  }
  
  public final GraphQLObjectType.ObjectType getObjectType()
  {
    return GraphQLObjectType.ObjectType.GroupLeaveResponsePayload;
  }
  
  @Override
  public final void accept(GraphQLModelVisitor visitor)
  {
    // Descends into the group only when visitModel returns true and a group is present;
    // afterVisitModel runs in every case, so before and after calls stay paired.
    if (visitor.visitModel(this))
      if (this.group != null)
        this.group.accept(visitor);
    visitor.afterVisitModel(this);
  }
  
  @Override
  public final void writeToParcel(Parcel parcel, int flags)
  {
    parcel.writeParcelable(this.group, flags);
  }
  
  // Throws any exception, checked or not, without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
