/*
 * Binds a list of promoted-app entries to a grid of image thumbnails: each cell loads the entry's
 * logo from the remote base URL with Glide and, when tapped, opens the entry's link with a view
 * intent. The list is held by reference, not copied, and MainActivity and ConvertFragment each
 * pass it a slice of the shared cached list.
 */
package com.fast.hdvideo.converter.pstr.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fast.hdvideo.converter.pstr.FastVideoConverterApp;
import com.fast.hdvideo.converter.pstr.R;
import com.fast.hdvideo.converter.pstr.constant.Constants;
import com.fast.hdvideo.converter.pstr.util.MoreAppData;

import java.util.ArrayList;

public class MoreAppAdapter extends RecyclerView.Adapter<MoreAppAdapter.MyViewHolder> {

    ArrayList<MoreAppData> mMoreAppData = null;
    Context context;

    /**
     * The list must be non-null, since getItemCount and onBindViewHolder read it directly; the
     * context given here is the one used to start the link's activity.
     */
    public MoreAppAdapter(ArrayList<MoreAppData> modelList, Context context) {
        mMoreAppData=modelList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.more_app_grid_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
       
        // The logo path is appended to Constants.moreAppsUrl, so each entry's logo is taken as
        // relative to that base; the launcher icon shows until the image loads.
        Glide.with(FastVideoConverterApp.getContext())
                .load(Constants.moreAppsUrl + mMoreAppData.get(position).getLogo())

                .placeholder(R.mipmap.ic_launcher)
                .crossFade()
                .into(holder.moreAppThumbnail);

        holder.moreAppThumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener reads the entry at the position captured when the cell was bound,
                // and the link string is parsed as a URI for ACTION_VIEW.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mMoreAppData.get(position).getLink())));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mMoreAppData.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView moreAppThumbnail;

        public MyViewHolder(View view) {
            super(view);

            moreAppThumbnail = view.findViewById(R.id.more_app_thumbnail);
        }
    }
}
