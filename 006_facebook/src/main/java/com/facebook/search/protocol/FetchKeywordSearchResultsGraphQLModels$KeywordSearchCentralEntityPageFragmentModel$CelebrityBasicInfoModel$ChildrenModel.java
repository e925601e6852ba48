/*
 * Holds three nullable strings (id, url and name) and moves them between three forms: JSON through
 * the Jackson serializer and deserializer named in the annotations, a flat buffer table through
 * pack_to_buffer and read_from_buffer, and an Android parcel through writeToParcel and the parcel
 * constructor. Each of these pairs must agree on field order, so a field moved in one method has
 * to move in its partner too. The id doubles as the primary key.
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
@JsonDeserialize(using = FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityPageFragmentModel_CelebrityBasicInfoModel_ChildrenModelDeserializer.class)
@JsonSerialize(using = FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityPageFragmentModel_CelebrityBasicInfoModel_ChildrenModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$ChildrenModel implements Flattenable, FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchCentralEntityPageFragment$CelebrityBasicInfo$Children, Cloneable {

    /**
     * Android reads this public static field to rebuild instances that writeToParcel wrote, so it
     * must keep this name and stay public and static.
     */
    public static final Parcelable.Creator<FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$ChildrenModel> CREATOR = new FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$ChildrenModel$1();
    @JsonProperty("id")
    @Nullable
    String id;
    @JsonProperty("name")
    @Nullable
    String name;
    @JsonProperty("url")
    @Nullable
    String url;
    /**
     * Both construction paths set this to 0 before filling the strings: the no-arg constructor
     * goes through the builder constructor, and the parcel constructor sets it directly.
     */
    public int cachedOffset;
    /**
     * Every instance returns the same static map held by the deserializer class.
     */
    @Nonnull
    public final Map<String, FbJsonField> getJsonFields(){return FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityPageFragmentModel_CelebrityBasicInfoModel_ChildrenModelDeserializer.FIELD_NAME_TO_JSON_FIELD_MAP;} 
    public FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$ChildrenModel() {
        this(new FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$ChildrenModel$Builder());
        
    }

    // Called by the parcel creator; the byte only selects this overload.
    FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$ChildrenModel(Parcel parcel, byte marker) {
        this(parcel);
    }

    private FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$ChildrenModel(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$ChildrenModel$Builder builder) {
        this.cachedOffset = 0;
        this.id = builder.id;
        this.url = builder.name;
        this.name = builder.imageUrl;
    }

    public final int getGraphQLType() {
        return 638;
    }

    @Override
    public final Object clone() {
        try {
            // The class implements Cloneable, so Object.clone returns a shallow copy; the copy
            // shares only immutable strings and copies the int, so neither object can change the
            // other.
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
        // All three strings are written before startObject, because FlatBuffers needs a table's
        // child data in the buffer before the table is opened.
        int idOffset = flatBufferBuilder.createString(this.id);
        int urlOffset = flatBufferBuilder.createString(this.url);
        int nameOffset = flatBufferBuilder.createString(this.name);
        // Slots 0, 1 and 2 hold id, url and name, the same slots read_from_buffer reads; endObject
        // returns the table's offset for a parent to store.
        flatBufferBuilder.startObject(3);
        flatBufferBuilder.addReference(0, idOffset);
        flatBufferBuilder.addReference(1, urlOffset);
        flatBufferBuilder.addReference(2, nameOffset);
        return flatBufferBuilder.endObject();
    }

    @Nullable
    public final String getPrimaryKey() {
        // Returns null when id is null, so callers that key on it must handle a missing key.
        return this.id;
    }

    public final void read_from_buffer(MutableFlatBuffer mutableFlatBuffer, int position) {
        this.id = mutableFlatBuffer.getString(position, 0);
        this.url = mutableFlatBuffer.getString(position, 1);
        this.name = mutableFlatBuffer.getString(position, 2);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Writes id, url, then name; the parcel constructor reads them back in that order, so
        // swapping two writes without the matching reads would put each value in the wrong field.
        parcel.writeString(this.id);
        parcel.writeString(this.url);
        parcel.writeString(this.name);
    }

    private FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$ChildrenModel(Parcel parcel) {
        this.cachedOffset = 0;
        this.id = parcel.readString();
        this.url = parcel.readString();
        this.name = parcel.readString();
        
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Erasure turns the cast to T into a no-op, so the original throwable is thrown unchanged
        // even if it is checked; the RuntimeException return type is never produced and only lets
        // callers write throw before the call.
        throw (T) thrown;
    }
}
