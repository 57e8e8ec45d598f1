/*
 * Tests the exercise menus: which categories are offered, with their icons and the active athlete,
 * the redirect when no athlete is active, and the name order of exercises. They also check that
 * each stored exercise routes to its family's capture screen and entity, that an unknown one
 * raises a single "coming soon" dialog, and how favourites and the instructions screen behave. The
 * store is read and written through doc(), await and favourites, and the screen through clickRow
 * and rowTexts. Navigation goes through nav(), and openCategoryMenu and openCategory put the app
 * on a known screen before each step. FAMILIES is the single table the category, routing and
 * entity checks all read.
 */
package com.evrono.capture.menu;

import static com.evrono.capture.AppLauncher.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.evrono.capture.R;
import com.evrono.capture.data.entity.measurement.avbt.base.AvbtEntity;
import com.evrono.capture.data.entity.measurement.balance.base.BalanceEntity;
import com.evrono.capture.data.entity.measurement.contacts.base.ContactTestEntity;
import com.evrono.capture.data.entity.measurement.jump.base.JumpEntity;
import com.evrono.capture.data.entity.measurement.mobility.base.MobilityEntity;
import com.evrono.capture.data.entity.measurement.nordics.NordicCurl;
import com.evrono.capture.data.entity.measurement.repeatedjumpstest.base.RepeatedJumpsTestEntity;
import com.evrono.capture.data.entity.measurement.sst.base.SstEntity;
import com.evrono.capture.data.entity.measurement.stability.base.StabilityEntity;
import com.evrono.capture.data.entity.measurement.timing.base.TimingEntity;
import com.evrono.capture.data.entity.measurement.userinput.base.UserInputEntity;
import com.evrono.capture.data.entity.measurement.vbt.base.VbtEntity;
import com.evrono.capture.domain.model.ExerciseCategory;
import com.evrono.capture.presentation.ExerciseViewModel;
import com.evrono.capture.presentation.SensorStatusViewModel;
import com.evrono.capture.ui.activity.HomeActivity;
import com.evrono.capture.ui.home.exercisemenu.model.ExerciseItem;
import com.evrono.capture.util.ExerciseHelper;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.android.gms.tasks.Task;
import com.mikepenz.fastadapter.FastAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/** Category and exercise menus, family routing, favourites and instructions. */
@RunWith(RobolectricTestRunner.class)
public class ExerciseMenusTest {

    /**
     * Store paths alternate collection and document; the athlete's document sits in the owner's
     * athlete subcollection.
     */
    private static final String OWNER_DOC = "user/coachOwnerUid0000001";
    private static final String ATHLETE_DOC = OWNER_DOC + "/athlete/athleteUid0000000001";
    /**
     * Text the unknown-exercise dialog must contain.
     */
    private static final String COMING_SOON = "coming soon";

    /** Table B: each store category's capture screen and the entity family MeasurementFactory gives. */
    private static final Object[][] FAMILIES = {
            {"Velocity Based Training", R.id.dest_capture_vbt, VbtEntity.class},
            {"Strength Pathway", R.id.dest_capture_avbt, AvbtEntity.class},
            {"Strength Endurance", R.id.dest_capture_avbt, AvbtEntity.class},
            {"Speed Strength", R.id.dest_capture_sst, SstEntity.class},
            {"Nordics", R.id.dest_capture_nordics, NordicCurl.class},
            {"Mobility", R.id.dest_capture_mobility, MobilityEntity.class},
            {"Balance", R.id.dest_capture_balance, BalanceEntity.class},
            {"Stability", R.id.dest_capture_balance, StabilityEntity.class},
            {"Jumps", R.id.dest_capture_standard, JumpEntity.class},
            {"Repeated Jumps", R.id.dest_capture_repeated, RepeatedJumpsTestEntity.class},
            {"Contacts", R.id.dest_capture_repeated, ContactTestEntity.class},
            {"Timing", R.id.dest_capture_timing, TimingEntity.class},
            {"User Input", R.id.dest_capture_input, UserInputEntity.class},
    };

