/*
 * Lets FbJsonDeserializer fill the name model by mapping the JSON key "text" to the reflected
 * field "text". The static map is created once, under synchronization, and wrapped as
 * unmodifiable. That same first creation also registers a deserializer instance with
 * GlobalAutoGenDeserializerCache. Field lookups try this map first and then the superclass, and
 * getJsonFields reports the union of both key sets.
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

public class ComposerShortcutsQueryFragmentModels_ComposerShortcutsQueryFragmentModel_MoreAppsModel_NodesModel_NameModelDeserializer extends FbJsonDeserializer {
    /**
     * This is null before the first successful build and holds a fixed one-entry map afterward.
     */
    private static Map<String, FbJsonField> jsonFieldMap;

    static {
        // This runs the lazy build eagerly, when the class is initialized.
        getJsonFieldMap();
    }

    /**
     * The method is synchronized, so the null check and the assignment happen as a single step and
     * the registration occurs once.
     */
    public static synchronized Map<String, FbJsonField> getJsonFieldMap() {
        if (jsonFieldMap == null) {
            try {
                Map<String, FbJsonField> map = Maps.newHashMap();
                // If NameModel has no field named "text", getDeclaredField throws and nothing is
                // stored.
                map.put("text", FbJsonField.jsonField(ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$NameModel.class.getDeclaredField("text")));
                jsonFieldMap = Collections.unmodifiableMap(map);
            } catch (Exception e) {
                // The reflection failure is rethrown unchecked, jsonFieldMap stays null, and the
                // registration below does not run.
                throw Throwables.propagate(e);
            }
            GlobalAutoGenDeserializerCache.register(ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$NameModel.class, new ComposerShortcutsQueryFragmentModels_ComposerShortcutsQueryFragmentModel_MoreAppsModel_NodesModel_NameModelDeserializer());
        }
        return jsonFieldMap;
    }

    @Override
    public final FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = getJsonFieldMap().get(fieldName);
        // "text" is answered from this map. Any other key is answered by the superclass.
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set<String> fields = Sets.newHashSet();
        fields.addAll(getJsonFieldMap().keySet());
        // The superclass may return null, so the null check is needed. The caller gets a new
        // mutable set containing "text" and any superclass keys.
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            fields.addAll(jsonFields);
        }
        return fields;
    }

    public ComposerShortcutsQueryFragmentModels_ComposerShortcutsQueryFragmentModel_MoreAppsModel_NodesModel_NameModelDeserializer() {
        init(ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$NameModel.class);
    }
}
