/*
 * Holds an immutable city record with an id, a name and a nested location. It can be filled from a
 * builder, from JSON through the deserializer and serializer named in the annotations, or from an
 * Android Parcel. writeToParcel and the Parcel constructor must keep the same field order: id,
 * then name, then location. accept walks this model for a visitor and goes into location only when
 * the visitor asks for it.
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

@JsonDeserialize(using = PlacesGraphQLModels_HomeResidenceQueryModel_CityModelDeserializer.class)
@JsonSerialize(using = PlacesGraphQLModels_HomeResidenceQueryModel_CityModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PlacesGraphQLModels$HomeResidenceQueryModel$CityModel implements PlacesGraphQLInterfaces$HomeResidenceQuery$City, Cloneable {

    @JsonProperty("id")
    @Nullable
    final String id;
    @JsonProperty("name")
    @Nullable
    final String name;
    @JsonProperty("location")
    @Nullable
    final PlacesGraphQLModels$HomeResidenceQueryModel$CityModel$LocationModel location;
    /**
     * Mutable, and neither parcelled nor taken from the builder; every constructor sets it to 0,
     * so a copy read from a Parcel always starts at 0.
     */
    public int cacheState;

    private PlacesGraphQLModels$HomeResidenceQueryModel$CityModel() {
        // Starts from a fresh builder, so each field takes that builder's initial value.
        this(new PlacesGraphQLModels$HomeResidenceQueryModel$CityModel$Builder());
    }

    private PlacesGraphQLModels$HomeResidenceQueryModel$CityModel(PlacesGraphQLModels$HomeResidenceQueryModel$CityModel$Builder builder) {
        this.cacheState = 0;

        this.id = builder.id;
        this.name = builder.name;
        this.location = builder.location;
    }


    @Override
    @Nullable
    public String getId() {
        return this.id;
    }

    /**
     * Returns the same id field as getId, so both interface methods always agree.
     */
    @Override
    @Nullable
    public String getCityId() {
        return this.id;
    }

    @Override
    @Nullable
    public String getName() {
        return this.name;
    }

    @Nullable
    public PlacesGraphQLModels$HomeResidenceQueryModel$CityModel$LocationModel getLocation() {
        return this.location;
    }

    @Override
    public PlacesGraphQLInterfaces$HomeResidenceQuery$City$Location getLocationInterface() { return getLocation(); }


    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.id);
        out.writeString(this.name);

        // A null location is written as a null marker, and readParcelable turns it back into null.
        out.writeParcelable(this.location, flags);
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() { return PlacesGraphQLModels_HomeResidenceQueryModel_CityModelDeserializer.jsonFields; }

    @Override
    public Object clone() {
        try {
            // Object.clone copies only the fields, so the clone shares the same location object.
            return super.clone();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * A fixed tag that does not depend on any field value.
     */
    public GraphQLObjectType.ObjectType getObjectType() { return GraphQLObjectType.ObjectType.Page; }

    @Override
    public void accept(GraphQLModelVisitor visitor) {
        // A false result from visitModel or a null location skips the descent, but afterVisitModel
        // below still runs in every case.
        if(visitor.visitModel(this) && location != null) {
            location.accept(visitor);
        }

        visitor.afterVisitModel(this);
    }


    public static final Parcelable.Creator<PlacesGraphQLModels$HomeResidenceQueryModel$CityModel> CREATOR = new Parcelable.Creator<PlacesGraphQLModels$HomeResidenceQueryModel$CityModel>() {
        public PlacesGraphQLModels$HomeResidenceQueryModel$CityModel createFromParcel(Parcel parcel) { return new PlacesGraphQLModels$HomeResidenceQueryModel$CityModel(parcel); }

        public PlacesGraphQLModels$HomeResidenceQueryModel$CityModel[] newArray(int i) { return new PlacesGraphQLModels$HomeResidenceQueryModel$CityModel[i]; }
    };

    private PlacesGraphQLModels$HomeResidenceQueryModel$CityModel(Parcel parcel) {
        this.cacheState = 0;

        this.id = parcel.readString();
        this.name = parcel.readString();
        // The LocationModel class loader lets the Parcel resolve that nested class when it
        // rebuilds location.
        this.location = parcel.readParcelable(PlacesGraphQLModels$HomeResidenceQueryModel$CityModel$LocationModel.class.getClassLoader());
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, and the erased cast does nothing at
        // run time, so the original throwable leaves unchanged.
        throw (T) thrown;
    }
}
