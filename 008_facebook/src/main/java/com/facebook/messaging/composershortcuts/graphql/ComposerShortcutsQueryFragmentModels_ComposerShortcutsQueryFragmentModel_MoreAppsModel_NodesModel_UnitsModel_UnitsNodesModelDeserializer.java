/*
 * Maps the JSON key "digital_goods" of a unit node to the Java field "digitalGoods" for
 * FbJsonDeserializer. Here the JSON key and the field name differ, so the map is the only place
 * that links them. The map is built once under a lock and frozen, and the same build registers a
 * deserializer instance with GlobalAutoGenDeserializerCache. Lookups and the key listing combine
 * this map with the superclass.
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

public class ComposerShortcutsQueryFragmentModels_ComposerShortcutsQueryFragmentModel_MoreAppsModel_NodesModel_UnitsModel_UnitsNodesModelDeserializer extends FbJsonDeserializer {
    /**
     * This is null until the first successful build and then holds a one-entry unmodifiable map.
     */
    private static Map<String, FbJsonField> jsonFieldMap;

    static {
        // This forces the build, and therefore the registration, when the class is initialized.
        getJsonFieldMap();
    }

    /**
     * The method is synchronized so that the map is built only once and a single deserializer is
     * registered.
     */
    public static synchronized Map<String, FbJsonField> getJsonFieldMap() {
        if (jsonFieldMap == null) {
            try {
                Map<String, FbJsonField> map = Maps.newHashMap();
                // The key is "digital_goods" but the reflected field is "digitalGoods". If the
                // field is renamed without updating this line, the lookup throws and the build
                // fails.
                map.put("digital_goods", FbJsonField.jsonField(ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel$UnitsNodesModel.class.getDeclaredField("digitalGoods")));
                jsonFieldMap = Collections.unmodifiableMap(map);
            } catch (Exception e) {
                // After a failure, jsonFieldMap remains null and the registration is skipped, and
                // the reflection error propagates as an unchecked exception.
                throw Throwables.propagate(e);
            }
            GlobalAutoGenDeserializerCache.register(ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel$UnitsNodesModel.class, new ComposerShortcutsQueryFragmentModels_ComposerShortcutsQueryFragmentModel_MoreAppsModel_NodesModel_UnitsModel_UnitsNodesModelDeserializer());
        }
        return jsonFieldMap;
    }

    @Override
    public final FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = getJsonFieldMap().get(fieldName);
        // For example, "digital_goods" resolves here, while "digitalGoods" is not a key in this
        // map and falls through to the superclass.
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set<String> fields = Sets.newHashSet();
        fields.addAll(getJsonFieldMap().keySet());
        // The superclass set can be null, so it is checked before merging. The returned set
        // contains "digital_goods" plus any superclass keys.
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            fields.addAll(jsonFields);
        }
        return fields;
    }

    public ComposerShortcutsQueryFragmentModels_ComposerShortcutsQueryFragmentModel_MoreAppsModel_NodesModel_UnitsModel_UnitsNodesModelDeserializer() {
        init(ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel$UnitsNodesModel.class);
    }
}
