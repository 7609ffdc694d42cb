package app.text.mask;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;

import java.util.Arrays;

import validation.ValidationListener;

import validator.TextValidator;

public final class MaskTextWatcher extends BaseMaskTextWatcher {
    public final InputFilter[] lengthFilters;
    public final char[] mask;
    public final TextValidator formatter;
    public final TextValidator.Result state = new TextValidator.Result();

    public static final class MaskConfig {
        public String mask;
        public TextValidator formatter;
        public ValidationListener listener;
    }

    public MaskTextWatcher(MaskConfig config) {
        mask = config.mask.toCharArray();
        formatter = config.formatter;
        // Caps the field at the full mask length, separators included.
        lengthFilters = new InputFilter[] {new InputFilter.LengthFilter(mask.length)};
        listener = config.listener;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Set while our own s.replace below runs, which calls this watcher again.
        if (updating) {
            return;
        }

        if (!Arrays.equals(s.getFilters(), lengthFilters)) {
            s.setFilters(lengthFilters);
        }

        StringBuilder phoneBuilder;
        char[] mask = this.mask;

        // Text shorter than the last formatted result that still keeps the mask's layout counts as
        // a deletion; shorter text that does not (digits typed or pasted over the field) is masked
        // anew. lastLength starts at 0.
        boolean isDeletingChars = lastLength > s.length()
                && applyMask(s.toString(), mask).toString().startsWith(s.toString());
        if (isDeletingChars) {
            phoneBuilder = new StringBuilder(s);
            // Mask character at the deleted position, clamped to the last index. Deleting a
            // separator also removes the digit before it, so with mask "(##) ####" the text "(12)"
            // becomes "(1".
            char m = mask[mask.length > s.length() ? s.length() : mask.length - 1];
            boolean isSeparator = m != '#';

            if (isSeparator) {
                boolean hasFinished = false;
                while (phoneBuilder.length() > 0 && !hasFinished) {
                    // Remove separators and digits from right to left until reaches the next digit.
                    hasFinished = mask[phoneBuilder.length() - 1] == '#';
                    phoneBuilder.deleteCharAt(phoneBuilder.length() - 1);
                }
            }

            // Remove only separators from right to left .
            while (phoneBuilder.length() > 0
                    && mask[phoneBuilder.length() - 1] != '#') {
                phoneBuilder.deleteCharAt(phoneBuilder.length() - 1);
            }
            phoneBuilder = applyMask(phoneBuilder.toString(), mask);
        } else {
            phoneBuilder = applyMask(s.toString(), mask);
        }

        final TextValidator formatter = this.formatter;
        final TextValidator.Result state = this.state;

        // Kept for the next call's deletion check.
        lastLength = phoneBuilder.length();
        updating = true;

        s.replace(0, s.length(), phoneBuilder, 0, phoneBuilder.length());
        // The cursor moves to the end only if the field now holds exactly the formatted text.
        if (phoneBuilder.toString().equals(s.toString())) {
            Selection.setSelection(s, phoneBuilder.length());
        }

        if (formatter != null) {
            // Pass the masked text to the formatter and, if set, report the result to the listener.
            if (listener == null) {
                formatter.check(s.toString());
            } else {
                // state is one shared Result, overwritten on every call.
                formatter.validate(s, state);
                if (!state.valid) {
                    listener.onInvalid(s.toString(), state.error);
                } else if (!state.complete) {
                    listener.onValid(s.toString());
                } else {
                    listener.onComplete(s.toString());
                }
            }
        }

        // Cleared only after the listener runs, so edits it makes are not reformatted.
        updating = false;
    }
}
