/*
 * Exposes one FragmentActivity under three types: Context, Activity and its support
 * FragmentManager. It also includes the presenter and view-model modules, so the controller
 * component gets their bindings as well.
 */
package com.evrono.capture.dependencyinjection.controller;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.evrono.capture.dependencyinjection.scope.ControllerScope;

import dagger.Module;
import dagger.Provides;

@Module(includes = { PresenterModule.class, ViewModelModule.class })
public class ControllerModule {

    // Held for as long as the module lives, so each activity needs its own module and component.
    private final FragmentActivity mActivity;

    public ControllerModule(FragmentActivity activity) {
        this.mActivity = activity;
    }

    @ControllerScope
    @Provides
    Context context() {
        return mActivity;
    }

    @ControllerScope
    @Provides
    Activity activity() {
        return mActivity;
    }

    @ControllerScope
    @Provides
    FragmentManager fragmentManager() {
        // Scoped, so the activity's manager is read on first request and that same object is
        // returned afterwards within the component.
        return mActivity.getSupportFragmentManager();
    }
}
