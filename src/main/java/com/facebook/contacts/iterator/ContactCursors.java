/*
 * Turns a ContactCursorsQuery into one content-resolver query. Each filter that is set adds a
 * clause to a selection joined with AND. The sort key and the limit both go into the sort-order
 * string. addIn builds the IN clauses that the id, link-type and profile-type filters use.
 */
package com.facebook.contacts.iterator;

import android.content.ContentResolver;
import android.database.Cursor;

import com.facebook.common.android.ContentResolverMethodAutoProvider;
import com.facebook.contacts.data.FbContactsContract;
import com.facebook.contacts.graphql.ContactLinkType;
import com.facebook.contacts.graphql.contactprofiletype.ContactProfileType;
import com.facebook.inject.InjectorLike;
import com.google.common.base.Joiner;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Runs a {@link ContactCursorsQuery} against the contacts store. The query's values are passed
 * as selection arguments, never written into the selection.
 */
public class ContactCursors {
  private final ContentResolver contentResolver;
  private final FbContactsContract contactsContract;

  @Inject
  public ContactCursors(ContentResolver contentResolver, FbContactsContract contactsContract) {
    this.contentResolver = contentResolver;
    this.contactsContract = contactsContract;
  }

  public static ContactCursors getInstance(InjectorLike injector) {
    return new ContactCursors(
        ContentResolverMethodAutoProvider.getInstance(injector),
        FbContactsContract.getInstance(injector));
  }

  /** The rows of the query; null when the store cannot be read. */
  @Nullable
  public Cursor query(ContactCursorsQuery query, FbContactsContract.QueryType queryType) {
    // Clauses and args grow together, so the arguments stay in the same order as the question
    // marks.
    List<String> clauses = Lists.newArrayList();
    List<String> args = Lists.newArrayList();
    if (query.getUserIds() != null) {
      addIn(clauses, args, FbContactsContract.FBID, query.getUserIds());
    }
    if (query.getLinkTypes() != null) {
      List<String> names = Lists.newArrayList();
      for (ContactLinkType linkType : query.getLinkTypes()) {
        names.add(linkType.name());
      }
      addIn(clauses, args, FbContactsContract.LINK_TYPE, names);
    }
    // Profile types are matched by enum name, so USER is passed as the string "USER".
    if (query.getProfileTypes() != null) {
      List<String> names = Lists.newArrayList();
      for (ContactProfileType profileType : query.getProfileTypes()) {
        names.add(profileType.name());
      }
      addIn(clauses, args, FbContactsContract.PROFILE_TYPE, names);
    }
    // The text is wrapped in % wildcards so it matches anywhere in the name, e.g. "ann" becomes
    // "%ann%".
    if (!Strings.isNullOrEmpty(query.getSearchText())) {
      clauses.add(FbContactsContract.DISPLAY_NAME + " LIKE ?");
      args.add("%" + query.getSearchText() + "%");
    }
    if (query.isRankedOnly()) {
      clauses.add(FbContactsContract.COMMUNICATION_RANK + " IS NOT NULL");
    }

    String sortOrder = null;
    if (query.getSortKey() != null) {
      // E.g. key communication_rank with descending set gives "communication_rank DESC".
      sortOrder = query.getSortKey() + (query.isSortDescending() ? " DESC" : " ASC");
    }
    // A limit of zero or more is appended to the sort order, falling back to SORT_NAME_KEY when no
    // key is set, e.g. limit 20 gives that column + " LIMIT 20"; a negative limit adds nothing.
    if (query.getLimit() >= 0) {
      sortOrder = (sortOrder == null ? FbContactsContract.SORT_NAME_KEY : sortOrder)
          + " LIMIT " + query.getLimit();
    }

    // With no clauses the selection is null, so every row under the URI for queryType comes back.
    return contentResolver.query(
        contactsContract.getUri(queryType),
        null,
        clauses.isEmpty() ? null : Joiner.on(" AND ").join(clauses),
        args.toArray(new String[args.size()]),
        sortOrder);
  }

  private static void addIn(
      List<String> clauses, List<String> args, String column, Collection<String> values) {
    // The clause "0" is false in SQL, so it makes the whole AND selection match no rows.
    if (values.isEmpty()) {
      // Nothing can match an empty set.
      clauses.add("0");
      return;
    }
    List<String> marks = Lists.newArrayList();
    for (String value : values) {
      marks.add("?");
      args.add(value);
    }
    // E.g. three values give "column IN (?,?,?)", and their three arguments are already in args.
    clauses.add(column + " IN (" + Joiner.on(",").join(marks) + ")");
  }
}
