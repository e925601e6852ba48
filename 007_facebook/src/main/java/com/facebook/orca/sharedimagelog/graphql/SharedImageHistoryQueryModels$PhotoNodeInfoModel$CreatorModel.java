/*
 * Holds an id, a display name and a GraphQL object type, and converts them between Jackson JSON,
 * an Android Parcel, a flat buffer table and a builder. The id also serves as the primary key.
 * Each format has its own field order. The Parcel uses type, name, id. The flat buffer uses slot 0
 * for the name, slot 1 for the id and slot 2 for the type name. The writer and reader of each
 * format must therefore change together. In the flat buffer the type travels only as its name
 * string, and it is rebuilt as a new GraphQLObjectType on read.
 */
package com.facebook.orca.sharedimagelog.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.FragmentModelWithoutBridge;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FragmentModelWithoutBridge
@JsonDeserialize(using = SharedImageHistoryQueryModels_PhotoNodeInfoModel_CreatorModelDeserializer.class)
@JsonSerialize(using = SharedImageHistoryQueryModels_PhotoNodeInfoModel_CreatorModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class SharedImageHistoryQueryModels$PhotoNodeInfoModel$CreatorModel implements Flattenable, SharedImageHistoryQueryInterfaces$PhotoNodeInfo$Creator, Cloneable {
    /**
     * Android looks this field up by name when unparcelling, so it must stay public, static and
     * named CREATOR.
     */
    public static final Parcelable.Creator<SharedImageHistoryQueryModels$PhotoNodeInfoModel$CreatorModel> CREATOR = new SharedImageHistoryQueryModels$PhotoNodeInfoModel$CreatorModel$1();
    public int flags = 0;
    @JsonProperty("id")
    @Nullable
    String id;
    @JsonProperty("__type__")
    @Nullable
    GraphQLObjectType graphqlObjectType;
    @JsonProperty("name")
    @Nullable
    String name;

    @Nullable
    public final String getName() {
        return this.name;
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    public SharedImageHistoryQueryModels$PhotoNodeInfoModel$CreatorModel() {
        this(new SharedImageHistoryQueryModels$PhotoNodeInfoModel$CreatorModel$Builder());
    }

    /**
     * Package-private so the creator class can call it while the one-argument Parcel constructor
     * stays private. The byte value is ignored.
     */
    SharedImageHistoryQueryModels$PhotoNodeInfoModel$CreatorModel(Parcel p, byte unused) {
        this(p);
    }

    /**
     * A Parcel has no field tags, so the reads must follow writeToParcel's order: type, name, id.
     * Swapping the last two reads would silently put the name into id and the id into name.
     */
    private SharedImageHistoryQueryModels$PhotoNodeInfoModel$CreatorModel(Parcel p) {
        // The class loader passed in is the one used to locate GraphQLObjectType's CREATOR. A null
        // type written by writeParcelable reads back as null.
        this.graphqlObjectType = (GraphQLObjectType) p.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.name = p.readString();
        this.id = p.readString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.graphqlObjectType, flags);
        dest.writeString(this.name);
        dest.writeString(this.id);
    }

    @Override
    public final Object clone() {
        // Returns a shallow copy, so the copy and the original share the same GraphQLObjectType
        // instance.
        try {
            return super.clone();
        } catch (Throwable thrown) {
            // rethrow never returns. The throw keyword tells the compiler the branch ends here.
            throw rethrow(thrown);
        }
    }

    private SharedImageHistoryQueryModels$PhotoNodeInfoModel$CreatorModel(SharedImageHistoryQueryModels$PhotoNodeInfoModel$CreatorModel$Builder builder) {
        this.graphqlObjectType = builder.graphqlObjectType;
        this.name = builder.name;
        this.id = builder.id;
    }

    @Nullable
    public final String getPrimaryKey() {
        return this.id;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return SharedImageHistoryQueryModels_PhotoNodeInfoModel_CreatorModelDeserializer.jsonFieldMap;
    }

    public final int getGraphQLType() {
        return 3;
    }

    @Override
    public final void accept(GraphQLModelVisitor modelVisitor) {
        modelVisitor.visitModel(this);
    }

    /**
     * All three strings are built before startObject(3), so the table holds only references. A
     * null type passes null to createString instead of calling getName.
     */
    public final int toFlatBuffer(FlatBufferBuilder flatBufferBuilder) {
        int nameOffset = flatBufferBuilder.createString(this.name);
        int idOffset = flatBufferBuilder.createString(this.id);
        int graphqlObjectTypeOffset = flatBufferBuilder.createString(this.graphqlObjectType != null ? this.graphqlObjectType.getName() : null);
        flatBufferBuilder.startObject(3);
        flatBufferBuilder.addReference(0, nameOffset);
        flatBufferBuilder.addReference(1, idOffset);
        flatBufferBuilder.addReference(2, graphqlObjectTypeOffset);
        return flatBufferBuilder.endObject();
    }

    public final void readFromFlatBuffer(MutableFlatBuffer flatBuffer, int __offset) {
        // The slot numbers mirror toFlatBuffer: 0 for the name, 1 for the id, 2 for the type name.
        this.name = flatBuffer.getString(__offset, 0);
        this.id = flatBuffer.getString(__offset, 1);
        String graphqlObjectTypeStr = flatBuffer.getString(__offset, 2);
        // When slot 2 yields no string, graphqlObjectType keeps the value it had before this call
        // rather than becoming null.
        if (graphqlObjectTypeStr != null) {
            this.graphqlObjectType = new GraphQLObjectType(graphqlObjectTypeStr);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
