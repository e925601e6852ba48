/*
 * Holds a list of actor nodes that can be parceled, cloned and walked by a GraphQLModelVisitor. In
 * accept, the visitor first decides whether to descend. If it does, each node that is itself
 * visitable gets the same visitor. afterVisitModel then runs on this model. getJsonFields shares
 * the field map kept by GraphQLInteractorsConnectionDeserializer.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Map;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.common.json.FbJsonField;

import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

public abstract class GeneratedGraphQLInteractorsConnection implements Parcelable, GraphQLVisitableModel, Cloneable {
    public static final Parcelable.Creator<GraphQLInteractorsConnection> CREATOR = new GeneratedGraphQLInteractorsConnection$1();

    @JsonProperty("nodes")
    public final ImmutableList<GraphQLActor> nodes;

    public GeneratedGraphQLInteractorsConnection() {
        this.nodes = null;
    }

    protected GeneratedGraphQLInteractorsConnection(Parcel parcel) {
        // Must mirror writeList in writeToParcel. GraphQLActor's loader resolves the parceled
        // elements, and the resulting ArrayList is turned into an ImmutableList.
        this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLActor.class.getClassLoader()));
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeList(this.nodes);
    }

  @Override
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLInteractorsConnectionDeserializer.jsonFields;
  }

  /**
   * Visits this model and, when the visitor asks for it, its child models.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // afterVisitModel runs even when visitModel returns false, so each visit call is paired with
    // an after call.
    if (visitor.visitModel(this)) {
      visitChildren(visitor, nodes);
    }
    visitor.afterVisitModel(this);
  }

  private static void visitChild(GraphQLModelVisitor visitor, Object child) {
    // Null and non-visitable children fail the instanceof test and are skipped.
    if (child instanceof GraphQLVisitableModel) {
      ((GraphQLVisitableModel) child).accept(visitor);
    }
  }

  private static void visitChildren(GraphQLModelVisitor visitor, java.util.List<?> children) {
    // A null node list visits nothing.
    if (children != null) {
      for (Object child : children) {
        visitChild(visitor, child);
      }
    }
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Object.clone makes a shallow copy, so the clone shares this instance's nodes list.
    return super.clone();
  }
}
