/*
 * Maps the JSON keys edges and page_info to fields of PageReviewsModel and registers a
 * deserializer for that model in the global cache. The static block runs once, when the class
 * loads, and builds an unmodifiable key-to-field table. getField and the static getJsonFields read
 * that table first and fall back to FbJsonDeserializer for any name it lacks.
 */
package com.facebook.reviews.protocol.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class PageReviewsFragmentsModels_PageReviewsModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFields;

  static {
    GlobalAutoGenDeserializerCache.register(PageReviewsFragmentsModels$PageReviewsModel.class, new PageReviewsFragmentsModels_PageReviewsModelDeserializer());
    try {
      Map<String, FbJsonField> fields = Maps.newHashMap();
      // The edges entry also passes the EdgesModel class, which the page_info entry does not get.
      fields.put("edges", FbJsonField.jsonField(PageReviewsFragmentsModels$PageReviewsModel.class.getDeclaredField("edges"), PageReviewsFragmentsModels$PageReviewsModel$EdgesModel.class));
      // The JSON key page_info is bound to the Java field pageInfo, so the two names differ here.
      fields.put("page_info", FbJsonField.jsonField(PageReviewsFragmentsModels$PageReviewsModel.class.getDeclaredField("pageInfo")));
      jsonFields = Collections.unmodifiableMap(fields);
    } catch (Exception e) {
      // getDeclaredField throws if the model has no field of that exact name. propagate rethrows
      // the error unchecked, so loading this class fails instead of leaving jsonFields unset.
      throw Throwables.propagate(e);
    }
  }

  /**
   * Returns a fresh set on each call. It holds this class's two keys plus the base class's names
   * when that set is not null, so callers may change it.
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
    // Own keys win. For example, edges returns its entry here, while a name absent from the table
    // goes to the base lookup.
    FbJsonField field = jsonFields.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public PageReviewsFragmentsModels_PageReviewsModelDeserializer() {
    init(PageReviewsFragmentsModels$PageReviewsModel.class);
  }
}
