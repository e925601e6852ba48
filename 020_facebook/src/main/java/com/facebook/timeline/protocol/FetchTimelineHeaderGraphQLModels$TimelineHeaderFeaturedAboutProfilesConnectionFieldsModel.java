/*
 * Wraps a list of featured profile models as a connection, so the list can be carried and visited
 * as one model. getNodes never returns null: a null field yields an empty list, and the builder
 * constructor substitutes an empty list too. The list can be written to a Parcel, to a flatbuffer
 * vector stored in slot 0, or through the annotated Jackson classes. The visitor walks each node
 * after this model accepts the visit.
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

@JsonSerialize(using = FetchTimelineHeaderGraphQLModels_TimelineHeaderFeaturedAboutProfilesConnectionFieldsModelSerializer.class)
@AutoGenJsonDeserializer
@JsonDeserialize(using = FetchTimelineHeaderGraphQLModels_TimelineHeaderFeaturedAboutProfilesConnectionFieldsModelDeserializer.class)
@AutoGenJsonSerializer
public final class FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfilesConnectionFieldsModel implements Flattenable, FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderFeaturedAboutProfilesConnectionFields, Cloneable {
    /**
     * Android uses this factory to recreate the connection from a Parcel through the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfilesConnectionFieldsModel> CREATOR = new FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfilesConnectionFieldsModel$1();
    public int flags = 0;
    @JsonProperty("nodes")
    @Nullable
    ImmutableList<FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfileFieldsModel> nodes;

    /**
     * Starts from an empty builder, whose null list becomes an empty list in the builder
     * constructor.
     */
    public FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfilesConnectionFieldsModel() {
        this(new FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfilesConnectionFieldsModel$Builder());
    }

    @Override
    @Nonnull
    public ImmutableList<FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfileFieldsModel> getNodes() {
        // A null field returns the shared empty ImmutableList, so callers can iterate without a
        // null check.
        return this.nodes == null ? ImmutableList.of() : this.nodes;
    }

    FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfilesConnectionFieldsModel(Parcel p) {
        // The node class's loader is passed so the Parcelable elements can be found when they are
        // read back. The helper then turns the resulting ArrayList into an ImmutableList.
        this.nodes = ImmutableListHelper.toImmutableList(p.readArrayList(FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfileFieldsModel.class.getClassLoader()));
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // writeList records each element, so every node is written through its own Parcelable
        // logic.
        parcel.writeList(this.nodes);
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // The shallow copy shares the node list, which is immutable, and shares each node
            // object.
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfilesConnectionFieldsModel(FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfilesConnectionFieldsModel$Builder builder) {
        // Replaces a missing list with an empty one, so instances made from a builder never hold
        // null.
        if (builder.nodes == null) {
            this.nodes = ImmutableList.of();
        } else {
            this.nodes = builder.nodes;
        }
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return FetchTimelineHeaderGraphQLModels_TimelineHeaderFeaturedAboutProfilesConnectionFieldsModelDeserializer.fieldMap;
    }

    public GraphQLObjectType.ObjectType getModelObjectType() {
        // Reports a fixed connection type regardless of the list's contents.
        return GraphQLObjectType.ObjectType.FeaturedAboutProfilesConnection;
    }

    @Override
    public void accept(GraphQLModelVisitor modelVisitor) {
        // Nodes are walked only if visitModel returns true and the list is non-null, visiting each
        // node in list order. afterVisitModel is still called when the walk is skipped.
        if (modelVisitor.visitModel(this) && this.nodes != null) {
            Iterator it = this.nodes.iterator();
            while (it.hasNext()) {
                ((GraphQLVisitableModel) it.next()).accept(modelVisitor);
            }
        }
        modelVisitor.afterVisitModel(this);
    }

    public int pack(FlatBufferBuilder builder) {
        // Builds one offset per node before the table is opened, since nested tables cannot be
        // written while another is in progress.
        int[] nodes = builder.createModelOffsets(this.nodes);
        // A one-slot table: slot 0 holds the vector of node references.
        builder.startObject(1);
        builder.addReferences(0, nodes);
        return builder.endObject();
    }

    public void readFromFlatBuffer(ByteBuffer _b, int _off) {
        // Reads slot 0, the same slot pack fills, as a list of profile models and wraps it as an
        // ImmutableList.
        this.nodes = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(_b, _off, 0, FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfileFieldsModel.class));
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets any throwable pass through without being declared.
        throw (T) thrown;
    }
}
