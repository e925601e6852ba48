/*
 * Wraps one nullable display_number string for a phone entry. It can be built from a builder, from
 * JSON through the annotated deserializer and serializer, or from a Parcel that holds just that
 * string. It has no children, so a visitor only sees this one node.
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

@JsonDeserialize(using = PlacesGraphQLModels_PlaceDetailsModel_AllPhonesModel_PhoneNumberModelDeserializer.class)
@JsonSerialize(using = PlacesGraphQLModels_PlaceDetailsModel_AllPhonesModel_PhoneNumberModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PlacesGraphQLModels$PlaceDetailsModel$AllPhonesModel$PhoneNumberModel implements PlacesGraphQLInterfaces$PlaceDetails$AllPhones$PhoneNumber, Cloneable {

    @JsonProperty("display_number")
    @Nullable
    final String displayNumber;
    /**
     * Not carried through the Parcel; both constructors set it to 0, so a copy read from a Parcel
     * loses whatever value the sending object held.
     */
    public int cacheState;

    private PlacesGraphQLModels$PlaceDetailsModel$AllPhonesModel$PhoneNumberModel() {
        // Delegates to a fresh builder, so displayNumber takes that builder's initial value.
        this(new PlacesGraphQLModels$PlaceDetailsModel$AllPhonesModel$PhoneNumberModel$Builder());
    }

    private PlacesGraphQLModels$PlaceDetailsModel$AllPhonesModel$PhoneNumberModel(PlacesGraphQLModels$PlaceDetailsModel$AllPhonesModel$PhoneNumberModel$Builder builder) {
        this.cacheState = 0;

        this.displayNumber = builder.displayNumber;
    }

    @Override
    @Nullable
    public String getDisplayNumber() {
        return this.displayNumber;
    }


    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // This single string is the whole Parcel payload, and the Parcel constructor reads it back
        // with one readString.
        out.writeString(this.displayNumber);
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() { return PlacesGraphQLModels_PlaceDetailsModel_AllPhonesModel_PhoneNumberModelDeserializer.jsonFieldMap; }

    @Override
    public Object clone() {
        try {
            // Works because the class implements Cloneable; the result is a shallow copy that
            // shares the displayNumber string.
            return super.clone();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * A constant tag, independent of displayNumber.
     */
    public GraphQLObjectType.ObjectType getObjectType() { return GraphQLObjectType.ObjectType.PhoneNumber; }

    @Override
    public void accept(GraphQLModelVisitor visitor) {
        // The boolean from visitModel is not checked because there is nothing below this node to
        // skip.
        visitor.visitModel(this);
        visitor.afterVisitModel(this);
    }


    public static final Parcelable.Creator<PlacesGraphQLModels$PlaceDetailsModel$AllPhonesModel$PhoneNumberModel> CREATOR = new Parcelable.Creator<PlacesGraphQLModels$PlaceDetailsModel$AllPhonesModel$PhoneNumberModel>() {
        public PlacesGraphQLModels$PlaceDetailsModel$AllPhonesModel$PhoneNumberModel createFromParcel(Parcel parcel) { return new PlacesGraphQLModels$PlaceDetailsModel$AllPhonesModel$PhoneNumberModel(parcel); }

        public PlacesGraphQLModels$PlaceDetailsModel$AllPhonesModel$PhoneNumberModel[] newArray(int i) { return new PlacesGraphQLModels$PlaceDetailsModel$AllPhonesModel$PhoneNumberModel[i]; }
    };

    private PlacesGraphQLModels$PlaceDetailsModel$AllPhonesModel$PhoneNumberModel(Parcel parcel) {
        this.cacheState = 0;

        // A null written by writeString is read back as null, so a missing number survives the
        // round trip.
        this.displayNumber = parcel.readString();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // T is inferred as RuntimeException where this is called, so the compiler asks for no
        // throws clause; the erased cast leaves the throwable unchanged.
        throw (T) thrown;
    }
}
