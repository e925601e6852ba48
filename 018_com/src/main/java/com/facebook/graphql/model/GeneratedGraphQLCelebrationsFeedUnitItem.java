/*
 * Holds a celebrations feed item's description, user profile and tracking string and moves them
 * between JSON, Android parcels and flat buffers. pack and initFromBuffer must agree on slots 0 to
 * 2. writeToParcel and the parcel constructor must agree on field order. accept walks the
 * description and profile for a GraphQLModelVisitor. CREATOR rebuilds parceled data as
 * GraphQLCelebrationsFeedUnitItem.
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
import com.google.common.collect.ImmutableList;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class GeneratedGraphQLCelebrationsFeedUnitItem implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
    /**
     * Android finds this static creator when unparceling. It calls the subclass constructor, which
     * reaches the protected Parcel constructor below.
     */
    public static final Parcelable.Creator<GraphQLCelebrationsFeedUnitItem> CREATOR = new GeneratedGraphQLCelebrationsFeedUnitItem$1();
    public int state = 0;
    @Nullable
    @JsonProperty("description")
    private GraphQLTextWithEntities description;
    @Nullable
    @JsonProperty("profile")
    private GraphQLUser profile;
    @Nullable
    @JsonProperty("tracking")
    private String tracking;
    /** Read from JSON only; it is not parceled or flattened. */
    @Nullable
    @JsonProperty("gift_recommendations")
    ImmutableList<GraphQLGiftRecommendation> giftRecommendations;

    @Nullable
    @JsonGetter("description")
    public GraphQLTextWithEntities getDescription() {
        return this.description;
    }

    @Nullable
    @JsonGetter("profile")
    public GraphQLUser getProfile() {
        return this.profile;
    }

    @Nullable
    @JsonGetter("tracking")
    public String getTracking() {
        return this.tracking;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return GraphQLCelebrationsFeedUnitItemDeserializer.jsonFieldMap;
    }

    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.CelebrationsFeedUnitItem;
    }

    /**
     * Visits the description and then the profile, skipping nulls, and only when visitModel
     * returns true. afterVisitModel runs either way. Neither tracking nor giftRecommendations
     * reaches the visitor.
     */
    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        if (graphQLModelVisitor.visitModel(this)) {
            if (getDescription() != null) {
                getDescription().accept(graphQLModelVisitor);
            }
            if (getProfile() != null) {
                getProfile().accept(graphQLModelVisitor);
            }
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    public GeneratedGraphQLCelebrationsFeedUnitItem() {
        this.description = null;
        this.profile = null;
        this.tracking = null;
    }

    /**
     * Shallow copy: nested models and the list are shared with the original. Any throwable is
     * rethrown unchecked.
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
     * Slots 0 to 2 must match the numbers pack uses.
     */
    public void initFromBuffer(ByteBuffer byteBuffer, int i) {
        this.description = FlatBuffer.getModel(byteBuffer, i, 0, GraphQLTextWithEntities.class);
        this.profile = FlatBuffer.getModel(byteBuffer, i, 1, GraphQLUser.class);
        this.tracking = FlatBuffer.getString(byteBuffer, i, 2);
    }

    /**
     * description and profile are flattened before startObject because their offsets must exist
     * before this three-slot table opens. Returns the offset of the finished table.
     */
    public int pack(FlatBufferBuilder flatBufferBuilder) {
        int descriptionOffset = flatBufferBuilder.createFlattenable(this.description);
        int profileOffset = flatBufferBuilder.createFlattenable(this.profile);
        flatBufferBuilder.startObject(3);
        flatBufferBuilder.addReference(0, descriptionOffset);
        flatBufferBuilder.addReference(1, profileOffset);
        flatBufferBuilder.addString(2, this.tracking);
        return flatBufferBuilder.endObject();
    }

    /**
     * Reads in the same order writeToParcel writes: description, profile, tracking. Each model is
     * read with its own class's loader.
     */
    protected GeneratedGraphQLCelebrationsFeedUnitItem(Parcel parcel) {
        this.description = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.profile = (GraphQLUser) parcel.readParcelable(GraphQLUser.class.getClassLoader());
        this.tracking = parcel.readString();
    }

    /**
     * The write order must stay in step with the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.description, i);
        parcel.writeParcelable(this.profile, i);
        parcel.writeString(this.tracking);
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
