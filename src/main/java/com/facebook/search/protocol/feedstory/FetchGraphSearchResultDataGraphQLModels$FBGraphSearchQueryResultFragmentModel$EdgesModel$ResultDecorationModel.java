/*
 * Groups the snippet models shown with one search result, two lists and two single snippets, and
 * carries them through JSON via the annotated deserializer and serializer, an Android Parcel, a
 * flat buffer and visitor traversal. Each writer and its reader share one order: lineage list,
 * info list, summary, social. writeToParcel and the Parcel constructor follow it by position, and
 * flatten and initFromMutableFlatBuffer follow it by slots 0 to 3. accept hands this model to the
 * visitor before any snippet. The Builder path replaces null lists with empty ones, while null
 * single snippets stay null.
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
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The snippets shown with a result: lineage and info lines, a summary and a social line.
 */
@FragmentModelWithoutBridge
@JsonDeserialize(using = FetchGraphSearchResultDataGraphQLModels_FBGraphSearchQueryResultFragmentModel_EdgesModel_ResultDecorationModelDeserializer.class)
@JsonSerialize(using = FetchGraphSearchResultDataGraphQLModels_FBGraphSearchQueryResultFragmentModel_EdgesModel_ResultDecorationModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$ResultDecorationModel implements Flattenable, Parcelable, GraphQLVisitableModel, Cloneable {
    /**
     * Android's Parcelable contract requires this static CREATOR; it rebuilds instances through
     * the package-private Parcel constructor.
     */
    public static final Parcelable.Creator<FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$ResultDecorationModel> CREATOR = new FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$ResultDecorationModel$1();
    /**
     * These are lists of nested snippet models; each element is itself visited, parceled and
     * flattened as a model.
     */
    @JsonProperty("lineage_snippets")
    @Nullable
    ImmutableList<FetchGraphSearchResultDataGraphQLModels$FBGraphSearchSnippetFragmentModel> lineageSnippets;
    @JsonProperty("info_snippets")
    @Nullable
    ImmutableList<FetchGraphSearchResultDataGraphQLModels$FBGraphSearchSnippetFragmentModel> infoSnippets;
    /**
     * A single snippet may be null; the Builder copies null as is and accept skips a null one.
     */
    @JsonProperty("summary_snippet")
    @Nullable
    FetchGraphSearchResultDataGraphQLModels$FBGraphSearchSnippetFragmentModel summarySnippet;
    @JsonProperty("social_snippet")
    @Nullable
    FetchGraphSearchResultDataGraphQLModels$FBGraphSearchSnippetFragmentModel socialSnippet;

    /**
     * Only the parcel creator in this package calls this constructor; the byte is ignored and
     * keeps this signature apart from the private Parcel constructor.
     */
    FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$ResultDecorationModel(Parcel parcel, byte b) {
        this(parcel);
    }

    /**
     * An empty Builder gives two empty lists and null summary and social snippets.
     */
    public FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$ResultDecorationModel() {
        this(new FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$ResultDecorationModel$Builder());
    }

    private FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$ResultDecorationModel(FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$ResultDecorationModel$Builder builder) {
        // A null list from the builder becomes an empty one.
        this.lineageSnippets = builder.lineageSnippets == null ? ImmutableList.<FetchGraphSearchResultDataGraphQLModels$FBGraphSearchSnippetFragmentModel>of() : builder.lineageSnippets;
        // A null list from the builder becomes an empty one.
        this.infoSnippets = builder.infoSnippets == null ? ImmutableList.<FetchGraphSearchResultDataGraphQLModels$FBGraphSearchSnippetFragmentModel>of() : builder.infoSnippets;
        // The snippets are stored by reference, so the model shares them with the Builder.
        this.summarySnippet = builder.summarySnippet;
        this.socialSnippet = builder.socialSnippet;
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    private FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$ResultDecorationModel(Parcel parcel) {
        // Each snippet in the list is rebuilt with the snippet class's loader so Android can find
        // its Parcelable creator; a list written as null comes back null from readArrayList before
        // the helper sees it.
        this.lineageSnippets = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchGraphSearchResultDataGraphQLModels$FBGraphSearchSnippetFragmentModel.class.getClassLoader()));
        this.infoSnippets = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchGraphSearchResultDataGraphQLModels$FBGraphSearchSnippetFragmentModel.class.getClassLoader()));
        this.summarySnippet = (FetchGraphSearchResultDataGraphQLModels$FBGraphSearchSnippetFragmentModel) parcel.readParcelable(FetchGraphSearchResultDataGraphQLModels$FBGraphSearchSnippetFragmentModel.class.getClassLoader());
        this.socialSnippet = (FetchGraphSearchResultDataGraphQLModels$FBGraphSearchSnippetFragmentModel) parcel.readParcelable(FetchGraphSearchResultDataGraphQLModels$FBGraphSearchSnippetFragmentModel.class.getClassLoader());
    }

    /**
     * Non-null for models built from a Builder; after a Parcel or buffer read it is whatever
     * toImmutableList returned.
     */
    @Nullable
    public final ImmutableList<FetchGraphSearchResultDataGraphQLModels$FBGraphSearchSnippetFragmentModel> getLineageSnippets() {
        return this.lineageSnippets;
    }

    @Nullable
    public final ImmutableList<FetchGraphSearchResultDataGraphQLModels$FBGraphSearchSnippetFragmentModel> getInfoSnippets() {
        return this.infoSnippets;
    }

    @Nullable
    public final FetchGraphSearchResultDataGraphQLModels$FBGraphSearchSnippetFragmentModel getSummarySnippet() {
        return this.summarySnippet;
    }

    @Nullable
    public final FetchGraphSearchResultDataGraphQLModels$FBGraphSearchSnippetFragmentModel getSocialSnippet() {
        return this.socialSnippet;
    }

    @Override
    public final int describeContents() {
        // Returns 0 because nothing written needs special handling such as a file descriptor.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // This order is the wire format the Parcel constructor reads back, with both lists first;
        // a change here needs the same change there, or each field reads another field's bytes.
        parcel.writeList(this.lineageSnippets);
        parcel.writeList(this.infoSnippets);
        parcel.writeParcelable(this.summarySnippet, i);
        parcel.writeParcelable(this.socialSnippet, i);
    }

    /**
     * Shallow copy: the clone shares its nested models and lists with the original.
     */
    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (Throwable thrown) {
            // The catch is needed because Object.clone declares CloneNotSupportedException; since
            // this class implements Cloneable, that exception is not raised here.
            throw rethrow(thrown);
        }
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static map, the same object for every instance.
        return FetchGraphSearchResultDataGraphQLModels_FBGraphSearchQueryResultFragmentModel_EdgesModel_ResultDecorationModelDeserializer.fieldNameToJsonFieldMap;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // Children are visited only when visit returns true for this model; null ones are skipped.
        if (graphQLModelVisitor.visitModel(this)) {
            // The walk order is every lineage snippet in list order, then every info snippet, then
            // the summary, then the social snippet. Example: lineage [A, B], info [C], summary S
            // and no social snippet call accept on A, B, C and then S.
            if (this.lineageSnippets != null) {
                for (FetchGraphSearchResultDataGraphQLModels$FBGraphSearchSnippetFragmentModel child : this.lineageSnippets) {
                    child.accept(graphQLModelVisitor);
                }
            }
            if (this.infoSnippets != null) {
                for (FetchGraphSearchResultDataGraphQLModels$FBGraphSearchSnippetFragmentModel child : this.infoSnippets) {
                    child.accept(graphQLModelVisitor);
                }
            }
            if (this.summarySnippet != null) {
                this.summarySnippet.accept(graphQLModelVisitor);
            }
            if (this.socialSnippet != null) {
                this.socialSnippet.accept(graphQLModelVisitor);
            }
        }
    }

    public final int flatten(FlatBufferBuilder flatBufferBuilder) {
        // Strings, lists and nested models are written before startObject; slot i holds field i.
        int lineageSnippetsOffset = flatBufferBuilder.createFlattenableList(this.lineageSnippets);
        int infoSnippetsOffset = flatBufferBuilder.createFlattenableList(this.infoSnippets);
        int summarySnippetOffset = flatBufferBuilder.createFlattenable(this.summarySnippet);
        int socialSnippetOffset = flatBufferBuilder.createFlattenable(this.socialSnippet);
        // There are four slots, all references: 0 lineage, 1 info, 2 summary, 3 social.
        flatBufferBuilder.startObject(4);
        flatBufferBuilder.addReference(0, lineageSnippetsOffset);
        flatBufferBuilder.addReference(1, infoSnippetsOffset);
        flatBufferBuilder.addReference(2, summarySnippetOffset);
        flatBufferBuilder.addReference(3, socialSnippetOffset);
        return flatBufferBuilder.endObject();
    }

    /**
     * Overwrites all four fields in place from the table at position i, reading the same slot
     * numbers flatten wrote; renumbering one method means renumbering the other.
     */
    public final void initFromMutableFlatBuffer(MutableFlatBuffer mutableFlatBuffer, int i) {
        // Lists read from the buffer pass through toImmutableList, not through the Builder's
        // empty-list default.
        this.lineageSnippets = ImmutableListHelper.toImmutableList(mutableFlatBuffer.getFlattenableList(i, 0, FetchGraphSearchResultDataGraphQLModels$FBGraphSearchSnippetFragmentModel.class));
        this.infoSnippets = ImmutableListHelper.toImmutableList(mutableFlatBuffer.getFlattenableList(i, 1, FetchGraphSearchResultDataGraphQLModels$FBGraphSearchSnippetFragmentModel.class));
        this.summarySnippet = mutableFlatBuffer.getFlattenable(i, 2, FetchGraphSearchResultDataGraphQLModels$FBGraphSearchSnippetFragmentModel.class);
        this.socialSnippet = mutableFlatBuffer.getFlattenable(i, 3, FetchGraphSearchResultDataGraphQLModels$FBGraphSearchSnippetFragmentModel.class);
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so the original throwable propagates as is; the
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
