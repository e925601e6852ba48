/*
 * Tells the JSON deserializer for upsell feed items where the tracking, sponsored_data and profile
 * keys land: in fields declared on the generated base, reached by reflection once at class load.
 * The constructor registers the concrete item class. Lookups for any other key defer to the base
 * deserializer.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class GraphQLMobileZeroUpsellFeedUnitItemDeserializer extends FbJsonDeserializer {
    private static final Map<String, FbJsonField> jsonFieldMap;

    static {
        try {
            Map map = Maps.newHashMap();
            // JSON snake_case keys map to camelCase fields here; for example, sponsored_data fills
            // sponsoredData. The map key, not the field name, must match the incoming JSON.
            map.put("tracking", FbJsonField.jsonField(GeneratedGraphQLMobileZeroUpsellFeedUnitItem.class.getDeclaredField("tracking")));
            map.put("sponsored_data", FbJsonField.jsonField(GeneratedGraphQLMobileZeroUpsellFeedUnitItem.class.getDeclaredField("sponsoredData")));
            map.put("profile", FbJsonField.jsonField(GeneratedGraphQLMobileZeroUpsellFeedUnitItem.class.getDeclaredField("profile")));
            jsonFieldMap = Collections.unmodifiableMap(map);
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
    }

    @Override
    public FbJsonField getField(String str) {
        // A null hit means the key is not one of these three, so the base deserializer decides; a
        // key found here never reaches it.
        FbJsonField fbJsonField = jsonFieldMap.get(str);
        return fbJsonField == null ? super.getField(str) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set set = Sets.newHashSet();
        set.addAll(jsonFieldMap.keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            set.addAll(jsonFields);
        }
        return set;
    }

    public GraphQLMobileZeroUpsellFeedUnitItemDeserializer() {
        init(GraphQLMobileZeroUpsellFeedUnitItem.class);
    }
}
