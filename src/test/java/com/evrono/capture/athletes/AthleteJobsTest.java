/*
 * Exercises the athlete screens from the app's start, signed in through AppLauncher, and checks
 * both the screen (row texts, card strokes, dialogs, the active athlete) and the store under the
 * owner's athlete collection. Each test starts the app fresh; the tests that change seeded data do
 * so before sign-in, so the menu loads the changed data. Taps, toolbar actions and dialog buttons
 * drive the screens, and waitUntil polls after each step because results arrive over several
 * looper rounds. The helpers read only the list rows currently laid out, and mController and
 * mActivity are set by openMenuAsOwner or by a direct startSignedIn call.
 */
package com.evrono.capture.athletes;

import static com.evrono.capture.AppLauncher.destination;
import static com.evrono.capture.AppLauncher.idle;
import static com.evrono.capture.AppLauncher.startSignedIn;
import static com.evrono.capture.AppLauncher.visibleTexts;
import static com.evrono.capture.AppLauncher.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.exifinterface.media.ExifInterface;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.evrono.capture.R;
import com.evrono.capture.data.exception.UserNotAuthorizedException;
import com.evrono.capture.data.repository.AthleteRepository;
import com.evrono.capture.presentation.AthleteViewModel;
import com.evrono.capture.ui.activity.HomeActivity;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Choosing, adding, editing and deleting athletes and the profile photo from the app's start,
 * signed in as the seeded owner, and the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class AthleteJobsTest {

    /**
     * ORG is the owner's uid, used in the store path for athletes and in the photo's storage path;
     * SAM is the document id of one seeded athlete.
     */
    private static final String ORG = "coachOwnerUid0000001";
    private static final String SAM = "athletePlain000000002";

    /**
     * Set only by openMenuAsOwner, so only tests that start through it may pause or resume the
     * activity.
     */
    private ActivityController<HomeActivity> mController;
    private HomeActivity mActivity;

    @Test
    public void choosingAnAthleteMakesItActiveOnHomeAndToolbarAndMarksItsRow() {
        openMenuAsOwner();
        // Tapping a row makes that athlete active and moves to home; the waits cover the
        // navigation and the store read behind the home screen.
        row("Sam Carter").performClick();
        waitUntil("home", () -> destination(mActivity) == R.id.home);
        waitUntil("home shows Sam", () -> texts().contains("Sam Carter"));
        TextView initials = mActivity.findViewById(R.id.textInitials);
        // The expected initials are the first letters of the first and last names.
        assertEquals("SC", initials.getText().toString());

        ((View) initials.getParent()).performClick();
        waitUntil("menu", () -> destination(mActivity) == R.id.frag_athlete_menu);
        waitUntil("rows", () -> row("Jordan Blake") != null);
        // The active athlete's card has a stroke width of 3 and every other card 0, which is how
        // the row is marked.
        assertEquals(3, ((MaterialCardView) row("Sam Carter")).getStrokeWidth());
        assertEquals(0, ((MaterialCardView) row("Jordan Blake")).getStrokeWidth());
    }

    @Test
    public void rowsAreSortedByFullNameAndSearchFiltersByNameIgnoringCase() {
        openMenuAsOwner();
        // The store lists by last name (Blake, Carter, Morgan); the menu sorts by full name.
        assertEquals(Arrays.asList("Alex Morgan", "Jordan Blake", "Sam Carter"), rowNames());

        SearchView search = mActivity.findViewById(R.id.searchView);
        // Only one name contains "ar", in its last name; the query is upper case, so a match shows
        // the search ignores case.
        search.setQuery("AR", false);
        idle();
        assertEquals(Arrays.asList("Sam Carter"), rowNames());
        // An empty query brings back all three rows.
        search.setQuery("", false);
        idle();
        assertEquals(3, rowNames().size());
    }

    @Test
    public void withNoAthletesTheMenuShowsTheCardThatOpensTheForm() {
        // The seed holds these three athletes under ORG; deleting them before sign-in makes the
        // menu load an empty list.
        for (String id : new String[]{"athleteUid0000000001", SAM, "athletePlain000000003"}) {
            athletes().document(id).delete();
        }
        mActivity = startSignedIn("coach@example.com", "password1").get();
        // The card's visibility is checked along with the destination, since the menu can be shown
        // before the empty list arrives.
        waitUntil("no-athletes card", () -> destination(mActivity) == R.id.frag_athlete_menu
                && mActivity.findViewById(R.id.cardNoAthletes).isShown());

        mActivity.findViewById(R.id.cardNoAthletes).performClick();
        idle();
        assertEquals(R.id.dest_athlete_form, destination(mActivity));
    }

    @Test
    public void anAthleteAccountIsSentBackOutOfTheMenu() {
        // An athlete account goes straight to home; navigating to the menu by hand checks that the
        // menu pops itself.
        mActivity = startSignedIn("athlete@example.com", "password1").get();
        waitUntil("home", () -> destination(mActivity) == R.id.home);
        Navigation.findNavController(mActivity, R.id.nav_fragment).navigate(R.id.frag_athlete_menu);
        waitUntil("popped", () -> destination(mActivity) == R.id.home);
    }

    @Test
    public void addingFromTheFormSavesTheAthleteAndListsIt() {
        openMenuAsOwner();
        mActivity.findViewById(R.id.floatingActionButtonAddAthlete).performClick();
        idle();
        // The first name is padded with spaces; athleteNamed later matches "Robin" exactly, so the
        // stored name must be trimmed.
        type(R.id.etFirstName, " Robin ");
        type(R.id.etLastName, "Avery");
        type(R.id.etWeight, "72");
        ((AutoCompleteTextView) mActivity.findViewById(R.id.textSexInput)).setText("Female", false);
        // A pause and resume between entries; the saved gender below shows the chosen value
        // survives it.
        mController.pause().resume();
        idle();
        mActivity.findViewById(R.id.etDateOfBirth).performClick();
        idle();
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 5 is June, which the stored date checks as
        // 1995-06-20.
        datePicker.updateDate(1995, 5, 20);
        datePicker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        mActivity.findViewById(R.id.etHeight).performClick();
        idle();
        // The height dialog opens on its default, 1.5 m.
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        save();

        waitUntil("Robin in the list", () -> row("Robin Avery") != null);
        DocumentSnapshot robin = athleteNamed("Robin");
        assertEquals("Avery", robin.get("lastName"));
        // The typed "72" is stored as the double 72.0, and the dialog's default height as 1.5.
        assertEquals(72.0, robin.get("weight"));
        assertEquals(1.5, robin.get("height"));
        assertEquals("Female", robin.get("gender"));
        // The picked date is stored at noon.
        assertEquals("1995-06-20 12:00", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
                .format(((Timestamp) robin.get("dateOfBirth")).toDate()));
    }

    @Test
    public void theFormRefusesAOneLetterNameAndAWeightOutOfRangeButAllowsNoWeight() {
        openMenuAsOwner();
        mActivity.findViewById(R.id.floatingActionButtonAddAthlete).performClick();
        idle();
        // One letter is refused; the two-letter "Ro" below is accepted.
        type(R.id.etFirstName, "R");
        type(R.id.etLastName, "Avery");
        save();
        assertEquals(R.id.dest_athlete_form, destination(mActivity));
        assertNotNull(((TextInputLayout) mActivity.findViewById(R.id.tilFirstName)).getError());

        type(R.id.etFirstName, "Ro");
        // Both a low and a high weight keep the form open with an error on the weight field.
        for (String weight : new String[]{"20", "300"}) {
            type(R.id.etWeight, weight);
            save();
            assertEquals(R.id.dest_athlete_form, destination(mActivity));
            assertNotNull(((TextInputLayout) mActivity.findViewById(R.id.tilWeight)).getError());
        }
        // Nothing was written by the refused saves: only the three seeded athletes remain.
        assertEquals(3, athletes().get().getResult().getDocuments().size());

        // An empty weight is allowed, and the save goes through.
        type(R.id.etWeight, "");
        save();
        waitUntil("Ro in the list", () -> row("Ro Avery") != null);
    }

    @Test
    public void atTheAthleteLimitAddingShowsTheLimitMessageAndAddsNothing() {
        // The organisation already has three athletes.
        FirebaseFirestore.getInstance().collection("user").document(ORG).update("athleteProfileLimit", 3);
        // The limit is set to the three athletes the owner already has, so the next add is one
        // past it.
        openMenuAsOwner();
        mActivity.findViewById(R.id.floatingActionButtonAddAthlete).performClick();
        idle();
        type(R.id.etFirstName, "Robin");
        type(R.id.etLastName, "Avery");
        save();

        // The limit message is looked for in the latest dialog's visible texts.
        waitUntil("limit message", () -> ShadowDialog.getLatestDialog() != null
                && visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(mActivity.getString(R.string.exception_athlete_limit_exceeded)));
        // The refused add leaves the store at three athletes and puts no new row in the list.
        assertEquals(3, athletes().get().getResult().getDocuments().size());
        assertNull(row("Robin Avery"));
    }

    @Test
    public void editingFromTheProfileShowsThatAthleteAndSavesTheChange() {
        openProfileOf("Sam Carter");
        mActivity.findViewById(R.id.btn_edit_athlete).performClick();
        // The form fills from the store after opening, so the wait is on the last name before the
        // other fields are read.
        waitUntil("form filled", () -> "Carter".equals(text(R.id.etLastName)));
        assertEquals("Sam", text(R.id.etFirstName));
        assertEquals("Male", text(R.id.textSexInput));

        type(R.id.etLastName, "Carterton");
        save();
        waitUntil("profile shows the change", () -> destination(mActivity) == R.id.profile_overview
                && texts().contains("Sam Carterton"));
        // Only the last name was changed in the form.
        assertEquals("Carterton", athletes().document(SAM).get().getResult().get("lastName"));
        // The weight (82.5 kg) was left alone, so it stays, with no new weight record.
        assertEquals(82.5, athletes().document(SAM).get().getResult().get("weight"));
        assertTrue(athletes().document(SAM).collection("weight").get().getResult().isEmpty());
    }

    @Test
    public void deletingFromTheProfileRemovesTheAthleteAndClearsTheActiveOne() {
        openProfileOf("Sam Carter");
        mActivity.findViewById(R.id.btn_delete_athlete).performClick();
        idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The confirm dialog names the athlete being deleted.
        assertTrue(visibleTexts(confirm.getWindow().getDecorView()).toString().contains("Sam Carter"));
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        waitUntil("menu without Sam", () -> destination(mActivity) == R.id.frag_athlete_menu
                && rowNames().equals(Arrays.asList("Alex Morgan", "Jordan Blake")));
        assertFalse(athletes().document(SAM).get().getResult().exists());
        // Deleting the active athlete leaves the active id as an empty string.
        assertEquals("", athleteViewModel().getActiveAthleteId());
    }

    @Test
    public void deletingOnesOwnAthleteAccountIsRefused() throws Exception {
        mActivity = startSignedIn("athlete@example.com", "password1").get();
        waitUntil("home", () -> destination(mActivity) == R.id.home);
        // The repository is read from the view model's private field so that delete can be called
        // directly.
        Field field = AthleteViewModel.class.getDeclaredField("mAthleteRepository");
        field.setAccessible(true);
        AthleteRepository repository = (AthleteRepository) field.get(athleteViewModel());

        // The id given differs from the signed-in athlete's own id only in case, and delete still
        // fails with UserNotAuthorizedException.
        repository.delete("ATHLETEUID0000000001").test().assertError(UserNotAuthorizedException.class);
        assertTrue(athletes().document("athleteUid0000000001").get().getResult().exists());
        // The refused delete leaves both the document and the active athlete in place.
        assertEquals("athleteUid0000000001", athleteViewModel().getActiveAthleteId());
    }

    /**
     * The camera is the host's part: the test installs one, and answers its request by writing a
     * 1200 x 600 JPEG tagged "rotate 90" to the file the app named. (Legacy graphics: the native
     * BitmapFactory.decodeFile needs java.io opened to Robolectric, which the build does not do.)
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void aCameraPhotoIsUploadedAndShownOnProfileAndList() throws Exception {
        openProfileOf("Sam Carter");
        // Robolectric resolves an intent only to activities registered for it, so a camera
        // activity is installed for image capture.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        shadowOf(mActivity.getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);

        mActivity.findViewById(R.id.iv_profile).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_camera).performClick();
        idle();
        // The app starts the camera for a result and names the output file as a FileProvider uri
        // in EXTRA_OUTPUT.
        ShadowActivity.IntentForResult request = shadowOf(mActivity).getNextStartedActivityForResult();
        Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.evrono.capture.fileprovider", output.getAuthority());
        // The file is found from the uri's last path segment under the app's external pictures
        // directory.
        File photo = new File(mActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment());
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(1200, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface exif = new ExifInterface(photo.getAbsolutePath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();

        // The camera app covers this one while it runs; the result comes before it resumes.
        mController.pause().stop();
        // The result arrives while the activity is stopped, then it restarts and resumes, as with
        // a real camera.
        shadowOf(mActivity).receiveResult(request.intent, Activity.RESULT_OK, null);
        mController.restart().resume();

        // The photo's name is written to the athlete's document once the upload is done.
        waitUntil("photo name written", () -> athletes().document(SAM).get().getResult().get("profilePhotoName") != null);
        String name = (String) athletes().document(SAM).get().getResult().get("profilePhotoName");
        // The stored file is read from the app's files directory, under the storage path built
        // from ORG, SAM and the stored name.
        File stored = new File(mActivity.getFilesDir(), "firebase-storage/images/users/" + ORG + "/athletes/" + SAM + "/" + name);
        byte[] jpeg = Files.readAllBytes(stored.toPath());
        Bitmap uploaded = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        // The upload comes out 1000 x 1000 from the 1200 x 600 source tagged "rotate 90".
        assertEquals(1000, uploaded.getWidth());
        assertEquals(1000, uploaded.getHeight());

        // The list row shows the photo in place of the initials.
        ((View) mActivity.findViewById(R.id.textInitials).getParent()).performClick();
        waitUntil("menu", () -> destination(mActivity) == R.id.frag_athlete_menu && row("Sam Carter") != null);
        // Only the athlete with a photo hides its initials; the other row still shows them.
        assertEquals(View.GONE, row("Sam Carter").findViewById(R.id.textAthleteInitials).getVisibility());
        assertEquals(View.VISIBLE, row("Jordan Blake").findViewById(R.id.textAthleteInitials).getVisibility());
    }

    // Helpers

    private void openMenuAsOwner() {
        // The wait below also needs a row for the athlete named by SAM, so the list has loaded
        // before any test taps it.
        mController = startSignedIn("coach@example.com", "password1");
        mActivity = mController.get();
        // With no active athlete, Home sends the owner to the athlete menu.
        waitUntil("athlete rows", () -> destination(mActivity) == R.id.frag_athlete_menu && row("Sam Carter") != null);
    }

    private void openProfileOf(String name) {
        // Picks the athlete, then opens its profile from the home card, waiting until the profile
        // shows the name.
        openMenuAsOwner();
        row(name).performClick();
        waitUntil("home", () -> destination(mActivity) == R.id.home);
        mActivity.findViewById(R.id.cardAthleteProfile).performClick();
        waitUntil("profile", () -> destination(mActivity) == R.id.profile_overview && texts().contains(name));
    }

    /** The athlete row showing this name, or null. */
    private View row(String name) {
        // Null until the list is in the layout; only attached children are searched, so a row
        // scrolled away is not found.
        RecyclerView list = mActivity.findViewById(R.id.recyclerAthletes);
        if (list == null) return null;
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            TextView text = child.findViewById(R.id.textAthleteName);
            // contentEquals compares the shown CharSequence without building a String.
            if (text != null && name.contentEquals(text.getText())) return child;
        }
        return null;
    }

    private List<String> rowNames() {
        List<String> names = new ArrayList<>();
        // Expects the list to be laid out; callers use it only once the menu is shown.
        RecyclerView list = mActivity.findViewById(R.id.recyclerAthletes);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.textAthleteName);
            if (text != null) names.add(text.getText().toString());
        }
        return names;
    }

    /**
     * setText fires the field's text watchers as typing would.
     */
    private void type(int id, String text) {
        ((EditText) mActivity.findViewById(id)).setText(text);
    }

    private String text(int id) {
        return ((TextView) mActivity.findViewById(id)).getText().toString();
    }

    private List<String> texts() {
        return visibleTexts(mActivity.getWindow().getDecorView());
    }

    private void save() {
        ((Toolbar) mActivity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_save, 0);
        idle();
    }

    private AthleteViewModel athleteViewModel() {
        // The activity-scoped instance the screens share.
        return new ViewModelProvider(mActivity).get(AthleteViewModel.class);
    }

    /**
     * Athletes live in a collection under the owner's user document.
     */
    private static CollectionReference athletes() {
        return FirebaseFirestore.getInstance().collection("user/" + ORG + "/athlete");
    }

    private static DocumentSnapshot athleteNamed(String firstName) {
        // Returns the first document whose firstName equals the given name exactly, or null when
        // none does.
        for (DocumentSnapshot athlete : athletes().get().getResult().getDocuments()) {
            if (firstName.equals(athlete.get("firstName"))) return athlete;
        }
        return null;
    }
}
