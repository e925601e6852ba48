/*
 * Carries one nullable uri string for a profile picture and moves it between three forms: JSON
 * through the named serializer and deserializer, an Android Parcel, and a one-slot flat buffer
 * table. writeToParcel and the Parcel constructor must change together, and so must
 * appendToFlatBuffer and readFromFlatBuffer, because each of these pairs reads exactly what the
 * other writes. The model has no nested models, so a visitor sees only this object.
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

@FragmentModelWithoutBridge
@JsonDeserialize(using = FetchGraphSearchQueryFiltersGraphQLModels_GraphSearchFilterValueFragmentModel_ValueObjectModel_ProfilePictureModelDeserializer.class)
@JsonSerialize(using = FetchGraphSearchQueryFiltersGraphQLModels_GraphSearchFilterValueFragmentModel_ValueObjectModel_ProfilePictureModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel$ValueObjectModel$ProfilePictureModel implements Flattenable, FetchGraphSearchQueryFiltersGraphQLInterfaces$GraphSearchFilterValueFragment$ValueObject$ProfilePicture, Cloneable {
    public int state = 0;

    @JsonProperty("uri")
    @Nullable
    String uri;

    /**
     * The byte argument is never read; it only gives this package-visible constructor a signature
     * different from the private Parcel constructor it delegates to.
     */
    FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel$ValueObjectModel$ProfilePictureModel(Parcel p, byte marker) {
        this(p);
    }
    /**
     * Copies the uri from a freshly made Builder, so the starting value is whatever that builder
     * holds.
     */
    public FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel$ValueObjectModel$ProfilePictureModel() {
        this(new FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel$ValueObjectModel$ProfilePictureModel$Builder());
    }
    /**
     * Reads the one string that writeToParcel writes; a null written there reads back as null.
     */
    private FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel$ValueObjectModel$ProfilePictureModel(Parcel p) {
        this.uri = p.readString();
    }
    private FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel$ValueObjectModel$ProfilePictureModel(FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel$ValueObjectModel$ProfilePictureModel$Builder builder) {
        uri = builder.uri;
    }
    @Override
    @Nullable
    public final String getUri() {
        return uri;
    }
    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        visitor.visitModel(this);
    }
    /**
     * The string is created before startObject opens the table, and its offset then goes into slot
     * 0; the returned int is this table's offset, for a parent table to reference.
     */
    public final int appendToFlatBuffer(FlatBufferBuilder flatBufferbuilder) {
        int uriOffset = flatBufferbuilder.createString(uri);
        flatBufferbuilder.startObject(1);
        flatBufferbuilder.addReference(0, uriOffset);
        return flatBufferbuilder.endObject();
    }
    /**
     * Reads slot 0 of the table at position back into uri, the same slot appendToFlatBuffer fills.
     */
    public final void readFromFlatBuffer(MutableFlatBuffer mutableFlatBuffer, int position) {
        uri = mutableFlatBuffer.getString(position, 0);
    }
    @Override
    public final int describeContents() {
        return 0;
    }
    @Override
    public final void writeToParcel(Parcel p, int i) {
        p.writeString(uri);
    }
    public final int getGraphQLType() {
        return 492;
    }
    /**
     * Object.clone makes a shallow copy. The catch is there only because that call declares a
     * checked exception, and rethrow$ passes any Throwable on unchanged.
     */
    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return FetchGraphSearchQueryFiltersGraphQLModels_GraphSearchFilterValueFragmentModel_ValueObjectModel_ProfilePictureModelDeserializer.jsonFields;
    }
    public static final Parcelable.Creator<FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel$ValueObjectModel$ProfilePictureModel> CREATOR = new Parcelable.Creator<FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel$ValueObjectModel$ProfilePictureModel>() {
        public FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel$ValueObjectModel$ProfilePictureModel createFromParcel(Parcel p) {
            return new FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel$ValueObjectModel$ProfilePictureModel(p);
        }
        public FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel$ValueObjectModel$ProfilePictureModel[] newArray(int size) {
            return new FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel$ValueObjectModel$ProfilePictureModel[size];
        }
    };

    /**
     * The cast to T is erased at run time, so the original Throwable is thrown as it is without
     * being declared; the RuntimeException return type lets callers write throw rethrow$(e) so the
     * compiler sees the branch end.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
