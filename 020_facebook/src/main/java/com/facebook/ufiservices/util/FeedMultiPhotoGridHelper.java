/*
 * Static checks on a story's photo attachments, used to decide on a multi-photo grid. One method
 * tests whether every photo has positive layout_w and layout_h properties, and the other whether
 * at least two photos exist. A photo is an attachment with media whose object type is Photo.
 */
package com.facebook.ufiservices.util;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLAttachmentProperty;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStoryAttachment;

import java.util.Map;

public class FeedMultiPhotoGridHelper {

  public static boolean allPhotosHaveLayout(GraphQLStory story) {
    if (story == null || !story.hasAttachments()) {
      // A story with no attachments counts as "all photos have layout", while hasAtLeastTwoPhotos
      // returns false for the same input.
      return true;
    }

    int layoutCount = 0;
    int photoCount = 0;
    for (GraphQLStoryAttachment attachment : story.getAttachments()) {
      if (!isPhotoAttachment(attachment)) {
        continue;
      }

      photoCount++;
      if (hasValidLayout(attachment)) {
        layoutCount++;
      }
    }

    // Example: three photos, two of them with layout, gives 3 != 2, so false. No photos gives 0 ==
    // 0, so true.
    return photoCount == layoutCount;
  }

  public static boolean hasAtLeastTwoPhotos(GraphQLStory story) {
    if (story == null || !story.hasAttachments()) {
      return false;
    }

    int photoCount = 0;
    for (GraphQLStoryAttachment attachment : story.getAttachments()) {
      if (!attachment.hasMedia()
          || attachment.getMedia().getObjectType().getObjectType() != GraphQLObjectType.ObjectType.Photo) {
        continue;
      }

      // Returns as soon as the second photo is counted, without scanning the remaining
      // attachments.
      if (++photoCount == 2) {
        return true;
      }
    }

    return false;
  }

  /**
   * Determines whether the attachment is a photo whose layout_w and layout_h properties
   * are both greater than 0
   */
  private static boolean hasValidLayout(GraphQLStoryAttachment attachment) {
    if (!isPhotoAttachment(attachment)) {
      return false;
    }

    Map<String, GraphQLAttachmentProperty> data = attachment.getPropertiesMap();
    int width = getIntProperty("layout_w", data, 0);
    int height = getIntProperty("layout_h", data, 0);

    if (width <= 0 || height <= 0) {
      return false;
    }

    return true;
  }

  private static boolean isPhotoAttachment(GraphQLStoryAttachment attachment) {
    return attachment != null && attachment.hasMedia() &&
        attachment.getMedia().getObjectType().getObjectType() == GraphQLObjectType.ObjectType.Photo;
  }

  private static int getIntProperty(String key, Map<String, GraphQLAttachmentProperty> data,
      int defaultValue) {
    // A missing key yields the default (0 here), which hasValidLayout treats as no layout.
    if (!data.containsKey(key)) {
      return defaultValue;
    }

    // Integer.parseInt throws NumberFormatException for text that is not an integer, and that
    // exception propagates out of allPhotosHaveLayout.
    return Integer.parseInt(data.get(key).getValue().getText());
  }
}
