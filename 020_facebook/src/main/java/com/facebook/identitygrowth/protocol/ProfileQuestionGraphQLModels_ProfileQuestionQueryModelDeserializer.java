/*
 * Tells FbJsonDeserializer how to fill a ProfileQuestionQueryModel from JSON, and registers an
 * instance with GlobalAutoGenDeserializerCache when the class is initialized. A reflection-built,
 * read-only table links the JSON key "profile_questions" to the Java field profileQuestions.
 * getField checks that table before the base class, and getJsonFields merges the table's keys with
 * the base class's set.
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

public class ProfileQuestionGraphQLModels_ProfileQuestionQueryModelDeserializer extends FbJsonDeserializer {

  static {
    GlobalAutoGenDeserializerCache.register(ProfileQuestionGraphQLModels$ProfileQuestionQueryModel.class,
      new ProfileQuestionGraphQLModels_ProfileQuestionQueryModelDeserializer());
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
      // The JSON key "profile_questions" is looked up as the declared field profileQuestions; if
      // that name is missing, class initialization fails.
      map.put("profile_questions", FbJsonField.jsonField(
          ProfileQuestionGraphQLModels$ProfileQuestionQueryModel.class.getDeclaredField("profileQuestions")));
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
    fieldsByJsonName = Collections.unmodifiableMap(map);
  }

  public static Set<String> getJsonFields() {
    Set<String> set = Sets.newHashSet();
    set.addAll(fieldsByJsonName.keySet());
    Set<String> set_ = FbJsonDeserializer.getJsonFields();
    // Merges the base set only when it is non-null, and returns a new set each time.
    if (set_ != null) {
      set.addAll(set_);
    }
    return set;
  }

  public ProfileQuestionGraphQLModels_ProfileQuestionQueryModelDeserializer() {
    init(ProfileQuestionGraphQLModels$ProfileQuestionQueryModel.class);
  }
}
