package com.facebook.ufiservices.util;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLAttachmentProperty;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStoryAttachment;

import java.util.List;
import java.util.Map;

/**
 * Utility methods for deciding how the photos of a multi-photo story are laid out.
 */
public class FeedMultiPhotoGridHelper {

  private static final String IMAGE_LAYOUT_WIDTH = "layout_w";
  private static final String IMAGE_LAYOUT_HEIGHT = "layout_h";

  /**
   * Determine if all photo attachments in this story have their layout_w and layout_h
   * annotations defined. Stories without attachments count as laid out.
   */
  public static boolean allPhotosHaveLayout(GraphQLStory story) {
    if (story != null && story.hasAttachments()) {
      // Non-photo attachments are skipped. A story with no photo attachments ends with 0 == 0 and
      // returns true. Three photos with two laid out give 3 != 2 and return false.
      int numPhotos = 0, numPhotosWithLayout = 0;
      for (GraphQLStoryAttachment attachment :
          (List<GraphQLStoryAttachment>) (List) story.getAttachments()) {
        if (!isPhotoAttachment(attachment)) {
          continue;
        }
        numPhotos++;
        if (hasLayoutSize(attachment)) {
          numPhotosWithLayout++;
        }
      }

      return (numPhotos == numPhotosWithLayout);
    }

    return true;
  }

  /**
   * Determine if this story has at least two photo attachments.
   */
  public static boolean hasAtLeastTwoPhotos(GraphQLStory story) {
    if (story != null && story.hasAttachments()) {
      int numPhotos = 0;
      for (GraphQLStoryAttachment attachment :
          (List<GraphQLStoryAttachment>) (List) story.getAttachments()) {
        if (attachment.hasMedia() && attachment.getMedia().objectType.getType() ==
            GraphQLObjectType.ObjectType.Photo) {
          numPhotos++;
        }
        // The check comes after counting, so the loop returns as soon as the second photo is seen
        // without scanning the rest.
        if (numPhotos == 2) {
          return true;
        }
      }
    }

    return false;
  }

  /**
   * Determines if this photo contains a layout size annotation
   */
  private static boolean hasLayoutSize(GraphQLStoryAttachment attachment) {
    // A missing key falls back to 0. Width and height must both be positive, so a 100 by 0 photo
    // counts as having no layout.
    if (isPhotoAttachment(attachment)) {
      Map<String, GraphQLAttachmentProperty> props = attachment.getProperties();
      int width = getIntProperty(IMAGE_LAYOUT_WIDTH, props, 0);
      int height = getIntProperty(IMAGE_LAYOUT_HEIGHT, props, 0);
      return (width > 0 && height > 0);
    }

    return false;
  }

  /**
   * Helper function determining if a GraphQLStoryAttachment is a valid photo attachment in a story
   */
  private static boolean isPhotoAttachment(GraphQLStoryAttachment attachment) {
    if (attachment == null || !attachment.hasMedia()) {
      return false;
    }

    return (attachment.getMedia().objectType.getType() == GraphQLObjectType.ObjectType.Photo);
  }

  private static int getIntProperty(
      String key, Map<String, GraphQLAttachmentProperty> map, int defaultValue) {
    if (map.containsKey(key)) {
      String value = map.get(key).value.text;
      // Non-numeric text such as "12.5" makes parseInt throw NumberFormatException, which
      // propagates to the caller.
      return Integer.parseInt(value);
    }
    return defaultValue;
  }
}
