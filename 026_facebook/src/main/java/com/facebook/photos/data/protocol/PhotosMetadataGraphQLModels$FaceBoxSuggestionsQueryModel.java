/*
 * Holds a count and an immutable list of edge models for face box tag suggestions. It converts
 * them to and from a GraphQLFaceBoxTagSuggestionsConnection, an Android Parcel, and JSON through
 * the deserializer and serializer named in its annotations. Going to the connection maps each edge
 * through a function object, and coming back maps each connection edge the other way, so both
 * directions keep the edges in their order. Parcel writing and the Parcel constructor must use the
 * same field order: count first, edges second. accept walks the same two fields for a visitor.
 */
package com.facebook.photos.data.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLFaceBoxTagSuggestionsConnection;
import com.facebook.graphql.model.GraphQLFaceBoxTagSuggestionsConnection$Builder;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;

import java.util.Map;

import javax.annotation.Nonnull;

@JsonDeserialize(using = PhotosMetadataGraphQLModels_FaceBoxSuggestionsQueryModelDeserializer.class)
@JsonSerialize(using = PhotosMetadataGraphQLModels_FaceBoxSuggestionsQueryModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel implements PhotosMetadataGraphQLInterfaces$FaceBoxSuggestionsQuery, Cloneable {
    /**
     * Android finds this creator by reflection through the field name CREATOR, so the name and its
     * public static final modifiers must stay as they are.
     */
    public static final Parcelable.Creator<PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel> CREATOR = new PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel$3();
    @JsonProperty("count")
    int count;
    @JsonProperty("edges")
    @Nonnull
    ImmutableList<PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel$EdgesModel> edges = ImmutableList.of();

    public PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel() {
    }

    public PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel(int count, ImmutableList<PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel$EdgesModel> edges) {
        this.count = count;
        // A null list is ignored and the empty default stays, so fromGraphQLConnection passing
        // null for a connection without edges still yields a model with zero edges instead of
        // null.
        if (edges != null) {
            this.edges = edges;
        }
    }

    public GraphQLFaceBoxTagSuggestionsConnection toGraphQLConnection() {
        GraphQLFaceBoxTagSuggestionsConnection$Builder builder = new GraphQLFaceBoxTagSuggestionsConnection$Builder();
        builder.setCount(this.count);
        if (this.edges != null) {
            // Iterables.transform is lazy, so ImmutableList.copyOf runs the conversion on every
            // edge right here and stores the results; a null coming out of the function would make
            // copyOf throw.
            builder.setEdges(ImmutableList.copyOf(Iterables.transform(this.edges, new PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel$1(this))));
        }
        return builder.build();
    }

    public static PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel fromGraphQLConnection(GraphQLFaceBoxTagSuggestionsConnection connection) {
        PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel model = null;
        // A null connection gives a null model rather than an empty one; for example, a connection
        // with count 3 and null edges gives a model with count 3 and an empty edge list.
        if (connection != null) {
            model = new PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel(connection.getCount(), connection.getEdges() != null ? ImmutableList.copyOf(Iterables.transform(connection.getEdges(), new PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel$2())) : null);
        }
        return model;
    }

    protected PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel(Parcel in) {
        this.count = in.readInt();
        // Reads in the order writeToParcel wrote, the int first and then the list, and passes the
        // edge model's class loader so each list element can be recreated.
        this.edges = ImmutableListHelper.toImmutableList(in.readArrayList(PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel$EdgesModel.class.getClassLoader()));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.count);
        dest.writeList(this.edges);
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return PhotosMetadataGraphQLModels_FaceBoxSuggestionsQueryModelDeserializer.jsonFieldMap;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.FaceBoxTagSuggestionsConnection;
    }

    public void accept(GraphQLModelVisitor visitor) {
        if (visitor.visitModel(this)) {
            visitor.visitIntField("count", "count", this.count, this);
            visitor.visitListField("edges", "edges", this.edges, this);
        }
        visitor.afterVisitModel(this);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public ImmutableList<PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel$EdgesModel> getEdges() {
        return edges;
    }
}
