package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.Postprocessable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.google.common.collect.ImmutableList;

import java.util.Iterator;
import java.util.List;

@JsonDeserialize(using = GraphQLDigitalGoodsFeedUnitDeserializer.class)
@AutoGenJsonDeserializer
public class GraphQLDigitalGoodsFeedUnit extends GeneratedGraphQLDigitalGoodsFeedUnit implements Postprocessable, CacheableEntity, FeedUnit, NegativeFeedbackActionsUnit, ScrollableItemListFeedUnit, Sponsorable {
    public static final GraphQLObjectType OBJECT_TYPE = new GraphQLObjectType(GraphQLObjectType.ObjectType.DigitalGoodsFeedUnit);
    @JsonIgnore
    private float maxAspectRatio;
    /**
     * -1 marks a fetch time not yet set, which matches the builder default.
     */
    private long fetchTimeMs = -1;
    @JsonIgnore
    private GraphQLNegativeFeedbackAction negativeFeedbackAction;
    // One bit per item index
    private int negativeFeedbackFlags;
    private int itemIndex;
    private int storyPosition;
    private HideableUnit$StoryVisibility storyVisibility;
    @JsonIgnore
    private ImmutableList<ItemListFeedUnitItemViewModel> visibleItems;

    public GraphQLDigitalGoodsFeedUnit() {
        this.storyVisibility = HideableUnit$StoryVisibility.VISIBLE;
        // -1 here, whereas the builder default is 0.
        this.storyPosition = -1;
        this.itemIndex = 0;
        this.negativeFeedbackFlags = 0;
        this.negativeFeedbackAction = null;
    }

    public GraphQLDigitalGoodsFeedUnit(Parcel in) {
        super(in);
        // Reads must follow the exact order used by writeToParcel: visibility name, position,
        // flags, item index, fetch time, action.
        this.storyVisibility = HideableUnit$StoryVisibility.valueOf(in.readString());
        this.storyPosition = in.readInt();
        this.negativeFeedbackFlags = in.readInt();
        this.itemIndex = in.readInt();
        this.fetchTimeMs = in.readLong();
        this.negativeFeedbackAction = (GraphQLNegativeFeedbackAction) in.readParcelable(GraphQLNegativeFeedbackAction.class.getClassLoader());
        // Rebuilds visibleItems and rebinds the items, since neither is parcelled.
        bindItems();
    }

    protected GraphQLDigitalGoodsFeedUnit(GraphQLDigitalGoodsFeedUnit$Builder builder) {
        super(builder);
        this.fetchTimeMs = builder.fetchTimeMs;
        this.storyVisibility = builder.storyVisibility;
        this.storyPosition = builder.storyPosition;
        this.negativeFeedbackFlags = builder.negativeFeedbackFlags;
        this.itemIndex = builder.itemIndex;
        this.negativeFeedbackAction = builder.negativeFeedbackAction;
    }

    @Override
    public String getCacheId() {
        return this.cacheId;
    }

    @Override
    public String getDebugInfo() {
        return this.debugInfo;
    }

    @Override
    public ArrayNode getTrackingNodes() {
        // Uses only the current item, and gives null when itemIndex is past the end of the list.
        GraphQLDigitalGoodFeedUnitItem item = getCurrentItem();
        return item != null ? item.getTrackingNode() : null;
    }

    @Override
    public GraphQLTextWithEntities getTitle() {
        return this.title;
    }

    @Override
    public void setStoryVisibility(HideableUnit$StoryVisibility visibility) {
        this.storyVisibility = visibility;
    }

    @Override
    public void setStoryPosition(int position) {
        this.storyPosition = position;
    }

    @Override
    public String getHideableToken() {
        GraphQLDigitalGoodFeedUnitItem item = getCurrentItem();
        return item != null ? item.hideableToken : null;
    }

    @Override
    public GraphQLNegativeFeedbackAction getNegativeFeedbackAction() {
        return this.negativeFeedbackAction;
    }

    @Override
    public void setNegativeFeedbackAction(GraphQLNegativeFeedbackAction negativeFeedbackAction) {
        this.negativeFeedbackAction = negativeFeedbackAction;
    }

    @Override
    public String getNegativeFeedbackText() {
        return null;
    }

    @Override
    public GraphQLNegativeFeedbackActionsConnection getNegativeFeedbackActions() {
        GraphQLDigitalGoodFeedUnitItem item = getCurrentItem();
        return item != null ? item.negativeFeedbackActions : null;
    }

    @Override
    public GraphQLObjectType getType() {
        return OBJECT_TYPE;
    }

    @Override
    public long getFetchTimeMs() {
        return this.fetchTimeMs;
    }

    @Override
    public void setFetchTimeMs(long fetchTimeMs) {
        this.fetchTimeMs = fetchTimeMs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        // The order must match the Parcel constructor. Visibility travels as its enum name and is
        // restored with valueOf.
        out.writeString(this.storyVisibility.name());
        out.writeInt(this.storyPosition);
        out.writeInt(this.negativeFeedbackFlags);
        out.writeInt(this.itemIndex);
        out.writeLong(this.fetchTimeMs);
        out.writeParcelable(this.negativeFeedbackAction, flags);
    }

