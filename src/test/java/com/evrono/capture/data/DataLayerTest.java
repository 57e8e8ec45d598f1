/*
 * Exercises the data layer under Robolectric by driving view models the way screens do and
 * blocking on their LiveData. Each test signs in through the AppLauncher helpers and takes view
 * models from the HomeActivity. It then triggers repository work and waits in awaitValue until an
 * emitted value passes a predicate. Waiting on values, rather than asserting once, absorbs the
 * asynchronous store round trips and any stale or loading emissions before the expected one. Tests
 * that save measurements first set the active athlete, which is how ALEX shows up as the athleteId
 * on read-back.
 */
package com.evrono.capture.data;

import static com.evrono.capture.AppLauncher.*;
import static com.evrono.capture.review.ReviewTest.*;
import static org.junit.Assert.*;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.evrono.capture.R;
import com.evrono.capture.data.entity.measurement.MeasurementEntity;
import com.evrono.capture.data.entity.measurement.factory.MeasurementFactory;
import com.evrono.capture.data.entity.measurement.jump.UnilateralCountermovementJump;
import com.evrono.capture.data.entity.measurement.vbt.BarbellLunge;
import com.evrono.capture.domain.model.Athlete;
import com.evrono.capture.domain.model.PersonalBest;
import com.evrono.capture.presentation.AthleteViewModel;
import com.evrono.capture.presentation.ExerciseSummaryViewModel;
import com.evrono.capture.presentation.MeasurementViewModel;
import com.evrono.capture.presentation.PersonalBestViewModel;
import com.evrono.capture.presentation.base.Resource;
import com.evrono.capture.presentation.exception.AthleteLimitExceededException;
import com.evrono.capture.ui.activity.HomeActivity;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * The app's data layer (view models over their repositories and Firestore services) on
 * the store stand-in, after signing in as the owner.
 */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    /**
     * ORG is the signed-in owner's user document id and ALEX an athlete id; the read-back
     * assertions expect them as userId and athleteId.
     */
    private static final String ORG = "coachOwnerUid0000001", ALEX = "athleteUid0000000001";

    @Test
    public void athleteListIsOrderedByLastNameAndTheLimitRefusesOneTooMany() {
        HomeActivity activity = signIn();
        // The owner's limit is raised to 4, and the wait on the synced preference ensures the app
        // sees that limit before any add is judged against it.
        FirebaseFirestore.getInstance().collection("user").document(ORG).update("athleteProfileLimit", 4);
        waitUntil("the new limit", () -> RuntimeEnvironment.getApplication().getSharedPreferences(
                "OutputSharedPreferences", Context.MODE_PRIVATE).getInt("key_athlete_profile_limit", 0) == 4);
        AthleteViewModel athletes = viewModel(activity, AthleteViewModel.class);
        // The account starts with three athletes, which must come back sorted by last name.
        awaitValue(athletes.getAthleteList(), list -> list.isSuccess()
                && lastNames(list.getData()).equals(Arrays.asList("Blake", "Carter", "Morgan")));

        // Avery sorts before Blake, so this checks that a new athlete lands in sorted position
        // rather than at the end; the null id leaves the id to the store.
        athletes.addAthlete(new Athlete(null, "Robin", "Avery", "-", null, null, null, null));
        awaitValue(athletes.getAddAthleteResult(), added -> added.getData() != null);
        awaitValue(athletes.getAthleteList(), list -> list.isSuccess()
                && lastNames(list.getData()).equals(Arrays.asList("Avery", "Blake", "Carter", "Morgan")));

        // With four athletes already stored, a fifth breaks the limit of 4, so the result carries
        // an error and the list stays at four.
        athletes.addAthlete(new Athlete(null, "Kim", "Zed", "-", null, null, null, null));
        Resource<String> refused = awaitValue(athletes.getAddAthleteResult(), added -> added.getError() != null);
        assertTrue(refused.getError() instanceof AthleteLimitExceededException);
        // Reading getValue directly is enough here because the earlier wait already saw the
        // four-athlete list.
        assertEquals(4, athletes.getAthleteList().getValue().getData().size());
    }

    @Test
    public void measurementWrittenReadsBackAsItsEntity() throws Exception {
        HomeActivity activity = signIn();
        viewModel(activity, AthleteViewModel.class).setActiveAthleteId(ALEX);
        // The weight of 80 and the second rep's peak power of 1300 are what the read-back compares
        // as 80.0 and 1300.0, with a rep count of 2.
        BarbellLunge lunge = withReps(new BarbellLunge(), 80, rep(0.5, 1100), rep(0.6, 1300));
        lunge.setVariant("Right");
        lunge.setTargetRepCount(5);
        lunge.setTargetMinVelocity(0.45);

        // save returns the new measurement id; the cast only succeeds if the stored entity is
        // rebuilt as a BarbellLunge.
        BarbellLunge read = (BarbellLunge) read(activity, save(activity, lunge));
        // Comparing one list shows every mismatched field in a single failure; userId is never set
        // on the entity, so it must come from the signed-in owner.
        assertEquals(Arrays.asList(ORG, ALEX, "Right", lunge.getCompletedDate(), 5, 0.45, 80.0, 2, 1300.0),
                Arrays.asList(read.getUserId(), read.getAthleteId(), read.getVariant(), read.getCompletedDate(),
                        read.getTargetRepCount(), read.getTargetMinVelocity(), read.getWeight(), read.getRepCount(),
                        read.getReps().get(1).getPeakPower()));

        Locale locale = Locale.getDefault();
        // Under the Turkish locale, "i" and "I" case-convert differently, so an id lookup that
        // changes case with the default locale would miss; the finally restores the locale for
        // later tests.
        Locale.setDefault(new Locale("tr", "TR"));
        try {
            assertTrue(MeasurementFactory.getMeasurementEntity("unilateral_cmj") instanceof UnilateralCountermovementJump);
        } finally {
            Locale.setDefault(locale);
        }
    }

    /**
     * Per side, the summary (average, best, latest) and the personal best of the default metric
     * (jump height, stored in metres, shown in centimetres) follow adding, editing and deleting.
     */
    @Test
    public void summaryAndPersonalBestFollowTheMeasurements() {
        HomeActivity activity = signIn();
        viewModel(activity, AthleteViewModel.class).setActiveAthleteId(ALEX);
        // Heights are in metres: Left gets 0.40 then 0.30, Right gets 0.50.
        String first = save(activity, jump("Left", 0.40));
        String second = save(activity, jump("Left", 0.30));
        save(activity, jump("Right", 0.50));
        ExerciseSummaryViewModel summaries = viewModel(activity, ExerciseSummaryViewModel.class);
        PersonalBestViewModel bests = viewModel(activity, PersonalBestViewModel.class);

        // Right has a single jump of 0.50 m, so average, best and latest are all 50 cm.
        summaries.loadExerciseSummary(ALEX, UnilateralCountermovementJump.ID, "Right");
        awaitSummary(summaries, 50, 50, 50);
        summaries.loadExerciseSummary(ALEX, UnilateralCountermovementJump.ID, "Left");
        // The personal best is per side, so Left's best is 40, not Right's 50.
        bests.loadPersonalBest(ALEX, UnilateralCountermovementJump.ID, "Left");
        // Left: average (40 + 30) / 2 = 35, best 40, latest 30 from the second save.
        awaitSummary(summaries, 35, 40, 30);
        awaitBest(bests, 40);

        MeasurementViewModel measurements = viewModel(activity, MeasurementViewModel.class);
        // Lowering the first Left jump to 0.20 gives average (20 + 30) / 2 = 25 and best 30, while
        // latest stays 30.
        UnilateralCountermovementJump edited = (UnilateralCountermovementJump) read(activity, first);
        edited.setJumpHeight(0.20);
        measurements.updateMeasurement(edited);
        awaitSummary(summaries, 25, 30, 30);
        awaitBest(bests, 30);

        // Deleting the 0.30 jump leaves only 0.20, so every figure and the best become 20.
        measurements.deleteMeasurement(second);
        awaitSummary(summaries, 20, 20, 20);
        awaitBest(bests, 20);
    }

    /**
     * Home only reaches the athlete menu once sign-in has finished, so view models are used only
     * after that.
     */
    private static HomeActivity signIn() {
        HomeActivity activity = startSignedIn(OWNER, PASSWORD).get();
        waitUntil("the athlete menu", () -> destination(activity) == R.id.frag_athlete_menu);
        return activity;
    }

    private static UnilateralCountermovementJump jump(String side, double metres) {
        UnilateralCountermovementJump jump = new UnilateralCountermovementJump();
        jump.setVariant(side);
        jump.setJumpHeight(metres);
        return jump;
    }

    private static MeasurementEntity read(HomeActivity activity, String measurementId) {
        // Any value is accepted, since awaitValue itself already skips null.
        return awaitValue(viewModel(activity, MeasurementViewModel.class).getMeasurement(measurementId), m -> true);
    }

    private static void awaitSummary(ExerciseSummaryViewModel summaries, double average, double best, double latest) {
        awaitValue(summaries.getSummary(), s -> s.isSuccess() && near(s.getData().getAverageValue(), average)
                && near(s.getData().getBestValue(), best) && near(s.getData().getLatestValue(), latest));
    }

    private static void awaitBest(PersonalBestViewModel bests, double value) {
        awaitValue(bests.getPersonalBest(), (Resource<PersonalBest> b) -> b.isSuccess() && near(b.getData().getValue(), value));
    }

    /**
     * A null value never counts as near, and the 1e-6 tolerance absorbs floating error from
     * converting metres to centimetres.
     */
    private static boolean near(Double value, double expected) {
        return value != null && Math.abs(value - expected) < 1e-6;
    }

    /** Observes until the live data holds a value that passes, and gives that value. */
    private static <T> T awaitValue(LiveData<T> data, Predicate<T> test) {
        // Each emission overwrites the last, so every check sees only the most recent value.
        AtomicReference<T> last = new AtomicReference<>();
        data.observeForever(last::set);
        waitUntil("a value", () -> last.get() != null && test.test(last.get()));
        return last.get();
    }

    private static List<String> lastNames(List<Athlete> athletes) {
        // The stream keeps list order, so the result can be compared against an ordered expected
        // list.
        return athletes.stream().map(Athlete::getLastName).collect(Collectors.toList());
    }
}
