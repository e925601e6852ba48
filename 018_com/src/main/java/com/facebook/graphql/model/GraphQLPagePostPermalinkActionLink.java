/*
 * Holds a nullable title and URL and moves them between Jackson JSON, a two-slot flat buffer table
 * and an Android Parcel. The JSON side works through the paired serializer and the paired
 * deserializer, whose static map links the keys title and url to the title and urlString fields.
 * In the flat buffer, the title sits in slot 0 and the URL in slot 1, and the Parcel stores them
 * in that same order. Each reader mirrors its writer, so changing one side without the other
 * scrambles the two strings.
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

@JsonDeserialize(using = GraphQLPagePostPermalinkActionLinkDeserializer.class)
@JsonSerialize(using = GraphQLPagePostPermalinkActionLinkSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLPagePostPermalinkActionLink implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
    /**
     * Android finds this static CREATOR by name when unparcelling, and it delegates to the
     * package-private Parcel constructor.
     */
    public static final Creator<GraphQLPagePostPermalinkActionLink> CREATOR = new GraphQLPagePostPermalinkActionLinkCreator();
    @Nullable
    private GraphQLStoryActionLink storyActionLink = null;
    public int version = 0;
    @JsonProperty("title")
    @Nullable
    private String title;
    @JsonProperty("url")
    @Nullable
    private String urlString;

    @JsonGetter("title")
    @Nullable
    public String getTitle() {
        return this.title;
    }

    @JsonGetter("url")
    @Nullable
    public String getUrlString() {
        return this.urlString;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return GraphQLPagePostPermalinkActionLinkDeserializer.jsonFieldMap;
    }

    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.PagePostPermalinkActionLink;
    }

    /**
     * This is a leaf visit: there are no child models to descend into, so afterVisitModel follows
     * visitModel whatever it returns.
     */
    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        graphQLModelVisitor.visitModel(this);
        graphQLModelVisitor.afterVisitModel(this);
    }

    public GraphQLPagePostPermalinkActionLink() {
        this.title = null;
        this.urlString = null;
    }

    /**
     * Object.clone gives a shallow copy of both strings; since the class is Cloneable, no checked
     * exception is expected, and any throwable is rethrown unchecked.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Slot numbers match writeToFlatBuffer: slot 0 is the title and slot 1 is the URL.
     */
    public void initFromFlatBuffer(ByteBuffer byteBuffer, int i) {
        this.title = FlatBuffer.getString(byteBuffer, i, 0);
        this.urlString = FlatBuffer.getString(byteBuffer, i, 1);
    }

    public int writeToFlatBuffer(FlatBufferBuilder flatBufferBuilder) {
        // startObject(2) declares two slots. Adding a field would need this count raised and a new
        // slot index used on both the write and read sides.
        flatBufferBuilder.startObject(2);
        flatBufferBuilder.addString(0, this.title);
        flatBufferBuilder.addString(1, this.urlString);
        return flatBufferBuilder.endObject();
    }

    /**
     * Reads the title and then the URL, the order writeToParcel writes them; swapping either side
     * would swap the two values.
     */
    GraphQLPagePostPermalinkActionLink(Parcel parcel) {
        this.title = parcel.readString();
        this.urlString = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.title);
        parcel.writeString(this.urlString);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // Rethrows any throwable unchecked, without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
