/*
 * Tells the deserializer machinery that the JSON keys scale and value of an overall star rating
 * fill the model fields of the same names. The static table is built once by reflection. getField
 * checks it before the base class, and getJsonFields merges the key sets of both.
 */
package com.facebook.bookmark.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchSponsoredBookmarkGraphQLModels_SponsoredBookmarkModel_BookmarkedNodeModel_OverallStarRatingModelDeserializer extends FbJsonDeserializer {

    static {
        // Built before fieldsByJsonName is assigned, since static blocks run in source order.
        GlobalAutoGenDeserializerCache.register(FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$BookmarkedNodeModel$OverallStarRatingModel.class, new FetchSponsoredBookmarkGraphQLModels_SponsoredBookmarkModel_BookmarkedNodeModel_OverallStarRatingModelDeserializer());
    }

    public FetchSponsoredBookmarkGraphQLModels_SponsoredBookmarkModel_BookmarkedNodeModel_OverallStarRatingModelDeserializer() {
        init(FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$BookmarkedNodeModel$OverallStarRatingModel.class);
    }

    /**
     * Unmodifiable after assignment and shared by all instances of this class.
     */
    public static final Map<String, FbJsonField> fieldsByJsonName;

    @Override
    public FbJsonField getField(String key) {
        FbJsonField result = fieldsByJsonName.get(key);
        // A key such as text, which is absent from this table, is resolved by the base class
        // instead.
        return result != null ? result : super.getField(key);
    }

    /**
     * Yields a fresh set, for example scale and value plus the base keys; a key present in both
     * appears once.
     */
    public static Set<String> getJsonFields() {
        Set<String> fields = Sets.newHashSet();
        fields.addAll(fieldsByJsonName.keySet());
        Set<String> val = FbJsonDeserializer.getJsonFields();
        if (val != null) {
            fields.addAll(val);
        }
        return fields;
    }

    static {
        Map<String, FbJsonField> map;
        try {
            map = Maps.newHashMap();
            map.put("scale", FbJsonField.jsonField(FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$BookmarkedNodeModel$OverallStarRatingModel.class.getDeclaredField("scale")));
            map.put("value", FbJsonField.jsonField(FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$BookmarkedNodeModel$OverallStarRatingModel.class.getDeclaredField("value")));
        } catch (Exception e) {
            // A missing declared field makes the static initializer fail, so the class cannot be
            // initialized.
            throw Throwables.propagate(e);
        }
        fieldsByJsonName = Collections.unmodifiableMap(map);
    }
}
