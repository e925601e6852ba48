/*
 * Models the node of a result edge: a nullable raw __type__ value and a nullable ImageModel.
 * getImage exposes the image through the interface type, while getImageModel returns the concrete
 * model. Both give the same reference. The parcel order is type, then image, on both sides. accept
 * descends into the image only when the visitor asks for children and an image is present.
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

@JsonDeserialize(using = FetchPhotoPivotsGraphQLModels_PhotoPivotModel_ResultsModel_EdgesModel_NodeModelDeserializer.class)
@JsonSerialize(using = FetchPhotoPivotsGraphQLModels_PhotoPivotModel_ResultsModel_EdgesModel_NodeModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel$EdgesModel$NodeModel implements FetchPhotoPivotsGraphQLInterfaces$PhotoPivot$Results$Edges$Node, Cloneable {
    public static final Parcelable.Creator<FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel$EdgesModel$NodeModel> CREATOR = new FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel$EdgesModel$NodeModel$1();
    public int state = 0;
    /**
     * Only serialized and parceled. getObjectType returns a fixed constant instead of this value,
     * and accept does not visit it.
     */
    @Nullable
    @JsonProperty("__type__")
    final GraphQLObjectType graphqlObjectType;
    @Nullable
    @JsonProperty("image")
    final FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel$EdgesModel$NodeModel$ImageModel image;

    @Override
    public final FetchPhotoPivotsGraphQLInterfaces$PhotoPivot$Results$Edges$Node$Image getImage() {
        // Delegates so that both getters share one source. There is no null check, so null is
        // passed on when the image is absent.
        return getImageModel();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Nullable
    public final FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel$EdgesModel$NodeModel$ImageModel getImageModel() {
        return this.image;
    }

    private FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel$EdgesModel$NodeModel() {
        this(new FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel$EdgesModel$NodeModel$Builder());
    }

    FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel$EdgesModel$NodeModel(Parcel parcel) {
        this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
        // The ImageModel class loader is needed to rebuild the nested image. This read follows the
        // type read, matching writeToParcel.
        this.image = (FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel$EdgesModel$NodeModel$ImageModel) parcel.readParcelable(FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel$EdgesModel$NodeModel$ImageModel.class.getClassLoader());
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Type first, image second. The Parcel constructor depends on this order.
        parcel.writeParcelable(this.graphqlObjectType, i);
        parcel.writeParcelable(this.image, i);
    }

    @Override
    public final Object clone() {
        try {
            // A shallow copy: the clone shares the same ImageModel instance.
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel$EdgesModel$NodeModel(FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel$EdgesModel$NodeModel$Builder builder) {
        this.graphqlObjectType = builder.graphqlObjectType;
        this.image = builder.image;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        // A fixed constant, independent of the parsed __type__ value.
        return GraphQLObjectType.ObjectType.Node;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return FetchPhotoPivotsGraphQLModels_PhotoPivotModel_ResultsModel_EdgesModel_NodeModelDeserializer.jsonFieldMap;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // The image is skipped when visitModel returns false or the image is null. afterVisitModel
        // still runs for this node.
        if (graphQLModelVisitor.visitModel(this) && this.image != null) {
            this.image.accept(graphQLModelVisitor);
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the throwable escapes as is without being declared.
        throw (T) thrown;
    }
}
