/*
 * Stand-in for TakePhoto 4.0.x (com.jph.takephoto), which no registry serves.
 * TakePhoto's own gallery screen, built in code: it lists the device's images (MediaStore, or a
 * walk of external storage when MediaStore has none), lets the user tick up to the limit and
 * returns their paths with setResult. Must be declared in AndroidManifest.xml.
 */
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

public class GalleryActivity extends Activity {
    static final String EXTRA_LIMIT = "limit";
    static final String EXTRA_PATHS = "paths";
    private static final int WALK_DEPTH = 5;

    private final ArrayList<String> paths = new ArrayList<>();
    private ListView listView;
    private Button doneButton;
    private int limit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        limit = Math.max(1, getIntent().getIntExtra(EXTRA_LIMIT, 1));
        loadImages();
        ArrayList<String> names = new ArrayList<>();
        for (String path : paths) {
            names.add(new File(path).getName());
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        listView = new ListView(this);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        // Rows show only file names in a plain checklist, whereas TakePhoto's own gallery shows
        // image thumbnails.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        doneButton = new Button(this);
        root.addView(doneButton);
        setContentView(root);
        if (names.isEmpty()) {
            Toast.makeText(this, "没有找到图片", Toast.LENGTH_SHORT).show();
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listView.isItemChecked(position) && checkedPaths().size() > limit) {
                    listView.setItemChecked(position, false);
                    Toast.makeText(GalleryActivity.this, "最多选择" + limit + "张", Toast.LENGTH_SHORT).show();
                }
                doneButton.setText("完成(" + checkedPaths().size() + "/" + limit + ")");
            }
        });
        doneButton.setText("完成(0/" + limit + ")");
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> checked = checkedPaths();
                if (checked.isEmpty()) {
                    setResult(RESULT_CANCELED);
                } else {
                    setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_PATHS, checked));
                }
                finish();
            }
        });
    }

    private ArrayList<String> checkedPaths() {
        ArrayList<String> checked = new ArrayList<>();
        SparseBooleanArray positions = listView.getCheckedItemPositions();
        for (int i = 0; positions != null && i < positions.size(); i++) {
            if (positions.valueAt(i)) {
                checked.add(paths.get(positions.keyAt(i)));
            }
        }
        return checked;
    }

    private void loadImages() {
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.MediaColumns.DATA}, null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                if (cursor.getString(0) != null) {
                    paths.add(cursor.getString(0));
                }
            }
        } catch (RuntimeException e) {
            // no media provider (or no permission): fall back to walking the storage
        }
        if (paths.isEmpty()) {
            walk(Environment.getExternalStorageDirectory(), 0);
        }
    }

    private void walk(File dir, int depth) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null || depth > WALK_DEPTH) {
            return;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase(Locale.US);
            if (file.isDirectory() && !name.startsWith(".")) {
                walk(file, depth + 1);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                    || name.endsWith(".webp") || name.endsWith(".bmp")) {
                paths.add(file.getAbsolutePath());
            }
        }
    }
}
