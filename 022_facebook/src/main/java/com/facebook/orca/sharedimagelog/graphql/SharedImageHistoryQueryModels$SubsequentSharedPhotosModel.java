/*
 * Top-level thread model of the MessageThread object type. It pairs an image count with a page of
 * photo results, and either can be null. Values come from a builder or from a Parcel; JSON is
 * handled by the annotated generated deserializer and serializer, which map the ImageCount and
 * PhotoResult properties. writeToParcel and the Parcel constructor both take imageCount first and
 * photoResult second. accept hands the visitor to each non-null child in that same order.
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

@JsonDeserialize(using=SharedImageHistoryQueryModels_SubsequentSharedPhotosModelDeserializer.class)
@JsonSerialize(using=SharedImageHistoryQueryModels_SubsequentSharedPhotosModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class SharedImageHistoryQueryModels$SubsequentSharedPhotosModel
  implements SharedImageHistoryQueryInterfaces$SubsequentSharedPhotos, Cloneable
{
  /**
   * createFromParcel rebuilds through the private Parcel constructor, which reads both nested
   * models. newArray only allocates an array of null slots.
   */
  public static final Parcelable.Creator<SharedImageHistoryQueryModels$SubsequentSharedPhotosModel> CREATOR = new Parcelable.Creator<SharedImageHistoryQueryModels$SubsequentSharedPhotosModel>()
  {
    public SharedImageHistoryQueryModels$SubsequentSharedPhotosModel createFromParcel(Parcel parcel)
    {
      return new SharedImageHistoryQueryModels$SubsequentSharedPhotosModel(parcel);
    }

    public SharedImageHistoryQueryModels$SubsequentSharedPhotosModel[] newArray(int size)
    {
      return new SharedImageHistoryQueryModels$SubsequentSharedPhotosModel[size];
    }
  };
  public int cacheVersion = 0;
  @JsonProperty("ImageCount")
  @Nullable
  final SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$ImageCountModel imageCount;
  @JsonProperty("PhotoResult")
  @Nullable
  final SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$PhotoResultModel photoResult;

  /**
   * This private no-argument constructor copies both children from a newly created builder, so
   * they are whatever that builder holds initially.
   */
  private SharedImageHistoryQueryModels$SubsequentSharedPhotosModel()
  {
    this(new SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$Builder());
  }

  @Nullable
  public SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$ImageCountModel getImageCount()
  {
    return this.imageCount;
  }

  @Nullable
  public SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$PhotoResultModel getPhotoResult()
  {
    return this.photoResult;
  }

  /**
   * For the Parcel creator class; the byte only sets this overload apart.
   */
  SharedImageHistoryQueryModels$SubsequentSharedPhotosModel(Parcel parcel, byte unused)
  {
    this(parcel);
  }

  private SharedImageHistoryQueryModels$SubsequentSharedPhotosModel(Parcel parcel)
  {
    // Each child is read with its own class's loader. The two reads must keep this order to match
    // writeToParcel, or the bytes for one child would be decoded as the other.
    this.imageCount = ((SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$ImageCountModel)parcel.readParcelable(SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$ImageCountModel.class.getClassLoader()));
    this.photoResult = ((SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$PhotoResultModel)parcel.readParcelable(SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$PhotoResultModel.class.getClassLoader()));
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    parcel.writeParcelable(this.imageCount, flags);
    // writeParcelable records null for a missing child, which the Parcel constructor turns back
    // into a null field.
    parcel.writeParcelable(this.photoResult, flags);
  }

  @Override
  public Object clone()
  {
    try
    {
      // The clone shares both child model objects with the original, because Object.clone copies
      // references only.
      return super.clone();
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }

  private SharedImageHistoryQueryModels$SubsequentSharedPhotosModel(SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$Builder builder)
  {
    // Neither child is defaulted, so getImageCount and getPhotoResult may return null and callers
    // must check.
    this.imageCount = builder.imageCount;
    this.photoResult = builder.photoResult;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields()
  {
    // Returns the deserializer's static jsonFieldMap, the same object for every instance.
    return SharedImageHistoryQueryModels_SubsequentSharedPhotosModelDeserializer.jsonFieldMap;
  }

  public GraphQLObjectType.ObjectType getObjectType()
  {
    return GraphQLObjectType.ObjectType.MessageThread;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor)
  {
    // If visitModel returns true, the visitor enters imageCount and then photoResult, and each
    // null child is skipped. If it returns false, no child is visited. In both cases
    // afterVisitModel closes this model.
    if (visitor.visitModel(this))
    {
      if (this.imageCount != null)
        this.imageCount.accept(visitor);
      if (this.photoResult != null)
        this.photoResult.accept(visitor);
    }
    visitor.afterVisitModel(this);
  }

  // Throws the given throwable unchecked, without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
