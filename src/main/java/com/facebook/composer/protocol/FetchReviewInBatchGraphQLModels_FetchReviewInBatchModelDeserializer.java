/*
 * Maps each JSON key of a fetched review to the model field that holds it, for the shared
 * FbJsonDeserializer machinery. The table is built once, under a class-wide lock, by reflection on
 * the model's declared field names. Building it also registers an instance of this deserializer in
 * the global cache. getField and the static getJsonFields both read the same table, and both fall
 * back to what the superclass knows.
 */
package com.facebook.composer.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Field table of one review fetched by id.
 */
public class FetchReviewInBatchGraphQLModels_FetchReviewInBatchModelDeserializer extends FbJsonDeserializer {
  /**
   * Null until the first getFieldMap call; after that it holds an unmodifiable map.
   */
  private static Map<String, FbJsonField> sFieldMap;

  static {
    // Builds the table and registers the deserializer as soon as the class loads, so it is ready
    // before any lookup.
    getFieldMap();
  }

  /**
   * synchronized, so two threads cannot build the table at once; later calls only return the
   * stored map.
   */
  public static synchronized Map<String, FbJsonField> getFieldMap() {
    if (sFieldMap == null) {
      try {
        Map map = Maps.newHashMap();
        map.put("__type__", FbJsonField.jsonField(FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel.class.getDeclaredField("graphqlObjectType")));
        map.put("id", FbJsonField.jsonField(FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel.class.getDeclaredField("id")));
        map.put("creator", FbJsonField.jsonField(FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel.class.getDeclaredField("creator")));
        map.put("page_rating", FbJsonField.jsonField(FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel.class.getDeclaredField("pageRating")));
        map.put("photos", FbJsonField.jsonField(FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel.class.getDeclaredField("photos")));
        map.put("creation_time", FbJsonField.jsonField(FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel.class.getDeclaredField("creationTime")));
        map.put("value", FbJsonField.jsonField(FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel.class.getDeclaredField("value")));
        map.put("privacy_scope", FbJsonField.jsonField(FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel.class.getDeclaredField("privacyScope")));
        map.put("feedback", FbJsonField.jsonField(FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel.class.getDeclaredField("feedback")));
        map.put("story", FbJsonField.jsonField(FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel.class.getDeclaredField("story")));
        // Assigned before registering below, so any getFieldMap call made while registering finds
        // the table already set and does not build it twice.
        sFieldMap = Collections.unmodifiableMap(map);
      } catch (Exception e) {
        // getDeclaredField throws a checked exception when a field is renamed or removed;
        // propagate rethrows it unchecked, which fails class loading.
        throw Throwables.propagate(e);
      }
      GlobalAutoGenDeserializerCache.register(FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel.class, new FetchReviewInBatchGraphQLModels_FetchReviewInBatchModelDeserializer());
    }
    return sFieldMap;
  }

  @Override
  public final FbJsonField getField(String name) {
    FbJsonField fbJsonField = getFieldMap().get(name);
    // Keys outside this table are handed to the superclass, which may know common fields.
    return fbJsonField == null ? super.getField(name) : fbJsonField;
  }

  /**
   * Returns a new set each call: this table's keys plus the superclass's static key set when that
   * is not null.
   */
  public static Set<String> getJsonFields() {
    Set set = Sets.newHashSet();
    set.addAll(getFieldMap().keySet());
    Set jsonFields = FbJsonDeserializer.getJsonFields();
    if (jsonFields != null) {
      set.addAll(jsonFields);
    }
    return set;
  }

  public FetchReviewInBatchGraphQLModels_FetchReviewInBatchModelDeserializer() {
    // Ties the instance to the review model class; the constructor runs during registration inside
    // getFieldMap.
    init(FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel.class);
  }
}
