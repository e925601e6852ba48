/*
 * Holds a list of GraphQLPage nodes, written to and rebuilt from an Android Parcel, walked by a
 * GraphQLModelVisitor and matched to JSON through its deserializer's field map. writeToParcel and
 * the Parcel constructor must stay in step, and CREATOR sends unparcelling to the concrete
 * GraphQLSimilarPagesConnection subclass.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class GeneratedGraphQLSimilarPagesConnection implements Parcelable, GraphQLVisitableModel, Cloneable {

  /**
   * Android finds this static CREATOR by reflection. Because this class is abstract, the creator
   * builds the concrete subclass.
   */
  public static final Parcelable.Creator<GraphQLSimilarPagesConnection> CREATOR = new GeneratedGraphQLSimilarPagesConnection$1();
  @JsonProperty("nodes")
  @Nullable
  public final ImmutableList<GraphQLPage> nodes;

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLSimilarPagesConnectionDeserializer.fieldMap;
  }

  @Override
  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.SimilarPagesConnection;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // nodes is visited only when visitModel returns true, but afterVisitModel runs in both cases.
    if (visitor.visitModel(this)) {
      visitor.visitListField("nodes", "nodes", nodes, this);
    }
    visitor.afterVisitModel(this);
  }

  public GeneratedGraphQLSimilarPagesConnection() {
    this.nodes = ImmutableList.of();
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  protected GeneratedGraphQLSimilarPagesConnection(Parcel parcel) {
    // Passing GraphQLPage's class loader lets the Parcel resolve each element. This read must
    // mirror the single writeList in writeToParcel.
    nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLPage.class.getClassLoader()));
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeList(nodes);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
