/*
 * Describes how a product node's JSON keys bind to fields of the node model, for the
 * FbJsonDeserializer base. Six keys are mapped, and several snake_case keys name camelCase fields,
 * so "is_on_sale" fills isOnSale and "current_price" fills currentPrice. The map is built lazily
 * once under the class lock and forced at class load by the static block. That first build also
 * registers a new instance with GlobalAutoGenDeserializerCache for the node model type. getField
 * and getJsonFields both read this map and add what the base class supplies.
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

public class FetchStorefrontQueryModels_FetchStorefrontQueryModel_CommerceStoreModel_CommerceCollectionsModel_CollectionProductItemsModel_EdgesModel_NodeModelDeserializer extends FbJsonDeserializer {
    /**
     * Stays null until a build succeeds. Once set it is unmodifiable, so callers cannot change the
     * key bindings.
     */
    private static Map<String, FbJsonField> fieldMap;

    static {
        getFieldMap();
    }

    public static synchronized Map<String, FbJsonField> getFieldMap() {
        Map<String, FbJsonField> map;
        synchronized (FetchStorefrontQueryModels_FetchStorefrontQueryModel_CommerceStoreModel_CommerceCollectionsModel_CollectionProductItemsModel_EdgesModel_NodeModelDeserializer.class) {
            if (fieldMap == null) {
                try {
                    Map fields = Maps.newHashMap();
                    // getDeclaredField finds the Java field by name, so renaming a model field
                    // without updating the string here throws NoSuchFieldException while the class
                    // loads.
                    fields.put("id", FbJsonField.jsonField(FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel$NodeModel.class.getDeclaredField("id")));
                    fields.put("name", FbJsonField.jsonField(FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel$NodeModel.class.getDeclaredField("name")));
                    fields.put("is_on_sale", FbJsonField.jsonField(FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel$NodeModel.class.getDeclaredField("isOnSale")));
                    fields.put("current_price", FbJsonField.jsonField(FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel$NodeModel.class.getDeclaredField("currentPrice")));
                    fields.put("item_price", FbJsonField.jsonField(FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel$NodeModel.class.getDeclaredField("itemPrice")));
                    // This is the only entry given a second class argument, the images model type,
                    // which the images deserializer in this package registers itself for.
                    fields.put("images", FbJsonField.jsonField(FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel$NodeModel.class.getDeclaredField("images"), FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel$NodeModel$ImagesModel.class));
                    fieldMap = Collections.unmodifiableMap(fields);
                } catch (Exception e) {
                    throw Throwables.propagate(e);
                }
                // Registers this deserializer once the field map has been built.
                GlobalAutoGenDeserializerCache.register(FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel$NodeModel.class, new FetchStorefrontQueryModels_FetchStorefrontQueryModel_CommerceStoreModel_CommerceCollectionsModel_CollectionProductItemsModel_EdgesModel_NodeModelDeserializer());
            }
            map = fieldMap;
        }
        return map;
    }

    @Override
    public final FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = getFieldMap().get(fieldName);
        // A key outside the six mapped here is looked up in the base class instead.
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        // Returns a new mutable set on each call, merging this map's six keys with any keys the
        // base class reports, and skips a null base set.
        Set set = Sets.newHashSet();
        set.addAll(getFieldMap().keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            set.addAll(jsonFields);
        }
        return set;
    }

    public FetchStorefrontQueryModels_FetchStorefrontQueryModel_CommerceStoreModel_CommerceCollectionsModel_CollectionProductItemsModel_EdgesModel_NodeModelDeserializer() {
        init(FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel$NodeModel.class);
    }
}
