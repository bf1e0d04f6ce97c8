// Stand-in for zxing-lite (com.king.zxing), not served here. A QR scanner needs a camera, which
// this build has none of: the screen opens with no scanner (c stays null, so there is no torch to
// switch and no flashlight view b_3) and closes at once, reporting RESULT_CANCELED.
package com.king.zxing;

import android.os.Bundle;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;

public class CaptureActivity extends AppCompatActivity {
    public CameraScan c;
    public View b_3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
