/*
 * Shows an athlete's profile overview: a one-column list of category summary rows built from the
 * exercise summary LiveData, a no-data card that opens the exercise category menu, and a profile
 * photo that can be replaced from the camera or the gallery. The lifecycle order matters:
 * onViewCreated starts loading summaries for the active athlete, onStart builds a fresh adapter
 * and attaches it, onResume clears it and re-subscribes to the summary list, and onStop detaches
 * it. The camera path writes to a temp file whose path is kept in mPhotoPath and saved in instance
 * state, so onActivityResult can decode that file and correct its rotation from EXIF.
 */
package com.evrono.capture.ui.home.profile.overview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.gms.common.util.Strings;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil;
import com.evrono.capture.R;
import com.evrono.capture.domain.model.ExerciseSummary;
import com.evrono.capture.presentation.base.Resource;
import com.evrono.capture.ui.home.profile.base.ProfileFragment;
import com.evrono.capture.ui.home.profile.overview.model.CategorySummaryItem;
import com.evrono.capture.util.ImageUtil;
import com.evrono.capture.util.NetworkUtil;
import com.evrono.capture.util.StreamUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import timber.log.Timber;

public class AthleteOverviewFragment extends ProfileFragment {

    /**
     * Bundle key under which mPhotoPath survives recreation while the camera app is open.
     */
    private static final String BUNDLE_PHOTO_PATH = "BUNDLE_PHOTO_PATH";

    /**
     * Request codes that let onActivityResult tell camera results from gallery results.
     */
    private static final int REQUEST_IMAGE_CAPTURE = 1;
    private static final int REQUEST_IMAGE_FROM_GALLERY = 2;

    /**
     * Absolute path of the temp file the camera writes to. It is set by createImageFile and read
     * again after the camera returns, which may be after the fragment was recreated.
     */
    private String mPhotoPath;
    /**
     * Replaced on every onStart by setUp, so a reference taken earlier points to an adapter that
     * is no longer attached.
     */
    private ItemAdapter<CategorySummaryItem> mAdapter;

