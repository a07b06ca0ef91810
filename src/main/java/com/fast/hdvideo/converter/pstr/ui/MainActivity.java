/*
 * Serves as the home screen: two buttons start a video pick or open the saved videos screen, and a
 * grid shows the first half of a promoted-app list. On each resume it asks for storage read
 * permission and, if the shared Constants.liveMoreAppDatas cache is still null and a network is
 * available, downloads the list as JSON, fills the cache and builds the grid; later resumes and
 * ConvertFragment reuse the cache instead of fetching again. A picked video's file path is stored
 * on FastVideoConverterApp before TabClassicSample is started.
 */
package com.fast.hdvideo.converter.pstr.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.fast.hdvideo.converter.pstr.FastVideoConverterApp;
import com.fast.hdvideo.converter.pstr.R;
import com.fast.hdvideo.converter.pstr.adapters.MoreAppAdapter;
import com.fast.hdvideo.converter.pstr.constant.Constants;
import com.fast.hdvideo.converter.pstr.util.CommonMethods;
import com.fast.hdvideo.converter.pstr.util.MarshmallowPermission;
import com.fast.hdvideo.converter.pstr.util.MoreAppData;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    private Toolbar toolbar;
    private ImageView startConvert, myVideo;
    private MoreAppAdapter mMoreAppAdapter;
    private RecyclerView mMoreAppRecycler;
    ArrayList<MoreAppData> moreAppDatas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        startConvert = findViewById(R.id.start_convert);
        myVideo = findViewById(R.id.my_video);

        toolbar = findViewById(R.id.toolbar);
        startConvert.setOnClickListener(this);
        myVideo.setOnClickListener(this);
        setSupportActionBar(toolbar);
    }

    /**
     * Must only run once the cache is non-null, because it reads its size directly; both callers
     * in onResume make sure of that. A new adapter is created on every call, so each resume
     * rebuilds the grid from the cache.
     */
    private void loadRecycler() {

        moreAppDatas = new ArrayList<MoreAppData>();
        for(int i=0;i<Constants.liveMoreAppDatas.size();i++){
            // Takes indices below size/2: with 5 entries only 0 and 1 appear here, leaving the
            // rest to ConvertFragment.
            if(i<Constants.liveMoreAppDatas.size()/2){
                moreAppDatas.add(Constants.liveMoreAppDatas.get(i));
            }
        }
        mMoreAppRecycler = findViewById(R.id.main_app_recycler);
        mMoreAppRecycler.setHasFixedSize(true);
        mMoreAppRecycler.setLayoutManager(new GridLayoutManager(this, getResources().getInteger(R.integer.grid_column_count)));
        mMoreAppAdapter = new MoreAppAdapter(moreAppDatas, MainActivity.this);
        mMoreAppRecycler.setAdapter(mMoreAppAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MarshmallowPermission.readExternalStoragePermission(this);
        // Three cases: cache null and online fetches; cache filled builds the grid straight away;
        // cache null and offline leaves the grid unset until a later resume finds a network.
        if (Constants.liveMoreAppDatas == null && CommonMethods.isNetworkAvailable(this)) {

            AsyncHttpClient client = new AsyncHttpClient();
            final RequestParams params = new RequestParams();
            params.put("categoryName", "sample studio");
            // The request is a GET to the json.php endpoint under the same base URL the adapter
            // uses for logos, with the category name as a query parameter.
            client.get(Constants.moreAppsUrl + "json.php", params ,new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        JSONArray results = jsonObject.getJSONArray("frontlink");
                        // The cache is assigned before the loop, so if a field is missing partway,
                        // the entries parsed so far stay in it, the exception is only logged, and
                        // later resumes treat the cache as filled.
                        Constants.liveMoreAppDatas = new ArrayList<MoreAppData>();
                        for (int i = 0; i < results.length(); i++) {
                            JSONObject catObj = results.getJSONObject(i);
                            MoreAppData currentRecord = new MoreAppData();
                            // Each object must carry both logo and link_path; getString throws
                            // when either is absent, which lands in the catch below.
                            currentRecord.setLogo(catObj.getString("logo"));
                            currentRecord.setLink(catObj.getString("link_path"));
                            Constants.liveMoreAppDatas.add(currentRecord);
                        }
                        loadRecycler();
                    } catch (Exception e) {
                        Log.d("Exception", e.toString());
                    }
                }

                // A failed request does nothing, leaving the cache null so the next resume tries
                // again.
                @Override
                public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
                }
            });
        }else if(Constants.liveMoreAppDatas != null){
            loadRecycler();
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.start_convert:
                // The ad load is started before the picker opens.
                BannerAndFullAD.loadFullScreenAd(getApplicationContext());
                Intent intent = new Intent();
                intent.setType("video/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                // Request code 4 is sent, but onActivityResult does not check it, so any result
                // with RESULT_OK is treated as a picked video.
                startActivityForResult(intent, 4);
                break;

            case R.id.my_video:
                startActivity(new Intent(this, MyVideoActivity.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // The content URI is turned into a file system path by CommonMethods and stored as the
            // source path for the next screen.
            Uri videoUri = data.getData();
            File sourceLocation = new File(CommonMethods.
                    getRealPathFromUri(this, videoUri));
            FastVideoConverterApp.setSourceFilePath(sourceLocation.getAbsolutePath());
            startActivity(new Intent(this, TabClassicSample.class));

        }
    }

}
