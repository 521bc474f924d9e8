package unnamed;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.DataFetcher.DataCallback;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoader.LoadData;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Glide model loader for ResourceModel that reads the file named by the model's URL through
 * AesCrypto's decrypting stream. The fetcher opens that stream in loadData, passes it to the
 * callback and keeps it so cleanup can close it. The factory builds a fresh loader for each call.
 */
public class ResourceStreamLoader implements ModelLoader<ResourceModel, InputStream> {


    @Override
    public LoadData<InputStream> buildLoadData(ResourceModel model, int width, int height, Options options) {
        // Caching depends on ResourceModel's equals and hashCode, since ObjectKey compares by
        // them.
        return new LoadData<InputStream>(new ObjectKey(model), new ResourceStreamFetcher(model));
    }

    @Override
    public boolean handles(ResourceModel model) {
        return true;
    }

    public static class ResourceStreamFetcher implements DataFetcher<InputStream> {

        public ResourceModel model;

        private InputStream stream;

        public ResourceStreamFetcher(ResourceModel model) {
            this.model = model;
        }

        @Override
        public void loadData(Priority priority, DataCallback<? super InputStream> callback) {
            // A null model returns without calling onDataReady or onLoadFailed.
            if (model == null) return;
            // The model's URL is treated as a local file path, and the fixed key string is handed
            // to AesCrypto with it.
            InputStream result = AesCrypto.openDecryptingStream(new File(model.getUrl()), "YOUR_RES_KEY_16B");
            stream = result;
            callback.onDataReady(result);
        }

        @Override
        public void cleanup() {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
                // Clearing the field makes a second cleanup call a no-op instead of closing the
                // stream again.
                stream = null;
            }

        }

        @Override
        public void cancel() {

        }

        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @Override
        public DataSource getDataSource() {
            // Tells Glide the data was read from local storage.
            return DataSource.LOCAL;
        }
    }


    public static class ResourceStreamLoaderFactory implements ModelLoaderFactory<ResourceModel, InputStream> {

        @Override
        public ModelLoader<ResourceModel, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new ResourceStreamLoader();
        }

        @Override
        public void teardown() {

        }
    }
}
