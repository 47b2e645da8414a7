/*
 * Builds a plain list of push records for the device named by the "deviceName" extra, all in
 * onCreate. Each record becomes one two-line row, and an empty-state view shows only when there
 * are no records.
 */
package com.torreren.tubo.ui.activity.device;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torreren.tubo.R;
import com.torreren.tubo.common.SqliteUtils;
import com.torreren.tubo.model.TiPushRecord;
import com.torreren.tubo.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * What was pushed to one device (extra "deviceName"): the push records kept for it, each with its
 * album name and when it was pushed.
 */
@Route(path = "/tubo/PushRecordActivity")
public class PushRecordActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_record);
        List<String> rows = new ArrayList<>();
        // The records are queried on the UI thread, once. The list does not refresh while the
        // screen stays open.
        for (TiPushRecord record : SqliteUtils.queryAllRecords(getIntent().getStringExtra("deviceName"))) {
            // Each row is the album name, a newline, then the formatted creation time, so
            // simple_list_item_1 shows it on two lines.
            rows.add(record.getAlbumName() + "\n" + TimeUtils.getDate(record.getCreatedAt()));
        }
        ListView list = findViewById(R.id.lv_records);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        findViewById(R.id.tv_empty).setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
