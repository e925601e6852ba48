/*
 * Reads the sponsored data model from JSON. Its static initializer registers an instance in
 * GlobalAutoGenDeserializerCache and builds the read-only jsonFields map. getField serves those
 * keys first and falls back to the base class, and getJsonFields returns them merged with the base
 * class's names.
 */
package com.facebook.bookmark.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchSponsoredBookmarkGraphQLModels_SponsoredBookmarkModel_SponsoredDataModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFields;

  static {
    GlobalAutoGenDeserializerCache.register(FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$SponsoredDataModel.class, new FetchSponsoredBookmarkGraphQLModels_SponsoredBookmarkModel_SponsoredDataModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      // JSON keys are snake case while the fields are camel case, so client_token fills
      // clientToken and impression_logging_url fills impressionLoggingUrl.
      fieldsByKey.put("client_token", FbJsonField.jsonField(FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$SponsoredDataModel.class.getDeclaredField("clientToken")));
      fieldsByKey.put("impression_logging_url", FbJsonField.jsonField(FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$SponsoredDataModel.class.getDeclaredField("impressionLoggingUrl")));
      jsonFields = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      // A renamed or missing field makes getDeclaredField throw, and the unchecked rethrow fails
      // class initialization.
      throw Throwables.propagate(e);
    }
  }

  /**
   * Returns a new set on each call; a null base set is skipped.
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
    // Keys found here win over base fields of the same name.
    FbJsonField field = jsonFields.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public FetchSponsoredBookmarkGraphQLModels_SponsoredBookmarkModel_SponsoredDataModelDeserializer() {
    init(FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$SponsoredDataModel.class);
  }
}
