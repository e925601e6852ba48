/*
 * Lists one event's hosts as rows, one HostInfoRow per EventUser in the immutable list it is
 * given, binding each row as the list scrolls.
 */
package com.facebook.events.permalink.hostsinfo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.facebook.events.model.EventUser;
import com.google.common.collect.ImmutableList;

/**
 * One HostInfoRow per host of {@link EventHostsFragment}.
 */
class EventHostsFragment$HostsAdapter extends BaseAdapter {
  private final ImmutableList<EventUser> hosts;

  EventHostsFragment$HostsAdapter(ImmutableList<EventUser> hosts) {
    this.hosts = hosts;
  }

  @Override
  public int getCount() {
    return hosts.size();
  }

  @Override
  public EventUser getItem(int position) {
    return hosts.get(position);
  }

  @Override
  public long getItemId(int position) {
    // The list never changes, so a position always names the same host and serves as its id.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // A recycled view that is not a HostInfoRow is dropped; a reused row is rebound below, so old
    // data can't remain.
    HostInfoRow row = convertView instanceof HostInfoRow
        ? (HostInfoRow) convertView
        : new HostInfoRow(parent.getContext());
    row.bindUser(hosts.get(position));
    return row;
  }
}