    @Test
    public void categoryMenuShowsEnabledCategoriesWithIconsAndAthlete() {
        HomeActivity activity = startSignedIn("athlete@example.com", "password1").get();
        // The simulated sensor, paired as Settings does, reports its battery.
        new androidx.lifecycle.ViewModelProvider(activity).get(SensorStatusViewModel.class).setSensorAddress("00:06:66:00:00:01");
        // Connects using the address just set, so the battery level can appear on the menu.
        activity.connectToSensor(true);
        // A disabled exercise is not offered: Nordics has one exercise only.
        await(doc("exercise/NORDIC_CURL").update("enabled", false));
        // Waits until more than ten categories are shown, after the disabled exercise has been
        // written.
        openCategoryMenu(activity);

        // The expected list is the table's categories minus Nordics, sorted, because the menu
        // shows categories by name.
        List<String> expected = new ArrayList<>();
        for (Object[] family : FAMILIES) expected.add((String) family[0]);
        expected.remove("Nordics");
        assertEquals(expected.stream().sorted().collect(Collectors.toList()), rowTexts(activity, R.id.recyclerCategories));
        // Icons are checked on the view model's category list, since the rows show them only as
        // images.
        List<ExerciseCategory> categories = new androidx.lifecycle.ViewModelProvider(activity)
                .get(ExerciseViewModel.class).getCategoryList().getValue();
        assertEquals(R.drawable.ic_timing, (int) find(categories, "Timing").getCategoryIconId());
        assertEquals(R.drawable.ic_rsi, (int) find(categories, "Repeated Jumps").getCategoryIconId());
        // The active athlete's name appears on the category menu.
        assertTrue(visibleTexts(activity.getWindow().getDecorView()).contains("Alex Morgan"));
        // With no favourites, the favourites grid stays hidden.
        assertFalse(activity.findViewById(R.id.recyclerFavourites).isShown());
        // A battery reading shows as digits followed by a percent sign.
        waitUntil("battery", () -> ((TextView) activity.findViewById(R.id.text_battery_percentage)).getText().toString().matches("\\d+%"));
    }

    @Test
    public void categoryMenuWithoutActiveAthleteGoesBack() {
        HomeActivity activity = startSignedIn("coach@example.com", "password1").get();
        waitUntil("athlete menu", () -> destination(activity) == R.id.frag_athlete_menu);
        // Navigates straight to the category menu, which is not reached by any click without an
        // active athlete.
        nav(activity).navigate(R.id.dest_menu_category);
        // Back home, which sends an owner without an active athlete on to the athlete menu.
        waitUntil("athlete menu again", () -> destination(activity) == R.id.frag_athlete_menu);
        // The entry below the athlete menu is home, showing that the category menu left through
        // home.
        assertEquals(R.id.home, nav(activity).getPreviousBackStackEntry().getDestination().getId());
    }

    @Test
    public void exerciseMenuListsCategorySortedAndOpensCapture() {
        HomeActivity activity = startSignedIn("athlete@example.com", "password1").get();
        openCategory(activity, "User Input");
        FastAdapter<ExerciseItem> adapter = exerciseAdapter(activity);
        List<String> names = new ArrayList<>();
        // Reads names from the adapter, so rows not laid out are included too.
        for (int i = 0; i < adapter.getItemCount(); i++) names.add(adapter.getItem(i).getExercise().getName());
        // By name, not by id: "1 Mile" before "1 km", while 1_KM_INPUT comes before 1_MILE_INPUT.
        assertEquals(12, names.size());
        assertEquals("1 Mile", names.get(0));
        assertEquals(names.stream().sorted().collect(Collectors.toList()), names);
        ((RecyclerView) activity.findViewById(R.id.recyclerExercises)).getChildAt(0).performClick();
        assertEquals(R.id.dest_capture_input, destination(activity));
        assertEquals("1_MILE_INPUT", nav(activity).getCurrentBackStackEntry().getArguments().getString("exerciseId"));
    }

