/*
 * Supplies the JSON reader for the stories-count model nested under the group-owner-authored-post
 * model. One instance is registered in the global deserializer cache under the model class when
 * the class initializes, and the key count is mapped to the declared field count. getField and
 * getJsonFields combine that one key with whatever the superclass provides.
 */
package com.facebook.groups.feed.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchGroupInformationGraphQLModels_GroupOwnerAuthoredPostModel_GroupOwnerAuthoredStoriesModelDeserializer extends FbJsonDeserializer {

    static {
        // Because this block precedes the jsonFieldMap block, the constructor invoked here runs
        // while jsonFieldMap is still null.
        GlobalAutoGenDeserializerCache.register(FetchGroupInformationGraphQLModels$GroupOwnerAuthoredPostModel$GroupOwnerAuthoredStoriesModel.class, new FetchGroupInformationGraphQLModels_GroupOwnerAuthoredPostModel_GroupOwnerAuthoredStoriesModelDeserializer());
    }

    // JSON keys mapped to the model's declared fields
    public static final Map<String, FbJsonField> jsonFieldMap;
    static {
        Map<String, FbJsonField> __fieldMap;
        try {
            __fieldMap = Maps.newHashMap();
            __fieldMap.put("count", FbJsonField.jsonField(FetchGroupInformationGraphQLModels$GroupOwnerAuthoredPostModel$GroupOwnerAuthoredStoriesModel.class.getDeclaredField("count")));
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
        // The map is wrapped read-only, so the lookups in getField cannot be changed after class
        // setup.
        jsonFieldMap = Collections.unmodifiableMap(__fieldMap);
    }

    @Override
    public FbJsonField getField(String s) {
        FbJsonField field = jsonFieldMap.get(s);
        if (field == null) {
            field = super.getField(s);
        }
        return field;
    }

    public static Set<String> getJsonFields() {
        Set<String> result = Sets.newHashSet();
        result.addAll(jsonFieldMap.keySet());
        Set<String> superClassFields = FbJsonDeserializer.getJsonFields();
        // The null check lets the union go ahead when the superclass reports no fields; the result
        // is then just {count}.
        if (superClassFields != null) {
            result.addAll(superClassFields);
        }
        return result;
    }

    public FetchGroupInformationGraphQLModels_GroupOwnerAuthoredPostModel_GroupOwnerAuthoredStoriesModelDeserializer() {
        init(FetchGroupInformationGraphQLModels$GroupOwnerAuthoredPostModel$GroupOwnerAuthoredStoriesModel.class);
    }

}
