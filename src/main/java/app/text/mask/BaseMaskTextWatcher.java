/*
 * Base for watchers that reformat typed text against a mask. The two pre-change callbacks do
 * nothing. applyMask removes whatever MaskFormat.Patterns.UNMASK matches, then refills each '#'
 * slot in order. The listener, lastLength and updating fields are public state for subclasses to
 * drive.
 */
package app.text.mask;

import android.text.TextWatcher;

import format.MaskFormat;

import validation.ValidationListener;

/** Aplica uma máscara em um EditText. */
public abstract class BaseMaskTextWatcher implements TextWatcher {
    public ValidationListener listener;
    public int lastLength = 0;
    /**
     * Subclasses set this while rewriting the text so that their own edit is not masked a second
     * time.
     */
    public boolean updating = false;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Não usado
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Não usado
    }

    public final StringBuilder applyMask(String res, char[] mask) {
        StringBuilder strMask = new StringBuilder();
        String unmaskedText = MaskFormat.Patterns.UNMASK.matcher(res).replaceAll("");
        // If nothing is left after unmasking, the result is empty, so separators never appear on
        // their own.
        if (unmaskedText.length() > 0) {
            for (int i = 0, index = 0; i < mask.length; i++) {
                char m = mask[i];
                // '#' marca uma posição preenchida pelo texto digitado.
                if (m == '#') {
                    if (index >= unmaskedText.length()) {
                        // The mask stops at the first slot with no input left, and any input
                        // beyond the last slot is dropped. With mask "##-##", unmasked "123" gives
                        // "12-3" and "12" gives "12-", because a separator before the cut is still
                        // appended.
                        break;
                    }
                    strMask.append(unmaskedText.charAt(index++));
                } else {
                    strMask.append(m);
                }
            }
        }
        return strMask;
    }
}
