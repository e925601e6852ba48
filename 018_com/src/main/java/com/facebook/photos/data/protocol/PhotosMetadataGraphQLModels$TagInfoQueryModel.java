/*
 * Models a photo tags connection as an immutable list of tag edges, filled from JSON, from a
 * builder or from a parcel. Conversion to and from GraphQLPhotoTagsConnection maps each edge one
 * by one through the edge model's own conversions and keeps the list order. The builder path
 * replaces a null list with an empty one, and getEdges does the same on read, so callers can
 * iterate the edges without a null check. The visitor hook passes the visitor to each edge in
 * turn, and each edge then reaches its node and tag.
 */
package com.facebook.photos.data.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLPhotoTagsConnection;
import com.facebook.graphql.model.GraphQLPhotoTagsConnection$Builder;
import com.facebook.graphql.model.GraphQLPhotoTagsEdge;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;

import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = PhotosMetadataGraphQLModels_TagInfoQueryModelDeserializer.class)
@JsonSerialize(using = PhotosMetadataGraphQLModels_TagInfoQueryModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PhotosMetadataGraphQLModels$TagInfoQueryModel implements PhotosMetadataGraphQLInterfaces$TagInfoQuery, Cloneable {
    public static final Parcelable.Creator<PhotosMetadataGraphQLModels$TagInfoQueryModel> CREATOR = new Parcelable.Creator<PhotosMetadataGraphQLModels$TagInfoQueryModel>() {
        @Override
        public PhotosMetadataGraphQLModels$TagInfoQueryModel createFromParcel(Parcel parcel) {
            return new PhotosMetadataGraphQLModels$TagInfoQueryModel(parcel);
        }

        @Override
        public PhotosMetadataGraphQLModels$TagInfoQueryModel[] newArray(int i) {
            return new PhotosMetadataGraphQLModels$TagInfoQueryModel[i];
        }
    };
    public int flags = 0;
    @JsonProperty("edges")
    @Nullable
    final ImmutableList<PhotosMetadataGraphQLModels$TagInfoQueryModel$EdgesModel> edges;

    private PhotosMetadataGraphQLModels$TagInfoQueryModel() {
        // Goes through the builder constructor, so the rule that turns a null list into an empty
        // one applies here too.
        this(new PhotosMetadataGraphQLModels$TagInfoQueryModel$Builder());
    }

    @Deprecated
    public GraphQLPhotoTagsConnection toGraphQLPhotoTagsConnection() {
        GraphQLPhotoTagsConnection$Builder graphQLPhotoTagsConnection$Builder = new GraphQLPhotoTagsConnection$Builder();
        // Iterables.transform gives a lazy view, and ImmutableList.copyOf forces it at once, so
        // every edge is converted now and stored as a list rather than as a live view. For
        // example, two edge models give a two-element list of GraphQLPhotoTagsEdge in the same
        // order. When edges is null, the target builder's edges stay unset.
        if (this.edges != null) {
            graphQLPhotoTagsConnection$Builder.setEdges(ImmutableList.copyOf((Iterable) Iterables.transform(this.edges, new Function<PhotosMetadataGraphQLModels$TagInfoQueryModel$EdgesModel, GraphQLPhotoTagsEdge>() {
                @Override
                public GraphQLPhotoTagsEdge apply(PhotosMetadataGraphQLModels$TagInfoQueryModel$EdgesModel edgesModel) {
                    return edgesModel.toGraphQLPhotoTagsEdge();
                }
            })));
        }
        return graphQLPhotoTagsConnection$Builder.build();
    }

    @Deprecated
    @Nullable
    public static PhotosMetadataGraphQLModels$TagInfoQueryModel fromGraphQLPhotoTagsConnection(@Nullable GraphQLPhotoTagsConnection connection) {
        ImmutableList immutableList;
        if (connection == null) {
            return null;
        }
        PhotosMetadataGraphQLModels$TagInfoQueryModel$Builder builder = new PhotosMetadataGraphQLModels$TagInfoQueryModel$Builder();
        // A connection without an edge list passes null to the builder, not an empty list.
        // Otherwise each GraphQLPhotoTagsEdge is converted in order by the same lazy transform,
        // which copyOf makes eager.
        if (connection.getEdges() != null) {
            immutableList = ImmutableList.copyOf((Iterable) Iterables.transform(connection.getEdges(), new Function<GraphQLPhotoTagsEdge, PhotosMetadataGraphQLModels$TagInfoQueryModel$EdgesModel>() {
                @Override
                public PhotosMetadataGraphQLModels$TagInfoQueryModel$EdgesModel apply(GraphQLPhotoTagsEdge graphQLPhotoTagsEdge) {
                    return PhotosMetadataGraphQLModels$TagInfoQueryModel$EdgesModel.fromGraphQLPhotoTagsEdge(graphQLPhotoTagsEdge);
                }
            }));
        } else {
            immutableList = null;
        }
        builder.setEdges(immutableList);
        return builder.build();
    }

    @Override
    @Nonnull
    public ImmutableList<PhotosMetadataGraphQLModels$TagInfoQueryModel$EdgesModel> getEdges() {
        // Never returns null: a null field reads as an empty list. Instances built through the
        // builder constructor already hold a non-null list, so this guard covers fields set by
        // other paths, such as the parcel constructor.
        return this.edges == null ? ImmutableList.of() : this.edges;
    }

    private PhotosMetadataGraphQLModels$TagInfoQueryModel(Parcel parcel) {
        // writeList stores each edge as a parcelable value, so reading the edges back needs the
        // edge class's loader to find each edge's creator. The raw list is then handed to
        // ImmutableListHelper to produce the field's ImmutableList.
        this.edges = ImmutableListHelper.toImmutableList(parcel.readArrayList(PhotosMetadataGraphQLModels$TagInfoQueryModel$EdgesModel.class.getClassLoader()));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes the edge list whole, in order, for the parcel constructor above to read back.
        parcel.writeList(this.edges);
    }

    @Override
    public Object clone() {
        try {
            // The copy is shallow, so the clone shares the same immutable list and the same edge
            // objects.
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    PhotosMetadataGraphQLModels$TagInfoQueryModel(PhotosMetadataGraphQLModels$TagInfoQueryModel$Builder builder) {
        // A null builder list becomes ImmutableList.of(), so every instance built this way holds a
        // non-null list.
        if (builder.edges == null) {
            this.edges = ImmutableList.of();
        } else {
            this.edges = builder.edges;
        }
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return PhotosMetadataGraphQLModels_TagInfoQueryModelDeserializer.jsonFieldMap;
    }

    /**
     * Always reports PhotoTagsConnection, whatever the list contains.
     */
    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.PhotoTagsConnection;
    }

    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // Edges are walked only when visitModel returns true. Each element is cast to
        // GraphQLVisitableModel and accepts the visitor, in list order, and afterVisitModel closes
        // the visit in either case. For example, a two-edge connection gives
        // visitModel(connection), the full walk of edge one, then that of edge two, then
        // afterVisitModel(connection).
        if (graphQLModelVisitor.visitModel(this) && this.edges != null) {
            Iterator it = this.edges.iterator();
            while (it.hasNext()) {
                ((GraphQLVisitableModel) it.next()).accept(graphQLModelVisitor);
            }
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
