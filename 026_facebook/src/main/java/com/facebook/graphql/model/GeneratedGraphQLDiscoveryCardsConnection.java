/*
 * Holds one list of discovery cards from a GraphQL connection, and lets that list move through
 * Android Parcels, model visitors and shallow clones. getJsonFields and getObjectType point
 * callers to the deserializer's field table and the fixed object type. accept walks the list for a
 * GraphQLModelVisitor. writeToParcel and the Parcel constructor store and restore the list with
 * one matching writeList and readArrayList pair.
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

public abstract class GeneratedGraphQLDiscoveryCardsConnection implements Parcelable, GraphQLVisitableModel, Cloneable {
    public static final Parcelable.Creator<GraphQLDiscoveryCardsConnection> CREATOR = new GeneratedGraphQLDiscoveryCardsConnection$1();
    @JsonProperty("nodes")
    @Nullable
    public final ImmutableList<GraphQLDiscoveryCard> nodes;

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return GraphQLDiscoveryCardsConnectionDeserializer.jsonFields;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.DiscoveryCardsConnection;
    }

    public void accept(GraphQLModelVisitor visitor) {
        if (visitor.visitModel(this)) {
            // The first "nodes" is the JSON key and the second is the Java field name; here they
            // are the same.
            visitor.visitListField("nodes", "nodes", this.nodes, this);
        }
        // Runs whether or not visitModel returned true, so every visitModel call is followed by
        // this call.
        visitor.afterVisitModel(this);
    }

    public GeneratedGraphQLDiscoveryCardsConnection() {
        // A default instance starts with an empty list rather than null, so iterating nodes on it
        // yields zero elements.
        this.nodes = ImmutableList.of();
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            // Cannot be reached because the class implements Cloneable. The copy is shallow and
            // shares the same nodes list.
            throw new AssertionError();
        }
    }

    protected GeneratedGraphQLDiscoveryCardsConnection(Parcel in) {
        // The card class loader lets the Parcel recreate GraphQLDiscoveryCard elements. This must
        // read exactly what writeToParcel wrote.
        this.nodes = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLDiscoveryCard.class.getClassLoader()));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.nodes);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
