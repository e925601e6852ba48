/*
 * Adapts a story attachment's save action link to the save NUX bubble's item interface. It reads
 * the saved item's id, type and saved state from the link's save target, and it reports a fixed
 * story surface and toggle mechanism.
 */
package com.facebook.feed.ui.attachments;

import com.facebook.analytics.CurationMechanism;
import com.facebook.analytics.CurationSurface;
import com.facebook.graphql.model.GraphQLNode;
import com.facebook.graphql.model.GraphQLSaveTarget;
import com.facebook.graphql.model.GraphQLStoryActionLink;
import com.facebook.nux.interstitial.SaveNuxBubbleDelegate$NuxItemInfo;
import com.fasterxml.jackson.databind.JsonNode;

import javax.annotation.Nullable;

/**
 * The save NUX's item for a story attachment's save action link: the link's saved item, saved
 * from a story through the save toggle.
 */
public class SaveNuxItemInfo implements SaveNuxBubbleDelegate$NuxItemInfo {
  @Nullable private final GraphQLSaveTarget saveTarget;

  public SaveNuxItemInfo(GraphQLStoryActionLink saveActionLink) {
    // The target is taken once here; isSaved asks it again on every call.
    this.saveTarget = saveActionLink.getSaveTarget();
  }

  @Nullable
  private GraphQLNode getItem() {
    return saveTarget == null ? null : saveTarget.getSavedItem();
  }

  @Nullable
  @Override
  public String getItemId() {
    // Null when there is no target or no saved item.
    return getItem() == null ? null : getItem().getId();
  }

  @Nullable
  @Override
  public String getItemType() {
    GraphQLNode item = getItem();
    // The type's enum constant name, or null when the item, its object type or the type is
    // missing.
    return item == null || item.getObjectType() == null || item.getObjectType().getType() == null
        ? null
        : item.getObjectType().getType().name();
  }

  @Override
  public CurationSurface getSurface() {
    return CurationSurface.NATIVE_STORY;
  }

  @Override
  public CurationMechanism getMechanism() {
    return CurationMechanism.TOGGLE_BUTTON;
  }

  /** The link carries no tracking codes of its own. */
  @Nullable
  @Override
  public JsonNode getTrackingCodes() {
    return null;
  }

  @Override
  public boolean isSaved() {
    return saveTarget != null && saveTarget.isSaved();
  }
}
