/*
 * Builds what the thread list shows for a thread: a small status icon and the snippet text.
 * getSnippet picks between the thread's snippet and its fallback snippet and collapses newline
 * runs. It then asks shouldShowSenderName whether to prefix a sender name and adds emoji spans.
 * getSnippetIcon and isMuted combine the viewer key from DataCache, the read state from
 * ThreadUnreadCountUtil and the thread's notification setting. Muting counts only when the
 * IsNeueModeEnabled flag, read once at construction, is true. getUserScopedInstance caches one
 * instance per user scope.
 */
package com.facebook.orca.threads;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;

import com.facebook.R;
import com.facebook.auth.module.UserScopeMethodAutoProvider;
import com.facebook.auth.userscope.UserScope;
import com.facebook.auth.userscope.UserScopeInfo;
import com.facebook.auth.userscope.UserScoped;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.common.util.ContextUtils;
import com.facebook.common.util.StringUtil;
import com.facebook.common.util.StyledStringBuilder;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.messaging.config.IsNeueModeEnabled;
import com.facebook.messaging.model.threads.NotificationSetting;
import com.facebook.messaging.model.messages.ParticipantInfo;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.orca.cache.DataCache;
import com.facebook.orca.cache.ThreadDisplayCache;
import com.facebook.orca.neue.Boolean_IsNeueModeEnabledMethodAutoProvider;
import com.facebook.orca.notify.NotificationSettingsUtil;
import com.facebook.ui.emoji.EmojiUtil;
import com.facebook.ui.emoji.Emojis;
import com.google.common.base.Objects;

import java.util.concurrent.ConcurrentMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Compute the snippet to display for threads.
 */
@UserScoped
public class ThreadSnippetDisplayUtil {
  /**
   * Matches one or more consecutive newlines, so "a\n\n\nb" becomes "a b" after replaceAll.
   */
  private static final Pattern newlinePattern = Pattern.compile("\\n+");

  private final Resources resources;
  private final DataCache dataCache;
  private final ThreadDisplayCache threadDisplayCache;
  private final EmojiUtil emojiUtil;
  private final ThreadUnreadCountUtil threadUnreadCountUtil;
  private final NotificationSettingsUtil notificationSettingsUtil;
  /**
   * Read once from the provider in the constructor, so a later change to the flag does not reach
   * an existing instance.
   */
  private final boolean neueModeEnabled;

  @Inject
  public ThreadSnippetDisplayUtil(
      Resources resources,
      DataCache dataCache,
      ThreadDisplayCache threadDisplayCache,
      EmojiUtil emojiUtil,
      ThreadUnreadCountUtil threadUnreadCountUtil,
      NotificationSettingsUtil notificationSettingsUtil,
      @IsNeueModeEnabled Provider<Boolean> neueModeEnabledProvider) {
    this.resources = resources;
    this.dataCache = dataCache;
    this.threadDisplayCache = threadDisplayCache;
    this.emojiUtil = emojiUtil;
    this.threadUnreadCountUtil = threadUnreadCountUtil;
    this.notificationSettingsUtil = notificationSettingsUtil;
    this.neueModeEnabled = neueModeEnabledProvider.get();
  }

  /**
   * Get the icon to display in the thread list for a thread: the mute icon for muted
   * threads, or a read-receipt or reply icon when the viewer sent the snippet.
   */
  @Nullable
  public final Drawable getSnippetIcon(Context context, ThreadSummary thread) {
    Drawable drawable = null;
    // Muting takes priority over the sender check; when the thread is not muted and snippetSender
    // is null or is not the viewer, no icon is returned.
    if (isMuted(thread)) {
      drawable = context.getResources().getDrawable(R.drawable.orca_mute_icon);
    } else if (thread.snippetSender != null
        && Objects.equal(thread.snippetSender.getUserKey(), dataCache.getViewerUserKey())) {
      // The user has responded.
      boolean read = threadUnreadCountUtil.hasBeenRead(thread);
      // A read thread gets the read-receipt attribute and checkmark drawable, an unread one the
      // reply attribute and arrow, both handed to ContextUtils.resolveDrawable.
      int attr = read ? R.attr.messageReadReceiptDrawable : R.attr.messageReplyDrawable;

      int drawableId = read ? R.drawable.orca_receipt_checkmark_icon :
          R.drawable.orca_reply_arrow;

      drawable = ContextUtils.resolveDrawable(context, attr, drawableId);
    }
    return drawable;
  }

  /**
   * Muted when the helper reports the setting as muted or it equals MUTED, but the result stays
   * false while the IsNeueModeEnabled flag is off.
   */
  public final boolean isMuted(ThreadSummary thread) {
    NotificationSetting threadSetting = notificationSettingsUtil.getThreadSetting(thread.notificationSetting);
    boolean isMuted = NotificationSettingsUtil.isMuted(threadSetting)
        || threadSetting.equals(NotificationSetting.MUTED);
    return neueModeEnabled && isMuted;
  }

