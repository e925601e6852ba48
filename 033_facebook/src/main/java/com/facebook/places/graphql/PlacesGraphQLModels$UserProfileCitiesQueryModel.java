/*
 * Holds an actor's current city and hometown, each a CheckinCityModel that may be null, along with
 * its object type. It supports being built from a builder, sent through an Android Parcel, walked
 * by a model visitor and mapped to JSON by the annotated deserializer and serializer. The Parcel
 * write and read both use the order type, current city, hometown, so changing one without the
 * other swaps values between fields.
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

@JsonDeserialize(using = PlacesGraphQLModels_UserProfileCitiesQueryModelDeserializer.class)
@JsonSerialize(using = PlacesGraphQLModels_UserProfileCitiesQueryModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PlacesGraphQLModels$UserProfileCitiesQueryModel implements PlacesGraphQLInterfaces$UserProfileCitiesQuery, Cloneable {
    /**
     * createFromParcel hands off to the private Parcel constructor. newArray returns an array of
     * nulls of the given size.
     */
    public static final Parcelable.Creator<PlacesGraphQLModels$UserProfileCitiesQueryModel> CREATOR = new Parcelable.Creator<PlacesGraphQLModels$UserProfileCitiesQueryModel>() {
        public PlacesGraphQLModels$UserProfileCitiesQueryModel createFromParcel(Parcel source) {
            return new PlacesGraphQLModels$UserProfileCitiesQueryModel(source);
        }

        public PlacesGraphQLModels$UserProfileCitiesQueryModel[] newArray(int size) {
            return new PlacesGraphQLModels$UserProfileCitiesQueryModel[size];
        }
    };
    public int flags = 0;
    @JsonProperty("__type__")
    @Nullable
    final GraphQLObjectType graphqlObjectType;
    @JsonProperty("current_city")
    @Nullable
    final PlacesGraphQLModels$CheckinCityModel currentCity;
    @JsonProperty("hometown")
    @Nullable
    final PlacesGraphQLModels$CheckinCityModel hometown;

    /**
     * Uses an empty builder, so the type, current city and hometown all start out null.
     */
    private PlacesGraphQLModels$UserProfileCitiesQueryModel() {
        this(new PlacesGraphQLModels$UserProfileCitiesQueryModel$Builder());
    }

    private PlacesGraphQLModels$UserProfileCitiesQueryModel(PlacesGraphQLModels$UserProfileCitiesQueryModel$Builder builder) {
        this.graphqlObjectType = builder.graphqlObjectType;
        this.currentCity = builder.currentCity;
        this.hometown = builder.hometown;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return PlacesGraphQLModels_UserProfileCitiesQueryModelDeserializer.fieldMap;
    }

    /**
     * Always reports Actor, whatever graphqlObjectType holds.
     */
    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.Actor;
    }

    @Override
    public void accept(GraphQLModelVisitor visitor) {
        // Children are visited only when visitModel returns true, current city before hometown.
        // Null cities are skipped. afterVisitModel runs in every case.
        if (visitor.visitModel(this)) {
            if (this.currentCity != null) {
                this.currentCity.accept(visitor);
            }
            if (this.hometown != null) {
                this.hometown.accept(visitor);
            }
        }
        visitor.afterVisitModel(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each nested city writes itself through its own Parcelable code. A null field is written
        // as null and read back as null.
        dest.writeParcelable(this.graphqlObjectType, flags);
        dest.writeParcelable(this.currentCity, flags);
        dest.writeParcelable(this.hometown, flags);
    }

    @Override
    public Object clone() {
        // The shallow copy shares the same CheckinCityModel instances with the original.
        try {
            return super.clone();
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Both cities are read with CheckinCityModel's class loader, in the same order writeToParcel
     * used.
     */
    private PlacesGraphQLModels$UserProfileCitiesQueryModel(Parcel parcel) {
        this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.currentCity = (PlacesGraphQLModels$CheckinCityModel) parcel.readParcelable(PlacesGraphQLModels$CheckinCityModel.class.getClassLoader());
        this.hometown = (PlacesGraphQLModels$CheckinCityModel) parcel.readParcelable(PlacesGraphQLModels$CheckinCityModel.class.getClassLoader());
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
