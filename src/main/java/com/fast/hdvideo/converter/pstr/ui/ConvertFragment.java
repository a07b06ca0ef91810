/*
 * Acts as the file-name step of a stepper: when shown it opens a naming dialog, while resumed it
 * loads the FFmpeg binary, and execFFmpegBinary runs a conversion command with a non-cancelable
 * progress dialog and then a success or failure dialog. onCreateView injects the FFmpeg instance
 * from the application component, which has to happen before onResume calls loadFfmpegBinary; the
 * fragment lifecycle runs onCreateView first. It also shows the second half of the promo list that
 * MainActivity cached in Constants.liveMoreAppDatas, leaving the first half to MainActivity's own
 * grid.
 */
package com.fast.hdvideo.converter.pstr.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fast.hdvideo.converter.materialstepper.AbstractStep;
import com.fast.hdvideo.converter.pstr.FastVideoConverterApp;
import com.fast.hdvideo.converter.pstr.R;
import com.fast.hdvideo.converter.pstr.adapters.MoreAppAdapter;
import com.fast.hdvideo.converter.pstr.constant.Constants;
import com.fast.hdvideo.converter.pstr.util.DialogHelper;
import com.fast.hdvideo.converter.pstr.util.MoreAppData;
import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;

import java.util.ArrayList;

import javax.inject.Inject;

public class ConvertFragment extends AbstractStep {

    private MoreAppAdapter mMoreAppAdapter;
    private RecyclerView mMoreAppRecycler;
    ProgressDialog progressDialog;
    ArrayList<MoreAppData> moreAppDatas;
    @Inject
    FFmpeg ffmpeg;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_convert, container, false);
        ((FastVideoConverterApp) getActivity().getApplication()).getComponent().inject(this);
        // When the shared list has not been fetched yet, the grid is never set up and this view
        // shows no promoted apps.
        if (Constants.liveMoreAppDatas != null) {
            moreAppDatas = new ArrayList<MoreAppData>();
            for (int i = 0; i < Constants.liveMoreAppDatas.size(); i++) {
                // Integer division splits the list: with 5 entries size/2 is 2, so indices 2, 3
                // and 4 land here while MainActivity shows 0 and 1, meaning an odd extra entry
                // goes to this screen.
                if (i >= Constants.liveMoreAppDatas.size() / 2) {
                    moreAppDatas.add(Constants.liveMoreAppDatas.get(i));
                }
            }
            mMoreAppRecycler = v.findViewById(R.id.more_app_recycler);
            mMoreAppRecycler.setHasFixedSize(true);
            mMoreAppRecycler.setLayoutManager(new GridLayoutManager(getActivity(), getResources().getInteger(R.integer.grid_column_count)));
            mMoreAppAdapter = new MoreAppAdapter(moreAppDatas, getActivity());
            mMoreAppRecycler.setAdapter(mMoreAppAdapter);
        }
        return v;
    }

    @Override
    public String name() {
        return "File name";
    }

    @Override
    public boolean isOptional() {
        return false;
    }

    @Override
    public void onStepVisible() {
        // Each time the step becomes visible the name dialog is shown again, with this fragment
        // handed to it.
        DialogHelper.showGetNameDialog(getActivity(), this);
    }

    @Override
    public void onNext() {
    }

    @Override
    public void onPrevious() {
        System.out.println("onPrevious");
    }

    @Override
    public String optional() {
        return "You can skip";
    }

    /**
     * Always true, so this step never holds the stepper back on its own condition.
     */
    @Override
    public boolean nextIf() {
        return true;
    }

    @Override
    public String error() {
        return "<b>You must click!</b> <small>this is the condition!</small>";
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the binary load is requested again each time the fragment
        // returns to the foreground.
        loadFfmpegBinary();
    }

    /**
     * Load the FFmpeg binary
     */
    private void loadFfmpegBinary() {
        try {
            ffmpeg.loadBinary(new LoadBinaryResponseHandler() {

                @Override
                public void onFailure() {
                    // A load failure reported through the handler and a device the library rejects
                    // up front both end in the same unsupported dialog.
                    DialogHelper.showUnsupportedFfmpegDialog(getActivity());
                }
            });
        } catch (FFmpegNotSupportedException e) {
            DialogHelper.showUnsupportedFfmpegDialog(getActivity());
        }
    }

    /**
     * Execute FFmpeg binary
     *
     * @param command a string command
     */
    public void execFFmpegBinary(final String[] command) {
        try {
            ffmpeg.execute(command, new ExecuteBinaryResponseHandler() {

                @Override
                public void onFailure(String s) {
                    // The last element of the command is taken as the output path, so callers must
                    // put the destination file last.
                    String destPath = command[command.length - 1];
                    DialogHelper.showConvertFailedDialog(getActivity(), destPath);
                }

                @Override
                public void onSuccess(String s) {
                    DialogHelper.showConvertSuccessDialog(getActivity());

                }

                @Override
                public void onProgress(String s) {
                }

                @Override
                public void onStart() {
                    // A new dialog is created per run and kept in the field so onFinish can
                    // dismiss it; onFinish therefore relies on onStart having run for the same
                    // command.
                    progressDialog = new ProgressDialog(getActivity());
                    progressDialog.setMessage(getActivity().getResources().getText(R.string.converting));
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                }

                @Override
                public void onFinish() {
                    progressDialog.dismiss();
                }
            });
        } catch (FFmpegCommandAlreadyRunningException e) {

        }
    }


}
