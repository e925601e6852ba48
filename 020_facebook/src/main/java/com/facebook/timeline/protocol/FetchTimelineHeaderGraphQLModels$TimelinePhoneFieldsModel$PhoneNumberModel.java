/*
 * Holds one phone number as two optional strings, a display form and a universal form, and moves
 * them between JSON (through the annotated deserializer and serializer), Android Parcels and flat
 * buffers. Each transport stores the display number first and the universal number second. The
 * Parcel constructor and readFromFlatBuffer therefore rebuild exactly what writeToParcel and
 * writeToFlatBuffer stored. The public constructor copies the fields of a new builder, and the
 * private builder constructor is the only other non-Parcel way in.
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
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = FetchTimelineHeaderGraphQLModels_TimelinePhoneFieldsModel_PhoneNumberModelDeserializer.class)
@JsonSerialize(using = FetchTimelineHeaderGraphQLModels_TimelinePhoneFieldsModel_PhoneNumberModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel$PhoneNumberModel implements Flattenable, FetchTimelineHeaderGraphQLInterfaces$TimelinePhoneFields$PhoneNumber, Cloneable {
    /**
     * Android looks up this static CREATOR by name to rebuild instances from a Parcel; it hands
     * the Parcel to the private Parcel constructor.
     */
    public static final Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel$PhoneNumberModel> CREATOR = new ParcelCreator();
    /**
     * Set to 0 by both constructors shown; clone copies its current value along with the two
     * strings.
     */
    public int cachedHash;
    @JsonProperty("display_number")
    @Nullable
    String displayNumber;
    @JsonProperty("universal_number")
    @Nullable
    String universalNumber;

    static final class ParcelCreator implements Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel$PhoneNumberModel> {
        ParcelCreator() {
        }

        public final FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel$PhoneNumberModel createFromParcel(Parcel parcel) {
            return new FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel$PhoneNumberModel(parcel);
        }

        public final FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel$PhoneNumberModel[] newArray(int size) {
            return new FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel$PhoneNumberModel[size];
        }
    }

    @Override
    @Nullable
    public final String getDisplayNumber() {
        return this.displayNumber;
    }

    @Override
    @Nullable
    public final String getNumber() {
        // Returns the universal_number field, not display_number; callers wanting the display form
        // use getDisplayNumber.
        return this.universalNumber;
    }

    public FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel$PhoneNumberModel() {
        this(new FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel$PhoneNumberModel$Builder());
    }

    private FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel$PhoneNumberModel(Parcel parcel) {
        this.cachedHash = 0;
        // Reads must follow writeToParcel's order; swapping these two lines would swap the display
        // and universal numbers. A null written by writeString reads back as null.
        this.displayNumber = parcel.readString();
        this.universalNumber = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.displayNumber);
        parcel.writeString(this.universalNumber);
    }

    @Override
    public Object clone() {
        try {
            // Object.clone makes a shallow field-by-field copy, which works because the class
            // implements Cloneable; any throwable is rethrown unchanged through sneakyThrow rather
            // than wrapped.
            return super.clone();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel$PhoneNumberModel(FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel$PhoneNumberModel$Builder builder) {
        this.cachedHash = 0;
        this.displayNumber = builder.displayNumber;
        this.universalNumber = builder.universalNumber;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return FetchTimelineHeaderGraphQLModels_TimelinePhoneFieldsModel_PhoneNumberModelDeserializer.jsonFields;
    }

    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.PhoneNumber;
    }

    @Override
    public void accept(GraphQLModelVisitor visitor) {
        // There are no child models, so the boolean from visitModel is not consulted and
        // afterVisitModel follows directly.
        visitor.visitModel(this);
        visitor.afterVisitModel(this);
    }

    public int writeToFlatBuffer(FlatBufferBuilder flatBufferBuilder) {
        // Opens a table with two slots: slot 0 holds display_number and slot 1 holds
        // universal_number, the same indices readFromFlatBuffer uses.
        flatBufferBuilder.startObject(2);
        flatBufferBuilder.addString(0, this.displayNumber);
        flatBufferBuilder.addString(1, this.universalNumber);
        return flatBufferBuilder.endObject();
    }

    public void readFromFlatBuffer(ByteBuffer byteBuffer, int offset) {
        // The offset locates this object's table inside byteBuffer; slot indices must stay in step
        // with writeToFlatBuffer.
        this.displayNumber = FlatBuffer.getString(byteBuffer, offset, 0);
        this.universalNumber = FlatBuffer.getString(byteBuffer, offset, 1);
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable propagates
        // as is. The declared RuntimeException return lets callers write throw sneakyThrow(t) so
        // the compiler treats the branch as ending.
        throw (T) thrown;
    }
}
