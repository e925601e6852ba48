/*
 * Wraps the list of tagged nodes from a GraphQL media-metadata response, each node being a
 * NodesModel. Construction, JSON, Parcel and conversion paths all feed the nodes field. The
 * builder path replaces a null list with an empty one, and getNodes also never returns null.
 * accept walks the visitor down into every node. The deprecated converters map the list to and
 * from a GraphQLWithTagsConnection by delegating each element to NodesModel's actor conversion.
 */
package com.facebook.photos.data.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLActor;
import com.facebook.graphql.model.GraphQLWithTagsConnection;
import com.facebook.graphql.model.GraphQLWithTagsConnection$Builder;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModel_WithTagsModelDeserializer.class)
@JsonSerialize(using = PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModel_WithTagsModelSerializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$WithTagsModel implements Cloneable, PhotosMetadataGraphQLInterfaces$MediaMetadataWithoutFeedback$WithTags {

    /**
     * Recreates the wrapper from a Parcel; each node inside is rebuilt through NodesModel's own
     * creator.
     */
    public static final Parcelable.Creator<PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$WithTagsModel> CREATOR = new Parcelable.Creator<PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$WithTagsModel>() {
        public final PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$WithTagsModel createFromParcel(Parcel p_in) {
            return new PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$WithTagsModel(p_in);
        }
        public final PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$WithTagsModel[] newArray(int p_size) {
            return new PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$WithTagsModel[p_size];
        }
    };
    @JsonProperty("nodes")
    @Nullable
    final ImmutableList<PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$WithTagsModel$NodesModel> nodes;
    public int flags = 0x0;

    @Override
    @Nonnull
    public ImmutableList<PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$WithTagsModel$NodesModel> getNodes() {
        // Falls back to an empty list, so callers can iterate the result without a null check.
        return this.nodes != null ? this.nodes : ImmutableList.of();
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModel_WithTagsModelDeserializer.FIELDS;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        // Reports WithTagsConnection, the same connection type that toGraphQLConnection builds.
        return GraphQLObjectType.ObjectType.WithTagsConnection;
    }

    @Override
    public void accept(GraphQLModelVisitor p_in) {
        // Children are visited only when visitModel returns true; afterVisitModel runs either way.
        // For two nodes the call order is visitModel(this), each node's visit and after-visit in
        // list order, then afterVisitModel(this).
        if (p_in.visitModel(this) && this.nodes != null) {
            for (GraphQLVisitableModel accept : this.nodes) {
                accept.accept(p_in);
            }
        }
        p_in.afterVisitModel(this);
    }

    private PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$WithTagsModel() {
        this(new PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$WithTagsModel$Builder());
    }

    PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$WithTagsModel(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$WithTagsModel$Builder p_in) {
        // A builder with no nodes yields an empty list, not null.
        if (p_in.nodes == null) {
            this.nodes = ImmutableList.of();
        } else {
            this.nodes = p_in.nodes;
        }
    }

    private PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$WithTagsModel(Parcel p_in) {
        // writeList stores each Parcelable node along with its class name, so reading needs a
        // class loader that can find NodesModel.
        ClassLoader cl = PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$WithTagsModel$NodesModel.class.getClassLoader();
        // readArrayList returns a mutable list; it is turned into an ImmutableList so the field
        // keeps the same type as on the builder path.
        this.nodes = ImmutableListHelper.toImmutableList(p_in.readArrayList(cl));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p_in, int p_from) {
        // Writes the whole list, which the Parcel constructor reads back with readArrayList; these
        // two calls must stay paired.
        p_in.writeList(this.nodes);
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy: the clone shares the same immutable node list.
            return super.clone();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Deprecated
    public GraphQLWithTagsConnection toGraphQLConnection() {
        GraphQLWithTagsConnection$Builder builder = new GraphQLWithTagsConnection$Builder();
        if (this.nodes != null) {
            // Iterables.transform is lazy; ImmutableList.copyOf materialises it at once, calling
            // toActor on each node in order. A null node maps to null.
            builder.setNodes(ImmutableList.copyOf(Iterables.transform(this.nodes, new Function<PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$WithTagsModel$NodesModel, GraphQLActor>() {
                public GraphQLActor apply(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$WithTagsModel$NodesModel p_in) {
                    return p_in == null ? null : p_in.toActor();
                }
            })));
        }
        // If the nodes field is null, setNodes is never called and the connection keeps whatever
        // the builder holds by default.
        return builder.build();
    }

    @Deprecated
    @Nullable
    public static PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$WithTagsModel fromConnection(@Nullable GraphQLWithTagsConnection p_in) {
        // A null connection gives null. A connection with null nodes passes null to setNodes,
        // which the builder-based constructor turns into an empty list. Otherwise each actor
        // becomes a node through fromActor.
        return p_in == null ? null : new PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$WithTagsModel$Builder().setNodes(p_in.getNodes() != null ? ImmutableList.copyOf(Iterables.transform(p_in.getNodes(), new Function<GraphQLActor, PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$WithTagsModel$NodesModel>() {
            public PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$WithTagsModel$NodesModel apply(GraphQLActor p_in) {
                return PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$WithTagsModel$NodesModel.fromActor(p_in);
            }
        })) : null).build();
    }

    // Throws a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Never returns normally. The RuntimeException return type only lets callers write throw
        // rethrow(...) so the compiler sees that path end.
        throw (T) thrown;
    }
}
