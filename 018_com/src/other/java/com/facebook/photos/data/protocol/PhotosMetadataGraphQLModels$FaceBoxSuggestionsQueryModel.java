/*
 * Holds a face box tag suggestion connection, made of a count and a list of edge models. It
 * converts that connection between JSON through the annotated deserializer and serializer, an
 * Android Parcel, the GraphQLFaceBoxTagSuggestionsConnection model, and a visitor walk. Edges lean
 * toward an empty list rather than null: the builder constructor swaps a null list for an empty
 * one and getEdges does the same on read, while accept and toGraphQL still check for null. The
 * Parcel constructor reads count and then edges, matching writeToParcel's order.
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
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;

import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = PhotosMetadataGraphQLModels_FaceBoxSuggestionsQueryModelDeserializer.class)
@JsonSerialize(using = PhotosMetadataGraphQLModels_FaceBoxSuggestionsQueryModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel
        implements PhotosMetadataGraphQLInterfaces$FaceBoxSuggestionsQuery, Cloneable
{
    public static final Parcelable.Creator<PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel> CREATOR;
    @JsonProperty("count")
    final int count;
    @JsonProperty("edges")
    @Nullable
    final ImmutableList<PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel$EdgesModel> edges;
    public int hashCache = 0;

    static
    {
        CREATOR = new PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel$3();
    }

    private PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel()
    {
        this(new PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel$Builder());
    }

    private PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel(Parcel parcel)
    {
        count = parcel.readInt();
        // The edge class's loader lets the Parcel resolve the stored edge models, and the helper
        // then turns the raw ArrayList into an ImmutableList.
        edges = ImmutableListHelper.toImmutableList(parcel.readArrayList(PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel$EdgesModel.class
                .getClassLoader()));
    }

    private PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel(PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel$Builder builder)
    {
        count = builder.count;
        // A missing list becomes an empty one, so a built instance never holds null edges. For
        // example, a builder with count 3 and no edges gives count 3 and zero edges.
        if (builder.edges == null)
            edges = ImmutableList.of();
        else
            edges = builder.edges;
    }

    @Deprecated
    @Nullable
    public static PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel fromGraphQL(@Nullable GraphQLFaceBoxTagSuggestionsConnection connection)
    {
        // A null input yields null. Non-null edges are mapped lazily by Iterables.transform and
        // then copied into an ImmutableList, which throws NullPointerException if the mapping
        // gives null for any edge. Absent edges pass null to the builder, which the constructor
        // turns into an empty list.
        return connection != null
                ? new PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel$Builder().setCount(connection.getCount())
                .setEdges(connection.getEdges() != null
                ? ImmutableList.copyOf((Iterable) Iterables.transform(connection.getEdges(),
                new PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel$2())) : null).build() : null;
    }

    @Override
    public Object clone()
    {
        try
        {
            return super.clone();
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    @Nonnull
    public ImmutableList<PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel$EdgesModel> getEdges()
    {
        // Returns an empty list instead of null, so callers can iterate without a check whichever
        // constructor built the instance.
        return edges == null ? ImmutableList.of() : edges;
    }

    public GraphQLObjectType.ObjectType getObjectType()
    {
        return GraphQLObjectType.ObjectType.FaceBoxTagSuggestionsConnection;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields()
    {
        return PhotosMetadataGraphQLModels_FaceBoxSuggestionsQueryModelDeserializer.jsonFieldMap;
    }

    @Override
    public void accept(GraphQLModelVisitor visitor)
    {
        // Edges are walked in list order, and only when the visitor asks to descend. Each element
        // is cast to GraphQLVisitableModel, so an element that is not visitable would throw
        // ClassCastException. afterVisitModel runs either way.
        if (visitor.visitModel(this) && this.edges != null)
        {
            for (Iterator iterator = this.edges.iterator(); iterator.hasNext();)
            {
                GraphQLVisitableModel model = (GraphQLVisitableModel) iterator.next();
                model.accept(visitor);
            }
        }
        visitor.afterVisitModel(this);
    }

    @Deprecated
    public GraphQLFaceBoxTagSuggestionsConnection toGraphQL()
    {
        GraphQLFaceBoxTagSuggestionsConnection$Builder builder = new GraphQLFaceBoxTagSuggestionsConnection$Builder();
        // Count is always copied, but edges are set only when present. They are mapped through a
        // function given this model and then copied eagerly, so the result does not depend on the
        // lazy view.
        builder.setCount(this.count);
        if (this.edges != null)
            builder.setEdges(ImmutableList.copyOf((Iterable) Iterables.transform(this.edges, new PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel$1(this))));
        return builder.build();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // Count is written before edges, the order in which the Parcel constructor reads them
        // back.
        parcel.writeInt(this.count);
        parcel.writeList(this.edges);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // Because T is erased, the cast does nothing at run time and the original throwable
        // propagates unchanged.
        throw (T) thrown;
    }
}
