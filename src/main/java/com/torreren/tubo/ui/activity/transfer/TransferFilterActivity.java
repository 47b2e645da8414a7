/*
 * Builds the filter screen from the device list of the given tab and turns the user's picks into
 * one posted condition map. init adds one radio button per device name. onClick handles back, the
 * two date fields and confirm. The date callbacks store their picks in startTime and endTime,
 * which the confirm branch reads; these two fields are the only state shared between the pickers
 * and the confirm step.
 */
package com.torreren.tubo.ui.activity.transfer;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.GsonUtils;
import com.loper7.date_time_picker.dialog.CardDatePickerDialog;
import com.torreren.ftp.db.FtpDb;
import com.torreren.ftp.util.FtpUtils;
import com.torreren.tubo.R;
import com.torreren.tubo.base.BaseActivity2;
import com.torreren.tubo.common.E;
import com.torreren.tubo.databinding.ActivityTransferFilterBinding;
import com.torreren.tubo.event.LiveDataBus;
import com.torreren.tubo.utils.NotifyUiUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Filter of the kinsfolk transfer records (MutualTransferFragment's search icon, extra "type" = its tab 0 to 2): one of
 * the tab's device names and/or a day range. The chosen conditions go as the JSON map {Select_Device, Select_Start_Time,
 * Select_End_Time} on TRANSFER_CONDITION_SELECT, where FtpDb.multiConditionQueryTaskList reads one key as the device,
 * two as the times and three as all, so a range keeps both its ends.
 */
@Route(path = "/tubo/TransferFilterActivity")
public class TransferFilterActivity extends BaseActivity2<ActivityTransferFilterBinding> implements View.OnClickListener {

    private RadioGroup rgDevices;
    private TextView tvStart;
    private TextView tvEnd;
    /**
     * A value of 0 means that end of the range has not been picked. Each field keeps 0 until its
     * date dialog returns a choice.
     */
    private long startTime = 0;
    private long endTime = 0;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_transfer_filter;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        rgDevices = findViewById(R.id.rg_filter_devices);
        for (String devName : FtpDb.getDevList(getIntent().getIntExtra("type", 0))) {
            // RadioGroup gives each added child that has no id a generated one.
            // getCheckedRadioButtonId later returns that id, and findViewById resolves it back to
            // the button and its device name.
            RadioButton rb = new RadioButton(this);
            rb.setText(devName);
            rgDevices.addView(rb);
        }
        tvStart = findViewById(R.id.tv_filter_start);
        tvEnd = findViewById(R.id.tv_filter_end);
        tvStart.setOnClickListener(this);
        tvEnd.setOnClickListener(this);
        findViewById(R.id.iv_filter_back).setOnClickListener(this);
        findViewById(R.id.tv_filter_sure).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_filter_back) {
            finish();
        } else if (id == R.id.tv_filter_start || id == R.id.tv_filter_end) {
            // One picker builder serves both fields. The callback captures isStart, which decides
            // which field receives the chosen day.
            boolean isStart = id == R.id.tv_filter_start;
            CardDatePickerDialog.Companion.builder(this)
                    .setDisplayType(Arrays.asList(0, 1, 2))
                    .setMaxTime(System.currentTimeMillis())
                    .setOnCancel(getString(R.string.cancel), null)
                    .setOnChoose(getString(R.string.sure), millis -> {
                        // What gets stored and shown is the value NotifyUiUtils.getTurnIntoLong
                        // returns for the picked moment, with isStart passed in, not the raw
                        // millis.
                        long day = NotifyUiUtils.getTurnIntoLong(millis, isStart);
                        if (isStart) startTime = day;
                        else endTime = day;
                        ((TextView) v).setText(FtpUtils.date2String2(day));
                        // The callback is a Kotlin function type, so the Java lambda must return a
                        // value; Kotlin accepts null where it expects Unit.
                        return null;
                    })
                    .build()
                    .show();
        } else if (id == R.id.tv_filter_sure) {
            Map<String, String> map = new HashMap<>();
            int checked = rgDevices.getCheckedRadioButtonId();
            if (checked != View.NO_ID) {
                map.put("Select_Device", ((RadioButton) findViewById(checked)).getText().toString());
            }
            // A range always sends both keys. With only a start, the end becomes getTurnIntoLong
            // for the current time with false. With only an end, the start goes out as "0". Both
            // times are sent as decimal strings.
            if (startTime != 0 || endTime != 0) {
                map.put("Select_Start_Time", startTime + "");
                map.put("Select_End_Time", (endTime != 0 ? endTime : NotifyUiUtils.getTurnIntoLong(System.currentTimeMillis(), false)) + "");
            }
            // When nothing is picked, no condition is posted and the screen only closes.
            if (!map.isEmpty()) {
                LiveDataBus.get().with(E.TRANSFER_CONDITION_SELECT).postValue(GsonUtils.toJson(map));
            }
            finish();
        }
    }

    @Override
    protected void dataCallback(int result, Object data) {
    }
}