    @BindView(R.id.rv_profile)
    RecyclerView recyclerView;
    @BindView(R.id.card_no_data)
    CardView cardNoData;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_profile;
    }

    @Override
    protected void performDependencyInjection() {
        getControllerComponent().inject(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning to this screen rebuilds the adapter that onStop
        // detached.
        setUp();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Loading starts once per view creation; results arrive through the summary list observed
        // in onResume.
        getExerciseSummaryViewModel().loadAthleteSummaries(getAthleteViewModel().getActiveAthleteId());

        getUserViewModel().getUserRole().observe(getViewLifecycleOwner(), role -> {

            int visibility = View.GONE;
            // Only the organisation-owner role shows the edit-athlete layout; any other role hides
            // it.
            if (role.equals("ROLE_ORGANISATION_OWNER")) {
                visibility = View.VISIBLE;
            }
            layoutEditAthlete.setVisibility(visibility);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing before re-observing keeps rows from an earlier visit from lingering until new
        // data arrives. This relies on onStart having already created mAdapter.
        mAdapter.clear();

        // Observers are removed first so each resume leaves one observer instead of stacking
        // another, which would run showSummaryMetrics once per extra observer for every update.
        getExerciseSummaryViewModel().getSummaryList().removeObservers(getViewLifecycleOwner());
        getExerciseSummaryViewModel().getSummaryList().observe(getViewLifecycleOwner(), this::showSummaryMetrics);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Detaching lets the RecyclerView release the adapter while stopped; setUp attaches a new
        // one on the next start.
        recyclerView.setAdapter(null);
    }

    @OnClick(R.id.iv_profile)
    void updateProfileImage() {
        // The photo choice dialog is offered only when a network is available; offline, an error
        // dialog appears instead.
        if (!NetworkUtil.isNetworkAvailable(requireContext().getApplicationContext())) {
            showErrorDialog(offlineMessage);
            return;
        }

        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(requireActivity(), R.style.Dialog);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_photo_upload, null);
        dialogBuilder.setView(dialogView).setTitle("Upload Profile Image");
        // The dialog is created before the listeners so each button can dismiss it after launching
        // its intent.
        final AlertDialog dialog = dialogBuilder.create();

        dialogView.findViewById(R.id.btn_camera).setOnClickListener(view -> {
            dispatchTakePictureIntent();
            dialog.dismiss();
        });

        dialogView.findViewById(R.id.btn_gallery).setOnClickListener(v -> {
            // Picks from the external image store; the result comes back under
            // REQUEST_IMAGE_FROM_GALLERY.
            Intent pickPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(pickPhoto, REQUEST_IMAGE_FROM_GALLERY);
            dialog.dismiss();
        });

        dialog.show();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // Only a non-blank path is saved. When none is saved the key is absent, and a restore sets
        // mPhotoPath to null.
        if (!Strings.isEmptyOrWhitespace(mPhotoPath)) {
            outState.putString(BUNDLE_PHOTO_PATH, mPhotoPath);
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // With no saved bundle, mPhotoPath keeps its current value.
        if (savedInstanceState != null) {
            mPhotoPath = savedInstanceState.getString(BUNDLE_PHOTO_PATH);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        // Any result other than RESULT_OK is ignored.
        if (resultCode == Activity.RESULT_OK) {
            // Stays null for camera results, which makes the EXIF step read from the camera file
            // instead of a content URI.
            Uri galleryImage = null;

            if (requestCode == REQUEST_IMAGE_CAPTURE) {
                // The camera wrote the full image to mPhotoPath through EXTRA_OUTPUT, so the
                // bitmap is decoded from that file.
                profileBitmap = BitmapFactory.decodeFile(mPhotoPath, null);

            } else if (requestCode == REQUEST_IMAGE_FROM_GALLERY) {
                // Gallery results are assumed to carry data. The URI is kept so the EXIF step
                // below reads from it through the content resolver.
                Uri image = data.getData();
                galleryImage = image;
                try {
                    // On a read failure the error is logged and the method returns before the EXIF
                    // step.
                    profileBitmap = MediaStore.Images.Media.getBitmap(requireActivity().getContentResolver(), image);
                } catch (IOException ex) {
                    timber.log.Timber.e(ex);
                    return;
                }
            }

            // EXIF is read from the same source as the bitmap: the content URI for gallery picks,
            // otherwise the camera file. try-with-resources closes the stream either way.
            try (InputStream exifStream = galleryImage != null
                    ? requireActivity().getContentResolver().openInputStream(galleryImage)
                    : new FileInputStream(mPhotoPath)) {
                // openInputStream may return null, in which case the bitmap is left unrotated.
                if (exifStream == null) {
                    return;
                }
                ExifInterface exifInterface = new ExifInterface(exifStream);
                int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
                // Decoding ignores the EXIF orientation tag, so the bitmap is turned by the tagged
                // angle; ROTATE_90, for example, gives a 90-degree turn. Undefined, normal and
                // flipped orientations leave it as it is.
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        profileBitmap = ImageUtil.rotateBitmap(profileBitmap, 90);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        profileBitmap = ImageUtil.rotateBitmap(profileBitmap, 180);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        profileBitmap = ImageUtil.rotateBitmap(profileBitmap, 270);
                        break;
                }
            } catch (IOException ex) {
                // A failed EXIF read keeps the bitmap without rotation.
                timber.log.Timber.e(ex);
            }
        }
    }

    @OnClick(R.id.card_no_data)
    void navigateToExerciseMenu() {
        getNavController().navigate(R.id.dest_menu_category);
    }

    private void setUp() {

        mAdapter = new ItemAdapter<>();
        FastAdapter<CategorySummaryItem> fastAdapter = FastAdapter.with(mAdapter);

        // A tap opens the category screen for that row's category name; returning true marks the
        // click as handled.
        fastAdapter.setOnClickListener((view, iAdapter, item, position) -> {
            getNavController().navigate(AthleteOverviewFragmentDirections.actionProfileCategorySelect(item.getCategoryName()));
            return true;
        });

        // A grid with span count 1 lays the rows out as a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(fastAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    // Take capture from camera
    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Nothing is launched when no installed app can handle image capture.
        if (takePictureIntent.resolveActivity(requireActivity().getPackageManager()) != null) {

            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
                timber.log.Timber.e(ex);
            }

            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The file is passed to the camera app as a FileProvider content URI so that app
                // can write into it; the authority string has to match a provider declared for
                // this app.
                Uri photoURI = FileProvider.getUriForFile(requireContext(),
                        "com.evrono.capture.fileprovider",
                        photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
            }
        }
    }

    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // The prefix looks like JPEG_<yyyyMMdd_HHmmss>_, and createTempFile adds a unique part
        // plus .jpg, so two captures in the same second still get distinct files.
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);

        // Keep the file path to read the captured image later
        mPhotoPath = image.getAbsolutePath();

        return image;
    }

    private void showSummaryMetrics(Resource<List<ExerciseSummary>> summaries) {

        // A null or unsuccessful resource is ignored and the current rows stay in place.
        if (summaries == null || !summaries.isSuccess()) {
            return;
        }

        List<ExerciseSummary> summaryList = summaries.getData();

        // Empty or null data clears the rows and shows the no-data card, which links to the
        // exercise menu.
        if (CollectionUtils.isEmpty(summaryList)) {
            mAdapter.clear();
            cardNoData.setVisibility(View.VISIBLE);
            return;
        }

        // Summaries are put into ExerciseSummary's natural order before StreamUtils.distinctByKey
        // filters on category name, so which of several same-category summaries becomes the row
        // depends on this sort. For sorted categories A, B, A, the rows are built in the order A,
        // B, A before that filter.
        List<CategorySummaryItem> categories = summaryList.stream()
                .sorted(ExerciseSummary::compareTo)
                .map(CategorySummaryItem::new)
                .filter(Objects::nonNull)
                .filter(StreamUtils.distinctByKey(CategorySummaryItem::getCategoryName))
                .collect(Collectors.toList());

        // The diff is computed against the adapter's current items and then applied, so unchanged
        // rows are kept instead of the whole list being reset.
        DiffUtil.DiffResult result = FastAdapterDiffUtil.INSTANCE.calculateDiff(mAdapter, categories);
        FastAdapterDiffUtil.INSTANCE.set(mAdapter, result);
        if (summaryList.isEmpty()) {
            cardNoData.setVisibility(View.VISIBLE);
        } else {
            cardNoData.setVisibility(View.GONE);
        }
    }
}
