package com.facebook.widget.tokenizedtypeahead;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

import com.facebook.R;
import com.facebook.widget.tokenizedtypeahead.model.BaseToken;
import com.google.common.base.Objects;

import java.util.Arrays;
import java.util.Comparator;

/**
 * A typeahead input holding picked tokens (people, friend lists...) ahead of the text the user
 * types. Each token is a {@link TokenSpan} over its name, followed by a space; everything else is
 * the user's text, which drives the filtering.
 */
public class TokenizedAutoCompleteTextView extends AutoCompleteTextView {
  private static final char TOKEN_SEPARATOR = ' ';

  /** Whether suggestions open in the view's own drop-down, or the owner shows them itself. */
  public enum DropdownMode {
    DROPDOWN,
    NO_DROPDOWN
  }

  /** How tokens are drawn: on a coloured chip, or as coloured text alone. */
  public enum TextMode {
    CHIPS,
    PLAIN_TEXT
  }

  /** The colour a token takes while selected. */
  public enum SelectedTokenHighlightColor {
    BLUE(R.color.fbui_accent_blue),
    RED(R.color.fbui_red);

    final int colorResId;

    SelectedTokenHighlightColor(int colorResId) {
      this.colorResId = colorResId;
    }
  }

  private DropdownMode dropdownMode = DropdownMode.DROPDOWN;
  private TextMode textMode = TextMode.CHIPS;
  private int tokenTextColor;
  private int tokenIconColor;
  private int selectedTokenHighlightColor;

  public TokenizedAutoCompleteTextView(Context context) {
    this(context, null);
  }

  public TokenizedAutoCompleteTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    tokenTextColor = getResources().getColor(R.color.fbui_accent_blue);
    tokenIconColor = tokenTextColor;
    selectedTokenHighlightColor =
        getResources().getColor(SelectedTokenHighlightColor.BLUE.colorResId);
  }

  public void setDropdownMode(DropdownMode dropdownMode) {
    this.dropdownMode = dropdownMode;
    if (dropdownMode == DropdownMode.NO_DROPDOWN) {
      dismissDropDown();
    }
  }

  /** Applies to the tokens added from now on. */
  public void setTextMode(TextMode textMode) {
    this.textMode = textMode;
  }

  public void setTokenTextColor(int tokenTextColor) {
    this.tokenTextColor = tokenTextColor;
  }

  public void setTokenIconColor(int tokenIconColor) {
    this.tokenIconColor = tokenIconColor;
  }

  public void setSelectedTokenHighlightColor(SelectedTokenHighlightColor highlightColor) {
    this.selectedTokenHighlightColor = getResources().getColor(highlightColor.colorResId);
  }

  /** Adds the token after the tokens already picked, unless it is picked already. */
  public void addToken(BaseToken token) {
    if (findSpan(token) != null) {
      return;
    }
    Editable text = getText();
    String name = token.getDisplayName();
    // The name goes in with its span, so the text watchers never see it as typed text.
    SpannableString tokenText = new SpannableString(name + TOKEN_SEPARATOR);
    tokenText.setSpan(
        new TokenSpan(
            token,
            textMode == TextMode.PLAIN_TEXT,
            tokenTextColor,
            tokenIconColor,
            selectedTokenHighlightColor),
        0,
        name.length(),
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    text.insert(getTokensEnd(), tokenText);
    setSelection(text.length());
  }

  /** Removes the picked token whose value equals the given token's, with its separator. */
  public void minusTokenWithValue(BaseToken token) {
    TokenSpan span = findSpan(token);
    if (span != null) {
      removeSpanAndText(span);
    }
  }

  /** Redraws the picked tokens after tokens were added or removed by a pick, not by typing. */
  public void refreshTokens() {
    invalidate();
  }

  public void clearTokens() {
    for (TokenSpan span : getPickedTokenSpans()) {
      removeSpanAndText(span);
    }
  }

  /** The picked tokens' spans, in the order they stand in the text. */
  public TokenSpan[] getPickedTokenSpans() {
    final Editable text = getText();
    TokenSpan[] spans = text.getSpans(0, text.length(), TokenSpan.class);
    Arrays.sort(spans, new Comparator<TokenSpan>() {
      @Override
      public int compare(TokenSpan lhs, TokenSpan rhs) {
        return text.getSpanStart(lhs) - text.getSpanStart(rhs);
      }
    });
    return spans;
  }

  /** What the user typed: the text outside the tokens, trimmed. */
  public String getUserEnteredPlainText() {
    return getText().subSequence(getTokensEnd(), getText().length()).toString().trim();
  }

  /** Drops what the user typed and keeps the tokens. */
  public void clearUserEnteredText() {
    Editable text = getText();
    text.delete(getTokensEnd(), text.length());
  }

  @Override
  public void showDropDown() {
    if (dropdownMode != DropdownMode.NO_DROPDOWN) {
      super.showDropDown();
    }
  }

  @Override
  protected void performFiltering(CharSequence text, int keyCode) {
    // Only the user's text is matched, never the names of the tokens before it.
    super.performFiltering(getUserEnteredPlainText(), keyCode);
  }

  @Override
  protected void replaceText(CharSequence completion) {
    // A completion replaces what the user typed; the tokens stay.
    clearUserEnteredText();
    getText().append(completion);
  }

  @Override
  protected void onSelectionChanged(int selStart, int selEnd) {
    super.onSelectionChanged(selStart, selEnd);
    Editable text = getText();
    if (text == null) {
      return;
    }
    // A token is selected while the selection covers it.
    boolean changed = false;
    for (TokenSpan span : text.getSpans(0, text.length(), TokenSpan.class)) {
      boolean selected = selStart != selEnd
          && selStart <= text.getSpanStart(span) && text.getSpanEnd(span) <= selEnd;
      if (selected != span.isSelected()) {
        span.setSelected(selected);
        changed = true;
      }
    }
    if (changed) {
      invalidate();
    }
  }

  /** Where the tokens end: after the last token's separator, or 0 with no tokens. */
  private int getTokensEnd() {
    Editable text = getText();
    int end = 0;
    for (TokenSpan span : text.getSpans(0, text.length(), TokenSpan.class)) {
      end = Math.max(end, text.getSpanEnd(span));
    }
    if (end > 0 && end < text.length() && text.charAt(end) == TOKEN_SEPARATOR) {
      end++;
    }
    return end;
  }

  private TokenSpan findSpan(BaseToken token) {
    for (TokenSpan span : getPickedTokenSpans()) {
      if (Objects.equal(span.getToken().getValue(), token.getValue())) {
        return span;
      }
    }
    return null;
  }

  private void removeSpanAndText(TokenSpan span) {
    Editable text = getText();
    int start = text.getSpanStart(span);
    int end = text.getSpanEnd(span);
    if (end < text.length() && text.charAt(end) == TOKEN_SEPARATOR) {
      end++;
    }
    text.removeSpan(span);
    text.delete(start, end);
  }
}
