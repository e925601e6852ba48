/*
 * Holds the prefetch query model together with the freshness and client time kept by BaseResult.
 * AdminedPagesPrefetchMethod builds it after parsing a server response. Parcels carry the base
 * fields first and then the query model. getAdminedPages unwraps the connection into an Optional,
 * so callers never handle the null query directly.
 */
package com.facebook.pages.adminedpages.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.fbservice.results.BaseResult;
import com.facebook.fbservice.results.DataFreshnessResult;
import com.google.common.base.Optional;

import javax.annotation.Nullable;

/**
 * The pages the user admins, as the prefetch query answered them (from the server or from the
 * admined pages table), and when they were fetched.
 */
public class AdminedPagesPrefetchMethod$Result extends BaseResult implements Parcelable {
  public static final Parcelable.Creator<AdminedPagesPrefetchMethod$Result> CREATOR =
      new Parcelable.Creator<AdminedPagesPrefetchMethod$Result>() {
        @Override
        public AdminedPagesPrefetchMethod$Result createFromParcel(Parcel source) {
          return new AdminedPagesPrefetchMethod$Result(source);
        }

        @Override
        public AdminedPagesPrefetchMethod$Result[] newArray(int size) {
          return new AdminedPagesPrefetchMethod$Result[size];
        }
      };

  /**
   * May be null, for example when the parsed response held no query model. getAdminedPages handles
   * that case.
   */
  @Nullable private final AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel query;

  public AdminedPagesPrefetchMethod$Result(
      DataFreshnessResult freshness,
      long clientTimeMs,
      @Nullable AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel query) {
    super(freshness, clientTimeMs);
    this.query = query;
  }

  /**
   * super(source) must run first to read the base fields, because writeToParcel writes them before
   * the query.
   */
  AdminedPagesPrefetchMethod$Result(Parcel source) {
    super(source);
    this.query = source.readParcelable(
        AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel.class.getClassLoader());
  }

  /** Absent when the answer held no admined pages connection. */
  public Optional<AdminedPagesPrefetchGraphQLInterfaces$AdminedPagesPrefetchQuery$AdminedPages>
      getAdminedPages() {
    // The result is absent either when query is null or when query holds no connection. It is
    // present only when both exist.
    return Optional.<AdminedPagesPrefetchGraphQLInterfaces$AdminedPagesPrefetchQuery$AdminedPages>
        fromNullable(query == null ? null : query.getAdminedPages());
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Base fields first, then the query, matching the order the parcel constructor reads.
    super.writeToParcel(dest, flags);
    dest.writeParcelable(query, flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
