/*
 * Holds one graph-search query filter as public fields that the JSON, Parcel and visitor code all
 * read directly. Jackson reads and writes it through the annotated deserializer and serializer,
 * and getJsonFields exposes the deserializer's field map. writeToParcel and the Parcel constructor
 * copy the same eight fields in the same order. accept walks the three nested model fields, and
 * clone makes a shallow copy.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = GraphQLGraphSearchQueryFilterDeserializer.class)
@JsonSerialize(using = GraphQLGraphSearchQueryFilterSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLGraphSearchQueryFilter implements Parcelable, GraphQLPersistableNode, GraphQLVisitableModel, Cloneable {
    /**
     * Android rebuilds instances through this creator, which passes the parcel to the
     * package-private constructor below.
     */
    public static final Parcelable.Creator<GraphQLGraphSearchQueryFilter> CREATOR = new Parcelable.Creator<GraphQLGraphSearchQueryFilter>() {
        @Override
        public GraphQLGraphSearchQueryFilter createFromParcel(Parcel p) {
            return new GraphQLGraphSearchQueryFilter(p);
        }

        @Override
        public GraphQLGraphSearchQueryFilter[] newArray(int size) {
            return new GraphQLGraphSearchQueryFilter[size];
        }
    };
    /**
     * Nested models stay null when they are not set, and accept skips a null child instead of
     * visiting it.
     */
    @JsonProperty("current_value")
    @Nullable
    public GraphQLGraphSearchQueryFilterValue currentValue;
    @JsonProperty("custom_value")
    @Nullable
    public GraphQLGraphSearchQueryFilterCustomValue customValue;
    @JsonProperty("filter_values")
    @Nullable
    public GraphQLGraphSearchQueryFilterValuesConnection filterValues;
    @JsonProperty("handle")
    @Nullable
    public String handle;
    @JsonProperty("id")
    @Nullable
    public String id;
    @Nullable
    private GraphQLNode node = null;
    @JsonProperty("name")
    @Nullable
    public String name;
    @JsonProperty("text")
    @Nullable
    public String text;
    /**
     * Serialized under the JSON key url, not urlString, so renaming the Java field leaves the JSON
     * format unchanged.
     */
    @JsonProperty("url")
    @Nullable
    public String urlString;

    @Nullable
    public final GraphQLGraphSearchQueryFilterValue getCurrentValue() {
        return this.currentValue;
    }

    @Nullable
    public final GraphQLGraphSearchQueryFilterCustomValue getCustomValue() {
        return this.customValue;
    }

    @Nullable
    public final GraphQLGraphSearchQueryFilterValuesConnection getFilterValues() {
        return this.filterValues;
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    /**
     * Returns the deserializer's static map, so every instance gets the same map object and a
     * change to it would affect all of them.
     */
    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return GraphQLGraphSearchQueryFilterDeserializer.fieldMap;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.GraphSearchQueryFilter;
    }

    /**
     * Visits this node first. Only when visitModel returns true does it descend into currentValue,
     * customValue and filterValues, in that order. afterVisitModel runs even when the descent is
     * skipped, so each visit is paired with an after-call.
     */
    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        if (graphQLModelVisitor.visitModel(this)) {
            if (getCurrentValue() != null) {
                getCurrentValue().accept(graphQLModelVisitor);
            }
            if (getCustomValue() != null) {
                getCustomValue().accept(graphQLModelVisitor);
            }
            if (getFilterValues() != null) {
                getFilterValues().accept(graphQLModelVisitor);
            }
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    public GraphQLGraphSearchQueryFilter() {
        this.currentValue = null;
        this.customValue = null;
        this.filterValues = null;
        this.handle = null;
        this.id = null;
        this.name = null;
        this.text = null;
        this.urlString = null;
    }

    /**
     * Object.clone copies fields shallowly, so a clone shares its nested value objects with the
     * original. The catch only turns the checked exception into one the compiler does not require
     * to be declared.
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
     * Rethrows any Throwable unchecked: the cast to E is erased at runtime, so a checked exception
     * passes through without being wrapped or declared. The RuntimeException return type only lets
     * callers write throw in front of the call, and the method never returns.
     */
    private static <E extends Throwable> RuntimeException throwSneakyRethrow(Throwable e) throws E {
        throw (E) e;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This field order is the contract with the Parcel constructor: three nested parcelables, then
     * five strings. Adding or reordering a field needs the same change on both sides, or each read
     * lands on the wrong field.
     */
    @Override
    public void writeToParcel(Parcel p, int flags) {
        p.writeParcelable(this.currentValue, flags);
        p.writeParcelable(this.customValue, flags);
        p.writeParcelable(this.filterValues, flags);
        p.writeString(this.handle);
        p.writeString(this.id);
        p.writeString(this.name);
        p.writeString(this.text);
        p.writeString(this.urlString);
    }

    /**
     * Each nested read passes its own class's loader so the parcel can create that model type, and
     * a child written as null comes back as null.
     */
    GraphQLGraphSearchQueryFilter(Parcel p) {
        this.currentValue = (GraphQLGraphSearchQueryFilterValue) p.readParcelable(GraphQLGraphSearchQueryFilterValue.class.getClassLoader());
        this.customValue = (GraphQLGraphSearchQueryFilterCustomValue) p.readParcelable(GraphQLGraphSearchQueryFilterCustomValue.class.getClassLoader());
        this.filterValues = (GraphQLGraphSearchQueryFilterValuesConnection) p.readParcelable(GraphQLGraphSearchQueryFilterValuesConnection.class.getClassLoader());
        this.handle = p.readString();
        this.id = p.readString();
        this.name = p.readString();
        this.text = p.readString();
        this.urlString = p.readString();
    }
}
