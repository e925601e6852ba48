/*
 * Wraps a single int count with the MessageImagesConnection object type, set either from a builder
 * or from a Parcel, with JSON handled by the annotated generated classes. Because count is a
 * primitive it is never null, unlike the other models' fields. writeInt and readInt move it
 * through the Parcel, and accept treats the model as a leaf.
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

@JsonDeserialize(using=SharedImageHistoryQueryModels_SubsequentSharedPhotosModel_ImageCountModelDeserializer.class)
@JsonSerialize(using=SharedImageHistoryQueryModels_SubsequentSharedPhotosModel_ImageCountModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$ImageCountModel
  implements SharedImageHistoryQueryInterfaces$SubsequentSharedPhotos$ImageCount, Cloneable
{
  /**
   * createFromParcel delegates to the private Parcel constructor. newArray sizes a new array and
   * leaves its elements null.
   */
  public static final Parcelable.Creator<SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$ImageCountModel> CREATOR = new Parcelable.Creator<SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$ImageCountModel>()
  {
    public SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$ImageCountModel createFromParcel(Parcel parcel)
    {
      return new SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$ImageCountModel(parcel);
    }

    public SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$ImageCountModel[] newArray(int size)
    {
      return new SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$ImageCountModel[size];
    }
  };
  public int cacheVersion = 0;
  @JsonProperty("count")
  final int count;

  /**
   * This private no-argument constructor goes through the builder constructor, so count takes the
   * builder's count as it stands.
   */
  private SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$ImageCountModel()
  {
    this(new SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$ImageCountModel$Builder());
  }

  public int getCount()
  {
    return this.count;
  }

  /**
   * For the Parcel creator class; the byte only sets this overload apart.
   */
  SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$ImageCountModel(Parcel parcel, byte unused)
  {
    this(parcel);
  }

  private SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$ImageCountModel(Parcel parcel)
  {
    // Reads one int, matching the single writeInt in writeToParcel. For example, a count of 7
    // written by one instance comes back as 7 here.
    this.count = parcel.readInt();
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    parcel.writeInt(this.count);
  }

  @Override
  public Object clone()
  {
    try
    {
      // The copy is shallow, but the only data field is a primitive int, so the clone is fully
      // independent apart from the shared CREATOR.
      return super.clone();
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }

  private SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$ImageCountModel(SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$ImageCountModel$Builder builder)
  {
    // Copies the builder's int directly with no range check, so a negative value passes through
    // unchanged.
    this.count = builder.count;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields()
  {
    // Each call returns the deserializer's static jsonFieldMap, which is shared by every instance.
    return SharedImageHistoryQueryModels_SubsequentSharedPhotosModel_ImageCountModelDeserializer.jsonFieldMap;
  }

  public GraphQLObjectType.ObjectType getObjectType()
  {
    // Reports MessageImagesConnection, the same type that the photo result model reports.
    return GraphQLObjectType.ObjectType.MessageImagesConnection;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor)
  {
    // There are no child models to walk, so the visitModel result is ignored and afterVisitModel
    // runs at once.
    visitor.visitModel(this);
    visitor.afterVisitModel(this);
  }

  // Throws the given throwable unchecked, without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    // The unchecked cast lets a checked Throwable leave clone without a throws clause. The
    // declared return value is never produced.
    throw (T) thrown;
  }
}
