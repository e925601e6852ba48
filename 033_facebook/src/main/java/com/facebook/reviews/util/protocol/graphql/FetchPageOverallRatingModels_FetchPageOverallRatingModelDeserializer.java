/*
 * Deserializer for the rating model. When its class is initialized, it registers itself in the
 * global cache and maps each JSON key to the model field that key fills.
 */
package com.facebook.reviews.util.protocol.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchPageOverallRatingModels_FetchPageOverallRatingModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.register(FetchPageOverallRatingModels$FetchPageOverallRatingModel.class, new FetchPageOverallRatingModels_FetchPageOverallRatingModelDeserializer());
        Map map = Maps.newHashMap();
        try {
            // Fields are looked up by name through reflection, so a renamed model field makes this
            // throw and the class fails to load.
            map.put("__type__", FbJsonField.jsonField(FetchPageOverallRatingModels$FetchPageOverallRatingModel.class.getDeclaredField("graphqlObjectType")));
            map.put("overall_star_rating", FbJsonField.jsonField(FetchPageOverallRatingModels$FetchPageOverallRatingModel.class.getDeclaredField("overallStarRating")));
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
        jsonFieldMap = Collections.unmodifiableMap(map);
    }

    @Override
    public final FbJsonField getField(String fieldName) {
        // Keys not in the local map fall back to the base deserializer.
        FbJsonField fbJsonField = jsonFieldMap.get(fieldName);
        if (fbJsonField == null) {
            fbJsonField = super.getField(fieldName);
        }
        return fbJsonField;
    }

    /**
     * Returns a new mutable set joining this model's keys with any the base class reports, so
     * callers can change it freely.
     */
    public static Set<String> getJsonFields() {
        Set fields = Sets.newHashSet();
        fields.addAll(jsonFieldMap.keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            fields.addAll(jsonFields);
        }
        return fields;
    }

    public FetchPageOverallRatingModels_FetchPageOverallRatingModelDeserializer() {
        // Passes the model class to the base class's init when each instance is created.
        init(FetchPageOverallRatingModels$FetchPageOverallRatingModel.class);
    }
}
