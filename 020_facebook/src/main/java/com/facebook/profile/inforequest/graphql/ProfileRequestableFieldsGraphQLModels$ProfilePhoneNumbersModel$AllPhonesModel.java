/*
 * Pairs a phone type enum with a nested phone number model and converts the pair between JSON,
 * Android parcels and FlatBuffers. Parceling writes the enum as a Serializable and the nested
 * model as a Parcelable, and the parcel constructor reads them back in that same order. Flattening
 * builds the nested model first, then stores the type in slot 0 and the nested offset in slot 1.
 * Visitors see this model before the nested number.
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
import com.facebook.graphql.enums.GraphQLPhoneType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = ProfileRequestableFieldsGraphQLModels_ProfilePhoneNumbersModel_AllPhonesModelDeserializer.class)
@JsonSerialize(using = ProfileRequestableFieldsGraphQLModels_ProfilePhoneNumbersModel_AllPhonesModelSerializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class ProfileRequestableFieldsGraphQLModels$ProfilePhoneNumbersModel$AllPhonesModel implements Flattenable, ProfileRequestableFieldsGraphQLInterfaces$ProfilePhoneNumbers$AllPhones, Cloneable {
    /**
     * Parcelable factory that Android uses when it recreates this model from a parcel.
     */
    public static final Parcelable.Creator<ProfileRequestableFieldsGraphQLModels$ProfilePhoneNumbersModel$AllPhonesModel> CREATOR = new ProfileRequestableFieldsGraphQLModels$ProfilePhoneNumbersModel$AllPhonesModel$1();
    public int cachedHash;
    @JsonProperty("phone_number")
    @Nullable
    ProfileRequestableFieldsGraphQLModels$ProfilePhoneNumbersModel$AllPhonesModel$PhoneNumberModel phoneNumber;
    @JsonProperty("phone_type")
    @Nullable
    GraphQLPhoneType phoneType;

    public ProfileRequestableFieldsGraphQLModels$ProfilePhoneNumbersModel$AllPhonesModel() {
        this(new ProfileRequestableFieldsGraphQLModels$ProfilePhoneNumbersModel$AllPhonesModel$Builder());
    }

    @Nullable
    public GraphQLPhoneType getPhoneType() {
        return this.phoneType;
    }

    @Nullable
    public ProfileRequestableFieldsGraphQLModels$ProfilePhoneNumbersModel$AllPhonesModel$PhoneNumberModel getPhoneNumber() {
        return this.phoneNumber;
    }

    /**
     * Reads phoneType and then phoneNumber to mirror writeToParcel; the nested model is loaded
     * with its own class's loader so Android can find its CREATOR.
     */
    ProfileRequestableFieldsGraphQLModels$ProfilePhoneNumbersModel$AllPhonesModel(Parcel parcel) {
        this.cachedHash = 0;
        this.phoneType = (GraphQLPhoneType) parcel.readSerializable();
        this.phoneNumber = (ProfileRequestableFieldsGraphQLModels$ProfilePhoneNumbersModel$AllPhonesModel$PhoneNumberModel) parcel.readParcelable(ProfileRequestableFieldsGraphQLModels$ProfilePhoneNumbersModel$AllPhonesModel$PhoneNumberModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The flags value i is handed on to the nested model through writeParcelable.
        parcel.writeSerializable(this.phoneType);
        parcel.writeParcelable(this.phoneNumber, i);
    }

    /**
     * Shallow copy, so the clone shares the same phoneNumber object instead of getting its own.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private ProfileRequestableFieldsGraphQLModels$ProfilePhoneNumbersModel$AllPhonesModel(ProfileRequestableFieldsGraphQLModels$ProfilePhoneNumbersModel$AllPhonesModel$Builder builder) {
        this.cachedHash = 0;
        this.phoneType = builder.phoneType;
        this.phoneNumber = builder.phoneNumber;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return ProfileRequestableFieldsGraphQLModels_ProfilePhoneNumbersModel_AllPhonesModelDeserializer.fieldMap;
    }

    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.Phone;
    }

    /**
     * The visitor goes into the nested number only when visitModel returns true and phoneNumber is
     * not null; afterVisitModel runs in every case, so the visit is closed even when the child is
     * skipped.
     */
    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        if (graphQLModelVisitor.visitModel(this) && this.phoneNumber != null) {
            this.phoneNumber.accept(graphQLModelVisitor);
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    public int flatten(FlatBufferBuilder flatBufferBuilder) {
        // The nested table has to be finished before startObject opens this one, because a
        // FlatBuffer builder cannot build two tables at the same time; its offset is then stored
        // as a reference in slot 1.
        int phoneNumberOffset = flatBufferBuilder.createFlattenable(this.phoneNumber);
        flatBufferBuilder.startObject(2);
        flatBufferBuilder.addEnum(0, this.phoneType);
        flatBufferBuilder.addReference(1, phoneNumberOffset);
        return flatBufferBuilder.endObject();
    }

    public void initFromByteBuffer(ByteBuffer byteBuffer, int i) {
        // Slot 0 is read as a string and turned back into the enum with fromString, and slot 1 is
        // loaded as a PhoneNumberModel.
        this.phoneType = GraphQLPhoneType.fromString(FlatBuffer.getString(byteBuffer, i, 0));
        this.phoneNumber = FlatBuffer.getModel(byteBuffer, i, 1, ProfileRequestableFieldsGraphQLModels$ProfilePhoneNumbersModel$AllPhonesModel$PhoneNumberModel.class);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
