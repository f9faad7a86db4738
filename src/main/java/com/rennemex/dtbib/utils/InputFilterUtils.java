/*
 * Input filters for EditText fields. The first keeps only letters and digits in whatever is typed
 * or pasted. CashierInputFilter accepts an edit only if the resulting text is a plain decimal
 * amount.
 */
package com.rennemex.dtbib.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

/**
 * 输入过滤：禁止空格与特殊字符；金额输入（最多两位小数）。
 */
public class InputFilterUtils {

    public static void setEditTextInhibitInputSpaChat(EditText editText) {
        // Character.isLetterOrDigit also counts Chinese characters as letters, so spaces and
        // punctuation are the characters that get dropped.
        InputFilter filter = (source, start, end, dest, dstart, dend) -> {
            StringBuilder sb = new StringBuilder();
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if (Character.isLetterOrDigit(c)) {
                    sb.append(c);
                }
            }
            // Returning null keeps the input unchanged. Otherwise the filtered text replaces it,
            // so pasting "a b!" inserts "ab".
            return sb.length() == end - start ? null : sb.toString();
        };
        // setFilters replaces any filters already on the field, including a length limit set in
        // the layout.
        editText.setFilters(new InputFilter[]{filter});
    }

    /** 金额：只能数字和一个小数点，小数点后最多两位，不以小数点开头 */
    public static class CashierInputFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Builds the text as it would read after the edit: the part before the change, the new
            // input, and the part after it.
            String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
            // "12.3" and "12." pass, while ".5" and "12.345" fail. Empty text passes so the field
            // can be cleared. Deletions are checked too: deleting the "1" from "1.5" would leave
            // ".5", so that deletion is refused.
            if (result.isEmpty() || result.matches("^\\d+(\\.\\d{0,2})?$")) {
                return null;
            }
            // An empty string rejects the whole insertion, and the field keeps its previous text.
            return "";
        }
    }
}
