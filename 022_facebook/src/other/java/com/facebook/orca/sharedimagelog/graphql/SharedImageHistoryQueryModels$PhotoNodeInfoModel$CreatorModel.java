/*
 * Describes the creator of a photo with the Actor object type: a GraphQL type tag, an id and a
 * name, all nullable. They are filled from a builder or from a Parcel, with JSON handled by the
 * annotated generated deserializer and serializer. The Parcel layout is type, name, then id, which
 * differs from the field order, and both Parcel methods must keep it. Traversal uses the visitor's
 * enter and exit callbacks.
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

@JsonDeserialize(using=SharedImageHistoryQueryModels_PhotoNodeInfoModel_CreatorModelDeserializer.class)
@JsonSerialize(using=SharedImageHistoryQueryModels_PhotoNodeInfoModel_CreatorModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class SharedImageHistoryQueryModels$PhotoNodeInfoModel$CreatorModel
  implements SharedImageHistoryQueryInterfaces$PhotoNodeInfo$Creator, Cloneable
{
  /**
   * There is no (Parcel, byte) overload here, so createFromParcel calls the private Parcel
   * constructor directly; the anonymous class may do so because it is nested in this class.
   */
  public static final Parcelable.Creator<SharedImageHistoryQueryModels$PhotoNodeInfoModel$CreatorModel> CREATOR = new Parcelable.Creator<SharedImageHistoryQueryModels$PhotoNodeInfoModel$CreatorModel>()
  {
    public SharedImageHistoryQueryModels$PhotoNodeInfoModel$CreatorModel createFromParcel(Parcel parcel)
    {
      return new SharedImageHistoryQueryModels$PhotoNodeInfoModel$CreatorModel(parcel);
    }

    public SharedImageHistoryQueryModels$PhotoNodeInfoModel$CreatorModel[] newArray(int size)
    {
      return new SharedImageHistoryQueryModels$PhotoNodeInfoModel$CreatorModel[size];
    }
  };
  public int cacheVersion = 0;
  @JsonProperty("__type__")
  @Nullable
  final GraphQLObjectType graphqlObjectType;
  @JsonProperty("id")
  @Nullable
  final String id;
  @JsonProperty("name")
  @Nullable
  final String name;

  private SharedImageHistoryQueryModels$PhotoNodeInfoModel$CreatorModel()
  {
    this(new SharedImageHistoryQueryModels$PhotoNodeInfoModel$CreatorModel$Builder());
  }

  @Nullable
  public String getName()
  {
    return this.name;
  }

  @Nullable
  public String getId()
  {
    return this.id;
  }

  private SharedImageHistoryQueryModels$PhotoNodeInfoModel$CreatorModel(Parcel parcel)
  {
    // The type tag is read as a Parcelable with GraphQLObjectType's class loader, and the two
    // strings follow. Reordering these three reads without changing writeToParcel would swap name
    // and id.
    this.graphqlObjectType = ((GraphQLObjectType)parcel.readParcelable(GraphQLObjectType.class.getClassLoader()));
    this.name = parcel.readString();
    this.id = parcel.readString();
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    // Writes in the order type, name, id, which matches the Parcel constructor rather than the
    // field declarations.
    parcel.writeParcelable(this.graphqlObjectType, flags);
    parcel.writeString(this.name);
    parcel.writeString(this.id);
  }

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

  private SharedImageHistoryQueryModels$PhotoNodeInfoModel$CreatorModel(SharedImageHistoryQueryModels$PhotoNodeInfoModel$CreatorModel$Builder builder)
  {
    // Copies all three fields by reference with no defaults, so any of them can stay null.
    this.graphqlObjectType = builder.graphqlObjectType;
    this.name = builder.name;
    this.id = builder.id;
  }

  /**
   * Returns the same id as getId, so either accessor can be used.
   */
  @Nullable
  public String getIdentifier()
  {
    return this.id;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFieldMap()
  {
    // This model exposes its map through getJsonFieldMap and the deserializer's static
    // jsonFieldsByName, not through getJsonFields.
    return SharedImageHistoryQueryModels_PhotoNodeInfoModel_CreatorModelDeserializer.jsonFieldsByName;
  }

  public GraphQLObjectType.ObjectType getObjectType()
  {
    return GraphQLObjectType.ObjectType.Actor;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor)
  {
    // The creator has no nested models, so exit follows enter immediately and the result of enter
    // is not checked.
    visitor.enter(this);
    visitor.exit(this);
  }

  // Throws the given throwable unchecked, without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
