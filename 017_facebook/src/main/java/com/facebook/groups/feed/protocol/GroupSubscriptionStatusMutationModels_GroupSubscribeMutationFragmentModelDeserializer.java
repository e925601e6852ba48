/*
 * Maps the JSON key "group" onto the declared field group of the subscribe mutation model. The map
 * is built lazily, once, under a class lock, and the static block triggers that build at class
 * load. The first build also passes a new instance of this deserializer to
 * GlobalAutoGenDeserializerCache.register. getField looks in this map first and then in the
 * FbJsonDeserializer base, and getJsonFields merges both key sets.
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

public class GroupSubscriptionStatusMutationModels_GroupSubscribeMutationFragmentModelDeserializer extends FbJsonDeserializer {

    /**
     * Null until built; then one unmodifiable map shared by every instance.
     */
    private static Map<String, FbJsonField> jsonFieldMap = null;

    // Builds the field map and registers this deserializer on class load.
    static {
        getJsonFieldMap();
    }

    public GroupSubscriptionStatusMutationModels_GroupSubscribeMutationFragmentModelDeserializer() {
        init(GroupSubscriptionStatusMutationModels$GroupSubscribeMutationFragmentModel.class);
    }

    @Override
    public final FbJsonField getField(String fieldName) {
        // Only "group" is found here; every other key goes to super.getField.
        FbJsonField field = getJsonFieldMap().get(fieldName);
        if (field == null) {
            return super.getField(fieldName);
        }
        return field;
    }

    public static synchronized Map<String, FbJsonField> getJsonFieldMap() {
        if (jsonFieldMap == null) {
            try {
                Map<String, FbJsonField> modifiableMap = Maps.newHashMap();
                // A missing group field throws here; the exception is rethrown unchecked, leaving
                // the map null so a later call retries.
                modifiableMap.put("group", FbJsonField.jsonField(GroupSubscriptionStatusMutationModels$GroupSubscribeMutationFragmentModel.class.getDeclaredField("group")));
                jsonFieldMap = Collections.unmodifiableMap(modifiableMap);
            } catch (Exception e) {
                throw Throwables.propagate(e);
            }
            GlobalAutoGenDeserializerCache.register(GroupSubscriptionStatusMutationModels$GroupSubscribeMutationFragmentModel.class, new GroupSubscriptionStatusMutationModels_GroupSubscribeMutationFragmentModelDeserializer());
        }
        return jsonFieldMap;
    }

    public static Set<String> getJsonFields() {
        // A fresh set on each call; duplicates between the two sources collapse to one entry.
        Set<String> jsonFields = Sets.newHashSet();
        jsonFields.addAll(getJsonFieldMap().keySet());
        Set<String> tempJsonFields = FbJsonDeserializer.getJsonFields();
        if (tempJsonFields != null) {
            jsonFields.addAll(tempJsonFields);
        }
        return jsonFields;
    }
}
