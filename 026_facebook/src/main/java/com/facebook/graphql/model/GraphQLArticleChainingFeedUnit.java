/*
 * Feed unit model that presents a list of suggested-content attachments and adds client-side state
 * on top of the generated GraphQL fields. The attachment list is built lazily from
 * getSuggestedContent().nodes and cached. Every list getter and postProcess go through
 * buildAttachments, so they all share one ImmutableList. Tracking codes are likewise wrapped once
 * into a one-element ArrayNode. Index and follow-up-shown state are plain mutable fields ignored
 * by JSON, while fetch time and type are read from JSON properties.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.Postprocessable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.google.common.collect.ImmutableList;

import java.util.Iterator;
import java.util.List;

@JsonDeserialize(using = GraphQLArticleChainingFeedUnitDeserializer.class)
@AutoGenJsonDeserializer
public class GraphQLArticleChainingFeedUnit extends GeneratedGraphQLArticleChainingFeedUnit implements FeedAttachable, FeedUnit, FollowUpFeedUnit, ScrollableItemListFeedUnit<GraphQLStoryAttachment>, Postprocessable {
    private boolean attachmentFlag;
    @JsonIgnore
    private int index = 0;
    @JsonIgnore
    private ImmutableList<GraphQLStoryAttachment> mCachedAttachments = null;
    @JsonProperty("fetchTimeMs")
    private long mFetchTimeMs = -1;
    @JsonIgnore
    private ArrayNode mTrackingNode = null;
    @JsonProperty("__type__")
    private GraphQLObjectType type;

    /**
     * Raw-typed view of the same cached list that buildAttachments returns.
     */
    public List getAttachmentList() {
        return buildAttachments();
    }

    public GraphQLArticleChainingFeedUnit() {
    }

    /**
     * Field initializers run after super(parcel), so index, fetch time and both caches start at
     * their defaults, not at values from the Parcel.
     */
    protected GraphQLArticleChainingFeedUnit(Parcel parcel) {
        super(parcel);
    }

    /**
     * As with the Parcel constructor, the client-side fields take their initializer values after
     * super(builder) returns.
     */
    protected GraphQLArticleChainingFeedUnit(GraphQLArticleChainingFeedUnit$Builder builder) {
        super(builder);
    }

    @Override
    public long getFetchTimeMs() {
        return this.mFetchTimeMs;
    }

    @Override
    public void setFetchTimeMs(long fetchTimeMs) {
        this.mFetchTimeMs = fetchTimeMs;
    }

    @Override
    public String getCacheId() {
        return super.getCacheId();
    }

    public String getDebugInfo() {
        return super.getDebugInfo();
    }

    public String getSubtitle() {
        return null;
    }

    public void setAttachmentFlag(boolean attachmentFlag) {
        this.attachmentFlag = attachmentFlag;
    }

    public boolean isAttachmentFlag() {
        return this.attachmentFlag;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return this.index;
    }

    /**
     * Caches the first result, so later changes to suggestedContent.nodes are not reflected.
     * A null suggestedContent, or null or empty nodes, cache an empty list, which is
     * non-null, so the list is not rebuilt.
     */
    public ImmutableList<GraphQLStoryAttachment> buildAttachments() {
        if (this.mCachedAttachments != null) {
            return this.mCachedAttachments;
        }
        // ImmutableList.Builder rejects null elements, so a null entry in nodes throws
        // NullPointerException during the loop.
        ImmutableList.Builder builder = new ImmutableList.Builder();
        // The checks run left to right, so nodes is read only after suggestedContent is known to
        // be non-null; for example, nodes [a, b] produce the cached list [a, b] in the same order.
        if (!(this.getSuggestedContent() == null || this.getSuggestedContent().nodes == null || this.getSuggestedContent().nodes.isEmpty())) {
            Iterator it = this.getSuggestedContent().nodes.iterator();
            while (it.hasNext()) {
                // The iterator is raw, so each node is cast, and an element of another type throws
                // ClassCastException.
                GraphQLStoryAttachment graphQLStoryAttachment = (GraphQLStoryAttachment) it.next();
                builder.add(graphQLStoryAttachment);
            }
        }
        this.mCachedAttachments = builder.build();
        return this.mCachedAttachments;
    }

    public List<GraphQLStoryAttachment> getAttachments() {
        return buildAttachments();
    }

    public GraphQLTextWithEntities getArticleChainingTitle() {
        return super.getArticleChainingTitle();
    }

    /**
     * Builds and caches the list for its side effect; the returned list is dropped.
     */
    public void ensureAttachments() {
        buildAttachments();
    }

    @JsonIgnore
    private boolean followUpShown;

    @Override
    public boolean isFollowUpShown() {
        return this.followUpShown;
    }

    @Override
    public void setFollowUpShown(boolean shown) {
        this.followUpShown = shown;
    }

    /**
     * Article chaining units come from the server's follow-up fetch, never from the device.
     */
    @Override
    public boolean isClientGenerated() {
        return false;
    }

    @Override
    public ArrayNode getTrackingCodes() {
        // Returns the same ArrayNode instance on every call once getTrackingNode has built it.
        return getTrackingNode();
    }

    @Override
    public List<GraphQLStoryAttachment> getItemViewModels() {
        return buildAttachments();
    }

    @Override
    public List<GraphQLStoryAttachment> getItems() {
        return buildAttachments();
    }

    @Override
    public String getUnitId() {
        // The unit id is the cache id from the generated class.
        return getCacheId();
    }

    /**
     * The visible item position is the unit's index.
     */
    @Override
    public int getVisibleItemPosition() {
        return getIndex();
    }

    @Override
    public void setVisibleItemPosition(int position) {
        setIndex(position);
    }

    @Override
    public long getCreationTime() {
        // Always 0; this unit keeps no creation time.
        return 0;
    }

    @Override
    public void postProcess() {
        // Builds the attachment cache once the suggested content has been read.
        if (getSuggestedContent() != null) {
            buildAttachments();
        }
    }

    @Override
    public GraphQLObjectType getType() {
        return this.type;
    }

    public ItemListFeedUnit.ItemListSeeAllModel getSeeAllModel() {
        // Null, because this unit offers no see-all model.
        return null;
    }

    public List<GraphQLStoryAttachment> getAttachmentsView() {
        return buildAttachments();
    }

    public ArrayNode getTrackingNode() {
        // Built once from getTracking(). After that the stored node is returned, so later changes
        // to the tracking value are not reflected.
        if (this.mTrackingNode == null) {
            this.mTrackingNode = new ArrayNode(JsonNodeFactory.instance);
            this.mTrackingNode.add(this.getTracking());
        }
        return this.mTrackingNode;
    }

    public long getZeroFetchTime() {
        // Constant 0, like getCreationTime.
        return 0;
    }
}
