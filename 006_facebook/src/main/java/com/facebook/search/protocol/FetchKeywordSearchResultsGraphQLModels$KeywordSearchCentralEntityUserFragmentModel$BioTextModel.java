/*
 * Wraps the bio text of a user search result, a single nullable string. The value comes from a
 * builder, a Parcel or a flat-buffer table, and it goes back out through writeToParcel or flatten.
 * Both the Parcel and the flat-buffer paths handle just this one field, so there is no ordering
 * across fields to keep in step.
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

@JsonDeserialize(using = FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityUserFragmentModel_BioTextModelDeserializer.class)
@JsonSerialize(using = FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityUserFragmentModel_BioTextModelSerializer.class)
@FragmentModelWithoutBridge
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityUserFragmentModel$BioTextModel implements Flattenable, FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchCentralEntityUserFragment$BioText, Cloneable {
    /**
     * Android reads this static field to recreate instances from the string that writeToParcel
     * wrote.
     */
    public static final Parcelable.Creator<FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityUserFragmentModel$BioTextModel> CREATOR = new FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityUserFragmentModel$BioTextModel$1();
    public int state = 0;
    @JsonProperty("text")
    @Nullable
    String text;

    /**
     * Copies the text reference as is; a null in the builder stays null.
     */
    private FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityUserFragmentModel$BioTextModel(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityUserFragmentModel$BioTextModel$Builder builder) {
        this.text = builder.text;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Delegates with an empty builder, so text starts out null.
     */
    public FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityUserFragmentModel$BioTextModel() {
        this(new FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityUserFragmentModel$BioTextModel$Builder());
    }

    // Package-visible entry for the parcel creator.
    FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityUserFragmentModel$BioTextModel(Parcel parcel, byte marker) {
        this(parcel);
    }

    /**
     * Reads the one string that writeToParcel writes; a null written by writeString comes back as
     * null.
     */
    private FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityUserFragmentModel$BioTextModel(Parcel parcel) {
        this.text = parcel.readString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.text);
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityUserFragmentModel_BioTextModelDeserializer.fieldNameToJsonFieldMap;
    }

    /**
     * A fixed type code; the page fragment model uses a different one, 638.
     */
    public final int getGraphQLType() {
        return 1031;
    }

    /**
     * Shallow copy through Object.clone. Because Cloneable is declared, the catch only rethrows,
     * unchecked.
     */
    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The string is created before startObject because a FlatBuffers table cannot be open while
     * other data is being built. The table has one slot, index 0, which matches
     * initFromMutableFlatBuffer.
     */
    public final int flatten(FlatBufferBuilder flatBufferBuilder) {
        int textOffset = flatBufferBuilder.createString(this.text);
        flatBufferBuilder.startObject(1);
        flatBufferBuilder.addReference(0, textOffset);
        return flatBufferBuilder.endObject();
    }

    /**
     * Reads slot 0 of the table at position i, the same slot that flatten writes.
     */
    public final void initFromMutableFlatBuffer(MutableFlatBuffer mutableFlatBuffer, int i) {
        this.text = mutableFlatBuffer.getString(i, 0);
    }

    /**
     * Only the visitor's own visit runs. The result of visitModel is ignored because there are no
     * child models to descend into.
     */
    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        visitor.visitModel(this);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of erasure the cast is unchecked, so the original throwable is thrown unchanged;
        // the declared return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
