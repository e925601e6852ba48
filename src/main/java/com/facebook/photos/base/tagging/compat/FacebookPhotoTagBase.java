package com.facebook.photos.base.tagging.compat;

import com.facebook.tagging.model.TaggingProfile;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.List;

/**
 * The form photo tags take on the wire: a JSON array with one object per tag, holding its centre
 * in percent of the photo's size and either the tagged person's id or, for a text tag, its text.
 */
public final class FacebookPhotoTagBase {
  private FacebookPhotoTagBase() {
  }

  public static String toJsonString(List<FacebookPhotoTag> tags) {
    ArrayNode array = JsonNodeFactory.instance.arrayNode();
    for (FacebookPhotoTag tag : tags) {
      ObjectNode node = array.addObject();
      node.put("x", tag.getXPercent());
      node.put("y", tag.getYPercent());
      if (tag.getType() == TaggingProfile.Type.TEXT) {
        // The tag upload and delete methods build their tags with the text where the picture url
        // goes and set no name.
        node.put("tag_text", tag.getName() != null ? tag.getName() : tag.getPicUrl());
      } else {
        node.put("tag_uid", tag.getUserId());
      }
    }
    return array.toString();
  }
}
