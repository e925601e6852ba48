/*
 * Maps the one JSON key "nodes" of TimelinePageFirstSectionsConnectionFieldsModel to its field,
 * naming TimelinePageFieldsModel as an extra type for it. Class loading registers an instance in
 * GlobalAutoGenDeserializerCache and fills a read-only map. getField prefers that map and
 * otherwise asks FbJsonDeserializer, and getJsonFields joins its key with the base set.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({ "unchecked", "deprecation" })
public class FetchTimelineSectionGraphQLModels_TimelinePageFirstSectionsConnectionFieldsModelDeserializer extends FbJsonDeserializer {


    // JSON key -> model field
    public static final Map<String, FbJsonField> jsonFieldMap;
    static {
        // Registered before jsonFieldMap is set below.
        GlobalAutoGenDeserializerCache.register(FetchTimelineSectionGraphQLModels$TimelinePageFirstSectionsConnectionFieldsModel.class, new FetchTimelineSectionGraphQLModels_TimelinePageFirstSectionsConnectionFieldsModelDeserializer());
        Map map;
        try {
            map = Maps.newHashMap();
            // Unlike the single-argument calls elsewhere, this jsonField call also passes
            // TimelinePageFieldsModel.class, the model whose own deserializer appears in this
            // package. Changing the nodes type means updating this class literal.
            map.put("nodes",
                FbJsonField.jsonField(FetchTimelineSectionGraphQLModels$TimelinePageFirstSectionsConnectionFieldsModel.class.getDeclaredField("nodes"), FetchTimelineSectionGraphQLModels$TimelinePageFieldsModel.class));
        } catch (Exception e) {
            // A missing nodes field ends as a failed class initialization.
            throw Throwables.propagate(e);
        }
        jsonFieldMap = Collections.unmodifiableMap(map);
    }

    @Override
    public FbJsonField getField(String jsonFieldName) {
        // "nodes" resolves here; every other key is left to the superclass.
        FbJsonField jsonField = jsonFieldMap.get(jsonFieldName);
        if (jsonField != null) {
            return jsonField;
        }
        return super.getField(jsonFieldName);
    }

    public static Set<String> getJsonFields() {
        Set jsonFields = Sets.newHashSet();
        jsonFields.addAll(jsonFieldMap.keySet());
        // A null base set is skipped, leaving only "nodes".
        Set graphQLFields = FbJsonDeserializer.getJsonFields();
        if (graphQLFields != null) {
            jsonFields.addAll(graphQLFields);
        }
        return jsonFields;
    }

    public FetchTimelineSectionGraphQLModels_TimelinePageFirstSectionsConnectionFieldsModelDeserializer() {
        init(FetchTimelineSectionGraphQLModels$TimelinePageFirstSectionsConnectionFieldsModel.class);
    }
}
