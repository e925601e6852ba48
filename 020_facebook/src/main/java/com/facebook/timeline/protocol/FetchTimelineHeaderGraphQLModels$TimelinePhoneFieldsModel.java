/*
 * Models one phone entry as a phone type enum plus an optional nested PhoneNumberModel, and
 * carries both over JSON, Android Parcels and flat buffers. The nested model does its own Parcel
 * and flat-buffer work, so this class only writes it as a child Parcelable or as a reference to a
 * separately built table. On every transport the type comes first and the number second, and the
 * readers mirror the writers slot for slot. accept walks into the number only when the visitor's
 * visitModel returns true.
 */
package com.facebook.timeline.protocol;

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

@JsonDeserialize(using = FetchTimelineHeaderGraphQLModels_TimelinePhoneFieldsModelDeserializer.class)
@JsonSerialize(using = FetchTimelineHeaderGraphQLModels_TimelinePhoneFieldsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel implements Flattenable, FetchTimelineHeaderGraphQLInterfaces$TimelinePhoneFields, Cloneable {
    public static final Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel> CREATOR = new ParcelCreator();
    /**
     * Set to 0 by both constructors shown; clone copies it with the other fields.
     */
    public int cachedHash;
    @JsonProperty("phone_type")
    @Nullable
    GraphQLPhoneType phoneType;
    @JsonProperty("phone_number")
    @Nullable
    FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel$PhoneNumberModel phoneNumber;

    static final class ParcelCreator implements Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel> {
        ParcelCreator() {
        }

        public final FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel createFromParcel(Parcel parcel) {
            return new FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel(parcel);
        }

        public final FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel[] newArray(int size) {
            return new FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel[size];
        }
    }

    @Override
    @Nullable
    public final GraphQLPhoneType getPhoneType() {
        return this.phoneType;
    }

    @Override
    public final FetchTimelineHeaderGraphQLInterfaces$TimelinePhoneFields$PhoneNumber getPhoneNumber() {
        // Returns the same object as getPhoneNumberModel, typed as the interface; it can be null
        // even though this override is not annotated @Nullable.
        return getPhoneNumberModel();
    }

    @Nullable
    public final FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel$PhoneNumberModel getPhoneNumberModel() {
        return this.phoneNumber;
    }

    public FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel() {
        this(new FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel$Builder());
    }

    private FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel(Parcel parcel) {
        this.cachedHash = 0;
        // Enums are Serializable, which lets writeToParcel carry the type with writeSerializable;
        // the cast matches that write, and a null type round-trips as null.
        this.phoneType = (GraphQLPhoneType) parcel.readSerializable();
        // The model's own class loader lets the Parcel find PhoneNumberModel's CREATOR; this read
        // has to come after the type read to mirror writeToParcel.
        this.phoneNumber = (FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel$PhoneNumberModel) parcel.readParcelable(FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel$PhoneNumberModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeSerializable(this.phoneType);
        // The caller's flags are passed down so the child is written under the same Parcelable
        // flags.
        parcel.writeParcelable(this.phoneNumber, flags);
    }

    @Override
    public Object clone() {
        try {
            // The copy is shallow, so it shares the same PhoneNumberModel instance with the
            // original.
            return super.clone();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel(FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel$Builder builder) {
        this.cachedHash = 0;
        this.phoneType = builder.phoneType;
        this.phoneNumber = builder.phoneNumber;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return FetchTimelineHeaderGraphQLModels_TimelinePhoneFieldsModelDeserializer.jsonFields;
    }

    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.Phone;
    }

    @Override
    public void accept(GraphQLModelVisitor visitor) {
        // Descends into the phone number only when visitModel returns true and the child exists;
        // afterVisitModel runs in every case, including when the visit was declined.
        if (visitor.visitModel(this) && this.phoneNumber != null) {
            this.phoneNumber.accept(visitor);
        }
        visitor.afterVisitModel(this);
    }

    public int writeToFlatBuffer(FlatBufferBuilder flatBufferBuilder) {
        // The child table is built before startObject because a flat-buffer table cannot be
        // written while another is open; its offset is then stored as a reference in slot 1.
        int phoneNumberOffset = flatBufferBuilder.createFlattenable(this.phoneNumber);
        flatBufferBuilder.startObject(2);
        // Slot 0 holds the type; readFromFlatBuffer reads it back as a string and maps it through
        // GraphQLPhoneType.fromString.
        flatBufferBuilder.addEnum(0, this.phoneType);
        flatBufferBuilder.addReference(1, phoneNumberOffset);
        return flatBufferBuilder.endObject();
    }

    public void readFromFlatBuffer(ByteBuffer byteBuffer, int offset) {
        this.phoneType = GraphQLPhoneType.fromString(FlatBuffer.getString(byteBuffer, offset, 0));
        // Slot 1 is decoded as a PhoneNumberModel table, matching the reference written by
        // writeToFlatBuffer.
        this.phoneNumber = FlatBuffer.getModel(byteBuffer, offset, 1, FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel$PhoneNumberModel.class);
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased unchecked cast lets the caught throwable leave clone unchanged without a
        // throws clause.
        throw (T) thrown;
    }
}
