/*
 * Plays a raw sound in PlayerActivity through a bound MusicService and checks the playing state,
 * the duration, the time label and the play button's pause. Robolectric neither decodes media nor
 * binds services by itself, so the clip's length is registered with ShadowMediaPlayer and
 * bindService is wired to the service's own binder before the activity starts.
 */
package com.talvitor.server.walkcts.health.sound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.talvitor.server.walkcts.R;
import com.talvitor.server.walkcts.health.sound.service.MusicService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
    @Test
    public void aSoundPlaysThroughMusicServiceAndShowsItsProgress() {
        Application app = RuntimeEnvironment.getApplication();
        Uri sound = Uri.parse("android.resource://" + app.getPackageName() + "/" + R.raw.sound_waves);
        // The shadow player takes its 60 000 ms duration from this entry, with no preparation
        // delay, and finds it only when the data source it is given matches this Uri.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, sound),
                new ShadowMediaPlayer.MediaInfo(60_000, 0));
        MusicService service = Robolectric.setupService(MusicService.class);
        Intent bind = new Intent(app, MusicService.class);
        // An intent equal to bind now delivers this binder, so the activity talks to the same
        // service the test set up.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(app, MusicService.class), service.onBind(bind));

        Intent open = new Intent(app, PlayerActivity.class)
                .putExtra("extra_title", "waves").putExtra("extra_sound_res", R.raw.sound_waves);
        ActivityController<PlayerActivity> controller =
                Robolectric.buildActivity(PlayerActivity.class, open).setup();
        // Lets the bind callback and queued playback work run before anything is checked.
        shadowOf(Looper.getMainLooper()).idle();
        PlayerActivity player = controller.get();

        assertTrue(player.getMusicBinder().isPlaying());
        assertEquals(60_000, player.getMusicBinder().getDuration());
        // 60 000 ms reads as 01:00, with nothing played yet.
        assertEquals("00:00 / 01:00",
                ((TextView) player.findViewById(R.id.tv_player_time)).getText().toString());
        ((TextView) player.findViewById(R.id.btn_player_play)).performClick();
        // Clicking the play button while the sound plays must pause it.
        assertEquals(false, player.getMusicBinder().isPlaying());
    }
}
