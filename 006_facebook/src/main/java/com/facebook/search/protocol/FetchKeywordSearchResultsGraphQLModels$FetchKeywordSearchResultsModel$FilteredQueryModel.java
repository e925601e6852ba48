/*
 * Models a filtered search query with an id, a session id, a query function string and two nested
 * child models, a query title and a modules object. Values come in from JSON through the generated
 * deserializer, from a builder, from a Parcel or from a flat buffer. They go out through the
 * matching serializer, writeToParcel or flatten. The reading and writing methods must share two
 * fixed contracts: the parcel order id, sessionId, queryFunction, queryTitle, modules, and the
 * flat buffer slots 0 to 4. The interface getters expose the nested models under their interface
 * types, and accept walks the visitor into both children.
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
@JsonDeserialize(using = FetchKeywordSearchResultsGraphQLModels_FetchKeywordSearchResultsModel_FilteredQueryModelDeserializer.class)
@JsonSerialize(using = FetchKeywordSearchResultsGraphQLModels_FetchKeywordSearchResultsModel_FilteredQueryModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel
  implements FetchKeywordSearchResultsGraphQLInterfaces$FetchKeywordSearchResults$FilteredQuery, Flattenable, Cloneable
{
  public static final Parcelable.Creator<FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel> CREATOR = new FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel$1();
  public int state = 0;
  /**
   * This is the value getPrimaryKey returns, so the id serves as the model's key.
   */
  @JsonProperty("id")
  @Nullable
  String id;
  @JsonProperty("modules")
  @Nullable
  FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel$ModulesModel modules;
  @JsonProperty("query_function")
  @Nullable
  String queryFunction;
  @JsonProperty("query_title")
  @Nullable
  FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel$QueryTitleModel queryTitle;
  @JsonProperty("session_id")
  @Nullable
  String sessionId;
  
  // Used by the parcel creator to reach the private parcel constructor.
  FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel(Parcel parcel, byte ignored)
  {
    this(parcel);
  }
  
  public FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel()
  {
    this(new FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel$Builder());
  }
  
  private FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel(Parcel parcel)
  {
    // The order must match writeToParcel exactly: three strings, then the two nested models.
    this.id = parcel.readString();
    this.sessionId = parcel.readString();
    this.queryFunction = parcel.readString();
    // readParcelable with this class's loader rebuilds the nested title through its CREATOR. A
    // null written by writeParcelable comes back as null.
    this.queryTitle = ((FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel$QueryTitleModel)parcel.readParcelable(FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel$QueryTitleModel.class.getClassLoader()));
    this.modules = ((FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel$ModulesModel)parcel.readParcelable(FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel$ModulesModel.class.getClassLoader()));
  }
  
  private FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel(FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel$Builder builder)
  {
    // This copies the builder's references directly, so the nested models are shared with the
    // builder, not duplicated.
    this.id = builder.id;
    this.sessionId = builder.sessionId;
    this.queryFunction = builder.queryFunction;
    this.queryTitle = builder.queryTitle;
    this.modules = builder.modules;
  }
  
  @Nullable
  private FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel$ModulesModel getModulesModel()
  {
    return this.modules;
  }
  
  @Nullable
  private FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel$QueryTitleModel getQueryTitleModel()
  {
    return this.queryTitle;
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
      // This is a shallow copy. The clone shares the same queryTitle and modules objects, so a
      // change to a child made through one copy shows in the other.
      return super.clone();
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }
  
  @Nonnull
  public Map<String, FbJsonField> getJsonFields()
  {
    return FetchKeywordSearchResultsGraphQLModels_FetchKeywordSearchResultsModel_FilteredQueryModelDeserializer.fieldNameToJsonFieldMap;
  }
  
  public int getGraphQLType()
  {
    return 360;
  }
  
  @Override
  @Nullable
  public FetchKeywordSearchResultsGraphQLInterfaces$FetchKeywordSearchResults$FilteredQuery$Modules getModules()
  {
    // This widens the private model getter to the interface type. Callers get the same object, or
    // null.
    return getModulesModel();
  }
  
  @Nullable
  public String getPrimaryKey()
  {
    return this.id;
  }
  
  @Override
  @Nullable
  public FetchKeywordSearchResultsGraphQLInterfaces$FetchKeywordSearchResults$FilteredQuery$QueryTitle getQueryTitle()
  {
    return getQueryTitleModel();
  }
  
  @Override
  @Nullable
  public String getQueryFunction()
  {
    return this.queryFunction;
  }
  
  @Override
  @Nullable
  public String getSessionId()
  {
    return this.sessionId;
  }
  
  @Override
  public void accept(GraphQLModelVisitor visitor)
  {
    // Children are visited only when visitModel returns true for this node. The title goes before
    // modules, and null children are skipped. For example, with a title set and modules null, the
    // visitor sees this model, then the title, and stops.
    if (visitor.visitModel(this)) {
      if (this.queryTitle != null) {
        this.queryTitle.accept(visitor);
      }
      if (this.modules != null) {
        this.modules.accept(visitor);
      }
    }
  }
  
  public int flatten(FlatBufferBuilder builder)
  {
    // All strings and children are written before startObject opens the table, because the table
    // stores offsets to data already in the buffer.
    int idOffset = builder.createString(this.id);
    int sessionIdOffset = builder.createString(this.sessionId);
    int queryFunctionOffset = builder.createString(this.queryFunction);
    int queryTitleOffset = builder.createFlattenable(this.queryTitle);
    int modulesOffset = builder.createFlattenable(this.modules);
    // The table has five slots, and each addReference index below matches an index read in
    // initFromFlatBuffer. For example, slot 3 holds the title offset and is read back as a
    // QueryTitleModel.
    builder.startObject(5);
    builder.addReference(0, idOffset);
    builder.addReference(1, sessionIdOffset);
    builder.addReference(2, queryFunctionOffset);
    builder.addReference(3, queryTitleOffset);
    builder.addReference(4, modulesOffset);
    return builder.endObject();
  }
  
  public void initFromFlatBuffer(MutableFlatBuffer buffer, int i)
  {
    this.id = buffer.getString(i, 0);
    this.sessionId = buffer.getString(i, 1);
    this.queryFunction = buffer.getString(i, 2);
    // The concrete class tells the buffer which model type to create for slot 3.
    this.queryTitle = buffer.getFlattenable(i, 3, FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel$QueryTitleModel.class);
    this.modules = buffer.getFlattenable(i, 4, FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel$ModulesModel.class);
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    parcel.writeString(this.id);
    parcel.writeString(this.sessionId);
    parcel.writeString(this.queryFunction);
    // The same flags are passed down, so the children are parceled with the caller's write flags.
    parcel.writeParcelable(this.queryTitle, flags);
    parcel.writeParcelable(this.modules, flags);
  }
  
  // Rethrows any throwable without declaring it, so clone() needs no throws clause.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
