/*
 * Base of the GraphQLFollowUpFeedUnitsConnection model, which holds two final lists: the action
 * types available on the connection and its GraphQLFollowUpFeedUnitsEdge edges. Instances come
 * from the no-arg constructor, which sets both lists empty, or from a Parcel through CREATOR.
 * clone makes a shallow copy, and accept hands both lists to a visitor. writeToParcel and the
 * Parcel constructor handle the two lists in the same order.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLFollowUpFeedUnitActionType;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class GeneratedGraphQLFollowUpFeedUnitsConnection
  implements
    Parcelable,
    GraphQLVisitableModel,
    Cloneable{
  public static final Parcelable.Creator<GraphQLFollowUpFeedUnitsConnection> CREATOR = new GeneratedGraphQLFollowUpFeedUnitsConnection$1();
  @JsonProperty("available_actions")
  @Nullable
  public final ImmutableList<GraphQLFollowUpFeedUnitActionType> availableActions;
  @JsonProperty("edges")
  @Nullable
  public final ImmutableList<GraphQLFollowUpFeedUnitsEdge> edges;
  
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLFollowUpFeedUnitsConnectionDeserializer.jsonFieldMap;
  }
  
  public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.FollowUpFeedUnitsConnection;
  }
  
  
  public void accept(GraphQLModelVisitor graphQLModelVisitor) {
    if (graphQLModelVisitor.visitModel(this)) {
      // The JSON name and the Java field name are passed separately, which is why the two names in
      // this call differ.
      graphQLModelVisitor.visitListField("available_actions", "availableActions", availableActions, this);
      graphQLModelVisitor.visitListField("edges", "edges", edges, this);
    }
    graphQLModelVisitor.afterVisitModel(this);
  }
  
  
  public GeneratedGraphQLFollowUpFeedUnitsConnection() {
    // The defaults are empty lists, not null, so code that reads a default instance can iterate
    // without a null check.
    this.availableActions = ImmutableList.of();
    this.edges = ImmutableList.of();
  }
  
  
  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (Throwable th) {
      // rethrow throws th directly; this outer throw only keeps the compiler satisfied.
      throw rethrow(th);
    }
  }
  
    
    protected GeneratedGraphQLFollowUpFeedUnitsConnection(Parcel in) {
    // availableActions must be read before edges because writeToParcel writes them in that order;
    // each list is read with its element type's class loader.
    this.availableActions = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLFollowUpFeedUnitActionType.class.getClassLoader()));
    this.edges = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLFollowUpFeedUnitsEdge.class.getClassLoader()));
  }
    
    @Override
    public void writeToParcel(Parcel out, int flags) {
    out.writeList(this.availableActions);
    out.writeList(this.edges);
  }
  
        @Override
  public int describeContents() {
    return 0;
  }

  // Throws the given throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
  }
