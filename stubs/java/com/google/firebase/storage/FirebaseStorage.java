// Stand-in for Firebase Storage (an outside file store): keeps the bytes in a folder on this device.
package com.google.firebase.storage;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.File;
import java.io.InputStream;
import java.lang.ref.WeakReference;

/**
 * The default bucket, as a folder: "firebase-storage" in the app's files dir (java.io.tmpdir when
 * no app is running). Handing out a reference also teaches Glide to load one, because the app
 * passes StorageReferences straight to Glide for profile photos and Glide knows no such model; the
 * loader is registered on the running Glide (again if Glide was torn down and rebuilt), as no
 * Glide module can be generated without the annotation processor.
 */
public class FirebaseStorage {

    private static final String FOLDER = "firebase-storage";
    private static FirebaseStorage sInstance;
    private static WeakReference<Glide> sGlideWithLoader = new WeakReference<>(null);

    private FirebaseStorage() {}

    public static synchronized FirebaseStorage getInstance() {
        if (sInstance == null) sInstance = new FirebaseStorage();
        return sInstance;
    }

    public StorageReference getReference() {
        return getReference("");
    }

    /** A reference by path from the root, e.g. "ExerciseData/CMJ/u1". */
    public StorageReference getReference(String location) {
        registerGlideLoader();
        StringBuilder path = new StringBuilder();
        for (String segment : location.split("/")) {
            if (segment.isEmpty()) continue;
            if (path.length() > 0) path.append('/');
            path.append(segment);
        }
        return new StorageReference(this, path.toString());
    }

    /** The app's context, found as the framework itself finds it, since nobody hands one to Firebase here. */
    Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
            return null;
        }
    }

    /** Looked up on each use, as the files dir can change (e.g. from one test to the next). */
    File getFolder() {
        Context context = getContext();
        return new File(context != null ? context.getFilesDir() : new File(System.getProperty("java.io.tmpdir")), FOLDER);
    }

    private void registerGlideLoader() {
        Context context = getContext();
        if (context == null) return;
        synchronized (FirebaseStorage.class) {
            Glide glide = Glide.get(context);
            if (sGlideWithLoader.get() == glide) return;
            glide.getRegistry().append(StorageReference.class, InputStream.class, new StorageReferenceLoaderFactory());
            sGlideWithLoader = new WeakReference<>(glide);
        }
    }

    /** Loads a reference through Glide's own loader for the file that holds its bytes. */
    private static final class StorageReferenceLoaderFactory implements ModelLoaderFactory<StorageReference, InputStream> {
        @Override
        public ModelLoader<StorageReference, InputStream> build(MultiModelLoaderFactory multiFactory) {
            ModelLoader<File, InputStream> fileLoader = multiFactory.build(File.class, InputStream.class);
            return new ModelLoader<StorageReference, InputStream>() {
                @Override
                public LoadData<InputStream> buildLoadData(StorageReference model, int width, int height, Options options) {
                    return fileLoader.buildLoadData(model.getFile(), width, height, options);
                }

                @Override
                public boolean handles(StorageReference model) {
                    return true;
                }
            };
        }

        @Override
        public void teardown() {}
    }
}
