/*
 * Maps JSON for a digital-goods node onto four Java fields: name, store_id, target and icon. The
 * static initializer calls getFieldMap, which builds and freezes the shared map once and then
 * registers a deserializer instance for the node model class. getField answers per-key lookups
 * from that map and falls back to the parent class. getJsonFields returns the union of these keys
 * and the parent's.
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

public class ComposerShortcutsQueryFragmentModels_ComposerShortcutsQueryFragmentModel_MoreAppsModel_NodesModel_UnitsModel_UnitsNodesModel_DigitalGoodsModel_DigitalGoodsNodesModelDeserializer extends FbJsonDeserializer {
    /**
     * Stays null until getFieldMap succeeds, then is shared read-only by all instances.
     */
    private static Map<String, FbJsonField> fieldMap;

    static {
        getFieldMap();
    }

    public static synchronized Map<String, FbJsonField> getFieldMap() {
        if (fieldMap == null) {
            try {
                // Filled inside the try block, so a missing Java field aborts the build before
                // anything is assigned to fieldMap.
                Map map = Maps.newHashMap();
                map.put("name", FbJsonField.jsonField(ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel$UnitsNodesModel$DigitalGoodsModel$DigitalGoodsNodesModel.class.getDeclaredField("name")));
                // Here the JSON key and the Java field differ: store_id is read into storeId.
                // Renaming the Java field therefore means changing only this getDeclaredField
                // argument.
                map.put("store_id", FbJsonField.jsonField(ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel$UnitsNodesModel$DigitalGoodsModel$DigitalGoodsNodesModel.class.getDeclaredField("storeId")));
                map.put("target", FbJsonField.jsonField(ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel$UnitsNodesModel$DigitalGoodsModel$DigitalGoodsNodesModel.class.getDeclaredField("target")));
                map.put("icon", FbJsonField.jsonField(ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel$UnitsNodesModel$DigitalGoodsModel$DigitalGoodsNodesModel.class.getDeclaredField("icon")));
                // Wraps the four entries so that any later put throws
                // UnsupportedOperationException instead of changing the mapping for every
                // instance.
                fieldMap = Collections.unmodifiableMap(map);
            } catch (Exception e) {
                // If any of the four getDeclaredField calls fails, propagate rethrows it
                // unchecked, fieldMap stays null and the registration below never runs.
                throw Throwables.propagate(e);
            }
            // Guarded by the null check inside a synchronized method, so only one instance is ever
            // registered. The constructor does not call getFieldMap, so creating this instance
            // cannot loop.
            GlobalAutoGenDeserializerCache.register(ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel$UnitsNodesModel$DigitalGoodsModel$DigitalGoodsNodesModel.class, new ComposerShortcutsQueryFragmentModels_ComposerShortcutsQueryFragmentModel_MoreAppsModel_NodesModel_UnitsModel_UnitsNodesModel_DigitalGoodsModel_DigitalGoodsNodesModelDeserializer());
        }
        return fieldMap;
    }

    @Override
    public final FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = ComposerShortcutsQueryFragmentModels_ComposerShortcutsQueryFragmentModel_MoreAppsModel_NodesModel_UnitsModel_UnitsNodesModel_DigitalGoodsModel_DigitalGoodsNodesModelDeserializer.getFieldMap().get(fieldName);
        // A key outside the four mapped ones is resolved by the parent's getField.
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set set = Sets.newHashSet();
        // Copies the keys into a new HashSet, so the caller gets a mutable set without touching
        // the frozen map.
        set.addAll(getFieldMap().keySet());
        // This is the parent's static method, called explicitly because the static method of the
        // same name here hides it. When it returns null, the result is exactly name, store_id,
        // target and icon. Keys the parent also lists appear only once.
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            set.addAll(jsonFields);
        }
        return set;
    }

    public ComposerShortcutsQueryFragmentModels_ComposerShortcutsQueryFragmentModel_MoreAppsModel_NodesModel_UnitsModel_UnitsNodesModel_DigitalGoodsModel_DigitalGoodsNodesModelDeserializer() {
        init(ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel$UnitsNodesModel$DigitalGoodsModel$DigitalGoodsNodesModel.class);
    }
}
