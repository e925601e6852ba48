/*
 * Root model of the photo-pivots response, carrying the raw __type__ value and the search_pivots
 * connection. The model tree runs from here through SearchPivotsModel and its EdgesModel items
 * down to each PhotoPivotModel, and accept walks that path top-down. Both fields are nullable and
 * final. The Parcel constructor reads them in the same order that writeToParcel writes them: type
 * first, then the connection.
 */
package com.facebook.search.pivots.photos.protocol;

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

@JsonDeserialize(using = FetchPhotoPivotsGraphQLModels_FetchPhotoPivotsModelDeserializer.class)
@JsonSerialize(using = FetchPhotoPivotsGraphQLModels_FetchPhotoPivotsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchPhotoPivotsGraphQLModels$FetchPhotoPivotsModel implements FetchPhotoPivotsGraphQLInterfaces$FetchPhotoPivots, Cloneable {
    public static final Parcelable.Creator<FetchPhotoPivotsGraphQLModels$FetchPhotoPivotsModel> CREATOR = new FetchPhotoPivotsGraphQLModels$FetchPhotoPivotsModel$1();
    public int state = 0;
    /**
     * Only serialized and parceled. getObjectType does not read this field, and accept does not
     * visit it.
     */
    @Nullable
    @JsonProperty("__type__")
    final GraphQLObjectType graphqlObjectType;
    @Nullable
    @JsonProperty("search_pivots")
    final FetchPhotoPivotsGraphQLModels$FetchPhotoPivotsModel$SearchPivotsModel searchPivots;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Nullable
    public final FetchPhotoPivotsGraphQLModels$FetchPhotoPivotsModel$SearchPivotsModel getSearchPivots() {
        // May be null when search_pivots was absent, so callers must check before asking for
        // edges.
        return this.searchPivots;
    }

    private FetchPhotoPivotsGraphQLModels$FetchPhotoPivotsModel() {
        this(new FetchPhotoPivotsGraphQLModels$FetchPhotoPivotsModel$Builder());
    }

    FetchPhotoPivotsGraphQLModels$FetchPhotoPivotsModel(Parcel parcel) {
        // The read order must match writeToParcel exactly. Reading searchPivots first would hand
        // each field the other's data.
        this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.searchPivots = (FetchPhotoPivotsGraphQLModels$FetchPhotoPivotsModel$SearchPivotsModel) parcel.readParcelable(FetchPhotoPivotsGraphQLModels$FetchPhotoPivotsModel$SearchPivotsModel.class.getClassLoader());
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.graphqlObjectType, i);
        parcel.writeParcelable(this.searchPivots, i);
    }

    @Override
    public final Object clone() {
        try {
            // Shallow copy, so the clone shares the same type value and connection object with the
            // original.
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private FetchPhotoPivotsGraphQLModels$FetchPhotoPivotsModel(FetchPhotoPivotsGraphQLModels$FetchPhotoPivotsModel$Builder builder) {
        this.graphqlObjectType = builder.graphqlObjectType;
        this.searchPivots = builder.searchPivots;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        // Returns the fixed Node constant whatever the parsed __type__ value holds.
        return GraphQLObjectType.ObjectType.Node;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return FetchPhotoPivotsGraphQLModels_FetchPhotoPivotsModelDeserializer.jsonFieldMap;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // The connection is visited only if visitModel returns true and searchPivots is present.
        // afterVisitModel runs for this root in every case.
        if (graphQLModelVisitor.visitModel(this) && this.searchPivots != null) {
            this.searchPivots.accept(graphQLModelVisitor);
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked generic cast lets any throwable pass through without a throws clause on
        // clone.
        throw (T) thrown;
    }
}
