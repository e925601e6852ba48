/*
 * Maps JSON keys of a follow-up feed units connection onto reflected fields so that
 * FbJsonDeserializer can fill them in. When the class loads, the first static block registers one
 * instance in GlobalAutoGenDeserializerCache. The second builds the unmodifiable jsonFieldMap.
 * getField consults that map before falling back to the superclass, and getJsonFields reports
 * these keys together with the superclass's.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.facebook.graphql.enums.GraphQLFollowUpFeedUnitActionType;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class GraphQLFollowUpFeedUnitsConnectionDeserializer extends FbJsonDeserializer {
  static {
    // Static initializers run in textual order, so this instance is constructed before
    // jsonFieldMap below is assigned.
    GlobalAutoGenDeserializerCache.register(GraphQLFollowUpFeedUnitsConnection.class, new GraphQLFollowUpFeedUnitsConnectionDeserializer());
  }

  public GraphQLFollowUpFeedUnitsConnectionDeserializer() {
    init(GraphQLFollowUpFeedUnitsConnection.class);
  }

  @Override
  public FbJsonField getField(String s) {
    // A key missing from this map, such as one the superclass knows, is resolved by
    // super.getField.
    FbJsonField f = jsonFieldMap.get(s);
    return f == null ? super.getField(s) : f;
  }

  public static final Map<String, FbJsonField> jsonFieldMap;
  static {
    try {
      Map<String, FbJsonField> m = Maps.newHashMap();
      // getDeclaredField only sees fields declared on the named class, so both fields are looked
      // up on GeneratedGraphQLFollowUpFeedUnitsConnection. A missing one throws
      // NoSuchFieldException. The extra class argument gives the list element type.
      m.put("available_actions", FbJsonField.jsonField(GeneratedGraphQLFollowUpFeedUnitsConnection.class.getDeclaredField("availableActions"), GraphQLFollowUpFeedUnitActionType.class));
      m.put("edges", FbJsonField.jsonField(GeneratedGraphQLFollowUpFeedUnitsConnection.class.getDeclaredField("edges"), GraphQLFollowUpFeedUnitsEdge.class));
      jsonFieldMap = Collections.unmodifiableMap(m);
    } catch (Exception e) {
      // Throwables.propagate rethrows the failure unchecked, so a bad field name makes class
      // initialization fail with ExceptionInInitializerError.
      throw Throwables.propagate(e);
    }
  }

  public static Set<String> getJsonFields() {
    Set<String> jsonFields = Sets.newHashSet();
    jsonFields.addAll(jsonFieldMap.keySet());

    // This is a static call that hides the superclass method rather than overriding it, so callers
    // get the union only by calling this class's method.
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      jsonFields.addAll(superFields);
    }
    return jsonFields;
  }
}
