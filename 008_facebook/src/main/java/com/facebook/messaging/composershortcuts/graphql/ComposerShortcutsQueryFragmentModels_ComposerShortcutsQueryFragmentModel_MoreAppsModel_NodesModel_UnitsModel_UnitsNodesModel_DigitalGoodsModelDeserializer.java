/*
 * Maps JSON for the digital-goods model onto its Java fields, binding a single "nodes" key to the
 * model's nodes field. The static initializer forces getFieldMap to run, which builds the map
 * once, makes it unmodifiable and registers a deserializer instance. getField and getJsonFields
 * then read that shared map and fall back to the parent class for anything it lacks.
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

public class ComposerShortcutsQueryFragmentModels_ComposerShortcutsQueryFragmentModel_MoreAppsModel_NodesModel_UnitsModel_UnitsNodesModel_DigitalGoodsModelDeserializer extends FbJsonDeserializer {
    /**
     * Null until the first successful getFieldMap call, then an unmodifiable map shared by all
     * instances.
     */
    private static Map<String, FbJsonField> fieldMap;

    static {
        // Builds the map and performs the registration as soon as the class is loaded, rather than
        // waiting for the first lookup.
        getFieldMap();
    }

    public static synchronized Map<String, FbJsonField> getFieldMap() {
        if (fieldMap == null) {
            try {
                Map map = Maps.newHashMap();
                // getDeclaredField throws if the model has no field named nodes, and that
                // exception reaches the catch below. The second argument names
                // DigitalGoodsNodesModel, the same class the nodes deserializer registers itself
                // under.
                map.put("nodes", FbJsonField.jsonField(ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel$UnitsNodesModel$DigitalGoodsModel.class.getDeclaredField("nodes"), ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel$UnitsNodesModel$DigitalGoodsModel$DigitalGoodsNodesModel.class));
                fieldMap = Collections.unmodifiableMap(map);
            } catch (Exception e) {
                // Throwables.propagate rethrows the failure as an unchecked exception, so fieldMap
                // stays null and the registration below is skipped. When this happens during the
                // static initializer, the JVM reports it as an ExceptionInInitializerError.
                throw Throwables.propagate(e);
            }
            // This sits inside the null check of a synchronized method and runs after fieldMap is
            // set, so it happens at most once. The constructor never calls getFieldMap, so
            // building the instance here does not recurse.
            GlobalAutoGenDeserializerCache.register(ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel$UnitsNodesModel$DigitalGoodsModel.class, new ComposerShortcutsQueryFragmentModels_ComposerShortcutsQueryFragmentModel_MoreAppsModel_NodesModel_UnitsModel_UnitsNodesModel_DigitalGoodsModelDeserializer());
        }
        return fieldMap;
    }

    @Override
    public final FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = ComposerShortcutsQueryFragmentModels_ComposerShortcutsQueryFragmentModel_MoreAppsModel_NodesModel_UnitsModel_UnitsNodesModel_DigitalGoodsModelDeserializer.getFieldMap().get(fieldName);
        // Any key other than nodes is left to the parent's lookup.
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set set = Sets.newHashSet();
        set.addAll(getFieldMap().keySet());
        // Calls the parent's static method by name, because this class's own static getJsonFields
        // hides it. A null result is skipped, and in that case the set holds only nodes.
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            set.addAll(jsonFields);
        }
        return set;
    }

    public ComposerShortcutsQueryFragmentModels_ComposerShortcutsQueryFragmentModel_MoreAppsModel_NodesModel_UnitsModel_UnitsNodesModel_DigitalGoodsModelDeserializer() {
        init(ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel$UnitsNodesModel$DigitalGoodsModel.class);
    }
}
