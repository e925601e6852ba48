/*
 * Represents one feed unit of digital-goods items that is shown one item at a time and tracks
 * which items have been seen. Main items come from digitalGoodsItems and overflow items from the
 * builder, and itemIndex addresses both as one sequence. getCurrentItem picks the item, and the
 * hide token, feedback actions, item JSON and sponsored impression all delegate to it.
 * postProcess, run at the end of the Parcel constructor, links items to their parent and builds
 * the cached view-model list. Visibility, position, flags, index and fetch time travel through the
 * Parcel after the generated fields.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.Postprocessable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableList$Builder;

import java.util.Iterator;
import java.util.List;

@JsonDeserialize(using = GraphQLDigitalGoodsFeedUnitDeserializer.class)
@JsonSerialize(using = GraphQLDigitalGoodsFeedUnitSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLDigitalGoodsFeedUnit extends GeneratedGraphQLDigitalGoodsFeedUnit implements Postprocessable, CacheableEntity, FeedUnit, NegativeFeedbackActionsUnit, ScrollableItemListFeedUnit, Sponsorable {
    /**
     * Written to JSON under "__type__" and the same for every instance, so getType needs no
     * lookup.
     */
    @JsonProperty("__type__")
    public final GraphQLObjectType type = new GraphQLObjectType(GraphQLObjectType.ObjectType.DigitalGoodsFeedUnit);
    /**
     * Cached highest item score; 0 means not yet computed (see getMaxScore).
     */
    @JsonIgnore
    private float maxScore;
    /**
     * Built once by getItemViewModels and reused unchanged after that.
     */
    @JsonIgnore
    private ImmutableList<ItemListFeedUnitItemViewModel> itemViewModels;
    /**
     * Items that follow the main items in index order. They are neither in JSON nor written to the
     * Parcel, so only the builder supplies them.
     */
    @JsonIgnore
    List<GraphQLDigitalGoodFeedUnitItem> overflowItems;
    private long fetchTimeMs = -1;
    private HideableUnit$StoryVisibility storyVisibility = HideableUnit$StoryVisibility.VISIBLE;
    /**
     * -1 until updateVisibility or setFeedPosition assigns a position.
     */
    private int feedPosition = -1;
    private int itemIndex = 0;
    // One bit per main item, set once that item has been seen
    private int itemFlags = 0;
    @JsonIgnore
    private GraphQLNegativeFeedbackAction negativeFeedbackAction = null;

    public GraphQLDigitalGoodsFeedUnit() {
    }

    /**
     * Reads the extra fields in exactly the order writeToParcel writes them, so a change to one
     * side must be mirrored in the other. postProcess runs last, after all fields are restored.
     */
    public GraphQLDigitalGoodsFeedUnit(Parcel parcel) {
        super(parcel);
        // valueOf needs the exact enum name stored by writeToParcel and throws
        // IllegalArgumentException on an unknown name.
        this.storyVisibility = HideableUnit$StoryVisibility.valueOf(parcel.readString());
        this.feedPosition = parcel.readInt();
        this.itemFlags = parcel.readInt();
        this.itemIndex = parcel.readInt();
        this.fetchTimeMs = parcel.readLong();
        this.negativeFeedbackAction = (GraphQLNegativeFeedbackAction) parcel.readParcelable(GraphQLNegativeFeedbackAction.class.getClassLoader());
        postProcess();
    }

    /**
     * The overflow list is taken from the builder without copying, so the unit and that builder
     * share it.
     */
    protected GraphQLDigitalGoodsFeedUnit(GraphQLDigitalGoodsFeedUnit$Builder builder) {
        super(builder);
        this.overflowItems = builder.extraItems;
        this.fetchTimeMs = builder.fetchTimeMs;
        this.storyVisibility = builder.storyVisibility;
        this.feedPosition = builder.feedPosition;
        this.itemFlags = builder.itemFlags;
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
    public String getDescription() {
        return null;
    }

    public ArrayNode getItemJson() {
        GraphQLDigitalGoodFeedUnitItem currentItem = getCurrentItem();
        return currentItem != null ? currentItem.getItemJson() : null;
    }

    @Override
    public GraphQLTextWithEntities getTitle() {
        return this.title;
    }

    @Override
    public long getSortTimeMs() {
        return 0;
    }

    @Override
    public List<? extends ItemListFeedUnitItem> getItemList() {
        return null;
    }

    @Override
    public ItemListFeedUnit$ItemListSeeAllModel getSeeAllModel() {
        return null;
    }

    public void setStoryVisibility(HideableUnit$StoryVisibility storyVisibility) {
        this.storyVisibility = storyVisibility;
    }

    public void setFeedPosition(int feedPosition) {
        this.feedPosition = feedPosition;
    }

    /**
     * Like the other current-item getters, this returns null when no item sits at itemIndex.
     */
    public String getHideableToken() {
        GraphQLDigitalGoodFeedUnitItem currentItem = getCurrentItem();
        return currentItem != null ? currentItem.hideableToken : null;
    }

    public GraphQLNegativeFeedbackAction getNegativeFeedbackAction() {
        return this.negativeFeedbackAction;
    }

    public void setNegativeFeedbackAction(GraphQLNegativeFeedbackAction graphQLNegativeFeedbackAction) {
        this.negativeFeedbackAction = graphQLNegativeFeedbackAction;
    }

    public String getFooterText() {
        return null;
    }

    public GraphQLNegativeFeedbackActionsConnection getNegativeFeedbackActions() {
        GraphQLDigitalGoodFeedUnitItem currentItem = getCurrentItem();
        return currentItem != null ? currentItem.negativeFeedbackActions : null;
    }

    @Override
    public GraphQLObjectType getType() {
        return this.type;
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
     * Goes through fromUnit, so the returned builder carries a copy of the overflow items and the
     * current index.
     */
    @JsonIgnore
    public GraphQLDigitalGoodsFeedUnit$Builder toBuilder() {
        new GraphQLDigitalGoodsFeedUnit$Builder();
        return GraphQLDigitalGoodsFeedUnit$Builder.fromUnit(this);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeString(this.storyVisibility.name());
        parcel.writeInt(this.feedPosition);
        parcel.writeInt(this.itemFlags);
        parcel.writeInt(this.itemIndex);
        parcel.writeLong(this.fetchTimeMs);
        parcel.writeParcelable(this.negativeFeedbackAction, flags);
    }

    @Override
    public void postProcess() {
        Iterator it = this.digitalGoodsItems.iterator();
        while (it.hasNext()) {
            GraphQLDigitalGoodFeedUnitItem graphQLDigitalGoodFeedUnitItem = (GraphQLDigitalGoodFeedUnitItem) it.next();
            if (graphQLDigitalGoodFeedUnitItem.isValid()) {
                graphQLDigitalGoodFeedUnitItem.setParentUnit(this);
            }
        }
        if (this.overflowItems != null) {
            it = this.overflowItems.iterator();
            while (it.hasNext()) {
                ((GraphQLDigitalGoodFeedUnitItem) it.next()).setParentUnit(this);
            }
        }
        // Called for its side effect: it fills the itemViewModels cache so later reads reuse it.
        getItemViewModels();
    }

    @JsonIgnore
    public float getMaxScore() {
        // Computed on first call as the maximum score over main and overflow items, starting from
        // 0. Example: main scores 0.4 and 0.9 with an overflow score of 1.2 give 1.2. When no
        // score exceeds 0, the result stays 0 and the scan repeats on each call.
        if (this.maxScore == 0.0f) {
            Iterator it = this.digitalGoodsItems.iterator();
            while (it.hasNext()) {
                this.maxScore = Math.max(this.maxScore, ((GraphQLDigitalGoodFeedUnitItem) it.next()).getScore());
            }
            if (this.overflowItems != null) {
                Iterator it2 = this.overflowItems.iterator();
                while (it2.hasNext()) {
                    this.maxScore = Math.max(this.maxScore, ((GraphQLDigitalGoodFeedUnitItem) it2.next()).getScore());
                }
            }
        }
        return this.maxScore;
    }

    @JsonIgnore
    public boolean isCurrentItemSeen() {
        // Bit itemIndex of itemFlags marks a seen main item. Example: itemIndex 2 with itemFlags
        // 0b101 tests 0b100 and returns true; any overflow index returns false.
        if (this.itemIndex < this.digitalGoodsItems.size()) {
            return (this.itemFlags & (1 << this.itemIndex)) != 0;
        } else {
            return false;
        }
    }

    public SponsoredImpression getSponsoredImpression() {
        GraphQLDigitalGoodFeedUnitItem currentItem = getCurrentItem();
        return currentItem != null ? currentItem.getSponsoredImpression() : null;
    }

    public void markCurrentItemSeen() {
        // Overflow positions have no bit, so marking one of them does nothing.
        if (this.itemIndex < this.digitalGoodsItems.size()) {
            this.itemFlags |= 1 << this.itemIndex;
        }
    }

    /**
     * Example with three main items and two overflow items: index 1 returns main item 1, index 4
     * gives i = 1 and returns overflow item 1, and index 5 returns null. A null main list makes
     * the index count straight into the overflow list.
     */
    public GraphQLDigitalGoodFeedUnitItem getCurrentItem() {
        if (this.digitalGoodsItems == null || this.itemIndex >= this.digitalGoodsItems.size()) {
            // Indices past the main items address the overflow items
            int i = this.itemIndex;
            if (this.digitalGoodsItems != null) {
                i -= this.digitalGoodsItems.size();
            }
            return (this.overflowItems == null || i >= this.overflowItems.size()) ? null : this.overflowItems.get(i);
        } else {
            return this.digitalGoodsItems.get(this.itemIndex);
        }
    }

    public HideableUnit$StoryVisibility getStoryVisibility() {
        return this.storyVisibility;
    }

    /**
     * Sets visibility, feed position and fetch time together.
     */
    public void updateVisibility(long fetchTimeMs, HideableUnit$StoryVisibility storyVisibility, int feedPosition) {
        setStoryVisibility(storyVisibility);
        setFeedPosition(feedPosition);
        setFetchTimeMs(fetchTimeMs);
    }

    public void addItemFlags(int flags) {
        // ORing keeps bits already set, so this can only add seen marks; setItemFlags replaces
        // them all.
        setItemFlags(this.itemFlags | flags);
    }

    public int getFeedPosition() {
        return this.feedPosition;
    }

    @Override
    public void setItemIndex(int itemIndex) {
        this.itemIndex = itemIndex;
    }

    @Override
    public int getItemIndex() {
        return this.itemIndex;
    }

    public int getItemViewModelCount() {
        // Needs the cache to exist, so call it only after postProcess or getItemViewModels.
        return this.itemViewModels.size();
    }

    @Override
    public List<ItemListFeedUnitItemViewModel> getItemViewModels() {
        // Once the cache is set, later changes to the item lists or to item validity are not
        // reflected.
        if (this.itemViewModels != null) {
            return this.itemViewModels;
        }
        // Valid main items come first, then all overflow items. Invalid main items are skipped
        // here but still counted by getCurrentItem, so a view-model position can differ from
        // itemIndex.
        ImmutableList$Builder builder = ImmutableList.builder();
        Iterator it = this.digitalGoodsItems.iterator();
        while (it.hasNext()) {
            GraphQLDigitalGoodFeedUnitItem graphQLDigitalGoodFeedUnitItem = (GraphQLDigitalGoodFeedUnitItem) it.next();
            if (graphQLDigitalGoodFeedUnitItem.isValid()) {
                builder.add(graphQLDigitalGoodFeedUnitItem);
            }
        }
        if (this.overflowItems != null) {
            it = this.overflowItems.iterator();
            while (it.hasNext()) {
                builder.add((GraphQLDigitalGoodFeedUnitItem) it.next());
            }
        }
        this.itemViewModels = builder.build();
        return this.itemViewModels;
    }

    public void setItemFlags(int itemFlags) {
        this.itemFlags = itemFlags;
    }

    public int getItemFlags() {
        return this.itemFlags;
    }

    public boolean hasSponsoredImpression() {
        SponsoredImpression sponsoredImpression = getSponsoredImpression();
        // The shared SponsoredImpression.EMPTY value counts as no impression, just like null.
        return (sponsoredImpression == null || sponsoredImpression == SponsoredImpression.EMPTY) ? false : true;
    }

    public boolean isSponsored() {
        // Sponsored status is decided only by the current item's impression.
        return hasSponsoredImpression();
    }
}
