/*
 * Holds a discovery card's nine values (cover photo, icon image, id, short summary, subtitle,
 * summary, title, token and url). It converts them to and from JSON through its paired serializer
 * and deserializer, an Android Parcel and a FlatBuffer table, and also walks a visitor through its
 * nested models. Within each form, the read and write sides must keep the same field order: the
 * Parcel constructor mirrors writeToParcel, and readFromBuffer uses the slot numbers 0 to 8 that
 * pack assigns. The six model-valued fields are the ones visited; id, token and url are plain
 * strings.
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

@JsonDeserialize(using = GraphQLDiscoveryCardDeserializer.class)
@JsonSerialize(using = GraphQLDiscoveryCardSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLDiscoveryCard implements
    Parcelable,
    Flattenable,
    GraphQLPersistableNode,
    GraphQLVisitableModel,
    Cloneable {

    /**
     * Android uses this to rebuild a card from a Parcel through the package-private constructor,
     * and to allocate typed arrays.
     */
    public static final Creator<GraphQLDiscoveryCard> CREATOR = new Creator<GraphQLDiscoveryCard>() {
        @Override
        public GraphQLDiscoveryCard createFromParcel(Parcel source) {
            return new GraphQLDiscoveryCard(source);
        }

        @Override
        public GraphQLDiscoveryCard[] newArray(int size) {
            return new GraphQLDiscoveryCard[size];
        }
    };


    @Nullable private GraphQLNode node = null;

    public int flags = 0;

    /**
     * The JSON names here must match the serializer's keys and the deserializer's map, which finds
     * each field by its Java name through reflection; renaming a field breaks that lookup when the
     * deserializer class initializes.
     */
    @JsonProperty("cover_photo")
    @Nullable private GraphQLFocusedPhoto coverPhoto = null;

    @JsonProperty("icon_image")
    @Nullable private GraphQLImage iconImage = null;

    @JsonProperty("id")
    @Nullable private String id = null;

    @JsonProperty("short_summary")
    @Nullable private GraphQLTextWithEntities shortSummary = null;

    @JsonProperty("subtitle")
    @Nullable private GraphQLTextWithEntities subtitle = null;

    @JsonProperty("summary")
    @Nullable private GraphQLTextWithEntities summary = null;

    @JsonProperty("title")
    @Nullable private GraphQLTextWithEntities title = null;

    @JsonProperty("token")
    @Nullable private String token = null;

    @JsonProperty("url")
    @Nullable private String urlString = null;

    @JsonGetter("cover_photo")
    @Nullable
    public GraphQLFocusedPhoto getCoverPhoto() {
        return coverPhoto;
    }

    @JsonGetter("icon_image")
    @Nullable
    public GraphQLImage getIconImage() {
        return iconImage;
    }

    @JsonGetter("id")
    @Nullable
    public String getId() {
        return id;
    }

    @JsonGetter("short_summary")
    @Nullable
    public GraphQLTextWithEntities getShortSummary() {
        return shortSummary;
    }

    @JsonGetter("subtitle")
    @Nullable
    public GraphQLTextWithEntities getSubtitle() {
        return subtitle;
    }

    @JsonGetter("summary")
    @Nullable
    public GraphQLTextWithEntities getSummary() {
        return summary;
    }

    @JsonGetter("title")
    @Nullable
    public GraphQLTextWithEntities getTitle() {
        return title;
    }

    @JsonGetter("token")
    @Nullable
    public String getToken() {
        return token;
    }

    @JsonGetter("url")
    @Nullable
    public String getUrl() {
        return urlString;
    }


    /**
     * Identity comes from the id, so a card without an id has a null stable id.
     */
    @Nullable
    public String getStableId() {
        return id;
    }

    /**
     * Returns the deserializer's shared map; reading that static field initializes
     * GraphQLDiscoveryCardDeserializer, which registers it with the global cache as a side effect.
     */
    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return GraphQLDiscoveryCardDeserializer.jsonFieldMap;
    }

    @Override
    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.DiscoveryCard;
    }

    /**
     * Children are entered only if visitModel returns true, in the order cover photo, icon image,
     * short summary, subtitle, summary, title. afterVisitModel is called in both cases, so the pre
     * and post calls stay paired.
     */
    @Override
    public void accept(GraphQLModelVisitor visitor) {
        if (visitor.visitModel(this)) {
            if (getCoverPhoto() != null) {getCoverPhoto().accept(visitor); }
            if (getIconImage() != null) {getIconImage().accept(visitor); }
            if (getShortSummary() != null) {getShortSummary().accept(visitor); }
            if (getSubtitle() != null) {getSubtitle().accept(visitor); }
            if (getSummary() != null) {getSummary().accept(visitor); }
            if (getTitle() != null) {getTitle().accept(visitor); }
        }
        visitor.afterVisitModel(this);
    }

    public GraphQLDiscoveryCard() {
        this.coverPhoto = null;
        this.iconImage = null;
        this.id = null;
        this.shortSummary = null;
        this.subtitle = null;
        this.summary = null;
        this.title = null;
        this.token = null;
        this.urlString = null;
    }

    /**
     * Shallow copy: Object.clone duplicates references, so the clone shares the photo, image and
     * text models with the original.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Slot map: 0 cover photo, 1 icon image, 2 id, 3 short summary, 4 subtitle, 5 summary, 6
     * title, 7 token, 8 url. Each index must equal the one pack writes, or values land in the
     * wrong field or fail the cast.
     */
    public void readFromBuffer(ByteBuffer bb, int base) {
        this.coverPhoto = (GraphQLFocusedPhoto) FlatBuffer.getModel(bb, base, 0, GraphQLFocusedPhoto.class);
        this.iconImage = (GraphQLImage) FlatBuffer.getModel(bb, base, 1, GraphQLImage.class);
        this.id = FlatBuffer.getString(bb, base, 2);
        this.shortSummary = (GraphQLTextWithEntities) FlatBuffer.getModel(bb, base, 3, GraphQLTextWithEntities.class);
        this.subtitle = (GraphQLTextWithEntities) FlatBuffer.getModel(bb, base, 4, GraphQLTextWithEntities.class);
        this.summary = (GraphQLTextWithEntities) FlatBuffer.getModel(bb, base, 5, GraphQLTextWithEntities.class);
        this.title = (GraphQLTextWithEntities) FlatBuffer.getModel(bb, base, 6, GraphQLTextWithEntities.class);
        this.token = FlatBuffer.getString(bb, base, 7);
        this.urlString = FlatBuffer.getString(bb, base, 8);
    }

    /**
     * The six nested models are written first, because the builder cannot open this table while a
     * child object is being built; their offsets are then added as references. startObject(9)
     * sizes the table for nine slots, and endObject returns its offset for a parent table.
     */
    public int pack(FlatBufferBuilder builder) {
        int co1 = builder.createFlattenable(this.coverPhoto);
        int co2 = builder.createFlattenable(this.iconImage);
        int co4 = builder.createFlattenable(this.shortSummary);
        int co5 = builder.createFlattenable(this.subtitle);
        int co6 = builder.createFlattenable(this.summary);
        int co7 = builder.createFlattenable(this.title);

        builder.startObject(9);
        builder.addReference(0, co1);
        builder.addReference(1, co2);
        builder.addString(2, this.id);
        builder.addReference(3, co4);
        builder.addReference(4, co5);
        builder.addReference(5, co6);
        builder.addReference(6, co7);
        builder.addString(7, this.token);
        builder.addString(8, this.urlString);

        return builder.endObject();
    }

    // Constructor for the Creator<> interface
    GraphQLDiscoveryCard(Parcel source) {
        // Read order matches writeToParcel exactly: two parcelables, id, four parcelables, token,
        // url. Each readParcelable gets the concrete class's loader so the nested type can be
        // resolved.
        this.coverPhoto = (GraphQLFocusedPhoto) source.readParcelable(GraphQLFocusedPhoto.class.getClassLoader());
        this.iconImage = (GraphQLImage) source.readParcelable(GraphQLImage.class.getClassLoader());
        this.id = source.readString();
        this.shortSummary = (GraphQLTextWithEntities) source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.subtitle = (GraphQLTextWithEntities) source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.summary = (GraphQLTextWithEntities) source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.title = (GraphQLTextWithEntities) source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.token = source.readString();
        this.urlString = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records each nested model's class name before its data, so
        // readParcelable knows what to create; a null model is written as a marker and read back
        // as null.
        dest.writeParcelable(this.coverPhoto, flags);
        dest.writeParcelable(this.iconImage, flags);
        dest.writeString(this.id);
        dest.writeParcelable(this.shortSummary, flags);
        dest.writeParcelable(this.subtitle, flags);
        dest.writeParcelable(this.summary, flags);
        dest.writeParcelable(this.title, flags);
        dest.writeString(this.token);
        dest.writeString(this.urlString);
    }

    // Rethrows the throwable as it is, without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because the cast to T is erased, the original throwable escapes unchanged; the
        // RuntimeException return type lets clone write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
