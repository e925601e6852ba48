/*
 * Supplies the JSON field table for GraphQLGreetingCardSlidePhotosConnection and registers an
 * instance in GlobalAutoGenDeserializerCache when the class loads; names not in the table fall
 * through to FbJsonDeserializer.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class GraphQLGreetingCardSlidePhotosConnectionDeserializer extends FbJsonDeserializer
{

    public GraphQLGreetingCardSlidePhotosConnectionDeserializer()
    {
        init(GraphQLGreetingCardSlidePhotosConnection.class);
    }

    @Override
    public FbJsonField getField(String name)
    {
        // Uses its own table first and asks the parent only for names it lacks.
        FbJsonField field = jsonFieldMap.get(name);
        if(field == null)
            field = super.getField(name);
        return field;
    }

    public static Set<String> getJsonFields()
    {
        // Union of this table's keys and the parent's set; a null parent set adds nothing.
        Set set = Sets.newHashSet();
        set.addAll(jsonFieldMap.keySet());
        Set parentFields = com.facebook.common.json.FbJsonDeserializer.getJsonFields();
        if(parentFields != null)
            set.addAll(parentFields);
        return set;
    }

    public static final Map<String, FbJsonField> jsonFieldMap;

    /**
     * The "nodes" entry also names GraphQLPhoto as the list's element type. If the field is
     * renamed, getDeclaredField throws and the rethrown exception fails class loading.
     */
    static 
    {
        GlobalAutoGenDeserializerCache.register(GraphQLGreetingCardSlidePhotosConnection.class, new GraphQLGreetingCardSlidePhotosConnectionDeserializer());
        try
        {
            Map map = Maps.newHashMap();
            map.put("nodes", FbJsonField.jsonField(GraphQLGreetingCardSlidePhotosConnection.class.getDeclaredField("nodes"), GraphQLPhoto.class));
            jsonFieldMap = Collections.unmodifiableMap(map);
        }
        catch(Exception exception)
        {
            throw Throwables.propagate(exception);
        }
    }
}
