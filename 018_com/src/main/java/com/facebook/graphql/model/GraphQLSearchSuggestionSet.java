/*
 * Wraps a single suggestions connection and carries it through the same forms as a single
 * suggestion: JSON via its paired deserializer and serializer, a one-slot flat buffer, an Android
 * Parcel, and a visitor walk. The field starts null and is filled by whichever reader builds the
 * object. Unlike a single suggestion, it has no id and offers no persistence key.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = GraphQLSearchSuggestionSetDeserializer.class)
@JsonSerialize(using = GraphQLSearchSuggestionSetSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLSearchSuggestionSet implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {

    /**
     * Android uses this static CREATOR to rebuild a set from a Parcel, delegating to the
     * package-private constructor.
     */
    public static final Parcelable.Creator<GraphQLSearchSuggestionSet> CREATOR = new Parcelable.Creator<GraphQLSearchSuggestionSet>() {
        @Override
        public GraphQLSearchSuggestionSet createFromParcel(Parcel source) {
            return new GraphQLSearchSuggestionSet(source);
        }

        @Override
        public GraphQLSearchSuggestionSet[] newArray(int size) {
            return new GraphQLSearchSuggestionSet[size];
        }
    };

    public int tag = 0;

    /**
     * Set from the JSON key suggestions, from slot 0 of a flat buffer, or from a parcel; it stays
     * null when none of them supplied it.
     */
    @JsonProperty("suggestions")
    @Nullable
    private GraphQLSearchSuggestionsConnection suggestions;

    @Nullable
    @JsonGetter("suggestions")
    public GraphQLSearchSuggestionsConnection getSuggestions() {
        return suggestions;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return GraphQLSearchSuggestionSetDeserializer.jsonFieldMap;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.SearchSuggestionSet;
    }

    @Override
    public void accept(GraphQLModelVisitor visitor) {
        // The connection is visited only if visitModel accepts this node and the connection is
        // present; afterVisitModel runs either way.
        if (visitor.visitModel(this) && getSuggestions() != null) {
            getSuggestions().accept(visitor);
        }
        visitor.afterVisitModel(this);
    }

    public GraphQLSearchSuggestionSet() {
        suggestions = null;
    }

    /**
     * The copy is shallow, so both objects share the same connection instance.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Reads slot 0, the only slot flatten writes.
     */
    public void initFromByteBuffer(ByteBuffer buffer, int position) {
        suggestions = FlatBuffer.getModel(buffer, position, 0, GraphQLSearchSuggestionsConnection.class);
    }

    public int flatten(FlatBufferBuilder builder) {
        // The connection is flattened first so its offset can be referenced from inside the
        // one-slot table opened next.
        int suggestionsOffset = builder.createFlattenable(suggestions);
        builder.startObject(1);
        builder.addReference(0, suggestionsOffset);
        return builder.endObject();
    }

    /**
     * Must read exactly what writeToParcel writes: one parcelable, loaded with the connection
     * class's class loader.
     */
    GraphQLSearchSuggestionSet(Parcel parcel) {
        suggestions = parcel.readParcelable(GraphQLSearchSuggestionsConnection.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(suggestions, flags);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    // Rethrows any throwable without it having to be declared.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
