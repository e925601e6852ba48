/*
 * Holds one phone number as two nullable strings, a display form and a universal form, and moves
 * them between JSON, Android parcels and FlatBuffers. Jackson uses the named deserializer and
 * serializer classes, and getJsonFields returns that deserializer's field map. The parcel
 * constructor reads the strings in the same order writeToParcel writes them, and
 * initFromByteBuffer reads the same slot indexes that flatten writes. The public no-argument
 * constructor builds the instance through a new Builder.
 */
package com.facebook.profile.inforequest.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = ProfileRequestableFieldsGraphQLModels_ProfilePhoneNumbersModel_AllPhonesModel_PhoneNumberModelDeserializer.class)
@JsonSerialize(using = ProfileRequestableFieldsGraphQLModels_ProfilePhoneNumbersModel_AllPhonesModel_PhoneNumberModelSerializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class ProfileRequestableFieldsGraphQLModels$ProfilePhoneNumbersModel$AllPhonesModel$PhoneNumberModel implements Flattenable, ProfileRequestableFieldsGraphQLInterfaces$ProfilePhoneNumbers$AllPhones$PhoneNumber, Cloneable {
    /**
     * Parcelable factory that Android uses when it recreates this model from a parcel.
     */
    public static final Parcelable.Creator<ProfileRequestableFieldsGraphQLModels$ProfilePhoneNumbersModel$AllPhonesModel$PhoneNumberModel> CREATOR = new ProfileRequestableFieldsGraphQLModels$ProfilePhoneNumbersModel$AllPhonesModel$PhoneNumberModel$1();
    /**
     * Each constructor sets this to 0, and clone copies whatever value it holds at that moment.
     */
    public int cachedHash;
    @JsonProperty("display_number")
    @Nullable
    String displayNumber;
    @JsonProperty("universal_number")
    @Nullable
    String universalNumber;

    public ProfileRequestableFieldsGraphQLModels$ProfilePhoneNumbersModel$AllPhonesModel$PhoneNumberModel() {
        this(new ProfileRequestableFieldsGraphQLModels$ProfilePhoneNumbersModel$AllPhonesModel$PhoneNumberModel$Builder());
    }

    @Nullable
    public String getDisplayNumber() {
        return this.displayNumber;
    }

    @Nullable
    public String getUniversalNumber() {
        return this.universalNumber;
    }

    /**
     * Reads displayNumber and then universalNumber, the order writeToParcel writes them; reversing
     * only one side would swap the two numbers on a round trip.
     */
    ProfileRequestableFieldsGraphQLModels$ProfilePhoneNumbersModel$AllPhonesModel$PhoneNumberModel(Parcel parcel) {
        this.cachedHash = 0;
        this.displayNumber = parcel.readString();
        this.universalNumber = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.displayNumber);
        parcel.writeString(this.universalNumber);
    }

    /**
     * Object.clone makes a shallow field-by-field copy; the catch routes a checked
     * CloneNotSupportedException through rethrow$ so the method need not declare it.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private ProfileRequestableFieldsGraphQLModels$ProfilePhoneNumbersModel$AllPhonesModel$PhoneNumberModel(ProfileRequestableFieldsGraphQLModels$ProfilePhoneNumbersModel$AllPhonesModel$PhoneNumberModel$Builder builder) {
        this.cachedHash = 0;
        this.displayNumber = builder.displayNumber;
        this.universalNumber = builder.universalNumber;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return ProfileRequestableFieldsGraphQLModels_ProfilePhoneNumbersModel_AllPhonesModel_PhoneNumberModelDeserializer.fieldMap;
    }

    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.PhoneNumber;
    }

    /**
     * visitModel's result is not used because there are no nested models to descend into;
     * afterVisitModel always follows.
     */
    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        graphQLModelVisitor.visitModel(this);
        graphQLModelVisitor.afterVisitModel(this);
    }

    /**
     * Writes a two-slot table, with the display number in slot 0 and the universal number in slot
     * 1, and returns the table offset from endObject; the count given to startObject must cover
     * every index used.
     */
    public int flatten(FlatBufferBuilder flatBufferBuilder) {
        flatBufferBuilder.startObject(2);
        flatBufferBuilder.addString(0, this.displayNumber);
        flatBufferBuilder.addString(1, this.universalNumber);
        return flatBufferBuilder.endObject();
    }

    /**
     * Reads slots 0 and 1 of the table at position i; these indexes must stay in step with
     * flatten.
     */
    public void initFromByteBuffer(ByteBuffer byteBuffer, int i) {
        this.displayNumber = FlatBuffer.getString(byteBuffer, i, 0);
        this.universalNumber = FlatBuffer.getString(byteBuffer, i, 1);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
