/*
 * Lets FbJsonDeserializer fill a SecondaryOptionsModel EdgesModel from JSON, and registers an
 * instance with GlobalAutoGenDeserializerCache when the class is initialized. A static block
 * builds a read-only table once, by reflection, with one entry: the JSON key "node" linked to the
 * node field. getField checks the table and otherwise falls back to the base class, and
 * getJsonFields returns the table's keys merged with the base class's set.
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

public class ProfileQuestionGraphQLModels_ProfileQuestionFragmentModel_SecondaryOptionsModel_EdgesModelDeserializer extends FbJsonDeserializer {

  static {
    GlobalAutoGenDeserializerCache.register(ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$SecondaryOptionsModel$EdgesModel.class,
      new ProfileQuestionGraphQLModels_ProfileQuestionFragmentModel_SecondaryOptionsModel_EdgesModelDeserializer());
  }

  @Override
  public FbJsonField getField(String s) {
    // Any key other than "node" goes to the base class lookup.
    return fieldsByJsonName.get(s) != null? fieldsByJsonName.get(s) : super.getField(s);
  }

  public static final Map<String, FbJsonField> fieldsByJsonName;

  static {
    Map<String, FbJsonField> map;
    try {
      map = Maps.newHashMap();
      map.put("node", FbJsonField.jsonField(
          ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$SecondaryOptionsModel$EdgesModel.class.getDeclaredField("node")));
    } catch (Exception e) {
      // If the node field does not exist, class initialization fails here instead of at the first
      // parse.
      throw Throwables.propagate(e);
    }
    fieldsByJsonName = Collections.unmodifiableMap(map);
  }

  public static Set<String> getJsonFields() {
    Set<String> set = Sets.newHashSet();
    set.addAll(fieldsByJsonName.keySet());
    Set<String> set_ = FbJsonDeserializer.getJsonFields();
    // The base set may be null and is skipped in that case; the result is always a newly built
    // set.
    if (set_ != null) {
      set.addAll(set_);
    }
    return set;
  }

  public ProfileQuestionGraphQLModels_ProfileQuestionFragmentModel_SecondaryOptionsModel_EdgesModelDeserializer() {
    init(ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$SecondaryOptionsModel$EdgesModel.class);
  }
}
