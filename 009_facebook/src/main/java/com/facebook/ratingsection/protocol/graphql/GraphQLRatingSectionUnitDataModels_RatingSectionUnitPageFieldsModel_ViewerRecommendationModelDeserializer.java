/*
 * Maps the JSON keys of a viewer recommendation model to its reflected Java fields, so the shared
 * FbJsonDeserializer machinery can fill that model from JSON. The static block builds the map at
 * class load through getJsonFieldMap, which also registers an instance of this deserializer with
 * GlobalAutoGenDeserializerCache for the model class. getField and getJsonFields consult this map
 * first and fall back to, or merge with, what the parent class reports.
 */
package com.facebook.ratingsection.protocol.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class GraphQLRatingSectionUnitDataModels_RatingSectionUnitPageFieldsModel_ViewerRecommendationModelDeserializer extends FbJsonDeserializer {

    /**
     * Null until the first getJsonFieldMap call succeeds; afterwards it holds an unmodifiable map
     * from JSON key to field.
     */
    private static Map<String, FbJsonField> jsonFieldMap;
    static {
        getJsonFieldMap();
    }

    /**
     * Synchronized so that concurrent first calls build the map and register the deserializer only
     * once.
     */
    public static synchronized Map<String, FbJsonField> getJsonFieldMap() {
        if (jsonFieldMap == null) {
            try {
                Map fieldMap = Maps.newHashMap();
                // The JSON key is snake_case while the Java field is pageRating; if the model
                // lacks the named field, getDeclaredField throws and the build stops.
                fieldMap.put("page_rating", FbJsonField.jsonField(GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ViewerRecommendationModel.class.getDeclaredField("pageRating")));
                fieldMap.put("value", FbJsonField.jsonField(GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ViewerRecommendationModel.class.getDeclaredField("value")));
                jsonFieldMap = Collections.unmodifiableMap(fieldMap);
            } catch (Exception e) {
                // Guava rethrows unchecked exceptions unchanged and wraps checked ones in a
                // RuntimeException; jsonFieldMap then stays null and the registration below is
                // skipped.
                throw Throwables.propagate(e);
            }
            GlobalAutoGenDeserializerCache.register(GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ViewerRecommendationModel.class, new GraphQLRatingSectionUnitDataModels_RatingSectionUnitPageFieldsModel_ViewerRecommendationModelDeserializer());
        }
        return jsonFieldMap;
    }

    @Override
    public final FbJsonField getField(String fieldName) {
        FbJsonField jsonField = getJsonFieldMap().get(fieldName);
        // Keys absent from this model's map, such as any key other than page_rating or value, are
        // resolved by the parent deserializer.
        return jsonField == null ? super.getField(fieldName) : jsonField;
    }

    public static Set<String> getJsonFields() {
        Set<String> result = Sets.newHashSet();
        result.addAll(getJsonFieldMap().keySet());
        Set<String> parentResult = FbJsonDeserializer.getJsonFields();
        // The parent may report no fields, so only this model's keys are returned in that case.
        if (parentResult != null) {
            result.addAll(parentResult);
        }
        return result;
    }

    public GraphQLRatingSectionUnitDataModels_RatingSectionUnitPageFieldsModel_ViewerRecommendationModelDeserializer() {
        // Tells the base deserializer which model class it builds.
        init(GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ViewerRecommendationModel.class);
    }
}
