/*
 * Wraps one search filter as the main filter of a group and carries it through JSON, Parcel and
 * visitor traversal. accept hands the visitor down into GraphQLGraphSearchQueryFilter, which
 * passes it on to that filter's values, so one visit from the group covers the whole nested tree.
 * Parcel transfer nests the filter with writeParcelable, which leaves the filter's field layout to
 * that class.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = GraphQLGraphSearchQueryFilterGroupDeserializer.class)
@JsonSerialize(using = GraphQLGraphSearchQueryFilterGroupSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLGraphSearchQueryFilterGroup implements Parcelable, GraphQLVisitableModel, Cloneable {
    public static final Parcelable.Creator<GraphQLGraphSearchQueryFilterGroup> CREATOR = new Parcelable.Creator<GraphQLGraphSearchQueryFilterGroup>() {
        @Override
        public GraphQLGraphSearchQueryFilterGroup createFromParcel(Parcel p) {
            return new GraphQLGraphSearchQueryFilterGroup(p);
        }

        @Override
        public GraphQLGraphSearchQueryFilterGroup[] newArray(int size) {
            return new GraphQLGraphSearchQueryFilterGroup[size];
        }
    };
    /**
     * The group's only child. It may be null: accept checks for null, and writeParcelable and
     * readParcelable carry null through.
     */
    @JsonProperty("main_filter")
    @Nullable
    public GraphQLGraphSearchQueryFilter mainFilter;

    @Nullable
    public final GraphQLGraphSearchQueryFilter getMainFilter() {
        return this.mainFilter;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return GraphQLGraphSearchQueryFilterGroupDeserializer.fieldMap;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.GraphSearchQueryFilterGroup;
    }

    /**
     * When visitModel returns false, the main filter and everything under it are skipped, but
     * afterVisitModel still runs for the group.
     */
    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        if (graphQLModelVisitor.visitModel(this)) {
            if (getMainFilter() != null) {
                getMainFilter().accept(graphQLModelVisitor);
            }
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    public GraphQLGraphSearchQueryFilterGroup() {
        this.mainFilter = null;
    }

    /**
     * Shallow copy: the clone points to the same mainFilter instance, so a change made through one
     * copy is seen by the other.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (Throwable e) {
            throw throwSneakyRethrow(e);
        }
    }

    /**
     * Erasure drops the cast to E, so a checked exception passes through as is.
     */
    private static <E extends Throwable> RuntimeException throwSneakyRethrow(Throwable e) throws E {
        throw (E) e;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The nested filter writes its own fields inside this call. Reading it back uses the filter's
     * class loader so the parcel can locate its CREATOR.
     */
    @Override
    public void writeToParcel(Parcel p, int flags) {
        p.writeParcelable(this.mainFilter, flags);
    }

    GraphQLGraphSearchQueryFilterGroup(Parcel p) {
        this.mainFilter = (GraphQLGraphSearchQueryFilter) p.readParcelable(GraphQLGraphSearchQueryFilter.class.getClassLoader());
    }
}
