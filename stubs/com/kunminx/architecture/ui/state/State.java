// Stand-in for the kunminx architecture library's State (not served here; strict-databinding
// ships the same class under ui.page): an ObservableField for page state in data binding.
package com.kunminx.architecture.ui.state;

import androidx.databinding.ObservableField;

public class State<T> extends ObservableField<T> {

    private final boolean mIsDebouncing;

    public State(T value) {
        this(value, false);
    }

    /**
     * @param isDebouncing true to stay silent when the same value is set again; by default a
     *                     repeated value still notifies, so a view re-applies it
     */
    public State(T value, boolean isDebouncing) {
        super(value);
        mIsDebouncing = isDebouncing;
    }

    @Override
    public void set(T value) {
        boolean isUnChanged = get() == value;
        super.set(value);
        // ObservableField notifies only on a different value
        if (!mIsDebouncing && isUnChanged) {
            notifyChange();
        }
    }
}
