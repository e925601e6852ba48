/*
 * Carries one timeline context list item node: two flags, two timestamps, five strings, a GraphQL
 * object type, and nested album and image models. The code converts these between JSON, Parcel,
 * flatbuffer and builder forms. Each binary form has a fixed field order: the parcel constructor
 * reads in the order writeToParcel writes, and unpack reads slots 0 to 11 as pack assigns them, so
 * each pair must be changed in step. The nested models are written and read through their own
 * Parcelable and Flattenable code, and accept descends into them only when the visitor asks.
 * Several interface getters only return the typed model accessors.
 */
package com.facebook.timeline.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLInterfaces$ConvertibleImageFields;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleImageFieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = FetchTimelineHeaderGraphQLModels_TimelineContextListItemNodeFieldsModelDeserializer.class)
@JsonSerialize(using = FetchTimelineHeaderGraphQLModels_TimelineContextListItemNodeFieldsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchTimelineHeaderGraphQLModels$TimelineContextListItemNodeFieldsModel
  implements Flattenable, FetchTimelineHeaderGraphQLInterfaces$TimelineContextListItemNodeFields, Cloneable
{
  /**
   * Rebuilds a model through the private parcel constructor. newArray only allocates the array and
   * fills no entries.
   */
  public static final Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineContextListItemNodeFieldsModel> CREATOR = new Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineContextListItemNodeFieldsModel>()
  {
    @Override
    public FetchTimelineHeaderGraphQLModels$TimelineContextListItemNodeFieldsModel createFromParcel(Parcel parcel)
    {
      return new FetchTimelineHeaderGraphQLModels$TimelineContextListItemNodeFieldsModel(parcel);
    }
    
    @Override
    public FetchTimelineHeaderGraphQLModels$TimelineContextListItemNodeFieldsModel[] newArray(int size)
    {
      return new FetchTimelineHeaderGraphQLModels$TimelineContextListItemNodeFieldsModel[size];
    }
  };
  public int hashCodeCache = 0;
  @JsonProperty("album")
  @Nullable
  FetchTimelineHeaderGraphQLModels$TimelineContextListItemNodeFieldsModel$AlbumModel album;
  @JsonProperty("can_viewer_add_tags")
  boolean canViewerAddTags;
  @JsonProperty("cache_id")
  @Nullable
  String cacheId;
  @JsonProperty("created_time")
  long createdTime;
  /**
   * Bound to the JSON key "__type__". In the flatbuffer it is stored in slot 11 as its type name
   * string, not as an object.
   */
  @JsonProperty("__type__")
  @Nullable
  GraphQLObjectType graphqlObjectType;
  @JsonProperty("id")
  @Nullable
  String id;
  @JsonProperty("image")
  @Nullable
  ConvertibleGraphQLModels$ConvertibleImageFieldsModel image;
  @JsonProperty("is_disturbing")
  boolean isDisturbing;
  @JsonProperty("legacy_api_story_id")
  @Nullable
  String legacyApiStoryId;
  @JsonProperty("modified_time")
  long modifiedTime;
  @JsonProperty("name")
  @Nullable
  String name;
  @JsonProperty("url")
  @Nullable
  String url;
  
  public FetchTimelineHeaderGraphQLModels$TimelineContextListItemNodeFieldsModel()
  {
    // Delegates to a fresh builder, so a default model holds whatever values a new builder
    // carries.
    this(new FetchTimelineHeaderGraphQLModels$TimelineContextListItemNodeFieldsModel$Builder());
  }
  
  @Override
  @Nullable
  public GraphQLObjectType getObjectType()
  {
    return this.graphqlObjectType;
  }
  
  @Override
  @Nullable
  public String getNodeId()
  {
    // Returns the same id field as getId.
    return this.id;
  }
  
  @Override
  @Nullable
  public String getLegacyApiStoryId()
  {
    return this.legacyApiStoryId;
  }
  
  @Override
  @Nullable
  public String getUrl()
  {
    return this.url;
  }
  
  @Nullable
  public FetchTimelineHeaderGraphQLModels$TimelineContextListItemNodeFieldsModel$AlbumModel getAlbumModel()
  {
    return this.album;
  }
  
  @Nullable
  public ConvertibleGraphQLModels$ConvertibleImageFieldsModel getImageModel()
  {
    return this.image;
  }
  
  private FetchTimelineHeaderGraphQLModels$TimelineContextListItemNodeFieldsModel(Parcel parcel)
  {
    // The type must be read first, because writeToParcel writes it first. Each later read must
    // follow the write order exactly, or every field after it shifts.
    this.graphqlObjectType = ((GraphQLObjectType)parcel.readParcelable(GraphQLObjectType.class.getClassLoader()));
    // Booleans travel as one byte. Only the value 1 reads back as true, which matches the 1 or 0
    // that writeToParcel writes.
    this.canViewerAddTags = parcel.readByte() == 1;
    this.createdTime = parcel.readLong();
    this.isDisturbing = parcel.readByte() == 1;
    this.modifiedTime = parcel.readLong();
    this.cacheId = parcel.readString();
    this.id = parcel.readString();
    this.legacyApiStoryId = parcel.readString();
    this.name = parcel.readString();
    this.url = parcel.readString();
    // Each nested model is read with its own class's loader. A null written by writeParcelable
    // comes back as null, so album and image stay nullable.
    this.album = ((FetchTimelineHeaderGraphQLModels$TimelineContextListItemNodeFieldsModel$AlbumModel)parcel.readParcelable(FetchTimelineHeaderGraphQLModels$TimelineContextListItemNodeFieldsModel$AlbumModel.class.getClassLoader()));
    this.image = ((ConvertibleGraphQLModels$ConvertibleImageFieldsModel)parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleImageFieldsModel.class.getClassLoader()));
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
    parcel.writeByte((byte)(this.canViewerAddTags ? 1 : 0));
    parcel.writeLong(this.createdTime);
    parcel.writeByte((byte)(this.isDisturbing ? 1 : 0));
    parcel.writeLong(this.modifiedTime);
    parcel.writeString(this.cacheId);
    parcel.writeString(this.id);
    parcel.writeString(this.legacyApiStoryId);
    parcel.writeString(this.name);
    parcel.writeString(this.url);
    parcel.writeParcelable(this.album, flags);
    parcel.writeParcelable(this.image, flags);
  }
  
  @Override
  public Object clone()
  {
    try {
      // A shallow copy. The clone shares the album, image, type and string references with the
      // original.
      return super.clone();
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }
  
  /**
   * Copies every field from the builder by reference, so album and image are shared with the
   * builder rather than duplicated.
   */
  FetchTimelineHeaderGraphQLModels$TimelineContextListItemNodeFieldsModel(FetchTimelineHeaderGraphQLModels$TimelineContextListItemNodeFieldsModel$Builder builder)
  {
    this.graphqlObjectType = builder.graphqlObjectType;
    this.canViewerAddTags = builder.canViewerAddTags;
    this.createdTime = builder.createdTime;
    this.isDisturbing = builder.isDisturbing;
    this.modifiedTime = builder.modifiedTime;
    this.cacheId = builder.cacheId;
    this.id = builder.id;
    this.legacyApiStoryId = builder.legacyApiStoryId;
    this.name = builder.name;
    this.url = builder.url;
    this.album = builder.album;
    this.image = builder.image;
  }
  
  @Override
  @Nullable
  public String getId()
  {
    return this.id;
  }
  
  @Nonnull
  public Map<String, FbJsonField> getJsonFields()
  {
    return FetchTimelineHeaderGraphQLModels_TimelineContextListItemNodeFieldsModelDeserializer.jsonFields;
  }
  
  public GraphQLObjectType.ObjectType getModelObjectType()
  {
    return GraphQLObjectType.ObjectType.Node;
  }
  
  @Override
  public FetchTimelineHeaderGraphQLInterfaces$TimelineContextListItemNodeFields$Album getAlbum()
  {
    // Returns the album model typed as the interface. It can be null even though the method has no
    // @Nullable.
    return getAlbumModel();
  }
  
  @Override
  public ConvertibleGraphQLInterfaces$ConvertibleImageFields getImage()
  {
    return getImageModel();
  }
  
  @Override
  public void accept(GraphQLModelVisitor visitor)
  {
    // Children are visited only when visitModel returns true. afterVisitModel runs either way, so
    // each visitModel call on this model is paired with an afterVisitModel call.
    if (visitor.visitModel(this))
    {
      if (this.album != null) {
        this.album.accept(visitor);
      }
      if (this.image != null) {
        this.image.accept(visitor);
      }
    }
    visitor.afterVisitModel(this);
  }
  
  public int pack(FlatBufferBuilder builder)
  {
    // The nested tables are built before startObject, because a flatbuffer table can't be started
    // while another one is open. Their returned offsets are then stored as references in slots 9
    // and 10.
    int albumOffset = builder.createFlattenable(this.album);
    int imageOffset = builder.createFlattenable(this.image);
    // There are 12 slots: 0 to 3 hold the scalars, 4 to 8 the strings, 9 and 10 the album and
    // image references, and 11 the type name.
    builder.startObject(12);
    // The last argument is the default. unpack passes the same 0 when reading, so false and zero
    // timestamps read back as false and 0.
    builder.addByte(0, (byte)(this.canViewerAddTags ? 1 : 0), 0);
    builder.addLong(1, this.createdTime, 0L);
    builder.addByte(2, (byte)(this.isDisturbing ? 1 : 0), 0);
    builder.addLong(3, this.modifiedTime, 0L);
    builder.addString(4, this.cacheId);
    builder.addString(5, this.id);
    builder.addString(6, this.legacyApiStoryId);
    builder.addString(7, this.name);
    builder.addString(8, this.url);
    builder.addReference(9, albumOffset);
    builder.addReference(10, imageOffset);
    // A null type adds nothing to slot 11. unpack then leaves graphqlObjectType as it was.
    if (this.graphqlObjectType != null) {
      builder.addString(11, this.graphqlObjectType.getTypeName());
    }
    return builder.endObject();
  }
  
  public void unpack(ByteBuffer buffer, int offset)
  {
    // Example: a stored byte of 1 gives true. An absent slot falls back to the default 0, which
    // gives false.
    this.canViewerAddTags = (FlatBuffer.getByte(buffer, offset, 0, (byte)0) == 1);
    this.createdTime = FlatBuffer.getLong(buffer, offset, 1, 0L);
    this.isDisturbing = (FlatBuffer.getByte(buffer, offset, 2, (byte)0) == 1);
    this.modifiedTime = FlatBuffer.getLong(buffer, offset, 3, 0L);
    this.cacheId = FlatBuffer.getString(buffer, offset, 4);
    this.id = FlatBuffer.getString(buffer, offset, 5);
    this.legacyApiStoryId = FlatBuffer.getString(buffer, offset, 6);
    this.name = FlatBuffer.getString(buffer, offset, 7);
    this.url = FlatBuffer.getString(buffer, offset, 8);
    this.album = (FlatBuffer.getModel(buffer, offset, 9, FetchTimelineHeaderGraphQLModels$TimelineContextListItemNodeFieldsModel$AlbumModel.class));
    this.image = (FlatBuffer.getModel(buffer, offset, 10, ConvertibleGraphQLModels$ConvertibleImageFieldsModel.class));
    // If slot 11 is absent, typeName is null. graphqlObjectType then keeps the value it held
    // before unpack, for example the one copied from a builder, instead of being cleared.
    String typeName = FlatBuffer.getString(buffer, offset, 11);
    if (typeName != null) {
      this.graphqlObjectType = new GraphQLObjectType(typeName);
    }
  }
  
  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    // The erased cast rethrows the original throwable unchanged, while the compiler sees a
    // RuntimeException return type.
    throw (T) thrown;
  }
}
