/*
 * Model of a click-logging action link holding a title and a URL string, carried in three
 * encodings that must agree on field order: an Android parcel, a two-slot flatbuffer table and
 * JSON handled by the paired deserializer and serializer. CREATOR rebuilds instances from parcels.
 * getJsonFields returns the deserializer's static map, so its first call loads that class and its
 * registration. Visitors see only this node, and no child models are traversed.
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
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = GraphQLAYMTLogClickActionLinkDeserializer.class)
@JsonSerialize(using = GraphQLAYMTLogClickActionLinkSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLAYMTLogClickActionLink implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
    public static final Parcelable.Creator<GraphQLAYMTLogClickActionLink> CREATOR;
    @Nullable
    private GraphQLStoryActionLink storyActionLink;
    /**
     * Public, and not written by the parcel, flatbuffer or JSON code here, so it keeps whatever
     * the constructor or a caller set.
     */
    public int flags;
    @JsonProperty("title")
    @Nullable
    private String title;
    @JsonProperty("url")
    @Nullable
    private String urlString;

    static {
        CREATOR = new GraphQLAYMTLogClickActionLink$ParcelCreator();
    }

    public GraphQLAYMTLogClickActionLink() {
        this.storyActionLink = null;
        this.flags = 0;
        this.title = null;
        this.urlString = null;
    }

    @JsonGetter("title")
    @Nullable
    public String getTitle() {
        return this.title;
    }

    @JsonGetter("url")
    @Nullable
    public String getUrl() {
        return this.urlString;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return GraphQLAYMTLogClickActionLinkDeserializer.jsonFieldMap;
    }

    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.AYMTLogClickActionLink;
    }

    @Override
    public void accept(GraphQLModelVisitor visitor) {
        visitor.visitModel(this);
        visitor.afterVisitModel(this);
    }

    @Override
    public Object clone() {
        // Object.clone gives a shallow field-by-field copy; any Throwable is rethrown unchecked
        // through sneakyThrow, so clone needs no throws clause.
        try {
            return super.clone();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public void readFromBuffer(ByteBuffer buffer, int offset) {
        // Slot indexes must match writeToBuffer: 0 is the title, 1 the URL.
        this.title = FlatBuffer.getString(buffer, offset, 0);
        this.urlString = FlatBuffer.getString(buffer, offset, 1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int writeToBuffer(FlatBufferBuilder builder) {
        // Declares a table of two fields; endObject returns the finished table's offset for the
        // caller to link into its parent.
        builder.startObject(2);
        builder.addString(0, this.title);
        builder.addString(1, this.urlString);
        return builder.endObject();
    }

    /**
     * Reads in the order writeToParcel writes, title then URL; swapping either side swaps the
     * values. Fields not read here keep Java defaults, null and 0.
     */
    GraphQLAYMTLogClickActionLink(Parcel source) {
        this.title = source.readString();
        this.urlString = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.urlString);
    }

    // Rethrows the given throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
