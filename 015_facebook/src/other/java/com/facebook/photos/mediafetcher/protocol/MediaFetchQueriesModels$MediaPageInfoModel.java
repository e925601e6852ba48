/*
 * Holds the paging data of a media connection: three nullable cursors and two flags that say
 * whether more pages exist in each direction. An instance comes from JSON through the named
 * generated deserializer, from a Parcel, or from the builder's fields. writeToParcel and the
 * Parcel constructor must keep the same five-field order, with each boolean stored as one byte.
 * Only the end cursor and the has-next flag have interface getters. visit reports every field to a
 * GraphQL visitor.
 */
package com.facebook.photos.mediafetcher.protocol;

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

@JsonDeserialize(using=MediaFetchQueriesModels_MediaPageInfoModelDeserializer.class)
@JsonSerialize(using=MediaFetchQueriesModels_MediaPageInfoModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class MediaFetchQueriesModels$MediaPageInfoModel
  implements MediaFetchQueriesInterfaces$MediaPageInfo, Cloneable
{
  /**
   * Android finds this static field by name when parent connections unparcel their page info.
   */
  public static final Parcelable.Creator<MediaFetchQueriesModels$MediaPageInfoModel> CREATOR = new MediaFetchQueriesModels$MediaPageInfoModel$Creator();

  @JsonProperty("delta_cursor")
  @Nullable
  String deltaCursor;

  @JsonProperty("end_cursor")
  @Nullable
  String endCursor;

  /**
   * A plain boolean, so it is false when JSON omits the field or when the builder never set it.
   */
  @JsonProperty("has_next_page")
  boolean hasNextPage;

  @JsonProperty("has_previous_page")
  boolean hasPreviousPage;

  @JsonProperty("start_cursor")
  @Nullable
  String startCursor;

  public MediaFetchQueriesModels$MediaPageInfoModel()
  {
  }

  protected MediaFetchQueriesModels$MediaPageInfoModel(Parcel paramParcel)
  {
    // The reads follow writeToParcel exactly: delta, end, has-next, has-previous, start. Changing
    // one side alone would shift every later field.
    this.deltaCursor = paramParcel.readString();
    this.endCursor = paramParcel.readString();
    // Only a byte equal to 1 means true. writeToParcel writes 1 for true and 0 for false, so a
    // true flag round-trips as 1 and reads back true, while any other byte value reads as false.
    this.hasNextPage = paramParcel.readByte() == 1;
    this.hasPreviousPage = paramParcel.readByte() == 1;
    this.startCursor = paramParcel.readString();
  }

  public MediaFetchQueriesModels$MediaPageInfoModel(MediaFetchQueriesModels$MediaPageInfoModel$Builder builder)
  {
    // Copies each builder field as is. Cursors the builder left unset stay null, and flags it left
    // unset stay false.
    this.deltaCursor = builder.deltaCursor;
    this.endCursor = builder.endCursor;
    this.hasNextPage = builder.hasNextPage;
    this.hasPreviousPage = builder.hasPreviousPage;
    this.startCursor = builder.startCursor;
  }

  @Override
  @Nullable
  public String getEndCursor()
  {
    return this.endCursor;
  }

  @Override
  public boolean getHasNextPage()
  {
    // Returns the flag alone; the end cursor is read separately, and this method does not check
    // it.
    return this.hasNextPage;
  }

  public int describeContents()
  {
    // No file descriptors are written, so no content flags are reported.
    return 0;
  }

  public void writeToParcel(Parcel paramParcel, int paramInt)
  {
    paramParcel.writeString(this.deltaCursor);
    paramParcel.writeString(this.endCursor);
    // Android's Parcel has no single-boolean write here, so the flag goes out as a byte of 1 or 0.
    paramParcel.writeByte((byte) (this.hasNextPage ? 1 : 0));
    paramParcel.writeByte((byte) (this.hasPreviousPage ? 1 : 0));
    paramParcel.writeString(this.startCursor);
  }

  @Override
  public Object clone()
  {
    try
    {
      // The copy is shallow; the String cursors are immutable, so the clone and the original can
      // share them.
      return super.clone();
    }
    catch (Throwable undeclared)
    {
      throw rethrow(undeclared);
    }
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFieldMap()
  {
    // Every instance returns the deserializer's static field map.
    return MediaFetchQueriesModels_MediaPageInfoModelDeserializer.fieldsByJsonName;
  }

  public GraphQLObjectType.ObjectType getObjectType()
  {
    return GraphQLObjectType.ObjectType.PageInfo;
  }

  public void visit(GraphQLModelVisitor paramGraphQLModelVisitor)
  {
    // The five fields are visited in declaration order only if visitModel returns true;
    // afterVisitModel runs in both cases.
    if (paramGraphQLModelVisitor.visitModel(this))
    {
      paramGraphQLModelVisitor.visitStringField("delta_cursor", "deltaCursor", this.deltaCursor, this);
      paramGraphQLModelVisitor.visitStringField("end_cursor", "endCursor", this.endCursor, this);
      paramGraphQLModelVisitor.visitBooleanField("has_next_page", "hasNextPage", this.hasNextPage, this);
      paramGraphQLModelVisitor.visitBooleanField("has_previous_page", "hasPreviousPage", this.hasPreviousPage, this);
      paramGraphQLModelVisitor.visitStringField("start_cursor", "startCursor", this.startCursor, this);
    }
    paramGraphQLModelVisitor.afterVisitModel(this);
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    // Erasure turns the cast into a no-op, so the throwable is rethrown unchanged without a throws
    // clause.
    throw (T) thrown;
  }
}
