/*
 * Wraps a list of negative-feedback action edges as a GraphQL connection. The edges list travels
 * three ways: Jackson JSON through the annotated serializer and deserializer, Android parceling as
 * a plain list converted back to an ImmutableList, and visitor walks that descend into each edge.
 * Cloning is shallow, so a clone shares the same immutable list.
 */
package com.facebook.graphql.model;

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

import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = GraphQLNegativeFeedbackActionsConnectionDeserializer.class)
@JsonSerialize(using = GraphQLNegativeFeedbackActionsConnectionSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLNegativeFeedbackActionsConnection implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Android rebuilds connections through this creator, which calls the package-private Parcel
   * constructor.
   */
  public static final Parcelable.Creator<GraphQLNegativeFeedbackActionsConnection> CREATOR = new Parcelable.Creator<GraphQLNegativeFeedbackActionsConnection>() {
                    @Override
                    public GraphQLNegativeFeedbackActionsConnection createFromParcel(final Parcel parcel) {
                        return new GraphQLNegativeFeedbackActionsConnection(parcel);
                    }
                    @Override
                    public GraphQLNegativeFeedbackActionsConnection[] newArray(final int n) {
                        return new GraphQLNegativeFeedbackActionsConnection[n];
                    }
                };
    @JsonProperty("edges")
    @Nullable
    public ImmutableList<GraphQLNegativeFeedbackActionsEdge> edges;
    
    @Nullable
    public ImmutableList<GraphQLNegativeFeedbackActionsEdge> getEdges() {
        return this.edges;
    }
    
    /**
     * Returns the static field map held by the connection's deserializer class, shared by every
     * instance.
     */
    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return GraphQLNegativeFeedbackActionsConnectionDeserializer.jsonFieldMap;
    }
    
    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.NegativeFeedbackActionsConnection;
    }
    
    /**
     * Edges are visited in list order only when visitModel returns true and the list is non-null.
     * afterVisitModel runs in every case, which keeps the visit calls paired.
     */
    @Override
    public void accept(final GraphQLModelVisitor graphQLModelVisitor) {
        if (graphQLModelVisitor.visitModel(this) && this.getEdges() != null) {
            final Iterator<GraphQLNegativeFeedbackActionsEdge> iterator = this.getEdges().iterator();
            while (iterator.hasNext()) {
                iterator.next().accept(graphQLModelVisitor);
            }
        }
        graphQLModelVisitor.afterVisitModel(this);
    }
    
    /**
     * Starts with an empty list rather than null, so a new connection can be iterated without a
     * null check until JSON or parcel input replaces the list.
     */
    public GraphQLNegativeFeedbackActionsConnection() {
        this.edges = ImmutableList.of();
    }
    
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    GraphQLNegativeFeedbackActionsConnection(final Parcel parcel) {
        // readArrayList needs the edge class loader to rebuild each edge. The mutable list it
        // returns is converted to an ImmutableList to match the field type.
        this.edges = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLNegativeFeedbackActionsEdge.class.getClassLoader()));
    }
    
    /**
     * Writes the edges as a generic list, which the Parcel constructor reads back with
     * readArrayList.
     */
    @Override
    public void writeToParcel(final Parcel parcel, final int n) {
        parcel.writeList(this.edges);
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    // Rethrows the given throwable unchanged without declaring checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
