package com.facebook.feedback.ui;

/**
 * Something that shows, or follows, one value at a time; bind replaces the value it had.
 */
public interface Bindable<T> {
  void bind(T value);
}
