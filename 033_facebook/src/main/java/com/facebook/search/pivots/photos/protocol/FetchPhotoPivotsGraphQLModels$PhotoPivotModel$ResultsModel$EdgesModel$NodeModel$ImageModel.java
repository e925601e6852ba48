/*
 * Leaf model describing one image: a nullable uri string plus integer height and width. It has no
 * nested models, so accept just brackets this object with visitModel and afterVisitModel.
 * Instances come from a Builder or from a Parcel. The parcel layout is uri, then height, then
 * width, in that order on both sides.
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

@JsonDeserialize(using = FetchPhotoPivotsGraphQLModels_PhotoPivotModel_ResultsModel_EdgesModel_NodeModel_ImageModelDeserializer.class)
@JsonSerialize(using = FetchPhotoPivotsGraphQLModels_PhotoPivotModel_ResultsModel_EdgesModel_NodeModel_ImageModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel$EdgesModel$NodeModel$ImageModel implements FetchPhotoPivotsGraphQLInterfaces$PhotoPivot$Results$Edges$Node$Image, Cloneable {
    public static final Parcelable.Creator<FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel$EdgesModel$NodeModel$ImageModel> CREATOR = new FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel$EdgesModel$NodeModel$ImageModel$1();
    public int state = 0;
    @Nullable
    @JsonProperty("uri")
    final String uri;
    /**
     * A primitive int, so unlike uri it has no null state. Nothing here checks that height or
     * width is positive.
     */
    @JsonProperty("height")
    final int height;
    @JsonProperty("width")
    final int width;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    @Nullable
    public final String getUri() {
        // Nullable. A missing uri comes back as null, not as an empty string.
        return this.uri;
    }

    @Override
    public final int getHeight() {
        return this.height;
    }

    @Override
    public final int getWidth() {
        return this.width;
    }

    private FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel$EdgesModel$NodeModel$ImageModel() {
        this(new FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel$EdgesModel$NodeModel$ImageModel$Builder());
    }

    FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel$EdgesModel$NodeModel$ImageModel(Parcel parcel) {
        this.uri = parcel.readString();
        // Reads must follow the write order exactly. For an image 640 wide and 480 high, the
        // parcel holds uri, 480, 640. Reading width first would yield an image 480 wide and 640
        // high.
        this.height = parcel.readInt();
        this.width = parcel.readInt();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.uri);
        // Height is written before width. Keep this in step with the Parcel constructor above.
        parcel.writeInt(this.height);
        parcel.writeInt(this.width);
    }

    @Override
    public final Object clone() {
        try {
            // The fields are a String and two ints, so the shallow copy shares nothing mutable
            // with the original.
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel$EdgesModel$NodeModel$ImageModel(FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel$EdgesModel$NodeModel$ImageModel$Builder builder) {
        this.uri = builder.uri;
        this.height = builder.height;
        this.width = builder.width;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.Image;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return FetchPhotoPivotsGraphQLModels_PhotoPivotModel_ResultsModel_EdgesModel_NodeModel_ImageModelDeserializer.jsonFieldMap;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // A leaf model: the visitModel result is ignored, because there are no children to skip.
        graphQLModelVisitor.visitModel(this);
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Passes the throwable through unchanged by way of an erased, unchecked cast.
        throw (T) thrown;
    }
}
