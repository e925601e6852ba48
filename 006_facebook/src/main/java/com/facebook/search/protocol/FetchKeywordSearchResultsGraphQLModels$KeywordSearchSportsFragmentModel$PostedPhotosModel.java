/*
 * Wraps a list of photo nodes and carries it through JSON, Android Parcel, FlatBuffer and visitor
 * paths, handing each element's work to NodesModel. The list is held as an ImmutableList. The
 * builder constructor replaces a null list with an empty one, so a model made with the no-argument
 * constructor has no nodes rather than a null list. Parcel writing and reading use writeList and
 * readArrayList, and FlatBuffer flattening and loading both use slot 0, so each pair must change
 * together.
 */
package com.facebook.search.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.FragmentModelWithoutBridge;
import com.facebook.flatbuffers.MutableFlatBuffer;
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

@FragmentModelWithoutBridge
@JsonDeserialize(using = FetchKeywordSearchResultsGraphQLModels_KeywordSearchSportsFragmentModel_PostedPhotosModelDeserializer.class)
@JsonSerialize(using = FetchKeywordSearchResultsGraphQLModels_KeywordSearchSportsFragmentModel_PostedPhotosModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$PostedPhotosModel
        implements Flattenable, FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchSportsFragment$PostedPhotos,
        Cloneable {
    public static final Parcelable.Creator<FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$PostedPhotosModel> CREATOR = new FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$PostedPhotosModel$1();
    public int state = 0;
    @JsonProperty("nodes")
    @Nullable
    ImmutableList<FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$PostedPhotosModel$NodesModel> nodes;

    /**
     * Lets the separate Parcelable creator class reach the private Parcel constructor; the byte is
     * ignored.
     */
    FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$PostedPhotosModel(Parcel parcel, byte b) {
        this(parcel);
    }

    public FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$PostedPhotosModel() {
        this(new FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$PostedPhotosModel$Builder());
    }

    private FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$PostedPhotosModel(Parcel parcel) {
        // NodesModel's class loader is needed so the Parcelable elements written by writeList can
        // be recreated; the resulting ArrayList is then turned into an ImmutableList.
        nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$PostedPhotosModel$NodesModel.class
                .getClassLoader()));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeList(nodes);
    }

    /**
     * Object.clone copies field references, so a clone shares the same nodes list, which is
     * immutable.
     */
    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$PostedPhotosModel(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$PostedPhotosModel$Builder builder) {
        // Null becomes ImmutableList.of(), so a built model reports an empty list; a list that is
        // supplied is kept as the same instance, not copied.
        if (builder.nodes == null) {
            nodes = ImmutableList.of();
        } else {
            nodes = builder.nodes;
        }
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return FetchKeywordSearchResultsGraphQLModels_KeywordSearchSportsFragmentModel_PostedPhotosModelDeserializer.fieldNameToJsonFieldMap;
    }

    public final int getGraphQLType() {
        return 727;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // Children are visited only when visitModel returns true for this model, which lets the
        // visitor prune the walk; each node is cast to GraphQLVisitableModel and visited in list
        // order.
        if (visitor.visitModel(this) && nodes != null) {
            for (Iterator iterator = nodes.iterator(); iterator.hasNext();) {
                GraphQLVisitableModel model = (GraphQLVisitableModel) iterator.next();
                model.accept(visitor);
            }
        }
    }

    public final int flatten(FlatBufferBuilder builder) {
        // The node tables are built before startObject because FlatBuffers cannot nest
        // construction inside an open table; the offset of the list goes in slot 0.
        int nodesOffset = builder.createFlattenableList(nodes);
        builder.startObject(1);
        builder.addReference(0, nodesOffset);
        return builder.endObject();
    }

    public final void initFromMutableFlatBuffer(MutableFlatBuffer buffer, int i) {
        nodes = ImmutableListHelper.toImmutableList(buffer.getFlattenableList(i, 0,
                FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$PostedPhotosModel$NodesModel.class));
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
