/*
 * Reads JSON into SimpleMediaFeedbackModel using a table of nine keys: three viewer keys, the
 * likers, comments and top_level_comments sections, and the post, target and own ids. Each
 * snake_case key maps to a camelCase field, e.g. "top_level_comments" to topLevelComments. Class
 * loading registers a shared instance with GlobalAutoGenDeserializerCache and builds the frozen
 * map. getField and getJsonFields consult that map first and then FbJsonDeserializer.
 */
package com.facebook.photos.data.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class PhotosMetadataGraphQLModels_SimpleMediaFeedbackModelDeserializer extends FbJsonDeserializer {
  /**
   * Nine entries from JSON key to reflected field; HashMap order does not matter because lookups
   * go by key.
   */
  public static final Map<String, FbJsonField> jsonFields;

  static {
    GlobalAutoGenDeserializerCache.register(PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel.class, new PhotosMetadataGraphQLModels_SimpleMediaFeedbackModelDeserializer());
    try {
      // All nine lookups sit in one try, so a single missing field fails the whole table and class
      // initialization.
      Map<String, FbJsonField> fields = Maps.newHashMap();
      fields.put("can_viewer_like", FbJsonField.jsonField(PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel.class.getDeclaredField("canViewerLike")));
      fields.put("does_viewer_like", FbJsonField.jsonField(PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel.class.getDeclaredField("doesViewerLike")));
      fields.put("can_viewer_comment", FbJsonField.jsonField(PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel.class.getDeclaredField("canViewerComment")));
      // For likers, comments and id the JSON key equals the field name; the other keys differ from
      // their fields only in case style.
      fields.put("likers", FbJsonField.jsonField(PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel.class.getDeclaredField("likers")));
      fields.put("comments", FbJsonField.jsonField(PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel.class.getDeclaredField("comments")));
      fields.put("top_level_comments", FbJsonField.jsonField(PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel.class.getDeclaredField("topLevelComments")));
      fields.put("post_id", FbJsonField.jsonField(PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel.class.getDeclaredField("postId")));
      fields.put("target_id", FbJsonField.jsonField(PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel.class.getDeclaredField("targetId")));
      fields.put("id", FbJsonField.jsonField(PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel.class.getDeclaredField("id")));
      jsonFields = Collections.unmodifiableMap(fields);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  /**
   * Returns all nine keys plus the base names in a new set; duplicates collapse and a null base
   * set is ignored.
   */
  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(jsonFields.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // For example, "post_id" resolves to the postId entry, while a key outside the nine goes to
    // the base.
    FbJsonField field = jsonFields.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public PhotosMetadataGraphQLModels_SimpleMediaFeedbackModelDeserializer() {
    init(PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel.class);
  }
}
