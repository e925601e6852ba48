/*
 * Wraps the result of a nearby-city query, whose only content is an optional closest-city model.
 * getClosestCity exposes that model through the query interface. writeToParcel and the Parcel
 * constructor move it as one nested Parcelable, and accept hands the visitor on to it. JSON goes
 * through the paired generated deserializer and serializer, whose static field map getJsonFields
 * returns.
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
import javax.annotation.Nullable;

@JsonDeserialize(using = PlacesGraphQLModels_FBCheckinNearbyCityQueryModelDeserializer.class)
@JsonSerialize(using = PlacesGraphQLModels_FBCheckinNearbyCityQueryModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PlacesGraphQLModels$FBCheckinNearbyCityQueryModel implements PlacesGraphQLInterfaces$FBCheckinNearbyCityQuery, Cloneable {
    public int state;
    @JsonProperty("closest_city")
    @Nullable
    final PlacesGraphQLModels$FBCheckinNearbyCityQueryModel$ClosestCityModel closestCity;
    public static final Parcelable.Creator<PlacesGraphQLModels$FBCheckinNearbyCityQueryModel> CREATOR = new PlacesGraphQLModels$FBCheckinNearbyCityQueryModel$1();

    @Override
    public PlacesGraphQLInterfaces$FBCheckinNearbyCityQuery$ClosestCity getClosestCity() {
        // Returns the same object as getClosestCityModel, typed as the interface; it is null when
        // no city was set.
        return getClosestCityModel();
    }

    private PlacesGraphQLModels$FBCheckinNearbyCityQueryModel() {
        this(new PlacesGraphQLModels$FBCheckinNearbyCityQueryModel$Builder());
    }

    @Nullable
    public PlacesGraphQLModels$FBCheckinNearbyCityQueryModel$ClosestCityModel getClosestCityModel() {
        return this.closestCity;
    }

    PlacesGraphQLModels$FBCheckinNearbyCityQueryModel(Parcel parcel) {
        this.state = 0;
        // Reads back the single nested Parcelable written by writeToParcel, using the city model's
        // class loader. A null written there comes back as null.
        this.closestCity = (PlacesGraphQLModels$FBCheckinNearbyCityQueryModel$ClosestCityModel) parcel.readParcelable(PlacesGraphQLModels$FBCheckinNearbyCityQueryModel$ClosestCityModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The only field written, so the Parcel constructor must read exactly one Parcelable back.
        parcel.writeParcelable(this.closestCity, i);
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy: both copies refer to one closest-city object.
            return super.clone();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private PlacesGraphQLModels$FBCheckinNearbyCityQueryModel(PlacesGraphQLModels$FBCheckinNearbyCityQueryModel$Builder builder) {
        this.state = 0;
        // Takes the builder's value as it is, so an unset city stays null and callers of
        // getClosestCity must check.
        this.closestCity = builder.closestCity;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return PlacesGraphQLModels_FBCheckinNearbyCityQueryModelDeserializer.fieldMap;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.CheckinSearchQuery;
    }

    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // Descends into the city only when visitModel returns true and a city exists;
        // afterVisitModel runs in every case.
        boolean shouldVisit = graphQLModelVisitor.visitModel(this);
        if (shouldVisit && this.closestCity != null) {
            this.closestCity.accept(graphQLModelVisitor);
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
