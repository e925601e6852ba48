/*
 * Maps the single JSON name "uri" to the declared uri field of the image model so that
 * FbJsonDeserializer can fill it. The static initializer triggers getFieldMap. That method builds
 * the reflective map once and, on that first build, registers a new instance in
 * GlobalAutoGenDeserializerCache. getField and getJsonFields check this map before the superclass.
 */
package com.facebook.commerce.productdetails.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.facebook.commerce.productdetails.graphql.FetchProductGroupQueryModels$FetchProductGroupQueryModel$RecommendedProductItemsModel$NodesModel$ImageModel;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchProductGroupQueryModels_FetchProductGroupQueryModel_RecommendedProductItemsModel_NodesModel_ImageModelDeserializer extends FbJsonDeserializer {
    /**
     * Stays null until the first successful build, then is only read.
     */
    private static Map<String, FbJsonField> fieldMap;

    static {
        getFieldMap();
    }

    /**
     * Synchronized so building the map and registering the deserializer happen together and only
     * once.
     */
    public static synchronized Map<String, FbJsonField> getFieldMap() {
        if (fieldMap == null) {
            try {
                Map map = Maps.newHashMap();
                map.put("uri", FbJsonField.jsonField(FetchProductGroupQueryModels$FetchProductGroupQueryModel$RecommendedProductItemsModel$NodesModel$ImageModel.class.getDeclaredField("uri")));
                fieldMap = Collections.unmodifiableMap(map);
            } catch (Exception e) {
                // If the uri field is missing, reflection throws; the exception is rethrown
                // unchecked, so loading the class fails rather than leaving the map empty.
                throw Throwables.propagate(e);
            }
            // Runs only when fieldMap was null, which ties registration to the first build.
            GlobalAutoGenDeserializerCache.register(FetchProductGroupQueryModels$FetchProductGroupQueryModel$RecommendedProductItemsModel$NodesModel$ImageModel.class, new FetchProductGroupQueryModels_FetchProductGroupQueryModel_RecommendedProductItemsModel_NodesModel_ImageModelDeserializer());
        }
        return fieldMap;
    }

    @Override
    public final FbJsonField getField(String jsonFieldName) {
        FbJsonField field = getFieldMap().get(jsonFieldName);
        // Any name other than uri is resolved by the superclass.
        return field == null ? super.getField(jsonFieldName) : field;
    }

    public static Set<String> getJsonFields() {
        Set allFields = Sets.newHashSet();
        allFields.addAll(getFieldMap().keySet());
        // The base set may be null; the returned set is new and mutable.
        Set fields = FbJsonDeserializer.getJsonFields();
        if (fields != null) {
            allFields.addAll(fields);
        }
        return allFields;
    }

    public FetchProductGroupQueryModels_FetchProductGroupQueryModel_RecommendedProductItemsModel_NodesModel_ImageModelDeserializer() {
        init(FetchProductGroupQueryModels$FetchProductGroupQueryModel$RecommendedProductItemsModel$NodesModel$ImageModel.class);
    }
}
