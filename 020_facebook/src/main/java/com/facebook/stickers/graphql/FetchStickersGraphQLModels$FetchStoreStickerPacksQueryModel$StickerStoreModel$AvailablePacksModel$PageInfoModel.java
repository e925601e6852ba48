/*
 * Holds one page-info record of the paged sticker-pack list: a flag for whether more pages follow
 * and the cursor to resume from. An instance is built from a builder or read back from an Android
 * Parcel in the same field order that writeToParcel writes. JSON mapping goes through the
 * serializer and deserializer named in the annotations. The record has no child models, so a
 * visitor treats it as a leaf.
 */
package com.facebook.stickers.graphql;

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

@JsonDeserialize(using = FetchStickersGraphQLModels_FetchStoreStickerPacksQueryModel_StickerStoreModel_AvailablePacksModel_PageInfoModelDeserializer.class)
@JsonSerialize(using = FetchStickersGraphQLModels_FetchStoreStickerPacksQueryModel_StickerStoreModel_AvailablePacksModel_PageInfoModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchStickersGraphQLModels$FetchStoreStickerPacksQueryModel$StickerStoreModel$AvailablePacksModel$PageInfoModel
  implements Cloneable, FetchStickersGraphQLInterfaces$FetchStoreStickerPacksQuery$StickerStore$AvailablePacks$PageInfo
{
  
  /**
   * Starts from a fresh builder, so both fields take whatever values a new builder holds.
   */
  private FetchStickersGraphQLModels$FetchStoreStickerPacksQueryModel$StickerStoreModel$AvailablePacksModel$PageInfoModel()
  {
    this(new FetchStickersGraphQLModels$FetchStoreStickerPacksQueryModel$StickerStoreModel$AvailablePacksModel$PageInfoModel$Builder());
  }
  
  FetchStickersGraphQLModels$FetchStoreStickerPacksQueryModel$StickerStoreModel$AvailablePacksModel$PageInfoModel(Parcel parcel)
  {
    this.stateFlags = 0;
    // Reads in the same order that writeToParcel writes: the flag byte first, then the cursor.
    // Only the byte 1 gives true. A written true becomes 1 and reads back as true, while 0 or any
    // other byte reads as false.
    this.hasNextPage = parcel.readByte() == 1;
    // readString returns null when a null was written, which matches the nullable field.
    this.endCursor = parcel.readString();
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    parcel.writeByte((byte) (this.hasNextPage ? 1 : 0));
    parcel.writeString(this.endCursor);
  }
  
  public Object clone()
  {
    try
    {
      // Object.clone makes a shallow copy: the final fields are shared and stateFlags is copied as
      // it is.
      return super.clone();
    }
    catch (Throwable thrown)
    {
      // sneakyThrow never returns. The throw keyword here only satisfies the compiler's flow
      // analysis.
      throw sneakyThrow(thrown);
    }
  }
  
  private FetchStickersGraphQLModels$FetchStoreStickerPacksQueryModel$StickerStoreModel$AvailablePacksModel$PageInfoModel(FetchStickersGraphQLModels$FetchStoreStickerPacksQueryModel$StickerStoreModel$AvailablePacksModel$PageInfoModel$Builder builder)
  {
    this.stateFlags = 0;
    this.hasNextPage = builder.hasNextPage;
    this.endCursor = builder.endCursor;
  }
  
  @Nonnull
  public Map<String, FbJsonField> getJsonFields()
  {
    return FetchStickersGraphQLModels_FetchStoreStickerPacksQueryModel_StickerStoreModel_AvailablePacksModel_PageInfoModelDeserializer.fieldsByKey;
  }
  
  public GraphQLObjectType.ObjectType getObjectType()
  {
    return GraphQLObjectType.ObjectType.PageInfo;
  }
  
  @Override
  public void accept(GraphQLModelVisitor visitor)
  {
    // With no children to skip, the result of visitModel is ignored and afterVisitModel always
    // follows.
    visitor.visitModel(this);
    visitor.afterVisitModel(this);
  }
  
  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
  
  public static final Parcelable.Creator<FetchStickersGraphQLModels$FetchStoreStickerPacksQueryModel$StickerStoreModel$AvailablePacksModel$PageInfoModel> CREATOR;
  /**
   * Not written to the parcel, so a parcel round trip always resets it to zero.
   */
  public int stateFlags;
  @JsonProperty("has_next_page")
  final boolean hasNextPage;
  @JsonProperty("end_cursor")
  @Nullable
  final String endCursor;
  
  static
  {
    CREATOR = new FetchStickersGraphQLModels$FetchStoreStickerPacksQueryModel$StickerStoreModel$AvailablePacksModel$PageInfoModel$1();
  }
}
