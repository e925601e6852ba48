package com.facebook.inject;

import com.google.common.collect.ImmutableList;
import com.google.inject.Key;

import java.util.ArrayList;
import java.util.List;

/**
 * The members declared for one set key: the injector provides a Set holding one instance of each
 * class added, in the order added, from every module that adds to the key.
 */
public class MultiBinding<T> {
  private final Key<T> key;
  private final List<Class<? extends T>> memberClasses = new ArrayList<Class<? extends T>>();

  public MultiBinding(Key<T> key) {
    this.key = key;
  }

  public Key<T> getKey() {
    return key;
  }

  public MultiBinding<T> add(Class<? extends T> memberClass) {
    memberClasses.add(memberClass);
    return this;
  }

  public List<Class<? extends T>> getMemberClasses() {
    return ImmutableList.copyOf(memberClasses);
  }
}
