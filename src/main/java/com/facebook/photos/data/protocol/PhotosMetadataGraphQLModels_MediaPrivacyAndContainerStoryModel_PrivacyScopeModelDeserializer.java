/*
 * Reads JSON into MediaPrivacyAndContainerStoryModel$PrivacyScopeModel, mapping the snake_case
 * keys "can_viewer_edit" and "icon_image" onto the camelCase fields canViewerEdit and iconImage.
 * Loading the class registers a shared instance with GlobalAutoGenDeserializerCache and freezes
 * the key table. getField and getJsonFields read that table before deferring to
 * FbJsonDeserializer.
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

public class PhotosMetadataGraphQLModels_MediaPrivacyAndContainerStoryModel_PrivacyScopeModelDeserializer extends FbJsonDeserializer {
  /**
   * Maps each JSON key to a reflected field; because the key and the Java name differ, both
   * strings must change together if a model field is renamed.
   */
  public static final Map<String, FbJsonField> jsonFields;

  static {
    GlobalAutoGenDeserializerCache.register(PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$PrivacyScopeModel.class, new PhotosMetadataGraphQLModels_MediaPrivacyAndContainerStoryModel_PrivacyScopeModelDeserializer());
    // A missing declared field makes getDeclaredField throw, and Throwables.propagate turns that
    // into an unchecked failure of class initialization.
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      fieldsByKey.put("can_viewer_edit", FbJsonField.jsonField(PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$PrivacyScopeModel.class.getDeclaredField("canViewerEdit")));
      fieldsByKey.put("icon_image", FbJsonField.jsonField(PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$PrivacyScopeModel.class.getDeclaredField("iconImage")));
      jsonFields = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  /**
   * Returns the union of the two local keys and the base set in a new HashSet, so duplicate names
   * collapse and a null base set is skipped.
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
    FbJsonField field = jsonFields.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public PhotosMetadataGraphQLModels_MediaPrivacyAndContainerStoryModel_PrivacyScopeModelDeserializer() {
    init(PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$PrivacyScopeModel.class);
  }
}
