/*
 * Shows a number picker for choosing a rep count from 1 to 40, or no limit, and hands the choice
 * to the target fragment. The starting count comes in through the arguments bundle built by
 * newInstance and is read in onCreate. It is pushed into the picker only after onCreateDialog has
 * inflated the binding and prepareNumberPicker has set the range and labels. No limit travels as
 * -1 on the way in and out, but inside the dialog it is the picker's top value, which shows the
 * infinity text. A separate button jumps straight to that value.
 */
package com.evrono.capture.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.evrono.capture.R;
import com.evrono.capture.databinding.DialogRepCountBinding;
import com.evrono.capture.util.AndroidUtil;

import java.util.stream.IntStream;

public class RepCountDialog extends DialogFragment {

    public static String TAG = "REP_COUNT_DIALOG";
    /**
     * Top picker value, reserved for no limit, so real counts stop one below it, at 40.
     */
    public static int REP_COUNT_MAX = 41;
    private static final String REP_COUNT_KEY = "REP_COUNT_KEY";

    private int mRepCount;

    private DialogRepCountBinding mBinding;

    public static RepCountDialog newInstance(int repCount) {
        Bundle args = new Bundle();
        RepCountDialog fragment = new RepCountDialog();
        args.putInt(REP_COUNT_KEY, repCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing bundle leaves mRepCount at 0, which the picker later raises to its minimum
            // of 1.
            mRepCount = bundle.getInt(REP_COUNT_KEY);

            // -1 represent a rep count limit removal
            // convert to MAX + 1 for easier readout
            if (mRepCount < 0) {
                mRepCount = REP_COUNT_MAX + 1;
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        mBinding = DialogRepCountBinding.inflate(LayoutInflater.from(requireContext()));

        MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(requireContext(), R.style.MaterialAlertDialog_Output)
                .setTitle(R.string.title_rep_count)
                .setView(mBinding.getRoot())
                .setNegativeButton(R.string.button_cancel, (DialogInterface dialog1, int which) -> dialog1.dismiss())
                .setPositiveButton(R.string.button_confirm, (DialogInterface dialog1, int which) -> {
                    // Nothing is delivered unless the target fragment implements
                    // RepCountSelectedListener.
                    if (getTargetFragment() instanceof RepCountSelectedListener) {
                        int repCount = mBinding.numberPicker.getValue();

                        // Only the infinity entry, 41, exceeds REP_COUNT_MAX - 1 and becomes -1;
                        // for example, 40 is sent as 40.
                        if (repCount > REP_COUNT_MAX - 1 || repCount < 0)
                            repCount = -1;

                        ((RepCountSelectedListener) getTargetFragment()).onRepCountSelected(repCount);
                    }

                });

        prepareNumberPicker();

        return dialog.create();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBinding = null;
    }

    private void prepareNumberPicker() {
        mBinding.numberPicker.setMinValue(1);
        mBinding.numberPicker.setMaxValue(REP_COUNT_MAX);
        mBinding.numberPicker.setWrapSelectorWheel(false);

        // range(1, REP_COUNT_MAX + 1) yields 1 to 41, one label per picker value, so value 41
        // lands on the last index and gets the infinity text.
        String[] valueRange = IntStream.range(1, REP_COUNT_MAX + 1).mapToObj(val -> {
            if (val == REP_COUNT_MAX) {
                return getResources().getString(R.string.text_infinity);
            } else {
                return String.valueOf(val);
            }
        }).toArray(String[]::new);

        mBinding.numberPicker.setDisplayedValues(valueRange);
        mBinding.numberPicker.setOnValueChangedListener((NumberPicker picker, int oldValue, int newValue) -> {
            // update remove limit button state; the max value stands for no limit
            mBinding.buttonRemoveLimit.setEnabled(newValue < REP_COUNT_MAX);
        });

        // use a numeric input type for the picker's text field
        AndroidUtil.setInputType(mBinding.numberPicker, InputType.TYPE_CLASS_NUMBER);
        // NumberPicker.setValue does not fire the value-changed listener, so the button has to
        // disable itself here.
        mBinding.buttonRemoveLimit.setOnClickListener((View view) -> {
            mBinding.numberPicker.setValue(REP_COUNT_MAX);
            mBinding.buttonRemoveLimit.setEnabled(false);
        });

        setInitialRepCountValue();
    }

    private void setInitialRepCountValue() {
        // An incoming no-limit value is 42 here. The button is disabled by hand, and with wrapping
        // off setValue clamps 42 to the picker's maximum of 41.
        if (mRepCount > REP_COUNT_MAX) {
            mBinding.buttonRemoveLimit.setEnabled(false);
        }

        mBinding.numberPicker.setValue(mRepCount);
    }

    public interface RepCountSelectedListener {
        void onRepCountSelected(int repCount);
    }
}
