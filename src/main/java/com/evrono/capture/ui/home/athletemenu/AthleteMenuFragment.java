/*
 * Shows the athletes as a searchable list under a header, sorted by full name, with the active
 * athlete flagged. Tapping a row makes that athlete active and leaves the screen. The add button
 * and the empty-state card both open the athlete edit screen without an id. It watches the user's
 * role and closes at once for "ROLE_ATHLETE". It also watches the result of adding an athlete and
 * shows an error dialog on failure. A header adapter and an athlete adapter are joined in one
 * FastAdapter, and the search box filters only the athlete rows.
 */
package com.evrono.capture.ui.home.athletemenu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.common.util.CollectionUtils;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil;
import com.evrono.capture.R;
import com.evrono.capture.databinding.FragmentAthleteMenuBinding;
import com.evrono.capture.domain.model.Athlete;
import com.evrono.capture.presentation.base.Resource;
import com.evrono.capture.presentation.exception.AthleteLimitExceededException;
import com.evrono.capture.ui.common.decoration.LinearSpacingItemDecoration;
import com.evrono.capture.ui.common.item.HeaderItem;
import com.evrono.capture.ui.home.BaseHomeFragment;
import com.evrono.capture.ui.home.athletemenu.model.AthleteMenuDiffCallback;
import com.evrono.capture.ui.home.athletemenu.model.AthleteMenuItem;
import com.evrono.capture.util.AndroidUtil;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import timber.log.Timber;

public class AthleteMenuFragment extends BaseHomeFragment {

  // Views
  FragmentAthleteMenuBinding mBinding;

