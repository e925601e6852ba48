/*
 * Top-level result of a keyword search fetch, wrapping one nullable filtered query model. The
 * JSON, parcel and flat buffer conversions each handle only that child. The parcel holds it as one
 * nested parcelable, and the flat buffer table has a single slot 0 pointing to the child's table.
 * The visitor enters this model and descends into the filtered query, which in turn visits its
 * title and modules.
 */
package com.facebook.search.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = FetchKeywordSearchResultsGraphQLModels_FetchKeywordSearchResultsModelDeserializer.class)
@JsonSerialize(using = FetchKeywordSearchResultsGraphQLModels_FetchKeywordSearchResultsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel
  implements FetchKeywordSearchResultsGraphQLInterfaces$FetchKeywordSearchResults, Flattenable, Cloneable
{
  public static final Parcelable.Creator<FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel> CREATOR = new FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$1();
  public int state = 0;
  @JsonProperty("filtered_query")
  @Nullable
  FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel filteredQuery;
  
  // Used by the parcel creator to reach the private parcel constructor.
  FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel(Parcel parcel, byte ignored)
  {
    this(parcel);
  }
  
  public FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel()
  {
    this(new FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$Builder());
  }
  
  private FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel(Parcel parcel)
  {
    // This reads back the single nested parcelable that writeToParcel wrote. A null child
    // round-trips as null.
    this.filteredQuery = ((FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel)parcel.readParcelable(FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel.class.getClassLoader()));
  }
  
  private FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel(FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$Builder builder)
  {
    // This shares the builder's child reference rather than copying it.
    this.filteredQuery = builder.filteredQuery;
  }
  
  @Nullable
  private FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel getFilteredQueryModel()
  {
    return this.filteredQuery;
  }
  
  @Override
  public int describeContents()
  {
    return 0;
  }
  
  @Override
  public Object clone()
  {
    try {
      // This is a shallow copy, so the original and the clone share one filtered query object.
      return super.clone();
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }
  
  @Nonnull
  public Map<String, FbJsonField> getJsonFields()
  {
    // This reads the deserializer's FIELDS map, so every instance returns the same static map.
    return FetchKeywordSearchResultsGraphQLModels_FetchKeywordSearchResultsModelDeserializer.FIELDS;
  }
  
  public int getGraphQLType()
  {
    return 360;
  }
  
  @Override
  @Nullable
  public FetchKeywordSearchResultsGraphQLInterfaces$FetchKeywordSearchResults$FilteredQuery getFilteredQuery()
  {
    // This returns the private model typed as the fetch interface. It is null when no filtered
    // query was set or parsed.
    return getFilteredQueryModel();
  }
  
  @Override
  public void accept(GraphQLModelVisitor visitor)
  {
    // The && short-circuits, so the child is visited only if visitModel returns true and the child
    // exists.
    if (visitor.visitModel(this) && this.filteredQuery != null) {
      this.filteredQuery.accept(visitor);
    }
  }
  
  public int flatten(FlatBufferBuilder builder)
  {
    // The child is written before startObject, so the table can store its offset in slot 0, the
    // slot that initFromFlatBuffer reads.
    int filteredQueryOffset = builder.createFlattenable(this.filteredQuery);
    builder.startObject(1);
    builder.addReference(0, filteredQueryOffset);
    return builder.endObject();
  }
  
  public void initFromFlatBuffer(MutableFlatBuffer buffer, int i)
  {
    // Slot 0 is read with the concrete class, so the buffer builds a FilteredQueryModel for the
    // child.
    this.filteredQuery = buffer.getFlattenable(i, 0, FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel.class);
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    parcel.writeParcelable(this.filteredQuery, flags);
  }
  
  // Rethrows any throwable without declaring it, so clone() needs no throws clause.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