    /**
     * Every exercise id of the store (the 175 that MeasurementFactory maps, SST included) gives its
     * family's entity and opens its family's capture screen through ExerciseMenuFragment's own
     * click handling; an id the app has no family for gives "coming soon" once, from the exercise
     * menu and from the favourites grid.
     */
    @Test
    public void everyExerciseOpensItsFamilyScreenAndUnknownOnesComingSoon() throws Exception {
        HomeActivity activity = startSignedIn("athlete@example.com", "password1").get();
        // A Jumps exercise whose id has no family in the app.
        Map<String, Object> unknown = Map.of("id", "APPROACH_JUMP", "name", "Approach Jump", "category", "Jumps", "enabled", true);
        await(doc("exercise/APPROACH_JUMP").set(unknown));
        Set<String> seen = new HashSet<>();
        // For each family, opens its category, checks every listed exercise's entity class and
        // destination, then returns to the category menu.
        for (Object[] family : FAMILIES) {
            openCategory(activity, (String) family[0]);
            FastAdapter<ExerciseItem> adapter = exerciseAdapter(activity);
            for (int i = 0; i < adapter.getItemCount(); i++) {
                ExerciseItem item = adapter.getItem(i);
                String id = item.getExercise().getId();
                // The unknown exercise is checked separately below, after the loop.
                if (id.equals("APPROACH_JUMP")) continue;
                assertTrue(id, ((Class<?>) family[2]).isInstance(ExerciseHelper.getMeasurementEntity(id)));
                // Calls the adapter's click listener directly with a null view, so rows that are
                // not laid out can be opened too.
                adapter.getOnClickListener().invoke(null, adapter.getAdapter(0), item, i);
                assertEquals(id, (int) family[1], destination(activity));
                // Returns to the exercise menu before the next item is clicked.
                nav(activity).popBackStack();
                seen.add(id);
            }
            nav(activity).popBackStack();
        }
        // The set counts distinct ids, so an id listed twice would add nothing.
        assertEquals(175, seen.size());

        openCategory(activity, "Jumps");
        // The dialog appears once and the exercise menu stays open.
        assertComingSoonOnce(activity, () -> clickRow(activity, R.id.recyclerExercises, "Approach Jump"));
        assertEquals(R.id.dest_menu_exercise, destination(activity));

        nav(activity).popBackStack();
        // Adds the unknown exercise to the athlete's favourites in the store, so it reaches the
        // grid without being opened.
        await(doc(ATHLETE_DOC).update("favourites.exercises", FieldValue.arrayUnion("APPROACH_JUMP")));
        waitUntil("favourites", () -> rowTexts(activity, R.id.recyclerFavourites).contains("Approach Jump"));
        assertComingSoonOnce(activity, () -> clickRow(activity, R.id.recyclerFavourites, "Approach Jump"));
    }

    @Test
    public void ownerFavouriteIsAddedShownAndRemoved() {
        // An owner's favourite is stored on the owner's own document, even with an athlete chosen.
        HomeActivity activity = startSignedIn("coach@example.com", "password1").get();
        chooseFirstAthlete(activity);
        toggleFavourite(activity, "Nordics", "Nordic Curl", OWNER_DOC, "NORDIC_CURL");
    }

    @Test
    public void athleteFavouriteIsAddedShownAndRemoved() {
        HomeActivity activity = startSignedIn("athlete@example.com", "password1").get();
        // A signed-in athlete's favourite is stored on the athlete document.
        toggleFavourite(activity, "User Input", "5 km", ATHLETE_DOC, "5_KM_INPUT");
    }

