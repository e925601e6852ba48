/*
 * Binds the single JSON key "uri" of a product image object to the uri field of the images model
 * for the FbJsonDeserializer base. The node deserializer names this images model type as the extra
 * class argument of its "images" entry. The static block forces one lazy build of the key map
 * under the class lock. That build registers a new instance with GlobalAutoGenDeserializerCache
 * for the images model class.
 */
package com.facebook.commerce.storefront.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchStorefrontQueryModels_FetchStorefrontQueryModel_CommerceStoreModel_CommerceCollectionsModel_CollectionProductItemsModel_EdgesModel_NodeModel_ImagesModelDeserializer extends FbJsonDeserializer {
    /**
     * Null until built, then an unmodifiable one-entry map shared by all instances.
     */
    private static Map<String, FbJsonField> fieldMap;

    static {
        getFieldMap();
    }

    public static synchronized Map<String, FbJsonField> getFieldMap() {
        Map<String, FbJsonField> map;
        synchronized (FetchStorefrontQueryModels_FetchStorefrontQueryModel_CommerceStoreModel_CommerceCollectionsModel_CollectionProductItemsModel_EdgesModel_NodeModel_ImagesModelDeserializer.class) {
            // The check runs inside the class lock, so only one caller can build and register, and
            // later calls return the cached map.
            if (fieldMap == null) {
                try {
                    Map fields = Maps.newHashMap();
                    fields.put("uri", FbJsonField.jsonField(FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel$NodeModel$ImagesModel.class.getDeclaredField("uri")));
                    fieldMap = Collections.unmodifiableMap(fields);
                } catch (Exception e) {
                    throw Throwables.propagate(e);
                }
                // Registers this deserializer once the field map has been built.
                GlobalAutoGenDeserializerCache.register(FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel$NodeModel$ImagesModel.class, new FetchStorefrontQueryModels_FetchStorefrontQueryModel_CommerceStoreModel_CommerceCollectionsModel_CollectionProductItemsModel_EdgesModel_NodeModel_ImagesModelDeserializer());
            }
            map = fieldMap;
        }
        return map;
    }

    @Override
    public final FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = getFieldMap().get(fieldName);
        // Keys other than "uri" go to the base class lookup.
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set set = Sets.newHashSet();
        set.addAll(getFieldMap().keySet());
        // The base class's static key set may be null, and in that case only "uri" is returned.
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            set.addAll(jsonFields);
        }
        return set;
    }

    public FetchStorefrontQueryModels_FetchStorefrontQueryModel_CommerceStoreModel_CommerceCollectionsModel_CollectionProductItemsModel_EdgesModel_NodeModel_ImagesModelDeserializer() {
        init(FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel$NodeModel$ImagesModel.class);
    }
}