  // Adapters
  private final ItemAdapter<HeaderItem> mHeaderAdapter = new ItemAdapter<>();
  /**
   * This adapter holds the athlete rows. It is listed after mHeaderAdapter when the FastAdapter is
   * built, so the header sits above them.
   */
  private final ItemAdapter<AthleteMenuItem> mAdapter = new ItemAdapter<>();

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState
  ) {
    // The view is inflated without attaching it to the container. onDestroyView sets mBinding back
    // to null, so the binding is only valid between these two callbacks.
    mBinding = FragmentAthleteMenuBinding.inflate(inflater, container, false);
    setHasOptionsMenu(false);
    return mBinding.getRoot();
  }

  @Override
  public void onViewCreated(
      @NonNull View view, Bundle savedInstanceState
  ) {
    super.onViewCreated(view, savedInstanceState);
    prepareButton();
    prepareSearchView();
    prepareRecyclerView();
    // Only the exact string "ROLE_ATHLETE" pops the screen. A null role or any other value keeps
    // it open, because equals is called on the constant.
    getUserViewModel().getUserRole().observe(getViewLifecycleOwner(), role -> {
      if ("ROLE_ATHLETE".equals(role)) {
        getNavController().popBackStack();
      }
    });
    getAthleteViewModel().getAddAthleteResult().observe(getViewLifecycleOwner(), this::handleAddAthleteResult);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Removing the list observers first means repeated resumes do not stack extra observers, which
    // would run showAthletes more than once per emission.
    getAthleteViewModel().getAthleteList().removeObservers(getViewLifecycleOwner());
    getAthleteViewModel().getAthleteList().observe(getViewLifecycleOwner(), this::showAthletes);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    mBinding = null;
  }

  private void showAthletes(Resource<List<Athlete>> listResource) {
    // A non-success status, null data, or an empty list all take the else branch. That branch
    // empties the rows and shows the empty-state card.
    if (listResource.isSuccess() && !CollectionUtils.isEmpty(listResource.getData())) {
      // The sort uses String natural order, which is case-sensitive, so "Zoe" comes before "anna".
      // A row is flagged active when its id matches the active athlete id, ignoring case.
      List<AthleteMenuItem> menuItems = listResource.getData().stream()
          .sorted(Comparator.comparing(Athlete::getFullName))
          .map(athlete -> new AthleteMenuItem(athlete, athlete.getId().equalsIgnoreCase(getAthleteViewModel().getActiveAthleteId())))
          .collect(Collectors.toList());

      mBinding.cardNoAthletes.setVisibility(View.GONE);
      mHeaderAdapter.set(Collections.singletonList(new HeaderItem(getResources().getString(R.string.label_athletes))));
      // The new rows are diffed against the current ones with AthleteMenuDiffCallback and the
      // result is applied, so only changed rows are updated.
      DiffUtil.DiffResult diffResult = FastAdapterDiffUtil.INSTANCE.calculateDiff(mAdapter, menuItems, new AthleteMenuDiffCallback());
      FastAdapterDiffUtil.INSTANCE.set(mAdapter, diffResult);
    } else {
      mAdapter.clear();
      mBinding.cardNoAthletes.setVisibility(View.VISIBLE);
    }
  }

  @Override
  protected void performDependencyInjection() {
    getControllerComponent().inject(this);
  }

  private void handleAddAthleteResult(Resource<String> newAthleteResource) {
    // Only SUCCESS and ERROR have effects. Any other status is ignored, and success is only
    // logged.
    switch (newAthleteResource.getStatus()) {
      case SUCCESS:
        Timber.i("Athlete successfully added");
        break;
      case ERROR:
        // The athlete limit error shows a fixed localized message. Every other error shows the
        // resource's own message.
        if (newAthleteResource.getError() instanceof AthleteLimitExceededException) {
          // Limit exceeded
          showErrorDialog(getResources().getString(R.string.exception_athlete_limit_exceeded));
        } else {
          showErrorDialog(newAthleteResource.getErrorMessage());
        }
        break;
      default:
        break;
    }
  }

  private void prepareRecyclerView() {
    // If the list already has an adapter, setup is skipped, so the adapter, click listener and
    // spacing decoration are not added twice.
    if (mBinding.recyclerAthletes.getAdapter() != null) {
      return;
    }
    FastAdapter fastAdapter = FastAdapter.with(CollectionUtils.listOf(mHeaderAdapter, mAdapter));
    // The filter matches when the full name contains the query, ignoring case. For example, "an"
    // keeps both "Joanna" and "Anders".
    mAdapter.getItemFilter().setFilterPredicate(
        (item, sequence) -> item.getAthlete().getFullName().toLowerCase().contains(sequence.toString().toLowerCase())
    );
    mBinding.recyclerAthletes.setLayoutManager(new LinearLayoutManager(getContext()));
    mBinding.recyclerAthletes.addItemDecoration(new LinearSpacingItemDecoration(1, AndroidUtil.dpToPx(requireContext(), 8)));
    mBinding.recyclerAthletes.setAdapter(fastAdapter);

    fastAdapter.setOnClickListener((view, adapter, item, position) -> {
      if (item instanceof AthleteMenuItem) {
        getAthleteViewModel().setActiveAthleteId(((AthleteMenuItem) item).getAthleteId());
        // The pop is inclusive, so this menu is removed too. Its boolean result tells FastAdapter
        // whether the click was handled.
        return getNavController().popBackStack(R.id.frag_athlete_menu, true);
      }
      // Header rows fall through here and report the click as not handled.
      return false;
    });
  }

  private void prepareSearchView() {
    mBinding.layoutSearch.searchView.setQueryHint(getString(R.string.hint_athlete_name));
    mBinding.layoutSearch.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
      @Override
      public boolean onQueryTextSubmit(String query) {
        // Submitting only hides the keyboard focus, because filtering already happened on each
        // text change.
        mBinding.layoutSearch.searchView.clearFocus();
        return true;
      }

      @Override
      public boolean onQueryTextChange(String newText) {
        mAdapter.filter(newText);
        mAdapter.getItemFilter().setFilterPredicate(
            (item, sequence) -> item.getAthlete().getFullName().toLowerCase().contains(sequence.toString().toLowerCase())
        );
        // Returning false leaves the SearchView's default handling for text changes in place.
        return false;
      }
    });
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_athlete_menu;
  }

  private void prepareButton() {
    mBinding.floatingActionButtonAddAthlete.setOnClickListener(v -> showAthleteDialog());
    mBinding.cardNoAthletes.setOnClickListener(v -> showAthleteDialog());
  }

  private void showAthleteDialog() {
    // Passing null instead of an athlete id is what the add button and the empty card both rely
    // on.
    getNavController().navigate(AthleteMenuFragmentDirections.actionEditAthlete(null));
  }
}
