/*
 * Holds the description text of a search filter value's object and moves it between JSON, an
 * Android Parcel and a flat buffer. JSON goes through the generated serializer and deserializer
 * named in the annotations, with the deserializer's field map shared through getJsonFields. A
 * model is built from a builder, from a Parcel, or empty from the no-argument constructor. The
 * flat buffer writer puts the text in slot 0 of a one-field object and the reader takes slot 0
 * back, so both must use the same index.
 */
package com.facebook.search.protocol.feedstory;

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
import javax.annotation.Nullable;

/**
 * Model with a single nullable description text. The text travels by JSON, Parcel and flat buffer, so
 * the read and write methods of each path must change together.
 */
@FragmentModelWithoutBridge
@JsonDeserialize(using = FetchGraphSearchQueryFiltersGraphQLModels_GraphSearchFilterValueFragmentModel_ValueObjectModel_DescriptionModelDeserializer.class)
@JsonSerialize(using = FetchGraphSearchQueryFiltersGraphQLModels_GraphSearchFilterValueFragmentModel_ValueObjectModel_DescriptionModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel$ValueObjectModel$DescriptionModel implements Flattenable, FetchGraphSearchQueryFiltersGraphQLInterfaces$GraphSearchFilterValueFragment$ValueObject$Description, Cloneable {
    public int state = 0;

    /**
     * The JSON key "text" binds this field for the generated serializer and deserializer.
     */
    @JsonProperty("text")
    @Nullable
    String text;

    /**
     * The marker byte only sets this constructor apart from the private Parcel one; its value is
     * ignored and the reading is handed on.
     */
    FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel$ValueObjectModel$DescriptionModel(Parcel p, byte marker) {
        this(p);
    }
    /**
     * Starts from an empty builder, so text is null until something sets it.
     */
    public FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel$ValueObjectModel$DescriptionModel() {
        this(new FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel$ValueObjectModel$DescriptionModel$Builder());
    }
    /**
     * Reads the one string that writeToParcel writes. A null text written there reads back as null.
     */
    private FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel$ValueObjectModel$DescriptionModel(Parcel p) {
        this.text = p.readString();
    }
    private FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel$ValueObjectModel$DescriptionModel(FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel$ValueObjectModel$DescriptionModel$Builder builder) {
        text = builder.text;
    }
    @Override
    @Nullable
    public final String getText() {
        return text;
    }
    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        visitor.visitModel(this);
    }
    public final int appendToFlatBuffer(FlatBufferBuilder flatBufferbuilder) {
        // The string is written into the buffer first and only its offset goes into the object, so
        // it is created before startObject opens the one-field object.
        int textOffset = flatBufferbuilder.createString(text);
        flatBufferbuilder.startObject(1);
        flatBufferbuilder.addReference(0, textOffset);
        // Returns the finished object's offset in the buffer, which is this method's result.
        return flatBufferbuilder.endObject();
    }
    public final void readFromFlatBuffer(MutableFlatBuffer mutableFlatBuffer, int position) {
        // Reads slot 0 of the object at position, the slot appendToFlatBuffer fills, and replaces
        // whatever text held before.
        text = mutableFlatBuffer.getString(position, 0);
    }
    @Override
    public final int describeContents() {
        return 0;
    }
    @Override
    public final void writeToParcel(Parcel p, int i) {
        // Only the text is written, so the Parcel constructor reads exactly one string back; any
        // added field must be written and read in the same order.
        p.writeString(text);
    }
    public final int getGraphQLType() {
        return 1031;
    }
    @Override
    public final Object clone() {
        try {
            // Object.clone copies the one field by reference; the class implements Cloneable, so
            // the copy succeeds.
            return super.clone();
        } catch (Throwable undeclared$) {
            // rethrow$ never returns normally; the throw here only lets the method end without a
            // return value.
            throw rethrow$(undeclared$);
        }
    }
    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // The map is the deserializer's static one, so every instance returns the same object.
        return FetchGraphSearchQueryFiltersGraphQLModels_GraphSearchFilterValueFragmentModel_ValueObjectModel_DescriptionModelDeserializer.jsonFields;
    }
    public static final Parcelable.Creator<FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel$ValueObjectModel$DescriptionModel> CREATOR = new Parcelable.Creator<FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel$ValueObjectModel$DescriptionModel>() {
        public FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel$ValueObjectModel$DescriptionModel createFromParcel(Parcel p) {
            // Goes straight to the private Parcel constructor, the same reading the marker
            // constructor reaches.
            return new FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel$ValueObjectModel$DescriptionModel(p);
        }
        public FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel$ValueObjectModel$DescriptionModel[] newArray(int size) {
            return new FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel$ValueObjectModel$DescriptionModel[size];
        }
    };

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so any Throwable, checked or not, is
        // thrown as it is, without wrapping or a throws declaration.
        throw (T) thrown;
    }
}
