/*
 * Describes one node with a string id, a string name and a nested tagged mediaset model, and moves
 * them between Parcels, flat buffers and JSON. The id also serves as the node's primary key
 * through getPrimaryKey. Parcel and flat-buffer code both handle the fields in the order id, name,
 * taggedMediaset, using slots 0, 1 and 2 in the buffer, so any field change must be mirrored in
 * every writer and reader. A visitor passed to accept can descend into the mediaset, which can in
 * turn reach its media and title.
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
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = AlbumListQueryModels_FBFamilyNonUserMemberAlbumsQueryModel_FamilyNonUserMembersModel_EdgesModel_NodeModelDeserializer.class)
@JsonSerialize(using = AlbumListQueryModels_FBFamilyNonUserMemberAlbumsQueryModel_FamilyNonUserMembersModel_EdgesModel_NodeModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@FragmentModelWithoutBridge
public final class AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel implements Flattenable, AlbumListQueryInterfaces$FBFamilyNonUserMemberAlbumsQuery$FamilyNonUserMembers$Edges$Node, Cloneable {
    /**
     * Android looks up this creator to recreate the node, and through it the nested mediaset, from
     * a Parcel.
     */
    public static final Parcelable.Creator<AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel> CREATOR = new AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel$1();
    public int flags = 0;
    /**
     * Also returned by getPrimaryKey, so when id is null the primary key is null as well.
     */
    @JsonProperty("id")
    @Nullable
    String id;
    @JsonProperty("name")
    @Nullable
    String name;
    /**
     * Filled from the JSON key tagged_mediaset; may be null.
     */
    @JsonProperty("tagged_mediaset")
    @Nullable
    AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel$TaggedMediasetModel taggedMediaset;

    /**
     * The byte argument is ignored; it only forwards to the private Parcel constructor.
     */
    AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel(Parcel parcel, byte marker) {
        this(parcel);
    }

    /**
     * Builds an instance from a fresh Builder, so all three fields start as that Builder's
     * defaults.
     */
    public AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel() {
        this(new AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel$Builder());
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static map, shared by every instance.
        return AlbumListQueryModels_FBFamilyNonUserMemberAlbumsQueryModel_FamilyNonUserMembersModel_EdgesModel_NodeModelDeserializer.fieldNameToJsonFieldMap;
    }

    public final int getGraphQLType() {
        return 286;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // visitModel is called every time; because of the short-circuit, the mediaset is visited
        // only if that call returned true and the mediaset is present.
        if (graphQLModelVisitor.visitModel(this) && taggedMediaset != null) {
            taggedMediaset.accept(graphQLModelVisitor);
        }
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    @Nullable
    public final String getName() {
        return this.name;
    }

    @Nullable
    public final AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel$TaggedMediasetModel getTaggedMediaset() {
        return this.taggedMediaset;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    private AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel(Parcel parcel) {
        // Two strings then one Parcelable, in exactly the order writeToParcel writes them; since
        // both strings are read positionally, swapping the order on one side would silently
        // exchange id and name.
        this.id = parcel.readString();
        this.name = parcel.readString();
        // The mediaset class's own loader lets readParcelable find that class when rebuilding the
        // child.
        this.taggedMediaset = (AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel$TaggedMediasetModel) parcel.readParcelable(AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel$TaggedMediasetModel.class.getClassLoader());
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(name);
        parcel.writeParcelable(taggedMediaset, i);
    }

    @Override
    public final Object clone() {
        try {
            // Object.clone is shallow, so the copy shares the same taggedMediaset object with the
            // original.
            return super.clone();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public final int appendToBuffer(FlatBufferBuilder flatBufferBuilder) {
        // Both strings and the child are written before startObject so their offsets are ready to
        // be stored in the slots.
        int idOffset = flatBufferBuilder.createString(id);
        int nameOffset = flatBufferBuilder.createString(name);
        int taggedMediasetOffset = flatBufferBuilder.createFlattenable(taggedMediaset);
        // Three slots: 0 for id, 1 for name and 2 for taggedMediaset, matching initFromBuffer.
        flatBufferBuilder.startObject(3);
        flatBufferBuilder.addReference(0, idOffset);
        flatBufferBuilder.addReference(1, nameOffset);
        flatBufferBuilder.addReference(2, taggedMediasetOffset);
        return flatBufferBuilder.endObject();
    }

    public final void initFromBuffer(MutableFlatBuffer buffer, int i) {
        // Reads by the same indices appendToBuffer used; for example slot 1 must mean name in both
        // places, or a node read back from a buffer would carry its name in the wrong field.
        id = buffer.getString(i, 0);
        name = buffer.getString(i, 1);
        taggedMediaset = buffer.getFlattenable(i, 2, AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel$TaggedMediasetModel.class);
    }

    @Nullable
    public final String getPrimaryKey() {
        // The key is the id string itself, with no fallback, so two nodes with equal id strings
        // have equal keys.
        return id;
    }

    private AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel(AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel$Builder builder) {
        // Copies the Builder's references as they are, including the nested mediaset.
        this.id = builder.id;
        this.name = builder.name;
        this.taggedMediaset = builder.taggedMediaset;
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
