/*
 * Root model of the hashtag query result, holding the viewer's suggested hashtags connection as a
 * single nullable child. It is filled by the builder, from JSON keyed on suggested_hashtags, or
 * from a Parcel, and is fixed once built. Visiting descends into the child only when the visitor
 * accepts this model. The serializer reads the child through getSuggestedHashtags.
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

@JsonDeserialize(using = FetchHashtagsGraphQLModels_FetchHashtagsQueryModelDeserializer.class) @JsonSerialize(using = FetchHashtagsGraphQLModels_FetchHashtagsQueryModelSerializer.class) @AutoGenJsonDeserializer @AutoGenJsonSerializer
public final class FetchHashtagsGraphQLModels$FetchHashtagsQueryModel implements FetchHashtagsGraphQLInterfaces$FetchHashtagsQuery, Cloneable {
  
  private FetchHashtagsGraphQLModels$FetchHashtagsQueryModel() {
  this(new FetchHashtagsGraphQLModels$FetchHashtagsQueryModel$Builder());
 }
  public static final Parcelable.Creator<FetchHashtagsGraphQLModels$FetchHashtagsQueryModel> CREATOR = new FetchHashtagsGraphQLModels$FetchHashtagsQueryModel$1();
  public int version = 0;
  @JsonProperty("suggested_hashtags")
  @Nullable
  final FetchHashtagsGraphQLModels$FetchHashtagsQueryModel$SuggestedHashtagsModel suggestedHashtags;
  
  
  @Nullable
  public FetchHashtagsGraphQLModels$FetchHashtagsQueryModel$SuggestedHashtagsModel getSuggestedHashtags() { return this.suggestedHashtags; }

  
  FetchHashtagsGraphQLModels$FetchHashtagsQueryModel(Parcel p) {
   // Pairs with writeParcelable below, and the child's class loader lets Android find its CREATOR.
   // A null written there reads back as null.
   suggestedHashtags = (FetchHashtagsGraphQLModels$FetchHashtagsQueryModel$SuggestedHashtagsModel) p.readParcelable(FetchHashtagsGraphQLModels$FetchHashtagsQueryModel$SuggestedHashtagsModel.class.getClassLoader());
  }
  @Override
  public int describeContents() { return 0; }
  @Override
  public void writeToParcel(Parcel dest, int i) {
   dest.writeParcelable(suggestedHashtags, i);
  }
  @Override
  public Object clone() {
   try {
    return super.clone();
   } catch (Throwable throwable) {
    throw rethrow(throwable);
   }
  }
  
  
  
  private FetchHashtagsGraphQLModels$FetchHashtagsQueryModel(FetchHashtagsGraphQLModels$FetchHashtagsQueryModel$Builder builder) {
   // No default is substituted, so a builder without suggestedHashtags yields a null child.
   this.suggestedHashtags = builder.suggestedHashtags;
  }
  
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
   return FetchHashtagsGraphQLModels_FetchHashtagsQueryModelDeserializer.fieldMap;
  }
  
  public GraphQLObjectType.ObjectType getObjectType() {
   // Tags this model with the Viewer type, matching the viewer field at the root of the query
   // text.
   return GraphQLObjectType.ObjectType.Viewer;
  }
  
  @Override
  public void accept(GraphQLModelVisitor visitor) {
   if (visitor.visitModel(this)) {
      if (this.suggestedHashtags != null) {
       this.suggestedHashtags.accept(visitor);
      }
   }
   visitor.afterVisitModel(this);
  }
  
  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
   throw (T) thrown;
  }
  
}
