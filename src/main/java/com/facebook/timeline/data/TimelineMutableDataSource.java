package com.facebook.timeline.data;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/**
 * Holds one timeline model that the user's actions change at once, before the server answers:
 * a mutator applies its change in a transaction, which is committed when the server agrees and
 * rolled back when it does not.
 */
public abstract class TimelineMutableDataSource<T> {
  @Nullable protected T model;
  @Nullable protected DataSource$DataType dataType;
  private int version;

  /**
   * Whether the model holds anything to show.
   */
  public abstract boolean hasData();

  public Optional<T> getModel() {
    return Optional.fromNullable(model);
  }

  @Nullable
  public DataSource$DataType getDataType() {
    return dataType;
  }

  /**
   * Replaces the model with one from the server; pending transactions can no longer commit.
   */
  public void setModel(@Nullable T model, DataSource$DataType dataType) {
    this.model = model;
    this.dataType = dataType;
    version++;
  }

  int getVersion() {
    return version;
  }

  private void applyMutation(@Nullable T mutated) {
    model = mutated;
    version++;
  }

  /**
   * Thrown by commit when the model changed after the transaction began; the transaction's change
   * has then been undone.
   */
  public static class RollbackException extends Exception {
    public RollbackException(String message) {
      super(message);
    }
  }

  /**
   * One optimistic change of the model.
   */
  public class ModelTransaction {
    @Nullable private final T before;
    private final int appliedVersion;
    private boolean pending = true;

    ModelTransaction(@Nullable T before, int appliedVersion) {
      this.before = before;
      this.appliedVersion = appliedVersion;
    }

    public boolean isPending() {
      return pending;
    }

    /**
     * Keeps the change. If the model was replaced or changed again meanwhile, the change is not
     * trusted: the model is left as it is now and RollbackException is thrown.
     */
    public void commit() throws RollbackException {
      Preconditions.checkState(pending, "transaction already ended");
      pending = false;
      if (version != appliedVersion) {
        throw new RollbackException("model changed while the transaction was pending");
      }
    }

    /**
     * Undoes the change, unless the model was replaced or changed again meanwhile.
     */
    public void rollback() {
      Preconditions.checkState(pending, "transaction already ended");
      pending = false;
      if (version == appliedVersion) {
        applyMutation(before);
      }
    }
  }

  /**
   * A change of the model with a parameter, applied through a transaction.
   */
  public abstract class ModelMutator<P> {
    /**
     * Returns the changed model; the given one is not modified.
     */
    public abstract T mutate(T model, P param);

    /**
     * Applies the change now and returns the transaction to commit or roll it back.
     */
    public ModelTransaction beginTransaction(P param) {
      Preconditions.checkState(model != null, "no model to change");
      T before = model;
      applyMutation(mutate(before, param));
      return new ModelTransaction(before, version);
    }
  }
}
