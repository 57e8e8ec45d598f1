// Stand-in for Firebase Storage (an outside file store): keeps the bytes in a folder on this device.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Map;
import java.util.Properties;

/**
 * A path in the store, e.g. "images/users/u1/athletes/a1/5.jpg". The object is the file at that
 * path under FirebaseStorage's folder; its metadata is a properties file in the folder's
 * ".metadata" tree. Two references to one path are equal, as in Firebase.
 */
public class StorageReference {

    private final FirebaseStorage mStorage;
    private final String mPath;

    StorageReference(FirebaseStorage storage, String path) {
        mStorage = storage;
        mPath = path;
    }

    /** A path below this one; surplus slashes are dropped. */
    public StorageReference child(String pathString) {
        return mStorage.getReference(mPath + "/" + pathString);
    }

    public UploadTask putBytes(byte[] bytes, StorageMetadata metadata) {
        return upload(bytes, metadata);
    }

    /** Reads the whole file (file: or content: Uri) and stores its bytes. */
    public UploadTask putFile(Uri uri, StorageMetadata metadata) {
        byte[] bytes;
        try (InputStream in = "file".equals(uri.getScheme())
                ? new FileInputStream(uri.getPath())
                : mStorage.getContext().getContentResolver().openInputStream(uri)) {
            bytes = readAll(in);
        } catch (IOException | RuntimeException e) {
            return new UploadTask(Tasks.forException(e));
        }
        return upload(bytes, metadata);
    }

    /** Where the object's bytes are kept; Glide reads profile photos from here. */
    File getFile() {
        return new File(mStorage.getFolder(), mPath);
    }

    private UploadTask upload(byte[] bytes, StorageMetadata metadata) {
        if (mPath.isEmpty()) {
            return new UploadTask(Tasks.forException(new IllegalArgumentException("Cannot upload to the root reference")));
        }
        try {
            File file = getFile();
            Files.createDirectories(file.getParentFile().toPath());
            Files.write(file.toPath(), bytes);

            Properties properties = new Properties();
            if (metadata.getContentType() != null) properties.setProperty("contentType", metadata.getContentType());
            for (Map.Entry<String, String> entry : metadata.getCustomMetadata().entrySet()) {
                properties.setProperty("customMetadata." + entry.getKey(), entry.getValue());
            }
            File metadataFile = new File(mStorage.getFolder(), ".metadata/" + mPath + ".properties");
            Files.createDirectories(metadataFile.getParentFile().toPath());
            try (OutputStream out = new FileOutputStream(metadataFile)) {
                properties.store(out, null);
            }
            return new UploadTask(Tasks.forResult(new UploadTask.TaskSnapshot()));
        } catch (IOException e) {
            return new UploadTask(Tasks.forException(e));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        if (in == null) throw new IOException("Nothing to read");
        return in.readAllBytes();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StorageReference && ((StorageReference) other).mPath.equals(mPath);
    }

    @Override
    public int hashCode() {
        return mPath.hashCode();
    }

    @Override
    public String toString() {
        return "gs://local/" + mPath;
    }
}
