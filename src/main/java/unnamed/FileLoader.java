package unnamed;

import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader.LoadData;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

/**
 * Glide model loader that turns a File into Data through a pluggable FileOpener. buildLoadData
 * pairs a cache key built from the file with a FileFetcher. The fetcher opens the data in
 * loadData, hands it to the callback, and closes it in cleanup through the same opener. The nested
 * factories supply openers for InputStream and read-only ParcelFileDescriptor, and
 * FileLoaderFactory wraps an opener into a loader for Glide's registry.
 */
public class FileLoader<Data> implements ModelLoader<File, Data> {

    /**
     * Shared by every fetcher this loader builds; it decides both how data is opened and how it is
     * closed.
     */
    public final FileOpener<Data> factory;

    public interface FileOpener<Data> {
        void close(Data data) throws IOException;

        Data open(File file) throws FileNotFoundException;

        Class<Data> getDataClass();
    }

    public FileLoader(FileOpener<Data> factory) {
        this.factory = factory;
    }

    @Override
    public LoadData<Data> buildLoadData(File file, int width, int height, Options options) {
        // ObjectKey compares with the File's equals, so two requests for the same path share a
        // cache key.
        return new LoadData<Data>(new ObjectKey(file), new FileFetcher<Data>(file, factory));
    }

    @Override
    public boolean handles(File file) {
        // Accepts every File without checking that it exists; a missing file shows up later as
        // onLoadFailed from the fetcher.
        return true;
    }

    public static final class FileFetcher<Data> implements DataFetcher<Data> {
        public final File file;
        public final FileOpener<Data> opener;
        /**
         * Stays null until open succeeds, which lets cleanup tell whether there is anything to
         * close.
         */
        public Data data;

        public FileFetcher(File file, FileOpener<Data> opener) {
            this.file = file;
            this.opener = opener;
        }

        @Override
        public void loadData(Priority priority, DataCallback<? super Data> callback) {
            try {
                // Only FileNotFoundException is caught; any other exception from the opener or
                // callback leaves this method.
                this.data = opener.open(file);
                callback.onDataReady(data);
            } catch (FileNotFoundException e) {
                Log.isLoggable("FileLoader", 3);
                callback.onLoadFailed(e);
            }
        }

        @Override
        public void cleanup() {
            // After a failed open, data is null and cleanup closes nothing.
            if (data != null) {
                try {
                    // Close failures are swallowed, so cleanup never throws.
                    opener.close(data);
                } catch (IOException e) {
                    // Ignored.
                }
            }
        }

        @Override
        public void cancel() {
            // Do nothing.
        }

        @Override
        public Class<Data> getDataClass() {
            return opener.getDataClass();
        }

        @Override
        public DataSource getDataSource() {
            // Reports the data as coming from the device rather than from a remote source.
            return DataSource.LOCAL;
        }
    }

    /**
     * Factory for loading {@link InputStream}s from {@link File}s.
     */
    public static class FileInputStreamFactory extends FileLoaderFactory<InputStream> {

        public FileInputStreamFactory() {
            super(new FileOpener<InputStream>() {
                @Override
                public void close(InputStream data) throws IOException {
                    data.close();
                }

                @Override
                public Class<InputStream> getDataClass() {
                    return InputStream.class;
                }

                @Override
                public InputStream open(File file) throws FileNotFoundException {
                    return new FileInputStream(file);
                }
            });
        }
    }

    /**
     * Factory for loading {@link ParcelFileDescriptor}s from {@link File}s.
     */
    public static class ParcelFileDescriptorFactory extends FileLoaderFactory<ParcelFileDescriptor> {

        public ParcelFileDescriptorFactory() {
            super(new FileOpener<ParcelFileDescriptor>() {
                @Override
                public void close(ParcelFileDescriptor data) throws IOException {
                    data.close();
                }

                @Override
                public Class<ParcelFileDescriptor> getDataClass() {
                    return ParcelFileDescriptor.class;
                }

                @Override
                public ParcelFileDescriptor open(File file) throws FileNotFoundException {
                    // Opened read-only, so the loader never writes to the file.
                    return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                }
            });
        }
    }

    public static class FileLoaderFactory<Data> implements ModelLoaderFactory<File, Data> {
        public final FileOpener<Data> factory;

        public FileLoaderFactory(FileOpener<Data> factory) {
            this.factory = factory;
        }

        @Override
        public final ModelLoader<File, Data> build(MultiModelLoaderFactory multiFactory) {
            // Each build returns a new loader that shares this factory's opener.
            return new FileLoader<Data>(factory);
        }

        @Override
        public final void teardown() {
            // Do nothing.
        }
    }
}