  /**
   * Get the snippet text to display in the thread list for a thread.
   */
  public final CharSequence getSnippet(
      ThreadSummary thread,
      int maxEmojiSize) {
    String snippet = thread.snippet;
    boolean hasAttachmentFallback = false;
    // Example: snippet "" switches to fallbackSnippet with hasAttachmentFallback false; snippet
    // "hi" is kept with hasAttachmentFallback true.
    if (StringUtil.isEmpty(snippet)) {
      snippet = thread.fallbackSnippet;
    } else {
      hasAttachmentFallback = true;
    }
    final ParticipantInfo senderNamePrefix = thread.snippetSender;

    CharSequence snippetStr = "";
    StyledStringBuilder sb = new StyledStringBuilder(resources);
    // The empty string is returned when the chosen text is null, or when only the fallback snippet
    // is in use and there is no sender.
    if (snippet != null && (hasAttachmentFallback || senderNamePrefix != null)) {
      // Replace runs of new lines with a single space.
      Matcher matcher = newlinePattern.matcher(snippet);
      if (matcher.find()) {
        snippet = matcher.replaceAll(" ");
      }
      if (shouldShowSenderName(thread, senderNamePrefix, snippet, hasAttachmentFallback)) {
        // Reaching this branch means shouldShowSenderName saw a non-null sender; the viewer gets
        // the thread_list_snippet_you string, anyone else the short name from DataCache.
        String senderName = senderNamePrefix.getUserKey().equals(dataCache.getViewerUserKey())
            ? resources.getString(R.string.thread_list_snippet_you)
            : dataCache.getShortName(senderNamePrefix);
        String prefixStr = resources.getString(
            R.string.thread_list_snippet_with_short_name,
            senderName,
            snippet);
        sb.append(prefixStr);
      } else {
        sb.append(snippet);
      }
      // Copied into a SpannableStringBuilder because addEmojiSpans edits it in place; snippetStr
      // refers to that same builder, so the returned text carries the spans.
      final SpannableStringBuilder sssb =
          new SpannableStringBuilder(Spannable.Factory.getInstance().newSpannable(sb.build()));
      snippetStr = sssb;
      // Render plain-text characters to emoji
      emojiUtil.addEmojiSpans(sssb, maxEmojiSize);
    }
    return snippetStr;
  }

  /**
   * Both rules must pass: a non-null sender who, in a one-to-one thread, is the viewer; and then
   * the snippet check below. Example: in a one-to-one thread where the other person sent the
   * snippet, the first rule already gives false.
   */
  private boolean shouldShowSenderName(
      ThreadSummary thread,
      ParticipantInfo senderNamePrefix,
      String snippet,
      boolean hasAttachmentFallback) {
    // In a one-to-one thread, only the viewer's own name is shown.
    boolean showSenderName =
        senderNamePrefix != null &&
        !(thread.threadKey.type == ThreadKey.Type.ONE_TO_ONE
            && !senderNamePrefix.getUserKey().equals(dataCache.getViewerUserKey()));

    // With the primary snippet, the sender name is shown only for the emoji snippet.
    showSenderName = showSenderName &&
        (!hasAttachmentFallback || Emojis.SNIPPET_EMOJI.equals(snippet));
    // Example: in a group thread where sender A sent the primary snippet "hi", the result is false
    // because "hi" is not SNIPPET_EMOJI; the same thread showing its fallback snippet gives true.
    return showSenderName;
  }

  private static Class<?> selfClass = ThreadSnippetDisplayUtil.class;
  // Key of the instance in the user scope's object map.
  private static volatile Object lock;

  private static ThreadSnippetDisplayUtil createSnippetDisplayUtil(final InjectorLike injector) {
    // Each dependency comes from the injector that getUserScopedInstance passes in, which is the
    // current injector inside the user scope.
    return new ThreadSnippetDisplayUtil(
      (Resources) ResourcesMethodAutoProvider.getInstance(injector),
      (DataCache) DataCache.getInstance(injector),
      (ThreadDisplayCache) ThreadDisplayCache.getInstance(injector),
      (EmojiUtil) EmojiUtil.getInstance(injector),
      (ThreadUnreadCountUtil) ThreadUnreadCountUtil.getInstance(injector),
      (NotificationSettingsUtil) NotificationSettingsUtil.getInstance(injector),
      Boolean_IsNeueModeEnabledMethodAutoProvider.createProvider(injector)
    );
  }

  public static ThreadSnippetDisplayUtil getUserScopedInstance(final InjectorLike injector) {
    // This class's own lazily created map key, guarded by double-checked locking on the volatile
    // field.
    if (lock == null) {
      synchronized (ThreadSnippetDisplayUtil.class) {
        if (lock == null) {
          lock = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    UserScope userScope = (UserScope) UserScopeMethodAutoProvider.getUserScope();
    Context context = injector.getInjector().getScopeAwareInjector().getContext();
    // A context is required to find the user scope, so calling outside one throws
    // ProvisioningException.
    if (context == null) {
      throw new ProvisioningException("Called user scoped provider outside of context scope");
    }
    UserScopeInfo userScopeInfo = userScope.getScopeInfo(context);
    try {
      ConcurrentMap scopedObjects = userScopeInfo.getScopedObjects();
      Object instance = scopedObjects.get(lock);
      if (instance == UserScope.NULL_INSTANCE) {
        return null;
      }
      if (instance == null) {
        // The scope set is switched to the value 4 during construction and the old value restored
        // in finally; the user scope is likewise entered and exited only around construction.
        byte oldScopes = scopeSet.enterScope((byte) 4);
        try {
          InjectorThreadStack injectorThreadStack = userScope.enterScope(userScopeInfo);
          ThreadSnippetDisplayUtil created;
          try {
            created = createSnippetDisplayUtil(injectorThreadStack.getCurrentInjector());
          } finally {
            UserScope.exitScope(injectorThreadStack);
          }
          // A concurrently stored instance wins and the one built here is dropped.
          instance = scopedObjects.putIfAbsent(lock, created);
          if (instance == null) {
            instance = created;
          }
        } finally {
          scopeSet.exitScope(oldScopes);
        }
      }
      return (ThreadSnippetDisplayUtil) instance;
    } finally {
      // Released on every path, including the sentinel null return and construction failures.
      userScopeInfo.release();
    }
  }
}
