package com.ralvifen.keyboard.translate.workers;

import android.content.Context;

import androidx.work.Worker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import androidx.work.Data;

/**
 * Downloads input "skin_url" (relative to the skins server's address, or absolute) as
 * "skins_dir"/"skin_name".zip. The zip gets its name only once complete, since a zip that is
 * there counts as downloaded.
 */
public class DownloadSkinFileWorker extends Worker {

    public DownloadSkinFileWorker(Context context, Data inputData) {
        super(context, inputData);
    }

    @Override
    public Result doWork() {
        File dir = new File(getInputData().getString("skins_dir"));
        String name = getInputData().getString("skin_name");
        File part = new File(dir, name + ".zip.part");
        try {
            URL url = new URL(GetSkinsListWorker.serverUrl(getApplicationContext()), getInputData().getString("skin_url"));
            dir.mkdirs();
            try (InputStream body = GetSkinsListWorker.open(url); OutputStream out = new FileOutputStream(part)) {
                GetSkinsListWorker.copy(body, out);
            }
            if (part.renameTo(new File(dir, name + ".zip"))) {
                return Result.success();
            }
        } catch (IOException e) {
            // failure below
        }
        part.delete();
        return Result.failure();
    }
}
