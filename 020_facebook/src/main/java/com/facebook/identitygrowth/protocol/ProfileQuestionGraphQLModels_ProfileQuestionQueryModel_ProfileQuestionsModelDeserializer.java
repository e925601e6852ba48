/*
 * Lets FbJsonDeserializer fill a ProfileQuestionQueryModel ProfileQuestionsModel from JSON, and
 * registers an instance with GlobalAutoGenDeserializerCache when the class is initialized. A
 * static block builds a read-only table once, by reflection, with two keys: "complete_percentage"
 * and "edges", and "edges" also names the nested EdgesModel class. getField checks the table
 * before the base class, and getJsonFields merges its keys with the base class's set.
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

public class ProfileQuestionGraphQLModels_ProfileQuestionQueryModel_ProfileQuestionsModelDeserializer extends FbJsonDeserializer {

  static {
    GlobalAutoGenDeserializerCache.register(ProfileQuestionGraphQLModels$ProfileQuestionQueryModel$ProfileQuestionsModel.class,
      new ProfileQuestionGraphQLModels_ProfileQuestionQueryModel_ProfileQuestionsModelDeserializer());
  }

  @Override
  public FbJsonField getField(String s) {
    return fieldsByJsonName.get(s) != null? fieldsByJsonName.get(s) : super.getField(s);
  }

  public static final Map<String, FbJsonField> fieldsByJsonName;

  static {
    Map<String, FbJsonField> map;
    try {
      map = Maps.newHashMap();
      // A JSON key "complete_percentage" is looked up as the declared field completePercentage, so
      // the JSON and Java names must stay in step.
      map.put("complete_percentage", FbJsonField.jsonField(
          ProfileQuestionGraphQLModels$ProfileQuestionQueryModel$ProfileQuestionsModel.class.getDeclaredField("completePercentage")));
      // Passes ProfileQuestionsModel EdgesModel as the second class for the edges field, in
      // addition to the field itself.
      map.put("edges", FbJsonField.jsonField(
          ProfileQuestionGraphQLModels$ProfileQuestionQueryModel$ProfileQuestionsModel.class.getDeclaredField("edges"),
          ProfileQuestionGraphQLModels$ProfileQuestionQueryModel$ProfileQuestionsModel$EdgesModel.class));
    } catch (Exception e) {
      // A failed lookup of either field ends up here and fails class initialization, so no
      // instance is ever registered.
      throw Throwables.propagate(e);
    }
    fieldsByJsonName = Collections.unmodifiableMap(map);
  }

  public static Set<String> getJsonFields() {
    Set<String> set = Sets.newHashSet();
    set.addAll(fieldsByJsonName.keySet());
    Set<String> set_ = FbJsonDeserializer.getJsonFields();
    // The base set may be null and is merged only when present; each call returns a fresh set.
    if (set_ != null) {
      set.addAll(set_);
    }
    return set;
  }

  public ProfileQuestionGraphQLModels_ProfileQuestionQueryModel_ProfileQuestionsModelDeserializer() {
    // Binds this deserializer to ProfileQuestionsModel, the class whose fields the table above
    // describes.
    init(ProfileQuestionGraphQLModels$ProfileQuestionQueryModel$ProfileQuestionsModel.class);
  }
}
