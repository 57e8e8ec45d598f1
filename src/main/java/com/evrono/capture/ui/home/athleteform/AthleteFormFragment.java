/*
 * Builds a form that adds a new athlete, or edits the active one when the navigation argument
 * athleteId is not blank. prepareInputs attaches validation watchers to the name and weight fields
 * before any text is filled in. Because of that order, when edit mode loads the athlete through
 * showAthleteDetails, its setText calls run the watchers and set the validity flags. Height comes
 * back from a separate dialog through onHeightSelected and date of birth from a date picker, and
 * both are kept in fields. Names, weight and sex are read back from the views. The save action
 * checks the flags, builds an Athlete with weight in kilograms and hands it to the shared athlete
 * view model to update or add.
 */
package com.evrono.capture.ui.home.athleteform;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.util.Strings;
import com.evrono.capture.R;
import com.evrono.capture.databinding.FragmentAthleteFormBinding;
import com.evrono.capture.domain.model.Athlete;
import com.evrono.capture.presentation.base.Resource;
import com.evrono.capture.ui.dialog.AthleteHeightInputDialog;
import com.evrono.capture.ui.home.BaseHomeFragment;
import com.evrono.capture.util.DateUtil;
import com.evrono.capture.util.TextUtil;
import com.evrono.capture.util.UnitUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Optional;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;

/**
 * Fragment containing the form to create and edit athlete
 */
