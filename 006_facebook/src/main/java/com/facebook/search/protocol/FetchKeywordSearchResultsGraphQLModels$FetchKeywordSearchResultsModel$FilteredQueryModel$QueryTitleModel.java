/*
 * Holds one nullable text string for a query title and moves it between three forms. Jackson JSON
 * goes through the generated serializer and deserializer. An Android Parcel goes through CREATOR,
 * writeToParcel and the parcel constructor. A flat buffer goes through flatten and
 * initFromFlatBuffer. Parcel reads must follow the write order, and flat buffer slot numbers must
 * match on both sides, here only slot 0. It is a leaf for the GraphQL visitor.
 */
package com.facebook.search.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.FragmentModelWithoutBridge;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FragmentModelWithoutBridge
@JsonDeserialize(using = FetchKeywordSearchResultsGraphQLModels_FetchKeywordSearchResultsModel_FilteredQueryModel_QueryTitleModelDeserializer.class)
@JsonSerialize(using = FetchKeywordSearchResultsGraphQLModels_FetchKeywordSearchResultsModel_FilteredQueryModel_QueryTitleModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel$QueryTitleModel
  implements FetchKeywordSearchResultsGraphQLInterfaces$FetchKeywordSearchResults$FilteredQuery$QueryTitle, Flattenable, Cloneable
{
  public static final Parcelable.Creator<FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel$QueryTitleModel> CREATOR = new FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel$QueryTitleModel$1();
  public int state = 0;
  /**
   * This is the only data field. A null written to the parcel reads back as null, because
   * Parcel.writeString accepts null.
   */
  @JsonProperty("text")
  @Nullable
  String text;
  
  // Used by the parcel creator to reach the private parcel constructor.
  FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel$QueryTitleModel(Parcel parcel, byte ignored)
  {
    this(parcel);
  }
  
  public FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel$QueryTitleModel()
  {
    this(new FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel$QueryTitleModel$Builder());
  }
  
  private FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel$QueryTitleModel(Parcel parcel)
  {
    // This must read exactly what writeToParcel writes, which is one string, or later data in the
    // same parcel would be misread.
    this.text = parcel.readString();
  }
  
  private FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel$QueryTitleModel(FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel$QueryTitleModel$Builder builder)
  {
    this.text = builder.text;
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
      // Object.clone makes a shallow copy, so the text reference is shared, which does no harm
      // because strings are immutable.
      return super.clone();
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }
  
  @Nonnull
  public Map<String, FbJsonField> getJsonFields()
  {
    // This returns the deserializer's static map, so every instance hands out the same map object.
    return FetchKeywordSearchResultsGraphQLModels_FetchKeywordSearchResultsModel_FilteredQueryModel_QueryTitleModelDeserializer.fieldNameToJsonFieldMap;
  }
  
  public int getGraphQLType()
  {
    return 369;
  }
  
  @Override
  @Nullable
  public String getText()
  {
    return this.text;
  }
  
  @Override
  public void accept(GraphQLModelVisitor visitor)
  {
    // There are no child models, so the boolean from visitModel is not needed to decide whether to
    // descend.
    visitor.visitModel(this);
  }
  
  public int flatten(FlatBufferBuilder builder)
  {
    // The string is written before startObject opens the table, because the table stores offsets
    // to data already in the buffer. Slot 0 below must match the index that initFromFlatBuffer
    // reads.
    int textOffset = builder.createString(this.text);
    builder.startObject(1);
    builder.addReference(0, textOffset);
    return builder.endObject();
  }
  
  public void initFromFlatBuffer(MutableFlatBuffer buffer, int i)
  {
    // This reads slot 0 of the table at position i, the slot that flatten filled.
    this.text = buffer.getString(i, 0);
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    parcel.writeString(this.text);
  }
  
  // Rethrows any throwable without declaring it, so clone() needs no throws clause.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
