/*
 * Wraps an optional sports match data model as a GraphQL fragment model. It carries that one
 * nested model through JSON (via the annotated serializer and deserializer), a Parcel, a flat
 * buffer and a visitor walk. Every path only passes the child along, and the child's own fields
 * are written and read by SportsMatchDataModel. A null child stays null through the Parcel path
 * and is skipped by the visitor.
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

@JsonDeserialize(using = FetchKeywordSearchResultsGraphQLModels_KeywordSearchComposerFragmentModelDeserializer.class)
@JsonSerialize(using = FetchKeywordSearchResultsGraphQLModels_KeywordSearchComposerFragmentModelSerializer.class)
@FragmentModelWithoutBridge
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchComposerFragmentModel implements Flattenable, FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchComposerFragment, Cloneable {
    /**
     * Its createFromParcel calls the package-private Parcel constructor with a byte of 0.
     */
    public static final Parcelable.Creator<FetchKeywordSearchResultsGraphQLModels$KeywordSearchComposerFragmentModel> CREATOR = new FetchKeywordSearchResultsGraphQLModels$KeywordSearchComposerFragmentModel$1();
    public int cachedOffset;
    @JsonProperty("sports_match_data")
    @Nullable
    FetchKeywordSearchResultsGraphQLModels$KeywordSearchComposerFragmentModel$SportsMatchDataModel sportsMatchData;

    /**
     * The byte argument is ignored; it only gives a signature distinct from the private Parcel
     * constructor.
     */
    FetchKeywordSearchResultsGraphQLModels$KeywordSearchComposerFragmentModel(Parcel parcel, byte b) {
        this(parcel);
    }

    public FetchKeywordSearchResultsGraphQLModels$KeywordSearchComposerFragmentModel() {
        this(new FetchKeywordSearchResultsGraphQLModels$KeywordSearchComposerFragmentModel$Builder());
    }

    /**
     * Reads the child with its own class's loader so Android can resolve that class. It must
     * mirror writeToParcel, which writes only this one parcelable.
     */
    private FetchKeywordSearchResultsGraphQLModels$KeywordSearchComposerFragmentModel(Parcel parcel) {
        this.cachedOffset = 0;
        this.sportsMatchData = (FetchKeywordSearchResultsGraphQLModels$KeywordSearchComposerFragmentModel$SportsMatchDataModel) parcel.readParcelable(FetchKeywordSearchResultsGraphQLModels$KeywordSearchComposerFragmentModel$SportsMatchDataModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.sportsMatchData, i);
    }

    /**
     * Object.clone copies shallowly, so a clone shares the same child; any throwable is rethrown
     * unchecked.
     */
    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (Throwable thrown) {
            throw sneakyRethrow(thrown);
        }
    }

    /**
     * Takes the child from the Builder by reference, not as a copy.
     */
    private FetchKeywordSearchResultsGraphQLModels$KeywordSearchComposerFragmentModel(FetchKeywordSearchResultsGraphQLModels$KeywordSearchComposerFragmentModel$Builder builder) {
        this.cachedOffset = 0;
        this.sportsMatchData = builder.sportsMatchData;
    }

    /**
     * Static map from the deserializer class, shared by every instance.
     */
    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return FetchKeywordSearchResultsGraphQLModels_KeywordSearchComposerFragmentModelDeserializer.fieldsByName;
    }

    public final int getGraphQLType() {
        return 638;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // The && short-circuits, so the child is visited only when visitModel returns true and the
        // child is not null.
        if (graphQLModelVisitor.visitModel(this) && this.sportsMatchData != null) {
            this.sportsMatchData.accept(graphQLModelVisitor);
        }
    }

    /**
     * The child is flattened first so its offset exists before startObject opens this one-slot
     * object; slot 0 must match the slot readFrom reads.
     */
    public final int flatten(FlatBufferBuilder flatBufferBuilder) {
        int a = flatBufferBuilder.createFlattenable(this.sportsMatchData);
        flatBufferBuilder.startObject(1);
        flatBufferBuilder.addReference(0, a);
        return flatBufferBuilder.endObject();
    }

    public final void readFrom(MutableFlatBuffer mutableFlatBuffer, int i) {
        // Reads slot 0 of the object at offset i back as a SportsMatchDataModel.
        this.sportsMatchData = mutableFlatBuffer.getFlattenable(i, 0, FetchKeywordSearchResultsGraphQLModels$KeywordSearchComposerFragmentModel$SportsMatchDataModel.class);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        // The cast to T lets a checked throwable escape without a throws clause; the declared
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
