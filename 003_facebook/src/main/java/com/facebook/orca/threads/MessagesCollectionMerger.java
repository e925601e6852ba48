/*
 * Merges a newer page of thread messages with an older collection of the same thread into one
 * ordered list. Messages are matched by id, or by offline threading id when both are pending.
 * doMerge returns one input unchanged when either is empty or the id sequences need no merge.
 * Otherwise it indexes both lists and walks them with two indexes. An inserted map keeps any
 * message from being emitted twice, and authoritative copies are preferred over non-authoritative
 * ones. Strict mode gives back the new collection when its last message is not found in the old
 * one.
 */
package com.facebook.orca.threads;

import com.facebook.auth.annotations.LoggedInUser;
import com.facebook.auth.module.User_LoggedInUserMethodAutoProvider;
import com.facebook.debug.log.BLog;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.messaging.model.messages.MessagesCollection;
import com.facebook.messaging.model.messages.Message;
import com.facebook.messaging.model.messages.MessageUtil;
import com.facebook.user.model.User;
import com.google.common.base.Objects;
import com.google.common.collect.ImmutableList;

import java.util.Iterator;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class MessagesCollectionMerger
{
  private static final Class<?> logTag = MessagesCollectionMerger.class;
  /**
   * Created lazily by getInstance and shared afterwards.
   */
  private static volatile MessagesCollectionMerger instance = null;
  private final MessageUtil messageUtil;
  private final Provider<User> loggedInUserProvider;

  @Inject
  public MessagesCollectionMerger(@LoggedInUser Provider<User> loggedInUserProvider, MessageUtil messageUtil)
  {
    this.loggedInUserProvider = loggedInUserProvider;
    this.messageUtil = messageUtil;
  }

  public final MessagesCollection merge(MessagesCollection newMessages, MessagesCollection oldMessages)
  {
    return doMerge(newMessages, oldMessages, false);
  }

  public final MessagesCollection mergeStrict(MessagesCollection newMessages, MessagesCollection oldMessages)
  {
    return doMerge(newMessages, oldMessages, true);
  }

  private MessagesCollection doMerge(MessagesCollection newMessages, MessagesCollection oldMessages, boolean strict)
  {
    BLog.verbose(logTag, "MERGE: %d new, %d old", new Object[] { Integer.valueOf(newMessages.getCount()), Integer.valueOf(oldMessages.getCount()) });
    Message lastNewMessage;
    Iterator iterator;
    // Thread keys are compared with Objects.equal, so two null keys are accepted.
    if (!Objects.equal(newMessages.getThreadKey(), oldMessages.getThreadKey()))
      throw new IllegalArgumentException("Message Collections with different thread ids");
    if (newMessages.isEmpty() && oldMessages.isEmpty())
      return newMessages;
    if (newMessages.isEmpty())
      return oldMessages;
    if (oldMessages.isEmpty())
      return newMessages;
    // When old starts with the same authoritative ids and new is not longer, old is returned, and
    // any extra older tail is kept.
    if (!hasDifferences(newMessages, oldMessages))
      return oldMessages;
    lastNewMessage = newMessages.getLastMessage();
    MessagesCollectionMerger$MessageMap newMessageMap = new MessagesCollectionMerger$MessageMap(this.messageUtil);
    MessagesCollectionMerger$MessageMap oldMessageMap = new MessagesCollectionMerger$MessageMap(this.messageUtil);
    iterator = newMessages.getMessages().iterator();
    while (iterator.hasNext())
    {
      Message message = (Message)iterator.next();
      newMessageMap.add(message);
    }
    boolean foundCommonMessage = false;
    // The old map is filled only up to and including the message that matches the last new
    // message. Older messages past it are not indexed.
    iterator = oldMessages.getMessages().iterator();
    while (iterator.hasNext())
    {
      Message message = (Message)iterator.next();
      oldMessageMap.add(message);
      if (!isSameMessage(message, lastNewMessage))
        continue;
      foundCommonMessage = true;
      break;
    }
    // Without strict, the merge goes on even with no common message, and old messages end up after
    // the new ones.
    if (!foundCommonMessage && strict)
    {
      return newMessages;
    }
    int oldIndex = 0;
    int newCount = newMessages.getCount();
    int oldCount = oldMessages.getCount();
    ImmutableList.Builder builder = ImmutableList.builder();
    MessagesCollectionMerger$MessageMap insertedMap = new MessagesCollectionMerger$MessageMap(this.messageUtil);
    int newIndex = 0;
    while ((newIndex < newCount) && (oldIndex < oldCount))
    {
      Message newMessage = newMessages.getMessage(newIndex);
      Message oldMessage = oldMessages.getMessage(oldIndex);
      // Entries already emitted are skipped on either side.
      if (insertedMap.contains(newMessage))
      {
        ++newIndex;
      }
      else if (insertedMap.contains(oldMessage))
      {
        ++oldIndex;
      }
      else if (isSameMessage(newMessage, oldMessage))
      {
        // The old copy wins only when it is authoritative and the new one is not; otherwise the
        // new copy is kept.
        if (isReplacement(oldMessage, newMessage))
          builder.add(oldMessage);
        else
          builder.add(newMessage);
        ++oldIndex;
        ++newIndex;
      }
      else if (oldMessageMap.contains(newMessage))
      {
        Message matchingOldMessage = oldMessageMap.get(newMessage);
        // The new message also appears further down the old list. When its timestamp is not later
        // and it is not more authoritative than the old match, the old messages before the match
        // are emitted first. Otherwise the new message is emitted now and the old match is dropped
        // from the map.
        if ((newMessage.timestampMs <= matchingOldMessage.timestampMs) && ((newMessage.isNonAuthoritative) || (!(matchingOldMessage.isNonAuthoritative))))
        {
          for (; (!(isSameMessage(newMessage, oldMessage))) && (oldIndex < oldCount); ++oldIndex)
          {
            oldMessage = oldMessages.getMessage(oldIndex);
            // Old messages that also appear in the new list are left for their new copy, unless
            // isReplacement holds against the current new message.
            if ((newMessageMap.contains(oldMessage)) && (!(isReplacement(oldMessage, newMessage))))
            {
              oldMessageMap.remove(oldMessage);
            }
            else if (insertedMap.contains(oldMessage))
            {
              oldMessageMap.remove(oldMessage);
            }
            else
            {
              builder.add(oldMessage);
              insertedMap.add(oldMessage);
            }
          }
        }
        else
        {
          builder.add(newMessage);
          insertedMap.add(newMessage);
          oldMessageMap.remove(matchingOldMessage);
          ++newIndex;
        }
      }
      else
      {
        builder.add(newMessage);
        insertedMap.add(newMessage);
        ++newIndex;
      }
    }
    // Once the main loop ends, every old message not yet emitted is appended in order.
    while (oldIndex < oldCount)
    {
      Message oldMessage = oldMessages.getMessage(oldIndex);
      if (!insertedMap.contains(oldMessage))
      {
        builder.add(oldMessage);
        insertedMap.add(oldMessage);
      }
      ++oldIndex;
    }
    User user = this.loggedInUserProvider.get();
    // includesFirstMessage comes from the old collection, which holds the earlier history.
    return new MessagesCollection(newMessages.getThreadKey(), builder.build(), oldMessages.includesFirstMessage(), newMessages, oldMessages, strict, user);
  }

  /**
   * Compares messages pairwise. A non-authoritative message on either side, or differing ids,
   * counts as a difference. If the pairs all match, the result is true only when new is longer
   * than old.
   */
  private static boolean hasDifferences(MessagesCollection newMessages, MessagesCollection oldMessages)
  {
    Iterator newIterator = newMessages.getMessages().iterator();
    for (Iterator oldIterator = oldMessages.getMessages().iterator(); (newIterator.hasNext()) && (oldIterator.hasNext()); )
    {
      Message newMessage = (Message)newIterator.next();
      Message oldMessage = (Message)oldIterator.next();
      if ((newMessage.isNonAuthoritative) || (oldMessage.isNonAuthoritative) || (!(Objects.equal(newMessage.id, oldMessage.id))))
        return true;
    }
    return newIterator.hasNext();
  }

  private boolean isSameMessage(Message first, Message second) {
    // Ids are compared with Objects.equal, so two null ids also match. Offline threading ids are
    // used only when both messages are pending.
    return (Objects.equal(first.id, second.id)) || ((MessageUtil.isPending(first)) && (MessageUtil.isPending(second)) && (Objects.equal(first.offlineThreadingId, second.offlineThreadingId)));
  }

  private static boolean isReplacement(Message replacement, Message original)
  {
    // True only when the replacement is authoritative and the original is not.
    return !replacement.isNonAuthoritative && original.isNonAuthoritative;
  }

  /**
   * An empty input on either side counts as overlapping. Otherwise this is true only if the last
   * new message's id occurs in old; offline threading ids are ignored here.
   */
  public static boolean overlaps(MessagesCollection newMessages, MessagesCollection oldMessages)
  {
    if ((newMessages.isEmpty()) && (oldMessages.isEmpty()))
      return true;
    if (newMessages.isEmpty())
      return true;
    if (oldMessages.isEmpty())
      return true;
    Message lastNewMessage = newMessages.getLastMessage();
    Iterator iterator = oldMessages.getMessages().iterator();
    do
    {
      if (!(iterator.hasNext()))
        return false;
    }
    while (!(Objects.equal(((Message)iterator.next()).id, lastNewMessage.id)));
    return true;
  }

  /**
   * Same pattern as the other singletons: with a null injector this returns the current instance,
   * which may be null.
   */
  public static MessagesCollectionMerger getInstance(@Nullable InjectorLike injector)
  {
    if (instance == null)
      synchronized (MessagesCollectionMerger.class)
      {
        if ((instance == null) && (injector != null))
        {
          ScopeSet scopeSet = ScopeSet.get();
          byte previousScope = scopeSet.enterSingletonScope();
          try
          {
            InjectorThreadStack threadStack = injector.getInstance(SingletonScope.class).enterScope();
            try
            {
              instance = createInstance(injector.getApplicationInjector());
            }
            finally
            {
              SingletonScope.exitScope(threadStack);
            }
          }
          finally
          {
            scopeSet.exitScope(previousScope);
          }
        }
      }
    return instance;
  }

  private static MessagesCollectionMerger createInstance(InjectorLike injector) {
    return new MessagesCollectionMerger(User_LoggedInUserMethodAutoProvider.getProvider(injector), MessageUtil.getInstance(injector));
  }
}
