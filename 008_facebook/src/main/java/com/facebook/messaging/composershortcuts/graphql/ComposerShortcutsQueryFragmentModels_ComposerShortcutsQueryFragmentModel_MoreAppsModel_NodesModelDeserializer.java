/*
 * Maps the two JSON keys of a node, "name" and "units", onto the reflected fields of NodesModel so
 * that FbJsonDeserializer can fill them. The map is built lazily under a lock, made unmodifiable,
 * and cached in a static field. The same first build registers a fresh deserializer instance with
 * GlobalAutoGenDeserializerCache. getField checks these keys first and then defers to the
 * superclass, while getJsonFields returns them together with the superclass keys.
 */
package com.facebook.messaging.composershortcuts.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class ComposerShortcutsQueryFragmentModels_ComposerShortcutsQueryFragmentModel_MoreAppsModel_NodesModelDeserializer extends FbJsonDeserializer {
    /**
     * This holds null until the first successful build. After that it holds the same unmodifiable
     * two-entry map.
     */
    private static Map<String, FbJsonField> jsonFieldMap;

    static {
        // This triggers the build and the cache registration at class initialization time.
        getJsonFieldMap();
    }

    /**
     * The method is synchronized so that only one caller ever builds the map and registers a
     * deserializer.
     */
    public static synchronized Map<String, FbJsonField> getJsonFieldMap() {
        if (jsonFieldMap == null) {
            try {
                Map<String, FbJsonField> map = Maps.newHashMap();
                // Both lookups must succeed before the map is published. If "units" is missing,
                // the "name" entry is thrown away along with the partly built map.
                map.put("name", FbJsonField.jsonField(ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel.class.getDeclaredField("name")));
                map.put("units", FbJsonField.jsonField(ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel.class.getDeclaredField("units")));
                jsonFieldMap = Collections.unmodifiableMap(map);
            } catch (Exception e) {
                // A failed reflection lookup leaves jsonFieldMap null and skips registration, and
                // the error surfaces as an unchecked exception.
                throw Throwables.propagate(e);
            }
            GlobalAutoGenDeserializerCache.register(ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel.class, new ComposerShortcutsQueryFragmentModels_ComposerShortcutsQueryFragmentModel_MoreAppsModel_NodesModelDeserializer());
        }
        return jsonFieldMap;
    }

    @Override
    public final FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = getJsonFieldMap().get(fieldName);
        // For example, "units" resolves to the entry built above, while an unknown key is answered
        // by the superclass.
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set<String> fields = Sets.newHashSet();
        fields.addAll(getJsonFieldMap().keySet());
        // The check guards against a null superclass set. The returned set is a new HashSet
        // containing at least "name" and "units".
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            fields.addAll(jsonFields);
        }
        return fields;
    }

    public ComposerShortcutsQueryFragmentModels_ComposerShortcutsQueryFragmentModel_MoreAppsModel_NodesModelDeserializer() {
        init(ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel.class);
    }
}
