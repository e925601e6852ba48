package com.facebook.identitygrowth.profilequestion.data;

import javax.annotation.Nullable;

/**
 * Only getId, getText and getSubtitle may return null; the setters accept null for text, id and
 * name.
 */
public interface ProfileQuestionOptionListData {

  void setSelected(boolean selected);

  void setText(@Nullable String text);

  void setId(@Nullable String id);

  void setIdAndName(@Nullable String id, @Nullable String name);

  boolean isSelected();

  boolean isPrimary();

  @Nullable
  String getId();

  boolean isVisible();

  @Nullable
  String getText();

  @Nullable
  String getSubtitle();
}
