/*
 * Tells FbJsonDeserializer how to fill an InferencesModel EdgesModel from JSON, and registers an
 * instance with GlobalAutoGenDeserializerCache when the class is initialized. A static block
 * builds a read-only table once, by reflection, that links the JSON key "node" to the model's node
 * field. getField checks that table before the base class does, and getJsonFields returns its keys
 * merged with the base class's set.
 */
package com.facebook.identitygrowth.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class ProfileQuestionGraphQLModels_ProfileQuestionFragmentModel_InferencesModel_EdgesModelDeserializer extends FbJsonDeserializer {

  static {
    GlobalAutoGenDeserializerCache.register(ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$InferencesModel$EdgesModel.class,
      new ProfileQuestionGraphQLModels_ProfileQuestionFragmentModel_InferencesModel_EdgesModelDeserializer());
  }

  @Override
  public FbJsonField getField(String s) {
    // Keys in the table take priority; any other name falls through to the base class lookup.
    return fieldsByJsonName.get(s) != null? fieldsByJsonName.get(s) : super.getField(s);
  }

  public static final Map<String, FbJsonField> fieldsByJsonName;

  static {
    Map<String, FbJsonField> map;
    try {
      map = Maps.newHashMap();
      map.put("node", FbJsonField.jsonField(
          ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$InferencesModel$EdgesModel.class.getDeclaredField("node")));
    } catch (Exception e) {
      // A missing declared field ends up here, and because it is rethrown from a static
      // initializer, class initialization fails with ExceptionInInitializerError.
      throw Throwables.propagate(e);
    }
    fieldsByJsonName = Collections.unmodifiableMap(map);
  }

  public static Set<String> getJsonFields() {
    Set<String> set = Sets.newHashSet();
    set.addAll(fieldsByJsonName.keySet());
    Set<String> set_ = FbJsonDeserializer.getJsonFields();
    // The base set may be null, so it is merged only when present; each call returns a new set.
    if (set_ != null) {
      set.addAll(set_);
    }
    return set;
  }

  public ProfileQuestionGraphQLModels_ProfileQuestionFragmentModel_InferencesModel_EdgesModelDeserializer() {
    // Binds this deserializer to the model class it builds.
    init(ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$InferencesModel$EdgesModel.class);
  }
}
