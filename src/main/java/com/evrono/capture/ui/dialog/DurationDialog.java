/*
 * Lets the user pick a recording duration from 0 to DURATION_MAX on a NumberPicker, with one extra
 * slot, DURATION_MAX + 1, shown as the infinity string. onCreate maps a negative incoming duration
 * to that slot. onCreateDialog inflates the binding, builds the dialog and then fills the picker.
 * The remove-limit button jumps to the infinity slot and stays disabled while it is selected. On
 * confirm, the value goes to the target fragment if it implements DurationSelectedListener, with
 * the infinity slot reported as -1.
 */
package com.evrono.capture.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.evrono.capture.R;
import com.evrono.capture.databinding.DialogDurationBinding;
import com.evrono.capture.util.AndroidUtil;

import java.util.stream.IntStream;

/**
 * Description:
 * This dialog is used for configuring the duration for each recording. The duration is selected
 * between 0 and {@link #DURATION_MAX}, or set to infinity, which is reported as -1.
 */

public class DurationDialog extends DialogFragment {

    public static final String TAG = "DURATION_DIALOG";
    /**
     * Largest finite duration; the picker value DURATION_MAX + 1, which is 101, is the no-limit
     * entry.
     */
    public static final int    DURATION_MAX = 100;

    private static final String DURATION_KEY = "DURATION_KEY";

    private int mDuration;
    private DialogDurationBinding mBinding;

    public DurationDialog() {
        // Required empty constructor
    }

    /* Dialog Instance Methods */

    public static DurationDialog newInstance(int duration) {
        Bundle args = new Bundle();
        DurationDialog fragment = new DurationDialog();
        args.putInt(DURATION_KEY, duration);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();

        if (bundle != null) {
            // 20 is used only when the key is absent; with no arguments at all, mDuration stays 0.
            mDuration = bundle.getInt(DURATION_KEY, 20);

            // For example, newInstance(-1) gives mDuration 101, the infinity slot.
            if(mDuration < 0)
                mDuration = DURATION_MAX + 1;
        }
    }

    @NonNull
    /* Dialog Methods */
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        mBinding = DialogDurationBinding.inflate(LayoutInflater.from(requireContext()));

        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(requireContext(), R.style.MaterialAlertDialog_Output)
            .setTitle(R.string.title_duration)
            .setView(mBinding.getRoot())
            .setNegativeButton(R.string.button_cancel, (dialog, which) -> dialog.dismiss())
            // The listener performs the callback; the infinite duration is reported as -1
            .setPositiveButton(R.string.button_confirm, (dialog, which) -> {
                // Without a target fragment that implements the listener, confirming only closes
                // the dialog, with no callback.
                if (getTargetFragment() instanceof DurationSelectedListener) {
                    int value = mBinding.numberPicker.getValue();

                    // With the picker at 101 the callback gets -1, while 45 is passed as 45.
                    value = (value > DURATION_MAX || value < 0) ? -1 : value;

                    ((DurationSelectedListener) getTargetFragment())
                        .onDurationSelected(value);
                }
            });

        // Must run after the binding is inflated, because it configures mBinding's views.
        prepareNumberPicker();

        return dialogBuilder.create();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBinding = null;
    }

    /* Private Helper Methods */

    private void prepareNumberPicker() {
        mBinding.numberPicker.setMinValue(0);
        mBinding.numberPicker.setMaxValue(DURATION_MAX + 1);
        mBinding.numberPicker.setWrapSelectorWheel(false);

        // Displayed values need exactly max - min + 1 entries, so 0 to 101 gives 102 strings,
        // hence DURATION_MAX + 2.
        String[] points = IntStream.range(0, DURATION_MAX + 2)
            .mapToObj(j -> (j == DURATION_MAX + 1) ? getResources().getString(R.string.text_infinity) : String.valueOf(j))
            .toArray(String[]::new);

        mBinding.numberPicker.setDisplayedValues(points);
        mBinding.numberPicker.setOnValueChangedListener(
            (picker, oldVal, newVal) -> mBinding.buttonRemoveLimit.setEnabled(newVal <= DURATION_MAX)
        );

        AndroidUtil.setInputType(mBinding.numberPicker, InputType.TYPE_CLASS_NUMBER);

        mBinding.buttonRemoveLimit.setOnClickListener(view -> {
            mBinding.numberPicker.setValue(DURATION_MAX + 1);
            mBinding.buttonRemoveLimit.setEnabled(false);
        });

        // Runs last, once the range and labels exist, because setValue clamps to the current min
        // and max.
        setInitialDurationValue();
    }

    private void setInitialDurationValue() {
        // A stored value such as 150 also lands on the infinity slot, and the button is disabled
        // by hand.
        if (mDuration > DURATION_MAX || mDuration < 0) {
            mDuration = DURATION_MAX + 1;
            mBinding.buttonRemoveLimit.setEnabled(false);
        }

        mBinding.numberPicker.setValue(mDuration);
    }

    /* Listener Interface */

    public interface DurationSelectedListener {
        /**
         * Receives the picked duration, or -1 for no limit.
         */
        void onDurationSelected(int duration);
    }

}
