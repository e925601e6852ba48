/*
 * Models the search-pivots connection as an immutable list of edge models, each wrapping one
 * PhotoPivotModel. It is created either from a Builder, which turns a null list into an empty one,
 * or from a Parcel, which reads the list back with the edge class loader. getEdges never returns
 * null. accept still guards against a null field, because the parcel constructor stores whatever
 * ImmutableListHelper returns.
 */
package com.facebook.search.pivots.photos.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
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

@JsonDeserialize(using = FetchPhotoPivotsGraphQLModels_FetchPhotoPivotsModel_SearchPivotsModelDeserializer.class)
@JsonSerialize(using = FetchPhotoPivotsGraphQLModels_FetchPhotoPivotsModel_SearchPivotsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchPhotoPivotsGraphQLModels$FetchPhotoPivotsModel$SearchPivotsModel implements FetchPhotoPivotsGraphQLInterfaces$FetchPhotoPivots$SearchPivots, Cloneable {
    public static final Parcelable.Creator<FetchPhotoPivotsGraphQLModels$FetchPhotoPivotsModel$SearchPivotsModel> CREATOR = new FetchPhotoPivotsGraphQLModels$FetchPhotoPivotsModel$SearchPivotsModel$1();
    public int state = 0;
    @Nullable
    @JsonProperty("edges")
    final ImmutableList<FetchPhotoPivotsGraphQLModels$FetchPhotoPivotsModel$SearchPivotsModel$EdgesModel> edges;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Nonnull
    public final ImmutableList<FetchPhotoPivotsGraphQLModels$FetchPhotoPivotsModel$SearchPivotsModel$EdgesModel> getEdges() {
        // A null field means the list was absent. Callers get an empty ImmutableList instead, so a
        // missing "edges" key and an empty array look the same from outside.
        return this.edges == null ? ImmutableList.of() : this.edges;
    }

    private FetchPhotoPivotsGraphQLModels$FetchPhotoPivotsModel$SearchPivotsModel() {
        this(new FetchPhotoPivotsGraphQLModels$FetchPhotoPivotsModel$SearchPivotsModel$Builder());
    }

    FetchPhotoPivotsGraphQLModels$FetchPhotoPivotsModel$SearchPivotsModel(Parcel parcel) {
        // readArrayList pairs with writeList in writeToParcel. The EdgesModel class loader is
        // needed to unpack each element, and ImmutableListHelper turns the resulting ArrayList
        // into the ImmutableList type of the field.
        this.edges = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchPhotoPivotsGraphQLModels$FetchPhotoPivotsModel$SearchPivotsModel$EdgesModel.class.getClassLoader()));
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // writeList stores the element count and then each edge as a Parcelable value, and a null
        // list is written as a null marker. The Parcel constructor must read exactly this layout
        // back.
        parcel.writeList(this.edges);
    }

    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private FetchPhotoPivotsGraphQLModels$FetchPhotoPivotsModel$SearchPivotsModel(FetchPhotoPivotsGraphQLModels$FetchPhotoPivotsModel$SearchPivotsModel$Builder builder) {
        // Normalizing here means builder-made instances never hold null edges. A builder with two
        // edges hands over that same list object, which is not copied.
        if (builder.edges == null) {
            this.edges = ImmutableList.of();
        } else {
            this.edges = builder.edges;
        }
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.SearchPivotsConnection;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return FetchPhotoPivotsGraphQLModels_FetchPhotoPivotsModel_SearchPivotsModelDeserializer.jsonFieldMap;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        if (graphQLModelVisitor.visitModel(this) && this.edges != null) {
            // Each element is cast to GraphQLVisitableModel so it dispatches to its own accept,
            // which in turn visits its PhotoPivotModel node. Edges are visited in list order.
            Iterator it = this.edges.iterator();
            while (it.hasNext()) {
                ((GraphQLVisitableModel) it.next()).accept(graphQLModelVisitor);
            }
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast checks nothing, so the original throwable propagates as thrown,
        // including checked ones.
        throw (T) thrown;
    }
}
