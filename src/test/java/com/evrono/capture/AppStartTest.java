package com.evrono.capture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evrono.capture.ui.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app starts from its launcher, through App and the real component, to the sign-in screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startsSignedOutOnTheSignInScreen() {
        HomeActivity activity = AppLauncher.start().get();
        assertEquals(R.id.frag_authentication, AppLauncher.destination(activity));
        assertTrue(activity.findViewById(R.id.button_login).isShown());
        assertTrue(activity.findViewById(R.id.button_login).isEnabled());
    }
}
