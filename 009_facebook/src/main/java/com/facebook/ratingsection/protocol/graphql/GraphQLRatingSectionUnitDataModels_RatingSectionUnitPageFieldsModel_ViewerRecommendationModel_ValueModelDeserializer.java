/*
 * Maps the single JSON key text to the matching field of the value model nested inside a viewer
 * recommendation, so FbJsonDeserializer can fill that model from JSON. Loading the class runs
 * getJsonFieldMap, which builds the map once and registers an instance of this deserializer with
 * GlobalAutoGenDeserializerCache. getField checks this map before deferring to the parent, and
 * getJsonFields returns this model's key together with any parent keys.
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

public class GraphQLRatingSectionUnitDataModels_RatingSectionUnitPageFieldsModel_ViewerRecommendationModel_ValueModelDeserializer extends FbJsonDeserializer {

    /**
     * Null until the first successful build, then an unmodifiable one-entry map.
     */
    private static Map<String, FbJsonField> jsonFieldMap;
    static {
        getJsonFieldMap();
    }

    /**
     * Synchronized, so the map is built and the deserializer registered only once even under
     * concurrent first calls.
     */
    public static synchronized Map<String, FbJsonField> getJsonFieldMap() {
        if (jsonFieldMap == null) {
            try {
                Map fieldMap = Maps.newHashMap();
                // The JSON key and the Java field name are both text; a missing field makes
                // getDeclaredField throw.
                fieldMap.put("text", FbJsonField.jsonField(GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ViewerRecommendationModel$ValueModel.class.getDeclaredField("text")));
                jsonFieldMap = Collections.unmodifiableMap(fieldMap);
            } catch (Exception e) {
                // Checked reflection exceptions are wrapped in a RuntimeException; the map stays
                // null and the cache registration is not reached.
                throw Throwables.propagate(e);
            }
            GlobalAutoGenDeserializerCache.register(GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ViewerRecommendationModel$ValueModel.class, new GraphQLRatingSectionUnitDataModels_RatingSectionUnitPageFieldsModel_ViewerRecommendationModel_ValueModelDeserializer());
        }
        return jsonFieldMap;
    }

    @Override
    public final FbJsonField getField(String fieldName) {
        FbJsonField jsonField = getJsonFieldMap().get(fieldName);
        // Any key other than text is handed to the parent deserializer.
        return jsonField == null ? super.getField(fieldName) : jsonField;
    }

    public static Set<String> getJsonFields() {
        Set<String> result = Sets.newHashSet();
        result.addAll(getJsonFieldMap().keySet());
        Set<String> parentResult = FbJsonDeserializer.getJsonFields();
        // A null parent set yields a result holding only text.
        if (parentResult != null) {
            result.addAll(parentResult);
        }
        return result;
    }

    public GraphQLRatingSectionUnitDataModels_RatingSectionUnitPageFieldsModel_ViewerRecommendationModel_ValueModelDeserializer() {
        // Binds the base deserializer to the value model class.
        init(GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ViewerRecommendationModel$ValueModel.class);
    }
}