public class AthleteFormFragment extends BaseHomeFragment
        implements AthleteHeightInputDialog.AthleteHeightSelectedListener {

    private FragmentAthleteFormBinding mBinding;
    private LocalDateTime mDateOfBirth;

    /**
     * Holds the value passed to setHeight, independent of the display unit; 0 is treated as no
     * height when loading.
     */
    private double mHeight;
    /**
     * Set only by the text watchers, so a name field that is never edited or filled stays invalid
     * and blocks saving.
     */
    private boolean mIsFirstNameValid, mIsLastNameValid, mIsWeightValid;

    /**
     * The first entry is the no-selection placeholder. getSex strips it to an empty string and
     * returns null, so gender is left unset.
     */
    private ArrayList<String> sexMenuOptions = new ArrayList<>(Arrays.asList(
            "-",
            "Male",
            "Female"
    ));

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_athlete_form;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBinding = FragmentAthleteFormBinding.inflate(inflater, container, false);
        // Without this, the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called.
        setHasOptionsMenu(true);
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBinding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The watchers must be attached before showAthleteDetails sets the text, or the flags stay
        // false and an unchanged edit cannot be saved.
        prepareInputs();

        // if the athlete id is not null, we are doing an edit
        if (!Strings.isEmptyOrWhitespace(getAthleteId())) {
            getAthleteViewModel().getActiveAthlete().observe(getViewLifecycleOwner(), this::showAthleteDetails);
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // super is not called, so the base athlete menu is replaced by the save menu alone.
        menu.clear();
        inflater.inflate(R.menu.menu_save, menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                getNavController().popBackStack();
                break;
            case R.id.action_save:
                // Checks run in field order and stop at the first failure, which returns false and
                // keeps the form open.
                if (!mIsFirstNameValid || Strings.isEmptyOrWhitespace(getFirstName())) {
                    mBinding.tilFirstName.setError("Enter a valid first name");
                    mBinding.tilFirstName.requestFocus();
                    return false;
                }
                if (!mIsLastNameValid || Strings.isEmptyOrWhitespace(getLastName())) {
                    mBinding.tilLastName.setError("Enter a valid last name");
                    mBinding.tilLastName.requestFocus();
                    return false;
                }
                // An empty or unparseable weight reads as 0 and is let through, so only a typed
                // out-of-range weight blocks saving. For example, an empty field passes, while 500
                // with the metric unit is blocked.
                if (!mIsWeightValid && getWeight() != 0) {
                    mBinding.tilWeight.setError("Enter a valid weight");
                    mBinding.tilWeight.requestFocus();
                    return false;
                }
                Athlete athlete = new Athlete();
                athlete.setFirstName(getFirstName());
                athlete.setLastName(getLastName());
                athlete.setHeight(getHeight());
                athlete.setWeight(getWeight());
                // only set the following data if they are present
                if (getSex() != null) athlete.setGender(getSex());
                if (mDateOfBirth != null) athlete.setDateOfBirth(mDateOfBirth);

                // if the athlete's id is already present, we are editing it
                if (!Strings.isEmptyOrWhitespace(getAthleteId())) {
                    athlete.setId(getAthleteId());
                    // only update if the athlete is already in database
                    getAthleteViewModel().updateAthlete(athlete);
                } else {
                    // add new athlete
                    getAthleteViewModel().addAthlete(athlete);
                }
        }
        // Reached after a save and for any item the switch does not match; the form closes and the
        // item counts as handled.
        getNavController().popBackStack();
        return true;
    }

    @Override
    public void onHeightSelected(double heightInch) {
        // The display follows the current unit setting, while mHeight keeps the value exactly as
        // received.
        setHeight(heightInch, getUserViewModel().isImperialSystemEnabled());
    }

    @Override
    protected void performDependencyInjection() {
        getControllerComponent().inject(this);
    }

    private void showAthleteDetails(Resource<Athlete> resourceAthlete) {
        // ERROR leaves the form; any other status, such as loading, changes nothing.
        switch (resourceAthlete.getStatus()) {
            case SUCCESS:
                Athlete athlete = resourceAthlete.getData();
                mBinding.etFirstName.setText(athlete.getFirstName());
                mBinding.etLastName.setText(athlete.getLastName());

                // set the height value
                double height = Optional.ofNullable(athlete.getHeight()).orElse(0.0d);
                // A null or zero height counts as none and clears the field without touching
                // mHeight.
                if (height != 0) {
                    setHeight(height, getUserViewModel().isImperialSystemEnabled());
                } else {
                    mBinding.etHeight.setText(null);
                }

                double weightKg = Optional.ofNullable(athlete.getWeight()).orElse(0.0d);
                // A null or zero weight leaves the field empty and the weight flag unset.
                if (weightKg != 0) {
                    double weight = getUserViewModel().isImperialSystemEnabled()
                            ? UnitUtil.convertKgToLb(weightKg)
                            : weightKg;
                    // Shown with up to two decimals, so saving it unchanged keeps the weight. This
                    // setText also runs the weight watcher.
                    mBinding.etWeight.setText(TextUtil.METRIC_OPTIONAL_DECIMAL.format(weight));
                }

                if (athlete.getDateOfBirth() != null) {
                    // Kept in the field, so saving unchanged keeps the same date and time, and the
                    // picker opens on it.
                    mDateOfBirth = athlete.getDateOfBirth();
                    mBinding.etDateOfBirth.setText(DateUtil.DATE_FORMAT.format(mDateOfBirth));
                }

                if (athlete.getGender() != null) {
                    // false keeps the dropdown from filtering or opening on this programmatic
                    // text.
                    mBinding.textSexInput.setText(athlete.getGender(), false);
                }
                break;
            case ERROR:
                getNavController().popBackStack();
            default:
                break;
        }
    }

    private void prepareInputs() {

        mBinding.etFirstName.setError(null);
        mBinding.etFirstName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, and an invalid name both marks the field and takes focus.
                mIsFirstNameValid = TextUtil.isNameValid(getFirstName());
                if (!mIsFirstNameValid) {
                    mBinding.tilFirstName.setError("Enter a valid name");
                    mBinding.tilFirstName.requestFocus();
                    return;
                }
                mBinding.tilFirstName.setError(null);
            }
        });

        mBinding.tilLastName.setError(null);
        mBinding.etLastName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mIsLastNameValid = TextUtil.isNameValid(getLastName());
                if (!mIsLastNameValid) {
                    mBinding.tilLastName.setError("Enter a valid name");
                    mBinding.tilLastName.requestFocus();
                    return;
                }
                mBinding.tilLastName.setError(null);
            }
        });

        // The unit is read once per view, so the suffix and the conversions assume it does not
        // change while the form is shown.
        boolean isImperial = getUserViewModel().isImperialSystemEnabled();
        String unit = isImperial ? "lb" : "kg";

        mBinding.tilWeight.setSuffixText(unit);
        mBinding.etWeight.setError(null);
        mBinding.etWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // getWeight returns kilograms, so these exclusive bounds are kilograms in either
                // unit system. For example, 20 fails and 20.5 passes. Empty or unparseable text
                // reads as 0 and fails too.
                mIsWeightValid = getWeight() < 300 && getWeight() > 20;
                if (!mIsWeightValid) {
                    mBinding.tilWeight.setError("Enter a valid weight");
                    mBinding.tilWeight.requestFocus();
                    return;
                }
                mBinding.tilWeight.setError(null);
            }
        });

        mBinding.etHeight.setOnClickListener(v -> showHeightDialog());

        mBinding.etDateOfBirth.setOnClickListener(v -> showDateOfBirthDialog());

        ArrayAdapter<String> sexAdapter = new ArrayAdapter<>(requireContext(),
                R.layout.dropdown_item,
                sexMenuOptions);
        mBinding.textSexInput.setAdapter(sexAdapter);
        // select the first option by default
        mBinding.textSexInput.setText(sexMenuOptions.get(0), false);
    }

    private void showHeightDialog() {
        // Opens on the current height, and this fragment receives the result through
        // onHeightSelected.
        AthleteHeightInputDialog dialog = AthleteHeightInputDialog.newInstance(getHeight(),
                getUserViewModel().isImperialSystemEnabled());
        dialog.setHeightInputListener(this);
        dialog.show(getParentFragmentManager(), "AthleteHeightInputDialog");
    }

    private void showDateOfBirthDialog() {
        DatePickerDialog dialog = new DatePickerDialog(requireContext(), R.style.SpinnerDatePickerStyle, (view, year, month, dayOfMonth) -> {
            // DatePicker months count from 0, hence the +1, so picking month index 2 stores month
            // 3. The time is set to noon of that day.
            mDateOfBirth = LocalDate.of(year, month + 1, dayOfMonth)
                    .atStartOfDay()
                    .plusHours(12);
            mBinding.etDateOfBirth.setText(DateUtil.DATE_FORMAT.format(mDateOfBirth));
        },
                mDateOfBirth != null ? mDateOfBirth.getYear() : 1990,
                mDateOfBirth != null ? mDateOfBirth.getMonthValue() - 1 : 0,
                mDateOfBirth != null ? mDateOfBirth.getDayOfMonth() : 1);

        // getButton returns the buttons only once show has built the dialog, so the colours are
        // set after it.
        dialog.show();
        dialog.getButton(DatePickerDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK);
        dialog.getButton(DatePickerDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
    }

    private String getAthleteId() {
        // Parsed from the arguments on each call. A missing key throws, while a null or blank
        // value means a new athlete.
        return AthleteFormFragmentArgs.fromBundle(requireArguments()).getAthleteId();
    }

    private String getFirstName() {
        return mBinding.etFirstName.getText() != null ? mBinding.etFirstName.getText().toString().trim() : null;
    }

    private String getLastName() {
        return mBinding.etLastName.getText() != null ? mBinding.etLastName.getText().toString().trim() : null;
    }

    private String getSex() {
        // remove any non alphabet letter
        String sex = mBinding.textSexInput.getText().toString().replaceAll("[^a-zA-Z]", "");
        return sex.isEmpty()
                ? null
                : sex;
    }

    private double getHeight() {
        return mHeight;
    }

    private void setHeight(double heightInch, boolean isImperial) {
        mHeight = heightInch;
        mBinding.etHeight.setText(UnitUtil.getHeightDisplayValue(heightInch, isImperial));
    }

    private double getWeight() {
        // Null text reads as "0", and an empty string fails parsing and falls into the catch, so
        // both yield 0.
        String weightInput = mBinding.etWeight.getText() != null
                ? mBinding.etWeight.getText().toString().trim()
                : "0";

        try {
            double weight = Double.parseDouble(weightInput);
            // Converted from pounds when imperial is on, so callers compare and store kilograms.
            return getUserViewModel().isImperialSystemEnabled()
                    ? UnitUtil.convertLbToKg(weight)
                    : weight;
        } catch (Exception e) {
            // can't parse the weight
            return 0;
        }
    }
}
