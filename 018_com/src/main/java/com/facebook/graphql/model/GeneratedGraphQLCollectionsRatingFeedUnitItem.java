/*
 * Holds the six fields of a collections rating feed item and moves them between JSON, Android
 * parcels, flat buffers and a builder. pack and initFromBuffer must agree on slots 0 to 5.
 * writeToParcel and the parcel constructor must agree on field order. The builder constructor
 * copies the builder's public fields one for one. accept walks the four nested model fields for a
 * GraphQLModelVisitor. CREATOR rebuilds parceled data as GraphQLCollectionsRatingFeedUnitItem.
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

public abstract class GeneratedGraphQLCollectionsRatingFeedUnitItem implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
    /**
     * Android finds this static creator when unparceling. It calls the subclass constructor, which
     * reaches the protected Parcel constructor below.
     */
    public static final Parcelable.Creator<GraphQLCollectionsRatingFeedUnitItem> CREATOR = new GeneratedGraphQLCollectionsRatingFeedUnitItem$1();
    public int state = 0;
    @Nullable
    @JsonProperty("description")
    private GraphQLTextWithEntities description;
    @Nullable
    @JsonProperty("hideable_token")
    private String hideableToken;
    @Nullable
    @JsonProperty("negative_feedback_actions")
    private GraphQLNegativeFeedbackActionsConnection negativeFeedbackActions;
    @Nullable
    @JsonProperty("profile")
    private GraphQLProfile profile;
    @Nullable
    @JsonProperty("subtitle")
    private GraphQLTextWithEntities subtitle;
    @Nullable
    @JsonProperty("tracking")
    private String tracking;

    @Nullable
    @JsonGetter("description")
    public GraphQLTextWithEntities getDescription() {
        return this.description;
    }

    @Nullable
    @JsonGetter("hideable_token")
    public String getHideableToken() {
        return this.hideableToken;
    }

    @Nullable
    @JsonGetter("negative_feedback_actions")
    public GraphQLNegativeFeedbackActionsConnection getNegativeFeedbackActions() {
        return this.negativeFeedbackActions;
    }

    @Nullable
    @JsonGetter("profile")
    public GraphQLProfile getProfile() {
        return this.profile;
    }

    @Nullable
    @JsonGetter("subtitle")
    public GraphQLTextWithEntities getSubtitle() {
        return this.subtitle;
    }

    @Nullable
    @JsonGetter("tracking")
    public String getTracking() {
        return this.tracking;
    }

    /**
     * Returns the deserializer's static fieldMap, so every instance gives back the same map
     * object.
     */
    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return GraphQLCollectionsRatingFeedUnitItemDeserializer.fieldMap;
    }

    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.CollectionsRatingFeedUnitItem;
    }

    /**
     * When visitModel returns true, visits description, negative feedback actions, profile and
     * subtitle in that order, skipping nulls. afterVisitModel runs either way. The hideable token
     * and tracking strings never reach the visitor.
     */
    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        if (graphQLModelVisitor.visitModel(this)) {
            if (getDescription() != null) {
                getDescription().accept(graphQLModelVisitor);
            }
            if (getNegativeFeedbackActions() != null) {
                getNegativeFeedbackActions().accept(graphQLModelVisitor);
            }
            if (getProfile() != null) {
                getProfile().accept(graphQLModelVisitor);
            }
            if (getSubtitle() != null) {
                getSubtitle().accept(graphQLModelVisitor);
            }
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    /**
     * Sets every field to null explicitly; the values match Java's defaults.
     */
    public GeneratedGraphQLCollectionsRatingFeedUnitItem() {
        this.description = null;
        this.hideableToken = null;
        this.negativeFeedbackActions = null;
        this.profile = null;
        this.subtitle = null;
        this.tracking = null;
    }

    /**
     * Object.clone makes a shallow copy, so nested models and strings are shared with the
     * original. Any throwable is rethrown unchecked.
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
     * Reads the table at position i. Slots 0 to 5 must match pack: models sit at 0, 2, 3 and 4,
     * and strings at 1 and 5.
     */
    public void initFromBuffer(ByteBuffer byteBuffer, int i) {
        this.description = FlatBuffer.getModel(byteBuffer, i, 0, GraphQLTextWithEntities.class);
        this.hideableToken = FlatBuffer.getString(byteBuffer, i, 1);
        this.negativeFeedbackActions = FlatBuffer.getModel(byteBuffer, i, 2, GraphQLNegativeFeedbackActionsConnection.class);
        this.profile = FlatBuffer.getModel(byteBuffer, i, 3, GraphQLProfile.class);
        this.subtitle = FlatBuffer.getModel(byteBuffer, i, 4, GraphQLTextWithEntities.class);
        this.tracking = FlatBuffer.getString(byteBuffer, i, 5);
    }

    /**
     * The four nested models are flattened before startObject because their offsets must exist
     * before this six-slot table opens. The two strings are passed directly. Returns the offset of
     * the finished table.
     */
    public int pack(FlatBufferBuilder flatBufferBuilder) {
        int descriptionOffset = flatBufferBuilder.createFlattenable(this.description);
        int negativeFeedbackActionsOffset = flatBufferBuilder.createFlattenable(this.negativeFeedbackActions);
        int profileOffset = flatBufferBuilder.createFlattenable(this.profile);
        int subtitleOffset = flatBufferBuilder.createFlattenable(this.subtitle);
        flatBufferBuilder.startObject(6);
        flatBufferBuilder.addReference(0, descriptionOffset);
        flatBufferBuilder.addString(1, this.hideableToken);
        flatBufferBuilder.addReference(2, negativeFeedbackActionsOffset);
        flatBufferBuilder.addReference(3, profileOffset);
        flatBufferBuilder.addReference(4, subtitleOffset);
        flatBufferBuilder.addString(5, this.tracking);
        return flatBufferBuilder.endObject();
    }

    /**
     * Reads values in exactly the order writeToParcel writes them; a mismatch would shift every
     * later read. Each nested model is read with its own class's loader.
     */
    protected GeneratedGraphQLCollectionsRatingFeedUnitItem(Parcel parcel) {
        this.description = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.hideableToken = parcel.readString();
        this.negativeFeedbackActions = (GraphQLNegativeFeedbackActionsConnection) parcel.readParcelable(GraphQLNegativeFeedbackActionsConnection.class.getClassLoader());
        this.profile = (GraphQLProfile) parcel.readParcelable(GraphQLProfile.class.getClassLoader());
        this.subtitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.tracking = parcel.readString();
    }

    /**
     * Writes six values in the order the Parcel constructor reads them. Models and strings
     * alternate in that order.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.description, i);
        parcel.writeString(this.hideableToken);
        parcel.writeParcelable(this.negativeFeedbackActions, i);
        parcel.writeParcelable(this.profile, i);
        parcel.writeParcelable(this.subtitle, i);
        parcel.writeString(this.tracking);
    }

    /**
     * Assigns the builder's six public fields directly, so the new item shares the builder's
     * objects. state keeps its initial 0.
     * GeneratedGraphQLCollectionsRatingFeedUnitItem$Builder.build calls this through the subclass
     * constructor.
     */
    protected GeneratedGraphQLCollectionsRatingFeedUnitItem(GeneratedGraphQLCollectionsRatingFeedUnitItem$Builder generatedGraphQLCollectionsRatingFeedUnitItem$Builder) {
        this.description = generatedGraphQLCollectionsRatingFeedUnitItem$Builder.description;
        this.hideableToken = generatedGraphQLCollectionsRatingFeedUnitItem$Builder.hideableToken;
        this.negativeFeedbackActions = generatedGraphQLCollectionsRatingFeedUnitItem$Builder.negativeFeedbackActions;
        this.profile = generatedGraphQLCollectionsRatingFeedUnitItem$Builder.profile;
        this.subtitle = generatedGraphQLCollectionsRatingFeedUnitItem$Builder.subtitle;
        this.tracking = generatedGraphQLCollectionsRatingFeedUnitItem$Builder.tracking;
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
