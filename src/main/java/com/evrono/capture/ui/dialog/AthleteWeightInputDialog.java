package com.evrono.capture.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.evrono.capture.R;
import com.evrono.capture.databinding.DialogAthleteWeightInputBinding;
import com.evrono.capture.util.UnitUtil;

import java.util.stream.IntStream;

/**
 * Description:
 * A dialogue box that allows the input and update of the Athlete's weight
 * Units of measurement differ depending on whether the metric system of measurement is enabled or
 * not. If it is, the weight will be provided and stored as a value in kilograms. Otherwise, the
 * user will select a value in pounds and convert it afterwards.
 */

public class AthleteWeightInputDialog extends DialogFragment {

    public static final String TAG = "AthleteWeightInputDialog";

    private static final String KEY_WEIGHT = "KEY_WEIGHT";
    private static final String KEY_IMPERIAL_SYSTEM_ENABLED = "KEY_IMPERIAL_SYSTEM_ENABLED";

    private DialogAthleteWeightInputBinding mBinding;

    private double mWeight;
    private boolean mImperialSystemEnabled;
    private AthleteWeightSelectedListener mListener;

    public AthleteWeightInputDialog() {
        // Required empty constructor
    }

    /* Instance Methods */

    public static AthleteWeightInputDialog newInstance(double weight, boolean imperialSystemEnabled) {
        Bundle args = new Bundle();
        AthleteWeightInputDialog fragment = new AthleteWeightInputDialog();
        args.putDouble(KEY_WEIGHT, weight);
        args.putBoolean(KEY_IMPERIAL_SYSTEM_ENABLED, imperialSystemEnabled);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();

        if (bundle != null) {
            mWeight = bundle.getDouble(KEY_WEIGHT);
            mImperialSystemEnabled = bundle.getBoolean(KEY_IMPERIAL_SYSTEM_ENABLED);
        }

        // 70kg should be the default value shown in the frontend numpicker, bounded by the range
        if(mWeight == 0 || mWeight < 20 || mWeight > 300)
            mWeight = 70;
    }

    @NonNull
    /* Dialog Methods */
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        mBinding = DialogAthleteWeightInputBinding.inflate(LayoutInflater.from(requireContext()));

        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(requireContext(), R.style.MaterialAlertDialog_Output)
                .setTitle("Update Weight")
                .setView(mBinding.getRoot())
                .setNegativeButton(R.string.button_cancel, (dialog, which) -> dialog.dismiss())
                // The listener performs the callback, and then dismisses the dialog
                .setPositiveButton(R.string.button_confirm, (dialog, which) -> {
                    // setWeightInputListener must be called before the user can confirm; the
                    // reported value is always in kilograms.
                    mListener.onWeightSelected(getSelectedWeight());
                    dialog.dismiss();
                });

        prepareNumberPicker();
        return dialogBuilder.create();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBinding = null;
    }

    /* Listener Methods */

    public void setWeightInputListener(AthleteWeightSelectedListener listener) {
        mListener = listener;
    }

    /* Private Helper Methods */

    /*
        If the Imperial System is enabled, values are displayed in pounds, and the selected value
        is converted to kilograms.
        If the Metric System is enabled, the value is displayed in kilograms and provided directly.
     */
    private void prepareNumberPicker() {
        mBinding.npWeight.setWrapSelectorWheel(false);

        if (mImperialSystemEnabled) {
            // Pound bounds are the 20 and 300 kg limits converted and floored. With about 2.2046
            // lb per kg this gives 44 to 661.
            int minimum = (int) Math.floor(UnitUtil.convertKgToLb(20.0));
            int maximum = (int) Math.floor(UnitUtil.convertKgToLb(300.0));
            // One label per pound value, inclusive of both ends, so label index 0 belongs to the
            // minimum.
            String[] points = IntStream.range(minimum, maximum + 1)
                    .mapToObj(v -> String.format("%s %s", v, "lb"))
                    .toArray(String[]::new);
            mBinding.npWeight.setDisplayedValues(points);

            mBinding.npWeight.setMinValue(minimum);
            mBinding.npWeight.setMaxValue(maximum);
            // mWeight is already bounded in onCreate, so the floored pounds always fall inside the
            // wheel range.
            mBinding.npWeight.setValue((int) Math.floor(UnitUtil.convertKgToLb(mWeight)));
        }
        else {
            mBinding.npWeight.setMinValue(20);
            mBinding.npWeight.setMaxValue(300);
            String[] points = IntStream.range(20, 301)
                    .mapToObj(v -> String.format("%s %s", v, "kg"))
                    .toArray(String[]::new);
            mBinding.npWeight.setDisplayedValues(points);
            // Cast drops the fraction, e.g. 72.6 kg starts the wheel at 72.
            mBinding.npWeight.setValue((int) mWeight);
        }
    }

    // This method returns the value of the selected weight in kilograms, depending on whether the
    // Imperial or Metric system is being used.
    private double getSelectedWeight() {
        // Imperial selections are whole pounds, so the kilograms returned carry no precision finer
        // than one pound.
        if(mImperialSystemEnabled)
            return UnitUtil.convertLbToKg(mBinding.npWeight.getValue());
        else
            return mBinding.npWeight.getValue();
    }

    /* Listener Interface */

    public interface AthleteWeightSelectedListener {
        void onWeightSelected(double weight);
    }
}
