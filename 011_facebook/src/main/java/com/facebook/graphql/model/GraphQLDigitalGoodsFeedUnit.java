/*
 * Holds a feed unit of digital-goods items and tracks which item the user is on. After JSON
 * reading, postProcess calls bindItems, which keeps only items passing hasPriceRatioData, binds
 * them to this unit and records the largest price ratio; the Parcel constructor does the same
 * after reading its extra state. itemIndex points into that visible list, and getCurrentItem
 * drives the per-item getters for tracking, hide token, negative feedback and sponsorship.
 * negativeFeedbackFlags holds one done bit per index, and many interface methods forward to
 * sibling ones.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.Postprocessable;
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
    /**
     * One shared instance, returned by getType for every unit.
     */
    public static final GraphQLObjectType OBJECT_TYPE = new GraphQLObjectType(GraphQLObjectType.ObjectType.DigitalGoodsFeedUnit);
    /**
     * 0 means not yet computed; bindItems and getMaxAspectRatio fill it in.
     */
    @JsonIgnore
    private float maxAspectRatio;
    private long fetchTimeMs = -1;
    @JsonIgnore
    private GraphQLNegativeFeedbackAction negativeFeedbackAction;
    // One bit per item index
    private int negativeFeedbackFlags;
    /**
     * Indexes getVisibleItems(), not digitalGoodsItems, so the two lists can disagree at the same
     * position.
     */
    private int itemIndex;
    private int storyPosition;
    private HideableUnit$StoryVisibility storyVisibility;
    /**
     * Null until bindItems or getVisibleItems builds it.
     */
    @JsonIgnore
    private ImmutableList<ItemListFeedUnitItemViewModel> visibleItems;
    /**
     * -1 until setVisibleHeight is called.
     */
    @JsonIgnore
    private int visibleHeight = -1;
    /**
     * The impressions already logged, as flags.
     */
    @JsonIgnore
    private int impressionsLogged;
    @JsonIgnore
    private boolean fetched;

    /**
     * storyPosition starts at -1 here, while the builder's default is 0.
     */
    public GraphQLDigitalGoodsFeedUnit() {
        this.storyVisibility = HideableUnit$StoryVisibility.VISIBLE;
        this.storyPosition = -1;
        this.itemIndex = 0;
        this.negativeFeedbackFlags = 0;
        this.negativeFeedbackAction = null;
    }

    /**
     * The read order must match writeToParcel field for field: visibility name, position, flags,
     * itemIndex, fetch time, action. maxAspectRatio, visibleHeight, impressionsLogged and fetched
     * are not in the parcel and come back at their defaults. bindItems then rebuilds the visible
     * list, which is not parceled either.
     */
    public GraphQLDigitalGoodsFeedUnit(Parcel in) {
        super(in);
        this.storyVisibility = HideableUnit$StoryVisibility.valueOf(in.readString());
        this.storyPosition = in.readInt();
        this.negativeFeedbackFlags = in.readInt();
        this.itemIndex = in.readInt();
        this.fetchTimeMs = in.readLong();
        this.negativeFeedbackAction = (GraphQLNegativeFeedbackAction) in.readParcelable(GraphQLNegativeFeedbackAction.class.getClassLoader());
        bindItems();
    }

    /**
     * Takes the builder's package-visible fields as they are, so a builder made with its no-arg
     * constructor yields storyPosition 0.
     */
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

    /**
     * Null when there is no current item, for example when itemIndex is past the visible list.
     */
    public ArrayNode getTrackingNodes() {
        GraphQLDigitalGoodFeedUnitItem item = getCurrentItem();
        return item != null ? item.getTrackingNodes() : null;
    }

    @Override
    public GraphQLTextWithEntities getTitle() {
        return this.title;
    }

    @Override
    public void setStoryVisibility(HideableUnit$StoryVisibility visibility) {
        this.storyVisibility = visibility;
    }

    public void setStoryPosition(int position) {
        this.storyPosition = position;
    }

    @Override
    public String getHideableToken() {
        GraphQLDigitalGoodFeedUnitItem item = getCurrentItem();
        return item != null ? item.getHideableToken() : null;
    }

    public GraphQLNegativeFeedbackAction getNegativeFeedbackAction() {
        return this.negativeFeedbackAction;
    }

    public void setNegativeFeedbackAction(GraphQLNegativeFeedbackAction negativeFeedbackAction) {
        this.negativeFeedbackAction = negativeFeedbackAction;
    }

    public String getNegativeFeedbackText() {
        return null;
    }

    @Override
    public GraphQLNegativeFeedbackActionsConnection getNegativeFeedbackActions() {
        GraphQLDigitalGoodFeedUnitItem item = getCurrentItem();
        return item != null ? item.getNegativeFeedbackActions() : null;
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

    /**
     * Appends after the superclass data in the order the Parcel constructor reads it back; a
     * change on one side needs the same change on the other.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeString(this.storyVisibility.name());
        out.writeInt(this.storyPosition);
        out.writeInt(this.negativeFeedbackFlags);
        out.writeInt(this.itemIndex);
        out.writeLong(this.fetchTimeMs);
        out.writeParcelable(this.negativeFeedbackAction, flags);
    }

    /**
     * Rebuilds visibleItems from every item that has price ratio data and binds each of those to
     * this unit. maxAspectRatio is not reset first, so it can only grow across repeated calls.
     * Example: ratios 1.5 and 0.8 leave 1.5, and a later call with only 0.8 still leaves 1.5.
     */
    public void bindItems() {
        ImmutableList.Builder visibleItemsBuilder = ImmutableList.builder();
        Iterator it = this.digitalGoodsItems.iterator();
        while (it.hasNext()) {
            GraphQLDigitalGoodFeedUnitItem item = (GraphQLDigitalGoodFeedUnitItem) it.next();
            if (item.hasPriceRatioData()) {
                item.bindFeedUnit(this);
                visibleItemsBuilder.add(item);
                if (item.computePriceRatio() > this.maxAspectRatio) {
                    this.maxAspectRatio = item.computePriceRatio();
                }
            }
        }
        this.visibleItems = visibleItemsBuilder.build();
    }

    /**
     * Scans only while the cached value is 0; if no item qualifies, the value stays 0 and the scan
     * runs again on the next call.
     */
    @JsonIgnore
    public float getMaxAspectRatio() {
        if (this.maxAspectRatio == 0.0f) {
            Iterator it = this.digitalGoodsItems.iterator();
            while (it.hasNext()) {
                GraphQLDigitalGoodFeedUnitItem item = (GraphQLDigitalGoodFeedUnitItem) it.next();
                // Items without a usable image have no aspect ratio
                if (item.hasPriceRatioData()) {
                    this.maxAspectRatio = Math.max(this.maxAspectRatio, item.computePriceRatio());
                }
            }
        }
        return this.maxAspectRatio;
    }

    /**
     * Tests the bit for the current index. Example: itemIndex 2 gives mask 4, and flags 5 (binary
     * 101) have that bit set, so the item is done. Java uses only the low five bits of a shift
     * distance, so index 32 tests the same bit as index 0.
     */
    @JsonIgnore
    public boolean isCurrentItemDone() {
        return (this.negativeFeedbackFlags & (1 << this.itemIndex)) != 0;
    }

    @Override
    public SponsoredImpression getSponsoredImpression() {
        GraphQLDigitalGoodFeedUnitItem item = getCurrentItem();
        return item != null ? item.getSponsoredImpression() : null;
    }

    /**
     * Sets the current index's bit; other bits are left as they are.
     */
    public void markCurrentItemDone() {
        this.negativeFeedbackFlags |= 1 << this.itemIndex;
    }

    /**
     * Items are bound once the unit is read.
     */
    @Override
    public void postProcess() {
        bindItems();
    }

    /**
     * The price ratio each bound item takes: the largest image aspect ratio of the unit's items.
     */
    @JsonIgnore
    public float getPriceRatio() {
        return getMaxAspectRatio();
    }

    @Override
    public String getTracking() {
        return this.tracking;
    }

    /**
     * The unit has no id of its own; it is named by its cache id.
     */
    @Override
    public String getId() {
        return getCacheId();
    }

    @Override
    public String getNegativeFeedbackToken() {
        return getHideableToken();
    }

    @Override
    public void setLastNegativeFeedbackAction(GraphQLNegativeFeedbackAction action) {
        setNegativeFeedbackAction(action);
    }

    @Override
    public int getVisibleHeight() {
        return this.visibleHeight;
    }

    @Override
    public void setVisibleHeight(int visibleHeight) {
        this.visibleHeight = visibleHeight;
    }

    /**
     * The time argument is stored as the fetch time.
     */
    @Override
    public void setVisibilityWithTime(long time, HideableUnit$StoryVisibility storyVisibility, int visibleHeight) {
        setFetchTimeMs(time);
        setStoryVisibility(storyVisibility);
        setVisibleHeight(visibleHeight);
    }

    /**
     * Returns only the visible items, whereas getItems returns every item, including those left
     * out.
     */
    @Override
    public List getItemViewModels() {
        return getVisibleItems();
    }

    @Override
    public List<GraphQLDigitalGoodFeedUnitItem> getItems() {
        return this.digitalGoodsItems;
    }

    /**
     * How many items the unit holds; 0 when it has none.
     */
    public int getItemsCount() {
        return this.digitalGoodsItems == null ? 0 : this.digitalGoodsItems.size();
    }

    @Override
    public String getUnitId() {
        return getCacheId();
    }

    /**
     * The visible item position and itemIndex are the same value.
     */
    @Override
    public int getVisibleItemPosition() {
        return getItemIndex();
    }

    @Override
    public void setVisibleItemPosition(int position) {
        setItemIndex(position);
    }

    @Override
    public long getCreationTime() {
        return 0;
    }

    @Override
    public ItemListFeedUnit.ItemListSeeAllModel getSeeAllModel() {
        return null;
    }

    @Override
    public void setImpressionsLogged(int impressionsLogged) {
        this.impressionsLogged = impressionsLogged;
    }

    @Override
    public boolean hasBeenImpressed() {
        return this.impressionsLogged != 0;
    }

    @Override
    public boolean isFetched() {
        return this.fetched;
    }

    @Override
    public void markFetched() {
        this.fetched = true;
    }

    /**
     * CloneNotSupportedException is turned into an unchecked AssertionError, so callers need no
     * try block.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Example: with 3 visible items, itemIndex 3 returns null, while itemIndex 2 returns the third
     * visible item.
     */
    public GraphQLDigitalGoodFeedUnitItem getCurrentItem() {
        // itemIndex indexes visibleItems, which leaves out items without a valid image.
        if (this.digitalGoodsItems == null || this.itemIndex >= getVisibleItems().size()) {
            return null;
        }
        return (GraphQLDigitalGoodFeedUnitItem) getVisibleItems().get(this.itemIndex);
    }

    @Override
    public HideableUnit$StoryVisibility getStoryVisibility() {
        return this.storyVisibility;
    }

    /**
     * Sets visibility, then position, then fetch time.
     */
    public void setFeedUnitState(long fetchTimeMs, HideableUnit$StoryVisibility storyVisibility, int position) {
        setStoryVisibility(storyVisibility);
        setStoryPosition(position);
        setFetchTimeMs(fetchTimeMs);
    }

    /**
     * ORs the new bits into the existing ones and never clears any. Example: flags 1 and
     * addFlags(4) give 5. Use setFlags to replace all bits.
     */
    public void addFlags(int flag) {
        setFlags(this.negativeFeedbackFlags | flag);
    }

    public int getStoryPosition() {
        return this.storyPosition;
    }

    public void setItemIndex(int index) {
        this.itemIndex = index;
    }

    public int getItemIndex() {
        return this.itemIndex;
    }

    /**
     * Builds the list lazily with the same filter as bindItems, but without binding items or
     * updating maxAspectRatio. Once built, it is reused until bindItems replaces it.
     */
    public List<ItemListFeedUnitItemViewModel> getVisibleItems() {
        if (this.visibleItems == null) {
            ImmutableList.Builder visibleItemsBuilder = ImmutableList.builder();
            Iterator it = this.digitalGoodsItems.iterator();
            while (it.hasNext()) {
                GraphQLDigitalGoodFeedUnitItem item = (GraphQLDigitalGoodFeedUnitItem) it.next();
                if (item.hasPriceRatioData()) {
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

    public int getFlags() {
        return this.negativeFeedbackFlags;
    }

    /**
     * False when there is no current item or when its impression is NONE.
     */
    public boolean isSponsored() {
        SponsoredImpression impression = getSponsoredImpression();
        return impression != null && impression != SponsoredImpression.NONE;
    }

    public boolean isSponsoredUnit() {
        return isSponsored();
    }
}
