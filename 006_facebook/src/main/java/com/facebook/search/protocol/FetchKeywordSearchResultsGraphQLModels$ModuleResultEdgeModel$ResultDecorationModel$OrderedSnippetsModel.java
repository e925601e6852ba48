/*
 * Carries one optional sentence child for an ordered-snippet entry and moves it between Jackson
 * JSON (through the annotated deserializer and serializer), an Android Parcel, a FlatBuffer table
 * and a visitor walk. Each way of building an instance (Parcel, Builder or FlatBuffer) fills the
 * single sentence field, and getSentence hands it back through a private typed getter. The Parcel
 * read and write cover the same one value, and flatten and initFromFlatBuffer share table slot 0,
 * so each pair must change together.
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
@JsonDeserialize(using = FetchKeywordSearchResultsGraphQLModels_ModuleResultEdgeModel_ResultDecorationModel_OrderedSnippetsModelDeserializer.class)
@JsonSerialize(using = FetchKeywordSearchResultsGraphQLModels_ModuleResultEdgeModel_ResultDecorationModel_OrderedSnippetsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$ResultDecorationModel$OrderedSnippetsModel implements Flattenable, FetchKeywordSearchResultsGraphQLInterfaces$ModuleResultEdge$ResultDecoration$OrderedSnippets, Cloneable {
    /**
     * Android uses this to rebuild instances, and createFromParcel goes to the private Parcel
     * constructor, which reads exactly the one value writeToParcel writes.
     */
    public static final Parcelable.Creator<FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$ResultDecorationModel$OrderedSnippetsModel> CREATOR = new Parcelable.Creator<FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$ResultDecorationModel$OrderedSnippetsModel>() {
        public final FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$ResultDecorationModel$OrderedSnippetsModel createFromParcel(Parcel parcel) {
            return new FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$ResultDecorationModel$OrderedSnippetsModel(parcel);
        }

        public final FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$ResultDecorationModel$OrderedSnippetsModel[] newArray(int i) {
            return new FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$ResultDecorationModel$OrderedSnippetsModel[i];
        }
    };
    /**
     * Every constructor here sets this to 0, and clone copies it with the other fields.
     */
    public int flags;
    @Nullable
    @JsonProperty("sentence")
    FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$ResultDecorationModel$OrderedSnippetsModel$SentenceModel sentence;

    /**
     * Returns the concrete sentence model under the interface type, or null when none was set.
     */
    @Override
    @Nullable
    public final FetchKeywordSearchResultsGraphQLInterfaces$ModuleResultEdge$ResultDecoration$OrderedSnippets$Sentence getSentence() {
        return getSentenceModel();
    }

    /**
     * The byte argument is ignored, and the call goes straight to the Parcel constructor.
     */
    FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$ResultDecorationModel$OrderedSnippetsModel(Parcel parcel, byte b) {
        this(parcel);
    }

    /**
     * Builds from a fresh Builder, so sentence starts as whatever that Builder holds by default.
     */
    public FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$ResultDecorationModel$OrderedSnippetsModel() {
        this(new FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$ResultDecorationModel$OrderedSnippetsModel$Builder());
    }

    @Nullable
    private FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$ResultDecorationModel$OrderedSnippetsModel$SentenceModel getSentenceModel() {
        return this.sentence;
    }

    /**
     * The sentence class's loader is passed so the nested Parcelable type can be found, and a null
     * written by writeParcelable comes back as null.
     */
    private FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$ResultDecorationModel$OrderedSnippetsModel(Parcel parcel) {
        this.flags = 0;
        this.sentence = (FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$ResultDecorationModel$OrderedSnippetsModel$SentenceModel) parcel.readParcelable(FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$ResultDecorationModel$OrderedSnippetsModel$SentenceModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.sentence, i);
    }

    /**
     * Object.clone makes a shallow copy, so the clone and the original share one sentence model.
     * Because the class implements Cloneable, super.clone does not raise
     * CloneNotSupportedException, and the catch sends anything else through rethrow so no throws
     * clause is needed.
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
     * The visitor sees this model first, and only when visitModel returns true does the walk go on
     * into sentence; a null sentence is skipped.
     */
    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        if (graphQLModelVisitor.visitModel(this)) {
            if (this.sentence != null) {
                this.sentence.accept(graphQLModelVisitor);
            }
        }
    }

    private FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$ResultDecorationModel$OrderedSnippetsModel(FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$ResultDecorationModel$OrderedSnippetsModel$Builder builder) {
        this.flags = 0;
        this.sentence = builder.sentence;
    }

    /**
     * The sentence is flattened before startObject because a FlatBuffer table cannot be built
     * while a nested object is still open. Its offset goes into slot 0 of a one-slot table, and
     * endObject returns this table's offset.
     */
    public final int flatten(FlatBufferBuilder flatBufferBuilder) {
        int sentenceOffset = flatBufferBuilder.createFlattenable(this.sentence);
        flatBufferBuilder.startObject(1);
        flatBufferBuilder.addReference(0, sentenceOffset);
        return flatBufferBuilder.endObject();
    }

    /**
     * Returns the deserializer's shared static FIELDS map, so every instance hands back the same
     * map.
     */
    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return FetchKeywordSearchResultsGraphQLModels_ModuleResultEdgeModel_ResultDecorationModel_OrderedSnippetsModelDeserializer.FIELDS;
    }

    /**
     * Returns a fixed value, the same for every instance.
     */
    public final int getGraphQLType() {
        return 374;
    }

    /**
     * Reads slot 0 of the table at offset i as a SentenceModel, the slot flatten writes.
     */
    public final void initFromFlatBuffer(MutableFlatBuffer mutableFlatBuffer, int i) {
        this.sentence = mutableFlatBuffer.getFlattenable(i, 0, FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$ResultDecorationModel$OrderedSnippetsModel$SentenceModel.class);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
