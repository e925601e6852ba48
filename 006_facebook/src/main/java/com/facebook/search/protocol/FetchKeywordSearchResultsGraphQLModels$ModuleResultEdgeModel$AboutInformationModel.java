/*
 * Carries a single text value for a result edge's about information and moves it through JSON,
 * Android parcels, flatbuffers and a GraphQL model visitor walk. The parcel path writes and reads
 * only the text, and the flatbuffer path stores it in slot 0, so any new field has to be added to
 * each writer and its matching reader in the same position. Instances come from the no-argument or
 * builder constructors, the parcel creator, JSON, or readFromBuffer, which overwrites text on an
 * existing object.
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
@JsonDeserialize(using = FetchKeywordSearchResultsGraphQLModels_ModuleResultEdgeModel_AboutInformationModelDeserializer.class)
@JsonSerialize(using = FetchKeywordSearchResultsGraphQLModels_ModuleResultEdgeModel_AboutInformationModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$AboutInformationModel implements Flattenable, FetchKeywordSearchResultsGraphQLInterfaces$ModuleResultEdge$AboutInformation, Cloneable {
    public FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$AboutInformationModel() {
        // Starts from a new builder, so text takes whatever that builder holds when it is created.
        this(new FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$AboutInformationModel$Builder());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Text is the only value in the parcel; the parcel constructor reads back exactly this one
        // string.
        out.writeString(text);
    }

    // Entry point used by the parcel creator; the byte argument only selects this overload.
    FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$AboutInformationModel(Parcel in, byte ignored) {
        this(in);
    }

    private FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$AboutInformationModel(Parcel in) {
        this.text = in.readString();
    }

    public static final Parcelable.Creator<FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$AboutInformationModel> CREATOR = new FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$AboutInformationModel$1();
    @Nullable
    @JsonProperty("text")
    String text;

    public int modelFlags = 0;

    @Nullable
    public final String getText() {
        return this.text;
    }

    /**
     * Lets a checked exception escape clone unchecked; the return type exists only so callers can
     * write throw rethrow(e) and the compiler sees the branch end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

    @Override
    public final Object clone() {
        try {
            // Object.clone makes a shallow copy; the catch is not reached while the class
            // implements Cloneable.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw rethrow(e);
        }
    }

    private FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$AboutInformationModel(FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$AboutInformationModel$Builder builder) {
        this.text = builder.text;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return FetchKeywordSearchResultsGraphQLModels_ModuleResultEdgeModel_AboutInformationModelDeserializer.getFieldMap();
    }

    public final int getGraphQLType() {
        return 1031;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // There is no nested model, so the visitor's result is not needed for any descent.
        visitor.visitModel(this);
    }

    public final int appendToBuilder(FlatBufferBuilder writer) {
        // The string goes into the buffer before startObject, since a table cannot be opened while
        // other objects are being written.
        int _offsetIfco = writer.createString(this.text);
        int _propslen = 1;
        writer.startObject(_propslen);
        writer.addReference(0, _offsetIfco);
        return writer.endObject();
    }

    public final void readFromBuffer(MutableFlatBuffer buffer, int offset) {
        // Reads slot 0, the one appendToBuilder fills, and replaces text with it.
        this.text = buffer.getString(offset, 0);
    }
}
