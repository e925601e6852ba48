/*
 * Maps the JSON keys page_info and nodes of TimelinePageFirstUnitsConnectionFieldsModel to its
 * fields, with GraphQLFeedUnit named as an extra type for nodes. Class loading registers an
 * instance in GlobalAutoGenDeserializerCache and builds an unmodifiable map. getField answers from
 * that map before the base class, and getJsonFields merges its two keys with the base class's set.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.facebook.graphql.model.GraphQLFeedUnit;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({ "unchecked", "deprecation" })
public class FetchTimelineSectionGraphQLModels_TimelinePageFirstUnitsConnectionFieldsModelDeserializer extends FbJsonDeserializer {


    // JSON key -> model field
    public static final Map<String, FbJsonField> jsonFieldMap;
    static {
        // Registration happens before the map is built.
        GlobalAutoGenDeserializerCache.register(FetchTimelineSectionGraphQLModels$TimelinePageFirstUnitsConnectionFieldsModel.class, new FetchTimelineSectionGraphQLModels_TimelinePageFirstUnitsConnectionFieldsModelDeserializer());
        Map map;
        try {
            map = Maps.newHashMap();
            // page_info maps to pageInfo through the single-argument form.
            map.put("page_info",
                FbJsonField.jsonField(FetchTimelineSectionGraphQLModels$TimelinePageFirstUnitsConnectionFieldsModel.class.getDeclaredField("pageInfo")));
            // nodes carries GraphQLFeedUnit.class as a second argument, whereas the first-sections
            // connection passes TimelinePageFieldsModel.
            map.put("nodes",
                FbJsonField.jsonField(FetchTimelineSectionGraphQLModels$TimelinePageFirstUnitsConnectionFieldsModel.class.getDeclaredField("nodes"), GraphQLFeedUnit.class));
        } catch (Exception e) {
            // A NoSuchFieldException from either lookup is rethrown unchecked and fails class
            // initialization.
            throw Throwables.propagate(e);
        }
        jsonFieldMap = Collections.unmodifiableMap(map);
    }

    @Override
    public FbJsonField getField(String jsonFieldName) {
        // "page_info" and "nodes" return here; every other key goes to the superclass.
        FbJsonField jsonField = jsonFieldMap.get(jsonFieldName);
        if (jsonField != null) {
            return jsonField;
        }
        return super.getField(jsonFieldName);
    }

    public static Set<String> getJsonFields() {
        // For example, a base set of {"page_info"} merges to {"page_info", "nodes"}, with the
        // duplicate collapsing.
        Set jsonFields = Sets.newHashSet();
        jsonFields.addAll(jsonFieldMap.keySet());
        Set graphQLFields = FbJsonDeserializer.getJsonFields();
        if (graphQLFields != null) {
            jsonFields.addAll(graphQLFields);
        }
        return jsonFields;
    }

    public FetchTimelineSectionGraphQLModels_TimelinePageFirstUnitsConnectionFieldsModelDeserializer() {
        init(FetchTimelineSectionGraphQLModels$TimelinePageFirstUnitsConnectionFieldsModel.class);
    }
}
