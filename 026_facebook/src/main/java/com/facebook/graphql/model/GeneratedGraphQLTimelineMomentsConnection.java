/*
 * Models a timeline moments connection as a single list of moment edges. The list comes from JSON,
 * through the deserializer's field table, or from a Parcel, and is written back with
 * writeToParcel. accept walks the list with a GraphQLModelVisitor.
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

public abstract class GeneratedGraphQLTimelineMomentsConnection implements Parcelable, GraphQLVisitableModel, Cloneable {

    /**
     * The no-argument constructor makes this an empty list, not null.
     */
    @Nullable
    @JsonProperty("edges")
    public final ImmutableList<GraphQLTimelineMomentsEdge> edges;

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return GraphQLTimelineMomentsConnectionDeserializer.jsonFields;
    }

    @Override
    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.TimelineMomentsConnection;
    }

    @Override
    public void accept(GraphQLModelVisitor visitor) {
        // The edges list is visited only when visitModel returns true; afterVisitModel runs in
        // both cases.
        if (visitor.visitModel(this)) {
            visitor.visitListField("edges", "edges", this.edges, this);
        }
        visitor.afterVisitModel(this);
    }

    public GeneratedGraphQLTimelineMomentsConnection() {
        this.edges = ImmutableList.of();
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy: the clone shares the same edges list.
            return super.clone();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected GeneratedGraphQLTimelineMomentsConnection(Parcel in) {

        // Reads with the edge class's loader, matching the writeList call in writeToParcel; the
        // two must change together.
        this.edges =
            ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLTimelineMomentsEdge.class.getClassLoader()));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.edges);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Creator that Parcel uses; it calls the GraphQLTimelineMomentsConnection Parcel constructor.
     */
    public static final Parcelable.Creator<GraphQLTimelineMomentsConnection> CREATOR = new GeneratedGraphQLTimelineMomentsConnection$1();

}
