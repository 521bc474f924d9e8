/*
 * Streams bytes behind a content URI to an ExoPlayer data source. open asks the ContentResolver
 * for an asset file descriptor, skips to the requested position and works out bytesRemaining. read
 * fills buffers within that budget, and close releases the stream and then the descriptor. Calls
 * go open, then read, then close, with transfer events reported in the same order. Every
 * IOException is wrapped in ContentDataSourceException.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.BaseDataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.util.Assertions;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import java.io.EOFException;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.channels.FileChannel;

public final class ContentDataSource extends BaseDataSource {

    public static class ContentDataSourceException extends IOException {

        public ContentDataSourceException(IOException cause) {
            super(cause);
        }

    }

    public final ContentResolver resolver;

    public Uri uri;
    public AssetFileDescriptor assetFileDescriptor;
    public FileInputStream fileInputStream;
    // -1 means the remaining length is unknown.
    public long bytesRemaining;
    public boolean opened;

    public ContentDataSource(Context context) {
        super(false);
        resolver = context.getContentResolver();
    }

    @Override
    public long open(DataSpec dataSpec) throws ContentDataSourceException {
        try {
            Uri contentUri = dataSpec.uri;
            this.uri = contentUri;
            transferInitializing(dataSpec);
            this.assetFileDescriptor = resolver.openAssetFileDescriptor(contentUri, "r");
            if (assetFileDescriptor == null) {
                throw new FileNotFoundException("Could not open file descriptor for: " + contentUri);
            }
            this.fileInputStream = new FileInputStream(assetFileDescriptor.getFileDescriptor());
            long assetStartOffset = assetFileDescriptor.getStartOffset();
            // The descriptor may begin partway into a larger file, so the skip covers its start
            // offset plus the wanted position, and the start offset is then subtracted. For
            // example, offset 100 and position 50 skip 150 and leave 50, which matches the
            // position. A shorter file skips less and fails below.
            long skipped = fileInputStream.skip(assetStartOffset + dataSpec.position) - assetStartOffset;
            if (skipped != dataSpec.position) {
                // We expected to skip to the specified position, but reached the end of input instead.
                throw new EOFException();
            }
            if (dataSpec.length != -1L) {
                this.bytesRemaining = dataSpec.length;
            } else {
                long assetFileDescriptorLength = assetFileDescriptor.getLength();
                if (assetFileDescriptorLength == AssetFileDescriptor.UNKNOWN_LENGTH) {
                    // The length of the descriptor is unknown, so fall back to the channel size.
                    FileChannel channel = fileInputStream.getChannel();
                    long channelSize = channel.size();
                    // A channel size of 0 leaves the remaining length unknown.
                    this.bytesRemaining = channelSize == 0 ? -1L : (channelSize - channel.position());
                } else {
                    // The length of the file is known. Assume that it extends to the end of the file.
                    this.bytesRemaining = assetFileDescriptorLength - skipped;
                }
            }
        } catch (IOException e) {
            throw new ContentDataSourceException(e);
        }
        // Set only after open succeeds, so close reports transferEnded only for a transfer that
        // actually started.
        opened = true;
        transferStarted(dataSpec);
        return bytesRemaining;
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws ContentDataSourceException {
        // A zero-length request returns 0 before any end-of-input check.
        if (readLength == 0) return 0;
        // A known length that is used up counts as end of input without touching the stream.
        if (bytesRemaining == 0) return -1;
        int bytesRead;
        try {
            // The int cast cannot overflow because the minimum is bounded by readLength. For
            // example, 10 bytes left and a request for 4096 reads at most 10.
            int bytesToRead = bytesRemaining == -1L ? readLength : (int) Math.min(bytesRemaining, readLength);
            FileInputStream stream = this.fileInputStream;
            Assertions.checkNotNull(stream);
            bytesRead = stream.read(buffer, offset, bytesToRead);
        } catch (IOException e) {
            throw new ContentDataSourceException(e);
        }
        if (bytesRead == -1) {
            // Hitting the stream's end is an error only when a length was promised. With an
            // unknown length (-1) it is the normal end.
            if (bytesRemaining != -1L) {
                // End of stream reached having not read sufficient data.
                throw new ContentDataSourceException(new EOFException());
            }
            return -1;
        }
        if (bytesRemaining != -1L) {
            bytesRemaining -= bytesRead;
        }
        bytesTransferred(bytesRead);
        return bytesRead;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public void close() throws ContentDataSourceException {
        // The nested finally blocks clear both fields and end the transfer even if closing the
        // stream or the descriptor throws. transferEnded fires at most once per open.
        uri = null;
        try {
            if (fileInputStream != null) {
                fileInputStream.close();
            }
        } catch (IOException e) {
            throw new ContentDataSourceException(e);
        } finally {
            fileInputStream = null;
            try {
                if (assetFileDescriptor != null) {
                    assetFileDescriptor.close();
                }
            } catch (IOException e) {
                throw new ContentDataSourceException(e);
            } finally {
                assetFileDescriptor = null;
                if (opened) {
                    opened = false;
                    transferEnded();
                }
            }
        }
    }

}
