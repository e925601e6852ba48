package com.facebook.orca.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Preconditions;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.Immutable;

/**
 * Represents a change in logic for fetching a thread.
 *
 * The fetch thread handler may switch from one thread fetch handler to another at many stages of
 * execution.
 */
@Immutable
public class FetchThreadHandlerChange implements Parcelable {
  @Nonnull
  public final FetchThreadHandlerChange$Handler fromHandler;

  @Nonnull
  public final FetchThreadHandlerChange$Handler toHandler;

  @Nonnull
  public final FetchThreadHandlerChange$ChangeReason reason;

  /**
   * All three parts are required; a null throws NullPointerException. Outside callers get
   * instances only from the factory methods and the parcel constructor.
   */
  private FetchThreadHandlerChange(@Nonnull FetchThreadHandlerChange$Handler fromHandler, @Nonnull FetchThreadHandlerChange$Handler toHandler, @Nonnull FetchThreadHandlerChange$ChangeReason reason) {
    this.fromHandler = Preconditions.checkNotNull(fromHandler);
    this.toHandler = Preconditions.checkNotNull(toHandler);
    this.reason = Preconditions.checkNotNull(reason);
  }

  /**
   * Builds a FetchThreadHandlerChange to indicate that the request moved from the memory cache to
   * the database because the thread was not in the memory cache.
   */
  public static FetchThreadHandlerChange forNotInMemoryCache() {
    // Memory cache to database is the only transition this factory builds.
    return new FetchThreadHandlerChange(
        FetchThreadHandlerChange$Handler.CACHE,
        FetchThreadHandlerChange$Handler.DATABASE,
        FetchThreadHandlerChange$ChangeReason.NOT_IN_MEMORY_CACHE);
  }

  /**
   * Builds a FetchThreadHandlerChange to indicate that the request moved from the database to the
   * server.
   *
   * Should be one of:
   *   - NOT_MOSTLY_CACHED
   *   - NEED_MORE_RECENT_MESSAGES
   *   - NEED_OLDER_MESSAGES
   */
  public static FetchThreadHandlerChange forServerFetch(@Nonnull FetchThreadHandlerChange$ChangeReason reason) {
    // Only the three reasons listed above pass; any other, including null, fails with
    // IllegalStateException before anything is built.
    Preconditions.checkState(
        reason == FetchThreadHandlerChange$ChangeReason.NOT_MOSTLY_CACHED
        || reason == FetchThreadHandlerChange$ChangeReason.NEED_MORE_RECENT_MESSAGES
        || reason == FetchThreadHandlerChange$ChangeReason.NEED_OLDER_MESSAGES);

    return new FetchThreadHandlerChange(
        FetchThreadHandlerChange$Handler.DATABASE,
        FetchThreadHandlerChange$Handler.SERVER,
        reason);
  }

  //
  // Parcelable logic
  //

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<FetchThreadHandlerChange> CREATOR =
      new Creator<FetchThreadHandlerChange>() {
        @Override
        public FetchThreadHandlerChange createFromParcel(Parcel source) {
          return new FetchThreadHandlerChange(source);
        }

        @Override
        public FetchThreadHandlerChange[] newArray(int size) {
          return new FetchThreadHandlerChange[size];
        }
      };

  @Override
  public void writeToParcel(Parcel destination, int flags) {
    // Each enum travels as its parcelValue int rather than its ordinal or name, so those ints must
    // stay stable and distinct for both sides of a parcel.
    destination.writeInt(this.fromHandler.parcelValue);
    destination.writeInt(this.toHandler.parcelValue);
    destination.writeInt(this.reason.parcelValue);
  }

  /**
   * Reads from, to and reason in the order they are written, turning each int back with
   * fromParcelValue.
   */
  public FetchThreadHandlerChange(Parcel parcel) {
    this.fromHandler = FetchThreadHandlerChange$Handler.fromParcelValue(parcel.readInt());
    this.toHandler = FetchThreadHandlerChange$Handler.fromParcelValue(parcel.readInt());
    this.reason = FetchThreadHandlerChange$ChangeReason.fromParcelValue(parcel.readInt());
  }
}
