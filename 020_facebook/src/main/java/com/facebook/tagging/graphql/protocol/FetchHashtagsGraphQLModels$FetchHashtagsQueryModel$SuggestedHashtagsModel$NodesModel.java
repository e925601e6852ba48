/*
 * Holds one suggested hashtag as three nullable strings: id, url and name. They are filled by the
 * builder, from JSON through the registered deserializer's field map, or by reading back a Parcel.
 * The fields are final, so the object is fixed once built, and clone gives a shallow copy that
 * shares the same strings. Writing to and reading from a Parcel must keep the same field order.
 */
package com.facebook.tagging.graphql.protocol;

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

@JsonDeserialize(using = FetchHashtagsGraphQLModels_FetchHashtagsQueryModel_SuggestedHashtagsModel_NodesModelDeserializer.class) @JsonSerialize(using = FetchHashtagsGraphQLModels_FetchHashtagsQueryModel_SuggestedHashtagsModel_NodesModelSerializer.class) @AutoGenJsonDeserializer @AutoGenJsonSerializer
public final class FetchHashtagsGraphQLModels$FetchHashtagsQueryModel$SuggestedHashtagsModel$NodesModel implements FetchHashtagsGraphQLInterfaces$FetchHashtagsQuery$SuggestedHashtags$Nodes, Cloneable {
  
  private FetchHashtagsGraphQLModels$FetchHashtagsQueryModel$SuggestedHashtagsModel$NodesModel() {
  this(new FetchHashtagsGraphQLModels$FetchHashtagsQueryModel$SuggestedHashtagsModel$NodesModel$Builder());
 }
  /**
   * Android uses this static Creator to rebuild instances from a Parcel.
   */
  public static final Parcelable.Creator<FetchHashtagsGraphQLModels$FetchHashtagsQueryModel$SuggestedHashtagsModel$NodesModel> CREATOR = new FetchHashtagsGraphQLModels$FetchHashtagsQueryModel$SuggestedHashtagsModel$NodesModel$1();
  public int version = 0;
  @JsonProperty("id")
  @Nullable
  final String id; @JsonProperty("url")
  @Nullable
  final String url; @JsonProperty("name")
  @Nullable
  final String name;
  
  
  @Nullable
  public String getId() { return this.id; }
  @Nullable
  public String getName() { return this.name; }

  
  FetchHashtagsGraphQLModels$FetchHashtagsQueryModel$SuggestedHashtagsModel$NodesModel(Parcel p) {
   // Reads in the order writeToParcel writes them: id, url, name. Reordering either side shifts
   // values into the wrong fields.
   id = p.readString();
   url = p.readString();
   name = p.readString();
  }
  @Override
  public int describeContents() { return 0; }
  @Override
  public void writeToParcel(Parcel dest, int i) {
   dest.writeString(id);
   dest.writeString(url);
   dest.writeString(name);
  }
  @Override
  public Object clone() {
   try {
    return super.clone();
   } catch (Throwable throwable) {
    // Because the class implements Cloneable, super.clone() does not throw
    // CloneNotSupportedException here, and rethrow passes any other throwable up unchanged.
    throw rethrow(throwable);
   }
  }
  
  
  
  private FetchHashtagsGraphQLModels$FetchHashtagsQueryModel$SuggestedHashtagsModel$NodesModel(FetchHashtagsGraphQLModels$FetchHashtagsQueryModel$SuggestedHashtagsModel$NodesModel$Builder builder) {
   this.id = builder.id;
   this.url = builder.url;
   this.name = builder.name;
  }
  
  @Nullable
  public String getNodeId() {
   // Returns the same value as getId(), so a hashtag node is identified by its id.
   return this.id;
  }
  
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
   return FetchHashtagsGraphQLModels_FetchHashtagsQueryModel_SuggestedHashtagsModel_NodesModelDeserializer.fieldMap;
  }
  
  public GraphQLObjectType.ObjectType getObjectType() {
   return GraphQLObjectType.ObjectType.Hashtag;
  }
  
  @Override
  public void accept(GraphQLModelVisitor visitor) {
   // There are no child models, so visitModel's result is ignored and afterVisitModel always
   // follows.
   visitor.visitModel(this);
   visitor.afterVisitModel(this);
  }
  
  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
   // T is inferred as an unchecked type at the call site, so a checked throwable escapes without
   // being declared. The method never returns, and its return type only lets callers write throw.
   throw (T) thrown;
  }
  
}
