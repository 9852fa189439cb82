// Stand-in for com.obsez.android.lib.filechooser.ChooserDialog (the android-file-chooser
// library), which no registry here serves. Written for this app from its callers; not the real
// library. Lists a folder in a dialog: folders open in place ("../" goes up), and choosing a file
// closes the dialog and hands its path to the listener.
package com.obsez.android.lib.filechooser;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChooserDialog {

    public interface Result {
        void onChoosePath(String path, File pathFile);
    }

    private Context context;
    private File folder;
    private Result listener;
    private AlertDialog dialog;

    public ChooserDialog with(Context context) {
        this.context = context;
        return this;
    }

    public ChooserDialog withStartFile(String startFile) {
        folder = new File(startFile);
        return this;
    }

    public ChooserDialog withChosenListener(Result listener) {
        this.listener = listener;
        return this;
    }

    public ChooserDialog build() {
        final List<File> entries = new ArrayList<>();
        final File parent = folder.getParentFile();
        List<String> names = new ArrayList<>();
        if (parent != null) {
            entries.add(parent);
            names.add("../");
        }
        File[] files = folder.listFiles();
        if (files != null) {
            Arrays.sort(files, (a, b) -> a.isDirectory() != b.isDirectory()
                    ? (a.isDirectory() ? -1 : 1)
                    : a.getName().compareToIgnoreCase(b.getName()));
            for (File f : files) {
                entries.add(f);
                names.add(f.isDirectory() ? f.getName() + "/" : f.getName());
            }
        }
        dialog = new AlertDialog.Builder(context)
                .setTitle(folder.getPath())
                .setItems(names.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        File chosen = entries.get(which);
                        d.dismiss();
                        if (chosen.isDirectory()) {
                            folder = chosen;
                            build().show();
                        } else {
                            listener.onChoosePath(chosen.getAbsolutePath(), chosen);
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        return this;
    }

    public ChooserDialog show() {
        dialog.show();
        return this;
    }
}
