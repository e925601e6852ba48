/*
 * Holds one phone entry of a place's details as an immutable value with a single nullable nested
 * phone-number model. Instances come from JSON through the named Jackson deserializer, from a
 * Builder, or from an Android Parcel. The nested model is carried through every one of these paths
 * and through visitor traversal.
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

import lombok.SneakyThrows;

@JsonDeserialize(using = PlacesGraphQLModels_PlaceDetailsModel_AllPhonesModelDeserializer.class)
@JsonSerialize(using = PlacesGraphQLModels_PlaceDetailsModel_AllPhonesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PlacesGraphQLModels$PlaceDetailsModel$AllPhonesModel implements PlacesGraphQLInterfaces$PlaceDetails$AllPhones, Cloneable {
    /**
     * Android reads this static field to rebuild instances from a Parcel, and the Parcel
     * constructor must read fields in the same order that writeToParcel writes them.
     */
    public static final Parcelable.Creator<PlacesGraphQLModels$PlaceDetailsModel$AllPhonesModel> CREATOR = new PlacesGraphQLModels$PlaceDetailsModel$AllPhonesModel$ParcelCreator();
    public int flags;
    @JsonProperty("phone_number")
    @Nullable
    final PlacesGraphQLModels$PlaceDetailsModel$AllPhonesModel$PhoneNumberModel phoneNumber;

    /**
     * Delegates to getPhoneNumberModel, so both getters return the same object or null, here typed
     * as the interface.
     */
    @Override
    public final PlacesGraphQLInterfaces$PlaceDetails$AllPhones$PhoneNumber getPhoneNumber() {
        return getPhoneNumberModel();
    }

    /**
     * Builds from a fresh Builder, so the field takes whatever value that untouched builder holds.
     */
    private PlacesGraphQLModels$PlaceDetailsModel$AllPhonesModel() {
        this(new PlacesGraphQLModels$PlaceDetailsModel$AllPhonesModel$Builder());
    }

    @Nullable
    public final PlacesGraphQLModels$PlaceDetailsModel$AllPhonesModel$PhoneNumberModel getPhoneNumberModel() {
        return this.phoneNumber;
    }

    PlacesGraphQLModels$PlaceDetailsModel$AllPhonesModel(Parcel parcel) {
        this.flags = 0;
        // The nested class's loader lets Android find and instantiate the stored Parcelable type,
        // and a null written by writeParcelable reads back as null.
        this.phoneNumber = (PlacesGraphQLModels$PlaceDetailsModel$AllPhonesModel$PhoneNumberModel) parcel.readParcelable(PlacesGraphQLModels$PlaceDetailsModel$AllPhonesModel$PhoneNumberModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The caller's flags are passed on to the nested model's own writeToParcel.
        parcel.writeParcelable(this.phoneNumber, i);
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the same nested phone-number model.
     * SneakyThrows rethrows CloneNotSupportedException unchecked, and Cloneable keeps it from
     * being thrown.
     */
    @Override
    @SneakyThrows
    public final Object clone() {
        return super.clone();
    }

    private PlacesGraphQLModels$PlaceDetailsModel$AllPhonesModel(PlacesGraphQLModels$PlaceDetailsModel$AllPhonesModel$Builder builder) {
        this.flags = 0;
        this.phoneNumber = builder.phoneNumber;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return PlacesGraphQLModels_PlaceDetailsModel_AllPhonesModelDeserializer.jsonFieldMap;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.Phone;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // The visitor descends only when visitModel returns true and a phone number is present,
        // while afterVisitModel runs in every case.
        if (graphQLModelVisitor.visitModel(this) && this.phoneNumber != null) {
            this.phoneNumber.accept(graphQLModelVisitor);
        }
        graphQLModelVisitor.afterVisitModel(this);
    }
}
