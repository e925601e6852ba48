package com.facebook.graphql.model;

import android.net.Uri;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.google.common.collect.ImmutableList;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Nullable;

/**
 * What one page of a saved collection unit binds: an item of the collection, with its action
 * links (which a mutation may replace) and whether its impression has been logged.
 */
public class SavedCollectionFeedUnitItemViewModel {

  private final GraphQLSavedCollectionFeedUnitItem item;
  private final ImmutableList<GraphQLStoryActionLink> actionLinks;
  private boolean impressionLogged;

  public SavedCollectionFeedUnitItemViewModel(GraphQLSavedCollectionFeedUnitItem item) {
    this(item, item.getActionLinks());
  }

  SavedCollectionFeedUnitItemViewModel(
      GraphQLSavedCollectionFeedUnitItem item,
      @Nullable ImmutableList<GraphQLStoryActionLink> actionLinks) {
    this.item = item;
    this.actionLinks =
        actionLinks == null ? ImmutableList.<GraphQLStoryActionLink>of() : actionLinks;
  }

  public GraphQLSavedCollectionFeedUnitItem getItem() {
    return item;
  }

  public ImmutableList<GraphQLStoryActionLink> getActionLinks() {
    return actionLinks;
  }

  /**
   * The first action link whose object type tag is one of types; null when there is none.
   */
  @Nullable
  public GraphQLStoryActionLink findActionLink(Integer... types) {
    List<Integer> wanted = Arrays.asList(types);
    for (GraphQLStoryActionLink actionLink : actionLinks) {
      if (actionLink != null && actionLink.getObjectType() != null
          && wanted.contains(actionLink.getObjectType().getTypeTag())) {
        return actionLink;
      }
    }
    return null;
  }

  /**
   * The save context of the item's save action link, which tells where a save from the item
   * came from; null without one.
   */
  @Nullable
  public String getCurationContext() {
    GraphQLStoryActionLink saveLink = findActionLink(GraphQLObjectType.ObjectType.SaveActionLink.getTypeId());
    return saveLink == null ? null : saveLink.getSaveContext();
  }

  @Nullable
  public String getTitle() {
    return textOf(item.getTitle());
  }

  @Nullable
  public String getSubtitle() {
    return textOf(item.getSubtitle());
  }

  @Nullable
  public String getContextText() {
    return textOf(item.getContext());
  }

  @Nullable
  public GraphQLProfile getProfile() {
    return item.getProfile();
  }

  /**
   * The picture of the item's profile; null when it has none.
   */
  @Nullable
  public Uri getImageUri() {
    GraphQLProfile profile = item.getProfile();
    return profile == null || profile.getProfilePicture() == null
        ? null
        : profile.getProfilePicture().getUri();
  }

  /**
   * The item's own address: its profile's URL; null when it has none.
   */
  @Nullable
  public String getUrl() {
    return item.getProfile() == null ? null : item.getProfile().getUrlString();
  }

  /**
   * The id that events about the item carry: its profile's id.
   */
  @Nullable
  public String getLoggingId() {
    return item.getProfile() == null ? null : item.getProfile().getId();
  }

  /**
   * The item's tracking data as a JSON array; empty when there is none.
   */
  public ArrayNode getTrackingCodes() {
    ArrayNode trackingCodes = new ArrayNode(JsonNodeFactory.instance);
    if (item.getTracking() != null) {
      trackingCodes.add(item.getTracking());
    }
    return trackingCodes;
  }

  public boolean isImpressionLogged() {
    return impressionLogged;
  }

  public void markImpressionLogged() {
    impressionLogged = true;
  }

  @Nullable
  private static String textOf(@Nullable GraphQLTextWithEntities text) {
    return text == null ? null : text.getText();
  }
}
