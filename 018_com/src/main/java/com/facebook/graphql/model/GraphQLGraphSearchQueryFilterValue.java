/*
 * Holds one option of a search filter: a selected flag, a text string, a string value and an
 * optional linked node. JSON goes through the annotated serializer pair, and Parcel transfer goes
 * through writeToParcel and the Parcel constructor in matching order. accept passes the visitor on
 * to the linked node when there is one.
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

@JsonDeserialize(using = GraphQLGraphSearchQueryFilterValueDeserializer.class)
@JsonSerialize(using = GraphQLGraphSearchQueryFilterValueSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLGraphSearchQueryFilterValue implements Parcelable, GraphQLVisitableModel, Cloneable {
    public static final Parcelable.Creator<GraphQLGraphSearchQueryFilterValue> CREATOR = new Parcelable.Creator<GraphQLGraphSearchQueryFilterValue>() {
        @Override
        public GraphQLGraphSearchQueryFilterValue createFromParcel(Parcel p) {
            return new GraphQLGraphSearchQueryFilterValue(p);
        }

        @Override
        public GraphQLGraphSearchQueryFilterValue[] newArray(int size) {
            return new GraphQLGraphSearchQueryFilterValue[size];
        }
    };
    /**
     * A primitive flag that is false by default; in a Parcel it takes up a single byte.
     */
    @JsonProperty("is_selected")
    public boolean isSelected;
    @JsonProperty("text")
    @Nullable
    public String text;
    @JsonProperty("value")
    @Nullable
    public String value;
    /**
     * The only field visited as a child; the two strings are plain data.
     */
    @JsonProperty("value_object")
    @Nullable
    public GraphQLNode valueObject;

    @Nullable
    public final GraphQLNode getValueObject() {
        return this.valueObject;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return GraphQLGraphSearchQueryFilterValueDeserializer.fieldMap;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.GraphSearchQueryFilterValue;
    }

    /**
     * Descends into valueObject only when visitModel returns true and the node is present, and
     * afterVisitModel always runs last.
     */
    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        if (graphQLModelVisitor.visitModel(this)) {
            if (getValueObject() != null) {
                getValueObject().accept(graphQLModelVisitor);
            }
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    public GraphQLGraphSearchQueryFilterValue() {
        this.isSelected = false;
        this.text = null;
        this.value = null;
        this.valueObject = null;
    }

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

    /**
     * The boolean is stored as the byte 1 or 0; for example, isSelected true writes 1, which the
     * constructor turns back into true. The order of the four writes must match the reads below.
     */
    @Override
    public void writeToParcel(Parcel p, int flags) {
        p.writeByte((byte) (this.isSelected ? 1 : 0));
        p.writeString(this.text);
        p.writeString(this.value);
        p.writeParcelable(this.valueObject, flags);
    }

    GraphQLGraphSearchQueryFilterValue(Parcel p) {
        // Any byte other than 1 reads as false, so only the exact value 1 restores a selected
        // option.
        this.isSelected = p.readByte() == (byte) 1;
        this.text = p.readString();
        this.value = p.readString();
        // A node written as null comes back as null, which matches the null check in accept.
        this.valueObject = (GraphQLNode) p.readParcelable(GraphQLNode.class.getClassLoader());
    }
}
