/*
 * Maps JSON keys onto the group model used in the subscribe result. "id", "subscribe_status" and
 * "admin_aware_group" resolve by reflection to the fields id, subscribeStatus and adminAwareGroup.
 * The map is built lazily, once, under a class lock, and the static block forces that build at
 * class load. The first build also passes a new instance of this deserializer to
 * GlobalAutoGenDeserializerCache.register. getField checks this map before the FbJsonDeserializer
 * base, and getJsonFields returns the union of both key sets.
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

public class GroupSubscriptionStatusMutationModels_GroupSubscribeMutationFragmentModel_GroupModelDeserializer extends FbJsonDeserializer {

    /**
     * Null until the first successful build; then shared, read-only, by all instances.
     */
    private static Map<String, FbJsonField> jsonFieldMap = null;

    // Builds the field map and registers this deserializer on class load.
    static {
        getJsonFieldMap();
    }

    public GroupSubscriptionStatusMutationModels_GroupSubscribeMutationFragmentModel_GroupModelDeserializer() {
        init(GroupSubscriptionStatusMutationModels$GroupSubscribeMutationFragmentModel$GroupModel.class);
    }

    @Override
    public final FbJsonField getField(String fieldName) {
        // For example, "subscribe_status" finds the subscribeStatus field here, while an unlisted
        // key goes to super.getField.
        FbJsonField field = getJsonFieldMap().get(fieldName);
        if (field == null) {
            return super.getField(fieldName);
        }
        return field;
    }

    /**
     * synchronized so that concurrent first calls build the map and register the deserializer only
     * once.
     */
    public static synchronized Map<String, FbJsonField> getJsonFieldMap() {
        if (jsonFieldMap == null) {
            try {
                Map<String, FbJsonField> modifiableMap = Maps.newHashMap();
                modifiableMap.put("id", FbJsonField.jsonField(GroupSubscriptionStatusMutationModels$GroupSubscribeMutationFragmentModel$GroupModel.class.getDeclaredField("id")));
                // JSON keys are snake_case while the field names are camelCase. The first argument
                // must match the payload key and the second the Java field, or getDeclaredField
                // throws.
                modifiableMap.put("subscribe_status", FbJsonField.jsonField(GroupSubscriptionStatusMutationModels$GroupSubscribeMutationFragmentModel$GroupModel.class.getDeclaredField("subscribeStatus")));
                modifiableMap.put("admin_aware_group", FbJsonField.jsonField(GroupSubscriptionStatusMutationModels$GroupSubscribeMutationFragmentModel$GroupModel.class.getDeclaredField("adminAwareGroup")));
                jsonFieldMap = Collections.unmodifiableMap(modifiableMap);
            } catch (Exception e) {
                // Failure is rethrown unchecked before registration, so jsonFieldMap stays null
                // and the next call retries.
                throw Throwables.propagate(e);
            }
            GlobalAutoGenDeserializerCache.register(GroupSubscriptionStatusMutationModels$GroupSubscribeMutationFragmentModel$GroupModel.class, new GroupSubscriptionStatusMutationModels_GroupSubscribeMutationFragmentModel_GroupModelDeserializer());
        }
        return jsonFieldMap;
    }

    public static Set<String> getJsonFields() {
        // A new set on each call, so callers may change it without affecting the shared map.
        Set<String> jsonFields = Sets.newHashSet();
        jsonFields.addAll(getJsonFieldMap().keySet());
        Set<String> tempJsonFields = FbJsonDeserializer.getJsonFields();
        if (tempJsonFields != null) {
            jsonFields.addAll(tempJsonFields);
        }
        return jsonFields;
    }
}
