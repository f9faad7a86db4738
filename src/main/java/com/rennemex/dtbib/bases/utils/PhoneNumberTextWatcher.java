/*
 * Formats an EditText's content into groups of 3, 4 and then the remaining characters, separated
 * by spaces, so 13812345678 becomes 138 1234 5678. A key listener flags a delete key press, and
 * the next afterTextChanged then skips reformatting so the user can erase characters and spaces.
 * The constructor only installs the key listener; the caller has to add the watcher to the
 * EditText.
 */
package com.rennemex.dtbib.bases.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

public class PhoneNumberTextWatcher implements TextWatcher {
    private EditText editText;
    private boolean mDelte;  //判断符是否删除

    public PhoneNumberTextWatcher(EditText editText) {
        this.editText = editText;
        // setOnKeyListener replaces any key listener already set on this EditText.
        editText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //判断监听的是否为删除键，如果是就设定符标识为true
                if (event.getAction() == KeyEvent.ACTION_DOWN
                        && keyCode == KeyEvent.KEYCODE_DEL) {
                    mDelte = true;
                }
                // Returning false leaves the key to be handled normally, so the deletion still
                // takes place.
                return false;
            }
        });
    }

    @Override
    public void afterTextChanged(Editable s) {
        //监听的是删除键，就跳过
        if (mDelte) {
            mDelte = false;
            return;
        }

        // Spaces are removed before regrouping, so text that is already formatted is regrouped
        // from scratch.
        String number = s.toString().replace(" ", "");    //获取内容，并且去除空格

        String text1 = "";    //第一段文本
        String text2 = "";    //第二段文本
        String text3 = "";    //第三段文本
        if (number.length() >= 3) {
            text1 = number.substring(0, 3);
        } else if (number.length() < 3) {
            text1 = number.substring(0, number.length());
        }
        if (number.length() >= 7) {
            text2 = number.substring(3, 7);
            text3 = number.substring(7, number.length());
        } else if (number.length() > 3 && number.length() < 7) {
            text2 = number.substring(3, number.length());
        }

        StringBuilder sb = new StringBuilder();        //创建一个具有可变性的字符串
        if (text1.length() > 0) {    //第一段的内容长度大于0就添加到sb
            sb.append(text1);
            // A full first group gets a trailing space at once, so typing 138 shows 138 followed
            // by a space.
            if (text1.length() == 3) {    //内容长度为3就添加一个空格
                sb.append(" ");
            }
        }
        if (text2.length() > 0) {
            sb.append(text2);
            if (text2.length() == 4) {
                sb.append(" ");
            }
        }

        if (text3.length() > 0) {
            sb.append(text3);
        }
        // The watcher is detached while the text is set, because setText would otherwise call
        // afterTextChanged again on the formatted result.
        editText.removeTextChangedListener(this);    //移除当前的监听
        editText.setText(sb.toString());        //显示已经更改的内容
        // The cursor always goes to the end, even when the edit was made in the middle.
        editText.setSelection(editText.getText().toString().length());    //然后把光标移到末尾
        editText.addTextChangedListener(this);                    //然后重新加载监听
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

}
