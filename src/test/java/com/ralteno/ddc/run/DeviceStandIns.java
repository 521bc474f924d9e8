package com.ralteno.ddc.run;

import android.Manifest;
import android.os.Environment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;

import javax.imageio.ImageIO;
import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.UnsupportedAudioFileException;

import stubs.device.MediaStoreProvider;

/**
 * The device's gallery and player for a run under Robolectric, which has neither: the sample files
 * of stubs/media (photos, a video, a voice clip) are copied to the device's DCIM/Camera folder and
 * listed in the media store stand-in (stubs.device.MediaStoreProvider), so the picture selector
 * shows them; the user has allowed the app the gallery, the camera and the microphone; the media player plays a WAV file for its length, any other source for 3 s. The
 * recorder is RecorderStandIn. The camera app (takePhoto) answers a photo capture with the sample photos in turn.
 */
final class DeviceStandIns {

    /** The last run's media store, shut when the next run starts. */
    private static MediaStoreProvider store;

    private DeviceStandIns() {
    }

    static void install() throws IOException {
        if (store != null) {
            store.shutdown();
        }
        store = Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        camera.mkdirs();
        File[] samples = new File("stubs/media").listFiles();
        if (samples == null) {
            throw new IOException("no stubs/media in " + new File("").getAbsolutePath());
        }
        Arrays.sort(samples);
        for (File sample : samples) {
            File file = new File(camera, sample.getName());
            Files.copy(sample.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            if (file.getName().endsWith(".jpg")) {
                java.awt.image.BufferedImage image = ImageIO.read(file);
                store.addFile(file, image.getWidth(), image.getHeight(), 0);
            } else if (file.getName().endsWith(".mp4")) {
                // 6 s: my videos take 5 to 300 s (MyVideoActivity's picker)
                store.addFile(file, 320, 240, 6000);
            } else {
                store.addFile(file, 0, 0, wavMillis(file));
            }
        }
        // the user has allowed the app the gallery, the camera and the microphone
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(durationOf(source), 0));
        // a camera app answers MediaStore.ACTION_IMAGE_CAPTURE (takePhoto)
        android.content.pm.ResolveInfo cameraApp = new android.content.pm.ResolveInfo();
        cameraApp.activityInfo = new android.content.pm.ActivityInfo();
        cameraApp.activityInfo.packageName = "com.android.camera";
        cameraApp.activityInfo.name = "com.android.camera.Camera";
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new android.content.Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE), cameraApp);
        photosTaken = 0;
    }

    /** How many photos the camera took this run: each takes the next sample photo of stubs/media. */
    private static int photosTaken;

    /**
     * The camera app's answer to an ACTION_IMAGE_CAPTURE: it writes the photo, the next .jpg of
     * stubs/media in turn, to the intent's EXTRA_OUTPUT uri.
     */
    static void takePhoto(android.content.Intent capture) throws IOException {
        File[] photos = new File("stubs/media").listFiles((dir, name) -> name.endsWith(".jpg"));
        Arrays.sort(photos);
        android.net.Uri output = capture.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        // the media store's file of that uri (writing through a file descriptor fails on this JVM)
        try (android.database.Cursor row = RuntimeEnvironment.getApplication().getContentResolver()
                .query(output, new String[]{"_data"}, null, null, null)) {
            row.moveToFirst();
            Files.copy(photos[photosTaken++ % photos.length].toPath(), new File(row.getString(0)).toPath(),
                    StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** A local WAV file's length, else 3 s. */
    private static int durationOf(DataSource source) {
        try {
            java.lang.reflect.Field path = DataSource.class.getDeclaredField("dataSource");
            path.setAccessible(true);
            File file = new File(String.valueOf(path.get(source)));
            return file.isFile() ? wavMillis(file) : 3000;
        } catch (ReflectiveOperationException e) {
            return 3000;
        }
    }

    private static int wavMillis(File file) {
        try {
            AudioFileFormat format = AudioSystem.getAudioFileFormat(file);
            return (int) (format.getFrameLength() * 1000 / format.getFormat().getFrameRate());
        } catch (UnsupportedAudioFileException | IOException e) {
            return 3000;
        }
    }
}
