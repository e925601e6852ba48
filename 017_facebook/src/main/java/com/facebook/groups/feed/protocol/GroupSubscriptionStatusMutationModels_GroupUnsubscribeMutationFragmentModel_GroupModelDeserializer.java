/*
 * Supplies the shared FbJsonDeserializer base with the key-to-field table for the unsubscribe-side
 * group model. A lazily built static map links id, subscribe_status and admin_aware_group to the
 * model's declared fields. These are the same three keys its serializer writes, so that output can
 * be read back. getField prefers this map over the base class, getJsonFields unions both key sets,
 * and the first build also registers an instance with GlobalAutoGenDeserializerCache.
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

public class GroupSubscriptionStatusMutationModels_GroupUnsubscribeMutationFragmentModel_GroupModelDeserializer extends FbJsonDeserializer {

  /**
   * Shared static state, null before the first build and unmodifiable afterwards.
   */
  private static Map<String, FbJsonField> fieldMap;

  static {
    buildFieldMap();
  }

  public static synchronized Map<String, FbJsonField> buildFieldMap() {
    // Because the method is synchronized and checks for null, concurrent first callers build the
    // map and register only once.
    if (fieldMap == null) {
      try {
        Map<String, FbJsonField> fieldMapHelper = com.google.common.collect.Maps.newHashMap();
        fieldMapHelper.put("id", FbJsonField.jsonField(GroupSubscriptionStatusMutationModels$GroupUnsubscribeMutationFragmentModel$GroupModel.class.getDeclaredField("id")));
        fieldMapHelper.put("subscribe_status", FbJsonField.jsonField(GroupSubscriptionStatusMutationModels$GroupUnsubscribeMutationFragmentModel$GroupModel.class.getDeclaredField("subscribeStatus")));
        // Each snake_case key names a camelCase field: admin_aware_group fills adminAwareGroup. If
        // a field lookup fails, the unchecked exception propagates and, from the static block,
        // stops class initialization.
        fieldMapHelper.put("admin_aware_group", FbJsonField.jsonField(GroupSubscriptionStatusMutationModels$GroupUnsubscribeMutationFragmentModel$GroupModel.class.getDeclaredField("adminAwareGroup")));
        // The map is set before the registration runs, so any call back into buildFieldMap during
        // that constructor returns it instead of registering a second time.
        fieldMap = Collections.unmodifiableMap(fieldMapHelper);
      } catch (Exception e) {
        throw Throwables.propagate(e);
      }
      // Registers this deserializer for the model class once the field map is built.
      GlobalAutoGenDeserializerCache.register(GroupSubscriptionStatusMutationModels$GroupUnsubscribeMutationFragmentModel$GroupModel.class, new GroupSubscriptionStatusMutationModels_GroupUnsubscribeMutationFragmentModel_GroupModelDeserializer());
    }
    return fieldMap;
  }

  @Override
  public final FbJsonField getField(String __name) {
    // Only names outside the three local keys reach the base class lookup.
    FbJsonField __val = buildFieldMap().get(__name);
    if (__val == null) {
      __val = super.getField(__name);
    }
    return __val;
  }

  public static Set<String> getJsonFields() {
    Set<String> set = Sets.newHashSet();
    set.addAll(buildFieldMap().keySet());
    // Possibly null, so it is guarded. The method builds a new set on each call, which leaves
    // fieldMap untouched.
    Set<String> jsonFields = FbJsonDeserializer.getJsonFields();
    if (jsonFields != null) {
      set.addAll(jsonFields);
    }
    return set;
  }

  public GroupSubscriptionStatusMutationModels_GroupUnsubscribeMutationFragmentModel_GroupModelDeserializer() {
    init(GroupSubscriptionStatusMutationModels$GroupUnsubscribeMutationFragmentModel$GroupModel.class);
  }
}
