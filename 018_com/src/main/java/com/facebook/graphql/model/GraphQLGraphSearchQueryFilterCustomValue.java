/*
 * Holds a custom filter value made of an integer lower bound and an optional object-type marker.
 * JSON goes through the annotated serializer pair, and Parcel transfer goes through writeToParcel
 * and the Parcel constructor, which must keep the same field order. It has no child models, so a
 * visit touches only this node.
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

@JsonDeserialize(using = GraphQLGraphSearchQueryFilterCustomValueDeserializer.class)
@JsonSerialize(using = GraphQLGraphSearchQueryFilterCustomValueSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLGraphSearchQueryFilterCustomValue implements Parcelable, GraphQLVisitableModel, Cloneable {
    public static final Parcelable.Creator<GraphQLGraphSearchQueryFilterCustomValue> CREATOR = new Parcelable.Creator<GraphQLGraphSearchQueryFilterCustomValue>() {
        @Override
        public GraphQLGraphSearchQueryFilterCustomValue createFromParcel(Parcel p) {
            return new GraphQLGraphSearchQueryFilterCustomValue(p);
        }

        @Override
        public GraphQLGraphSearchQueryFilterCustomValue[] newArray(int size) {
            return new GraphQLGraphSearchQueryFilterCustomValue[size];
        }
    };
    /**
     * A primitive, so it is never null; an instance built by the no-arg constructor holds 0 until
     * it is set.
     */
    @JsonProperty("lower_bound")
    public int lowerBound;
    /**
     * Mapped to the JSON key __type__. It is stored separately from the constant type that
     * getObjectType returns.
     */
    @JsonProperty("__type__")
    @Nullable
    public GraphQLObjectType objectType;

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return GraphQLGraphSearchQueryFilterCustomValueDeserializer.fieldMap;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.GraphSearchQueryFilterCustomValue;
    }

    /**
     * The result of visitModel is ignored because there is nothing to descend into;
     * afterVisitModel always follows.
     */
    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        graphQLModelVisitor.visitModel(this);
        graphQLModelVisitor.afterVisitModel(this);
    }

    public GraphQLGraphSearchQueryFilterCustomValue() {
        this.lowerBound = 0;
        this.objectType = null;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (Throwable e) {
            throw throwSneakyRethrow(e);
        }
    }

    /**
     * The cast to E is erased, so a checked exception from clone escapes unwrapped and undeclared.
     */
    private static <E extends Throwable> RuntimeException throwSneakyRethrow(Throwable e) throws E {
        throw (E) e;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the int before the type parcelable, and the Parcel constructor reads them back in
     * exactly this order.
     */
    @Override
    public void writeToParcel(Parcel p, int flags) {
        p.writeInt(this.lowerBound);
        p.writeParcelable(this.objectType, flags);
    }

    GraphQLGraphSearchQueryFilterCustomValue(Parcel p) {
        this.lowerBound = p.readInt();
        this.objectType = (GraphQLObjectType) p.readParcelable(GraphQLObjectType.class.getClassLoader());
    }
}
