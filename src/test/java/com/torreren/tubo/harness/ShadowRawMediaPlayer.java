package com.torreren.tubo.harness;

import android.content.Context;
import android.media.MediaPlayer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** A phone's media player plays the app's raw sounds; Robolectric's knows none until told. */
@Implements(MediaPlayer.class)
public class ShadowRawMediaPlayer extends ShadowMediaPlayer {

    // an hour long: a looping sound that wrapped every second kept the paused main looper busy for good
    @Implementation
    protected static MediaPlayer create(Context context, int resid) {
        addMediaInfo(DataSource.toDataSource("android.resource://" + context.getPackageName() + "/" + resid), new MediaInfo(3_600_000, 0));
        return ShadowMediaPlayer.create(context, resid);
    }
}
