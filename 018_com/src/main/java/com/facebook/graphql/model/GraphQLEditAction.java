/*
 * Model of one edit action that holds an id, a message with entities, a time stored as a long, and
 * a URL. It moves as JSON, as a four-slot flatbuffer table, through an Android Parcel, and by a
 * visitor walk. pack and readFromBuffer must use the same slots: 0 for id, 1 for message, 2 for
 * time and 3 for url. The Parcel constructor must read fields in the order writeToParcel writes
 * them. The JSON key "url" is bound to the Java field urlString.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonDeserialize(using = GraphQLEditActionDeserializer.class)
@JsonSerialize(using = GraphQLEditActionSerializer.class)
public final class GraphQLEditAction implements Parcelable, Flattenable, GraphQLPersistableNode, GraphQLVisitableModel, Cloneable {
    public static final Parcelable.Creator<GraphQLEditAction> CREATOR = new GraphQLEditActionCreator();
    @Nullable
    private GraphQLNode node = null;
    @Nullable
    private GraphQLEntity entity = null;
    public int hashCache = 0;
    @JsonProperty("id")
    @Nullable
    private String id;
    @JsonProperty("message")
    @Nullable
    private GraphQLTextWithEntities message;
    @JsonProperty("time")
    private long time;
    @JsonProperty("url")
    @Nullable
    private String urlString;
    
    @JsonGetter("id")
    @Nullable
    public String getId() {
        return this.id;
    }
    
    @JsonGetter("message")
    @Nullable
    public GraphQLTextWithEntities getMessage() {
        return this.message;
    }
    
    @JsonGetter("time")
    public long getTime() {
        return this.time;
    }
    
    @JsonGetter("url")
    @Nullable
    public String getUrl() {
        return this.urlString;
    }
    
    /**
     * Returns the same id as getId.
     */
    @Nullable
    public String getIdString() {
        return this.id;
    }
    
    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return GraphQLEditActionDeserializer.fieldMap;
    }
    
    @Override
    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.EditAction;
    }
    
    @Override
    public void accept(GraphQLModelVisitor visitor) {
        if (visitor.visitModel(this)) {
            // The message is the only child that gets visited, since id, time and url are plain
            // values. afterVisitModel still runs even when visitModel returns false.
            if (getMessage() != null) {
                getMessage().accept(visitor);
            }
        }
        visitor.afterVisitModel(this);
    }
    
    public GraphQLEditAction() {
        this.id = null;
        this.message = null;
        // A time of 0 matches the 0L default given to addLong and getLong, so a zero time comes
        // back as zero after a buffer round trip.
        this.time = 0;
        this.urlString = null;
    }
    
    @Override
    public Object clone() {
        try {
            // Object.clone gives a shallow copy, so the clone shares the same message instance.
            return super.clone();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    public void readFromBuffer(ByteBuffer buffer, int offset) {
        this.id = FlatBuffer.getString(buffer, offset, 0);
        this.message = FlatBuffer.getModel(buffer, offset, 1, GraphQLTextWithEntities.class);
        // If the time slot is absent, this reads back the default value 0L.
        this.time = FlatBuffer.getLong(buffer, offset, 2, 0L);
        this.urlString = FlatBuffer.getString(buffer, offset, 3);
    }
    
    public int pack(FlatBufferBuilder builder) {
        // The message offset is created before startObject, because a nested table cannot be built
        // while this object is open.
        int messageOffset = builder.createFlattenable(this.message);
        builder.startObject(4);
        builder.addString(0, this.id);
        builder.addReference(1, messageOffset);
        builder.addLong(2, this.time, 0L);
        builder.addString(3, this.urlString);
        return builder.endObject();
    }
    
    GraphQLEditAction(Parcel in) {
        // The order here is id, message, time, url, matching writeToParcel; if two reads were
        // swapped, the later values would be read from the wrong bytes.
        this.id = in.readString();
        // When the message was written as null, readParcelable returns null here.
        this.message = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.time = in.readLong();
        this.urlString = in.readString();
    }
    
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.id);
        out.writeParcelable(this.message, flags);
        out.writeLong(this.time);
        out.writeString(this.urlString);
    }
    
    @Override
    public int describeContents() {
        return 0;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
