/*
 * Holds one nullable album id and moves it between four forms: JSON through the annotated
 * serializer and deserializer, an Android Parcel, a flatbuffer table, and a copy from a builder.
 * The parcel constructor reads exactly the one string that writeToParcel writes. In the same way,
 * unpack reads the flatbuffer slot that pack fills. Each read side must change together with its
 * write side. Visiting reports only this model, because it holds no child models.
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
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = FetchTimelineHeaderGraphQLModels_TimelineContextListItemNodeFieldsModel_AlbumModelDeserializer.class)
@JsonSerialize(using = FetchTimelineHeaderGraphQLModels_TimelineContextListItemNodeFieldsModel_AlbumModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchTimelineHeaderGraphQLModels$TimelineContextListItemNodeFieldsModel$AlbumModel
  implements Flattenable, FetchTimelineHeaderGraphQLInterfaces$TimelineContextListItemNodeFields$Album, Cloneable
{
  /**
   * Android calls createFromParcel to rebuild the model through the private parcel constructor.
   * newArray only allocates the array, so its entries start as null.
   */
  public static final Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineContextListItemNodeFieldsModel$AlbumModel> CREATOR = new Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineContextListItemNodeFieldsModel$AlbumModel>()
  {
    @Override
    public FetchTimelineHeaderGraphQLModels$TimelineContextListItemNodeFieldsModel$AlbumModel createFromParcel(Parcel parcel)
    {
      return new FetchTimelineHeaderGraphQLModels$TimelineContextListItemNodeFieldsModel$AlbumModel(parcel);
    }
    
    @Override
    public FetchTimelineHeaderGraphQLModels$TimelineContextListItemNodeFieldsModel$AlbumModel[] newArray(int size)
    {
      return new FetchTimelineHeaderGraphQLModels$TimelineContextListItemNodeFieldsModel$AlbumModel[size];
    }
  };
  /**
   * Starts at 0, and no code in this class ever writes to it.
   */
  public int hashCodeCache = 0;
  @JsonProperty("id")
  @Nullable
  String id;
  
  public FetchTimelineHeaderGraphQLModels$TimelineContextListItemNodeFieldsModel$AlbumModel()
  {
    // The no-argument constructor goes through a fresh builder, so a default model takes whatever
    // id a new builder carries.
    this(new FetchTimelineHeaderGraphQLModels$TimelineContextListItemNodeFieldsModel$AlbumModel$Builder());
  }
  
  @Override
  @Nullable
  public String getId()
  {
    return this.id;
  }
  
  private FetchTimelineHeaderGraphQLModels$TimelineContextListItemNodeFieldsModel$AlbumModel(Parcel parcel)
  {
    // Reads the single string that writeToParcel wrote. A null id written to the parcel comes back
    // as null.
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
    parcel.writeString(this.id);
  }
  
  @Override
  public Object clone()
  {
    try {
      // This is a shallow copy. The catch is needed because Object.clone declares a checked
      // exception, and sneakyThrow rethrows it without declaring it.
      return super.clone();
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }
  
  private FetchTimelineHeaderGraphQLModels$TimelineContextListItemNodeFieldsModel$AlbumModel(FetchTimelineHeaderGraphQLModels$TimelineContextListItemNodeFieldsModel$AlbumModel$Builder builder)
  {
    this.id = builder.id;
  }
  
  @Nullable
  public String getIdString()
  {
    return this.id;
  }
  
  @Nonnull
  public Map<String, FbJsonField> getJsonFields()
  {
    return FetchTimelineHeaderGraphQLModels_TimelineContextListItemNodeFieldsModel_AlbumModelDeserializer.jsonFields;
  }
  
  public GraphQLObjectType.ObjectType getModelObjectType()
  {
    return GraphQLObjectType.ObjectType.Album;
  }
  
  @Override
  public void accept(GraphQLModelVisitor visitor)
  {
    // The boolean that visitModel returns is ignored here, because there are no children to
    // descend into. afterVisitModel always follows.
    visitor.visitModel(this);
    visitor.afterVisitModel(this);
  }
  
  public int pack(FlatBufferBuilder builder)
  {
    // Reserves one field slot, and the id goes into slot 0. endObject returns the offset of the
    // table, which a parent can store as a reference.
    builder.startObject(1);
    builder.addString(0, this.id);
    return builder.endObject();
  }
  
  public void unpack(ByteBuffer buffer, int offset)
  {
    // The slot index 0 must match the one pack used. Otherwise the wrong field, or nothing, is
    // read back.
    this.id = FlatBuffer.getString(buffer, offset, 0);
  }
  
  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    // The cast to T is erased at runtime, so the same throwable is thrown unchanged. The compiler
    // sees only a RuntimeException return type, which lets callers write "throw sneakyThrow(...)".
    throw (T) thrown;
  }
}
