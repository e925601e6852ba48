/*
 * Tells FbJsonDeserializer how JSON keys map onto fields of the more-apps model. A static,
 * read-only map is built once on demand; it ties the key "nodes" to the reflected field "nodes"
 * together with the NodesModel class. The first successful build also registers a new deserializer
 * in GlobalAutoGenDeserializerCache. getField checks this map before the superclass, and
 * getJsonFields merges both sets of keys.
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

public class ComposerShortcutsQueryFragmentModels_ComposerShortcutsQueryFragmentModel_MoreAppsModelDeserializer extends FbJsonDeserializer {
    /**
     * This stays null until getJsonFieldMap first succeeds. After that it holds an unmodifiable
     * map that is never replaced.
     */
    private static Map<String, FbJsonField> jsonFieldMap;

    static {
        // This builds the map and performs the cache registration when the class is initialized,
        // rather than on the first field lookup.
        getJsonFieldMap();
    }

    /**
     * The method is synchronized so that two threads making the first call cannot both build the
     * map and register two deserializers.
     */
    public static synchronized Map<String, FbJsonField> getJsonFieldMap() {
        if (jsonFieldMap == null) {
            try {
                Map<String, FbJsonField> map = Maps.newHashMap();
                // getDeclaredField throws if the model class has no field named exactly "nodes".
                // That failure reaches the catch below.
                map.put("nodes", FbJsonField.jsonField(ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel.class.getDeclaredField("nodes"), ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel.class));
                jsonFieldMap = Collections.unmodifiableMap(map);
            } catch (Exception e) {
                // On failure, jsonFieldMap stays null and the registration below is skipped. The
                // checked reflection exception is rethrown as an unchecked one.
                throw Throwables.propagate(e);
            }
            GlobalAutoGenDeserializerCache.register(ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel.class, new ComposerShortcutsQueryFragmentModels_ComposerShortcutsQueryFragmentModel_MoreAppsModelDeserializer());
        }
        return jsonFieldMap;
    }

    @Override
    public final FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = getJsonFieldMap().get(fieldName);
        // Keys declared here take priority. Any other name, such as "foo", falls through to the
        // superclass lookup.
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set<String> fields = Sets.newHashSet();
        fields.addAll(getJsonFieldMap().keySet());
        // The superclass set may be null, which is why it is checked. The result is a new mutable
        // HashSet, so callers can change it without affecting the unmodifiable map.
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            fields.addAll(jsonFields);
        }
        return fields;
    }

    public ComposerShortcutsQueryFragmentModels_ComposerShortcutsQueryFragmentModel_MoreAppsModelDeserializer() {
        init(ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel.class);
    }
}
