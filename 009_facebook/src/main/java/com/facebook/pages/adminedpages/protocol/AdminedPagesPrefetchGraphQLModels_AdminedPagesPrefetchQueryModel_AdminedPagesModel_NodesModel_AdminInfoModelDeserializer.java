/*
 * Maps the single JSON key can_viewer_promote of a node's admin info object onto the
 * canViewerPromote field of the admin info model. The map is built once on class load through
 * getFieldMap, which also registers a deserializer instance in GlobalAutoGenDeserializerCache.
 * getField reads the map and falls back to FbJsonDeserializer. getJsonFields merges the map's keys
 * with FbJsonDeserializer's.
 */
package com.facebook.pages.adminedpages.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.facebook.pages.adminedpages.protocol.AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel$AdminInfoModel;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class AdminedPagesPrefetchGraphQLModels_AdminedPagesPrefetchQueryModel_AdminedPagesModel_NodesModel_AdminInfoModelDeserializer extends FbJsonDeserializer {
    private static Map<String, FbJsonField> jsonFieldMap;

    static {
        // Forces the map build and the cache registration at class load, before any instance
        // lookup can run.
        getFieldMap();
    }

    public static synchronized Map<String, FbJsonField> getFieldMap() {
        if (jsonFieldMap == null) {
            try {
                Map map = Maps.newHashMap();
                map.put("can_viewer_promote", FbJsonField.jsonField(AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel$AdminInfoModel.class.getDeclaredField("canViewerPromote")));
                jsonFieldMap = Collections.unmodifiableMap(map);
            } catch (Exception e) {
                Throwables.propagate(e);
            }
            GlobalAutoGenDeserializerCache.register(AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel$AdminInfoModel.class, new AdminedPagesPrefetchGraphQLModels_AdminedPagesPrefetchQueryModel_AdminedPagesModel_NodesModel_AdminInfoModelDeserializer());
        }
        return jsonFieldMap;
    }

    @Override
    public final FbJsonField getField(String propertyName) {
        // Example: getField("can_viewer_promote") returns the entry built above, and any other key
        // returns whatever the base class gives.
        FbJsonField fbJsonField = getFieldMap().get(propertyName);
        if (fbJsonField == null) {
            return super.getField(propertyName);
        }
        return fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set set = Sets.newHashSet();
        set.addAll(getFieldMap().keySet());
        // A null result from the base class is skipped, so the returned set always holds at least
        // can_viewer_promote.
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            set.addAll(jsonFields);
        }
        return set;
    }

    public AdminedPagesPrefetchGraphQLModels_AdminedPagesPrefetchQueryModel_AdminedPagesModel_NodesModel_AdminInfoModelDeserializer() {
        // init binds this instance to the admin info model class; the instance created inside
        // getFieldMap also goes through this constructor.
        init(AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel$AdminInfoModel.class);
    }
}
