/*
 * Stand-in for the maker's image picker library (com.hy.sytevel.libimgsel), which is not served
 * anywhere. Written from PersonInfoActivity's use of it: startSingle(activity) starts it for
 * result 66, and a picked image comes back as its path, the first item of the "outputList" extra.
 */
package com.hy.sytevel.libimgsel.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists the image files in the device's picture folders; a tap returns that file's path.
 */
public class ImageSelectorActivity extends Activity {
    private static final int REQUEST_IMAGE = 66;

    public static void startSingle(Activity activity) {
        activity.startActivityForResult(new Intent(activity, ImageSelectorActivity.class), REQUEST_IMAGE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ArrayList<String> images = new ArrayList<>();
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), images);
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), images);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, images));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ArrayList<String> output = new ArrayList<>();
                output.add(images.get(position));
                setResult(RESULT_OK, new Intent().putStringArrayListExtra("outputList", output));
                finish();
            }
        });
        setContentView(list);
    }

    private static void collect(File dir, ArrayList<String> images) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (file.isDirectory()) {
                collect(file, images);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                    || name.endsWith(".gif") || name.endsWith(".webp") || name.endsWith(".bmp")) {
                images.add(file.getPath());
            }
        }
    }
}
