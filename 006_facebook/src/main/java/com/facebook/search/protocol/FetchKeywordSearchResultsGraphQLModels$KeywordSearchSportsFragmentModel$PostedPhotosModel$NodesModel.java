/*
 * Holds one photo node, made of an id string and a url string, and moves it between four forms:
 * Jackson JSON through the annotated deserializer and serializer, an Android Parcel, a FlatBuffer
 * table, and a visitor walk. The Parcel path and the FlatBuffer path each write and read the two
 * fields in a fixed order, and each pair must stay matched. Either field may be null, and the
 * no-argument constructor leaves both null by copying an empty builder.
 */
package com.facebook.search.protocol;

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
@JsonDeserialize(using = FetchKeywordSearchResultsGraphQLModels_KeywordSearchSportsFragmentModel_PostedPhotosModel_NodesModelDeserializer.class)
@JsonSerialize(using = FetchKeywordSearchResultsGraphQLModels_KeywordSearchSportsFragmentModel_PostedPhotosModel_NodesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$PostedPhotosModel$NodesModel
        implements Flattenable,
        FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchSportsFragment$PostedPhotos$Nodes, Cloneable {
    public static final Parcelable.Creator<FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$PostedPhotosModel$NodesModel> CREATOR = new FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$PostedPhotosModel$NodesModel$1();
    public int state = 0;
    @JsonProperty("id")
    @Nullable
    String id;
    @JsonProperty("url")
    @Nullable
    String url;

    /**
     * Package-private entry for the Parcelable creator class, which cannot call the private Parcel
     * constructor; the byte only tells the two overloads apart.
     */
    FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$PostedPhotosModel$NodesModel(Parcel parcel,
            byte b) {
        this(parcel);
    }

    public FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$PostedPhotosModel$NodesModel() {
        this(new FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$PostedPhotosModel$NodesModel$Builder());
    }

    private FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$PostedPhotosModel$NodesModel(Parcel parcel) {
        // Reads id before url, the same order writeToParcel writes them; swapping either side
        // would load the url into id.
        id = parcel.readString();
        url = parcel.readString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(url);
    }

    /**
     * Object.clone makes a shallow copy, and because the class is Cloneable it does not throw
     * CloneNotSupportedException here; rethrow$ passes on anything caught, unchecked.
     */
    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$PostedPhotosModel$NodesModel(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$PostedPhotosModel$NodesModel$Builder builder) {
        id = builder.id;
        url = builder.url;
    }

    @Nullable
    public final String getId() {
        return id;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static field map, which every instance shares rather than
        // building its own per call.
        return FetchKeywordSearchResultsGraphQLModels_KeywordSearchSportsFragmentModel_PostedPhotosModel_NodesModelDeserializer.fieldNameToJsonFieldMap;
    }

    public final int getGraphQLType() {
        // A fixed type code, the same for every instance.
        return 703;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        visitor.visitModel(this);
    }

    public final int flatten(FlatBufferBuilder builder) {
        // Both strings are created before startObject because FlatBuffers cannot build other data
        // while a table is open; slot 0 holds id and slot 1 holds url, matching
        // initFromMutableFlatBuffer.
        int idOffset = builder.createString(id);
        int urlOffset = builder.createString(url);
        builder.startObject(2);
        builder.addReference(0, idOffset);
        builder.addReference(1, urlOffset);
        return builder.endObject();
    }

    /**
     * Reads slots 0 and 1 of the table at position i back into id and url, overwriting any earlier
     * values.
     */
    public final void initFromMutableFlatBuffer(MutableFlatBuffer buffer, int i) {
        id = buffer.getString(i, 0);
        url = buffer.getString(i, 1);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
