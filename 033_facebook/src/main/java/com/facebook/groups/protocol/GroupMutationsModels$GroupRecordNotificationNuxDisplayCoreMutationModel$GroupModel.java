/*
 * Holds a group's id and a flag for whether a notification-settings transition NUX should be
 * shown, as returned in the record-NUX-display response. Instances come from a Builder, from an
 * Android Parcel, or from clone. writeToParcel and the Parcel constructor must agree on the order:
 * id, then flag. A visitor sees the object as a leaf.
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
@JsonDeserialize(using=GroupMutationsModels_GroupRecordNotificationNuxDisplayCoreMutationModel_GroupModelDeserializer.class)
@JsonSerialize(using=GroupMutationsModels_GroupRecordNotificationNuxDisplayCoreMutationModel_GroupModelSerializer.class)
public final class GroupMutationsModels$GroupRecordNotificationNuxDisplayCoreMutationModel$GroupModel
  implements GroupMutationsInterfaces$GroupRecordNotificationNuxDisplayCoreMutation$Group, Cloneable
{
  public static final Parcelable.Creator<GroupMutationsModels$GroupRecordNotificationNuxDisplayCoreMutationModel$GroupModel> CREATOR = new GroupMutationsModels$GroupRecordNotificationNuxDisplayCoreMutationModel$GroupModel$1();
  public int state = 0;
  @Nullable
  @JsonProperty("id")
  final String id;
  /**
   * Primitive, so unlike id it has no null state, and it travels through a Parcel as a single
   * byte.
   */
  @JsonProperty("should_show_notif_settings_transition_nux")
  final boolean shouldShowNotifSettingsTransitionNux;
  
  /**
   * Yields an instance with a fresh Builder's starting values.
   */
  private GroupMutationsModels$GroupRecordNotificationNuxDisplayCoreMutationModel$GroupModel()
  {
    this(new GroupMutationsModels$GroupRecordNotificationNuxDisplayCoreMutationModel$GroupModel$Builder());
  }
  
  GroupMutationsModels$GroupRecordNotificationNuxDisplayCoreMutationModel$GroupModel(Parcel parcel)
  {
    this.id = parcel.readString();
    // Only a byte of exactly 1 reads as true; 0 or any other value gives false. writeToParcel
    // writes 1 for true and 0 for false, so a round trip keeps the value.
    this.shouldShowNotifSettingsTransitionNux = (parcel.readByte() == 1);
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
      // Shallow copy of the id reference and the flag value; CloneNotSupportedException cannot be
      // thrown because the class implements Cloneable.
      return super.clone();
    }
    catch (Throwable throwable)
    {
      throw rethrow(throwable);
    }
  }
  
  private GroupMutationsModels$GroupRecordNotificationNuxDisplayCoreMutationModel$GroupModel(GroupMutationsModels$GroupRecordNotificationNuxDisplayCoreMutationModel$GroupModel$Builder builder)
  {
    this.id = builder.id;
    this.shouldShowNotifSettingsTransitionNux = builder.shouldShowNotifSettingsTransitionNux;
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
    return GroupMutationsModels_GroupRecordNotificationNuxDisplayCoreMutationModel_GroupModelDeserializer.jsonFieldMap;
  }
  
  public final GraphQLObjectType.ObjectType getObjectType()
  {
    // Reports Group, the same type as the other group models here, rather than a type tied to this
    // mutation.
    return GraphQLObjectType.ObjectType.Group;
  }
  
  @Override
  public final void accept(GraphQLModelVisitor visitor)
  {
    // The result of visitModel is ignored because there are no children to skip.
    visitor.visitModel(this);
    visitor.afterVisitModel(this);
  }
  
  @Override
  public final void writeToParcel(Parcel parcel, int flags)
  {
    parcel.writeString(this.id);
    parcel.writeByte((byte)(this.shouldShowNotifSettingsTransitionNux ? 1 : 0));
  }
  
  // Throws any exception, checked or not, without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
