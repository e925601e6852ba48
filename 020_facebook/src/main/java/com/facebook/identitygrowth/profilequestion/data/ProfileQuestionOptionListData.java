package com.facebook.identitygrowth.profilequestion.data;

import javax.annotation.Nullable;

/**
 * Only getSelectedOptionId, getSelectedOptionText and getSelectedOptionSubtext may return null;
 * the setters accept null for id, text and subtext.
 */
public interface ProfileQuestionOptionListData {

  void setOptionSelected(boolean selected);

  void setSelectedOptionText(@Nullable String text);

  void setSelectedOptionSubtext(@Nullable String subtext);

  void setSelectedOptionId(@Nullable String id);

  boolean isOptionSelected();

  boolean isAnswered();

  @Nullable
  String getSelectedOptionId();

  @Nullable
  String getSelectedOptionText();

  @Nullable
  String getSelectedOptionSubtext();
}
