/*
 * Lists the file names found in the output folder and, when one is tapped, asks the system to open
 * that file in an app that views video.
 */
package com.fast.hdvideo.converter.pstr.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.fast.hdvideo.converter.pstr.constant.Constants;

import java.io.File;

public class MyVideoActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // list() gives null when the folder does not exist yet, since it is only created before a
        // conversion, so an empty array stands in for the adapter.
        String[] videoNames = Constants.getOutputFolder().list();
        ListView videoList = new ListView(this);
        videoList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                videoNames == null ? new String[0] : videoNames));
        videoList.setOnItemClickListener(this);
        setContentView(videoList);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(Constants.getOutputFolder(), (String) parent.getItemAtPosition(position))), "video/*");
        startActivity(intent);
    }
}
