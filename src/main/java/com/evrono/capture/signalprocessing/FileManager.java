package com.evrono.capture.signalprocessing;

import android.app.Application;
import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Every path given here is relative to the app's external DCIM files directory.
 */
public class FileManager {

    private final Application mApplication;

    @Inject
    public FileManager(Application application) {
        mApplication = application;
    }

    /**
     * Create a new file in the external DCIM files directory and save it.
     *
     * @param filePath Path of file relative to the external files/DCIM/ directory
     * @return File object for file
     * @throws IOException If file could not be created
     */
    public File createFile(String filePath) throws IOException {
        File file = new File(mApplication.getExternalFilesDir(Environment.DIRECTORY_DCIM), filePath);

        // The result of mkdirs() is not checked; if the directory cannot be made, createNewFile()
        // below throws IOException.
        if (!file.getParentFile().exists()) {
            Timber.i("Creating parent directory");
            file.getParentFile().mkdirs();
        }

        // createNewFile() returns false when the file already exists, so an existing path is
        // reported as an error rather than reused or overwritten.
        if (!file.createNewFile()) {
            throw new IOException("Unable to create file");
        }

        return file;
    }

    /**
     * <p>Retrieve a File that already exists on disk.</p>
     *
     * <p>e.g. If you want the file files/DCIM/users/best_guy.txt, you would call
     * getFile("users/best_guy.txt").</p>
     *
     * @param filePath Path of file relative to the external files/DCIM/ directory
     * @return File object for file
     * @throws FileNotFoundException If no file is found at that file path
     */
    public File getFile(String filePath) throws IOException {
        File file = new File(mApplication.getExternalFilesDir(Environment.DIRECTORY_DCIM), filePath);
        // Existence is checked first, so a missing path gives FileNotFoundException (a subclass of
        // IOException) and a directory gives a plain IOException.
        if (!file.exists()) {
            throw new FileNotFoundException(String.format("No file found at path %s", filePath));
        } else if (!file.isFile()) {
            throw new IOException(String.format("Item at path %s is not a file", filePath));
        }
        return file;
    }

    /**
     * <p>Retrieve a Directory that exists on disk.</p>
     *
     * <p>e.g. If you want the directory /files/DCIM/users/, you would call
     * getDirectory("users").</p>
     *
     * @param directoryPath Path of directory relative to the external files/DCIM/ directory
     * @return File object for directory
     * @throws FileNotFoundException If no file is found at that file path
     */
    public File getDirectory(String directoryPath) throws IOException {
        File directory = new File(mApplication.getExternalFilesDir(Environment.DIRECTORY_DCIM), directoryPath);
        // Same order as getFile: a missing path gives FileNotFoundException, and a regular file
        // gives a plain IOException.
        if (!directory.exists()) {
            throw new FileNotFoundException(String.format("No directory found at path %s", directoryPath));
        } else if (!directory.isDirectory()) {
            throw new IOException(String.format("Item at path %s is a file not a directory", directoryPath));
        }
        return directory;
    }
}