    @Override
    public void bindItems() {
        // Expects digitalGoodsItems to be non-null. Items without a valid image are dropped and
        // are not bound.
        ImmutableList.Builder visibleItemsBuilder = ImmutableList.builder();
        Iterator it = this.digitalGoodsItems.iterator();
        while (it.hasNext()) {
            GraphQLDigitalGoodFeedUnitItem item = (GraphQLDigitalGoodFeedUnitItem) it.next();
            if (item.hasValidImage()) {
                // The first bindUnit calls getMaxAspectRatio, which scans all items, so each item
                // receives the unit-wide maximum rather than a running one.
                item.bindUnit(this);
                visibleItemsBuilder.add(item);
                if (item.computeAspectRatio() > this.maxAspectRatio) {
                    this.maxAspectRatio = item.computeAspectRatio();
                }
            }
        }
        this.visibleItems = visibleItemsBuilder.build();
    }

    @JsonIgnore
    public float getMaxAspectRatio() {
        // 0.0f means not yet computed. With no valid images it stays 0 and every call rescans.
        // Example: 300x200 and 100x100 give 1.5.
        if (this.maxAspectRatio == 0.0f) {
            Iterator it = this.digitalGoodsItems.iterator();
            while (it.hasNext()) {
                GraphQLDigitalGoodFeedUnitItem item = (GraphQLDigitalGoodFeedUnitItem) it.next();
                // Items without a usable image have no aspect ratio
                if (item.hasValidImage()) {
                    this.maxAspectRatio = Math.max(this.maxAspectRatio, item.computeAspectRatio());
                }
            }
        }
        return this.maxAspectRatio;
    }

    @Override
    @JsonIgnore
    public boolean isCurrentItemDone() {
        // Tests bit itemIndex, e.g. index 2 tests mask 4. Java takes the shift count mod 32, so
        // only indices 0–31 get separate bits.
        return (this.negativeFeedbackFlags & (1 << this.itemIndex)) != 0;
    }

    @Override
    public SponsoredImpression getSponsoredImpression() {
        GraphQLDigitalGoodFeedUnitItem item = getCurrentItem();
        return item != null ? item.getImpression() : null;
    }

    @Override
    public void markCurrentItemDone() {
        // Sets the current item's bit. Nothing in this class clears a single bit.
        this.negativeFeedbackFlags |= 1 << this.itemIndex;
    }

    public GraphQLDigitalGoodFeedUnitItem getCurrentItem() {
        // itemIndex indexes digitalGoodsItems, including items without a valid image, not
        // visibleItems.
        if (this.digitalGoodsItems == null || this.itemIndex >= this.digitalGoodsItems.size()) {
            return null;
        }
        return (GraphQLDigitalGoodFeedUnitItem) this.digitalGoodsItems.get(this.itemIndex);
    }

    @Override
    public HideableUnit$StoryVisibility getStoryVisibility() {
        return this.storyVisibility;
    }

    @Override
    public void setFeedUnitState(long fetchTimeMs, HideableUnit$StoryVisibility storyVisibility, int position) {
        setStoryVisibility(storyVisibility);
        setStoryPosition(position);
        setFetchTimeMs(fetchTimeMs);
    }

    @Override
    public void addFlags(int flag) {
        // ORs bits in, so flags only accumulate. setFlags replaces the whole value.
        setFlags(this.negativeFeedbackFlags | flag);
    }

    @Override
    public int getStoryPosition() {
        return this.storyPosition;
    }

    @Override
    public void setItemIndex(int index) {
        this.itemIndex = index;
    }

    @Override
    public int getItemIndex() {
        return this.itemIndex;
    }

    @Override
    public List<ItemListFeedUnitItemViewModel> getVisibleItems() {
        // Cached after the first build. Unlike bindItems, this path does not call bindUnit on the
        // items.
        if (this.visibleItems == null) {
            ImmutableList.Builder visibleItemsBuilder = ImmutableList.builder();
            Iterator it = this.digitalGoodsItems.iterator();
            while (it.hasNext()) {
                GraphQLDigitalGoodFeedUnitItem item = (GraphQLDigitalGoodFeedUnitItem) it.next();
                if (item.hasValidImage()) {
                    visibleItemsBuilder.add(item);
                }
            }
            this.visibleItems = visibleItemsBuilder.build();
        }
        return this.visibleItems;
    }

    public void setFlags(int flags) {
        this.negativeFeedbackFlags = flags;
    }

    @Override
    public int getFlags() {
        return this.negativeFeedbackFlags;
    }

    public boolean isSponsored() {
        SponsoredImpression impression = getSponsoredImpression();
        // NONE counts as not sponsored, as does a missing current item.
        return impression != null && impression != SponsoredImpression.NONE;
    }

    @Override
    public boolean isSponsoredUnit() {
        return isSponsored();
    }
}
