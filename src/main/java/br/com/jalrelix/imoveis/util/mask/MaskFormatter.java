/*
 * Formats a value by walking its mask one character at a time and filling the placeholders from
 * the value's digits.
 */
package br.com.jalrelix.imoveis.util.mask;

/**
 * Lays a value's characters into a mask: each '#' takes the next digit of the value, and every
 * other mask character is copied as it stands. The text ends where the digits run out.
 */
public final class MaskFormatter {
    private final String mask;

    public MaskFormatter(String mask) {
        this.mask = mask;
    }

    public String valueToString(Object value) {
        // Every non-digit in the value is dropped first, so "12.345-67" feeds the digits 1234567.
        // A null value leaves no digits and yields an empty string.
        String digits = String.valueOf(value).replaceAll("\\D", "");
        StringBuilder text = new StringBuilder();
        int next = 0;
        // Stopping when the digits run out also drops trailing literals: mask "##-##" with 12
        // gives "12", not "12-". Digits beyond the mask's placeholders are ignored.
        for (int i = 0; i < mask.length() && next < digits.length(); i++) {
            char c = mask.charAt(i);
            text.append(c == '#' ? digits.charAt(next++) : c);
        }
        return text.toString();
    }
}
