/*
 * Wraps the list of suggested hashtag nodes for the viewer, the middle level of the model tree
 * between the query model and each NodesModel. Instances come from the builder, from JSON via the
 * deserializer's field map, or from a Parcel. The builder path replaces a missing list with an
 * empty one, and getNodes does the same on read, so callers never get null from the getter.
 * Visiting walks the nodes in list order after this model itself.
 */
package com.facebook.tagging.graphql.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = FetchHashtagsGraphQLModels_FetchHashtagsQueryModel_SuggestedHashtagsModelDeserializer.class) @JsonSerialize(using = FetchHashtagsGraphQLModels_FetchHashtagsQueryModel_SuggestedHashtagsModelSerializer.class) @AutoGenJsonDeserializer @AutoGenJsonSerializer
public final class FetchHashtagsGraphQLModels$FetchHashtagsQueryModel$SuggestedHashtagsModel implements FetchHashtagsGraphQLInterfaces$FetchHashtagsQuery$SuggestedHashtags, Cloneable {
  
  private FetchHashtagsGraphQLModels$FetchHashtagsQueryModel$SuggestedHashtagsModel() {
  this(new FetchHashtagsGraphQLModels$FetchHashtagsQueryModel$SuggestedHashtagsModel$Builder());
 }
  public static final Parcelable.Creator<FetchHashtagsGraphQLModels$FetchHashtagsQueryModel$SuggestedHashtagsModel> CREATOR = new FetchHashtagsGraphQLModels$FetchHashtagsQueryModel$SuggestedHashtagsModel$1();
  public int version = 0;
  @JsonProperty("nodes")
  @Nullable
  final ImmutableList<FetchHashtagsGraphQLModels$FetchHashtagsQueryModel$SuggestedHashtagsModel$NodesModel> nodes;
  
  
  /**
   * Falls back to an empty list because only the builder constructor substitutes one; the other
   * construction paths do not.
   */
  @Nonnull
  public ImmutableList<FetchHashtagsGraphQLModels$FetchHashtagsQueryModel$SuggestedHashtagsModel$NodesModel> getNodes() { return this.nodes == null ? ImmutableList.<FetchHashtagsGraphQLModels$FetchHashtagsQueryModel$SuggestedHashtagsModel$NodesModel>of() : this.nodes; }

  
  FetchHashtagsGraphQLModels$FetchHashtagsQueryModel$SuggestedHashtagsModel(Parcel p) {
   // Reads back the list stored by writeList, using NodesModel's class loader so the Parcelable
   // elements can be recreated.
   nodes = ImmutableListHelper.toImmutableList(p.readArrayList(FetchHashtagsGraphQLModels$FetchHashtagsQueryModel$SuggestedHashtagsModel$NodesModel.class.getClassLoader()));
  }
  @Override
  public int describeContents() { return 0; }
  @Override
  public void writeToParcel(Parcel dest, int i) {
   dest.writeList(nodes);
  }
  @Override
  public Object clone() {
   try {
    return super.clone();
   } catch (Throwable throwable) {
    // Cloneable makes super.clone() succeed with a shallow copy that shares the same immutable
    // nodes list.
    throw rethrow(throwable);
   }
  }
  
  
  
  private FetchHashtagsGraphQLModels$FetchHashtagsQueryModel$SuggestedHashtagsModel(FetchHashtagsGraphQLModels$FetchHashtagsQueryModel$SuggestedHashtagsModel$Builder builder) {
   // A missing list becomes empty: a builder with nodes unset yields getNodes().size() == 0.
   if (builder.nodes == null) {
    this.nodes = ImmutableList.of();
   } else {
    this.nodes = builder.nodes;
   }
  }
  
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
   return FetchHashtagsGraphQLModels_FetchHashtagsQueryModel_SuggestedHashtagsModelDeserializer.fieldMap;
  }
  
  public GraphQLObjectType.ObjectType getObjectType() {
   return GraphQLObjectType.ObjectType.SuggestedHashtagsConnection;
  }
  
  @Override
  public void accept(GraphQLModelVisitor visitor) {
   // Children are visited only when visitModel returns true. afterVisitModel runs either way,
   // after any node visits.
   if (visitor.visitModel(this)) {
      if (this.nodes != null) {
       for (GraphQLVisitableModel graphQLVisitableModel : this.nodes) {
        graphQLVisitableModel.accept(visitor);
       }
      }
   }
   visitor.afterVisitModel(this);
  }
  
  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
   // The cast is unchecked and never fails at runtime, so the original throwable propagates as it
   // is, unwrapped.
   throw (T) thrown;
  }
  
}
