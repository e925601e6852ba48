/*
 * Holds one nullable text string and carries it through JSON via the Jackson serializer and
 * deserializer named in the annotations, through a one-slot flat buffer table, and through an
 * Android parcel. A new instance comes either from the no-arg constructor, which goes through an
 * empty builder, or from the parcel constructor, which reads text back from a parcel. accept
 * passes the object to a GraphQL model visitor.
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
@JsonDeserialize(using = FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityPageFragmentModel_CelebrityBasicInfoModel_DateOfBirthModelDeserializer.class)
@JsonSerialize(using = FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityPageFragmentModel_CelebrityBasicInfoModel_DateOfBirthModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$DateOfBirthModel implements Flattenable, FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchCentralEntityPageFragment$CelebrityBasicInfo$DateOfBirth, Cloneable {
    /**
     * Android reads this public static field to rebuild instances written by writeToParcel.
     */
    public static final Parcelable.Creator<FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$DateOfBirthModel> CREATOR = new FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$DateOfBirthModel$1();
    @JsonProperty("text")
    @Nullable
    String text;
    /**
     * Set to 0 in both private constructors, before text is filled.
     */
    public int cachedOffset;
    @Nonnull
    public final Map<String, FbJsonField> getJsonFields(){return FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityPageFragmentModel_CelebrityBasicInfoModel_DateOfBirthModelDeserializer.FIELD_NAME_TO_JSON_FIELD_MAP;} 
    public FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$DateOfBirthModel() {
        // The new builder's text field is null, so this yields an instance with text null and
        // cachedOffset 0.
        this(new FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$DateOfBirthModel$Builder());
        
    }

    // Called by the parcel creator; the byte only selects this overload.
    FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$DateOfBirthModel(Parcel parcel, byte marker) {
        this(parcel);
    }

    private FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$DateOfBirthModel(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$DateOfBirthModel$Builder builder) {
        this.cachedOffset = 0;
        this.text = builder.text;
    }

    public final int getGraphQLType() {
        // Fixed type code; DateOfDeathModel returns the same 191.
        return 191;
    }

    @Override
    public final Object clone() {
        try {
            // Implementing Cloneable means Object.clone gives a shallow copy here rather than
            // throwing; the copy shares the immutable text string.
            return super.clone();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        graphQLModelVisitor.visitModel(this);
    }

    public final int pack_to_buffer(FlatBufferBuilder flatBufferBuilder) {
        // The string is put in the buffer before startObject, because FlatBuffers needs a table's
        // child data written before the table is opened; slot 0 then refers to it.
        int textOffset = flatBufferBuilder.createString(this.text);
        flatBufferBuilder.startObject(1);
        flatBufferBuilder.addReference(0, textOffset);
        return flatBufferBuilder.endObject();
    }

    public final void read_from_buffer(MutableFlatBuffer mutableFlatBuffer, int position) {
        // Reads slot 0 of the table at position, the slot pack_to_buffer writes; position must be
        // that table's offset in the same buffer.
        this.text = mutableFlatBuffer.getString(position, 0);
    }
    

    @Override
    public final int describeContents() {
        return 0;
    }
    
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The parcel constructor reads back exactly this one string, so both must change together.
        parcel.writeString(this.text);
    }

    private FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$DateOfBirthModel(Parcel parcel) {
        this.cachedOffset = 0;
        this.text = parcel.readString();
        
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Erasure makes the cast a no-op, so the original throwable is thrown unchanged even if it
        // is checked; the return type only lets callers write throw rethrow$(...).
        throw (T) thrown;
    }
}
