/*
 * Lets the shared JSON deserializer fill the common person card fields by name. The static block
 * first registers an instance in GlobalAutoGenDeserializerCache. It then builds an unmodifiable
 * map from each JSON key to an FbJsonField that wraps the model's reflected declared field.
 * getField answers from that map before falling back to the base class, and getJsonFields unions
 * the map's keys with the base class's names.
 */
package com.facebook.entitycardsplugins.person.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class PersonCardGraphQLModels_PersonCardCommonFieldsModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFieldMap;

  static {
    // The instance is created and registered before jsonFieldMap is assigned, so the constructor's
    // init call runs while the map is still null.
    GlobalAutoGenDeserializerCache.register(PersonCardGraphQLModels$PersonCardCommonFieldsModel.class, new PersonCardGraphQLModels_PersonCardCommonFieldsModelDeserializer());
    try {
      // Each key is a JSON name, and each getDeclaredField argument is the model field it fills.
      // If a field is renamed on the model, getDeclaredField throws NoSuchFieldException here.
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      fieldsByKey.put("alternate_name", FbJsonField.jsonField(PersonCardGraphQLModels$PersonCardCommonFieldsModel.class.getDeclaredField("alternateName")));
      fieldsByKey.put("can_viewer_message", FbJsonField.jsonField(PersonCardGraphQLModels$PersonCardCommonFieldsModel.class.getDeclaredField("canViewerMessage")));
      fieldsByKey.put("can_viewer_post", FbJsonField.jsonField(PersonCardGraphQLModels$PersonCardCommonFieldsModel.class.getDeclaredField("canViewerPost")));
      fieldsByKey.put("can_viewer_poke", FbJsonField.jsonField(PersonCardGraphQLModels$PersonCardCommonFieldsModel.class.getDeclaredField("canViewerPoke")));
      fieldsByKey.put("cover_photo", FbJsonField.jsonField(PersonCardGraphQLModels$PersonCardCommonFieldsModel.class.getDeclaredField("coverPhoto")));
      fieldsByKey.put("friendship_status", FbJsonField.jsonField(PersonCardGraphQLModels$PersonCardCommonFieldsModel.class.getDeclaredField("friendshipStatus")));
      fieldsByKey.put("id", FbJsonField.jsonField(PersonCardGraphQLModels$PersonCardCommonFieldsModel.class.getDeclaredField("id")));
      fieldsByKey.put("is_verified", FbJsonField.jsonField(PersonCardGraphQLModels$PersonCardCommonFieldsModel.class.getDeclaredField("isVerified")));
      fieldsByKey.put("is_work_user", FbJsonField.jsonField(PersonCardGraphQLModels$PersonCardCommonFieldsModel.class.getDeclaredField("isWorkUser")));
      // This is the one key that does not follow the snake_case form of its field: the object type
      // arrives under "__type__".
      fieldsByKey.put("__type__", FbJsonField.jsonField(PersonCardGraphQLModels$PersonCardCommonFieldsModel.class.getDeclaredField("graphqlObjectType")));
      fieldsByKey.put("name", FbJsonField.jsonField(PersonCardGraphQLModels$PersonCardCommonFieldsModel.class.getDeclaredField("name")));
      fieldsByKey.put("posted_item_privacy_scope", FbJsonField.jsonField(PersonCardGraphQLModels$PersonCardCommonFieldsModel.class.getDeclaredField("postedItemPrivacyScope")));
      fieldsByKey.put("preliminary_profile_picture", FbJsonField.jsonField(PersonCardGraphQLModels$PersonCardCommonFieldsModel.class.getDeclaredField("preliminaryProfilePicture")));
      fieldsByKey.put("profile_picture", FbJsonField.jsonField(PersonCardGraphQLModels$PersonCardCommonFieldsModel.class.getDeclaredField("profilePicture")));
      fieldsByKey.put("profile_picture_is_silhouette", FbJsonField.jsonField(PersonCardGraphQLModels$PersonCardCommonFieldsModel.class.getDeclaredField("profilePictureIsSilhouette")));
      fieldsByKey.put("structured_name", FbJsonField.jsonField(PersonCardGraphQLModels$PersonCardCommonFieldsModel.class.getDeclaredField("structuredName")));
      fieldsByKey.put("subscribe_status", FbJsonField.jsonField(PersonCardGraphQLModels$PersonCardCommonFieldsModel.class.getDeclaredField("subscribeStatus")));
      jsonFieldMap = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      // propagate rethrows unchecked exceptions unchanged and wraps checked ones in
      // RuntimeException. Either way, escaping the static block becomes
      // ExceptionInInitializerError, and the class cannot be used afterwards.
      throw Throwables.propagate(e);
    }
  }

  /**
   * Returns a new HashSet on each call, so callers may change it. For example, it holds the 17
   * keys here plus any base names, with duplicates collapsed.
   */
  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(jsonFieldMap.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFieldMap.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public PersonCardGraphQLModels_PersonCardCommonFieldsModelDeserializer() {
    init(PersonCardGraphQLModels$PersonCardCommonFieldsModel.class);
  }
}
