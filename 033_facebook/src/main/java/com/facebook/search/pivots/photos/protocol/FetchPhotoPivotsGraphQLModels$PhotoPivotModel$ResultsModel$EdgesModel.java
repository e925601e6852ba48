/*
 * Models one edge of a pivot's results connection, wrapping a single nullable NodeModel that holds
 * an image. getNode returns the node typed as the interface, and getNodeModel returns it as the
 * concrete class; both are the same reference. The node is the only parceled field. accept passes
 * the visitor into the node when the visitor allows descent.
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

@JsonDeserialize(using = FetchPhotoPivotsGraphQLModels_PhotoPivotModel_ResultsModel_EdgesModelDeserializer.class)
@JsonSerialize(using = FetchPhotoPivotsGraphQLModels_PhotoPivotModel_ResultsModel_EdgesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel$EdgesModel implements FetchPhotoPivotsGraphQLInterfaces$PhotoPivot$Results$Edges, Cloneable {
    public static final Parcelable.Creator<FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel$EdgesModel> CREATOR = new FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel$EdgesModel$1();
    public int state = 0;
    @Nullable
    @JsonProperty("node")
    final FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel$EdgesModel$NodeModel node;

    @Override
    public final FetchPhotoPivotsGraphQLInterfaces$PhotoPivot$Results$Edges$Node getNode() {
        // Widens the concrete node to its interface type without copying. A null node stays null.
        return getNodeModel();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Nullable
    public final FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel$EdgesModel$NodeModel getNodeModel() {
        // Nullable: an edge without a "node" key yields null here.
        return this.node;
    }

    private FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel$EdgesModel() {
        this(new FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel$EdgesModel$Builder());
    }

    FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel$EdgesModel(Parcel parcel) {
        // The NodeModel class loader is required to unpack the nested Parcelable. It pairs with
        // writeParcelable in writeToParcel.
        this.node = (FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel$EdgesModel$NodeModel) parcel.readParcelable(FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel$EdgesModel$NodeModel.class.getClassLoader());
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.node, i);
    }

    @Override
    public final Object clone() {
        try {
            // A shallow copy, so the clone and the original point to the same NodeModel.
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel$EdgesModel(FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel$EdgesModel$Builder builder) {
        this.node = builder.node;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        // A fixed object type for every instance of this edge model.
        return GraphQLObjectType.ObjectType.GraphSearchResultsEdge;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return FetchPhotoPivotsGraphQLModels_PhotoPivotModel_ResultsModel_EdgesModelDeserializer.jsonFieldMap;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // Descends into the node only when visitModel returns true and the node exists.
        // afterVisitModel runs either way.
        if (graphQLModelVisitor.visitModel(this) && this.node != null) {
            this.node.accept(graphQLModelVisitor);
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast rethrows the exact throwable given, and the method never returns
        // normally.
        throw (T) thrown;
    }
}
