/*
 * A layout that pairs a text field with a clear button, both looked up by id once inflation
 * finishes, and turns typed dates into Calendar callbacks. When the keyboard's Done action fires,
 * the text is parsed strictly as day, short month name and year in US English and handed to the
 * parsed listener; text that fails to parse is dropped without any callback. The clear button is
 * visible only while the field holds text, and tapping it empties the field and notifies the
 * cleared listener. setHint and setText use the child field directly, so they need onFinishInflate
 * to have run first.
 */
package com.ixnotor.core.calendar;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.ixnotor.core.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateInputLayout extends LinearLayout implements TextWatcher, View.OnClickListener {

    public interface OnDateClearedListener {
        void onDateCleared();
    }

    public interface OnDateParsedListener {
        void onDateParsed(Calendar calendar);
    }

    private EditText editText;
    private View btnClear;
    private OnDateParsedListener onDateParsedListener;
    private OnDateClearedListener onDateClearedListener;

    public DateInputLayout(Context context) {
        super(context);
    }

    public DateInputLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DateInputLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The inflated layout must contain views with ids editText and btnClear, otherwise these
        // lookups return null and the listener setup below fails.
        editText = findViewById(R.id.editText);
        editText.addTextChangedListener(this);
        editText.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Non-lenient parsing rejects out-of-range fields, so text with a day of 32 throws
                // instead of rolling into the next month, and the catch below skips the callback.
                SimpleDateFormat formatter = new SimpleDateFormat("d MMM yyyy", Locale.US);
                formatter.setLenient(false);
                try {
                    Date date = formatter.parse(textView.getText().toString());
                    if (date != null) {
                        Calendar cal = Calendar.getInstance();
                        cal.setTime(date);
                        if (onDateParsedListener != null) {
                            onDateParsedListener.onDateParsed(cal);
                        }
                    }
                } catch (ParseException ignored) { }
            }
            // Returning false leaves the action unconsumed, so the editor's default Done handling
            // still runs after the parse attempt.
            return false;
        });
        btnClear = findViewById(R.id.btnClear);
        btnClear.setOnClickListener(this);
        // Applies the visibility rule once to any text already present at inflation, since the
        // watcher only reacts to later edits.
        afterTextChanged(editText.getText());
    }

    public void setOnDateClearedListener(OnDateClearedListener onDateClearedListener) {
        this.onDateClearedListener = onDateClearedListener;
    }

    public void setOnDateParsedListener(OnDateParsedListener onDateParsedListener) {
        this.onDateParsedListener = onDateParsedListener;
    }

    public void setHint(CharSequence hint) {
        editText.setHint(hint);
    }

    public void setText(CharSequence text) {
        editText.setText(text);
        // Moves the cursor to the end of the newly set text.
        editText.setSelection(editText.length());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // INVISIBLE rather than GONE keeps the button's space reserved, so the field doesn't shift
        // sideways as text appears or disappears.
        btnClear.setVisibility(TextUtils.isEmpty(s) ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnClear) {
            // Emptying the text also goes through afterTextChanged, which hides the button before
            // the listener is told.
            editText.setText("");
            if (onDateClearedListener != null) {
                onDateClearedListener.onDateCleared();
            }
        }
    }

}
