package com.facebook.adinterfaces.ui;

/**
 * Told when another button of an EditableRadioGroup is checked, with that button's id.
 */
public interface EditableRadioGroup$OnCheckedChangeRadioGroupListener {
  void onCheckedChanged(EditableRadioGroup group, int checkedId);
}
