/*
 * Wraps a goodwill anniversary campaign as a feed item, adding a cache id, debug info, two
 * hideable tokens and two negative-feedback connections around the nested campaign model. It uses
 * the same lazy pattern as the campaign. Once initBuffer binds a FlatBuffer table, each getter
 * reads its slot (0 to 6) on first call and caches it. pack, writeToParcel and the Parcel
 * constructor all follow that slot order. accept visits only the three model-valued fields,
 * starting with the campaign.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class GeneratedGraphQLGoodwillAnniversaryCampaignFeedUnit implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
    /**
     * Android looks up this field to rebuild the concrete
     * GraphQLGoodwillAnniversaryCampaignFeedUnit from a Parcel.
     */
    public static final Parcelable.Creator<GraphQLGoodwillAnniversaryCampaignFeedUnit> CREATOR = new FeedUnitCreator();
    @Nullable
    @JsonProperty("anniversary_campaign")
    private GraphQLGoodwillAnniversaryCampaign anniversaryCampaign;
    @Nullable
    @JsonProperty("cache_id")
    private String cacheId;
    /**
     * Null until initBuffer runs; when it is null, each getter returns whatever its field already
     * holds.
     */
    private ByteBuffer buffer;
    @Nullable
    @JsonProperty("debug_info")
    private String debugInfo;
    @Nullable
    @JsonProperty("hideable_token")
    private String hideableToken;
    @Nullable
    @JsonProperty("negative_feedback_actions")
    private GraphQLNegativeFeedbackActionsConnection negativeFeedbackActions;
    /**
     * Table position inside buffer; it is used only together with a non-null buffer.
     */
    private int offset;
    @Nullable
    @JsonProperty("surveyHideableToken")
    private String surveyHideableToken;
    /**
     * Starts at 0 and is neither packed nor parceled, so a rebuilt instance starts at 0 again.
     */
    public int trackingId = 0;
    @Nullable
    @JsonProperty("videoNegativeFeedbackActions")
    private GraphQLNegativeFeedbackActionsConnection videoNegativeFeedbackActions;

    @Nullable
    @JsonGetter("anniversary_campaign")
    public GraphQLGoodwillAnniversaryCampaign getAnniversaryCampaign() {
        // Reads slot 0 as a nested campaign model only while the field is null, so a cached or
        // Parcel-read campaign is never replaced.
        if (this.buffer != null && this.anniversaryCampaign == null) {
            this.anniversaryCampaign = FlatBuffer.getModel(this.buffer, this.offset, 0, GraphQLGoodwillAnniversaryCampaign.class);
        }
        return this.anniversaryCampaign;
    }

    @Nullable
    @JsonGetter("cache_id")
    public String getCacheId() {
        if (this.buffer != null && this.cacheId == null) {
            // Strings occupy slots 1, 2, 3 and 5; these indexes must stay in step with the
            // addReference calls in pack.
            this.cacheId = FlatBuffer.getString(this.buffer, this.offset, 1);
        }
        return this.cacheId;
    }

    @Nullable
    @JsonGetter("debug_info")
    public String getDebugInfo() {
        if (this.buffer != null && this.debugInfo == null) {
            this.debugInfo = FlatBuffer.getString(this.buffer, this.offset, 2);
        }
        return this.debugInfo;
    }

    @Nullable
    @JsonGetter("hideable_token")
    public String getHideableToken() {
        if (this.buffer != null && this.hideableToken == null) {
            this.hideableToken = FlatBuffer.getString(this.buffer, this.offset, 3);
        }
        return this.hideableToken;
    }

    @Nullable
    @JsonGetter("negative_feedback_actions")
    public GraphQLNegativeFeedbackActionsConnection getNegativeFeedbackActions() {
        if (this.buffer != null && this.negativeFeedbackActions == null) {
            // Slots 4 and 6 hold the two negative-feedback connections, read as the same model
            // type but from different slots.
            this.negativeFeedbackActions = FlatBuffer.getModel(this.buffer, this.offset, 4, GraphQLNegativeFeedbackActionsConnection.class);
        }
        return this.negativeFeedbackActions;
    }

    @Nullable
    @JsonGetter("surveyHideableToken")
    public String getSurveyHideableToken() {
        if (this.buffer != null && this.surveyHideableToken == null) {
            this.surveyHideableToken = FlatBuffer.getString(this.buffer, this.offset, 5);
        }
        return this.surveyHideableToken;
    }

    @Nullable
    @JsonGetter("videoNegativeFeedbackActions")
    public GraphQLNegativeFeedbackActionsConnection getVideoNegativeFeedbackActions() {
        if (this.buffer != null && this.videoNegativeFeedbackActions == null) {
            this.videoNegativeFeedbackActions = FlatBuffer.getModel(this.buffer, this.offset, 6, GraphQLNegativeFeedbackActionsConnection.class);
        }
        return this.videoNegativeFeedbackActions;
    }

    @Nonnull
    public Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        // Returns the deserializer's static map, which is shared by every instance.
        return GraphQLGoodwillAnniversaryCampaignFeedUnitDeserializer.jsonFieldMap;
    }

    public int getGraphQLType() {
        return 326;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // When visitModel returns false, no children are visited. The four string fields are never
        // visited, only the campaign and the two connections, in that order.
        if (visitor.visitModel(this)) {
            if (getAnniversaryCampaign() != null) {
                getAnniversaryCampaign().accept(visitor);
            }
            if (getNegativeFeedbackActions() != null) {
                getNegativeFeedbackActions().accept(visitor);
            }
            if (getVideoNegativeFeedbackActions() != null) {
                getVideoNegativeFeedbackActions().accept(visitor);
            }
        }
    }

    public GeneratedGraphQLGoodwillAnniversaryCampaignFeedUnit() {
    }

    @Override
    public Object clone() {
        try {
            // The shallow copy shares the buffer and any cached nested campaign or connections
            // with this instance.
            return super.clone();
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Does not reset cached fields, so values set before this call take precedence over the
     * buffer.
     */
    public final void initBuffer(ByteBuffer byteBuffer, int i) {
        this.buffer = byteBuffer;
        this.offset = i;
    }

    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        // Children and strings are created before startObject, since a table cannot be started
        // while another object is still being built.
        int anniversaryCampaignOffset = flatBufferBuilder.createFlattenable(getAnniversaryCampaign());
        int cacheIdOffset = flatBufferBuilder.createString(getCacheId());
        int debugInfoOffset = flatBufferBuilder.createString(getDebugInfo());
        int hideableTokenOffset = flatBufferBuilder.createString(getHideableToken());
        int negativeFeedbackActionsOffset = flatBufferBuilder.createFlattenable(getNegativeFeedbackActions());
        int surveyHideableTokenOffset = flatBufferBuilder.createString(getSurveyHideableToken());
        int videoNegativeFeedbackActionsOffset = flatBufferBuilder.createFlattenable(getVideoNegativeFeedbackActions());
        // Seven slots, 0 to 6; each index must match the slot its getter reads.
        flatBufferBuilder.startObject(7);
        flatBufferBuilder.addReference(0, anniversaryCampaignOffset);
        flatBufferBuilder.addReference(1, cacheIdOffset);
        flatBufferBuilder.addReference(2, debugInfoOffset);
        flatBufferBuilder.addReference(3, hideableTokenOffset);
        flatBufferBuilder.addReference(4, negativeFeedbackActionsOffset);
        flatBufferBuilder.addReference(5, surveyHideableTokenOffset);
        flatBufferBuilder.addReference(6, videoNegativeFeedbackActionsOffset);
        return flatBufferBuilder.endObject();
    }

    /**
     * Reads the fields in the same order writeToParcel writes them; any mismatch misreads every
     * field that follows.
     */
    protected GeneratedGraphQLGoodwillAnniversaryCampaignFeedUnit(Parcel parcel) {
        this.anniversaryCampaign = (GraphQLGoodwillAnniversaryCampaign) parcel.readParcelable(GraphQLGoodwillAnniversaryCampaign.class.getClassLoader());
        this.cacheId = parcel.readString();
        this.debugInfo = parcel.readString();
        this.hideableToken = parcel.readString();
        this.negativeFeedbackActions = (GraphQLNegativeFeedbackActionsConnection) parcel.readParcelable(GraphQLNegativeFeedbackActionsConnection.class.getClassLoader());
        this.surveyHideableToken = parcel.readString();
        this.videoNegativeFeedbackActions = (GraphQLNegativeFeedbackActionsConnection) parcel.readParcelable(GraphQLNegativeFeedbackActionsConnection.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Goes through the getters, so a buffer-backed unit loads its campaign and other fields
        // before writing them.
        parcel.writeParcelable(getAnniversaryCampaign(), i);
        parcel.writeString(getCacheId());
        parcel.writeString(getDebugInfo());
        parcel.writeString(getHideableToken());
        parcel.writeParcelable(getNegativeFeedbackActions(), i);
        parcel.writeString(getSurveyHideableToken());
        parcel.writeParcelable(getVideoNegativeFeedbackActions(), i);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getTrackingId() {
        return this.trackingId;
    }

    // Rethrows any throwable unchecked, without wrapping it.
    private static <P extends Throwable> RuntimeException rethrow(Throwable thrown) throws P {
        // The erased cast throws the original throwable unchanged, and the RuntimeException return
        // type lets clone write throw rethrow(e).
        throw (P) thrown;
    }

    /**
     * createFromParcel hands the parcel to the concrete subclass's Parcel constructor; newArray
     * only allocates a null-filled array.
     */
    static final class FeedUnitCreator implements Parcelable.Creator<GraphQLGoodwillAnniversaryCampaignFeedUnit> {
        @Override
        public GraphQLGoodwillAnniversaryCampaignFeedUnit createFromParcel(Parcel parcel) {
            return new GraphQLGoodwillAnniversaryCampaignFeedUnit(parcel);
        }

        @Override
        public GraphQLGoodwillAnniversaryCampaignFeedUnit[] newArray(int size) {
            return new GraphQLGoodwillAnniversaryCampaignFeedUnit[size];
        }
    }
}
