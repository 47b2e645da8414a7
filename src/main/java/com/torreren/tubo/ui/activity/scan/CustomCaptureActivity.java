// Stand-in for the camera QR scanner screen (xqrcode capture): there is no camera here, so it reads no code and
// returns to its caller with RESULT_CANCELED.
package com.torreren.tubo.ui.activity.scan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CustomCaptureActivity extends Activity {

    public static void start(Activity activity, int requestCode, int theme) {
        Intent intent = new Intent(activity, CustomCaptureActivity.class);
        intent.putExtra("theme", theme);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
