/*
 * Holds one edge of the search-pivots connection, whose only payload is a nullable PhotoPivotModel
 * node. An instance is built from a Builder, or rebuilt from a Parcel through CREATOR. Apart from
 * the public state counter, it does not change after construction. writeToParcel and the Parcel
 * constructor must handle node the same way. accept passes the visitor on to node, so a walk from
 * the root reaches every pivot.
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

@JsonDeserialize(using = FetchPhotoPivotsGraphQLModels_FetchPhotoPivotsModel_SearchPivotsModel_EdgesModelDeserializer.class)
@JsonSerialize(using = FetchPhotoPivotsGraphQLModels_FetchPhotoPivotsModel_SearchPivotsModel_EdgesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchPhotoPivotsGraphQLModels$FetchPhotoPivotsModel$SearchPivotsModel$EdgesModel implements FetchPhotoPivotsGraphQLInterfaces$FetchPhotoPivots$SearchPivots$Edges, Cloneable {
    /**
     * Android finds a Parcelable's factory through this exact field name. The Parcel constructor
     * below is package-private, so a creator in this package can call it.
     */
    public static final Parcelable.Creator<FetchPhotoPivotsGraphQLModels$FetchPhotoPivotsModel$SearchPivotsModel$EdgesModel> CREATOR = new FetchPhotoPivotsGraphQLModels$FetchPhotoPivotsModel$SearchPivotsModel$EdgesModel$1();
    public int state = 0;
    @Nullable
    @JsonProperty("node")
    final FetchPhotoPivotsGraphQLModels$PhotoPivotModel node;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Nullable
    public final FetchPhotoPivotsGraphQLModels$PhotoPivotModel getNode() {
        // Returned as is, so callers must handle null. Unlike the list getters of the sibling
        // models, there is no empty fallback here.
        return this.node;
    }

    private FetchPhotoPivotsGraphQLModels$FetchPhotoPivotsModel$SearchPivotsModel$EdgesModel() {
        this(new FetchPhotoPivotsGraphQLModels$FetchPhotoPivotsModel$SearchPivotsModel$EdgesModel$Builder());
    }

    FetchPhotoPivotsGraphQLModels$FetchPhotoPivotsModel$SearchPivotsModel$EdgesModel(Parcel parcel) {
        // The PhotoPivotModel class loader lets the nested Parcelable be found while unpacking.
        // This read must stay in step with writeParcelable in writeToParcel.
        this.node = (FetchPhotoPivotsGraphQLModels$PhotoPivotModel) parcel.readParcelable(FetchPhotoPivotsGraphQLModels$PhotoPivotModel.class.getClassLoader());
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.node, i);
    }

    @Override
    public final Object clone() {
        try {
            // Object.clone makes a shallow copy, so the clone shares the same node object. The
            // class implements Cloneable, so Object.clone does not throw
            // CloneNotSupportedException for this type.
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private FetchPhotoPivotsGraphQLModels$FetchPhotoPivotsModel$SearchPivotsModel$EdgesModel(FetchPhotoPivotsGraphQLModels$FetchPhotoPivotsModel$SearchPivotsModel$EdgesModel$Builder builder) {
        this.node = builder.node;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.SearchPivotsEdge;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return FetchPhotoPivotsGraphQLModels_FetchPhotoPivotsModel_SearchPivotsModel_EdgesModelDeserializer.jsonFieldMap;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // The visitor's return value decides descent. When it is false, or node is null, the node
        // is skipped, yet afterVisitModel still runs for this edge.
        if (graphQLModelVisitor.visitModel(this) && this.node != null) {
            this.node.accept(graphQLModelVisitor);
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable leaves unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...), and the
        // method never returns normally.
        throw (T) thrown;
    }
}
