/*
 * Describes one server-side experiment: a name (falling back to the universe name), the set of
 * config classes that read it, and fetch flags. Instances come only from Builder.build, which
 * checks that a name exists. After that, only the class set can change, through
 * addExperimentClass, which swaps in a new immutable set. Equality and hashing use the name and
 * the class set, so both shift when a class is added.
 */
package com.facebook.abtest.qe.bootstrap.registry;

import com.facebook.abtest.qe.bootstrap.framework.BaseQuickExperiment;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableSet;

import javax.annotation.Nullable;

/**
 * An experiment known to the app: its server name, the classes that build its config, and how it
 * is fetched.
 */
public class QuickExperimentSpecification {

  public final String name;
  @Nullable public final String universeName;
  /**
   * Volatile so readers outside the lock see a set swapped in by addExperimentClass; the set
   * itself is never changed in place.
   */
  private volatile ImmutableSet<Class<? extends BaseQuickExperiment>> experimentClasses;
  public final boolean sessionless;
  public final boolean userScoped;
  public final boolean deviceScoped;
  public final boolean preload;

  private QuickExperimentSpecification(Builder builder) {
    // build ensures that one of the two is non-null, so name is never null here and equals and
    // hashCode can use it. With only universeName "u", name is "u".
    this.name = builder.name != null ? builder.name : builder.universeName;
    this.universeName = builder.universeName;
    this.experimentClasses = builder.experimentClasses.build();
    this.sessionless = builder.sessionless;
    this.userScoped = builder.userScoped;
    this.deviceScoped = builder.deviceScoped;
    this.preload = builder.preload;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public String getName() {
    return name;
  }

  public ImmutableSet<Class<? extends BaseQuickExperiment>> getExperimentClasses() {
    return experimentClasses;
  }

  /**
   * Adds a class that reads its config from this experiment too (an app shares another module's
   * experiment this way). Done before the specification joins a set: it changes the hash code.
   */
  public synchronized void addExperimentClass(Class<? extends BaseQuickExperiment> experimentClass) {
    // Synchronized so each of two concurrent adds starts from the latest set. Adding a class
    // already present gives an equal set, because ImmutableSet drops duplicates.
    experimentClasses = ImmutableSet.<Class<? extends BaseQuickExperiment>>builder()
        .addAll(experimentClasses)
        .add(experimentClass)
        .build();
  }

  public boolean isSessionless() {
    return sessionless;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof QuickExperimentSpecification)) {
      return false;
    }
    QuickExperimentSpecification other = (QuickExperimentSpecification) o;
    // The four flags and universeName are ignored, so two specifications that differ only in, say,
    // sessionless are equal.
    return name.equals(other.name) && experimentClasses.equals(other.experimentClasses);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(name, experimentClasses);
  }

  public static class Builder {
    private String name;
    private String universeName;
    private final ImmutableSet.Builder<Class<? extends BaseQuickExperiment>> experimentClasses =
        ImmutableSet.builder();
    private boolean sessionless;
    private boolean userScoped;
    private boolean deviceScoped;
    private boolean preload;

    public Builder setName(String name) {
      this.name = name;
      return this;
    }

    public Builder setUniverseName(String universeName) {
      this.universeName = universeName;
      return this;
    }

    public Builder setExperimentClass(Class<? extends BaseQuickExperiment> experimentClass) {
      experimentClasses.add(experimentClass);
      return this;
    }

    public Builder setQuickExperimentClass(Class<? extends BaseQuickExperiment> experimentClass) {
      return setExperimentClass(experimentClass);
    }

    /**
     * Whether the experiment is fetched without a logged-in session.
     */
    public Builder setSessionless(boolean sessionless) {
      this.sessionless = sessionless;
      return this;
    }

    /**
     * Sets the same sessionless field as setSessionless; setClientSide and setEnabled below do
     * too.
     */
    public Builder setFlag(boolean sessionless) {
      return setSessionless(sessionless);
    }

    public Builder setClientSide(boolean sessionless) {
      return setSessionless(sessionless);
    }

    public Builder setEnabled(boolean sessionless) {
      return setSessionless(sessionless);
    }

    /**
     * These three flags start false and can only be turned on.
     */
    public Builder setUserScoped() {
      this.userScoped = true;
      return this;
    }

    public Builder setDeviceScoped() {
      this.deviceScoped = true;
      return this;
    }

    public Builder setPreload() {
      this.preload = true;
      return this;
    }

    public QuickExperimentSpecification build() {
      Preconditions.checkState(name != null || universeName != null, "an experiment needs a name");
      return new QuickExperimentSpecification(this);
    }
  }
}
