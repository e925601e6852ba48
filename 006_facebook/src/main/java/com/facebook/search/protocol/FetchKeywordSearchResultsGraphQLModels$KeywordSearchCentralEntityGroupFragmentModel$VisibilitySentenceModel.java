/*
 * Holds a single nullable text string and moves it between Android parcels, a one-slot FlatBuffer
 * table, Jackson JSON through the generated serializer and deserializer, and instances made from a
 * Builder. The parcel constructor and writeToParcel must agree on that one string, and pack and
 * unpack must agree on slot 0. The enclosing group model keeps an instance in its
 * visibilitySentence field and visits it during its own traversal.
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
@JsonDeserialize(using = FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityGroupFragmentModel_VisibilitySentenceModelDeserializer.class)
@JsonSerialize(using = FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityGroupFragmentModel_VisibilitySentenceModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$VisibilitySentenceModel implements Flattenable, FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchCentralEntityGroupFragment$VisibilitySentence, Cloneable {
    public static final Parcelable.Creator<FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$VisibilitySentenceModel> CREATOR = new FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$VisibilitySentenceModel$1();
    /**
     * Both constructors reset this to 0, and neither writeToParcel nor pack writes it, so a copy
     * rebuilt from a parcel starts again at 0.
     */
    public int cacheOffset;
    @JsonProperty("text")
    @Nullable
    String text;

    // Used by CREATOR.
    FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$VisibilitySentenceModel(Parcel parcel, byte b) {
        this(parcel);
    }

    public FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$VisibilitySentenceModel() {
        this(new FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$VisibilitySentenceModel$Builder());
    }

    /**
     * Reads exactly the one string that writeToParcel writes; a null text written by writeString
     * reads back as null.
     */
    private FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$VisibilitySentenceModel(Parcel parcel) {
        this.cacheOffset = 0;
        this.text = parcel.readString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.text);
    }

    @Override
    public final Object clone() {
        try {
            // Object.clone copies fields shallowly, which is enough because text is an immutable
            // String; any Throwable it raises is passed on unchecked through rethrow.
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The public no-arg constructor reaches this with a freshly created Builder, so its text is
     * whatever that Builder holds.
     */
    private FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$VisibilitySentenceModel(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$VisibilitySentenceModel$Builder builder) {
        this.cacheOffset = 0;
        this.text = builder.text;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityGroupFragmentModel_VisibilitySentenceModelDeserializer.fieldNameToJsonFieldMap;
    }

    public final int getGraphQLType() {
        return 1031;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // Visits only this model; it has no nested models to descend into, so the visitor's
        // boolean result is ignored.
        graphQLModelVisitor.visitModel(this);
    }

    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        // The string is created before startObject because FlatBuffers cannot write a new value
        // while a table is open; its offset b goes into slot 0 of the one-slot table, and
        // endObject returns the table's offset.
        int b = flatBufferBuilder.createString(this.text);
        flatBufferBuilder.startObject(1);
        flatBufferBuilder.addReference(0, b);
        return flatBufferBuilder.endObject();
    }

    public final void unpack(MutableFlatBuffer mutableFlatBuffer, int i) {
        // i is the table's position in the buffer, and slot 0 must stay in step with the slot used
        // by pack.
        this.text = mutableFlatBuffer.getString(i, 0);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so this cast lets a checked
        // Throwable escape without a throws clause; the method never returns normally.
        throw (T) thrown;
    }
}
