package com.facebook.sequencelogger;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableSet;

/**
 * A sequence definition made of its id, its name, a flag and the names of the classes that run
 * it. A definition made without an id takes the hash of its name.
 */
public abstract class AbstractSequenceDefinition implements SequenceDefinition {

  private final int id;
  private final String name;
  private final boolean sampled;
  private final ImmutableSet<String> ownerClassNames;

  protected AbstractSequenceDefinition(
      int id,
      String name,
      boolean sampled,
      ImmutableSet<String> ownerClassNames) {
    this.id = id;
    this.name = Preconditions.checkNotNull(name);
    this.sampled = sampled;
    this.ownerClassNames = ownerClassNames == null ? ImmutableSet.<String>of() : ownerClassNames;
  }

  protected AbstractSequenceDefinition(
      String name,
      boolean sampled,
      ImmutableSet<String> ownerClassNames) {
    this(name.hashCode(), name, sampled, ownerClassNames);
  }

  @Override
  public int getId() {
    return id;
  }

  @Override
  public String getName() {
    return name;
  }

  public boolean isSampled() {
    return sampled;
  }

  public ImmutableSet<String> getOwnerClassNames() {
    return ownerClassNames;
  }

  @Override
  public String toString() {
    return name;
  }
}
