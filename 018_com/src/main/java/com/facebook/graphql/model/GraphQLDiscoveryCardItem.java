/*
 * Holds one discovery card item's five values (id, node, recommendation reason, subtitle, url) and
 * moves them between four forms: JSON through the paired serializer and deserializer, an Android
 * Parcel, a FlatBuffer table, and a visitor walk over the nested models. Within each form, the
 * read and write halves must agree on field order: the Parcel constructor reads in the order
 * writeToParcel writes, and readFromBuffer uses the slot numbers that pack assigns. Only the three
 * model-valued fields take part in visitor traversal.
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

@JsonDeserialize(using = GraphQLDiscoveryCardItemDeserializer.class)
@JsonSerialize(using = GraphQLDiscoveryCardItemSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLDiscoveryCardItem implements
    Parcelable,
    Flattenable,
    GraphQLPersistableNode,
    GraphQLVisitableModel,
    Cloneable {

    /**
     * Lets Android rebuild an item from a Parcel by delegating to the package-private Parcel
     * constructor, and allocate typed arrays.
     */
    public static final Creator<GraphQLDiscoveryCardItem> CREATOR = new Creator<GraphQLDiscoveryCardItem>() {
        @Override
        public GraphQLDiscoveryCardItem createFromParcel(Parcel source) {
            return new GraphQLDiscoveryCardItem(source);
        }

        @Override
        public GraphQLDiscoveryCardItem[] newArray(int size) {
            return new GraphQLDiscoveryCardItem[size];
        }
    };


    @Nullable private GraphQLNode nodeRef = null;

    public int flags = 0;

    @JsonProperty("id")
    @Nullable private String id = null;

    @JsonProperty("node")
    @Nullable private GraphQLNode node = null;

    @JsonProperty("recommendation_reason")
    @Nullable private GraphQLTextWithEntities recommendationReason = null;

    @JsonProperty("subtitle")
    @Nullable private GraphQLTextWithEntities subtitle = null;

    @JsonProperty("url")
    @Nullable private String urlString = null;

    @JsonGetter("id")
    @Nullable
    public String getId() {
        return id;
    }

    @JsonGetter("node")
    @Nullable
    public GraphQLNode getNode() {
        return node;
    }

    @JsonGetter("recommendation_reason")
    @Nullable
    public GraphQLTextWithEntities getRecommendationReason() {
        return recommendationReason;
    }

    @JsonGetter("subtitle")
    @Nullable
    public GraphQLTextWithEntities getSubtitle() {
        return subtitle;
    }

    @JsonGetter("url")
    @Nullable
    public String getUrl() {
        return urlString;
    }


    /**
     * The JSON id doubles as the stable identity, so it is null whenever no id was set.
     */
    @Nullable
    public String getStableId() {
        return id;
    }

    /**
     * Returns the deserializer's static map; reading that static field initializes the
     * deserializer class, which registers it with the global cache as a side effect.
     */
    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return GraphQLDiscoveryCardItemDeserializer.jsonFieldMap;
    }

    @Override
    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.DiscoveryCardItem;
    }

    /**
     * Depth-first walk in which children are entered only when visitModel returns true, in the
     * order node, recommendation reason, subtitle; afterVisitModel runs either way, and id and url
     * are plain strings that are not visited.
     */
    @Override
    public void accept(GraphQLModelVisitor visitor) {
        if (visitor.visitModel(this)) {
            if (getNode() != null) {getNode().accept(visitor); }
            if (getRecommendationReason() != null) {getRecommendationReason().accept(visitor); }
            if (getSubtitle() != null) {getSubtitle().accept(visitor); }
        }
        visitor.afterVisitModel(this);
    }

    public GraphQLDiscoveryCardItem() {
        this.id = null;
        this.node = null;
        this.recommendationReason = null;
        this.subtitle = null;
        this.urlString = null;
    }

    /**
     * Object.clone copies field references, so the clone shares its node and text models with the
     * original, and a change inside one of them shows through both.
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
     * Reads the table at base by slot: 0 id, 1 node, 2 recommendation reason, 3 subtitle, 4 url;
     * these numbers must stay in step with pack.
     */
    public void readFromBuffer(ByteBuffer bb, int base) {
        this.id = FlatBuffer.getString(bb, base, 0);
        this.node = FlatBuffer.getModel(bb, base, 1, GraphQLNode.class);
        this.recommendationReason = FlatBuffer.getModel(bb, base, 2, GraphQLTextWithEntities.class);
        this.subtitle = FlatBuffer.getModel(bb, base, 3, GraphQLTextWithEntities.class);
        this.urlString = FlatBuffer.getString(bb, base, 4);
    }

    /**
     * Nested models are written first because the builder cannot open this table while a child
     * object is being built; their offsets are then stored as references. startObject(5) reserves
     * one slot per field, and endObject returns this table's offset for a parent to reference.
     */
    public int pack(FlatBufferBuilder builder) {
        int co2 = builder.createFlattenable(this.node);
        int co4 = builder.createFlattenable(this.recommendationReason);
        int co5 = builder.createFlattenable(this.subtitle);

        builder.startObject(5);
        builder.addString(0, this.id);
        builder.addReference(1, co2);
        builder.addReference(2, co4);
        builder.addReference(3, co5);
        builder.addString(4, this.urlString);

        return builder.endObject();
    }

    // Constructor for the Creator<> interface
    GraphQLDiscoveryCardItem(Parcel source) {
        // Fields are read in exactly the order writeToParcel writes them: a string, three
        // parcelables, then a string; reordering either side shifts every later value.
        this.id = source.readString();
        this.node = (GraphQLNode) source.readParcelable(GraphQLNode.class.getClassLoader());
        this.recommendationReason = (GraphQLTextWithEntities) source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.subtitle = (GraphQLTextWithEntities) source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.urlString = source.readString();
    }

    /**
     * No file descriptors or other special objects are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags argument is passed on to each nested model's own writeToParcel through
        // writeParcelable.
        dest.writeString(this.id);
        dest.writeParcelable(this.node, flags);
        dest.writeParcelable(this.recommendationReason, flags);
        dest.writeParcelable(this.subtitle, flags);
        dest.writeString(this.urlString);
    }

    // Rethrows the throwable as it is, without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable escapes unchanged, checked or not;
        // returning RuntimeException lets callers write throw sneakyThrow(e), so the compiler sees
        // that branch end.
        throw (T) thrown;
    }
}
