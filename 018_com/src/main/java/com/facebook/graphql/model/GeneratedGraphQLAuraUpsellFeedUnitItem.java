/*
 * Holds the six fields of an aura upsell feed item and moves them between three forms: JSON
 * through the Jackson annotations, Android parcels, and flat buffers. pack and initFromBuffer must
 * use the same slot numbers, 0 to 5. writeToParcel and the parcel constructor must keep the same
 * field order. Change each pair together. accept walks the three nested model fields for a
 * GraphQLModelVisitor. The class is abstract, and CREATOR rebuilds parceled data as
 * GraphQLAuraUpsellFeedUnitItem.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class GeneratedGraphQLAuraUpsellFeedUnitItem implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
    /**
     * Android finds this static creator when unparceling. It calls the subclass constructor, which
     * reaches the protected Parcel constructor below.
     */
    public static final Parcelable.Creator<GraphQLAuraUpsellFeedUnitItem> CREATOR = new GeneratedGraphQLAuraUpsellFeedUnitItem$1();
    public int state = 0;
    @Nullable
    @JsonProperty("hideable_token")
    private String hideableToken;
    @Nullable
    @JsonProperty("profile")
    private GraphQLProfile profile;
    @JsonProperty("show_nux")
    private boolean showNux;
    @Nullable
    @JsonProperty("tracking")
    private String tracking;
    @Nullable
    @JsonProperty("upsell_text")
    private GraphQLTextWithEntities upsellText;
    @Nullable
    @JsonProperty("upsell_title")
    private GraphQLTextWithEntities upsellTitle;

    @Nullable
    @JsonGetter("hideable_token")
    public String getHideableToken() {
        return this.hideableToken;
    }

    @Nullable
    @JsonGetter("profile")
    public GraphQLProfile getProfile() {
        return this.profile;
    }

    @JsonGetter("show_nux")
    public boolean getShowNux() {
        return this.showNux;
    }

    @Nullable
    @JsonGetter("tracking")
    public String getTracking() {
        return this.tracking;
    }

    @Nullable
    @JsonGetter("upsell_text")
    public GraphQLTextWithEntities getUpsellText() {
        return this.upsellText;
    }

    @Nullable
    @JsonGetter("upsell_title")
    public GraphQLTextWithEntities getUpsellTitle() {
        return this.upsellTitle;
    }

    /**
     * Returns the deserializer's static map, so every instance gives back the same map object.
     */
    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return GraphQLAuraUpsellFeedUnitItemDeserializer.jsonFieldMap;
    }

    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.AuraUpsellFeedUnitItem;
    }

    /**
     * Children are visited only when visitModel returns true, but afterVisitModel runs in both
     * cases. The order is profile, upsell text, then upsell title, and null fields are skipped.
     * The two strings and showNux never reach the visitor.
     */
    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        if (graphQLModelVisitor.visitModel(this)) {
            if (getProfile() != null) {
                getProfile().accept(graphQLModelVisitor);
            }
            if (getUpsellText() != null) {
                getUpsellText().accept(graphQLModelVisitor);
            }
            if (getUpsellTitle() != null) {
                getUpsellTitle().accept(graphQLModelVisitor);
            }
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    /**
     * Sets every field to null or false explicitly; the values match Java's defaults.
     */
    public GeneratedGraphQLAuraUpsellFeedUnitItem() {
        this.hideableToken = null;
        this.profile = null;
        this.showNux = false;
        this.tracking = null;
        this.upsellText = null;
        this.upsellTitle = null;
    }

    /**
     * Object.clone makes a shallow copy, so nested models and strings are shared with the
     * original. Any throwable is rethrown unchecked rather than declared.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads the table found at position i in byteBuffer. The slot numbers 0 to 5 must match the
     * ones pack writes, or fields load into the wrong members.
     */
    public void initFromBuffer(ByteBuffer byteBuffer, int i) {
        this.hideableToken = FlatBuffer.getString(byteBuffer, i, 0);
        this.profile = FlatBuffer.getModel(byteBuffer, i, 1, GraphQLProfile.class);
        // The stored byte becomes a boolean. A value of 1 gives true. Any other value, including
        // the default 0 passed here, gives false.
        this.showNux = FlatBuffer.getByte(byteBuffer, i, 2, (byte) 0) == 1;
        this.tracking = FlatBuffer.getString(byteBuffer, i, 3);
        this.upsellText = FlatBuffer.getModel(byteBuffer, i, 4, GraphQLTextWithEntities.class);
        this.upsellTitle = FlatBuffer.getModel(byteBuffer, i, 5, GraphQLTextWithEntities.class);
    }

    /**
     * The nested models are flattened first because their offsets must exist before startObject
     * opens this table. The table then gets six slots whose numbers match initFromBuffer. Returns
     * the offset of the finished table.
     */
    public int pack(FlatBufferBuilder flatBufferBuilder) {
        int profileOffset = flatBufferBuilder.createFlattenable(this.profile);
        int upsellTextOffset = flatBufferBuilder.createFlattenable(this.upsellText);
        int upsellTitleOffset = flatBufferBuilder.createFlattenable(this.upsellTitle);
        flatBufferBuilder.startObject(6);
        flatBufferBuilder.addString(0, this.hideableToken);
        flatBufferBuilder.addReference(1, profileOffset);
        // Stores true as 1 and false as 0, with 0 as the declared default. Example: showNux true
        // packs as 1, and initFromBuffer reads 1 back as true.
        flatBufferBuilder.addByte(2, (byte) (this.showNux ? 1 : 0), 0);
        flatBufferBuilder.addString(3, this.tracking);
        flatBufferBuilder.addReference(4, upsellTextOffset);
        flatBufferBuilder.addReference(5, upsellTitleOffset);
        return flatBufferBuilder.endObject();
    }

    /**
     * Reads values in exactly the order writeToParcel writes them; a mismatch would shift every
     * later read. Each nested model is read with its own class's loader so the parcel can create
     * it.
     */
    protected GeneratedGraphQLAuraUpsellFeedUnitItem(Parcel parcel) {
        this.hideableToken = parcel.readString();
        this.profile = (GraphQLProfile) parcel.readParcelable(GraphQLProfile.class.getClassLoader());
        this.showNux = parcel.readByte() == (byte) 1;
        this.tracking = parcel.readString();
        this.upsellText = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.upsellTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    }

    /**
     * Writes six values in the order the Parcel constructor reads them. showNux is written as a
     * single byte, 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.hideableToken);
        parcel.writeParcelable(this.profile, i);
        parcel.writeByte((byte) (this.showNux ? 1 : 0));
        parcel.writeString(this.tracking);
        parcel.writeParcelable(this.upsellText, i);
        parcel.writeParcelable(this.upsellTitle, i);
    }

    /**
     * Zero means the parceled content carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
