/*
 * Wraps a single integer visit count. The count is set by Jackson from "count" or read back from a
 * Parcel through CREATOR, and it is reported to a GraphQLModelVisitor as an int field.
 * getObjectType always answers PageVisitsConnection, and getJsonFieldMap hands out the
 * deserializer's field table.
 */
package com.facebook.places.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;

@JsonDeserialize(using = PlacesGraphQLModels_CheckinPlaceModel_PageVisitsModelDeserializer.class)
@JsonSerialize(using = PlacesGraphQLModels_CheckinPlaceModel_PageVisitsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PlacesGraphQLModels$CheckinPlaceModel$PageVisitsModel implements Cloneable, PlacesGraphQLInterfaces$CheckinPlace$PageVisits {
    public static final Parcelable.Creator<PlacesGraphQLModels$CheckinPlaceModel$PageVisitsModel> CREATOR = new PlacesGraphQLModels$CheckinPlaceModel$PageVisitsModel$1();
    /**
     * Primitive int, so an absent "count" key or a default-constructed model leaves 0, not null.
     */
    @JsonProperty("count")
    int count;

    public PlacesGraphQLModels$CheckinPlaceModel$PageVisitsModel() {
    }

    @Override
    public final int getCount() {
        return this.count;
    }

    /**
     * Reads exactly one int, the single value writeToParcel writes. Adding a field means changing
     * both methods in the same order.
     */
    protected PlacesGraphQLModels$CheckinPlaceModel$PageVisitsModel(Parcel parcel) {
        this.count = parcel.readInt();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.count);
    }

    /**
     * A shallow copy fully separates the clone, because the only field is a primitive. Any
     * throwable passes through rethrow$ unchanged.
     */
    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFieldMap() {
        return PlacesGraphQLModels_CheckinPlaceModel_PageVisitsModelDeserializer.FIELD_MAP;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.PageVisitsConnection;
    }

    /**
     * The count is visited only when visitModel returns true, but afterVisitModel always runs.
     */
    public final void acceptVisitor(GraphQLModelVisitor graphQLModelVisitor) {
        if (graphQLModelVisitor.visitModel(this)) {
            graphQLModelVisitor.visitIntField("count", "count", this.count, this);
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows any throwable without declaring it as a checked exception.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
