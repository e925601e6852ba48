/*
 * Maps JSON for a node's icon onto its Java fields, binding a single "uri" key to the field uri.
 * The static initializer forces getFieldMap, which builds the map once, makes it unmodifiable and
 * then registers a deserializer instance for the icon model class. getField reads that shared map
 * and falls back to the parent lookup. getJsonFields merges its keys with the parent's.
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

public class ComposerShortcutsQueryFragmentModels_ComposerShortcutsQueryFragmentModel_MoreAppsModel_NodesModel_UnitsModel_UnitsNodesModel_DigitalGoodsModel_DigitalGoodsNodesModel_IconModelDeserializer extends FbJsonDeserializer {
    /**
     * Holds null until the first successful build, then the frozen one-entry map.
     */
    private static Map<String, FbJsonField> fieldMap;

    static {
        // Makes the map build and the registration happen as the class is loaded.
        getFieldMap();
    }

    public static synchronized Map<String, FbJsonField> getFieldMap() {
        if (fieldMap == null) {
            try {
                Map map = Maps.newHashMap();
                // getDeclaredField fails if the icon model has no field named uri, and that
                // failure is caught below.
                map.put("uri", FbJsonField.jsonField(ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel$UnitsNodesModel$DigitalGoodsModel$DigitalGoodsNodesModel$IconModel.class.getDeclaredField("uri")));
                fieldMap = Collections.unmodifiableMap(map);
            } catch (Exception e) {
                // Rethrows the failure unchecked, leaving fieldMap null and skipping the
                // registration. During class initialization this surfaces as an
                // ExceptionInInitializerError.
                throw Throwables.propagate(e);
            }
            // Runs only on the call that builds the map, because fieldMap is non-null afterwards
            // and the method is synchronized. The constructor does not call getFieldMap, so no
            // recursion occurs.
            GlobalAutoGenDeserializerCache.register(ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel$UnitsNodesModel$DigitalGoodsModel$DigitalGoodsNodesModel$IconModel.class, new ComposerShortcutsQueryFragmentModels_ComposerShortcutsQueryFragmentModel_MoreAppsModel_NodesModel_UnitsModel_UnitsNodesModel_DigitalGoodsModel_DigitalGoodsNodesModel_IconModelDeserializer());
        }
        return fieldMap;
    }

    @Override
    public final FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = ComposerShortcutsQueryFragmentModels_ComposerShortcutsQueryFragmentModel_MoreAppsModel_NodesModel_UnitsModel_UnitsNodesModel_DigitalGoodsModel_DigitalGoodsNodesModel_IconModelDeserializer.getFieldMap().get(fieldName);
        // Any key other than uri goes to the parent's getField.
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set set = Sets.newHashSet();
        set.addAll(getFieldMap().keySet());
        // Calls the parent's static method directly, because this class's own static getJsonFields
        // hides it. A null result leaves the set holding only uri.
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            set.addAll(jsonFields);
        }
        return set;
    }

    public ComposerShortcutsQueryFragmentModels_ComposerShortcutsQueryFragmentModel_MoreAppsModel_NodesModel_UnitsModel_UnitsNodesModel_DigitalGoodsModel_DigitalGoodsNodesModel_IconModelDeserializer() {
        init(ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel$UnitsNodesModel$DigitalGoodsModel$DigitalGoodsNodesModel$IconModel.class);
    }
}
