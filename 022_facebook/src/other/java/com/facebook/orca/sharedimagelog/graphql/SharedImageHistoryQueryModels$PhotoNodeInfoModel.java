/*
 * Describes one shared photo, with the MessageImage object type: id, full-size image string,
 * creation time, and nullable thumbnail, creator and message-object children. It is filled from a
 * builder or from a Parcel, with JSON handled by the annotated generated classes, and is the
 * element type of the photo result model's node list. writeToParcel and the Parcel constructor use
 * the same six-step order. accept walks the thumbnail, then the creator, then the message object,
 * so a visitor sees the whole photo subtree.
 */
package com.facebook.orca.sharedimagelog.graphql;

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

@JsonDeserialize(using=SharedImageHistoryQueryModels_PhotoNodeInfoModelDeserializer.class)
@JsonSerialize(using=SharedImageHistoryQueryModels_PhotoNodeInfoModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class SharedImageHistoryQueryModels$PhotoNodeInfoModel
  implements SharedImageHistoryQueryInterfaces$PhotoNodeInfo, Cloneable
{
  /**
   * createFromParcel rebuilds through the private Parcel constructor, which in turn reads the
   * three nested models.
   */
  public static final Parcelable.Creator<SharedImageHistoryQueryModels$PhotoNodeInfoModel> CREATOR = new Parcelable.Creator<SharedImageHistoryQueryModels$PhotoNodeInfoModel>()
  {
    public SharedImageHistoryQueryModels$PhotoNodeInfoModel createFromParcel(Parcel parcel)
    {
      return new SharedImageHistoryQueryModels$PhotoNodeInfoModel(parcel);
    }

    public SharedImageHistoryQueryModels$PhotoNodeInfoModel[] newArray(int size)
    {
      return new SharedImageHistoryQueryModels$PhotoNodeInfoModel[size];
    }
  };
  public int cacheVersion = 0;
  @JsonProperty("creator")
  @Nullable
  final SharedImageHistoryQueryModels$PhotoNodeInfoModel$CreatorModel creator;
  @JsonProperty("fullsizedImage")
  @Nullable
  final String fullsizedImage;
  @JsonProperty("id")
  @Nullable
  final String id;
  /**
   * This is a primitive long, so it has no null state; an unset builder value arrives here as 0.
   */
  @JsonProperty("creation_time")
  final long creationTime;
  @JsonProperty("message_object")
  @Nullable
  final SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel messageObject;
  @JsonProperty("thumbnail")
  @Nullable
  final SharedImageHistoryQueryModels$PhotoNodeInfoModel$ThumbnailModel thumbnail;

  private SharedImageHistoryQueryModels$PhotoNodeInfoModel()
  {
    this(new SharedImageHistoryQueryModels$PhotoNodeInfoModel$Builder());
  }

  /**
   * Returns the same id as getId, so either accessor works.
   */
  @Nullable
  public String getNodeId()
  {
    return this.id;
  }

  @Nullable
  public String getFullsizedImage()
  {
    return this.fullsizedImage;
  }

  public long getCreationTime()
  {
    return this.creationTime;
  }

  @Nullable
  public SharedImageHistoryQueryModels$PhotoNodeInfoModel$ThumbnailModel getThumbnail()
  {
    return this.thumbnail;
  }

  @Nullable
  public SharedImageHistoryQueryModels$PhotoNodeInfoModel$CreatorModel getCreator()
  {
    return this.creator;
  }

  @Nullable
  public SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel getMessageObject()
  {
    return this.messageObject;
  }

  private SharedImageHistoryQueryModels$PhotoNodeInfoModel(Parcel parcel)
  {
    // The reads run id, fullsizedImage, creationTime, thumbnail, creator, messageObject. This
    // order must match writeToParcel exactly, since Parcel data has no field names.
    this.id = parcel.readString();
    this.fullsizedImage = parcel.readString();
    this.creationTime = parcel.readLong();
    this.thumbnail = ((SharedImageHistoryQueryModels$PhotoNodeInfoModel$ThumbnailModel)parcel.readParcelable(SharedImageHistoryQueryModels$PhotoNodeInfoModel$ThumbnailModel.class.getClassLoader()));
    this.creator = ((SharedImageHistoryQueryModels$PhotoNodeInfoModel$CreatorModel)parcel.readParcelable(SharedImageHistoryQueryModels$PhotoNodeInfoModel$CreatorModel.class.getClassLoader()));
    this.messageObject = ((SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel)parcel.readParcelable(SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel.class.getClassLoader()));
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    parcel.writeString(this.id);
    parcel.writeString(this.fullsizedImage);
    // The creation time goes in as a long between the two strings and the three nested
    // Parcelables, each of which writes its own layout.
    parcel.writeLong(this.creationTime);
    parcel.writeParcelable(this.thumbnail, flags);
    parcel.writeParcelable(this.creator, flags);
    parcel.writeParcelable(this.messageObject, flags);
  }

  @Override
  public Object clone()
  {
    try
    {
      // Returns a shallow copy, in which the thumbnail, creator and messageObject instances are
      // shared with the original.
      return super.clone();
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }

  private SharedImageHistoryQueryModels$PhotoNodeInfoModel(SharedImageHistoryQueryModels$PhotoNodeInfoModel$Builder builder)
  {
    this.id = builder.id;
    this.fullsizedImage = builder.fullsizedImage;
    // The builder's field is named mCreationTime, and it maps to creationTime here. No field is
    // defaulted, so the three children may be null.
    this.creationTime = builder.mCreationTime;
    this.thumbnail = builder.thumbnail;
    this.creator = builder.creator;
    this.messageObject = builder.messageObject;
  }

  @Nullable
  public String getId()
  {
    return this.id;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFieldMap()
  {
    // Returns the deserializer's static jsonFieldsByName map, which every instance shares.
    return SharedImageHistoryQueryModels_PhotoNodeInfoModelDeserializer.jsonFieldsByName;
  }

  public GraphQLObjectType.ObjectType getObjectType()
  {
    return GraphQLObjectType.ObjectType.MessageImage;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor)
  {
    // Traversal example: with thumbnail null and creator and messageObject set, the calls are
    // enter(node), enter(creator), exit(creator), enter(messageObject), then the message's visits,
    // exit(messageObject), and finally exit(node). If enter(node) returns false, only exit(node)
    // follows.
    if (visitor.enter(this))
    {
      if (this.thumbnail != null)
        this.thumbnail.accept(visitor);
      if (this.creator != null)
        this.creator.accept(visitor);
      if (this.messageObject != null)
        this.messageObject.accept(visitor);
    }
    visitor.exit(this);
  }

  // Throws the given throwable unchecked, without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
