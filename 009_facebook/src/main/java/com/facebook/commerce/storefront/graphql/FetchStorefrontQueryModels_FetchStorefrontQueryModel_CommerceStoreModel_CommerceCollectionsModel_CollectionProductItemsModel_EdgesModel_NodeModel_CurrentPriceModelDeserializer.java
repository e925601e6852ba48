/*
 * Binds the JSON keys of a product's current-price object to fields of the current-price model for
 * the FbJsonDeserializer base. Three keys are mapped: "currency", "offset" and "offset_amount",
 * and the last one names the camelCase field offsetAmount. As in the sibling deserializers, the
 * static block forces a single lazy build of the map under the class lock. That build registers
 * one new instance with GlobalAutoGenDeserializerCache for the current-price model type.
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

public class FetchStorefrontQueryModels_FetchStorefrontQueryModel_CommerceStoreModel_CommerceCollectionsModel_CollectionProductItemsModel_EdgesModel_NodeModel_CurrentPriceModelDeserializer extends FbJsonDeserializer {
    /**
     * Shared static cache of key bindings, null until built and then an unmodifiable map.
     */
    private static Map<String, FbJsonField> fieldMap;

    static {
        getFieldMap();
    }

    public static synchronized Map<String, FbJsonField> getFieldMap() {
        Map<String, FbJsonField> map;
        synchronized (FetchStorefrontQueryModels_FetchStorefrontQueryModel_CommerceStoreModel_CommerceCollectionsModel_CollectionProductItemsModel_EdgesModel_NodeModel_CurrentPriceModelDeserializer.class) {
            if (fieldMap == null) {
                try {
                    Map fields = Maps.newHashMap();
                    fields.put("currency", FbJsonField.jsonField(FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel$NodeModel$CurrentPriceModel.class.getDeclaredField("currency")));
                    fields.put("offset", FbJsonField.jsonField(FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel$NodeModel$CurrentPriceModel.class.getDeclaredField("offset")));
                    // The JSON key and the Java name differ here, so the string passed to
                    // getDeclaredField must follow the field name, not the key.
                    fields.put("offset_amount", FbJsonField.jsonField(FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel$NodeModel$CurrentPriceModel.class.getDeclaredField("offsetAmount")));
                    fieldMap = Collections.unmodifiableMap(fields);
                } catch (Exception e) {
                    // Throwables.propagate rethrows a checked reflection error unchecked. Since
                    // the static block calls this method, class loading then fails and no instance
                    // is registered.
                    throw Throwables.propagate(e);
                }
                // Registers this deserializer once the field map has been built.
                GlobalAutoGenDeserializerCache.register(FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel$NodeModel$CurrentPriceModel.class, new FetchStorefrontQueryModels_FetchStorefrontQueryModel_CommerceStoreModel_CommerceCollectionsModel_CollectionProductItemsModel_EdgesModel_NodeModel_CurrentPriceModelDeserializer());
            }
            map = fieldMap;
        }
        return map;
    }

    @Override
    public final FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = getFieldMap().get(fieldName);
        // Uses the local binding first and asks the base class only for keys other than currency,
        // offset and offset_amount.
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set set = Sets.newHashSet();
        set.addAll(getFieldMap().keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            set.addAll(jsonFields);
        }
        return set;
    }

    public FetchStorefrontQueryModels_FetchStorefrontQueryModel_CommerceStoreModel_CommerceCollectionsModel_CollectionProductItemsModel_EdgesModel_NodeModel_CurrentPriceModelDeserializer() {
        // Each instance is initialised with the current-price model class, including the one
        // created during the map build.
        init(FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel$NodeModel$CurrentPriceModel.class);
    }
}
