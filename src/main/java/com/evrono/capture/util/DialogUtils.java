/*
 * Builds Material confirmation dialogs and a dialog for editing a metric value shown in a
 * TextView. The confirmation dialogs share a builder that sets the title, the message and a Cancel
 * button that dismisses, and each then adds a positive button wired to the caller's listener. The
 * metric dialog prefills its field from the target's text with the unit removed. It writes the
 * result back to the target on OK or on the keyboard's Done action.
 */
package com.evrono.capture.util;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.util.Strings;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.evrono.capture.R;

public class DialogUtils {
  public static void showDeleteConfirmationDialog(
          Context context, String itemName, DialogInterface.OnClickListener deleteCallback) {
    AlertDialog dialog = createAlertDialogBuilder(context, R.string.title_confirm_delete, itemName)
            .setPositiveButton(context.getString(R.string.button_delete), deleteCallback)
            .show();

    // The buttons exist only after show() creates the dialog, so the color is set afterwards.
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
            ContextCompat.getColor(context, android.R.color.holo_red_dark));
  }

  public static void showLogoutConfirmationDialog(
          Context context, DialogInterface.OnClickListener logoutCallback) {
    AlertDialog dialog = createAlertDialogBuilder(
            context, R.string.title_logout, context.getResources().getString(R.string.message_confirm_logout))
            .setPositiveButton(context.getString(R.string.button_logout), logoutCallback)
            .show();

    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
            ContextCompat.getColor(context, R.color.outputNavyLight));
  }

  private static MaterialAlertDialogBuilder createAlertDialogBuilder(Context context, int titleResource, String message) {
    return new MaterialAlertDialogBuilder(context)
            .setTitle(titleResource)
            .setMessage(message)
            .setNegativeButton(context.getResources().getString(R.string.button_cancel), (dialog, id) -> dialog.dismiss());
  }

  public static void showMetricInputDialog(String metricName,
                                           TextView target,
                                           String unit,
                                           String defaultValue) {
    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(target.getContext(),
            R.style.Dialog);
    String title = String.format("Set %s", metricName);

    builder.setTitle(title);

    LayoutInflater inflater = LayoutInflater.from(target.getContext());
    // The root view serves only as the parent for layout params. attachToRoot is false, and
    // setView places the view in the dialog.
    ViewGroup root = (ViewGroup) target.getRootView();
    View view = inflater.inflate(R.layout.dialog_capture_input, root, false);
    TextInputEditText editText = view.findViewById(R.id.editTextValue);

    if (Strings.isEmptyOrWhitespace(unit)) {
      ((TextView) view.findViewById(R.id.textUnit)).setText("");
      editText.setText(target.getText().toString());
    } else {
      ((TextView) view.findViewById(R.id.textUnit)).setText(unit);
      // Each occurrence of the unit is removed, so "80kg" with unit "kg" prefills "80". With no
      // unit the text is copied whole.
      editText.setText(target.getText().toString().replace(unit, ""));
    }

    builder.setView(view);
    builder.setPositiveButton(android.R.string.ok, (dialogInterface, i) -> {
      // Empty input puts back defaultValue as given, unformatted, and leaves the target unchanged
      // when there is no default. Other input is reduced to digits and dots, parsed and formatted.
      if (editText.getText() == null || Strings.isEmptyOrWhitespace(editText.getText().toString())) {
        // when input is empty reset metric to default value
        if (!Strings.isEmptyOrWhitespace(defaultValue)) {
          target.setText(defaultValue);
        }
      } else {
        target.setText(TextUtil.METRIC_OPTIONAL_DECIMAL.format(
                AndroidUtil.extractDoubleFromTextView(editText)));
      }

      dialogInterface.dismiss();
    });
    builder.setNegativeButton(android.R.string.cancel, (dialog, id) -> dialog.cancel());

    AlertDialog dialog = builder.show();

    // Set after show(), so Done on the keyboard applies the value and closes the dialog without
    // the OK button. Unlike OK, it formats defaultValue through parseDouble, so a default used
    // here must be numeric.
    editText.setOnEditorActionListener((v, actionId, event) -> {
      if (actionId == EditorInfo.IME_ACTION_DONE) {
        if (editText.getText() == null || Strings.isEmptyOrWhitespace(editText.getText().toString())) {
          // when input is empty reset metric to default value
          if (!Strings.isEmptyOrWhitespace(defaultValue)) {
            target.setText(TextUtil.METRIC_OPTIONAL_DECIMAL.format(Double.parseDouble(defaultValue)));
          }
        } else {
          target.setText(TextUtil.METRIC_OPTIONAL_DECIMAL.format(
                  AndroidUtil.extractDoubleFromTextView(editText)));
        }

        dialog.dismiss();

        return true;
      }

      // Other actions return false, so the field handles them as usual.
      return false;
    });
  }
}
