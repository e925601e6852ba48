/*
 * Tells the deserializer machinery which field of a bookmarked node model each JSON key fills. A
 * static table built by reflection links each key to a field. getField checks that table before
 * the base class, and getJsonFields merges the key sets of both.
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

public class FetchSponsoredBookmarkGraphQLModels_SponsoredBookmarkModel_BookmarkedNodeModelDeserializer extends FbJsonDeserializer {

    static {
        // Static blocks run in source order, so this instance is built before fieldsByJsonName is
        // assigned below.
        GlobalAutoGenDeserializerCache.register(FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$BookmarkedNodeModel.class, new FetchSponsoredBookmarkGraphQLModels_SponsoredBookmarkModel_BookmarkedNodeModelDeserializer());
    }

    public FetchSponsoredBookmarkGraphQLModels_SponsoredBookmarkModel_BookmarkedNodeModelDeserializer() {
        init(FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$BookmarkedNodeModel.class);
    }

    public static final Map<String, FbJsonField> fieldsByJsonName;

    @Override
    public FbJsonField getField(String key) {
        // Keys not in the table fall back to the base class lookup.
        FbJsonField result = fieldsByJsonName.get(key);
        return result != null ? result : super.getField(key);
    }

    /**
     * Returns a new set on each call: the three keys below plus any base keys, with duplicates
     * merged.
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
            // The JSON key __type__ fills the field graphqlObjectType, so the serializer must
            // write that same key.
            map.put("__type__", FbJsonField.jsonField(FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$BookmarkedNodeModel.class.getDeclaredField("graphqlObjectType")));
            map.put("id", FbJsonField.jsonField(FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$BookmarkedNodeModel.class.getDeclaredField("id")));
            map.put("overall_star_rating", FbJsonField.jsonField(FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$BookmarkedNodeModel.class.getDeclaredField("overallStarRating")));
        } catch (Exception e) {
            // A renamed field makes getDeclaredField throw, and propagating the error fails class
            // initialization.
            throw Throwables.propagate(e);
        }
        fieldsByJsonName = Collections.unmodifiableMap(map);
    }
}
