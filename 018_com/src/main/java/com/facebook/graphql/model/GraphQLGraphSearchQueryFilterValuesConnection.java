/*
 * Holds the list of option values for a search filter as an immutable list and carries it through
 * JSON, Parcel and visitor traversal. accept passes the visitor to each listed value in list
 * order, and each value then passes it on to its linked node. Parcel transfer writes the list with
 * writeList and rebuilds it through readArrayList and ImmutableListHelper, using the value class's
 * loader for the elements.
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

@JsonDeserialize(using = GraphQLGraphSearchQueryFilterValuesConnectionDeserializer.class)
@JsonSerialize(using = GraphQLGraphSearchQueryFilterValuesConnectionSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLGraphSearchQueryFilterValuesConnection implements Parcelable, GraphQLVisitableModel, Cloneable {
    public static final Parcelable.Creator<GraphQLGraphSearchQueryFilterValuesConnection> CREATOR = new Parcelable.Creator<GraphQLGraphSearchQueryFilterValuesConnection>() {
        @Override
        public GraphQLGraphSearchQueryFilterValuesConnection createFromParcel(Parcel p) {
            return new GraphQLGraphSearchQueryFilterValuesConnection(p);
        }

        @Override
        public GraphQLGraphSearchQueryFilterValuesConnection[] newArray(int size) {
            return new GraphQLGraphSearchQueryFilterValuesConnection[size];
        }
    };
    /**
     * Public and nullable, so code that assigns it directly can still leave it null; getNodes
     * returns whatever is stored.
     */
    @JsonProperty("nodes")
    @Nullable
    public ImmutableList<GraphQLGraphSearchQueryFilterValue> nodes;

    @Nullable
    public final ImmutableList<GraphQLGraphSearchQueryFilterValue> getNodes() {
        return this.nodes;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return GraphQLGraphSearchQueryFilterValuesConnectionDeserializer.fieldMap;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.GraphSearchQueryFilterValuesConnection;
    }

    /**
     * Elements are visited in list order. An empty list visits none, but afterVisitModel is still
     * called. The cast to GraphQLVisitableModel holds because GraphQLGraphSearchQueryFilterValue
     * implements that interface.
     */
    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        if (graphQLModelVisitor.visitModel(this)) {
            if (getNodes() != null) {
                Iterator it = getNodes().iterator();
                while (it.hasNext()) {
                    ((GraphQLVisitableModel) it.next()).accept(graphQLModelVisitor);
                }
            }
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    public GraphQLGraphSearchQueryFilterValuesConnection() {
        // Starts empty rather than null, so a freshly built connection can be iterated at once.
        this.nodes = ImmutableList.of();
    }

    /**
     * Shallow copy: both copies share the same list, and since it is an ImmutableList neither copy
     * can change its contents through it.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (Throwable e) {
            throw throwSneakyRethrow(e);
        }
    }

    private static <E extends Throwable> RuntimeException throwSneakyRethrow(Throwable e) throws E {
        throw (E) e;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        // writeList records each element together with its type, so each
        // GraphQLGraphSearchQueryFilterValue goes through its own writeToParcel.
        p.writeList(this.nodes);
    }

    GraphQLGraphSearchQueryFilterValuesConnection(Parcel p) {
        // readArrayList needs the value class's loader to find each element's CREATOR. The
        // ArrayList it returns is then turned into an ImmutableList so the field keeps its
        // declared type.
        this.nodes = ImmutableListHelper.toImmutableList(p.readArrayList(GraphQLGraphSearchQueryFilterValue.class.getClassLoader()));
    }
}
