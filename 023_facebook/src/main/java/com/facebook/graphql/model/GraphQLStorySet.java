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

import java.util.List;

@JsonDeserialize(using = GraphQLStorySetDeserializer.class)
@JsonSerialize(using = GraphQLStorySetSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLStorySet extends GeneratedGraphQLStorySet
    implements Postprocessable,
    FeedUnit,
    FollowUpFeedUnit,
    HideableUnit,
    ScrollableItemListFeedUnit<StorySetFeedUnitItemViewModel>,
    Sponsorable {

  /**
   * Fixed to StorySet. GraphQLStorySetDeserializer maps the "__type__" key to this field.
   */
  @JsonProperty("__type__")
  public final GraphQLObjectType type = new GraphQLObjectType(GraphQLObjectType.ObjectType.StorySet);

  @JsonIgnore private boolean sponsored;

  /**
   * Stays -1 until a fetch time is set.
   */
  long fetchTimeMs = -1;
  /**
   * Built on the first buildItemViewModels call and reused after that. Nothing here clears it.
   */
  @JsonIgnore private ImmutableList<StorySetFeedUnitItemViewModel> cachedItemViewModels = null;
  /**
   * Not written to the parcel, and skipped by Java serialization.
   */
  @JsonIgnore transient GraphQLStory leadStory = null;
  @JsonIgnore int currentIndex = 0;
  @JsonIgnore HideableUnit$StoryVisibility visibility = HideableUnit$StoryVisibility.VISIBLE;
  /**
   * Bit i is set once stories[i] has been seen. Java masks an int shift count to 5 bits, so index
   * 32 lands on bit 0 again.
   */
  @JsonIgnore int seenStoriesMask = 0;
  @JsonIgnore int feedPosition = -1;
  /**
   * Indexed after stories: with 3 stories, currentIndex 3 is extraStories[0].
   */
  @JsonIgnore List<GraphQLStory> extraStories;

  @Override
  public List getItemViewModels() {
    return buildItemViewModels();
  }

  public GraphQLStorySet() {
  }

  /**
   * Apart from the parent's fields, only currentIndex is read, in the same order writeToParcel
   * writes it. Visibility, seen mask, feed position, fetch time and extra stories revert to their
   * defaults.
   */
  protected GraphQLStorySet(final Parcel in) {
    super(in);
    this.currentIndex = in.readInt();
    // Runs after the stories are in place, so each one is linked back to this set.
    postProcess();
  }

  protected GraphQLStorySet(GraphQLStorySet$Builder builder) {
    super(builder);
    this.leadStory = builder.leadStory;
    this.extraStories = builder.extraStories;
    this.currentIndex = builder.currentIndex;
    this.visibility = builder.visibility;
    this.seenStoriesMask = builder.seenStoriesMask;
    this.feedPosition = builder.feedPosition;
    this.fetchTimeMs = builder.fetchTimeMs;
    postProcess();
  }

  public static GraphQLStorySet fromFeedUnit(GraphQLFeedUnit feedUnit) {
    // allStories.nodes is preferred; stories is used when it or its nodes are null.
    ImmutableList<GraphQLStory> stories =
        feedUnit.allStories == null || feedUnit.allStories.nodes == null
        ? feedUnit.stories : feedUnit.allStories.nodes;
    GraphQLStorySet storySet = new GraphQLStorySet(
        new GraphQLStorySet$Builder()
            .setTitle(feedUnit.title)
            .setStories(stories)
            .setCacheId(feedUnit.getCacheId())
            .setDebugInfo(feedUnit.getDebugInfo())
            .setTracking(feedUnit.tracking));
    // Fetch time and sponsored are not builder fields, so they are set after construction.
    storySet.setFetchTimeMs(feedUnit.getFetchTimeMs());
    storySet.setSponsored(feedUnit.isSponsored());
    return storySet;
  }

  public GraphQLStory getLeadStory() {
    return leadStory;
  }

  public void setLeadStory(GraphQLStory story) {
    this.leadStory = story;
  }

  @Override
  public void writeToParcel(final Parcel dest, final int flags) {
    super.writeToParcel(dest, flags);
    // Must stay in step with the read in the Parcel constructor.
    dest.writeInt(currentIndex);
  }

  @Override
  public String getCacheId() {
    return cacheId;
  }

  @Override
  public String getDebugInfo() {
    return debugInfo;
  }

  @Override
  public String getExtraCacheKey() {
    return null;
  }

  @Override
  public GraphQLObjectType getType() {
    return type;
  }

  @Override
  @JsonProperty("mFetchTimeMs")
  public long getFetchTimeMs() {
    return fetchTimeMs;
  }

  @Override
  @JsonProperty("mFetchTimeMs")
  public void setFetchTimeMs(long fetchTimeMs) {
    this.fetchTimeMs = fetchTimeMs;
  }

  public boolean hasStories() {
    return this.stories != null && !stories.isEmpty();
  }

  public ImmutableList<StorySetFeedUnitItemViewModel> buildItemViewModels() {
    if (cachedItemViewModels != null) {
      return cachedItemViewModels;
    }

    ImmutableList.Builder<StorySetFeedUnitItemViewModel> builder = new ImmutableList.Builder<>();
    for (GraphQLStory story : stories) {
      builder.add(new StorySetFeedUnitItemViewModel(story));
    }
    if (extraStories != null) {
      for (GraphQLStory story : extraStories) {
        builder.add(new StorySetFeedUnitItemViewModel(story));
      }
    }
    cachedItemViewModels = builder.build();
    return cachedItemViewModels;
  }

  @Override
  public void setCurrentIndex(int idx) {
    this.currentIndex = idx;
  }

  @Override
  public int getCurrentIndex() {
    return this.currentIndex;
  }

  @Override
  public GraphQLTextWithEntities getTitleText() {
    return title;
  }

  @Override
  public long getTimeOffset() {
    return 0;
  }

  @Override
  public List<? extends ItemListFeedUnitItem> getStoryItems() {
    return stories;
  }

  public GraphQLStory getCurrentStory() {
    // Example: with 3 stories and 2 extra stories, index 4 gives extraStories[1] and index 5 gives
    // null.
    if (currentIndex < stories.size()) {
      return stories.get(currentIndex);
    }
    int idx = currentIndex - stories.size();
    if (extraStories != null && idx < extraStories.size()) {
      return extraStories.get(idx);
    }
    return null;
  }

  /**
   * Returns the first match, checking stories before extra stories.
   */
  public GraphQLStory findStoryByCacheId(String cacheId) {
    for (GraphQLStory story : stories) {
      if (story.getCacheId().equals(cacheId)) {
        return story;
      }
    }
    if (extraStories != null) {
      for (GraphQLStory story : extraStories) {
        if (story.getCacheId().equals(cacheId)) {
          return story;
        }
      }
    }
    return null;
  }

  @Override
  public ItemListFeedUnit.ItemListSeeAllModel getSeeAllModel() {
    return null;
  }

  @Override
  public String getHideableToken() {
    GraphQLStory story = getCurrentStory();
    return story != null ? story.hideableToken : null;
  }

  @Override
  public HideableUnit$StoryVisibility getVisibility() {
    return visibility;
  }

  @Override
  public int getFeedPosition() {
    return feedPosition;
  }

  @Override
  public void setVisibility(HideableUnit$StoryVisibility visibility) {
    this.visibility = visibility;
  }

  @Override
  public void setFeedPosition(int feedPosition) {
    this.feedPosition = feedPosition;
  }

  @Override
  public void applyFetchState(long timeMs, HideableUnit$StoryVisibility visibility, int feedPosition) {
    setVisibility(visibility);
    setFeedPosition(feedPosition);
    setFetchTimeMs(timeMs);
  }

  @Override
  public ArrayNode getTrackingNodes() {
    GraphQLStory story = getCurrentStory();
    return story != null ? story.getTrackingNodes() : null;
  }

  public int getSeenStoriesMask() {
    return seenStoriesMask;
  }

  public void markCurrentStorySeen() {
    if (currentIndex < stories.size()) {
      // Example: currentIndex 2 sets 0b100 (4). Extra stories are never marked.
      seenStoriesMask |= (1 << currentIndex);
    }
  }

  public boolean isCurrentStorySeen() {
    if (currentIndex < stories.size()) {
      return (seenStoriesMask & (1 << currentIndex)) != 0;
    } else {
      return false;  // There's no such thing as a seen extra story.
    }
  }

  @Override
  @JsonIgnore
  public boolean isSponsored() {
    return sponsored;
  }

  @Override
  @JsonIgnore
  public void setSponsored(boolean sponsored) {
    this.sponsored = sponsored;
  }

  public SponsoredImpression getSponsoredImpression() {
    GraphQLStory story = getCurrentStory();
    return story != null ? story.getSponsoredImpression() : null;
  }

  public void markSeenStories(int mask) {
    // Bits are OR-ed in, so stories already seen stay seen.
    seenStoriesMask |= mask;
  }

  public boolean hasFlaggedStory() {
    for (GraphQLStory story : stories) {
      if (story.isFlagged()) {
        return true;
      }
    }
    return false;
  }

  public boolean isFlaggedStoryPresent() {
    return hasFlaggedStory();
  }

  @Override
  public void postProcess() {
    // Stories with no tracking of their own get this set's tracking passed to their tracking
    // nodes.
    for (GraphQLStory story : stories) {
      if (story.getTracking() == null) {
        story.getTrackingNodes().g(this.tracking);
      }
      story.setParentStorySet(this);
    }
    if (extraStories != null) {
      for (GraphQLStory story : extraStories) {
        if (story.getTracking() == null) {
          story.getTrackingNodes().g(this.tracking);
        }
        story.setParentStorySet(this);
      }
    }
    // Fills the item view model cache now, so it reflects stories and extraStories as they stand
    // at this point.
    buildItemViewModels();
  }
}
