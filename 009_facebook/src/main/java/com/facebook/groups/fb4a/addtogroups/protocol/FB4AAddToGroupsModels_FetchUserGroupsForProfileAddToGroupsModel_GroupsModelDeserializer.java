/*
 * Maps the edges and page_info keys of the groups connection JSON to fields of its model by
 * reflection, and registers itself with the global deserializer cache. The static map is built
 * once under the class lock when the class loads. getField consults the map first and defers to
 * the base class for other keys, and getJsonFields returns the union of both key sets.
 */
package com.facebook.groups.fb4a.addtogroups.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FB4AAddToGroupsModels_FetchUserGroupsForProfileAddToGroupsModel_GroupsModelDeserializer extends FbJsonDeserializer {
    private static Map<String, FbJsonField> jsonFieldMap;

    static {
        getJsonFieldMap();
    }

    // Builds the JSON field map once and registers this deserializer for the model.
    public static synchronized Map<String, FbJsonField> getJsonFieldMap() {
        if (jsonFieldMap == null) {
            try {
                Map<String, FbJsonField> map = Maps.newHashMap();
                // Unlike page_info, the edges list is given the edge model class along with its
                // field, which names the type of its elements.
                map.put("edges", FbJsonField.jsonField(FB4AAddToGroupsModels$FetchUserGroupsForProfileAddToGroupsModel$GroupsModel.class.getDeclaredField("edges"), FB4AAddToGroupsModels$FetchUserGroupsForProfileAddToGroupsModel$GroupsModel$EdgesModel.class));
                // The JSON key page_info fills the Java field pageInfo, so key and field names
                // need not match.
                map.put("page_info", FbJsonField.jsonField(FB4AAddToGroupsModels$FetchUserGroupsForProfileAddToGroupsModel$GroupsModel.class.getDeclaredField("pageInfo")));
                jsonFieldMap = Collections.unmodifiableMap(map);
            } catch (Exception e) {
                throw Throwables.propagate(e);
            }
            // Registering inside the null check, after the map is stored, means a single
            // registration however often the getter runs.
            GlobalAutoGenDeserializerCache.register(FB4AAddToGroupsModels$FetchUserGroupsForProfileAddToGroupsModel$GroupsModel.class, new FB4AAddToGroupsModels_FetchUserGroupsForProfileAddToGroupsModel_GroupsModelDeserializer());
        }
        return jsonFieldMap;
    }

    @Override
    public final FbJsonField getField(String name) {
        FbJsonField field = getJsonFieldMap().get(name);
        if (field == null) {
            return super.getField(name);
        }
        return field;
    }

    public static Set<String> getJsonFields() {
        Set<String> fields = Sets.newHashSet();
        fields.addAll(getJsonFieldMap().keySet());
        Set superFields = FbJsonDeserializer.getJsonFields();
        if (superFields != null) {
            fields.addAll(superFields);
        }
        return fields;
    }

    public FB4AAddToGroupsModels_FetchUserGroupsForProfileAddToGroupsModel_GroupsModelDeserializer() {
        init(FB4AAddToGroupsModels$FetchUserGroupsForProfileAddToGroupsModel$GroupsModel.class);
    }
}
