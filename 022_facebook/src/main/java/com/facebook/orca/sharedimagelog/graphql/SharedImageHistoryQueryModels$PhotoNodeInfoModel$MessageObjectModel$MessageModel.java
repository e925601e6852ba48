/*
 * Holds a message's text as one final, nullable string, which comes either from a builder or from
 * an Android Parcel, and has JSON handling wired through the annotated deserializer and
 * serializer. The Parcel constructor and writeToParcel move exactly that one string, so they must
 * stay in step. The model also reports a fixed GraphQL object type and acts as a leaf in visitor
 * traversal.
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

@JsonDeserialize(using=SharedImageHistoryQueryModels_PhotoNodeInfoModel_MessageObjectModel_MessageModelDeserializer.class)
@JsonSerialize(using=SharedImageHistoryQueryModels_PhotoNodeInfoModel_MessageObjectModel_MessageModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel$MessageModel
  implements SharedImageHistoryQueryInterfaces$PhotoNodeInfo$MessageObject$Message, Cloneable
{
  /**
   * Android calls createFromParcel to rebuild an instance through the private Parcel constructor;
   * newArray only allocates an array whose slots are null.
   */
  public static final Parcelable.Creator<SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel$MessageModel> CREATOR = new Parcelable.Creator<SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel$MessageModel>()
  {
    public SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel$MessageModel createFromParcel(Parcel parcel)
    {
      return new SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel$MessageModel(parcel);
    }

    public SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel$MessageModel[] newArray(int size)
    {
      return new SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel$MessageModel[size];
    }
  };
  public int cacheVersion = 0;
  @JsonProperty("text")
  @Nullable
  final String text;

  private SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel$MessageModel()
  {
    this(new SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel$MessageModel$Builder());
  }

  @Nullable
  public String getText()
  {
    return this.text;
  }

  /**
   * For the Parcel creator class; the byte only sets this overload apart.
   */
  SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel$MessageModel(Parcel parcel, byte unused)
  {
    this(parcel);
  }

  /**
   * Reads the single string that writeToParcel writes. Any new field needs a read here and a write
   * there, in the same position.
   */
  private SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel$MessageModel(Parcel parcel)
  {
    this.text = parcel.readString();
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    parcel.writeString(this.text);
  }

  /**
   * Object.clone gives a shallow field copy. CloneNotSupportedException cannot arise because the
   * class implements Cloneable, and any other Throwable is passed through rethrow, so clone needs
   * no throws clause.
   */
  @Override
  public Object clone()
  {
    try
    {
      return super.clone();
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }

  private SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel$MessageModel(SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel$MessageModel$Builder builder)
  {
    this.text = builder.text;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields()
  {
    return SharedImageHistoryQueryModels_PhotoNodeInfoModel_MessageObjectModel_MessageModelDeserializer.jsonFieldMap;
  }

  public GraphQLObjectType.ObjectType getObjectType()
  {
    return GraphQLObjectType.ObjectType.TextWithEntities;
  }

  /**
   * This node has no children, so the boolean from visitModel is ignored and afterVisitModel
   * always follows.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor)
  {
    visitor.visitModel(this);
    visitor.afterVisitModel(this);
  }

  // Throws the given throwable unchecked, without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    // The cast to T is unchecked and erased, so the original throwable propagates unchanged. The
    // RuntimeException return type exists only so callers can write throw rethrow(...).
    throw (T) thrown;
  }
}
