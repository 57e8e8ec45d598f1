/*
 * Runs live capture for the SST exercise and saves the result. startCapture streams rep lists from
 * the injected SstProcessor into repList as Resource values for the fragment to show.
 * persistMeasurement later has the same processor build a measurement, which the repository then
 * stores. Unlike the rep-based view model, the processor arrives through the constructor and is
 * never replaced.
 */
package com.evrono.capture.ui.home.exercisecapture.sst;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evrono.capture.data.entity.measurement.sst.base.SstRep;
import com.evrono.capture.data.repository.MeasurementRepository;
import com.evrono.capture.presentation.base.Resource;
import com.evrono.capture.signalprocessing.processor.SstProcessor;
import com.evrono.capture.ui.home.exercisecapture.base.CaptureViewModel;
import com.evrono.capture.util.SchedulersFacade;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class SstCaptureViewModel extends CaptureViewModel {

    private final SstProcessor processor;
    /**
     * The fragment reads the newest rep from the end of each list and the rep count from its size.
     */
    private MutableLiveData<Resource<List<SstRep>>> repList = new MutableLiveData<>();

    @Inject
    SstCaptureViewModel(SchedulersFacade schedulers, MeasurementRepository measurementRepository, SstProcessor processor) {
        super(schedulers, measurementRepository);
        this.processor = processor;
    }

    public MutableLiveData<Resource<List<SstRep>>> getRepList() {
        return repList;
    }

    public void startCapture(String exerciseId, Integer targetRepCount, Double weight) {
        // Loading first clears anything a previous run left before the new run's first list
        // arrives.
        repList.setValue(Resource.loading());
        clearCaptureTask();
        // Values are handed to the ui scheduler and set there: postValue would let the completion
        // overwrite the last rep's list before the main thread had delivered it.
        captureTask = processor.processLiveData(exerciseId, targetRepCount, weight)
                .subscribeOn(getSchedulers().io())
                .map(Resource::success)
                .observeOn(getSchedulers().ui())
                .subscribe(repList::setValue,
                        err -> {
                            Timber.e(err);
                            repList.setValue(Resource.error(err));
                        },
                        () -> repList.setValue(Resource.complete(null)));
        getSubscriptions().add(captureTask);
    }

    @Override
    public void stopCapture() {
        super.stopCapture();
        // Returned to loading so a re-attached observer, such as a recreated fragment view, is not
        // handed the finished run's completion and does not call finishCapture again.
        repList.setValue(Resource.loading());
    }

    public LiveData<Resource<String>> persistMeasurement(String exerciseId, Integer targetRepCount, String variant, Double weight) {
        MutableLiveData<Resource<String>> completeSignal = new MutableLiveData<>();
        // Processing and the repository add run on the io scheduler with no observeOn after them,
        // which is why the result is posted. The weight passed in here is the kilogram value from
        // the fragment.
        getSubscriptions().add(processor.generateMeasurementEntity(exerciseId, targetRepCount, variant, weight)
                .flatMap(measurement -> measurementRepository.add(measurement))
                .map(Resource::success)
                .subscribeOn(getSchedulers().io())
                .subscribe(completeSignal::postValue, e -> completeSignal.postValue(Resource.error(e))));

        return completeSignal;
    }
}
