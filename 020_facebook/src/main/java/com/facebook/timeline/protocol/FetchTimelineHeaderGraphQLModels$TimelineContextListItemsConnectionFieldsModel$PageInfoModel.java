/*
 * Holds one boolean, whether another page of results exists, and converts it between JSON, Parcel,
 * flatbuffer and builder forms. Both the parcel and the flatbuffer store it as a single byte,
 * which reads back as true only when it equals 1. The read side of each format must stay in step
 * with its write side. Visiting reports this model alone, since it has no children to descend
 * into.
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

@JsonDeserialize(using = FetchTimelineHeaderGraphQLModels_TimelineContextListItemsConnectionFieldsModel_PageInfoModelDeserializer.class)
@JsonSerialize(using = FetchTimelineHeaderGraphQLModels_TimelineContextListItemsConnectionFieldsModel_PageInfoModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchTimelineHeaderGraphQLModels$TimelineContextListItemsConnectionFieldsModel$PageInfoModel
  implements Flattenable, FetchTimelineHeaderGraphQLInterfaces$TimelineContextListItemsConnectionFields$PageInfo, Cloneable
{
  /**
   * Rebuilds a model through the private parcel constructor. newArray only allocates the array.
   */
  public static final Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineContextListItemsConnectionFieldsModel$PageInfoModel> CREATOR = new Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineContextListItemsConnectionFieldsModel$PageInfoModel>()
  {
    @Override
    public FetchTimelineHeaderGraphQLModels$TimelineContextListItemsConnectionFieldsModel$PageInfoModel createFromParcel(Parcel parcel)
    {
      return new FetchTimelineHeaderGraphQLModels$TimelineContextListItemsConnectionFieldsModel$PageInfoModel(parcel);
    }
    
    @Override
    public FetchTimelineHeaderGraphQLModels$TimelineContextListItemsConnectionFieldsModel$PageInfoModel[] newArray(int size)
    {
      return new FetchTimelineHeaderGraphQLModels$TimelineContextListItemsConnectionFieldsModel$PageInfoModel[size];
    }
  };
  public int hashCodeCache = 0;
  @JsonProperty("has_next_page")
  boolean hasNextPage;
  
  public FetchTimelineHeaderGraphQLModels$TimelineContextListItemsConnectionFieldsModel$PageInfoModel()
  {
    // Delegates to a fresh builder, so a default model takes the builder's initial hasNextPage.
    this(new FetchTimelineHeaderGraphQLModels$TimelineContextListItemsConnectionFieldsModel$PageInfoModel$Builder());
  }
  
  @Override
  public boolean hasNextPage()
  {
    return this.hasNextPage;
  }
  
  private FetchTimelineHeaderGraphQLModels$TimelineContextListItemsConnectionFieldsModel$PageInfoModel(Parcel parcel)
  {
    // Only the byte 1 maps to true, which matches the 1 or 0 that writeToParcel writes. Any other
    // byte value reads as false.
    this.hasNextPage = parcel.readByte() == 1;
  }
  
  @Override
  public int describeContents()
  {
    return 0;
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    // The boolean is encoded as 1 or 0 so that the parcel constructor can decode it by comparing
    // with 1.
    parcel.writeByte((byte)(this.hasNextPage ? 1 : 0));
  }
  
  @Override
  public Object clone()
  {
    try {
      // A field copy. The catch exists only because Object.clone declares a checked exception, and
      // sneakyThrow rethrows it unchecked.
      return super.clone();
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }
  
  private FetchTimelineHeaderGraphQLModels$TimelineContextListItemsConnectionFieldsModel$PageInfoModel(FetchTimelineHeaderGraphQLModels$TimelineContextListItemsConnectionFieldsModel$PageInfoModel$Builder builder)
  {
    this.hasNextPage = builder.hasNextPage;
  }
  
  @Nonnull
  public Map<String, FbJsonField> getJsonFields()
  {
    return FetchTimelineHeaderGraphQLModels_TimelineContextListItemsConnectionFieldsModel_PageInfoModelDeserializer.jsonFields;
  }
  
  public GraphQLObjectType.ObjectType getModelObjectType()
  {
    return GraphQLObjectType.ObjectType.PageInfo;
  }
  
  @Override
  public void accept(GraphQLModelVisitor visitor)
  {
    // The boolean that visitModel returns is ignored, because there are no children.
    // afterVisitModel always follows.
    visitor.visitModel(this);
    visitor.afterVisitModel(this);
  }
  
  public int pack(FlatBufferBuilder builder)
  {
    // One slot, where the flag goes in slot 0 with a default of 0. unpack reads it with that same
    // default.
    builder.startObject(1);
    builder.addByte(0, (byte)(this.hasNextPage ? 1 : 0), 0);
    return builder.endObject();
  }
  
  public void unpack(ByteBuffer buffer, int offset)
  {
    // Example: a stored byte of 1 gives true. A missing slot falls back to the default 0, and 0 ==
    // 1 gives false.
    this.hasNextPage = FlatBuffer.getByte(buffer, offset, 0, (byte)0) == 1;
  }
  
  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    // The erased cast rethrows the original throwable unchanged. The RuntimeException return type
    // exists only to satisfy the compiler.
    throw (T) thrown;
  }
}
