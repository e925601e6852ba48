/*
 * Root model of the store sticker-pack query, holding the optional sticker store reached from the
 * viewer. Its Parcel path carries only that one child, which in turn carries the available packs
 * and their page info. One writeToParcel on this object therefore marshals the whole result tree.
 * A visitor goes root, store, connection, page info, then nodes, with each afterVisitModel after
 * its subtree.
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

@JsonDeserialize(using = FetchStickersGraphQLModels_FetchStoreStickerPacksQueryModelDeserializer.class)
@JsonSerialize(using = FetchStickersGraphQLModels_FetchStoreStickerPacksQueryModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchStickersGraphQLModels$FetchStoreStickerPacksQueryModel
  implements Cloneable, FetchStickersGraphQLInterfaces$FetchStoreStickerPacksQuery
{
  
  private FetchStickersGraphQLModels$FetchStoreStickerPacksQueryModel()
  {
    // Starts from a fresh builder, so stickerStore holds whatever a new builder has.
    this(new FetchStickersGraphQLModels$FetchStoreStickerPacksQueryModel$Builder());
  }
  
  FetchStickersGraphQLModels$FetchStoreStickerPacksQueryModel(Parcel parcel)
  {
    this.stateFlags = 0;
    // The store model's class loader lets the recorded class be found. A null store reads back as
    // null.
    this.stickerStore = ((FetchStickersGraphQLModels$FetchStoreStickerPacksQueryModel$StickerStoreModel)parcel.readParcelable(FetchStickersGraphQLModels$FetchStoreStickerPacksQueryModel$StickerStoreModel.class.getClassLoader()));
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    // A null store is written as a null marker, and the Parcel constructor turns that back into
    // null.
    parcel.writeParcelable(this.stickerStore, flags);
  }
  
  public Object clone()
  {
    try
    {
      return super.clone();
    }
    catch (Throwable thrown)
    {
      throw sneakyThrow(thrown);
    }
  }
  
  private FetchStickersGraphQLModels$FetchStoreStickerPacksQueryModel(FetchStickersGraphQLModels$FetchStoreStickerPacksQueryModel$Builder builder)
  {
    this.stateFlags = 0;
    this.stickerStore = builder.stickerStore;
  }
  
  @Nonnull
  public Map<String, FbJsonField> getJsonFields()
  {
    // Returns a static map shared by every instance rather than a per-object copy.
    return FetchStickersGraphQLModels_FetchStoreStickerPacksQueryModelDeserializer.jsonFieldMap;
  }
  
  public GraphQLObjectType.ObjectType getObjectType()
  {
    // The root of this query is the viewer object, so it reports Viewer, not StickerStore.
    return GraphQLObjectType.ObjectType.Viewer;
  }
  
  @Override
  public void accept(GraphQLModelVisitor visitor)
  {
    // A false result from visitModel skips the whole store subtree, but afterVisitModel always
    // runs.
    if (visitor.visitModel(this))
    {
      if (this.stickerStore != null) {
        this.stickerStore.accept(visitor);
      }
    }
    visitor.afterVisitModel(this);
  }
  
  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
  
  public static final Parcelable.Creator<FetchStickersGraphQLModels$FetchStoreStickerPacksQueryModel> CREATOR;
  /**
   * Not carried through the parcel, so a round trip resets it to zero.
   */
  public int stateFlags;
  @JsonProperty("sticker_store")
  @Nullable
  final FetchStickersGraphQLModels$FetchStoreStickerPacksQueryModel$StickerStoreModel stickerStore;
  
  static
  {
    CREATOR = new FetchStickersGraphQLModels$FetchStoreStickerPacksQueryModel$1();
  }
}
