/*
 * Shows a bottom dialog that records one audio clip into a new timestamped .mp3 file, with a
 * chronometer and wave animation running while it records. The record button switches between
 * startRecording and stopRecording using the recording flag, and a chronometer tick listener stops
 * the recording on its own once elapsed time passes maxDuration seconds. stopRecording deletes
 * clips shorter than minDuration seconds and keeps the dialog open; otherwise it passes the
 * duration and path to the complete listener and dismisses. The close button calls the cancel
 * listener without a null check, so setOnCancelListener must be called before the dialog is shown.
 */
package com.ralteno.ddc.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;

import com.luck.picture.lib.tools.ToastUtils;

import java.io.File;

import jaygoo.widget.wlv.WaveLineView;

import net.ibhkfvu.cxlv.R;

import unnamed.AppStorage;
import unnamed.AudioRecorder;
import androidx.fragment.app.DialogFragment;
import unnamed.BottomDialog;

public class RecordAudioDialogFragment extends DialogFragment {

    private Chronometer chronometer;
    private com.flyco.roundview.RoundTextView recordButton;
    private ImageView closeButton;
    private onCompleListener completeListener;
    private OnAudioCancelListener cancelListener;
    private AudioRecorder recorder;
    /**
     * Upper limit in seconds; the tick listener compares elapsed milliseconds against
     * maxDuration*1000, so 40 stops the recording on the first tick after 40000 ms.
     */
    private int maxDuration=40;//最大时长40秒
    /**
     * Lower limit in seconds; stopping before 5000 ms have passed deletes the file instead of
     * reporting it.
     */
    private int minDuration=5;//最小时长5秒
    private WaveLineView waveLineView;
    /**
     * Path of the file being written, set anew by each startRecording and read by stopRecording to
     * either delete or report it.
     */
    private String filePath="";


    public static RecordAudioDialogFragment newInstance() {
        RecordAudioDialogFragment args = new RecordAudioDialogFragment();
        args.setArguments(new Bundle());
        return args;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * True between a start and a stop; it drives the button toggle and tells onDismiss whether the
     * recorder still has to be stopped.
     */
    private boolean recording = false;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        BottomDialog.Builder builder = new BottomDialog.Builder(getActivity());
        View view =getActivity().getLayoutInflater().inflate(R.layout.fragment_record_audio, null);
        view.setBackgroundColor(Color.TRANSPARENT);
        bindViews(view);
        recordButton.setBackgroundColor(getResources().getColor(com.mobile.auth.R.color.colorPrimary));
        recordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When stopping, the flag is cleared before stopRecording, so a too-short clip
                // that returns early leaves the button ready to start a new recording; when
                // starting, the flag is set only after startRecording has run.
                if (recording) {
                    recording = !recording;
                    stopRecording();
                } else {
                    startRecording();
                    recording = !recording;
                }
        }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelListener.onCancel();

            }
        });
        // The dialog is built non-cancelable, so it ends through the close button's cancel
        // listener or through a completed recording.
        builder.setCancelable(false);
        builder.setContentView(view);
        return builder.create();

    }






    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // A dialog dismissed mid-recording stops the recorder and ignores any RuntimeException;
        // the wave view is released whether or not a recording was running.
        if (recording && recorder != null) {
            try {
                recorder.stop(3);
            } catch (RuntimeException e) {

            }
            recording = false;
        }
        waveLineView.release();
    }

    private void bindViews(View view) {
        chronometer =(Chronometer)view.findViewById(R.id.record_audio_chronometer_time);
        recordButton =(com.flyco.roundview.RoundTextView) view.findViewById(R.id.record_audio_fab_record);
        closeButton =(ImageView)view.findViewById(R.id.record_audio_iv_close);
        waveLineView=(WaveLineView)view.findViewById(R.id.waveLineView);
    }

    /**
     * Stops a recording that has been previously started.
     */
    private void stopRecording(){
        if (recorder != null) {
            try {
                recorder.stop(3);
            }catch (RuntimeException e){

            }
        }
        waveLineView.stopAnim();
        chronometer.stop();
        // Elapsed time is measured from the base set in startRecording; for example, stopping 3200
        // ms after the start gives 3200, which is below 5000, so the file is deleted.
        long duration = SystemClock.elapsedRealtime() - chronometer.getBase();
        if (duration < minDuration*1000) {            //如果录音时间小于5秒，删掉刚产生的语音文件，并toast提示
            File file = new File(filePath);
            if (file.exists()){
                file.delete();
            }
            // Resets the displayed time to zero and returns without dismissing, so the user can
            // record again in the same dialog.
            chronometer.setBase(SystemClock.elapsedRealtime());
            ToastUtils.s(getContext(),"录制时长为"+minDuration+"-"+maxDuration+"秒");
            return;
        }
        if(completeListener != null) {
            // The duration is reported in whole seconds, truncated, so 12900 ms is reported as 12.
            completeListener.onComplete((int) ((SystemClock.elapsedRealtime() - chronometer.getBase()) / 1000), filePath);
        }
        dismiss();
    }
    /**
     * Starts a new recording.
     */
    @SuppressLint("CheckResult")
    private void startRecording(){

        // The recorder is created on first use and reused for later recordings in the same dialog.
        if (recorder == null) {
            recorder = new AudioRecorder();
        }

        waveLineView.startAnim();
        recordButton.setText("结束录音");
        chronometer.setBase(SystemClock.elapsedRealtime());
        chronometer.start();
        // The file name is the storage directory's subfolder plus the current time in milliseconds
        // plus .mp3, so each start writes a new file.
        filePath=AppStorage.getInstance().getDirPath(getContext(),"xlgrecrod/")+System.currentTimeMillis()+".mp3";
        recorder.setDataPath(filePath);
        recorder.setTimeoutSeconds(20);
        recorder.play();

        // The chronometer ticks about once per second; once elapsed time exceeds maxDuration*1000,
        // this clears the flag and stops the recording just as a button press would.
        chronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                long time = SystemClock.elapsedRealtime() - chronometer.getBase();
                if (time > maxDuration*1000) {
                    recording = false;
                    stopRecording();

                }
            }
        });
    }


    public void setOnCompleteListener(onCompleListener listener){
        completeListener = listener;
    }
    public void setOnCancelListener(OnAudioCancelListener listener){
        cancelListener = listener;
    }

    public interface onCompleListener {
        void onComplete(int duration, String filePath);
    }

    public interface OnAudioCancelListener {
        void onCancel();
    }
}
