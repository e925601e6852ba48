/*
 * Base of the GraphQLFollowUpFeedUnitsEdge model: one edge that pairs a GraphQLFeedUnit node with
 * the list of action types it supports. It is parceled through CREATOR, visited through accept and
 * shallow-copied by clone. The no-arg constructor leaves node null and the list empty.
 * writeToParcel writes node before the list, which is the order the Parcel constructor reads them.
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

public abstract class GeneratedGraphQLFollowUpFeedUnitsEdge
  implements
    Parcelable,
    GraphQLVisitableModel,
    Cloneable{
  public static final Parcelable.Creator<GraphQLFollowUpFeedUnitsEdge> CREATOR = new GeneratedGraphQLFollowUpFeedUnitsEdge$1();
  @JsonProperty("node")
  @Nullable
  public final GraphQLFeedUnit node;
  @JsonProperty("supported_action_types")
  @Nullable
  public final ImmutableList<GraphQLFollowUpFeedUnitActionType> supportedActionTypes;

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLFollowUpFeedUnitsEdgeDeserializer.jsonFieldMap;
  }
  
  public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.FollowUpFeedUnitsEdge;
  }
  
  
  public void accept(GraphQLModelVisitor graphQLModelVisitor) {
    if (graphQLModelVisitor.visitModel(this)) {
      // node goes to visitModelField because it is a single model, while supportedActionTypes is a
      // list and goes to visitListField; neither is visited when visitModel returns false.
      graphQLModelVisitor.visitModelField("node", "node", node, this);
      graphQLModelVisitor.visitListField("supported_action_types", "supportedActionTypes", supportedActionTypes, this);
    }
    graphQLModelVisitor.afterVisitModel(this);
  }
  
  
  public GeneratedGraphQLFollowUpFeedUnitsEdge() {
    this.node = null;
    // Only the list gets an empty default; node stays null.
    this.supportedActionTypes = ImmutableList.of();
  }
  
  
  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (Throwable th) {
      // Never runs as a throw, because rethrow throws th itself.
      throw rethrow(th);
    }
  }
  
    
    protected GeneratedGraphQLFollowUpFeedUnitsEdge(Parcel in) {
    // node was written with writeParcelable, so it is read back with readParcelable and
    // GraphQLFeedUnit's class loader; reading the list first would misread the Parcel.
    this.node = in.readParcelable(GraphQLFeedUnit.class.getClassLoader());
    this.supportedActionTypes = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLFollowUpFeedUnitActionType.class.getClassLoader()));
  }
    
    @Override
    public void writeToParcel(Parcel out, int flags) {
    out.writeParcelable(this.node, flags);
    out.writeList(this.supportedActionTypes);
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
