/*
 * Carries a single nullable spouse name and converts it among JSON (through the annotated
 * deserializer and serializer), an Android Parcel, a one-slot flat buffer table and a shallow
 * clone. Models come from a Builder, whose value is copied, or from a Parcel through CREATOR. Both
 * the Parcel pair and the pack/unpack pair deal with only this one string, so each pair stays
 * aligned as long as neither side gains a field alone.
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
@JsonDeserialize(using = FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityPageFragmentModel_CelebrityBasicInfoModel_SpousesMarriageInfoModelDeserializer.class)
@JsonSerialize(using = FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityPageFragmentModel_CelebrityBasicInfoModel_SpousesMarriageInfoModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$SpousesMarriageInfoModel implements Flattenable, FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchCentralEntityPageFragment$CelebrityBasicInfo$SpousesMarriageInfo, Cloneable {
    /**
     * Android reads this static field by name when unparceling.
     */
    public static final Parcelable.Creator<FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$SpousesMarriageInfoModel> CREATOR = new FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$SpousesMarriageInfoModel$1();
    public int flags;
    @JsonProperty("spouse_name")
    @Nullable
    String spouseName;

    // Used by CREATOR to reach the private parcel constructor.
    FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$SpousesMarriageInfoModel(Parcel parcel, byte b) {
        this(parcel);
    }

    /**
     * An empty Builder leaves spouseName null.
     */
    public FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$SpousesMarriageInfoModel() {
        this(new FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$SpousesMarriageInfoModel$Builder());
    }

    private FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$SpousesMarriageInfoModel(Parcel parcel) {
        this.flags = 0;
        // Mirrors writeToParcel's single string, and a null written there reads back as null.
        this.spouseName = parcel.readString();
    }

    @Override
    public final int describeContents() {
        // Zero means no file descriptors are inside.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // This is the only value written, and it matches the constructor's single read.
        parcel.writeString(this.spouseName);
    }

    @Override
    public final Object clone() {
        try {
            // Cloneable lets Object.clone copy both flags and spouseName, and any throwable passes
            // through rethrow unchanged.
            return super.clone();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$SpousesMarriageInfoModel(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$SpousesMarriageInfoModel$Builder builder) {
        this.flags = 0;
        // The value is copied once, so later builder changes do not affect this model.
        this.spouseName = builder.spouseName;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Every instance returns the same static map that the deserializer class holds.
        return FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityPageFragmentModel_CelebrityBasicInfoModel_SpousesMarriageInfoModelDeserializer.fieldNameToJsonFieldMap;
    }

    public final int getGraphQLType() {
        // Fixed type code, independent of the spouse name.
        return 534;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        graphQLModelVisitor.visitModel(this);
    }

    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        // The string is written before startObject, because a FlatBuffers table must be open with
        // nothing else being built.
        int spouseNameOffset = flatBufferBuilder.createString(this.spouseName);
        // One slot, with index 0 holding the spouse name.
        flatBufferBuilder.startObject(1);
        flatBufferBuilder.addReference(0, spouseNameOffset);
        return flatBufferBuilder.endObject();
    }

    public final void unpack(MutableFlatBuffer mutableFlatBuffer, int i) {
        // Reads slot 0 of the table at position i, the same slot that pack fills.
        this.spouseName = mutableFlatBuffer.getString(i, 0);
    }

    // Throws the given throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // With erasure the cast is a no-op, so the original throwable propagates. The
        // RuntimeException return type exists only so callers can use throw.
        throw (T) thrown;
    }
}
