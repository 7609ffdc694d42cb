/*
 * Formats phone digits in an EditText as the user types. The watcher strips separators, picks a
 * four-four or five-four hyphen mask by digit count, rewrites the field and moves the cursor to
 * the end. The isUpdating flag makes it skip the change event that its own setText triggers.
 */
package br.com.jalrelix.imoveis.util.mask;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public abstract class MaskPhone {
    public static TextWatcher insert(final EditText editText) {
        return new TextWatcher() {
            public boolean isUpdating;
            // Holds the unmasked text from the last skipped event, used to tell typing from
            // deleting.
            public String old = "";

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String str = MaskPhone.unmask(s.toString());
                String mask = "####-####";
                if (str.length() >= 9) {
                    mask = "#####-####";
                }

                // Skip the change caused by our own setText call
                if (isUpdating) {
                    old = str;
                    isUpdating = false;
                    return;
                }

                int i = 0;
                String textMasked = "";
                for (char m : mask.toCharArray()) {
                    // The hyphen is written only while the text grows, so deleting does not bring
                    // it back. Example: "1234-56789" unmasks to nine digits, picks the five-digit
                    // mask and becomes "12345-6789".
                    if (m != '#' && str.length() > old.length()) {
                        textMasked = textMasked + m;
                        continue;
                    }
                    try {
                        textMasked += str.charAt(i);
                        i++;
                    } catch (Exception e) {
                        break;
                    }
                }

                isUpdating = true;
                editText.setText(textMasked);
                editText.setSelection(textMasked.length());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
    }

    /**
     * Removes dots, hyphens, slashes, parentheses and spaces. Other characters, letters included,
     * are kept.
     */
    public static String unmask(String s) {
        return s.replaceAll("[.]", "").replaceAll("[-]", "")
                .replaceAll("[/]", "").replaceAll("[(]", "")
                .replaceAll("[)]", "").replaceAll("[ ]", "");
    }
}
