/*
 * Registers a deserializer for the media privacy-and-container-story model and maps three JSON
 * keys to its fields: container_story, __type__ and privacy_scope. getField answers from that map
 * first and only then asks the parent, while getJsonFields returns both sets of names merged.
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

public class PhotosMetadataGraphQLModels_MediaPrivacyAndContainerStoryModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFields;

  static {
    // The constructor runs here, before jsonFields is assigned below.
    GlobalAutoGenDeserializerCache.register(PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel.class, new PhotosMetadataGraphQLModels_MediaPrivacyAndContainerStoryModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      fieldsByKey.put("container_story", FbJsonField.jsonField(PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel.class.getDeclaredField("containerStory")));
      // The JSON key "__type__" feeds the field graphqlObjectType. Because the two names differ,
      // renaming the Java field makes getDeclaredField throw for this entry.
      fieldsByKey.put("__type__", FbJsonField.jsonField(PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel.class.getDeclaredField("graphqlObjectType")));
      fieldsByKey.put("privacy_scope", FbJsonField.jsonField(PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel.class.getDeclaredField("privacyScope")));
      jsonFields = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      // Rethrown unchecked, so class initialization fails rather than leaving jsonFields null.
      throw Throwables.propagate(e);
    }
  }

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

  public PhotosMetadataGraphQLModels_MediaPrivacyAndContainerStoryModelDeserializer() {
    init(PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel.class);
  }
}
