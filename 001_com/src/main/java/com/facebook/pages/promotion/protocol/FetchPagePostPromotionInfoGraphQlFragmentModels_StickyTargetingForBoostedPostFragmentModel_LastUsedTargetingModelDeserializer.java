/*
 * Reads a last-used ad targeting record from JSON by mapping each JSON key to a reflected field of
 * the LastUsedTargetingModel class. The static block registers an instance in the global
 * deserializer cache and builds the read-only FIELDS table. getField consults that table first and
 * falls back to the base class for any other key, and getJsonFields reports the union of both key
 * sets.
 */
package com.facebook.pages.promotion.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.facebook.graphql.enums.GraphQLAdsTargetingGender;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchPagePostPromotionInfoGraphQlFragmentModels_StickyTargetingForBoostedPostFragmentModel_LastUsedTargetingModelDeserializer extends FbJsonDeserializer {
    /**
     * Keyed by the snake_case JSON name, so "min_age" resolves to the minAge field. It is assigned
     * once in the static block and wrapped read-only.
     */
    public static final Map<String, FbJsonField> FIELDS;

    @Override
    public FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = FIELDS.get(fieldName);
        // A key absent from FIELDS is not an error here; the base class decides what it means.
        return fbJsonField != null ? fbJsonField : super.getField(fieldName);
    }

    public static Set<String> getJsonFields() {
        Set<String> names = Sets.newHashSet();
        names.addAll(FIELDS.keySet());
        // The base set may be null, so it is added only when present; a name found in both sets
        // appears once in the result.
        Set inherited = FbJsonDeserializer.getJsonFields();
        if (inherited != null) {
            names.addAll(inherited);
        }
        return names;
    }

    static {
        // Registration runs as the class is initialised, so loading this class is what makes the
        // deserializer findable through the cache.
        GlobalAutoGenDeserializerCache.register(FetchPagePostPromotionInfoGraphQlFragmentModels$StickyTargetingForBoostedPostFragmentModel$LastUsedTargetingModel.class, new FetchPagePostPromotionInfoGraphQlFragmentModels_StickyTargetingForBoostedPostFragmentModel_LastUsedTargetingModelDeserializer());
        Map<String, FbJsonField> map;
        try {
            map = Maps.newHashMap();
            // getDeclaredField throws NoSuchFieldException if a model field is renamed. The catch
            // rethrows it unchecked, so class initialisation fails instead of leaving FIELDS
            // unset.
            map.put("min_age", FbJsonField.jsonField(FetchPagePostPromotionInfoGraphQlFragmentModels$StickyTargetingForBoostedPostFragmentModel$LastUsedTargetingModel.class.getDeclaredField("minAge")));
            map.put("max_age", FbJsonField.jsonField(FetchPagePostPromotionInfoGraphQlFragmentModels$StickyTargetingForBoostedPostFragmentModel$LastUsedTargetingModel.class.getDeclaredField("maxAge")));
            // Unlike the other entries, genders also passes GraphQLAdsTargetingGender.class to
            // jsonField.
            map.put("genders", FbJsonField.jsonField(FetchPagePostPromotionInfoGraphQlFragmentModels$StickyTargetingForBoostedPostFragmentModel$LastUsedTargetingModel.class.getDeclaredField("genders"), GraphQLAdsTargetingGender.class));
            map.put("interests", FbJsonField.jsonField(FetchPagePostPromotionInfoGraphQlFragmentModels$StickyTargetingForBoostedPostFragmentModel$LastUsedTargetingModel.class.getDeclaredField("interests")));
            map.put("geo_locations", FbJsonField.jsonField(FetchPagePostPromotionInfoGraphQlFragmentModels$StickyTargetingForBoostedPostFragmentModel$LastUsedTargetingModel.class.getDeclaredField("geoLocations")));
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
        FIELDS = Collections.unmodifiableMap(map);
    }

    public FetchPagePostPromotionInfoGraphQlFragmentModels_StickyTargetingForBoostedPostFragmentModel_LastUsedTargetingModelDeserializer() {
        init(FetchPagePostPromotionInfoGraphQlFragmentModels$StickyTargetingForBoostedPostFragmentModel$LastUsedTargetingModel.class);
    }
}