    @Test
    public void instructionsShowExerciseAndUnknownOneGoesBack() {
        HomeActivity activity = startSignedIn("athlete@example.com", "password1").get();
        // A video id makes the instructions screen show the player.
        await(doc("exercise/NORDIC_CURL").update("videoId", "abcdefghijk"));
        openCategory(activity, "Nordics");
        clickRow(activity, R.id.recyclerExercises, "Nordic Curl");
        waitUntil("capture", () -> destination(activity) == R.id.dest_capture_nordics);
        activity.findViewById(R.id.cardExercise).performClick();
        waitUntil("instructions", () -> destination(activity) == R.id.dest_exercise_instructions
                && visibleTexts(activity.getWindow().getDecorView()).contains("Nordic Curl"));
        List<String> texts = visibleTexts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Nordics"));
        // The instruction steps load after the screen, hence the wait for three rows.
        waitUntil("instruction list", () -> ((RecyclerView) activity.findViewById(R.id.rv_instructions)).getChildCount() == 3);
        assertTrue(activity.findViewById(R.id.youtube_player_view).isShown());

        activity.onBackPressed();
        idle();
        // An id with no stored exercise sends the instructions screen back to the capture screen
        // it came from.
        nav(activity).navigate(com.evrono.capture.NavGraphHomeDirections.actionGlobalExerciseInstructions("NO_SUCH_EXERCISE"));
        waitUntil("back from unknown exercise", () -> destination(activity) == R.id.dest_capture_nordics);
    }

    // Steps shared by the tests above.

    private static void toggleFavourite(HomeActivity activity, String category, String name, String userDoc, String id) {
        // Adds a favourite from the capture screen, checks it in the store and in the grid, opens
        // it from the grid, removes it, and checks that the grid hides again.
        openCategory(activity, category);
        clickRow(activity, R.id.recyclerExercises, name);
        waitUntil("capture screen", () -> visibleTexts(activity.getWindow().getDecorView()).contains(name));
        activity.findViewById(R.id.buttonFavourite).performClick();
        waitUntil("stored favourite", () -> favourites(userDoc).contains(id));

        // Pops back to the category menu but keeps it, which is where the favourites grid is
        // shown.
        nav(activity).popBackStack(R.id.dest_menu_category, false);
        // The grid must list exactly this one favourite.
        waitUntil("favourites grid", () -> rowTexts(activity, R.id.recyclerFavourites).equals(List.of(name)));
        clickRow(activity, R.id.recyclerFavourites, name);
        // The button's checked state reflects that the open exercise is a favourite.
        waitUntil("checked", () -> ((com.google.android.material.button.MaterialButton)
                activity.findViewById(R.id.buttonFavourite)).isChecked());
        activity.findViewById(R.id.buttonFavourite).performClick();
        waitUntil("removed favourite", () -> !favourites(userDoc).contains(id));
        nav(activity).popBackStack(R.id.dest_menu_category, false);
        waitUntil("grid hidden", () -> !activity.findViewById(R.id.recyclerFavourites).isShown());
    }

    private static void chooseFirstAthlete(HomeActivity activity) {
        waitUntil("athlete menu", () -> destination(activity) == R.id.frag_athlete_menu);
        // The athlete list fills from the store, so the test waits until the wanted name is
        // listed.
        waitUntil("athletes", () -> String.join(" ", rowTexts(activity, R.id.recyclerAthletes)).contains("Alex Morgan"));
        clickRow(activity, R.id.recyclerAthletes, "Alex Morgan");
        waitUntil("home", () -> destination(activity) == R.id.home);
    }

    private static void openCategoryMenu(HomeActivity activity) {
        // Pops back to home, keeping home, when another screen is open, so the home card is on
        // screen.
        if (destination(activity) != R.id.home) nav(activity).popBackStack(R.id.home, false);
        idle();
        activity.findViewById(R.id.cardExerciseMenu).performClick();
        // More than ten rows signals that the category list has loaded.
        waitUntil("categories", () -> rowTexts(activity, R.id.recyclerCategories).size() > 10);
    }

