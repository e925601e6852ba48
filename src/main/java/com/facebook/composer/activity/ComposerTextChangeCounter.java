/*
 * As a TextWatcher, it adds up the counts reported by each edit; the before and after callbacks do
 * nothing.
 */
package com.facebook.composer.activity;

import android.text.Editable;
import android.text.TextWatcher;

/** Counts the characters typed into and removed from the composer's text. */
class ComposerTextChangeCounter implements TextWatcher {
  private int insertionCount;
  private int deletionCount;

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // Replacing 3 characters with 5 in one edit adds 3 deletions and 5 insertions, so a
    // replacement counts toward both totals.
    deletionCount += before;
    insertionCount += count;
  }

  @Override
  public void afterTextChanged(Editable s) {
  }

  int getInsertionCount() {
    return insertionCount;
  }

  int getDeletionCount() {
    return deletionCount;
  }
}
