/*
 * Supplies the JSON key to field table used when reading GraphQLCarrierUpsellPromotion. The static
 * block registers a shared instance with GlobalAutoGenDeserializerCache. It then binds seventeen
 * snake_case keys to camelCase fields declared on GeneratedGraphQLCarrierUpsellPromotion and
 * freezes the map. getField consults that table first and passes any other key to the
 * FbJsonDeserializer lookup, and getJsonFields returns the union of both key sets.
 */
package com.facebook.graphql.model;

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
 * Maps the JSON keys of GraphQLCarrierUpsellPromotion to the fields of GeneratedGraphQLCarrierUpsellPromotion. Loading the class registers one shared
 * instance.
 */
public class GraphQLCarrierUpsellPromotionDeserializer extends FbJsonDeserializer {
  /**
   * Read-only once the static block finishes; a put on it after that throws
   * UnsupportedOperationException.
   */
  public static final Map<String, FbJsonField> jsonFields;

  static {
    // The instance is registered before the table is built; its getField reads jsonFields at call
    // time, not at construction.
    GlobalAutoGenDeserializerCache.register(GraphQLCarrierUpsellPromotion.class, new GraphQLCarrierUpsellPromotionDeserializer());
    Map<String, FbJsonField> fields;
    try {
      // Each key is matched to a field by name through reflection. getDeclaredField finds only
      // fields declared directly on GeneratedGraphQLCarrierUpsellPromotion, private ones included,
      // and no inherited ones.
      fields = Maps.newHashMap();
      fields.put("action_text", FbJsonField.jsonField(GeneratedGraphQLCarrierUpsellPromotion.class.getDeclaredField("actionText")));
      fields.put("big_picture_url", FbJsonField.jsonField(GeneratedGraphQLCarrierUpsellPromotion.class.getDeclaredField("bigPictureUrl")));
      fields.put("code", FbJsonField.jsonField(GeneratedGraphQLCarrierUpsellPromotion.class.getDeclaredField("code")));
      fields.put("facepile_large", FbJsonField.jsonField(GeneratedGraphQLCarrierUpsellPromotion.class.getDeclaredField("facepileLarge")));
      fields.put("facepile_single", FbJsonField.jsonField(GeneratedGraphQLCarrierUpsellPromotion.class.getDeclaredField("facepileSingle")));
      fields.put("facepile_small", FbJsonField.jsonField(GeneratedGraphQLCarrierUpsellPromotion.class.getDeclaredField("facepileSmall")));
      fields.put("huge_picture_url", FbJsonField.jsonField(GeneratedGraphQLCarrierUpsellPromotion.class.getDeclaredField("hugePictureUrl")));
      fields.put("id", FbJsonField.jsonField(GeneratedGraphQLCarrierUpsellPromotion.class.getDeclaredField("id")));
      fields.put("name", FbJsonField.jsonField(GeneratedGraphQLCarrierUpsellPromotion.class.getDeclaredField("name")));
      fields.put("profile_photo", FbJsonField.jsonField(GeneratedGraphQLCarrierUpsellPromotion.class.getDeclaredField("profilePhoto")));
      fields.put("profile_picture", FbJsonField.jsonField(GeneratedGraphQLCarrierUpsellPromotion.class.getDeclaredField("profilePicture")));
      fields.put("profile_picture_high_res", FbJsonField.jsonField(GeneratedGraphQLCarrierUpsellPromotion.class.getDeclaredField("profilePictureHighRes")));
      fields.put("profile_picture_is_silhouette", FbJsonField.jsonField(GeneratedGraphQLCarrierUpsellPromotion.class.getDeclaredField("profilePictureIsSilhouette")));
      fields.put("short_summary", FbJsonField.jsonField(GeneratedGraphQLCarrierUpsellPromotion.class.getDeclaredField("shortSummary")));
      fields.put("small_picture_url", FbJsonField.jsonField(GeneratedGraphQLCarrierUpsellPromotion.class.getDeclaredField("smallPictureUrl")));
      fields.put("summary", FbJsonField.jsonField(GeneratedGraphQLCarrierUpsellPromotion.class.getDeclaredField("summary")));
      fields.put("title", FbJsonField.jsonField(GeneratedGraphQLCarrierUpsellPromotion.class.getDeclaredField("title")));
    } catch (Exception e) {
      // A missing field surfaces as NoSuchFieldException and is rethrown unchecked. The class then
      // fails to initialise, and later uses of it get NoClassDefFoundError.
      throw Throwables.propagate(e);
    }
    jsonFields = Collections.unmodifiableMap(fields);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFields.get(fieldName);
    // For example, "title" resolves here, while a key absent from the table goes to
    // super.getField, which decides the result.
    return (field == null) ? super.getField(fieldName) : field;
  }

  public static Set<String> getJsonFields() {
    Set<String> allFields = Sets.newHashSet();
    // Starts from a new HashSet on each call, so changes made by the caller never reach
    // jsonFields.
    allFields.addAll(jsonFields.keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      allFields.addAll(superFields);
    }
    return allFields;
  }

  public GraphQLCarrierUpsellPromotionDeserializer() {
    init(GraphQLCarrierUpsellPromotion.class);
  }
}
