/*
 * Tells FbJsonDeserializer how to fill a SecondaryOptionsModel from JSON, and registers an
 * instance with GlobalAutoGenDeserializerCache when the class is initialized. A static block
 * builds a read-only, reflection-based table with two keys: "edges", which also names the nested
 * EdgesModel class, and "list_prompt". getField checks that table before the base class, and
 * getJsonFields merges its keys with the base class's set.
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

public class ProfileQuestionGraphQLModels_ProfileQuestionFragmentModel_SecondaryOptionsModelDeserializer extends FbJsonDeserializer {

  static {
    GlobalAutoGenDeserializerCache.register(ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$SecondaryOptionsModel.class,
      new ProfileQuestionGraphQLModels_ProfileQuestionFragmentModel_SecondaryOptionsModelDeserializer());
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
      // Passes SecondaryOptionsModel EdgesModel as the second class for edges, the same type that
      // has its own deserializer further on.
      map.put("edges", FbJsonField.jsonField(
          ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$SecondaryOptionsModel.class.getDeclaredField("edges"),
          ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$SecondaryOptionsModel$EdgesModel.class));
      // The JSON key differs from the Java name here: a document key "list_prompt" is looked up as
      // the declared field listPrompt, and a misspelled Java name would fail class initialization.
      map.put("list_prompt", FbJsonField.jsonField(
          ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$SecondaryOptionsModel.class.getDeclaredField("listPrompt")));
    } catch (Exception e) {
      // If either field lookup fails, the rethrow from this static block fails class
      // initialization.
      throw Throwables.propagate(e);
    }
    fieldsByJsonName = Collections.unmodifiableMap(map);
  }

  public static Set<String> getJsonFields() {
    Set<String> set = Sets.newHashSet();
    set.addAll(fieldsByJsonName.keySet());
    Set<String> set_ = FbJsonDeserializer.getJsonFields();
    // Merges the base set only when it is non-null; each call builds a new set.
    if (set_ != null) {
      set.addAll(set_);
    }
    return set;
  }

  public ProfileQuestionGraphQLModels_ProfileQuestionFragmentModel_SecondaryOptionsModelDeserializer() {
    init(ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$SecondaryOptionsModel.class);
  }
}
