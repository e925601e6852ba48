/*
 * Maps the twenty JSON keys of a person card model to the fields they fill, so the shared
 * deserializer base can bind the card's name, pictures, viewer permissions, friendship and
 * subscribe status, timeline context items and phone data by reflection. The static block
 * registers an instance in the global cache for the model class, then builds the key table.
 * getField consults that table before the base class, and getJsonFields reports the union of both
 * key sets.
 */
package com.facebook.entitycardsplugins.person.protocol;

import com.facebook.profile.inforequest.graphql.ProfileRequestableFieldsGraphQLModels$ProfilePhoneNumbersModel$AllPhonesModel;
import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class PersonCardGraphQLModels_PersonCardModelDeserializer extends FbJsonDeserializer {
  /**
   * Unmodifiable after the static block. Each entry pairs a wire key with a declared field of the
   * model, e.g. "friendship_status" with friendshipStatus.
   */
  public static final Map<String, FbJsonField> fieldMap;

  static {
    GlobalAutoGenDeserializerCache.register(PersonCardGraphQLModels$PersonCardModel.class, new PersonCardGraphQLModels_PersonCardModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      fieldsByKey.put("alternate_name", FbJsonField.jsonField(PersonCardGraphQLModels$PersonCardModel.class.getDeclaredField("alternateName")));
      fieldsByKey.put("can_viewer_message", FbJsonField.jsonField(PersonCardGraphQLModels$PersonCardModel.class.getDeclaredField("canViewerMessage")));
      fieldsByKey.put("can_viewer_poke", FbJsonField.jsonField(PersonCardGraphQLModels$PersonCardModel.class.getDeclaredField("canViewerPoke")));
      fieldsByKey.put("can_viewer_post", FbJsonField.jsonField(PersonCardGraphQLModels$PersonCardModel.class.getDeclaredField("canViewerPost")));
      fieldsByKey.put("cover_photo", FbJsonField.jsonField(PersonCardGraphQLModels$PersonCardModel.class.getDeclaredField("coverPhoto")));
      fieldsByKey.put("friendship_status", FbJsonField.jsonField(PersonCardGraphQLModels$PersonCardModel.class.getDeclaredField("friendshipStatus")));
      fieldsByKey.put("id", FbJsonField.jsonField(PersonCardGraphQLModels$PersonCardModel.class.getDeclaredField("id")));
      fieldsByKey.put("is_verified", FbJsonField.jsonField(PersonCardGraphQLModels$PersonCardModel.class.getDeclaredField("isVerified")));
      fieldsByKey.put("is_work_user", FbJsonField.jsonField(PersonCardGraphQLModels$PersonCardModel.class.getDeclaredField("isWorkUser")));
      fieldsByKey.put("name", FbJsonField.jsonField(PersonCardGraphQLModels$PersonCardModel.class.getDeclaredField("name")));
      fieldsByKey.put("posted_item_privacy_scope", FbJsonField.jsonField(PersonCardGraphQLModels$PersonCardModel.class.getDeclaredField("postedItemPrivacyScope")));
      fieldsByKey.put("preliminary_profile_picture", FbJsonField.jsonField(PersonCardGraphQLModels$PersonCardModel.class.getDeclaredField("preliminaryProfilePicture")));
      fieldsByKey.put("profile_picture", FbJsonField.jsonField(PersonCardGraphQLModels$PersonCardModel.class.getDeclaredField("profilePicture")));
      fieldsByKey.put("profile_picture_is_silhouette", FbJsonField.jsonField(PersonCardGraphQLModels$PersonCardModel.class.getDeclaredField("profilePictureIsSilhouette")));
      fieldsByKey.put("structured_name", FbJsonField.jsonField(PersonCardGraphQLModels$PersonCardModel.class.getDeclaredField("structuredName")));
      fieldsByKey.put("subscribe_status", FbJsonField.jsonField(PersonCardGraphQLModels$PersonCardModel.class.getDeclaredField("subscribeStatus")));
      fieldsByKey.put("timeline_context_items", FbJsonField.jsonField(PersonCardGraphQLModels$PersonCardModel.class.getDeclaredField("timelineContextItems")));
      // The "__type__" key fills graphqlObjectType, a name that shares nothing with its key.
      fieldsByKey.put("__type__", FbJsonField.jsonField(PersonCardGraphQLModels$PersonCardModel.class.getDeclaredField("graphqlObjectType")));
      // Only all_phones passes a second class alongside the field: the all-phones model from the
      // profile info request package. The other entries use the one-argument form.
      fieldsByKey.put("all_phones", FbJsonField.jsonField(PersonCardGraphQLModels$PersonCardModel.class.getDeclaredField("allPhones"), ProfileRequestableFieldsGraphQLModels$ProfilePhoneNumbersModel$AllPhonesModel.class));
      fieldsByKey.put("requestable_fields", FbJsonField.jsonField(PersonCardGraphQLModels$PersonCardModel.class.getDeclaredField("requestableFields")));
      fieldMap = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      // Any NoSuchFieldException from a renamed or removed model field ends up here and is
      // rethrown unchecked, so the class fails to initialize.
      throw Throwables.propagate(e);
    }
  }

  /**
   * Builds a new HashSet each time from the twenty keys and any non-null base set. Duplicates
   * collapse, so the size can be smaller than the sum of the two.
   */
  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(fieldMap.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  /**
   * A key present in fieldMap always wins over a base-class field of the same name; only misses
   * reach super.getField.
   */
  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = fieldMap.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  /**
   * Tells the base class which model type it builds. The static block relies on this constructor
   * when it registers its instance.
   */
  public PersonCardGraphQLModels_PersonCardModelDeserializer() {
    init(PersonCardGraphQLModels$PersonCardModel.class);
  }
}
