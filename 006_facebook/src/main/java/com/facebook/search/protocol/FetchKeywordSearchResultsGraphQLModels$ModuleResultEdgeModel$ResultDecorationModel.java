/*
 * Holds a search result's decoration: the matched words, a snippet source string and an ordered
 * list of snippet models. The same three fields are filled from a Builder, a Parcel or a
 * FlatBuffer, and written back out in a fixed order (match words, snippet source, ordered
 * snippets) that the matching reader must follow. The Builder path turns null lists into empty
 * ones, and getOrderedSnippets also returns an empty list rather than null. A visitor walk
 * descends only into the ordered snippets, since the strings hold no child models.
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
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FragmentModelWithoutBridge
@JsonDeserialize(using = FetchKeywordSearchResultsGraphQLModels_ModuleResultEdgeModel_ResultDecorationModelDeserializer.class)
@JsonSerialize(using = FetchKeywordSearchResultsGraphQLModels_ModuleResultEdgeModel_ResultDecorationModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$ResultDecorationModel implements Flattenable, FetchKeywordSearchResultsGraphQLInterfaces$ModuleResultEdge$ResultDecoration, Cloneable {
    /**
     * Android rebuilds instances through createFromParcel, which calls the private Parcel
     * constructor.
     */
    public static final Parcelable.Creator<FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$ResultDecorationModel> CREATOR = new Parcelable.Creator<FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$ResultDecorationModel>() {
        public final FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$ResultDecorationModel createFromParcel(Parcel parcel) {
            return new FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$ResultDecorationModel(parcel);
        }

        public final FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$ResultDecorationModel[] newArray(int i) {
            return new FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$ResultDecorationModel[i];
        }
    };
    /**
     * Every constructor here sets this to 0, and clone copies it.
     */
    public int flags;
    /**
     * The words read from the JSON "match_words" key; the Builder constructor stores an empty list
     * in place of null.
     */
    @Nullable
    @JsonProperty("match_words")
    ImmutableList<String> matchWords;
    /**
     * Child snippet models in their list order; this order is kept through the Parcel and
     * FlatBuffer round trips.
     */
    @Nullable
    @JsonProperty("ordered_snippets")
    ImmutableList<FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$ResultDecorationModel$OrderedSnippetsModel> orderedSnippets;
    @Nullable
    @JsonProperty("snippet_source")
    String snippetSource;

    /**
     * The byte argument is ignored, and the call goes to the Parcel constructor.
     */
    FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$ResultDecorationModel(Parcel parcel, byte b) {
        this(parcel);
    }

    /**
     * Builds from a fresh Builder, so any list that Builder leaves null becomes an empty list.
     */
    public FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$ResultDecorationModel() {
        this(new FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$ResultDecorationModel$Builder());
    }

    @Override
    @Nullable
    public final String getSnippetSource() {
        return this.snippetSource;
    }

    @Override
    @Nonnull
    public final ImmutableList<FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$ResultDecorationModel$OrderedSnippetsModel> getOrderedSnippets() {
        // Callers get an empty list instead of null, so they can iterate without a null check; for
        // example, a decoration with no snippets yields a list of size 0.
        return this.orderedSnippets == null ? ImmutableList.of() : this.orderedSnippets;
    }

    /**
     * Reads in the order writeToParcel writes: match words, then snippet source, then ordered
     * snippets. Swapping any two reads would put one field's data into another. Each list is read
     * with its element class's loader so the snippet models can be rebuilt.
     */
    private FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$ResultDecorationModel(Parcel parcel) {
        this.flags = 0;
        this.matchWords = ImmutableListHelper.toImmutableList(parcel.readArrayList(String.class.getClassLoader()));
        this.snippetSource = parcel.readString();
        this.orderedSnippets = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$ResultDecorationModel$OrderedSnippetsModel.class.getClassLoader()));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // This order of writes is the contract with the Parcel constructor and must change with
        // it.
        parcel.writeList(this.matchWords);
        parcel.writeString(this.snippetSource);
        parcel.writeList(this.orderedSnippets);
    }

    /**
     * Shallow copy: the clone shares the same lists and snippet models as the original. The catch
     * routes any throwable through rethrow so no throws clause is needed.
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
     * When visitModel returns true, each snippet is visited in list order. A null list skips the
     * descent, and match words and snippet source are never visited.
     */
    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        if (graphQLModelVisitor.visitModel(this)) {
            if (this.orderedSnippets != null) {
                Iterator it = this.orderedSnippets.iterator();
                while (it.hasNext()) {
                    ((GraphQLVisitableModel) it.next()).accept(graphQLModelVisitor);
                }
            }
        }
    }

    /**
     * Null lists from the builder become ImmutableList.of(), so an instance built here never holds
     * a null list, while snippetSource may stay null.
     */
    private FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$ResultDecorationModel(FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$ResultDecorationModel$Builder builder) {
        this.flags = 0;
        if (builder.matchWords == null) {
            this.matchWords = ImmutableList.of();
        } else {
            this.matchWords = builder.matchWords;
        }
        this.snippetSource = builder.snippetSource;
        if (builder.orderedSnippets == null) {
            this.orderedSnippets = ImmutableList.of();
        } else {
            this.orderedSnippets = builder.orderedSnippets;
        }
    }

    /**
     * All three children are written before startObject, because a table cannot be built while a
     * nested string or list is still open. Their offsets then fill slots 0, 1 and 2 of a
     * three-slot table, and initFromFlatBuffer reads those same slots.
     */
    public final int flatten(FlatBufferBuilder flatBufferBuilder) {
        int matchWordsOffset = flatBufferBuilder.createStringList(this.matchWords);
        int snippetSourceOffset = flatBufferBuilder.createString(this.snippetSource);
        int orderedSnippetsOffset = flatBufferBuilder.createFlattenableList(this.orderedSnippets);
        flatBufferBuilder.startObject(3);
        flatBufferBuilder.addReference(0, matchWordsOffset);
        flatBufferBuilder.addReference(1, snippetSourceOffset);
        flatBufferBuilder.addReference(2, orderedSnippetsOffset);
        return flatBufferBuilder.endObject();
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's shared static FIELDS map, the same for every instance.
        return FetchKeywordSearchResultsGraphQLModels_ModuleResultEdgeModel_ResultDecorationModelDeserializer.FIELDS;
    }

    public final int getGraphQLType() {
        // Returns a fixed value, the same for every instance.
        return 371;
    }

    public final void initFromFlatBuffer(MutableFlatBuffer mutableFlatBuffer, int i) {
        // Slot numbers must match flatten: 0 for match words, 1 for snippet source, 2 for ordered
        // snippets.
        this.matchWords = ImmutableListHelper.toImmutableList(mutableFlatBuffer.getStringList(i, 0));
        this.snippetSource = mutableFlatBuffer.getString(i, 1);
        this.orderedSnippets = ImmutableListHelper.toImmutableList(mutableFlatBuffer.getFlattenableList(i, 2, FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$ResultDecorationModel$OrderedSnippetsModel.class));
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
