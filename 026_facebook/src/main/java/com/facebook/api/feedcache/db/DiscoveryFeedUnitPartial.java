/*
 * Caches per-profile follow state for a discovery feed unit on top of the common partial state,
 * storing the map under the "profiles_saved" property key. When a fetched unit is not newer than
 * the cache, filterUnit applies the cached state to it and flips each item's followed flag to
 * match the map. mergeWith combines two partials, and toJsonString and the JSON constructor
 * persist and restore the state.
 */
package com.facebook.api.feedcache.db;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLDiscoveryFeedUnit;
import com.facebook.graphql.model.GraphQLDiscoveryFeedUnit$Builder;
import com.facebook.graphql.model.GraphQLDiscoveryFeedUnitItem;
import com.facebook.graphql.model.GraphQLDiscoveryFeedUnitItem$Builder;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;

import java.util.Map;

/**
 * Describes the cached state of a graphql discovery feed unit. The content of the unit is not
 * cached, only the state of each profile item, keyed by profile id.
 */
public class DiscoveryFeedUnitPartial extends FeedUnitPartial {
  public static final String objectType = GraphQLObjectType.ObjectType.DiscoveryFeedUnit.toString();

  public DiscoveryFeedUnitPartial(DiscoveryFeedUnitPartial$Builder builder) {
    // The discovery builder carries no last negative feedback action, so null is passed and
    // partials built here never hold one.
    super(builder.type, builder.cacheId, builder.fetchTimeMs,
        builder.storyVisibility, builder.visibleHeight, builder.impressionsLogged, null);
    setProfilesSaved(builder.profilesSaved);
  }

  public DiscoveryFeedUnitPartial(String jsonString, ObjectMapper objectMapper) {
    // Restores the common fields through parseJson, then takes the returned node's
    // "profiles_saved" entry, which toJsonString wrote as a JSON string, and passes it through the
    // mapper with a Map<String, Boolean> type reference.
    setProfilesSaved(objectMapper.a(super.parseJson(jsonString, objectMapper).get("profiles_saved")
        .v(), new TypeReference<Map<String, Boolean>>() {}));
  }

  public GraphQLDiscoveryFeedUnit filterUnit(GraphQLDiscoveryFeedUnit unit) {
    if (unit == null) {
      return null;
    }
    GraphQLDiscoveryFeedUnit unit_ = (GraphQLDiscoveryFeedUnit) super.applyCacheState(unit);
    // Items are rewritten only when the unit is not newer than the cached state; a newer unit
    // keeps its own follow flags.
    if (unit.getFetchTimeMs() <= this.getFetchTimeMs()) {
      ImmutableList.Builder<GraphQLDiscoveryFeedUnitItem> itemListBuilder =
          new ImmutableList.Builder<>();
      Map<String, Boolean> map = getProfilesSaved();
      for (GraphQLDiscoveryFeedUnitItem item : unit.getItems()) {
        // A missing entry counts as not followed. Example: with map {"42": true}, an unfollowed
        // item for profile 42 is toggled to followed, a followed item for profile 7 with no entry
        // is toggled to unfollowed, and an unfollowed item for 7 is kept as is.
        Boolean shouldFollow = map.get(item.profile.id);
        if (item.isFollowed() && shouldFollow != null && shouldFollow) {
          itemListBuilder.add(item);
        } else if (!item.isFollowed() && (shouldFollow == null || !shouldFollow)) {
          itemListBuilder.add(item);
        } else {
          itemListBuilder.add(toggleItem(item));
        }
      }
      // The rebuilt unit takes visibility, visible height and fetch time from the cache, and
      // initialize is called on the new object after build.
      unit_ = GraphQLDiscoveryFeedUnit$Builder.from(unit_)
          .setStoryVisibility(getStoryVisibility())
          .setVisibleHeight(getVisibleHeight())
          .setFetchTimeMs(getFetchTimeMs())
          .setItems(itemListBuilder.build())
          .build();
      unit_.initialize();
    }
    return unit_;
  }

  private GraphQLDiscoveryFeedUnitItem toggleItem(GraphQLDiscoveryFeedUnitItem item) {
    return new GraphQLDiscoveryFeedUnitItem$Builder(item)
        .setFollowed(!item.isFollowed()).build();
  }

  @Override
  public FeedUnitPartial mergeWith(FeedUnitPartial newPartial) {
    if (!(newPartial instanceof DiscoveryFeedUnitPartial)) {
      return super.mergeWith(newPartial);
    }

    DiscoveryFeedUnitPartial first = (DiscoveryFeedUnitPartial) newPartial;
    DiscoveryFeedUnitPartial second = this;
    // first ends up as the older partial and second as the newer; on equal fetch times this stays
    // second, so its values win.
    if (getFetchTimeMs() < newPartial.getFetchTimeMs()) {
      first = this;
      second = ((DiscoveryFeedUnitPartial) newPartial);
    }

    DiscoveryFeedUnitPartial$Builder builder = new DiscoveryFeedUnitPartial$Builder();
    builder.copyFrom(second);

    // Use the map from the older cacheItem and then override with newer selections.
    Map<String, Boolean> combinedMap = Maps.newHashMap(first.getProfilesSaved());
    for (Map.Entry<String, Boolean> entry : second.getProfilesSaved().entrySet()) {
      combinedMap.put(entry.getKey(), entry.getValue());
    }

    // Impression flags are OR-ed so a bit set on either side survives, e.g. 1 | 2 gives 3.
    int combinedImpressionsLogged = second.getImpressionsLogged() | first.getImpressionsLogged();

    builder.setProfilesSaved(combinedMap);
    builder.setImpressionsLogged(combinedImpressionsLogged);

    return builder.build();
  }

  @Override
  public String toJsonString(ObjectMapper objectMapper) {
    ObjectNode root = super.toJsonNode(objectMapper);
    root.put("profiles_saved", objectMapper.writeValueAsString(getProfilesSaved()));
    return root.toString();
  }

  public void setProfilesSaved(Map<String, Boolean> item) {
    properties.put("profiles_saved", item);
  }

  public Map<String, Boolean> getProfilesSaved() {
    Map<String, Boolean> map = (Map<String, Boolean>) properties.get("profiles_saved");
    // Returns an immutable copy, empty when nothing was stored, so callers can iterate without a
    // null check but cannot change the stored map.
    return map == null ? ImmutableMap.of() : ImmutableMap.copyOf(map);
  }
}
