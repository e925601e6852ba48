/*
 * Static factories for the thread-list query and its four fragments, each call building a new
 * object. The fragments nest: ThreadInfo uses ParticipantInfo and Messages, Messages uses
 * MessageInfo, and MessageInfo uses ParticipantInfo, so a query using one must supply every
 * fragment it reaches.
 */
package com.facebook.orca.sync.connection.graphql;

import com.facebook.graphql.query.GraphQlFragmentString;

public final class ThreadQueries {
  public static final ThreadQueries$ThreadListQueryString threadListQuery() {
    return new ThreadQueries$ThreadListQueryString();
  }

  public static final GraphQlFragmentString threadInfoFragment() {
    // Fetches the last <msg_count> messages, so any enclosing query must declare msg_count.
    return new GraphQlFragmentString("ThreadInfo", "QueryFragment ThreadInfo : Node {__type__{name},id,name,unread_count,can_viewer_reply,folder,updated_time_precise,is_viewer_subscribed,is_group_thread,image{uri},participants{nodes{@ParticipantInfo}},former_participants{nodes{@ParticipantInfo}},messages.last(<msg_count>){@Messages},snippets{snippet}}");
  }

  public static final GraphQlFragmentString messagesFragment() {
    return new GraphQlFragmentString("Messages", "QueryFragment Messages : MessagesOfThreadConnection {page_info{start_cursor,has_previous_page},nodes{__type__{name},@MessageInfo}}");
  }

  public static final GraphQlFragmentString messageInfoFragment() {
    // Fields prefixed by a type, such as ThreadNameMessage?thread_name, apply only to messages of
    // that type; url is returned as thread_pic_url.
    return new GraphQlFragmentString("MessageInfo", "QueryFragment MessageInfo : Node {__type__{name},id,ThreadNameMessage?thread_name,ThreadImageMessage?url as thread_pic_url,ParticipantLeftMessage?participants_removed{@ParticipantInfo},ParticipantsAddedMessage?participants_added{@ParticipantInfo},timestamp_precise,offline_threading_id,tags_list,message{text},unread,location{latitude,longitude},message_attachments{__type__{name},url,id,filename,filesize},message_sender{@ParticipantInfo}}");
  }

  public static final GraphQlFragmentString participantInfoFragment() {
    return new GraphQlFragmentString("ParticipantInfo", "QueryFragment ParticipantInfo : Node {__type__{name},email,actor{__type__{name},name,id,streaming_profile_picture{uri,width,height}}}");
  }
}
