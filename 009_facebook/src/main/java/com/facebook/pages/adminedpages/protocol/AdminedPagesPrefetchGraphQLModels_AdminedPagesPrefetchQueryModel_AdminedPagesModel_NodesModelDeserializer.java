/*
 * Deserializes one admined page node by mapping five JSON keys (id, name,
 * viewer_profile_permissions, profile_picture, admin_info) to the node model's fields. getFieldMap
 * builds that mapping once, from the static block when the class loads. On that build it also
 * registers a deserializer instance in GlobalAutoGenDeserializerCache. getField tries the shared
 * map before the base class, and getJsonFields merges the map's keys with those the base class
 * reports.
 */
package com.facebook.pages.adminedpages.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.facebook.pages.adminedpages.protocol.AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class AdminedPagesPrefetchGraphQLModels_AdminedPagesPrefetchQueryModel_AdminedPagesModel_NodesModelDeserializer extends FbJsonDeserializer {
    private static Map<String, FbJsonField> jsonFieldMap;

    static {
        getFieldMap();
    }

    /**
     * synchronized makes the null check and the build atomic, so concurrent first callers see one
     * map and trigger one registration.
     */
    public static synchronized Map<String, FbJsonField> getFieldMap() {
        if (jsonFieldMap == null) {
            try {
                Map map = Maps.newHashMap();
                map.put("id", FbJsonField.jsonField(AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel.class.getDeclaredField("id")));
                map.put("name", FbJsonField.jsonField(AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel.class.getDeclaredField("name")));
                // Of the five entries, only this one passes an extra class, String, to
                // FbJsonField; the nested profile_picture and admin_info entries do not name their
                // model types here.
                map.put("viewer_profile_permissions", FbJsonField.jsonField(AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel.class.getDeclaredField("viewerProfilePermissions"), String.class));
                map.put("profile_picture", FbJsonField.jsonField(AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel.class.getDeclaredField("profilePicture")));
                map.put("admin_info", FbJsonField.jsonField(AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel.class.getDeclaredField("adminInfo")));
                // Wrapped as unmodifiable because the same map instance is returned to every
                // caller of getFieldMap.
                jsonFieldMap = Collections.unmodifiableMap(map);
            } catch (Exception e) {
                Throwables.propagate(e);
            }
            GlobalAutoGenDeserializerCache.register(AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel.class, new AdminedPagesPrefetchGraphQLModels_AdminedPagesPrefetchQueryModel_AdminedPagesModel_NodesModelDeserializer());
        }
        return jsonFieldMap;
    }

    @Override
    public final FbJsonField getField(String propertyName) {
        FbJsonField fbJsonField = getFieldMap().get(propertyName);
        if (fbJsonField == null) {
            return super.getField(propertyName);
        }
        return fbJsonField;
    }

    public static Set<String> getJsonFields() {
        // A fresh HashSet is built on each call, so callers may add or remove names without
        // touching the shared map. With the five keys above plus the base class names, any
        // duplicates collapse to one entry.
        Set set = Sets.newHashSet();
        set.addAll(getFieldMap().keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            set.addAll(jsonFields);
        }
        return set;
    }

    public AdminedPagesPrefetchGraphQLModels_AdminedPagesPrefetchQueryModel_AdminedPagesModel_NodesModelDeserializer() {
        init(AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel.class);
    }
}
