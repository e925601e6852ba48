/*
 * Holds a media connection's count and its list of edges, and carries them through JSON via the
 * annotated deserializer and serializer, an Android Parcel, a flat buffer and a visitor walk.
 * Models come from a builder, a parcel or a buffer; the no-argument constructor only copies a
 * fresh builder. The parcel and the buffer both put count before the edge list, and each writer
 * and its reader must keep that order, the slot numbers and the default in step.
 */
package com.facebook.photos.albums.protocols;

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

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = AlbumListQueryModels_FBFamilyNonUserMemberAlbumsQueryModel_FamilyNonUserMembersModel_EdgesModel_NodeModel_TaggedMediasetModel_MediaModelDeserializer.class)
@JsonSerialize(using = AlbumListQueryModels_FBFamilyNonUserMemberAlbumsQueryModel_FamilyNonUserMembersModel_EdgesModel_NodeModel_TaggedMediasetModel_MediaModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@FragmentModelWithoutBridge
public final class AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel$TaggedMediasetModel$MediaModel implements Flattenable, Parcelable, GraphQLVisitableModel, Cloneable {
    /**
     * Android's Parcelable framework looks up this public static field by name to rebuild
     * instances.
     */
    public static final Parcelable.Creator<AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel$TaggedMediasetModel$MediaModel> CREATOR = new AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel$TaggedMediasetModel$MediaModel$1();
    public int flags = 0;
    /**
     * Primitive, so a model that is never given a count holds 0 rather than null.
     */
    @JsonProperty("count")
    int count;
    @JsonProperty("edges")
    @Nullable
    ImmutableList<AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel$TaggedMediasetModel$MediaModel$EdgesModel> edges;

    /**
     * The byte parameter is ignored. It only gives this constructor a signature distinct from the
     * private Parcel constructor.
     */
    AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel$TaggedMediasetModel$MediaModel(Parcel parcel, byte marker) {
        this(parcel);
    }

    public AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel$TaggedMediasetModel$MediaModel() {
        // Delegates to the builder constructor, so a default model holds whatever a newly created
        // builder holds.
        this(new AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel$TaggedMediasetModel$MediaModel$Builder());
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return AlbumListQueryModels_FBFamilyNonUserMemberAlbumsQueryModel_FamilyNonUserMembersModel_EdgesModel_NodeModel_TaggedMediasetModel_MediaModelDeserializer.fieldNameToJsonFieldMap;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        if (graphQLModelVisitor.visitModel(this)) {
            // The edge list is handed over whole, null included, instead of being iterated here;
            // afterVisitModel still runs when visitModel declines.
            graphQLModelVisitor.visitListField("edges", "edges", edges, this);
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    public final int getCount() {
        return count;
    }

    @Nullable
    public final ImmutableList<AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel$TaggedMediasetModel$MediaModel$EdgesModel> getEdges() {
        return edges;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    private AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel$TaggedMediasetModel$MediaModel(Parcel parcel) {
        // Reads in the order writeToParcel used, count and then edges; the edge class's loader
        // lets readArrayList rebuild the parceled edges.
        this.count = parcel.readInt();
        this.edges = ImmutableListHelper.toImmutableList(parcel.readArrayList(AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel$TaggedMediasetModel$MediaModel$EdgesModel.class.getClassLoader()));
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(count);
        // writeList stores each edge as a generic value after the count, which is why the reader
        // needs a class loader.
        parcel.writeList(edges);
    }

    @Override
    public final Object clone() {
        try {
            // A shallow copy: the clone and the original share the same immutable edge list.
            return super.clone();
        } catch (Throwable thrown) {
            // rethrow never returns normally; the leading throw lets the compiler accept that this
            // path ends without a return value.
            throw rethrow(thrown);
        }
    }

    public final int appendToBuffer(FlatBufferBuilder flatBufferBuilder) {
        // Edges are finished before startObject, since the open table can only point at written
        // data; with three edges, all three are built first and then slot 1 stores the list's
        // offset.
        int edgesOffset = flatBufferBuilder.createFlattenableList(edges);
        flatBufferBuilder.startObject(2);
        // Slot 0 takes count with default 0; a count equal to that default may be left out of the
        // table and still reads back as 0.
        flatBufferBuilder.addInt(0, count, 0);
        flatBufferBuilder.addReference(1, edgesOffset);
        return flatBufferBuilder.endObject();
    }

    public final void initFromBuffer(MutableFlatBuffer buffer, int i) {
        // The slot numbers and default match appendToBuffer: slot 0 with default 0 for count, slot
        // 1 for the edge list.
        count = buffer.getInt(i, 0, 0);
        edges = ImmutableListHelper.toImmutableList(buffer.getFlattenableList(i, 1, AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel$TaggedMediasetModel$MediaModel$EdgesModel.class));
    }

    private AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel$TaggedMediasetModel$MediaModel(AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel$TaggedMediasetModel$MediaModel$Builder builder) {
        // Keeps the builder's list reference; nothing is copied.
        this.count = builder.count;
        this.edges = builder.edges;
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so it cannot fail at run time; the caller infers T as
        // RuntimeException, and the original throwable escapes unwrapped.
        throw (T) thrown;
    }
}
