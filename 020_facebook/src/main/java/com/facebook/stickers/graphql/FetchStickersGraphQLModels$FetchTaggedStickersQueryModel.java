/*
 * Holds the root result of a tagged-stickers GraphQL query: a GraphQL object type tag plus one
 * nested tagged-stickers connection, both nullable and fixed at construction. Instances are built
 * from a Builder, from JSON through the deserializer named in the Jackson annotation, or from an
 * Android Parcel through CREATOR, and writeToParcel writes the matching order. accept walks the
 * model tree for a GraphQLModelVisitor and hands control down to the nested connection model.
 */
package com.facebook.stickers.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = FetchStickersGraphQLModels_FetchTaggedStickersQueryModelDeserializer.class)
@JsonSerialize(using = FetchStickersGraphQLModels_FetchTaggedStickersQueryModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchStickersGraphQLModels$FetchTaggedStickersQueryModel implements FetchStickersGraphQLInterfaces$FetchTaggedStickersQuery, Cloneable {
    /**
     * Android finds this static CREATOR field by name when it reads the model back out of a
     * Parcel.
     */
    public static final Parcelable.Creator<FetchStickersGraphQLModels$FetchTaggedStickersQueryModel> CREATOR = new FetchStickersGraphQLModels$FetchTaggedStickersQueryModel$1();
    public int cachedHashCode = 0;
    /**
     * Only stored, parcelled and serialized; accept never visits it, since only the connection
     * below is a model.
     */
    @JsonProperty("__type__")
    @Nullable
    final GraphQLObjectType graphqlObjectType;
    @JsonProperty("tagged_stickers")
    @Nullable
    final FetchStickersGraphQLModels$FetchTaggedStickersQueryModel$TaggedStickersModel taggedStickers;

    private FetchStickersGraphQLModels$FetchTaggedStickersQueryModel() {
        this(new FetchStickersGraphQLModels$FetchTaggedStickersQueryModel$Builder());
    }

    private FetchStickersGraphQLModels$FetchTaggedStickersQueryModel(FetchStickersGraphQLModels$FetchTaggedStickersQueryModel$Builder builder) {
        this.graphqlObjectType = builder.graphqlObjectType;
        this.taggedStickers = builder.taggedStickers;
    }

    /**
     * Reads the type first and the connection second, the same order writeToParcel writes them, so
     * a reorder on one side alone would cast the wrong object; each read passes its own class
     * loader so the Parcelable class can be resolved.
     */
    FetchStickersGraphQLModels$FetchTaggedStickersQueryModel(Parcel parcel) {
        this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.taggedStickers = (FetchStickersGraphQLModels$FetchTaggedStickersQueryModel$TaggedStickersModel) parcel.readParcelable(FetchStickersGraphQLModels$FetchTaggedStickersQueryModel$TaggedStickersModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        out.writeParcelable(this.graphqlObjectType, i);
        out.writeParcelable(this.taggedStickers, i);
    }

    @Override
    public Object clone() {
        try {
            // Object.clone makes a shallow copy, so the clone shares the same nested
            // tagged-stickers model.
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // Every instance returns the same static field map held by the generated deserializer.
        return FetchStickersGraphQLModels_FetchTaggedStickersQueryModelDeserializer.fieldsByKey;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        // The root always reports Node, whatever value graphqlObjectType holds.
        return GraphQLObjectType.ObjectType.Node;
    }

    @Override
    public void accept(GraphQLModelVisitor modelVisitor) {
        // visitModel's result decides whether to descend, but afterVisitModel runs either way, so
        // each visit is paired with an after-visit even when the connection is null or skipped.
        if (modelVisitor.visitModel(this) && this.taggedStickers != null) {
            this.taggedStickers.accept(modelVisitor);
        }
        modelVisitor.afterVisitModel(this);
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable leaves unchanged and
        // unwrapped; the RuntimeException return type only lets callers write throw rethrow(...)
        // so the catch branch ends for the compiler.
        throw (T) thrown;
    }
}
