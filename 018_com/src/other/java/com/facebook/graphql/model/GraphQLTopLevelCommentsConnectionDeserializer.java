/*
 * Maps JSON keys to fields for GraphQLTopLevelCommentsConnection deserialization. Class loading
 * registers an instance with GlobalAutoGenDeserializerCache and builds an unmodifiable
 * key-to-field map by reflection. getField tries this map first and then the base class, and
 * getJsonFields merges both key sets.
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

public class GraphQLTopLevelCommentsConnectionDeserializer extends FbJsonDeserializer
{
  public static final Map<String, FbJsonField> JSON_FIELDS;

  static
  {
    GlobalAutoGenDeserializerCache.register(GraphQLTopLevelCommentsConnection.class, new GraphQLTopLevelCommentsConnectionDeserializer());
    Map<String, FbJsonField> fields;
    try
    {
      fields = Maps.newHashMap();
      // Fields are looked up on GeneratedGraphQLTopLevelCommentsConnection because
      // getDeclaredField sees only the fields declared by that exact class, not inherited ones.
      fields.put("count", FbJsonField.jsonField(GeneratedGraphQLTopLevelCommentsConnection.class.getDeclaredField("count")));
      fields.put("nodes", FbJsonField.jsonField(GeneratedGraphQLTopLevelCommentsConnection.class.getDeclaredField("nodes"), GraphQLComment.class));
      // The JSON key "page_info" binds to the Java field pageInfo, matching the "page_info" key
      // that the serializer writes from getPageInfo.
      fields.put("page_info", FbJsonField.jsonField(GeneratedGraphQLTopLevelCommentsConnection.class.getDeclaredField("pageInfo")));
    }
    catch (Exception e)
    {
      throw Throwables.propagate(e);
    }
    JSON_FIELDS = Collections.unmodifiableMap(fields);
  }

  public static Set<String> getJsonFields()
  {
    Set<String> names = Sets.newHashSet();
    names.addAll(JSON_FIELDS.keySet());
    Set<String> inheritedNames = FbJsonDeserializer.getJsonFields();
    if (inheritedNames != null)
      names.addAll(inheritedNames);
    return names;
  }

  @Override
  public FbJsonField getField(String name)
  {
    FbJsonField field = JSON_FIELDS.get(name);
    if (field == null)
      field = super.getField(name);
    return field;
  }

  public GraphQLTopLevelCommentsConnectionDeserializer()
  {
    setModelClass(GraphQLTopLevelCommentsConnection.class);
  }
}
