/*
 * Maps the JSON of one draft posts page onto its model by reflection, with the keys count,
 * page_info and edges. A static block registers an instance in the global deserializer cache when
 * the class loads and builds a read-only table from these three keys. getField looks a key up in
 * that table and otherwise asks the base class. getJsonFields returns the three keys plus any the
 * base class reports.
 */
package com.facebook.pages.common.protocol.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchDraftPostsGraphQLModels_FetchDraftPostsQueryModel_AdminInfoModel_AllDraftPostsModelDeserializer extends FbJsonDeserializer {
    /**
     * Keys are wire names and values are the bound model fields; the table cannot be changed after
     * the static block wraps it.
     */
    public static final Map<String, FbJsonField> jsonFieldMap;

    @Override
    public FbJsonField getField(String jsonFieldName) {
        FbJsonField field = jsonFieldMap.get(jsonFieldName);
        // A key outside count, page_info and edges is resolved by the base class, not by this
        // table.
        return field == null ? super.getField(jsonFieldName) : field;
    }

    public static Set<String> getJsonFields() {
        Set<String> fields = Sets.newHashSet();
        fields.addAll(jsonFieldMap.keySet());
        Set<String> superFields = FbJsonDeserializer.getJsonFields();
        // If the base reports null, the result is just the three keys declared here.
        if (superFields != null) {
            fields.addAll(superFields);
        }
        return fields;
    }

    static {
        GlobalAutoGenDeserializerCache.register(FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel$AllDraftPostsModel.class, new FetchDraftPostsGraphQLModels_FetchDraftPostsQueryModel_AdminInfoModel_AllDraftPostsModelDeserializer());
        // Maps each JSON key to the model field it is read into; edges are a list of EdgesModel
        Map<String, FbJsonField> fieldMap = null;
        try {
            fieldMap = Maps.newHashMap();
            // Here the JSON key and the Java field share the name count, unlike page_info, which
            // maps to pageInfo.
            fieldMap.put("count", FbJsonField.jsonField(FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel$AllDraftPostsModel.class.getDeclaredField("count")));
            fieldMap.put("page_info", FbJsonField.jsonField(FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel$AllDraftPostsModel.class.getDeclaredField("pageInfo")));
            // Unlike the other two keys, this one passes a second class argument.
            fieldMap.put("edges", FbJsonField.jsonField(FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel$AllDraftPostsModel.class.getDeclaredField("edges"), FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel$AllDraftPostsModel$EdgesModel.class));
        } catch (Exception e) {
            // A missing field, for example after a rename in the model, stops class initialisation
            // through this unchecked rethrow.
            throw Throwables.propagate(e);
        }
        jsonFieldMap = Collections.unmodifiableMap(fieldMap);
    }

    public FetchDraftPostsGraphQLModels_FetchDraftPostsQueryModel_AdminInfoModel_AllDraftPostsModelDeserializer() {
        init(FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel$AllDraftPostsModel.class);
    }
}
