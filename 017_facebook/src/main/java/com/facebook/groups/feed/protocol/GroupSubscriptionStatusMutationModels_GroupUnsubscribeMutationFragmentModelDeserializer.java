/*
 * Maps the single JSON key group onto the group field of the unsubscribe mutation fragment model,
 * for the shared FbJsonDeserializer base. The static block builds the map eagerly and registers an
 * instance with GlobalAutoGenDeserializerCache. getField checks this map before asking the base
 * class, and getJsonFields merges the two key sets.
 */
package com.facebook.groups.feed.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class GroupSubscriptionStatusMutationModels_GroupUnsubscribeMutationFragmentModelDeserializer extends FbJsonDeserializer {

  /**
   * Written only inside the synchronized buildFieldMap, and read-only once set.
   */
  private static Map<String, FbJsonField> fieldMap;

  static {
    buildFieldMap();
  }

  public static synchronized Map<String, FbJsonField> buildFieldMap() {
    // The null check under the lock makes the build and registration happen once. Later calls
    // return the cached map.
    if (fieldMap == null) {
      try {
        Map<String, FbJsonField> fieldMapHelper = com.google.common.collect.Maps.newHashMap();
        // Reflection looks up the declared field named group. If that field is missing, the
        // exception is rethrown unchecked and class initialization fails.
        fieldMapHelper.put("group", FbJsonField.jsonField(GroupSubscriptionStatusMutationModels$GroupUnsubscribeMutationFragmentModel.class.getDeclaredField("group")));
        // This assignment precedes the registration, so a re-entrant call made while constructing
        // the registered instance finds the map already set.
        fieldMap = Collections.unmodifiableMap(fieldMapHelper);
      } catch (Exception e) {
        throw Throwables.propagate(e);
      }
      // Registers this deserializer for the model class once the field map is built.
      GlobalAutoGenDeserializerCache.register(GroupSubscriptionStatusMutationModels$GroupUnsubscribeMutationFragmentModel.class, new GroupSubscriptionStatusMutationModels_GroupUnsubscribeMutationFragmentModelDeserializer());
    }
    return fieldMap;
  }

  @Override
  public final FbJsonField getField(String __name) {
    // For example, "group" resolves here, and any other key is left to super.getField.
    FbJsonField __val = buildFieldMap().get(__name);
    if (__val == null) {
      __val = super.getField(__name);
    }
    return __val;
  }

  public static Set<String> getJsonFields() {
    Set<String> set = Sets.newHashSet();
    set.addAll(buildFieldMap().keySet());
    // Null is tolerated here. The merged result is a new set on each call.
    Set<String> jsonFields = FbJsonDeserializer.getJsonFields();
    if (jsonFields != null) {
      set.addAll(jsonFields);
    }
    return set;
  }

  public GroupSubscriptionStatusMutationModels_GroupUnsubscribeMutationFragmentModelDeserializer() {
    init(GroupSubscriptionStatusMutationModels$GroupUnsubscribeMutationFragmentModel.class);
  }
}