    private static void openCategory(HomeActivity activity, String category) {
        // Opens the category menu only when it is not already shown.
        if (destination(activity) != R.id.dest_menu_category) openCategoryMenu(activity);
        waitUntil("categories", () -> rowTexts(activity, R.id.recyclerCategories).size() > 10);
        clickRow(activity, R.id.recyclerCategories, category);
        // Also checks that the header names the category, so the list left from an earlier
        // category is not mistaken for the new one.
        waitUntil(category, () -> destination(activity) == R.id.dest_menu_exercise
                && activity.findViewById(R.id.recyclerExercises) != null
                && ((RecyclerView) activity.findViewById(R.id.recyclerExercises)).getChildCount() > 0
                && category.equals(((TextView) activity.findViewById(R.id.textCategoryName)).getText().toString()));
    }

    /** Clicks the list row that shows the text, as a user taps it. */
    private static void clickRow(HomeActivity activity, int recyclerId, String text) {
        // Searches only the laid-out rows and clicks the first one that shows the text; it fails
        // the test, listing the visible texts, when no row does.
        RecyclerView recycler = activity.findViewById(recyclerId);
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View row = recycler.getChildAt(i);
            if (visibleTexts(row).contains(text)) {
                row.performClick();
                idle();
                return;
            }
        }
        fail(text + " not in " + visibleTexts(recycler));
    }

    private static List<String> rowTexts(HomeActivity activity, int recyclerId) {
        RecyclerView recycler = activity.findViewById(recyclerId);
        List<String> texts = new ArrayList<>();
        // A missing or hidden list yields an empty list, which is what lets the hidden-grid checks
        // pass.
        if (recycler == null || !recycler.isShown()) return texts;
        // Each row's texts are joined by spaces into one string.
        for (int i = 0; i < recycler.getChildCount(); i++) texts.add(String.join(" ", visibleTexts(recycler.getChildAt(i))));
        return texts;
    }

    @SuppressWarnings("unchecked")
    private static FastAdapter<ExerciseItem> exerciseAdapter(HomeActivity activity) {
        // The exercise list is backed by a FastAdapter of ExerciseItem, so the cast gives access
        // to items and the click listener.
        return (FastAdapter<ExerciseItem>) ((RecyclerView) activity.findViewById(R.id.recyclerExercises)).getAdapter();
    }

    private static void assertComingSoonOnce(HomeActivity activity, Runnable click) {
        // Counts the dialogs shown before and after the click, so a second dialog would fail the
        // check.
        int before = ShadowDialog.getShownDialogs().size();
        int destination = destination(activity);
        click.run();
        idle();
        assertEquals(1, ShadowDialog.getShownDialogs().size() - before);
        String message = ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
        assertTrue(message, message.contains(COMING_SOON));
        // The click must not have navigated anywhere.
        assertEquals(destination, destination(activity));
        ShadowDialog.getLatestDialog().dismiss();
    }

    private static ExerciseCategory find(List<ExerciseCategory> categories, String name) {
        // orElseThrow fails the test when the category is absent.
        return categories.stream().filter(c -> c.getName().equals(name)).findFirst().orElseThrow();
    }

    @SuppressWarnings("unchecked")
    private static List<String> favourites(String path) {
        // The idle lets the get finish before getResult is read.
        Task<com.google.firebase.firestore.DocumentSnapshot> task = doc(path).get();
        idle();
        Map<String, Object> favourites = (Map<String, Object>) task.getResult().get("favourites");
        // The ids are read from the exercises list inside the favourites map.
        return (List<String>) favourites.get("exercises");
    }

    private static DocumentReference doc(String path) {
        // The path must have an even number of segments. For example, ATHLETE_DOC splits into four
        // parts: collection user, its document, then subcollection athlete and its document.
        String[] parts = path.split("/");
        DocumentReference doc = FirebaseFirestore.getInstance().collection(parts[0]).document(parts[1]);
        for (int i = 2; i < parts.length; i += 2) doc = doc.collection(parts[i]).document(parts[i + 1]);
        return doc;
    }

    private static void await(Task<?> task) {
        // Polls until the write completes, then fails the test when it did not succeed.
        waitUntil("store write", task::isComplete);
        assertTrue(task.isSuccessful());
    }

    private static NavController nav(HomeActivity activity) {
        return Navigation.findNavController(activity, R.id.nav_fragment);
    }
}
