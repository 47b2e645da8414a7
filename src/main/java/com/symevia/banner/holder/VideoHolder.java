/*
 * Holds the video player found in an item layout so the player can be reached during binding.
 */
package com.symevia.banner.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.torreren.tubo.R;

public class VideoHolder extends RecyclerView.ViewHolder {
    public StandardGSYVideoPlayer player;

    public VideoHolder(View itemView) {
        super(itemView);
        // player is null if the item layout has no view with the id player.
        player = itemView.findViewById(R.id.player);
    }
}
