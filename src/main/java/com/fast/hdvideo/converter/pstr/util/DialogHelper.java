/*
 * Builds the app's alert dialogs. The name prompt reopens itself after a toast when the trimmed
 * name is empty; otherwise its OK button creates the output folder and starts an ffmpeg run that
 * writes the shared source file to name.mp4 there. The other three show an OK-only message: ffmpeg
 * unsupported, conversion failed with the destination path filled in, or conversion succeeded.
 */
package com.fast.hdvideo.converter.pstr.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.fast.hdvideo.converter.pstr.FastVideoConverterApp;
import com.fast.hdvideo.converter.pstr.R;
import com.fast.hdvideo.converter.pstr.constant.Constants;
import com.fast.hdvideo.converter.pstr.ui.ConvertFragment;

import java.io.File;

public class DialogHelper {

    public static void showGetNameDialog(final Activity activity, final ConvertFragment fragment) {
        final EditText nameField = new EditText(activity);
        new AlertDialog.Builder(activity)
                .setTitle(fragment.name())
                .setView(nameField)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Trimming makes a name of only spaces, such as " ", count as empty.
                        String name = nameField.getText().toString().trim();
                        if (name.isEmpty()) {
                            Toast.makeText(activity, R.string.empty_name, Toast.LENGTH_SHORT).show();
                            // A new prompt is built because the button click dismisses this one;
                            // the call returns at once, so repeated empty entries do not deepen
                            // the stack.
                            showGetNameDialog(activity, fragment);
                        } else {
                            // mkdirs also creates missing parents and just returns false when the
                            // folder already exists, so ffmpeg has a directory to write into.
                            Constants.getOutputFolder().mkdirs();
                            // -y lets ffmpeg overwrite a file of the same name without asking; for
                            // the name out the output is out.mp4 inside the output folder.
                            fragment.execFFmpegBinary(new String[]{"-y", "-i", FastVideoConverterApp.getSourceFilePath(),
                                    new File(Constants.getOutputFolder(), name + ".mp4").getPath()});
                        }
                    }
                })
                .show();
    }

    public static void showUnsupportedFfmpegDialog(Activity activity) {
        showMessage(activity, R.string.unsupported);
    }

    public static void showConvertFailedDialog(Activity activity, String destPath) {
        showMessage(activity, R.string.convert_failed, destPath);
    }

    public static void showConvertSuccessDialog(Activity activity) {
        showMessage(activity, R.string.convert_success);
    }

    /**
     * formatArgs fill the resource's format specifiers, such as the destination path in the
     * failure message; the OK button has no listener and only dismisses.
     */
    private static void showMessage(Activity activity, int message, Object... formatArgs) {
        new AlertDialog.Builder(activity).setMessage(activity.getString(message, formatArgs)).setPositiveButton(android.R.string.ok, null).show();
    }
}
