/*
 * Lets the shared JSON deserializer machinery read ViewerPrivacyOptionsModel. Loading the class
 * registers an instance with GlobalAutoGenDeserializerCache and builds an unmodifiable map from
 * the single JSON key composer_privacy_options to the model's declared field
 * composerPrivacyOptions. getField answers from that map first and passes any other key to the
 * base class. getJsonFields returns the map's keys merged with the base set.
 */
package com.facebook.privacy.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchComposerPrivacyOptionsModels_ViewerPrivacyOptionsModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> FIELDS;

  static {
    GlobalAutoGenDeserializerCache.register(FetchComposerPrivacyOptionsModels$ViewerPrivacyOptionsModel.class, new FetchComposerPrivacyOptionsModels_ViewerPrivacyOptionsModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      fieldsByKey.put("composer_privacy_options", FbJsonField.jsonField(FetchComposerPrivacyOptionsModels$ViewerPrivacyOptionsModel.class.getDeclaredField("composerPrivacyOptions")));
      FIELDS = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      // Throwables.propagate rethrows a missing field (NoSuchFieldException) unchecked, so loading
      // this class fails instead of leaving FIELDS unset.
      throw Throwables.propagate(e);
    }
  }

  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(FIELDS.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = FIELDS.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public FetchComposerPrivacyOptionsModels_ViewerPrivacyOptionsModelDeserializer() {
    init(FetchComposerPrivacyOptionsModels$ViewerPrivacyOptionsModel.class);
  }
}
