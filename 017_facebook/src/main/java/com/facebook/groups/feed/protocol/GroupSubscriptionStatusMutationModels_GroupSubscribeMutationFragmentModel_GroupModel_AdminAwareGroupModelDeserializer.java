/*
 * Tells the shared FbJsonDeserializer base which field of the subscribe-side AdminAwareGroup model
 * each JSON key fills. A static map, built lazily, ties the keys id and subscribe_status to the
 * model's declared fields by reflection. getField looks there first and then falls back to the
 * base class, and getJsonFields reports the union of both key sets. Building the map also
 * registers an instance with GlobalAutoGenDeserializerCache.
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

public class GroupSubscriptionStatusMutationModels_GroupSubscribeMutationFragmentModel_GroupModel_AdminAwareGroupModelDeserializer extends FbJsonDeserializer {

  /**
   * Null until the first buildFieldMap call, then one unmodifiable map shared by every instance.
   */
  private static Map<String, FbJsonField> fieldMap;

  static {
    buildFieldMap();
  }

  public static synchronized Map<String, FbJsonField> buildFieldMap() {
    // The method is synchronized and checks for null, so the map is built, and the deserializer
    // registered, once even if several threads call in together.
    if (fieldMap == null) {
      try {
        Map<String, FbJsonField> fieldMapHelper = com.google.common.collect.Maps.newHashMap();
        fieldMapHelper.put("id", FbJsonField.jsonField(GroupSubscriptionStatusMutationModels$GroupSubscribeMutationFragmentModel$GroupModel$AdminAwareGroupModel.class.getDeclaredField("id")));
        // JSON snake_case keys point at camelCase Java fields, so subscribe_status fills
        // subscribeStatus. If a field is renamed, getDeclaredField throws, and when this runs from
        // the static block the class fails to initialize.
        fieldMapHelper.put("subscribe_status", FbJsonField.jsonField(GroupSubscriptionStatusMutationModels$GroupSubscribeMutationFragmentModel$GroupModel$AdminAwareGroupModel.class.getDeclaredField("subscribeStatus")));
        // The map is assigned before the registration below. A call back into buildFieldMap while
        // the new instance is being built therefore sees a non-null map and returns, instead of
        // registering again.
        fieldMap = Collections.unmodifiableMap(fieldMapHelper);
      } catch (Exception e) {
        throw Throwables.propagate(e);
      }
      // Registers this deserializer for the model class once the field map is built.
      GlobalAutoGenDeserializerCache.register(GroupSubscriptionStatusMutationModels$GroupSubscribeMutationFragmentModel$GroupModel$AdminAwareGroupModel.class, new GroupSubscriptionStatusMutationModels_GroupSubscribeMutationFragmentModel_GroupModel_AdminAwareGroupModelDeserializer());
    }
    return fieldMap;
  }

  @Override
  public final FbJsonField getField(String __name) {
    // Local keys take priority. Any name other than id or subscribe_status is left to the base
    // class to resolve.
    FbJsonField __val = buildFieldMap().get(__name);
    if (__val == null) {
      __val = super.getField(__name);
    }
    return __val;
  }

  public static Set<String> getJsonFields() {
    Set<String> set = Sets.newHashSet();
    set.addAll(buildFieldMap().keySet());
    // The base set is null-checked before merging. Each call returns a fresh HashSet, so a caller
    // can change it without touching fieldMap.
    Set<String> jsonFields = FbJsonDeserializer.getJsonFields();
    if (jsonFields != null) {
      set.addAll(jsonFields);
    }
    return set;
  }

  public GroupSubscriptionStatusMutationModels_GroupSubscribeMutationFragmentModel_GroupModel_AdminAwareGroupModelDeserializer() {
    init(GroupSubscriptionStatusMutationModels$GroupSubscribeMutationFragmentModel$GroupModel$AdminAwareGroupModel.class);
  }
}
