/* Stand-in for the QR-code scanner screen (a camera is a device, not rebuilt here): a plain screen with the
   scan frame's caption and a back button; it decodes nothing and returns no result, as its caller reads none. */
package com.pelnelix.ventures.scan.qr.code.activity;

import android.os.Bundle;

import com.pelnelix.ventures.base.TMActivity;
import com.pelnelix.ventures.tm_news.R;

public class CaptureActivity extends TMActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        findViewById(R.id.capture_back_iv).setOnClickListener(v -> finish());
    }
}
