/*
 * Takes the MusicService binder for PlayerActivity, stores it on the activity and starts playback
 * at once through an android.resource URI built from the package name and activity.musicId, then
 * refreshes the progress one time. On disconnect the stored binder is set back to null.
 */
package com.talvitor.server.walkcts.health.sound

import android.content.ComponentName
import android.content.ServiceConnection
import android.net.Uri
import android.os.IBinder
import com.talvitor.server.walkcts.health.sound.service.MusicService

class PlayerConnection internal constructor(internal val activity: PlayerActivity): ServiceConnection {
    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        activity.musicBinder = service as MusicService.MusicBinder?
        activity.musicBinder!!.playMusic(Uri.parse("android.resource://${activity.packageName}/${activity.musicId}"))
        activity.updateProgress()
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        activity.musicBinder = null
    }
}
