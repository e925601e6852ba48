/*
 * Model for a story's "save all" info that answers two checks over its save-all items and titles.
 * JSON is handled by the paired serializer and deserializer classes. Both checks read only getters
 * inherited from the generated base class.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.util.StringUtil;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonDeserialize(using = GraphQLStorySaveInfoDeserializer.class)
@JsonSerialize(using = GraphQLStorySaveInfoSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLStorySaveInfo extends GeneratedGraphQLStorySaveInfo {

  public GraphQLStorySaveInfo() {
    super();
  }

  protected GraphQLStorySaveInfo(final Parcel in) {
    super(in);
  }

  protected GraphQLStorySaveInfo(GraphQLStorySaveInfo$Builder builder) {
    super(builder);
  }

  /**
   * True once any item is valid and its object is not yet saved; an empty item list returns false.
   */
  public boolean hasSaveableItems() {
    if (!getItemsForSaveAll().isEmpty()) {
      for (GraphQLStorySaveInfoItem item : getItemsForSaveAll()) {
        if (item.isValid() && !item.getObject().isSaved()) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Toggling needs both titles present with non-empty text, a non-empty item list and every item
   * valid; one invalid item makes it false.
   */
  public boolean canToggleSaveAll() {
    if (getTitleForSaveAll() == null ||
        getTitleForUnsaveAll() == null ||
        StringUtil.isAnyEmpty(getTitleForSaveAll().getText(), getTitleForUnsaveAll().getText()) ||
        getItemsForSaveAll().isEmpty()) {
        return false;
    }
    for (GraphQLStorySaveInfoItem item : getItemsForSaveAll()) {
      if (!item.isValid()) {
        return false;
      }
    }
    return true;
  }
}
