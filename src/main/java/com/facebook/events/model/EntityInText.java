/*
 * Describes one entity in an event's text and converts lists of them to and from a JSON array
 * string. serialize writes one object per entity and leaves out absent values. deserialize reads
 * that format back and turns missing keys into nulls; a string it cannot read gives an empty list.
 */
package com.facebook.events.model;

import android.net.Uri;

import com.facebook.graphql.enums.GraphQLObjectType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * A profile, page or place named at a range of an event's text. Lists are stored as JSON.
 */
public class EntityInText {
  @Nullable public final String id;
  @Nullable public final String name;
  @Nullable public final String tag;
  @Nullable public final GraphQLObjectType objectType;
  @Nullable public final Uri uri;
  public final int length;
  /**
   * Start of the range; it ends before offset plus length.
   */
  public final int offset;

  public EntityInText(
      @Nullable String id,
      @Nullable String name,
      @Nullable String tag,
      @Nullable GraphQLObjectType objectType,
      @Nullable Uri uri,
      int length,
      int offset) {
    this.id = id;
    this.name = name;
    this.tag = tag;
    this.objectType = objectType;
    this.uri = uri;
    this.length = length;
    this.offset = offset;
  }

  public static String serialize(List<EntityInText> entities) {
    JSONArray array = new JSONArray();
    try {
      for (EntityInText entity : entities) {
        JSONObject object = new JSONObject();
        // With org.json, putting a null value removes the key, so a null id, name or tag is left
        // out and reads back as null.
        object.put("id", entity.id);
        object.put("name", entity.name);
        object.put("tag", entity.tag);
        if (entity.objectType != null) {
          object.put("type", entity.objectType.getName());
        }
        if (entity.uri != null) {
          object.put("uri", entity.uri.toString());
        }
        object.put("length", entity.length);
        object.put("offset", entity.offset);
        array.put(object);
      }
    } catch (JSONException e) {
      // Rethrown unchecked, so callers of serialize need not handle JSONException.
      throw new IllegalStateException(e);
    }
    return array.toString();
  }

  /** A column that is not a JSON list gives no entities. */
  public static List<EntityInText> deserialize(String serialized) {
    List<EntityInText> entities = new ArrayList<EntityInText>();
    try {
      JSONArray array = new JSONArray(serialized);
      for (int i = 0; i < array.length(); i++) {
        JSONObject object = array.getJSONObject(i);
        // optString with a null default makes a missing key null rather than a default text.
        entities.add(new EntityInText(
            object.optString("id", null),
            object.optString("name", null),
            object.optString("tag", null),
            object.has("type") ? new GraphQLObjectType(object.getString("type")) : null,
            object.has("uri") ? Uri.parse(object.getString("uri")) : null,
            object.getInt("length"),
            object.getInt("offset")));
      }
    } catch (JSONException e) {
      // Any JSONException drops the entities already read, so the result is all or nothing; for
      // example, an element without "offset" empties the whole list, while
      // [{"length":3,"offset":0}] gives one entity with only length 3 and offset 0 set.
      entities.clear();
    }
    return entities;
  }
}
