/*
 * Parcelable search result holding a query and three user lists: friends, contacts and others. In
 * both writeToParcel and the parcel constructor the order is friends, others, contacts, then
 * query. Only others and contacts have getters.
 */
package com.facebook.orca.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.user.model.User;
import com.google.common.collect.ImmutableList;

import javax.annotation.concurrent.Immutable;

@Immutable
public class SearchUserResult implements Parcelable {
  private ImmutableList<User> friends;
  private ImmutableList<User> others;
  private ImmutableList<User> contacts;
  private String query;

  /**
   * The argument order (query, friends, contacts, others) differs from the parcel order, so
   * positional callers must follow this signature.
   */
  public SearchUserResult(String query, ImmutableList<User> friends, ImmutableList<User> contacts,
      ImmutableList<User> others) {
    this.friends = friends;
    this.contacts = contacts;
    this.others = others;
    this.query = query;
  }

  SearchUserResult(Parcel in) {
    // These reads must follow the write order friends, others, contacts; swapping two lines would
    // put users into the wrong lists with no error, since all three lists have the same element
    // type.
    friends = ImmutableList.copyOf(in.readArrayList(SearchUserParams.class.getClassLoader()));
    others = ImmutableList.copyOf(in.readArrayList(SearchUserParams.class.getClassLoader()));
    contacts = ImmutableList.copyOf(in.readArrayList(SearchUserParams.class.getClassLoader()));
    query = in.readString();
  }

  public ImmutableList<User> getOthers() {
    return others;
  }

  public ImmutableList<User> getContacts() {
    return contacts;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeList(friends);
    out.writeList(others);
    out.writeList(contacts);
    out.writeString(query);
  }

  public static final Creator<SearchUserResult> CREATOR = new Creator<SearchUserResult>() {
    @Override
    public SearchUserResult createFromParcel(Parcel in) {
      return new SearchUserResult(in);
    }

    @Override
    public SearchUserResult[] newArray(int size) {
      return new SearchUserResult[size];
    }
  };
}
