package com.facebook.analytics.view.tracking;

import android.view.View;
import android.view.ViewParent;

import com.facebook.R;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;

import javax.annotation.Nullable;

/**
 * Names the parts of a story (title, photo, attachment, ...) on their views, so a click event can
 * say which part, and inside which parts, the user clicked: the path from the clicked view up to
 * the outermost named part, sent as the "tn" parameter.
 */
public class TrackingNodes {

  public static final String TRACKING_NODES_PARAM = "tn";

  public enum TrackingNode {
    ACTOR_PHOTO("actor_photo"),
    ALBUM("album"),
    ALBUM_COLLAGE("album_collage"),
    ATTACHMENT("attachment"),
    COLLECTION_ADD_BUTTON("collection_add_button"),
    DESCRIPTION("description"),
    DIGITAL_GOOD("digital_good"),
    FEEDBACK_SECTION("feedback_section"),
    GENERIC_CALL_TO_ACTION_BUTTON("generic_call_to_action_button"),
    MEDIA_CONTROLS("media_controls"),
    PAGE_COVER_PHOTO("page_cover_photo"),
    PHOTO("photo"),
    PHOTO_GALLERY("photo_gallery"),
    SAVE_BUTTON("save_button"),
    SOCIAL_CONTEXT("social_context"),
    SUBTITLE("subtitle"),
    TITLE("title"),
    USER_NAME("user_name"),
    VIDEO("video");

    private final String value;

    TrackingNode(String value) {
      this.value = value;
    }

    @Override
    public String toString() {
      return value;
    }
  }

  private TrackingNodes() {
  }

  public static void setTrackingNode(View view, TrackingNode node) {
    view.setTag(R.id.tracking_node, node);
  }

  @Nullable
  public static TrackingNode getTrackingNode(View view) {
    Object node = view.getTag(R.id.tracking_node);
    return node instanceof TrackingNode ? (TrackingNode) node : null;
  }

  /**
   * Adds the named parts from the view up to the root, innermost first; nothing when none of
   * them is named.
   */
  public static void addTrackingNodes(HoneyClientEvent event, @Nullable View view) {
    ArrayNode nodes = JsonNodeFactory.instance.arrayNode();
    View current = view;
    while (current != null) {
      TrackingNode node = getTrackingNode(current);
      if (node != null) {
        nodes.add(node.toString());
      }
      ViewParent parent = current.getParent();
      current = parent instanceof View ? (View) parent : null;
    }
    if (nodes.size() > 0) {
      event.addParameter(TRACKING_NODES_PARAM, nodes);
    }
  }

  public static void addTrackingInfo(HoneyClientEvent event, @Nullable View view) {
    addTrackingNodes(event, view);
  }

  /**
   * Whether the view or one of its parents names a part.
   */
  public static boolean hasTrackingInfo(@Nullable View view) {
    View current = view;
    while (current != null) {
      if (getTrackingNode(current) != null) {
        return true;
      }
      ViewParent parent = current.getParent();
      current = parent instanceof View ? (View) parent : null;
    }
    return false;
  }

  public static boolean hasTrackingNodes(HoneyClientEvent event) {
    return event.getParams().has(TRACKING_NODES_PARAM);
  }
}
