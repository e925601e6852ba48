/*
 * Holds the node of one video search edge: an object type and a creation story. It is filled by
 * JSON, a Builder, a Parcel or a flat buffer. The Parcel path writes the type first and the story
 * second, while the flat buffer path uses slot 0 for the story and slot 1 for the type. Each pair
 * must match itself but not the other. Callers reach the story through getStory, and only the
 * story is passed to a visitor.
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
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FragmentModelWithoutBridge
@JsonDeserialize(using = FetchGraphSearchFeedDataGraphQLModels_VideoSearchResultModel_ResultsModel_EdgesModel_NodeModelDeserializer.class)
@JsonSerialize(using = FetchGraphSearchFeedDataGraphQLModels_VideoSearchResultModel_ResultsModel_EdgesModel_NodeModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchGraphSearchFeedDataGraphQLModels$VideoSearchResultModel$ResultsModel$EdgesModel$NodeModel
        implements Flattenable, FetchGraphSearchFeedDataGraphQLInterfaces$VideoSearchResult$Results$Edges$Node,
        Cloneable {
    /**
     * Android reads this static field by name, and the video edge model relies on it when it reads
     * its node from a Parcel.
     */
    public static final Parcelable.Creator<FetchGraphSearchFeedDataGraphQLModels$VideoSearchResultModel$ResultsModel$EdgesModel$NodeModel> CREATOR = new FetchGraphSearchFeedDataGraphQLModels$VideoSearchResultModel$ResultsModel$EdgesModel$NodeModel$1();
    public int state = 0;
    /**
     * The JSON __type__ field. The flat buffer path keeps it only as its name string.
     */
    @JsonProperty("__type__")
    @Nullable
    GraphQLObjectType graphqlObjectType;
    @JsonProperty("creation_story")
    @Nullable
    GraphQLStory creationStory;

    /**
     * The byte argument is unused; this overload forwards to the one-argument Parcel constructor.
     */
    FetchGraphSearchFeedDataGraphQLModels$VideoSearchResultModel$ResultsModel$EdgesModel$NodeModel(Parcel parcel,
            byte ignored) {
        this(parcel);
    }

    /**
     * Builds from a fresh Builder; both fields are copied from it without defaults.
     */
    public FetchGraphSearchFeedDataGraphQLModels$VideoSearchResultModel$ResultsModel$EdgesModel$NodeModel() {
        this(new FetchGraphSearchFeedDataGraphQLModels$VideoSearchResultModel$ResultsModel$EdgesModel$NodeModel$Builder());
    }

    /**
     * Returns creationStory, the only stored story. It is null when the node carried none.
     */
    @Override
    @Nullable
    public final GraphQLStory getStory() {
        return creationStory;
    }

    FetchGraphSearchFeedDataGraphQLModels$VideoSearchResultModel$ResultsModel$EdgesModel$NodeModel(Parcel parcel) {
        // The type is read before the story because writeToParcel writes it first. Each value is
        // read with its own class's loader, so a null written earlier reads back as null.
        graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
        creationStory = (GraphQLStory) parcel.readParcelable(GraphQLStory.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        // Zero means the Parcel carries no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(graphqlObjectType, flags);
        parcel.writeParcelable(creationStory, flags);
    }

    @Override
    public final Object clone() {
        try {
            // The copy is shallow, so the clone shares the type and story objects with this node.
            return super.clone();
        } catch (Throwable throwable) {
            // Object.clone does not throw CloneNotSupportedException for this Cloneable class. Any
            // throwable is rethrown unchecked.
            throw sneakyThrow(throwable);
        }
    }

    private FetchGraphSearchFeedDataGraphQLModels$VideoSearchResultModel$ResultsModel$EdgesModel$NodeModel(FetchGraphSearchFeedDataGraphQLModels$VideoSearchResultModel$ResultsModel$EdgesModel$NodeModel$Builder builder) {
        graphqlObjectType = builder.graphqlObjectType;
        creationStory = builder.creationStory;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Every node returns the deserializer's one static map.
        return FetchGraphSearchFeedDataGraphQLModels_VideoSearchResultModel_ResultsModel_EdgesModel_NodeModelDeserializer.fieldNameToJsonFieldMap;
    }

    public final int getGraphQLType() {
        // Fixed type number for this node model.
        return 636;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // Only the story is visited, and only after visitModel returns true. The object type is
        // never passed to the visitor.
        if (visitor.visitModel(this) && creationStory != null) {
            creationStory.accept(visitor);
        }
    }

    public final int flatten(FlatBufferBuilder builder) {
        int creationStoryOffset = builder.createFlattenable(creationStory);
        // The type is flattened as the string from getName(). A null type produces
        // createString(null), so initFromFlatBuffer later finds no name in slot 1.
        int typeNameOffset = builder.createString(graphqlObjectType != null ? graphqlObjectType.getName() : null);
        builder.startObject(2);
        builder.addReference(0, creationStoryOffset);
        builder.addReference(1, typeNameOffset);
        return builder.endObject();
    }

    /**
     * Reads the story from slot 0 and the type name from slot 1, then rebuilds the type with new
     * GraphQLObjectType(name).
     */
    public final void initFromFlatBuffer(MutableFlatBuffer buffer, int i) {
        creationStory = buffer.getFlattenable(i, 0, GraphQLStory.class);
        String typeName = buffer.getString(i, 1);
        // When slot 1 holds no name, the type field is left as it was, not cleared. For example, a
        // node whose type was already set keeps that type.
        if (typeName != null) {
            graphqlObjectType = new GraphQLObjectType(typeName);
        }
    }

    /**
     * Throws any throwable without declaring it, via an unchecked cast to the type parameter. It
     * never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
