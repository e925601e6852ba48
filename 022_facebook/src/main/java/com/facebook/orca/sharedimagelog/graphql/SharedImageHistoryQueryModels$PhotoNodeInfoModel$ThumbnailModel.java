/*
 * Holds a thumbnail's image URI as one final, nullable string, set either from a builder or from
 * an Android Parcel, with JSON handled by the annotated generated deserializer and serializer. The
 * Parcel constructor and writeToParcel transfer that single string in the same position. The model
 * reports the Image object type and is visited as a leaf.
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

@JsonDeserialize(using=SharedImageHistoryQueryModels_PhotoNodeInfoModel_ThumbnailModelDeserializer.class)
@JsonSerialize(using=SharedImageHistoryQueryModels_PhotoNodeInfoModel_ThumbnailModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class SharedImageHistoryQueryModels$PhotoNodeInfoModel$ThumbnailModel
  implements SharedImageHistoryQueryInterfaces$PhotoNodeInfo$Thumbnail, Cloneable
{
  /**
   * This is the Parcel factory Android looks up by name. createFromParcel uses the private
   * one-argument Parcel constructor, and newArray returns an array filled with nulls.
   */
  public static final Parcelable.Creator<SharedImageHistoryQueryModels$PhotoNodeInfoModel$ThumbnailModel> CREATOR = new Parcelable.Creator<SharedImageHistoryQueryModels$PhotoNodeInfoModel$ThumbnailModel>()
  {
    public SharedImageHistoryQueryModels$PhotoNodeInfoModel$ThumbnailModel createFromParcel(Parcel parcel)
    {
      return new SharedImageHistoryQueryModels$PhotoNodeInfoModel$ThumbnailModel(parcel);
    }

    public SharedImageHistoryQueryModels$PhotoNodeInfoModel$ThumbnailModel[] newArray(int size)
    {
      return new SharedImageHistoryQueryModels$PhotoNodeInfoModel$ThumbnailModel[size];
    }
  };
  public int cacheVersion = 0;
  @JsonProperty("uri")
  @Nullable
  final String uri;

  /**
   * This private no-argument constructor takes uri from a newly constructed builder, so the result
   * holds whatever that builder starts with.
   */
  private SharedImageHistoryQueryModels$PhotoNodeInfoModel$ThumbnailModel()
  {
    this(new SharedImageHistoryQueryModels$PhotoNodeInfoModel$ThumbnailModel$Builder());
  }

  @Nullable
  public String getUri()
  {
    return this.uri;
  }

  /**
   * For the Parcel creator class; the byte only sets this overload apart.
   */
  SharedImageHistoryQueryModels$PhotoNodeInfoModel$ThumbnailModel(Parcel parcel, byte unused)
  {
    this(parcel);
  }

  private SharedImageHistoryQueryModels$PhotoNodeInfoModel$ThumbnailModel(Parcel parcel)
  {
    // A null uri survives the round trip, because writeString and readString both carry null.
    this.uri = parcel.readString();
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    parcel.writeString(this.uri);
  }

  @Override
  public Object clone()
  {
    try
    {
      // Returns a shallow copy. Both instances share the same uri string, which is immutable, so
      // neither can change it for the other.
      return super.clone();
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }

  private SharedImageHistoryQueryModels$PhotoNodeInfoModel$ThumbnailModel(SharedImageHistoryQueryModels$PhotoNodeInfoModel$ThumbnailModel$Builder builder)
  {
    this.uri = builder.uri;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields()
  {
    // Each call returns the same static map from the deserializer class rather than a per-instance
    // copy.
    return SharedImageHistoryQueryModels_PhotoNodeInfoModel_ThumbnailModelDeserializer.jsonFieldMap;
  }

  public GraphQLObjectType.ObjectType getObjectType()
  {
    return GraphQLObjectType.ObjectType.Image;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor)
  {
    // This is a leaf, so both visitor callbacks run back to back whatever visitModel returns.
    visitor.visitModel(this);
    visitor.afterVisitModel(this);
  }

  // Throws the given throwable unchecked, without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    // Because of erasure the cast does nothing at run time. The caught throwable is rethrown as it
    // is, checked or not.
    throw (T) thrown;
  }
}
