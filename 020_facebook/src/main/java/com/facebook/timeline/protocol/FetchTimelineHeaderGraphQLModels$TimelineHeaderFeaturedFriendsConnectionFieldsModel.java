/*
 * Wraps a list of facepile models for featured friends as one connection model. The same node list
 * is carried over Jackson, an Android Parcel and a one-slot flatbuffer table. getNodes hides a
 * null field behind an empty list, and the builder constructor never stores null. accept offers
 * this model to the visitor first and descends into each node only if the visitor agrees.
 */
package com.facebook.timeline.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@AutoGenJsonSerializer
@JsonDeserialize(using = FetchTimelineHeaderGraphQLModels_TimelineHeaderFeaturedFriendsConnectionFieldsModelDeserializer.class)
@JsonSerialize(using = FetchTimelineHeaderGraphQLModels_TimelineHeaderFeaturedFriendsConnectionFieldsModelSerializer.class)
@AutoGenJsonDeserializer
public final class FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedFriendsConnectionFieldsModel implements Flattenable, FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderFeaturedFriendsConnectionFields, Cloneable {
    /**
     * Android uses this factory to rebuild the connection, reading the node list through the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedFriendsConnectionFieldsModel> CREATOR = new FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedFriendsConnectionFieldsModel$1();
    public int flags = 0;
    @JsonProperty("nodes")
    @Nullable
    ImmutableList<FetchTimelineHeaderGraphQLModels$TimelineHeaderFacepileFieldsModel> nodes;

    /**
     * An empty builder results in an empty, non-null node list.
     */
    public FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedFriendsConnectionFieldsModel() {
        this(new FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedFriendsConnectionFieldsModel$Builder());
    }

    @Override
    @Nonnull
    public ImmutableList<FetchTimelineHeaderGraphQLModels$TimelineHeaderFacepileFieldsModel> getNodes() {
        // Returns an empty list in place of null, so a connection with no friends and one with no
        // list look the same to callers.
        return this.nodes == null ? ImmutableList.of() : this.nodes;
    }

    FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedFriendsConnectionFieldsModel(Parcel p) {
        // Reads the list with the facepile model's class loader so its Parcelable elements can be
        // recreated, then makes it immutable.
        this.nodes = ImmutableListHelper.toImmutableList(p.readArrayList(FetchTimelineHeaderGraphQLModels$TimelineHeaderFacepileFieldsModel.class.getClassLoader()));
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes the whole list; the element type must stay Parcelable for the read side to
        // rebuild it.
        parcel.writeList(this.nodes);
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // The clone and the original share the same immutable list and node objects.
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedFriendsConnectionFieldsModel(FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedFriendsConnectionFieldsModel$Builder builder) {
        // A builder without nodes gives an empty list, never null.
        if (builder.nodes == null) {
            this.nodes = ImmutableList.of();
        } else {
            this.nodes = builder.nodes;
        }
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return FetchTimelineHeaderGraphQLModels_TimelineHeaderFeaturedFriendsConnectionFieldsModelDeserializer.fieldMap;
    }

    public GraphQLObjectType.ObjectType getModelObjectType() {
        // The object type is a constant for this connection.
        return GraphQLObjectType.ObjectType.FeaturedFriendsConnection;
    }

    @Override
    public void accept(GraphQLModelVisitor modelVisitor) {
        // Short-circuits: a false result from visitModel or a null list skips every node.
        // afterVisitModel is always called once at the end.
        if (modelVisitor.visitModel(this) && this.nodes != null) {
            Iterator it = this.nodes.iterator();
            while (it.hasNext()) {
                ((GraphQLVisitableModel) it.next()).accept(modelVisitor);
            }
        }
        modelVisitor.afterVisitModel(this);
    }

    public int pack(FlatBufferBuilder builder) {
        // Node tables are written first, giving offsets the outer table can reference. Building
        // them after startObject would nest table construction.
        int[] nodes = builder.createModelOffsets(this.nodes);
        // Slot 0 is the only slot and holds the node reference vector.
        builder.startObject(1);
        builder.addReferences(0, nodes);
        return builder.endObject();
    }

    public void readFromFlatBuffer(ByteBuffer _b, int _off) {
        // Mirrors pack by reading slot 0 as facepile models. Changing the slot or element class on
        // one side alone would break round-tripping.
        this.nodes = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(_b, _off, 0, FetchTimelineHeaderGraphQLModels$TimelineHeaderFacepileFieldsModel.class));
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The generic cast rethrows the throwable unchecked; it never returns normally.
        throw (T) thrown;
    }
}
