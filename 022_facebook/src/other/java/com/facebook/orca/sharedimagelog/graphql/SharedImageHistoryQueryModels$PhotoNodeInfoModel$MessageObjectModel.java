/*
 * Links a photo to its message, with the Message object type. It carries a GraphQL type tag, an id
 * and an optional nested text model, all set from a builder or from a Parcel, with JSON handled by
 * the annotated generated classes. The Parcel layout is type, id, then message. accept enters this
 * model and descends into the message only when the visitor agrees and the message is present.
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

@JsonDeserialize(using=SharedImageHistoryQueryModels_PhotoNodeInfoModel_MessageObjectModelDeserializer.class)
@JsonSerialize(using=SharedImageHistoryQueryModels_PhotoNodeInfoModel_MessageObjectModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel
  implements SharedImageHistoryQueryInterfaces$PhotoNodeInfo$MessageObject, Cloneable
{
  /**
   * createFromParcel goes straight to the private Parcel constructor. newArray allocates an array
   * of nulls.
   */
  public static final Parcelable.Creator<SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel> CREATOR = new Parcelable.Creator<SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel>()
  {
    public SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel createFromParcel(Parcel parcel)
    {
      return new SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel(parcel);
    }

    public SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel[] newArray(int size)
    {
      return new SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel[size];
    }
  };
  public int cacheVersion = 0;
  @JsonProperty("__type__")
  @Nullable
  final GraphQLObjectType graphqlObjectType;
  @JsonProperty("id")
  @Nullable
  final String id;
  @JsonProperty("message")
  @Nullable
  final SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel$MessageModel message;

  /**
   * This private no-argument constructor delegates to the builder constructor with a fresh
   * builder, so its three fields come from that builder's initial state.
   */
  private SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel()
  {
    this(new SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel$Builder());
  }

  @Nullable
  public String getId()
  {
    return this.id;
  }

  @Nullable
  public SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel$MessageModel getMessage()
  {
    return this.message;
  }

  private SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel(Parcel parcel)
  {
    this.graphqlObjectType = ((GraphQLObjectType)parcel.readParcelable(GraphQLObjectType.class.getClassLoader()));
    this.id = parcel.readString();
    // The nested message is read last with its own class loader, matching the final
    // writeParcelable in writeToParcel. A null message written there comes back null.
    this.message = ((SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel$MessageModel)parcel.readParcelable(SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel$MessageModel.class.getClassLoader()));
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    parcel.writeParcelable(this.graphqlObjectType, flags);
    parcel.writeString(this.id);
    // Nesting goes through the message model's own writeToParcel, so its layout, a single string,
    // is embedded here.
    parcel.writeParcelable(this.message, flags);
  }

  @Override
  public Object clone()
  {
    try
    {
      // The clone is shallow, so the original and the copy share the same nested message object.
      return super.clone();
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }

  private SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel(SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel$Builder builder)
  {
    this.graphqlObjectType = builder.graphqlObjectType;
    this.id = builder.id;
    this.message = builder.message;
  }

  /**
   * Same value as getId.
   */
  @Nullable
  public String getIdentifier()
  {
    return this.id;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFieldMap()
  {
    // Returns the static jsonFieldsByName map from the deserializer, which is shared by all
    // instances.
    return SharedImageHistoryQueryModels_PhotoNodeInfoModel_MessageObjectModelDeserializer.jsonFieldsByName;
  }

  public GraphQLObjectType.ObjectType getObjectType()
  {
    return GraphQLObjectType.ObjectType.Message;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor)
  {
    // The && short-circuits: when enter returns false the message is not visited even if it is
    // present, yet exit always runs.
    if ((visitor.enter(this)) && (this.message != null))
      this.message.accept(visitor);
    visitor.exit(this);
  }

  // Throws the given throwable unchecked, without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
