// Stand-in for the skateboard zxinglib scanner (com.skateboard.zxinglib): plain stand-in, there is no camera here.
package com.skateboard.zxinglib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The QR code scanner screen. With no camera it scans nothing: it ends at once, answering
 * RESULT_OK with the text given in its own starting intent under KEY_DATA (tests pass it), else
 * RESULT_CANCELED.
 */
public class CaptureActivity extends Activity {
    /** The scanned text in the result intent. */
    public static final String KEY_DATA = "key_data";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String text = getIntent().getStringExtra(KEY_DATA);
        if (text != null) {
            setResult(RESULT_OK, new Intent().putExtra(KEY_DATA, text));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
