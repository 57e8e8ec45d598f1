/*
 * Displays one exercise's category, name, optional video and instruction list, fetched through a
 * view model shared at activity scope. onCreateView inflates the binding, onViewCreated wires the
 * instruction list and obtains the view model, and each onResume looks up the exercise by its
 * navigation argument and starts observing it. Each emitted resource either leaves the screen
 * (error or no data) or fills the views, registering a player listener that loads the video once
 * the player is ready. onPause drops the observer and the listener, and onDestroyView releases the
 * player and clears the binding.
 */
package com.evrono.capture.ui.home.exerciseinstructions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.gms.common.util.Strings;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.evrono.capture.R;
import com.evrono.capture.data.entity.exercise.ExerciseEntity;
import com.evrono.capture.databinding.FragmentExerciseInstructionsBinding;
import com.evrono.capture.presentation.ExerciseDetailsViewModel;
import com.evrono.capture.presentation.base.Resource;
import com.evrono.capture.ui.base.BaseFragment;
import com.evrono.capture.ui.common.decoration.LinearSpacingItemDecoration;
import com.evrono.capture.ui.home.exerciseinstructions.model.InstructionListItem;
import com.evrono.capture.util.AndroidUtil;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;

import org.jetbrains.annotations.NotNull;

import java.util.List;
import java.util.stream.Collectors;

public class ExerciseInstructionFragment extends BaseFragment {

    /**
     * Valid only between onCreateView and onDestroyView, which sets it to null.
     */
    private FragmentExerciseInstructionsBinding mBinding;
    private ExerciseDetailsViewModel mExerciseDetailsViewModel;
    /**
     * Created once per fragment instance, so it outlives view recreation; each
     * prepareInstructionRecycler call wraps it in a new FastAdapter.
     */
    private final ItemAdapter<InstructionListItem> mInstructionAdapter = new ItemAdapter<>();
    /**
     * The listener currently registered on the player, or null; showExerciseDetails removes the
     * old one before adding a new one, so at most one is attached.
     */
    private YouTubePlayerListener mPlayerListener;
    /**
     * The exercise data observed while the fragment is resumed. Its observers are removed on pause.
     */
    private LiveData<Resource<ExerciseEntity>> mExerciseLiveData;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentExerciseInstructionsBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        prepareInstructionRecycler();
        // Scoped to the activity, so other fragments of the same activity that request this class
        // with the same store get the same instance.
        mExerciseDetailsViewModel = new ViewModelProvider(requireActivity(), getViewModelFactory()).get(ExerciseDetailsViewModel.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetched again on each resume because onPause discards the reference; getExerciseId
        // throws IllegalArgumentException if the argument is missing or null.
        mExerciseLiveData = mExerciseDetailsViewModel.getExercise(getExerciseId());
        // The fragment itself is the lifecycle owner, so values arrive only while it is at least
        // started.
        mExerciseLiveData.observe(this, this::showExerciseDetails);
    }

    @Override
    public void onPause() {
        if (mExerciseLiveData != null) {
            mExerciseLiveData.removeObservers(this);
            mExerciseLiveData = null;
        }
        // Without this, a player that becomes ready after the pause would still load the video
        // through the old listener.
        if (mPlayerListener != null) {
            mBinding.youtubePlayerView.removeYouTubePlayerListener(mPlayerListener);
            mPlayerListener = null;
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Must run before the binding is cleared, since the player view is reachable only through
        // it.
        mBinding.youtubePlayerView.release();
        mBinding = null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_exercise_instructions;
    }

    @Override
    protected void performDependencyInjection() {
        getControllerComponent().inject(this);
    }

    /**
     * Any status other than ERROR and SUCCESS falls to the default branch and leaves the views
     * unchanged; an error, or a success without data, pops back to the previous destination.
     */
    private void showExerciseDetails(Resource<ExerciseEntity> exerciseEntityResource) {
        switch (exerciseEntityResource.getStatus()) {
            case ERROR:
                getNavController().navigateUp();
                break;
            case SUCCESS:
                final ExerciseEntity exercise = exerciseEntityResource.getData();
                if (exercise == null) {
                    getNavController().navigateUp();
                } else {
                    mBinding.tvCategoryName.setText(exercise.getCategory());
                    mBinding.tvExerciseName.setText(exercise.getName());
                    // A null, empty or whitespace-only video id hides the player entirely.
                    if (!Strings.isEmptyOrWhitespace(exercise.getVideoId())) {
                        mBinding.youtubePlayerView.setVisibility(View.VISIBLE);
                        // Repeated SUCCESS emissions would otherwise stack listeners, each loading
                        // the video when the player becomes ready.
                        if (mPlayerListener != null) {
                            mBinding.youtubePlayerView.removeYouTubePlayerListener(mPlayerListener);
                        }
                        mPlayerListener = new AbstractYouTubePlayerListener() {
                            @Override
                            public void onReady(@NotNull YouTubePlayer youTubePlayer) {
                                // Starts at second 0; the id comes from the exercise captured in
                                // this emission.
                                youTubePlayer.loadVideo(exercise.getVideoId(), 0);
                            }
                        };
                        mBinding.youtubePlayerView.addYouTubePlayerListener(mPlayerListener);
                    } else {
                        mBinding.youtubePlayerView.setVisibility(View.GONE);
                    }
                    // A null or empty instruction list leaves the adapter's earlier items in
                    // place.
                    if (!CollectionUtils.isEmpty(exercise.getInstructions())) {
                        final List<InstructionListItem> instructionListItems = exercise
                                .getInstructions()
                                .stream()
                                .map(InstructionListItem::new)
                                .collect(Collectors.toList());
                        // set replaces all current items; for example three instruction strings
                        // become three rows in the same order.
                        mInstructionAdapter.set(instructionListItems);
                    }
                }
                break;
            default:
                break;
        }
    }

    private String getExerciseId() {
        return ExerciseInstructionFragmentArgs.fromBundle(requireArguments()).getExerciseId();
    }

    private void prepareInstructionRecycler() {
        final FastAdapter<InstructionListItem> fastAdapter = FastAdapter.with(mInstructionAdapter);
        mBinding.rvInstructions.setLayoutManager(new LinearLayoutManager(requireContext()));
        mBinding.rvInstructions.setAdapter(fastAdapter);
        // Adds 8 dp, converted to pixels for the device density, as spacing between vertically
        // stacked rows.
        mBinding.rvInstructions.addItemDecoration(new LinearSpacingItemDecoration(DividerItemDecoration.VERTICAL, AndroidUtil.dpToPx(requireContext(), 8)));
    }

}
