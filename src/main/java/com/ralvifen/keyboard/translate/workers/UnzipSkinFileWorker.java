/*
 * Unpacks a downloaded skin zip into a folder beside it that is named after the skin. Directory
 * entries become folders, and file entries are written through the shared copy helper. Any
 * IOException fails the work and leaves whatever was already written.
 */
package com.ralvifen.keyboard.translate.workers;

import android.content.Context;

import androidx.work.Worker;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import androidx.work.Data;

/** Unpacks "skins_dir"/"skin_name".zip into the folder "skins_dir"/"skin_name"/. */
public class UnzipSkinFileWorker extends Worker {

    public UnzipSkinFileWorker(Context context, Data inputData) {
        super(context, inputData);
    }

    @Override
    public Result doWork() {
        File dir = new File(getInputData().getString("skins_dir"));
        String name = getInputData().getString("skin_name");
        File target = new File(dir, name);
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(new File(dir, name + ".zip")))) {
            // getNextEntry returns null after the last entry, which ends the loop; copying from
            // zip reads only the current entry's bytes.
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                File file = new File(target, entry.getName());
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // Parent folders are made here because a file entry can come before its directory
                // entry, or without one.
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    GetSkinsListWorker.copy(zip, out);
                }
            }
            return Result.success();
        } catch (IOException e) {
            return Result.failure();
        }
    }
}
