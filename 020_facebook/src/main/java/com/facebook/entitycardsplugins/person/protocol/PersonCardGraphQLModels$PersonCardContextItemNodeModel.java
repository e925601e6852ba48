/*
 * Carries one GraphQL node with eleven fields (an object type, two flags, two timestamps, four
 * strings, an album model and an image model) and converts it among four forms: a Builder, an
 * Android Parcel, a flatbuffer table, and JSON through the annotated serializer classes. Each
 * conversion copies the same fields, so each reader and its writer must agree. The Parcel
 * constructor reads in exactly the order writeToParcel writes, and unpackFromBuffer reads the same
 * slot numbers that pack writes. accept walks the album and image children for a visitor.
 */
package com.facebook.entitycardsplugins.person.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.querybuilder.common.CommonGraphQLModels$DefaultImageFieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = PersonCardGraphQLModels_PersonCardContextItemNodeModelDeserializer.class)
@JsonSerialize(using = PersonCardGraphQLModels_PersonCardContextItemNodeModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PersonCardGraphQLModels$PersonCardContextItemNodeModel implements PersonCardGraphQLInterfaces$PersonCardContextItemNode, Flattenable, Cloneable {

    /**
     * Android rebuilds instances from a Parcel through this creator, which hands the parcel to the
     * private constructor that reads fields in writeToParcel order.
     */
    public static final Parcelable.Creator<PersonCardGraphQLModels$PersonCardContextItemNodeModel> CREATOR = new Parcelable.Creator<PersonCardGraphQLModels$PersonCardContextItemNodeModel>() {public PersonCardGraphQLModels$PersonCardContextItemNodeModel createFromParcel(Parcel parcel) {
            
            return new PersonCardGraphQLModels$PersonCardContextItemNodeModel(parcel);
        }

        public PersonCardGraphQLModels$PersonCardContextItemNodeModel[] newArray(int size) {
            return new PersonCardGraphQLModels$PersonCardContextItemNodeModel[size];
        }};

    @Nullable
    public String getId() {
        return this.id;
    }

    @Nullable
    public String getLegacyApiStoryId() {
        return this.legacyApiStoryId;
    }

    @Nullable
    public PersonCardGraphQLModels$PersonCardContextItemNodeModel$AlbumModel getAlbum() {
        return this.album;
    }

    @Nullable
    public CommonGraphQLModels$DefaultImageFieldsModel getImage() {
        return this.image;
    }

    
    public int flatBufferOffset = 0;
    /**
     * No getter here exposes the type; it crosses a Parcel as the first value and a flatbuffer as
     * its name string in slot 10.
     */
    @JsonProperty("__type__")
    @Nullable GraphQLObjectType graphqlObjectType;
    @JsonProperty("can_viewer_add_tags")
    boolean canViewerAddTags = false;
    @JsonProperty("created_time")
    long createdTime = 0;
    @JsonProperty("is_disturbing")
    boolean isDisturbing = false;
    @JsonProperty("modified_time")
    long modifiedTime = 0;
    @JsonProperty("cache_id")
    @Nullable String cacheId = null;
    @JsonProperty("id")
    @Nullable String id = null;
    @JsonProperty("legacy_api_story_id")
    @Nullable String legacyApiStoryId = null;
    @JsonProperty("name")
    @Nullable String name = null;
    @JsonProperty("album")
    @Nullable PersonCardGraphQLModels$PersonCardContextItemNodeModel$AlbumModel album = null;
    @JsonProperty("image")
    @Nullable CommonGraphQLModels$DefaultImageFieldsModel image = null;

    /**
     * Delegates to the Builder constructor with an empty Builder, so every field takes whatever
     * default that Builder holds.
     */
    public PersonCardGraphQLModels$PersonCardContextItemNodeModel() {
        this(new PersonCardGraphQLModels$PersonCardContextItemNodeModel$Builder());
    }

    /**
     * Reads values in the same order writeToParcel wrote them; swapping two reads would hand, say,
     * createdTime's eight bytes to another field and misalign every read after it.
     */
    private PersonCardGraphQLModels$PersonCardContextItemNodeModel(Parcel parcel) {
        this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
        // A flag is true only when the stored byte equals 1; writeToParcel only ever writes 1 or
        // 0.
        this.canViewerAddTags = parcel.readByte() == 1;
        this.createdTime = parcel.readLong();
        this.isDisturbing = parcel.readByte() == 1;
        this.modifiedTime = parcel.readLong();
        this.cacheId = parcel.readString();
        this.id = parcel.readString();
        this.legacyApiStoryId = parcel.readString();
        this.name = parcel.readString();
        this.album = (PersonCardGraphQLModels$PersonCardContextItemNodeModel$AlbumModel) parcel.readParcelable(PersonCardGraphQLModels$PersonCardContextItemNodeModel$AlbumModel.class.getClassLoader());
        this.image = (CommonGraphQLModels$DefaultImageFieldsModel) parcel.readParcelable(CommonGraphQLModels$DefaultImageFieldsModel.class.getClassLoader());
    }

    private PersonCardGraphQLModels$PersonCardContextItemNodeModel(PersonCardGraphQLModels$PersonCardContextItemNodeModel$Builder builder) {
        this.graphqlObjectType = builder.graphqlObjectType;
        this.canViewerAddTags = builder.canViewerAddTags;
        this.createdTime = builder.createdTime;
        this.isDisturbing = builder.isDisturbing;
        this.modifiedTime = builder.modifiedTime;
        this.cacheId = builder.cacheId;
        this.id = builder.id;
        this.legacyApiStoryId = builder.legacyApiStoryId;
        this.name = builder.name;
        this.album = builder.album;
        this.image = builder.image;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Returns the same id field as getId.
     */
    @Nullable public final String getIdString() {
        return this.id;
    }

    /**
     * Fills fields from the flatbuffer table at position i. Slot numbers 0 to 10 must match those
     * pack writes, and the fallbacks (byte 0, 0L) match the defaults pack passes, so a flag or
     * time equal to its default reads back unchanged.
     */
    public final void unpackFromBuffer(ByteBuffer buffer, int i) {
        this.canViewerAddTags = FlatBuffer.getByte(buffer, i, 0, (byte) 0) == 1;
        this.createdTime = FlatBuffer.getLong(buffer, i, 1, 0L);
        this.isDisturbing = FlatBuffer.getByte(buffer, i, 2, (byte) 0) == 1;
        this.modifiedTime = FlatBuffer.getLong(buffer, i, 3, 0L);
        this.cacheId = FlatBuffer.getString(buffer, i, 4);
        this.id = FlatBuffer.getString(buffer, i, 5);
        this.legacyApiStoryId = FlatBuffer.getString(buffer, i, 6);
        this.name = FlatBuffer.getString(buffer, i, 7);
        this.album = FlatBuffer.getModel(buffer, i, 8, PersonCardGraphQLModels$PersonCardContextItemNodeModel$AlbumModel.class);
        this.image = FlatBuffer.getModel(buffer, i, 9, CommonGraphQLModels$DefaultImageFieldsModel.class);
        // The object type sits in slot 10 as a name string; when that read gives null the field is
        // left as it was, which for a new instance is null.
        String graphqlObjectTypeStr = FlatBuffer.getString(buffer, i, 10);
        if (graphqlObjectTypeStr != null) {
            this.graphqlObjectType = new GraphQLObjectType(graphqlObjectTypeStr);
        }
        
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(this.graphqlObjectType, flags);
        out.writeByte((byte) (this.canViewerAddTags ? 1 : 0));
        out.writeLong(this.createdTime);
        out.writeByte((byte) (this.isDisturbing ? 1 : 0));
        out.writeLong(this.modifiedTime);
        out.writeString(this.cacheId);
        out.writeString(this.id);
        out.writeString(this.legacyApiStoryId);
        out.writeString(this.name);
        out.writeParcelable(this.album, flags);
        out.writeParcelable(this.image, flags);
    }

    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Serializes album and image first to get their offsets, then opens an 11-slot table. It
     * stores scalars, strings and the two child references in slots 0 to 10 and returns the
     * finished table's offset from endObject.
     */
    public final int pack(FlatBufferBuilder builder) {
        int albumOffset = builder.createFlattenable(this.album);
        int imageOffset = builder.createFlattenable(this.image);
        builder.startObject(11);
        builder.addByte(0, this.canViewerAddTags ? (byte) 1 : (byte) 0, 0);
        builder.addLong(1, this.createdTime, 0L);
        builder.addByte(2, this.isDisturbing ? (byte) 1 : (byte) 0, 0);
        builder.addLong(3, this.modifiedTime, 0L);
        builder.addString(4, this.cacheId);
        builder.addString(5, this.id);
        builder.addString(6, this.legacyApiStoryId);
        builder.addString(7, this.name);
        builder.addReference(8, albumOffset);
        builder.addReference(9, imageOffset);
        // Slot 10 is left unset when there is no type, and unpackFromBuffer then leaves its field
        // untouched.
        if (this.graphqlObjectType != null) {
            builder.addString(10, this.graphqlObjectType.getName());
        }
        
        return builder.endObject();
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        if (visitor.visitModel(this)) {
            if (this.album != null) {
                this.album.accept(visitor);
            }
            if (this.image != null) {
                this.image.accept(visitor);
            }
        }
        visitor.afterVisitModel(this);
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return PersonCardGraphQLModels_PersonCardContextItemNodeModelDeserializer.FIELD_MAP;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        // Reports Node whatever graphqlObjectType holds.
        return GraphQLObjectType.ObjectType.Node;
    }

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time and T is inferred as an unchecked type, so the
        // original throwable, checked or not, leaves clone unchanged without a throws clause.
        throw (T) thrown;
    }
}
