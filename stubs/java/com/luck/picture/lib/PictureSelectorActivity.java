/*
 * Stand-in for PictureSelector 2.1.x (com.luck.picture.lib), which no registry serves in this API.
 * The picker screen, built in code: it lists the device's media files of the requested kind
 * (MediaStore, or a walk of external storage when MediaStore has none), lets the user tick them
 * within the limits, compresses picked images when asked, and returns them with setResult.
 * The camera is a device this stand-in does not drive: in camera mode it says so and returns
 * RESULT_CANCELED. Must be declared in AndroidManifest.xml.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class PictureSelectorActivity extends Activity {

    private static final int WALK_DEPTH = 5;

    private PictureSelectionConfig config;
    private final List<LocalMedia> medias = new ArrayList<>();
    private ListView listView;
    private Button doneButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        config = (PictureSelectionConfig) getIntent().getSerializableExtra(PictureConfig.EXTRA_CONFIG);
        if (config == null) {
            config = new PictureSelectionConfig();
        }
        if (config.themeStyleId != 0) {
            setTheme(config.themeStyleId);
        }
        super.onCreate(savedInstanceState);
        // PictureSelector opens the camera and returns the shot; this stub does not. Because no
        // Intent goes with RESULT_CANCELED, obtainMultipleResult then gives an empty list.
        if (config.camera) {
            Toast.makeText(this, "相机不可用", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        loadMedias();
        boolean single = config.selectionMode == PictureConfig.SINGLE;
        List<String> names = new ArrayList<>();
        for (LocalMedia media : medias) {
            names.add(new File(media.getPath()).getName());
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        listView = new ListView(this);
        listView.setChoiceMode(single ? ListView.CHOICE_MODE_SINGLE : ListView.CHOICE_MODE_MULTIPLE);
        // The rows show only file names, with no thumbnails and no preview. previewImage,
        // previewVideo and imageSpanCount are never read here, unlike in PictureSelector, which
        // shows a grid of thumbnails.
        listView.setAdapter(new ArrayAdapter<>(this, single ? android.R.layout.simple_list_item_single_choice
                : android.R.layout.simple_list_item_multiple_choice, names));
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        doneButton = new Button(this);
        root.addView(doneButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        if (names.isEmpty()) {
            Toast.makeText(this, "没有找到文件", Toast.LENGTH_SHORT).show();
        }
        Set<String> preselected = new HashSet<>();
        for (LocalMedia media : config.selectionMedias) {
            preselected.add(media.getPath());
        }
        for (int i = 0; i < medias.size() && !single; i++) {
            if (preselected.contains(medias.get(i).getPath()) && checkedCount() < config.maxSelectNum) {
                listView.setItemChecked(i, true);
            }
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (config.selectionMode == PictureConfig.SINGLE) {
                    deliver();
                    return;
                }
                if (listView.isItemChecked(position) && checkedCount() > config.maxSelectNum) {
                    listView.setItemChecked(position, false);
                    Toast.makeText(PictureSelectorActivity.this, "你最多可以选择" + config.maxSelectNum + "个",
                            Toast.LENGTH_SHORT).show();
                }
                updateDoneButton();
            }
        });
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkedCount() < config.minSelectNum) {
                    Toast.makeText(PictureSelectorActivity.this, "最少选择" + config.minSelectNum + "个",
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                deliver();
            }
        });
        updateDoneButton();
    }

    private int checkedCount() {
        int count = 0;
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        for (int i = 0; checked != null && i < checked.size(); i++) {
            if (checked.valueAt(i)) {
                count++;
            }
        }
        return count;
    }

    private void updateDoneButton() {
        doneButton.setText(config.selectionMode == PictureConfig.SINGLE ? "取消"
                : "完成(" + checkedCount() + "/" + config.maxSelectNum + ")");
    }

    private void deliver() {
        ArrayList<LocalMedia> result = new ArrayList<>();
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        for (int i = 0; checked != null && i < checked.size(); i++) {
            if (checked.valueAt(i)) {
                LocalMedia media = medias.get(checked.keyAt(i));
                // Compression runs here, on the UI thread and before setResult, whatever synOrAsy
                // says. It is a plain JPEG re-encode at quality 80 of the full decoded bitmap,
                // with no scaling.
                if (config.isCompress && PictureMimeType.pictureToVideo(media.getPictureType()) == PictureMimeType.ofImage()) {
                    compress(media);
                }
                result.add(media);
            }
        }
        if (result.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, result));
        }
        finish();
    }

    /** Images over minimumCompressSize KB are re-encoded as JPEG (quality 80) into the cache; smaller ones are used as they are. */
    private void compress(LocalMedia media) {
        File source = new File(media.getPath());
        String compressPath = media.getPath();
        if (source.length() > config.minimumCompressSize * 1024L) {
            Bitmap bitmap = BitmapFactory.decodeFile(media.getPath());
            if (bitmap != null) {
                File target = new File(getCacheDir(), "compress_" + System.currentTimeMillis() + "_" + source.getName() + ".jpg");
                try (OutputStream out = new FileOutputStream(target)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                    compressPath = target.getAbsolutePath();
                } catch (IOException e) {
                    compressPath = media.getPath();
                }
            }
        }
        media.setCompressPath(compressPath);
        media.setCompressed(true);
    }

    private void loadMedias() {
        if (config.mimeType != PictureMimeType.ofVideo()) {
            query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false);
        }
        if (config.mimeType != PictureMimeType.ofImage()) {
            query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true);
        }
        if (medias.isEmpty()) {
            walk(Environment.getExternalStorageDirectory(), 0);
        }
    }

    private void query(Uri uri, boolean video) {
        String[] columns = video ? new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE,
                MediaStore.Video.VideoColumns.DURATION}
                : new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE};
        try (Cursor cursor = getContentResolver().query(uri, columns, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                add(cursor.getString(0), cursor.getString(1), video ? cursor.getLong(2) : 0);
            }
        } catch (RuntimeException e) {
            // no media provider (or no permission): fall back to walking the storage
        }
    }

    private void walk(File dir, int depth) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null || depth > WALK_DEPTH) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                if (!file.getName().startsWith(".")) {
                    walk(file, depth + 1);
                }
                continue;
            }
            String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString()).toLowerCase(Locale.US);
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            long duration = 0;
            if (mimeType != null && mimeType.startsWith("video")) {
                duration = videoDuration(file.getAbsolutePath());
            }
            add(file.getAbsolutePath(), mimeType, duration);
        }
    }

    private static long videoDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return value == null ? 0 : Long.parseLong(value);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing left to free
            }
        }
    }

    private void add(String path, String mimeType, long duration) {
        if (path == null || !PictureMimeType.matches(config.mimeType, mimeType)) {
            return;
        }
        if (!config.isGif && "image/gif".equals(mimeType)) {
            return;
        }
        if (mimeType.startsWith("video") && (config.videoMaxSecond > 0 && duration > config.videoMaxSecond * 1000L
                || duration < config.videoMinSecond * 1000L)) {
            return;
        }
        medias.add(new LocalMedia(path, duration, mimeType));
    }
}
