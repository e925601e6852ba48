/*
 * Gives the shared FbJsonDeserializer base the key-to-field table for the AdminAwareGroup model
 * nested in the unsubscribe group. A static map, built once, links id and subscribe_status to
 * declared fields by reflection. getField checks it first and then defers to the base class, and
 * getJsonFields merges both key sets. The first build also registers an instance with
 * GlobalAutoGenDeserializerCache.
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

public class GroupSubscriptionStatusMutationModels_GroupUnsubscribeMutationFragmentModel_GroupModel_AdminAwareGroupModelDeserializer extends FbJsonDeserializer {

  /**
   * Null until buildFieldMap first runs, then an unmodifiable map that every instance reads.
   */
  private static Map<String, FbJsonField> fieldMap;

  static {
    buildFieldMap();
  }

  public static synchronized Map<String, FbJsonField> buildFieldMap() {
    // The lock plus the null test mean only the first caller builds the map and registers. Later
    // callers just get the cached map.
    if (fieldMap == null) {
      try {
        Map<String, FbJsonField> fieldMapHelper = com.google.common.collect.Maps.newHashMap();
        fieldMapHelper.put("id", FbJsonField.jsonField(GroupSubscriptionStatusMutationModels$GroupUnsubscribeMutationFragmentModel$GroupModel$AdminAwareGroupModel.class.getDeclaredField("id")));
        // subscribe_status is bound to the Java field subscribeStatus. A missing field turns into
        // an unchecked exception, and during static initialization the class then fails to load.
        fieldMapHelper.put("subscribe_status", FbJsonField.jsonField(GroupSubscriptionStatusMutationModels$GroupUnsubscribeMutationFragmentModel$GroupModel$AdminAwareGroupModel.class.getDeclaredField("subscribeStatus")));
        // Assigning the map before the registration means a nested call during the new instance's
        // construction finds it set and skips the build.
        fieldMap = Collections.unmodifiableMap(fieldMapHelper);
      } catch (Exception e) {
        throw Throwables.propagate(e);
      }
      // Registers this deserializer for the model class once the field map is built.
      GlobalAutoGenDeserializerCache.register(GroupSubscriptionStatusMutationModels$GroupUnsubscribeMutationFragmentModel$GroupModel$AdminAwareGroupModel.class, new GroupSubscriptionStatusMutationModels_GroupUnsubscribeMutationFragmentModel_GroupModel_AdminAwareGroupModelDeserializer());
    }
    return fieldMap;
  }

  @Override
  public final FbJsonField getField(String __name) {
    // Any key other than id or subscribe_status falls through to super.getField.
    FbJsonField __val = buildFieldMap().get(__name);
    if (__val == null) {
      __val = super.getField(__name);
    }
    return __val;
  }

  public static Set<String> getJsonFields() {
    Set<String> set = Sets.newHashSet();
    set.addAll(buildFieldMap().keySet());
    // The base set is checked for null. A fresh set is returned each time, so callers can change
    // it freely.
    Set<String> jsonFields = FbJsonDeserializer.getJsonFields();
    if (jsonFields != null) {
      set.addAll(jsonFields);
    }
    return set;
  }

  public GroupSubscriptionStatusMutationModels_GroupUnsubscribeMutationFragmentModel_GroupModel_AdminAwareGroupModelDeserializer() {
    init(GroupSubscriptionStatusMutationModels$GroupUnsubscribeMutationFragmentModel$GroupModel$AdminAwareGroupModel.class);
  }
}
