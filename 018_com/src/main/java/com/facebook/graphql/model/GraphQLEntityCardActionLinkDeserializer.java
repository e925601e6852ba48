/*
 * Maps the JSON keys of an entity card action link to the GraphQLEntityCardActionLink fields they
 * fill. Initializing the class registers an instance in the global cache and builds an
 * unmodifiable table shared with the model's getJsonFields. Lookups try this table and then the
 * parent, and the key list combines both.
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

public class GraphQLEntityCardActionLinkDeserializer extends FbJsonDeserializer {
  public final static Map<String, FbJsonField> jsonFieldMap;
  static {
    GlobalAutoGenDeserializerCache.register(GraphQLEntityCardActionLink.class, new GraphQLEntityCardActionLinkDeserializer());
    try {
      Map<String, FbJsonField> _tempJsonMap = Maps.newHashMap();
      _tempJsonMap.put("application", FbJsonField.jsonField(GraphQLEntityCardActionLink.class.getDeclaredField("application")));
      // The JSON key deep_link_urls fills the Java field deepLinkUrlsString, and String.class is
      // passed as the list's element class.
      _tempJsonMap.put("deep_link_urls", FbJsonField.jsonField(GraphQLEntityCardActionLink.class.getDeclaredField("deepLinkUrlsString"), String.class));
      _tempJsonMap.put("store_id", FbJsonField.jsonField(GraphQLEntityCardActionLink.class.getDeclaredField("storeId")));
      _tempJsonMap.put("title", FbJsonField.jsonField(GraphQLEntityCardActionLink.class.getDeclaredField("title")));
      jsonFieldMap = Collections.unmodifiableMap(_tempJsonMap);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFieldMap.get(fieldName);
    // A null from the table, such as for an unknown key, sends the lookup to the parent.
    return field == null ? super.getField(fieldName) : field;
  }

  public static Set<String> getJsonFields() {
    Set<String> fields = Sets.newHashSet();
    fields.addAll(jsonFieldMap.keySet());

    // The parent's static key set may be null; in that case only this class's four keys are
    // returned.
    Set<String> parentFields = FbJsonDeserializer.getJsonFields();
    if (parentFields != null) {
      fields.addAll(parentFields);
    }
    
    return fields;
  }

  public GraphQLEntityCardActionLinkDeserializer() {
    init(GraphQLEntityCardActionLink.class);
  }
}
