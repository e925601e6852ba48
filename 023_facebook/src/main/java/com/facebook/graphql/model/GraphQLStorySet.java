/*
 * A feed unit holding a list of stories plus optional extra stories, shown one at a time through
 * currentIndex, which counts across stories and then extras. Both constructors end in postProcess,
 * which picks the story list, links each story back to this set and builds the cached item view
 * models. The per-story queries (hideable token, tracking, sponsored impression, creation time)
 * all go through getCurrentStory. Client state such as visibility, the seen mask and the
 * impression flags is kept out of JSON, and this class adds only currentIndex to the parcel.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.Postprocessable;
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
   * Single logged flag, set by markImpressionLogged and kept apart from the impressionsLogged
   * flags that hasBeenImpressed reads.
   */
  private boolean impressionLogged;


  /**
   * Serialized as "__type__", the same key the deserializer maps back to this field.
   */
  @JsonProperty("__type__")
  public final GraphQLObjectType type = new GraphQLObjectType(GraphQLObjectType.ObjectType.StorySet);

  @JsonIgnore private boolean sponsored;

  /**
   * Starts at -1, but the builder constructor copies the builder's value, which is 0 unless set
   * there.
   */
  long fetchTimeMs = -1;
  /**
   * Filled on the first buildItemViewModels call; nothing in this class resets it, so later
   * changes to stories or extraStories are not reflected.
   */
  @JsonIgnore private ImmutableList<StorySetFeedUnitItemViewModel> cachedItemViewModels = null;
  /**
   * Not written to JSON, the parcel or Java serialization; only the builder and setLeadStory set
   * it.
   */
  @JsonIgnore transient GraphQLStory leadStory = null;
  /**
   * Counts stories first, then extraStories: with 3 stories, index 3 is extraStories[0].
   */
  @JsonIgnore int currentIndex = 0;
  @JsonIgnore HideableUnit$StoryVisibility visibility = HideableUnit$StoryVisibility.VISIBLE;
  /**
   * Bit i set means stories[i] has been seen.
   */
  @JsonIgnore int seenStoriesMask = 0;
  @JsonIgnore int feedPosition = -1;
  @JsonIgnore List<GraphQLStory> extraStories;
  /**
   * Stays -1 until setVisibleHeight or setVisibilityWithTime gives a height.
   */
  @JsonIgnore int visibleHeight = -1;
  @JsonIgnore private boolean followUpShown;
  /**
   * The impressions already logged, as flags.
   */
  @JsonIgnore private int impressionsLogged;
  @JsonIgnore private boolean fetched;

  @Override
  public List getItemViewModels() {
    return buildItemViewModels();
  }

  public GraphQLStorySet() {
  }

  protected GraphQLStorySet(final Parcel in) {
    super(in);
    // Read after super has consumed its data, matching writeToParcel, which writes currentIndex
    // last.
    this.currentIndex = in.readInt();
    postProcess();
  }

  protected GraphQLStorySet(GraphQLStorySet$Builder builder) {
    super(builder);
    this.leadStory = builder.leadStory;
    this.extraStories = builder.extraStories;
    this.currentIndex = builder.currentIndex;
    // A null builder visibility keeps the VISIBLE default.
    if (builder.visibility != null) {
      this.visibility = builder.visibility;
    }
    this.seenStoriesMask = builder.seenStoriesMask;
    // The builder's default of 0 replaces the -1 initializer; fromFeedUnit sets -1 back
    // afterwards.
    this.feedPosition = builder.feedPosition;
    this.fetchTimeMs = builder.fetchTimeMs;
    // Runs after extraStories is copied, so the extras are linked and included in the view models
    // too.
    postProcess();
  }

  public static GraphQLStorySet fromFeedUnit(GraphQLFeedUnit feedUnit) {
    ImmutableList<GraphQLStory> stories = feedUnit.stories;
    GraphQLStorySet storySet = new GraphQLStorySet(
        new GraphQLStorySet$Builder()
            .setTitle(feedUnit.title)
            .setStories(stories)
            .setCacheId(feedUnit.getCacheId())
            .setDebugInfo(feedUnit.getDebugInfo())
            .setTracking(feedUnit.tracking));
    // The builder chain above sets neither fetch time nor sponsorship, so both are set on the
    // built set; sponsored is true only when the feed unit has sponsored data.
    storySet.setFetchTimeMs(feedUnit.getFetchTimeMs());
    storySet.setSponsored(feedUnit.sponsoredData != null);
    // No feed position has been assigned yet.
    storySet.setFeedPosition(-1);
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
    // Written last so the parcel constructor reads it right after super's fields; visibility, the
    // seen mask and extraStories are not parcelled.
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

  public String getExtraCacheKey() {
    return null;
  }

  @Override
  public GraphQLObjectType getType() {
    return type;
  }

  /**
   * Uses the JSON name "mFetchTimeMs", which the deserializer maps to setFetchTimeMs.
   */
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
    // Builds once, one view model per story, stories then extras, so list positions match
    // currentIndex; with 3 stories and 2 extras the list has 5 entries. stories must be non-null.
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

  public void setCurrentIndex(int idx) {
    this.currentIndex = idx;
  }

  public int getCurrentIndex() {
    return this.currentIndex;
  }

  public GraphQLTextWithEntities getTitleText() {
    return title;
  }

  public long getTimeOffset() {
    return 0;
  }

  public List<GraphQLStory> getStoryItems() {
    return stories;
  }

  /** Whether the set shows a story now: only then is there an impression to log. */
  public boolean shouldLogImpression() {
    return getCurrentStory() != null;
  }

  public GraphQLStory getCurrentStory() {
    // Example with 3 stories and 2 extras: currentIndex 4 gives idx 1, which is extraStories[1];
    // currentIndex 5 gives idx 2, which returns null.
    if (currentIndex < stories.size()) {
      return stories.get(currentIndex);
    }
    int idx = currentIndex - stories.size();
    if (extraStories != null && idx < extraStories.size()) {
      return extraStories.get(idx);
    }
    return null;
  }

  public GraphQLStory findStoryByCacheId(String cacheId) {
    // The first match wins, and stories are searched before extras.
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

  /**
   * The story with the given id among stories, then extra stories (or a story inside one of them,
   * as GraphQLStory.findStory looks); null when none has it.
   */
  public GraphQLStory findStory(String storyId) {
    for (GraphQLStory story : stories) {
      if (story.findStory(storyId) != null) {
        return story.findStory(storyId);
      }
    }
    if (extraStories != null) {
      for (GraphQLStory story : extraStories) {
        if (story.findStory(storyId) != null) {
          return story.findStory(storyId);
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
    // Null when currentIndex is past every story.
    GraphQLStory story = getCurrentStory();
    return story != null ? story.getHideableToken() : null;
  }

  @Override
  public HideableUnit$StoryVisibility getStoryVisibility() {
    return visibility;
  }

  public int getFeedPosition() {
    return feedPosition;
  }

  @Override
  public void setStoryVisibility(HideableUnit$StoryVisibility visibility) {
    this.visibility = visibility;
  }

  public void setFeedPosition(int feedPosition) {
    this.feedPosition = feedPosition;
  }

  public void applyFetchState(long timeMs, HideableUnit$StoryVisibility visibility, int feedPosition) {
    // Unlike setVisibilityWithTime, this also sets the feed position and leaves visibleHeight
    // alone.
    setStoryVisibility(visibility);
    setFeedPosition(feedPosition);
    setFetchTimeMs(timeMs);
  }

  public ArrayNode getTrackingNodes() {
    GraphQLStory story = getCurrentStory();
    return story != null ? story.getTrackingCodes() : null;
  }

  public int getSeenStoriesMask() {
    return seenStoriesMask;
  }

  public void markCurrentStorySeen() {
    if (currentIndex < stories.size()) {
      // Only main stories get a bit; currentIndex 2 ORs in 4. Java takes the shift count mod 32,
      // so index 33 would set bit 1.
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

  @JsonIgnore
  public void setSponsored(boolean sponsored) {
    this.sponsored = sponsored;
  }

  @Override
  public SponsoredImpression getSponsoredImpression() {
    GraphQLStory story = getCurrentStory();
    // Wraps the current story's sponsored data; null when there is no current story.
    return story != null ? SponsoredImpression.create(story.getSponsoredData()) : null;
  }

  public void markSeenStories(int mask) {
    // ORs the bits in, so bits once set stay set; nothing here clears the mask.
    seenStoriesMask |= mask;
  }

  public boolean hasFlaggedStory() {
    // Checks main stories only, not extraStories.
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
  public String getTracking() {
    return tracking;
  }

  @Override
  public GraphQLTextWithEntities getTitle() {
    return title;
  }

  @Override
  public List<GraphQLStory> getItems() {
    return stories;
  }

  /**
   * The creation time of the story shown now; 0 when there is none.
   */
  @Override
  public long getCreationTime() {
    GraphQLStory story = getCurrentStory();
    return story != null ? story.getCreationTime() : 0;
  }

  @Override
  public String getUnitId() {
    return getCacheId();
  }

  @Override
  public int getVisibleItemPosition() {
    // Same field as currentIndex, so setting the position changes getCurrentStory.
    return currentIndex;
  }

  @Override
  public void setVisibleItemPosition(int position) {
    this.currentIndex = position;
  }

  @Override
  public int getVisibleHeight() {
    return visibleHeight;
  }

  @Override
  public void setVisibleHeight(int visibleHeight) {
    this.visibleHeight = visibleHeight;
  }

  @Override
  public void setVisibilityWithTime(
      long time, HideableUnit$StoryVisibility storyVisibility, int visibleHeight) {
    // Leaves feedPosition unchanged.
    setFetchTimeMs(time);
    setStoryVisibility(storyVisibility);
    setVisibleHeight(visibleHeight);
  }

  @Override
  public boolean isFollowUpShown() {
    return followUpShown;
  }

  @Override
  public void setFollowUpShown(boolean shown) {
    this.followUpShown = shown;
  }

  /**
   * Story sets come from the server (the feed and the follow-up fetch), never from the device.
   */
  @Override
  public boolean isClientGenerated() {
    return false;
  }

  @Override
  public void setImpressionsLogged(int impressionsLogged) {
    this.impressionsLogged = impressionsLogged;
  }

  @Override
  public boolean hasBeenImpressed() {
    // True once any flag bit is set.
    return impressionsLogged != 0;
  }

  @Override
  public boolean isFetched() {
    return fetched;
  }

  @Override
  public void markFetched() {
    this.fetched = true;
  }

  @Override
  public Object clone() {
    try {
      // The copy comes from super.clone; the checked exception is turned into an AssertionError.
      return super.clone();
    } catch (CloneNotSupportedException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public void postProcess() {
    // When all_stories has nodes, they replace stories; the loop below then needs stories to be
    // non-null.
    if (allStories != null && allStories.getNodes() != null) {
      stories = allStories.getNodes();
    }
    // Stories with no tracking of their own get this set's tracking in their tracking codes,
    // through the parent set linked here.
    for (GraphQLStory story : stories) {
      story.setParentStorySet(this);
    }
    if (extraStories != null) {
      for (GraphQLStory story : extraStories) {
        story.setParentStorySet(this);
      }
    }
    // Primes the cache, so a later postProcess call gets the existing list without rebuilding it.
    buildItemViewModels();
  }

  /**
   * Whether this unit's impression has been logged; client state, not parcelled or serialized.
   */
  @JsonIgnore
  public boolean isImpressionLogged() {
    return impressionLogged;
  }

  @JsonIgnore
  public void markImpressionLogged() {
    // One-way; nothing here resets it.
    impressionLogged = true;
  }
}
