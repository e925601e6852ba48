/*
 * Describes for FbJsonDeserializer how to read a PredefinedOptionsModel, and registers an instance
 * with GlobalAutoGenDeserializerCache when the class is initialized. Its one table entry links the
 * JSON key "nodes" to the model's nodes field and also names OptionNodeFragmentModel. getField
 * checks this table first and then the base class, and getJsonFields merges the table's keys with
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

public class ProfileQuestionGraphQLModels_ProfileQuestionFragmentModel_PredefinedOptionsModelDeserializer extends FbJsonDeserializer {

  static {
    GlobalAutoGenDeserializerCache.register(ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$PredefinedOptionsModel.class,
      new ProfileQuestionGraphQLModels_ProfileQuestionFragmentModel_PredefinedOptionsModelDeserializer());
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
      // Unlike the single-argument entries elsewhere, this one passes a second class,
      // OptionNodeFragmentModel, along with the reflected nodes field.
      map.put("nodes", FbJsonField.jsonField(
          ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$PredefinedOptionsModel.class.getDeclaredField("nodes"),
          ProfileQuestionGraphQLModels$OptionNodeFragmentModel.class));
    } catch (Exception e) {
      // If reflection cannot find the field, the rethrow fails class initialization, so neither
      // the table nor the registration above come into being.
      throw Throwables.propagate(e);
    }
    // The table is read-only after this point, so getField and getJsonFields see the same fixed
    // set of keys.
    fieldsByJsonName = Collections.unmodifiableMap(map);
  }

  public static Set<String> getJsonFields() {
    Set<String> set = Sets.newHashSet();
    set.addAll(fieldsByJsonName.keySet());
    Set<String> set_ = FbJsonDeserializer.getJsonFields();
    // Guards against a null base set; the returned set is a new copy that the caller may change.
    if (set_ != null) {
      set.addAll(set_);
    }
    return set;
  }

  public ProfileQuestionGraphQLModels_ProfileQuestionFragmentModel_PredefinedOptionsModelDeserializer() {
    init(ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$PredefinedOptionsModel.class);
  }
}
