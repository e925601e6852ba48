/*
 * Maps JSON field names of a product node to the declared fields of the nodes model so that
 * FbJsonDeserializer can fill it. The static initializer calls getFieldMap once. That call builds
 * an unmodifiable map for "id" and "image" by reflection and, on that first build, registers a new
 * instance in GlobalAutoGenDeserializerCache. getField and getJsonFields look in this map first
 * and fall back to the superclass for other names.
 */
package com.facebook.commerce.productdetails.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.facebook.commerce.productdetails.graphql.FetchProductGroupQueryModels$FetchProductGroupQueryModel$RecommendedProductItemsModel$NodesModel;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchProductGroupQueryModels_FetchProductGroupQueryModel_RecommendedProductItemsModel_NodesModelDeserializer extends FbJsonDeserializer {
    /**
     * Built lazily by getFieldMap and then only read; it stays null until a build succeeds.
     */
    private static Map<String, FbJsonField> fieldMap;

    static {
        getFieldMap();
    }

    /**
     * Synchronized so the null check, the build and the registration happen as one step; after the
     * first successful call it just returns the cached map.
     */
    public static synchronized Map<String, FbJsonField> getFieldMap() {
        if (fieldMap == null) {
            try {
                Map map = Maps.newHashMap();
                map.put("id", FbJsonField.jsonField(FetchProductGroupQueryModels$FetchProductGroupQueryModel$RecommendedProductItemsModel$NodesModel.class.getDeclaredField("id")));
                map.put("image", FbJsonField.jsonField(FetchProductGroupQueryModels$FetchProductGroupQueryModel$RecommendedProductItemsModel$NodesModel.class.getDeclaredField("image")));
                fieldMap = Collections.unmodifiableMap(map);
            } catch (Exception e) {
                // A renamed or missing field makes getDeclaredField throw, and the exception is
                // rethrown unchecked, so class initialization fails instead of going on with a
                // null map.
                throw Throwables.propagate(e);
            }
            // Inside the null check, so registration happens only with the first successful build;
            // the new instance's constructor calls init with the nodes model class.
            GlobalAutoGenDeserializerCache.register(FetchProductGroupQueryModels$FetchProductGroupQueryModel$RecommendedProductItemsModel$NodesModel.class, new FetchProductGroupQueryModels_FetchProductGroupQueryModel_RecommendedProductItemsModel_NodesModelDeserializer());
        }
        return fieldMap;
    }

    @Override
    public final FbJsonField getField(String jsonFieldName) {
        FbJsonField field = getFieldMap().get(jsonFieldName);
        // Names other than id or image fall through to the superclass lookup.
        return field == null ? super.getField(jsonFieldName) : field;
    }

    public static Set<String> getJsonFields() {
        Set allFields = Sets.newHashSet();
        allFields.addAll(getFieldMap().keySet());
        // The base set may be null, hence the check; the result is a new mutable set, so changing
        // it leaves fieldMap untouched.
        Set fields = FbJsonDeserializer.getJsonFields();
        if (fields != null) {
            allFields.addAll(fields);
        }
        return allFields;
    }

    public FetchProductGroupQueryModels_FetchProductGroupQueryModel_RecommendedProductItemsModel_NodesModelDeserializer() {
        init(FetchProductGroupQueryModels$FetchProductGroupQueryModel$RecommendedProductItemsModel$NodesModel.class);
    }
}
