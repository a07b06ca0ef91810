/*
 * Shows one ConvertFragment as the whole content, titled with its name, and calls onStepVisible
 * only after commitNow has added it synchronously.
 */
package com.fast.hdvideo.converter.pstr.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class TabClassicSample extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConvertFragment step = new ConvertFragment();
        setTitle(step.name());
        getFragmentManager().beginTransaction().add(android.R.id.content, step).commitNow();
        step.onStepVisible();
    }
}
