/*
 * Holds a single integer count of page likers and moves it between JSON (through the serializer
 * and deserializer named in the annotations), an Android Parcel, a flat buffer table and a Java
 * clone. The Parcel and flat buffer paths are symmetric pairs: writeToParcel matches the Parcel
 * constructor, and pack matches unpack, so a change to one side of a pair needs the same change on
 * the other. The model has no nested models, so a visitor sees only this object.
 */
package com.facebook.events.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.FragmentModelWithoutBridge;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;

@FragmentModelWithoutBridge
@JsonDeserialize(using = EventsGraphQLModels_EventArtistPageDetailsFragmentModel_PageLikersModelDeserializer.class)
@JsonSerialize(using = EventsGraphQLModels_EventArtistPageDetailsFragmentModel_PageLikersModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class EventsGraphQLModels$EventArtistPageDetailsFragmentModel$PageLikersModel implements EventsGraphQLInterfaces$EventArtistPageDetailsFragment$PageLikers, Flattenable, Cloneable {
    /**
     * Rebuilds instances from a Parcel through the package-private marker constructor; newArray
     * only allocates an empty array of the requested size.
     */
    public static final Parcelable.Creator<EventsGraphQLModels$EventArtistPageDetailsFragmentModel$PageLikersModel> CREATOR = new Parcelable.Creator<EventsGraphQLModels$EventArtistPageDetailsFragmentModel$PageLikersModel>() {
        @Override // android.os.Parcelable.Creator
        public final EventsGraphQLModels$EventArtistPageDetailsFragmentModel$PageLikersModel createFromParcel(Parcel parcel) {
            return new EventsGraphQLModels$EventArtistPageDetailsFragmentModel$PageLikersModel(parcel, (byte) 0);
        }

        @Override // android.os.Parcelable.Creator
        public final EventsGraphQLModels$EventArtistPageDetailsFragmentModel$PageLikersModel[] newArray(int size) {
            return new EventsGraphQLModels$EventArtistPageDetailsFragmentModel$PageLikersModel[size];
        }
    };
    @JsonProperty("count")
    int count;
    public int cachedIndex = 0;

    /**
     * The byte argument is unused; this package-visible overload is what lets the creator reach
     * the private Parcel constructor.
     */
    EventsGraphQLModels$EventArtistPageDetailsFragmentModel$PageLikersModel(Parcel parcel, byte marker) {
        this(parcel);
    }

    private EventsGraphQLModels$EventArtistPageDetailsFragmentModel$PageLikersModel(Parcel parcel) {
        // Reads exactly one int, the single value writeToParcel writes, so the two must stay in
        // step.
        this.count = parcel.readInt();
    }

    public EventsGraphQLModels$EventArtistPageDetailsFragmentModel$PageLikersModel() {
        this(new EventsGraphQLModels$EventArtistPageDetailsFragmentModel$PageLikersModel$Builder());
    }

    public final int getCount() {
        return this.count;
    }

    private EventsGraphQLModels$EventArtistPageDetailsFragmentModel$PageLikersModel(EventsGraphQLModels$EventArtistPageDetailsFragmentModel$PageLikersModel$Builder builder) {
        this.count = builder.count;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return EventsGraphQLModels_EventArtistPageDetailsFragmentModel_PageLikersModelDeserializer.fieldNameToJsonFieldMap;
    }

    public final int getGraphQLType() {
        // Fixed type code for this model kind; each model class in this package set returns its
        // own value.
        return 669;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // The visitor's return value is ignored because there are no nested models to descend
        // into.
        visitor.visitModel(this);
    }

    public final int pack(FlatBufferBuilder fbb) {
        // Opens a table with one field slot; the count goes in slot 0, the slot unpack reads back.
        fbb.startObject(1);
        fbb.addInt(0, this.count);
        return fbb.endObject();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.count);
    }

    public final void unpack(MutableFlatBuffer mutableFlatBuffer, int currentPosition) {
        this.count = mutableFlatBuffer.getInt(currentPosition, 0);
    }

    @Override
    public final Object clone() {
        try {
            // Object.clone makes a shallow field copy; since the class implements Cloneable, the
            // catch is not expected to run, and any throwable is rethrown unchecked.
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
