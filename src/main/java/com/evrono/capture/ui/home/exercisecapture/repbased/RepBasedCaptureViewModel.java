/*
 * Runs live rep capture for rep-based exercises and saves the result. startCapture builds a
 * processor for the exercise and streams its rep index into activeRepIndex as Resource values.
 * persistMeasurement later has that same processor build a measurement, which the repository then
 * stores. Both streams join the shared subscriptions from CaptureViewModel, and stopCapture resets
 * the live value to loading. persistMeasurement relies on the processor that startCapture sets, so
 * it must come after a startCapture call.
 */
package com.evrono.capture.ui.home.exercisecapture.repbased;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evrono.capture.data.repository.MeasurementRepository;
import com.evrono.capture.presentation.base.Resource;
import com.evrono.capture.signalprocessing.ProcessorFactory;
import com.evrono.capture.signalprocessing.processor.interfaces.RepBasedProcessor;
import com.evrono.capture.ui.home.exercisecapture.base.CaptureViewModel;
import com.evrono.capture.util.SchedulersFacade;

import javax.inject.Inject;

import timber.log.Timber;

public class RepBasedCaptureViewModel extends CaptureViewModel {
    private final ProcessorFactory processorFactory;
    /**
     * Set anew by each startCapture call and read by persistMeasurement; it stays null until the
     * first capture starts.
     */
    private RepBasedProcessor processor;
    private MutableLiveData<Resource<Integer>> activeRepIndex = new MutableLiveData<>();

    @Inject
    RepBasedCaptureViewModel(SchedulersFacade schedulers, MeasurementRepository measurementRepository, ProcessorFactory processorFactory) {
        super(schedulers, measurementRepository);
        this.processorFactory = processorFactory;
    }

    public MutableLiveData<Resource<Integer>> getActiveRepIndex() {
        return activeRepIndex;
    }

    public void startCapture(String exerciseId, Integer targetRepCount, String variant) {
        processor = processorFactory.RepBasedProcessor(exerciseId);

        // Reset to loading first, so observers drop whatever the previous capture left before the
        // new stream's first index arrives.
        activeRepIndex.setValue(Resource.loading());
        clearCaptureTask();
        // Values are handed to the ui scheduler and set there: postValue would let the completion
        // overwrite the last rep's count before the main thread had delivered it.
        captureTask = processor.processLiveData(exerciseId, targetRepCount, variant)
                .subscribeOn(getSchedulers().io())
                .map(Resource::success)
                .observeOn(getSchedulers().ui())
                .subscribe(activeRepIndex::setValue,
                        err -> {
                            Timber.e(err);
                            activeRepIndex.setValue(Resource.error(err));
                        },
                        () -> activeRepIndex.setValue(Resource.complete(null)));
        getSubscriptions().add(captureTask);
    }

    @Override
    public void stopCapture() {
        super.stopCapture();
        // Back to loading so that a later observer is not handed the stopped capture's last
        // success, error or completion as if it were new.
        activeRepIndex.setValue(Resource.loading());
    }

    public LiveData<Resource<String>> persistMeasurement(String exerciseId, Integer targetRepCount, String variant) {
        MutableLiveData<Resource<String>> completeSignal = new MutableLiveData<>();
        // subscribeOn puts the processing and the repository add on the io scheduler, and no
        // observeOn follows, so results reach completeSignal through postValue from that thread. A
        // failure at any step becomes an error Resource, and each call returns its own LiveData.
        getSubscriptions().add(processor.generateMeasurementEntity(exerciseId, targetRepCount, variant)
                .flatMap(measurement -> measurementRepository.add(measurement))
                .map(Resource::success)
                .subscribeOn(getSchedulers().io())
                .subscribe(completeSignal::postValue, e -> completeSignal.postValue(Resource.error(e))));

        return completeSignal;
    }
}
