/*
 * Holds one search suggestion (icon image, id, query title and URL) and moves it between four
 * forms: JSON through the paired deserializer and serializer, a flat buffer, an Android Parcel,
 * and a visitor walk over its nested models. Each form handles the same four fields in the same
 * order: icon image, id, query title, URL. Keeping that order on both the write and read side is
 * what lets a written value be read back. The no-argument constructor leaves every field null, and
 * the JSON deserializer then fills them through the field map that getJsonFields exposes.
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

@JsonDeserialize(using = GraphQLSearchSuggestionDeserializer.class)
@JsonSerialize(using = GraphQLSearchSuggestionSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLSearchSuggestion implements Parcelable, Flattenable, GraphQLPersistableNode, GraphQLVisitableModel, Cloneable {

    /**
     * Android rebuilds instances from a Parcel through this static CREATOR, which hands the parcel
     * to the package-private constructor further down.
     */
    public static final Parcelable.Creator<GraphQLSearchSuggestion> CREATOR = new Parcelable.Creator<GraphQLSearchSuggestion>() {
        @Override
        public GraphQLSearchSuggestion createFromParcel(Parcel source) {
            return new GraphQLSearchSuggestion(source);
        }

        @Override
        public GraphQLSearchSuggestion[] newArray(int size) {
            return new GraphQLSearchSuggestion[size];
        }
    };

    @Nullable
    private GraphQLNode node = null;

    public int tag = 0;

    @JsonProperty("icon_image")
    @Nullable
    private GraphQLImage iconImage;

    @JsonProperty("id")
    @Nullable
    private String id;

    @JsonProperty("query_title")
    @Nullable
    private GraphQLGraphSearchQueryTitle queryTitle;

    /**
     * Filled from the JSON key url and from slot 3 of a flat buffer, even though the field itself
     * is named differently.
     */
    @JsonProperty("url")
    @Nullable
    private String urlString;

    @Nullable
    @JsonGetter("icon_image")
    public GraphQLImage getIconImage() {
        return iconImage;
    }

    @Nullable
    @JsonGetter("id")
    public String getId() {
        return id;
    }

    @Nullable
    @JsonGetter("query_title")
    public GraphQLGraphSearchQueryTitle getQueryTitle() {
        return queryTitle;
    }

    @Nullable
    @JsonGetter("url")
    public String getUrl() {
        return urlString;
    }

    /**
     * The id doubles as the persistence key, so a suggestion without an id yields null here.
     */
    @Nullable
    public String getPersistenceKey() {
        return id;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return GraphQLSearchSuggestionDeserializer.jsonFieldMap;
    }

    @Override
    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.SearchSuggestion;
    }

    /**
     * Nested models are visited only when visitModel returns true and the child is non-null.
     * afterVisitModel runs in every case, so each visitModel call is paired with one
     * afterVisitModel call.
     */
    @Override
    public void accept(GraphQLModelVisitor visitor) {
        if (visitor.visitModel(this)) {
            if (getIconImage() != null) {
                getIconImage().accept(visitor);
            }
            if (getQueryTitle() != null) {
                getQueryTitle().accept(visitor);
            }
        }
        visitor.afterVisitModel(this);
    }

    /**
     * Nothing is required at construction; the JSON reader sets fields by reflection afterwards.
     */
    public GraphQLSearchSuggestion() {
        iconImage = null;
        id = null;
        queryTitle = null;
        urlString = null;
    }

    /**
     * Object.clone copies field references, so the copy shares its icon image and query title
     * objects with the original.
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
     * Slot numbers 0 to 3 must match the ones flatten writes, or fields would be read from the
     * wrong places.
     */
    public void initFromByteBuffer(ByteBuffer buffer, int position) {
        iconImage = FlatBuffer.getModel(buffer, position, 0, GraphQLImage.class);
        id = FlatBuffer.getString(buffer, position, 1);
        queryTitle = FlatBuffer.getModel(buffer, position, 2, GraphQLGraphSearchQueryTitle.class);
        urlString = FlatBuffer.getString(buffer, position, 3);
    }

    public int flatten(FlatBufferBuilder builder) {
        // Nested models are written before startObject, so their offsets already exist when the
        // table records references to them.
        int iconImageOffset = builder.createFlattenable(iconImage);
        int queryTitleOffset = builder.createFlattenable(queryTitle);
        // Four slots, one per field, numbered the same way initFromByteBuffer reads them.
        builder.startObject(4);
        builder.addReference(0, iconImageOffset);
        builder.addString(1, id);
        builder.addReference(2, queryTitleOffset);
        builder.addString(3, urlString);
        // Returns the offset of the finished table, which a parent table can store as a reference.
        return builder.endObject();
    }

    /**
     * Reads in exactly the order writeToParcel writes. A Parcel carries no field names, so
     * reordering one side breaks the other.
     */
    GraphQLSearchSuggestion(Parcel parcel) {
        iconImage = parcel.readParcelable(GraphQLImage.class.getClassLoader());
        id = parcel.readString();
        queryTitle = parcel.readParcelable(GraphQLGraphSearchQueryTitle.class.getClassLoader());
        urlString = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(iconImage, flags);
        parcel.writeString(id);
        parcel.writeParcelable(queryTitle, flags);
        parcel.writeString(urlString);
    }

    /**
     * Returns 0 because the parcel holds no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    // Rethrows any throwable without it having to be declared.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
