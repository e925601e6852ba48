/*
 * Holds an id, a GraphQL object type and a nested message model, and converts them between Jackson
 * JSON, an Android Parcel, a flat buffer table and a builder. The nested message is written and
 * read by its own Parcelable and flattenable code, so this class only decides where it sits. Here
 * it is third in the Parcel, after type and id, and in slot 1 of the flat buffer, between id and
 * the type name. Each format's writer and reader must keep the same order. The id also serves as
 * the primary key.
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
@JsonDeserialize(using = SharedImageHistoryQueryModels_PhotoNodeInfoModel_MessageObjectModelDeserializer.class)
@JsonSerialize(using = SharedImageHistoryQueryModels_PhotoNodeInfoModel_MessageObjectModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel implements Flattenable, SharedImageHistoryQueryInterfaces$PhotoNodeInfo$MessageObject, Cloneable {
    /**
     * Android finds this field by name when unparcelling, so it must stay public, static and named
     * CREATOR.
     */
    public static final Parcelable.Creator<SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel> CREATOR = new SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel$1();
    public int flags = 0;
    @JsonProperty("id")
    @Nullable
    String id;
    @JsonProperty("__type__")
    @Nullable
    GraphQLObjectType graphqlObjectType;
    @JsonProperty("message")
    @Nullable
    SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel$MessageModel message;

    @Nullable
    public final String getId() {
        return this.id;
    }

    @Nullable
    public final SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel$MessageModel getMessage() {
        return this.message;
    }

    public SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel() {
        this(new SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel$Builder());
    }

    /**
     * Package-private entry point for the creator class. The byte argument only picks this
     * overload over the private Parcel constructor.
     */
    SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel(Parcel p, byte unused) {
        this(p);
    }

    /**
     * Reads in writeToParcel's order: type, id, message. Each readParcelable call gets the class
     * loader of the class it expects, so the platform can find that class's CREATOR.
     */
    private SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel(Parcel p) {
        this.graphqlObjectType = (GraphQLObjectType) p.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.id = p.readString();
        // Parcel nesting means the message's own fields are read here in the middle of this
        // model's data. Any change to MessageModel's Parcel layout must therefore also be readable
        // at this point.
        this.message = (SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel$MessageModel) p.readParcelable(SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel$MessageModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores a null marker for a missing type or message. The matching
        // readParcelable then returns null.
        dest.writeParcelable(this.graphqlObjectType, flags);
        dest.writeString(this.id);
        dest.writeParcelable(this.message, flags);
    }

    @Override
    public final Object clone() {
        // Object.clone copies references only, so the clone and the original share one
        // MessageModel instance.
        try {
            return super.clone();
        } catch (Throwable thrown) {
            // rethrow never returns. The throw keyword makes the compiler accept that this branch
            // needs no return value.
            throw rethrow(thrown);
        }
    }

    /**
     * Nested message is taken by reference from the builder, not copied.
     */
    private SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel(SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel$Builder builder) {
        this.graphqlObjectType = builder.graphqlObjectType;
        this.id = builder.id;
        this.message = builder.message;
    }

    @Nullable
    public final String getPrimaryKey() {
        return this.id;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Every instance returns the same static map owned by the generated deserializer.
        return SharedImageHistoryQueryModels_PhotoNodeInfoModel_MessageObjectModelDeserializer.jsonFieldMap;
    }

    public final int getGraphQLType() {
        return 561;
    }

    /**
     * The nested message is visited only if visitModel(this) returns true and message is set.
     */
    @Override
    public final void accept(GraphQLModelVisitor modelVisitor) {
        if (modelVisitor.visitModel(this)) {
            if (this.message != null) {
                this.message.accept(modelVisitor);
            }
        }
    }

    /**
     * The id string, the whole message table and the type name are built before startObject(3), so
     * the table stores only their offsets. createFlattenable receives the message as it is,
     * including null.
     */
    public final int toFlatBuffer(FlatBufferBuilder flatBufferBuilder) {
        int idOffset = flatBufferBuilder.createString(this.id);
        int messageOffset = flatBufferBuilder.createFlattenable(this.message);
        int graphqlObjectTypeOffset = flatBufferBuilder.createString(this.graphqlObjectType != null ? this.graphqlObjectType.getName() : null);
        flatBufferBuilder.startObject(3);
        flatBufferBuilder.addReference(0, idOffset);
        flatBufferBuilder.addReference(1, messageOffset);
        flatBufferBuilder.addReference(2, graphqlObjectTypeOffset);
        return flatBufferBuilder.endObject();
    }

    public final void readFromFlatBuffer(MutableFlatBuffer flatBuffer, int __offset) {
        this.id = flatBuffer.getString(__offset, 0);
        // The class argument tells getFlattenable which model to build from slot 1. It must match
        // the type toFlatBuffer stored there.
        this.message = flatBuffer.getFlattenable(__offset, 1, SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel$MessageModel.class);
        String graphqlObjectTypeStr = flatBuffer.getString(__offset, 2);
        // If slot 2 holds no string, graphqlObjectType is left as it was rather than cleared.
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
