/*
 * Holds one snippet sentence's text and moves it through JSON, Android parcels, flatbuffers and a
 * GraphQL model visitor walk. The parcel form is the text string alone, and the flatbuffer form is
 * a one-slot table with text in slot 0, so each writer must stay in step with its reader.
 * Instances come from the no-argument or builder constructors, the parcel creator, JSON, or
 * readFromBuffer, which replaces text on an existing object.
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
@JsonDeserialize(using = FetchKeywordSearchResultsGraphQLModels_ModuleResultEdgeModel_ResultDecorationModel_OrderedSnippetsModel_SentenceModelDeserializer.class)
@JsonSerialize(using = FetchKeywordSearchResultsGraphQLModels_ModuleResultEdgeModel_ResultDecorationModel_OrderedSnippetsModel_SentenceModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$ResultDecorationModel$OrderedSnippetsModel$SentenceModel implements Flattenable, FetchKeywordSearchResultsGraphQLInterfaces$ModuleResultEdge$ResultDecoration$OrderedSnippets$Sentence, Cloneable {
    public FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$ResultDecorationModel$OrderedSnippetsModel$SentenceModel() {
        // A new builder supplies the starting text, whatever that builder holds when it is
        // created.
        this(new FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$ResultDecorationModel$OrderedSnippetsModel$SentenceModel$Builder());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Only text is written; the parcel constructor below reads back exactly one string in the
        // same position.
        out.writeString(text);
    }

    // Entry point used by the parcel creator; the byte argument only selects this overload.
    FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$ResultDecorationModel$OrderedSnippetsModel$SentenceModel(Parcel in, byte ignored) {
        this(in);
    }

    private FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$ResultDecorationModel$OrderedSnippetsModel$SentenceModel(Parcel in) {
        this.text = in.readString();
    }

    public static final Parcelable.Creator<FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$ResultDecorationModel$OrderedSnippetsModel$SentenceModel> CREATOR = new FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$ResultDecorationModel$OrderedSnippetsModel$SentenceModel$1();
    @Nullable
    @JsonProperty("text")
    String text;

    public int modelFlags = 0;

    /**
     * The unchecked cast lets the checked exception pass out of clone without a throws clause;
     * returning RuntimeException lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

    @Override
    public final Object clone() {
        try {
            // Object.clone gives a shallow copy; the catch is not reached while the class
            // implements Cloneable.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw rethrow(e);
        }
    }

    private FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$ResultDecorationModel$OrderedSnippetsModel$SentenceModel(FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$ResultDecorationModel$OrderedSnippetsModel$SentenceModel$Builder builder) {
        this.text = builder.text;
    }

    @Override
    @Nullable
    public final String getText() {
        return this.text;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static field map directly, so every instance shares the same
        // map.
        return FetchKeywordSearchResultsGraphQLModels_ModuleResultEdgeModel_ResultDecorationModel_OrderedSnippetsModel_SentenceModelDeserializer.jsonFieldMap;
    }

    public final int getGraphQLType() {
        return 1031;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // There are no nested models here, so the visitor's result decides nothing further.
        visitor.visitModel(this);
    }

    public final int appendToBuilder(FlatBufferBuilder writer) {
        // The string is created before the table is opened, since a flatbuffer table cannot be
        // started while other objects are being built.
        int _offsetIfco = writer.createString(this.text);
        int _propslen = 1;
        writer.startObject(_propslen);
        writer.addReference(0, _offsetIfco);
        return writer.endObject();
    }

    public final void readFromBuffer(MutableFlatBuffer buffer, int offset) {
        // Reads slot 0, matching appendToBuilder, and replaces text with it.
        this.text = buffer.getString(offset, 0);
    }
}
