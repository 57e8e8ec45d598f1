package com.evrono.capture.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.evrono.capture.R;
import com.evrono.capture.databinding.DialogAthleteHeightInputBinding;
import com.evrono.capture.util.TextUtil;
import com.evrono.capture.util.UnitUtil;

import java.util.stream.IntStream;

/**
 * Description:
 * A dialogue box that allows the input and update of the Athlete's height for calculations
 * Units of measurement differ depending on whether the metric system of measurement is enabled or
 * not. If it is, the height will be provided and stored as a value in metres. Otherwise, the foot-
 * inch system is used, and it is stored as Feet-Inch, then converted to a value in metres for future
 * use.
 */
public class AthleteHeightInputDialog extends DialogFragment {

    public static final String TAG = "AthleteHeightInputDialog";

    private static final String KEY_HEIGHT = "KEY_HEIGHT";
    private static final String KEY_IMPERIAL_SYSTEM_ENABLED = "KEY_IMPERIAL_SYSTEM_ENABLED";

    private DialogAthleteHeightInputBinding mBinding;

    private double mHeight;
    private boolean mImperialSystemEnabled;
    private AthleteHeightSelectedListener mListener;

    public AthleteHeightInputDialog() {
        // Required empty constructor
    }

    /* Instance Methods */

    public static AthleteHeightInputDialog newInstance(double height, boolean imperialSystemEnabled) {
        Bundle args = new Bundle();
        AthleteHeightInputDialog fragment = new AthleteHeightInputDialog();
        args.putDouble(KEY_HEIGHT, height);
        args.putBoolean(KEY_IMPERIAL_SYSTEM_ENABLED, imperialSystemEnabled);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();

        // Without arguments, mHeight stays 0 and metric mode is used; the check below then falls
        // back to 1.5 m.
        if (bundle != null) {
            mHeight = bundle.getDouble(KEY_HEIGHT);
            mImperialSystemEnabled = bundle.getBoolean(KEY_IMPERIAL_SYSTEM_ENABLED);
        }

        // 1.5 metres in height should be the default value shown in the frontend numpicker, bounded
        // between 0.5 and 3.0 metres
        if(mHeight == 0 || mHeight < 0.5 || mHeight > 3)
            mHeight = 1.5;
    }

    @NonNull
    /* Dialog Methods */
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        mBinding = DialogAthleteHeightInputBinding.inflate(LayoutInflater.from(requireContext()));

        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(requireContext(), R.style.MaterialAlertDialog_Output)
                .setTitle("Update Height")
                .setView(mBinding.getRoot())
                .setNegativeButton(R.string.button_cancel, (dialog, which) -> dialog.dismiss())
                // The listener performs the callback, and then dismisses the dialog
                .setPositiveButton(R.string.button_confirm, (dialog, which) -> {
                    // setHeightInputListener must be called before the user can confirm; the
                    // reported value is always in metres.
                    mListener.onHeightSelected(getSelectedHeight());
                    dialog.dismiss();
                });

        // Must run after inflating and before create(), since it fills the pickers inside the view
        // set on the builder.
        prepareNumberPicker();
        return dialogBuilder.create();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the view tree is not held after destruction; prepareNumberPicker and
        // getSelectedHeight must not run after this.
        mBinding = null;
    }

    /* Listener Methods */

    public void setHeightInputListener(AthleteHeightSelectedListener listener) {
        mListener = listener;
    }

    /* Private Helper Methods */

    private void prepareNumberPicker() {
		/*
        If the Imperial System is enabled, an additional NumberPicker will be displayed, and values
        are selected as feet and inches. From that point, they are converted into a single value
        in metres. If not, the value is displayed in metres, and that value is used instead.
         */
        if (mImperialSystemEnabled) {
            mBinding.npFoot.setVisibility(View.VISIBLE);
            mBinding.npInch.setVisibility(View.VISIBLE);
            mBinding.npMetre.setVisibility(View.GONE);

            // Bounds match the 0.5 to 3.0 m range from onCreate, floored to whole feet. With the
            // standard factor of about 3.28 ft per metre this gives 1 to 9.
            int minimumValue   = (int) Math.floor(UnitUtil.convertMetreToFeet(0.5));
            int maximumValue   = (int) Math.floor(UnitUtil.convertMetreToFeet(3.0));
            mBinding.npFoot.setMinValue(minimumValue);
            mBinding.npFoot.setMaxValue(maximumValue);
            mBinding.npFoot.setWrapSelectorWheel(false);

            // One label per picker value from minimumValue to maximumValue inclusive, so label
            // index 0 belongs to the minimum.
            String[] values = IntStream.range(minimumValue, maximumValue + 1)
                .mapToObj(v -> String.format("%s%s", v, "\'"))
                .toArray(String[]::new);
            mBinding.npFoot.setDisplayedValues(values);

            mBinding.npInch.setMinValue(0);
            mBinding.npInch.setMaxValue(11);
            mBinding.npInch.setWrapSelectorWheel(false);

            values = IntStream.range(0, 12)
                .mapToObj(v -> String.format("%s%s", v, "\""))
                .toArray(String[]::new);

            // Because mHeight is already within 0.5 to 3.0 m and floor keeps order, the floored
            // feet always fall inside the wheel range.
            double fullValue = UnitUtil.convertMetreToFeet(mHeight);
            mBinding.npInch.setDisplayedValues(values);
            // The inch part is rounded, as on the height card, and 12 inches carry into a foot so it
            // lands on the 0 to 11 inch wheel.
            int feet = (int) Math.floor(fullValue);
            int inches = (int) Math.round(UnitUtil.extractInchValue(fullValue));
            if (inches == 12) {
                feet++;
                inches = 0;
            }
            mBinding.npFoot.setValue(feet);
            mBinding.npInch.setValue(inches);
        }
        else {
            mBinding.npFoot.setVisibility(View.GONE);
            mBinding.npInch.setVisibility(View.GONE);
            mBinding.npMetre.setVisibility(View.VISIBLE);

            // Minimum and Maximum values are set and bounded between 50 cm and 300 cm
            int minimumValue   = 50;
            int maximumValue   = 300;
            mBinding.npMetre.setMinValue(minimumValue);
            mBinding.npMetre.setMaxValue(maximumValue);
            mBinding.npMetre.setWrapSelectorWheel(false);

            // Values are stored as integers and converted (2 decimal places) to full metres
            String[] points = IntStream.range(minimumValue, maximumValue + 1)
                    .mapToDouble(i -> (double) i / 100)
                    .mapToObj(v -> String.format("%s %s", TextUtil.METRIC_TWO_DECIMAL.format(v), "m"))
                    .toArray(String[]::new);
            mBinding.npMetre.setDisplayedValues(points);

            // The height is bounded in onCreate, so it will always be within the available values
            mBinding.npMetre.setValue((int) Math.round(mHeight * 100));

        }
    }

    // This method returns the value of the selected height in metres, depending on whether the
    // Imperial or Metric system is being used.
    private double getSelectedHeight() {
        if(mImperialSystemEnabled)
            return UnitUtil.convertFeetToMetres(mBinding.npFoot.getValue(), mBinding.npInch.getValue());
        else
            return mBinding.npMetre.getValue() / 100.0;
    }

    /* Listener Interface */

    public interface AthleteHeightSelectedListener {
        void onHeightSelected(double metres);
    }
}
