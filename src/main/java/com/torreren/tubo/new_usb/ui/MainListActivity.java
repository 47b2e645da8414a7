/*
 * A bare file browser. It reads the folder from the "path" extra, shows each entry's name with a
 * slash after folders, and opens a new copy of itself for a tapped folder, so going back walks up
 * the stack.
 */
package com.torreren.tubo.new_usb.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lists the files and folders of the disk folder given as "path"; a tapped folder opens in a new list.
 */
public class MainListActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra("path");
        // listFiles returns null for a missing path, a plain file or an unreadable folder, so
        // those cases and a null extra all end as an empty list.
        File[] files = path == null ? null : new File(path).listFiles();
        List<File> list = files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
        List<String> names = new ArrayList<>();
        for (File file : list) {
            names.add(file.isDirectory() ? file.getName() + "/" : file.getName());
        }
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The position maps straight into list because names was built from it in the same
            // order.
            File file = list.get(position);
            if (file.isDirectory()) {
                startActivity(new Intent(this, MainListActivity.class).putExtra("path", file.getAbsolutePath()));
            }
        });
        setContentView(listView);
        setTitle(path);
    }
}
