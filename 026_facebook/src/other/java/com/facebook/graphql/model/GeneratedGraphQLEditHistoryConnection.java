/*
 * Holds an edit history connection: a count and a list of edit actions. Instances come from the
 * deserializer field table, a builder or a Parcel. In a Parcel they are an int followed by a list,
 * written by writeToParcel and read back in that order. accept reports both values through the
 * visitor's enter, visitField and exit calls.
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

public abstract class GeneratedGraphQLEditHistoryConnection implements Parcelable, GraphQLVisitableModel, Cloneable {
    public static final Parcelable.Creator<GraphQLEditHistoryConnection> CREATOR = new GeneratedGraphQLEditHistoryConnection$1();
    /**
     * A primitive, so it defaults to 0 and is never null. No code here ties it to the size of
     * nodes.
     */
    @JsonProperty("count")
    public final int count;
    @JsonProperty("nodes")
    @Nullable
    public final ImmutableList<GraphQLEditAction> nodes;

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return GraphQLEditHistoryConnectionDeserializer.jsonFields;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.EditHistoryConnection;
    }

    public void accept(GraphQLModelVisitor visitor) {
        if (visitor.enter(this)) {
            visitor.visitField("count", "count", this.count, this);
            // The int and the list are both reported through the same visitField name, under
            // matching JSON and Java names.
            visitor.visitField("nodes", "nodes", this.nodes, this);
        }
        // Runs even when enter returned false.
        visitor.exit(this);
    }

    public GeneratedGraphQLEditHistoryConnection() {
        this.count = 0;
        // A default instance holds 0 and an empty list, not null.
        this.nodes = ImmutableList.of();
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            throw new AssertionError();
        }
    }

    protected GeneratedGraphQLEditHistoryConnection(Parcel in) {
        this.count = in.readInt();
        // Must follow readInt because writeToParcel writes the count first. Reversing either side
        // would read list data as the count.
        this.nodes = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLEditAction.class.getClassLoader()));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.count);
        dest.writeList(this.nodes);
    }

    protected GeneratedGraphQLEditHistoryConnection(GeneratedGraphQLEditHistoryConnection$Builder builder) {
        this.count = builder.count;
        // A null list from the builder becomes an empty list, so instances made by a builder never
        // hold null nodes. A non-null list is kept as the same reference.
        if (builder.nodes == null) {
            this.nodes = ImmutableList.of();
        } else {
            this.nodes = builder.nodes;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
