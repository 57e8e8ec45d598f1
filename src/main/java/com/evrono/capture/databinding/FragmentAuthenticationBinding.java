/*
 * Binds the authentication layout, rooted in a FrameLayout, to fields for two Material buttons,
 * two TextInputEditText fields with their TextInputLayout wrappers, two images and two text views.
 * Either inflate overload produces the root and hands it to bind. bind checks ten IDs in a fixed
 * order and either passes every view to the private constructor or throws naming the first missing
 * one. After that, callers use the public fields and getRoot directly.
 */
package com.evrono.capture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evrono.capture.R;

public final class FragmentAuthenticationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton buttonLogin;

  @NonNull
  public final MaterialButton buttonRecoverPassword;

  /**
   * Both the inner edit texts and their outer TextInputLayout wrappers are bound. Text is read
   * from the et fields, while the wrapper is reached separately through inputLayoutPassword and
   * inputLayoutUsername.
   */
  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputEditText etUsername;

  @NonNull
  public final ImageView imageBackground;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final TextInputLayout inputLayoutPassword;

  @NonNull
  public final TextInputLayout inputLayoutUsername;

  @NonNull
  public final TextView textPrivacyPolicy;

  @NonNull
  public final TextView textVersionNumber;

  /**
   * The constructor is private, so instances exist only through bind, after each view has been
   * found.
   */
  private FragmentAuthenticationBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton buttonLogin, @NonNull MaterialButton buttonRecoverPassword,
      @NonNull TextInputEditText etPassword, @NonNull TextInputEditText etUsername,
      @NonNull ImageView imageBackground, @NonNull ImageView imageLogo,
      @NonNull TextInputLayout inputLayoutPassword, @NonNull TextInputLayout inputLayoutUsername,
      @NonNull TextView textPrivacyPolicy, @NonNull TextView textVersionNumber) {
    this.rootView = rootView;
    this.buttonLogin = buttonLogin;
    this.buttonRecoverPassword = buttonRecoverPassword;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.imageBackground = imageBackground;
    this.imageLogo = imageLogo;
    this.inputLayoutPassword = inputLayoutPassword;
    this.inputLayoutUsername = inputLayoutUsername;
    this.textPrivacyPolicy = textPrivacyPolicy;
    this.textVersionNumber = textVersionNumber;
  }

  /**
   * Returns the root typed as FrameLayout, narrowing the ViewBinding return type.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here because inflate would otherwise return parent rather than the
    // layout root passed to bind.
    View root = inflater.inflate(R.layout.fragment_authentication, parent, false);
    // attachToParent true with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthenticationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is updated before every lookup, so when a lookup breaks out it names the view that
    // failed. Only the first missing view in this order is ever reported.
    missingId: {
      // Resource IDs mix naming styles (button_login, inputLayout_password, textVersionNumber)
      // while the fields are all camelCase, so search the layout by the R.id name, not the field
      // name.
      id = R.id.button_login;
      MaterialButton buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.button_recover_password;
      MaterialButton buttonRecoverPassword = ViewBindings.findChildViewById(rootView, id);
      if (buttonRecoverPassword == null) {
        break missingId;
      }

      id = R.id.et_password;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_username;
      TextInputEditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.image_background;
      ImageView imageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.image_logo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.inputLayout_password;
      TextInputLayout inputLayoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutPassword == null) {
        break missingId;
      }

      id = R.id.inputLayout_username;
      TextInputLayout inputLayoutUsername = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutUsername == null) {
        break missingId;
      }

      id = R.id.text_privacy_policy;
      TextView textPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (textPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.textVersionNumber;
      TextView textVersionNumber = ViewBindings.findChildViewById(rootView, id);
      if (textVersionNumber == null) {
        break missingId;
      }

      // Reached only when all ten views exist. The cast needs the layout root to be a FrameLayout
      // and throws ClassCastException otherwise.
      return new FragmentAuthenticationBinding((FrameLayout) rootView, buttonLogin,
          buttonRecoverPassword, etPassword, etUsername, imageBackground, imageLogo,
          inputLayoutPassword, inputLayoutUsername, textPrivacyPolicy, textVersionNumber);
    }
    // Resolves the failing ID to its resource name, e.g. com.evrono.capture:id/et_password,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a layout missing any of these views fails during bind rather than at a
    // later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
