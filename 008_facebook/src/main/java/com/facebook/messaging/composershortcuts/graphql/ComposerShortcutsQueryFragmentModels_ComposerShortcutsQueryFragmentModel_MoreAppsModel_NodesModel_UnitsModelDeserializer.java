/*
 * Maps the "nodes" key of the units model to its reflected "nodes" field and associates the
 * UnitsNodesModel class with it, for use by FbJsonDeserializer. The static map is built on the
 * first call, under a lock, and published as read-only. The same first call registers a
 * deserializer instance in GlobalAutoGenDeserializerCache. getField prefers this map over the
 * superclass, and getJsonFields merges both key sets into a new set.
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

public class ComposerShortcutsQueryFragmentModels_ComposerShortcutsQueryFragmentModel_MoreAppsModel_NodesModel_UnitsModelDeserializer extends FbJsonDeserializer {
    /**
     * This stays null until a build succeeds and is never reassigned afterward.
     */
    private static Map<String, FbJsonField> jsonFieldMap;

    static {
        // This performs the build and the registration when the class is initialized, instead of
        // waiting for the first lookup.
        getJsonFieldMap();
    }

    /**
     * The method is synchronized so that concurrent first callers see a single map and cause a
     * single registration.
     */
    public static synchronized Map<String, FbJsonField> getJsonFieldMap() {
        if (jsonFieldMap == null) {
            try {
                Map<String, FbJsonField> map = Maps.newHashMap();
                // The second argument names UnitsNodesModel, which ties this "nodes" field to the
                // model that its own deserializer fills.
                map.put("nodes", FbJsonField.jsonField(ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel.class.getDeclaredField("nodes"), ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel$UnitsNodesModel.class));
                jsonFieldMap = Collections.unmodifiableMap(map);
            } catch (Exception e) {
                // A missing "nodes" field leaves jsonFieldMap null, skips the registration, and
                // rethrows the error as an unchecked exception.
                throw Throwables.propagate(e);
            }
            GlobalAutoGenDeserializerCache.register(ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel.class, new ComposerShortcutsQueryFragmentModels_ComposerShortcutsQueryFragmentModel_MoreAppsModel_NodesModel_UnitsModelDeserializer());
        }
        return jsonFieldMap;
    }

    @Override
    public final FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = getJsonFieldMap().get(fieldName);
        // "nodes" is resolved here. Every other key, such as "name", is left to the superclass.
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set<String> fields = Sets.newHashSet();
        fields.addAll(getJsonFieldMap().keySet());
        // A null superclass set is skipped. The result always contains "nodes" and is a fresh set
        // that the caller may modify.
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            fields.addAll(jsonFields);
        }
        return fields;
    }

    public ComposerShortcutsQueryFragmentModels_ComposerShortcutsQueryFragmentModel_MoreAppsModel_NodesModel_UnitsModelDeserializer() {
        init(ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel.class);
    }
}
