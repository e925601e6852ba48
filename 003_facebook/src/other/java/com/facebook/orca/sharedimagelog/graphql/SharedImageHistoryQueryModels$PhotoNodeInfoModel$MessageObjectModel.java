/*
 * Wraps the message a photo was sent with: a GraphQL object type, an id and a nested message model
 * holding the text. Values arrive from the annotated deserializer or a builder, and they are
 * parcelled in the fixed order type, id, message, with the Parcel constructor reading in that same
 * order. The id also serves as the primary key. When visited, it reports itself and then descends
 * into the nested message only if the visitor asks it to.
 */
package com.facebook.orca.sharedimagelog.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = SharedImageHistoryQueryModels_PhotoNodeInfoModel_MessageObjectModelDeserializer.class)
@JsonSerialize(using = SharedImageHistoryQueryModels_PhotoNodeInfoModel_MessageObjectModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel implements SharedImageHistoryQueryInterfaces$PhotoNodeInfo$MessageObject, Cloneable {
    /**
     * Unparcels through the private Parcel constructor; newArray only allocates an empty typed
     * array.
     */
    public static final Parcelable.Creator<SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel> CREATOR = new Parcelable.Creator<SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel>() {
        public final SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel createFromParcel(Parcel source) {
            return new SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel(source);
        }

        public final SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel[] newArray(int size) {
            return new SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel[size];
        }
    };
    /**
     * Set to 0 by both constructors; clone copies its current value.
     */
    public int mutationFlags;
    @JsonProperty("__type__")
    @Nullable
    final GraphQLObjectType graphqlObjectType;
    @JsonProperty("id")
    @Nullable
    final String id;
    /**
     * Parcelled as a nested Parcelable, so it travels as one unit inside this model's parcel.
     */
    @JsonProperty("message")
    @Nullable
    final SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel$MessageModel message;

    @Nullable
    public final String getId() {
        return this.id;
    }

    @Nullable
    public final SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel$MessageModel getMessage() {
        return this.message;
    }

    /**
     * Runs the builder constructor with a new builder, so every field takes that builder's
     * defaults.
     */
    private SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel() {
        this(new SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel$Builder());
    }

    /**
     * Reads must follow the write order type, id, message; each nested read passes its own class's
     * loader so the Parcel can find that class's creator, and a null written for type or message
     * reads back as null.
     */
    private SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel(Parcel source) {
        this.mutationFlags = 0;
        this.graphqlObjectType = (GraphQLObjectType) source.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.id = source.readString();
        this.message = (SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel$MessageModel) source.readParcelable(SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel$MessageModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        // Zero means no file descriptors are written.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.graphqlObjectType, flags);
        dest.writeString(this.id);
        dest.writeParcelable(this.message, flags);
    }

    @Override
    public final Object clone() {
        // Shallow copy: the clone shares the same nested message object and type object as the
        // original; any throwable goes through rethrow unchanged.
        try {
            return super.clone();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel(SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel$Builder builder) {
        this.mutationFlags = 0;
        this.graphqlObjectType = builder.graphqlObjectType;
        this.id = builder.id;
        this.message = builder.message;
    }

    @Override
    @Nullable
    public final String getPrimaryKey() {
        // Same value as getId, so a missing id also gives a null key.
        return this.id;
    }

    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        // Returns the deserializer's shared map rather than a new one for each instance.
        return SharedImageHistoryQueryModels_PhotoNodeInfoModel_MessageObjectModelDeserializer.FIELD_MAP;
    }

    public final int getGraphQLType() {
        // Fixed type number for every instance.
        return 508;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // The nested message is visited only when visitModel returns true and the message is
        // present; a false return prunes it, and a null message is skipped instead of throwing.
        if (visitor.visitModel(this) && this.message != null) {
            this.message.accept(visitor);
        }
    }

    /**
     * Always throws; the unchecked cast lets any throwable leave without a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
