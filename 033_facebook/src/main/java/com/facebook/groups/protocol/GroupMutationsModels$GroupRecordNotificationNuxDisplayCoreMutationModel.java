/*
 * Top-level result of the record-notification-NUX-display mutation, carrying one nullable group
 * model. Parcel writing and reading nest the group through its own Parcelable code. JSON mapping
 * uses the annotated deserializer and serializer. accept passes a visitor on to the group when the
 * visitor allows it.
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
@JsonDeserialize(using=GroupMutationsModels_GroupRecordNotificationNuxDisplayCoreMutationModelDeserializer.class)
@JsonSerialize(using=GroupMutationsModels_GroupRecordNotificationNuxDisplayCoreMutationModelSerializer.class)
public final class GroupMutationsModels$GroupRecordNotificationNuxDisplayCoreMutationModel
  implements GroupMutationsInterfaces$GroupRecordNotificationNuxDisplayCoreMutation, Cloneable
{
  public static final Parcelable.Creator<GroupMutationsModels$GroupRecordNotificationNuxDisplayCoreMutationModel> CREATOR = new GroupMutationsModels$GroupRecordNotificationNuxDisplayCoreMutationModel$1();
  public int state = 0;
  @Nullable
  @JsonProperty("group")
  final GroupMutationsModels$GroupRecordNotificationNuxDisplayCoreMutationModel$GroupModel group;
  
  private GroupMutationsModels$GroupRecordNotificationNuxDisplayCoreMutationModel()
  {
    this(new GroupMutationsModels$GroupRecordNotificationNuxDisplayCoreMutationModel$Builder());
  }
  
  GroupMutationsModels$GroupRecordNotificationNuxDisplayCoreMutationModel(Parcel parcel)
  {
    // Uses the group class's class loader so Android can resolve the nested type; the group is
    // read from where writeToParcel put it, and null reads back as null.
    this.group = ((GroupMutationsModels$GroupRecordNotificationNuxDisplayCoreMutationModel$GroupModel)parcel.readParcelable(GroupMutationsModels$GroupRecordNotificationNuxDisplayCoreMutationModel$GroupModel.class.getClassLoader()));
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
      // Shallow: the clone points at the same group object as the original.
      return super.clone();
    }
    catch (Throwable throwable)
    {
      throw rethrow(throwable);
    }
  }
  
  private GroupMutationsModels$GroupRecordNotificationNuxDisplayCoreMutationModel(GroupMutationsModels$GroupRecordNotificationNuxDisplayCoreMutationModel$Builder builder)
  {
    this.group = builder.group;
  }
  
  @Nonnull
  public final Map<String, FbJsonField> getJsonFields()
  {
    return GroupMutationsModels_GroupRecordNotificationNuxDisplayCoreMutationModelDeserializer.jsonFieldMap;
  }
  
  public final GraphQLObjectType.ObjectType getObjectType()
  {
    return GraphQLObjectType.ObjectType.GroupRecordNotificationNuxDisplayResponsePayload;
  }
  
  @Override
  public final void accept(GraphQLModelVisitor visitor)
  {
    // The group is visited only if visitModel returns true and group is non-null; afterVisitModel
    // is still called either way.
    if (visitor.visitModel(this))
      if (this.group != null)
        this.group.accept(visitor);
    visitor.afterVisitModel(this);
  }
  
  @Override
  public final void writeToParcel(Parcel parcel, int flags)
  {
    // flags are passed through so the group sees the same write flags as its parent.
    parcel.writeParcelable(this.group, flags);
  }
  
  // Throws any exception, checked or not, without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    // T is erased, so this cast is unchecked and the throwable leaves unchanged; the
    // RuntimeException return type only lets callers write throw rethrow(...) so the compiler sees
    // that path end.
    throw (T) thrown;
  }
}
