/*
 * Maps the JSON key uri of a node's profile picture object onto the uri field of the profile
 * picture model. Loading the class builds the read-only map once through getFieldMap and registers
 * a deserializer instance with GlobalAutoGenDeserializerCache. getField and getJsonFields then
 * work from that map and the base class.
 */
package com.facebook.pages.adminedpages.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.facebook.pages.adminedpages.protocol.AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel$ProfilePictureModel;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class AdminedPagesPrefetchGraphQLModels_AdminedPagesPrefetchQueryModel_AdminedPagesModel_NodesModel_ProfilePictureModelDeserializer extends FbJsonDeserializer {
    /**
     * Shared by all instances; after the static block has run, it holds a one-entry map.
     */
    private static Map<String, FbJsonField> jsonFieldMap;

    static {
        getFieldMap();
    }

    public static synchronized Map<String, FbJsonField> getFieldMap() {
        if (jsonFieldMap == null) {
            try {
                Map map = Maps.newHashMap();
                // The key and the field name match here, but getDeclaredField still fails if the
                // model field is renamed, and that failure aborts class loading.
                map.put("uri", FbJsonField.jsonField(AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel$ProfilePictureModel.class.getDeclaredField("uri")));
                jsonFieldMap = Collections.unmodifiableMap(map);
            } catch (Exception e) {
                Throwables.propagate(e);
            }
            // Registers a new instance rather than the caller's, so the cache holds its own
            // deserializer from the first build onward.
            GlobalAutoGenDeserializerCache.register(AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel$ProfilePictureModel.class, new AdminedPagesPrefetchGraphQLModels_AdminedPagesPrefetchQueryModel_AdminedPagesModel_NodesModel_ProfilePictureModelDeserializer());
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
        Set set = Sets.newHashSet();
        // Example: with this map's single key, the result is uri plus any names the base class
        // reports.
        set.addAll(getFieldMap().keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            set.addAll(jsonFields);
        }
        return set;
    }

    public AdminedPagesPrefetchGraphQLModels_AdminedPagesPrefetchQueryModel_AdminedPagesModel_NodesModel_ProfilePictureModelDeserializer() {
        init(AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel$ProfilePictureModel.class);
    }
}
