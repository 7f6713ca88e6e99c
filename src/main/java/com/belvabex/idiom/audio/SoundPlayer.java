package com.belvabex.idiom.audio;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.util.SparseIntArray;

import java.util.HashSet;
import java.util.Set;

import base.common.core.app.context.AppContext;

/**
 * Short effect sounds over a SoundPool. Raw resources given up front are preloaded; a raw asked
 * for before its load has finished plays as soon as it has.
 */
public class SoundPlayer {

    private static SoundPlayer instance;

    private final Context context;
    private final SoundPool soundPool;
    private final SparseIntArray soundIds = new SparseIntArray();
    private final Set<Integer> loaded = new HashSet<>();
    private final Set<Integer> pending = new HashSet<>();

    public SoundPlayer(Context context, int rawId) {
        this(context, new int[]{rawId});
    }

    public SoundPlayer(Context context, int... rawIds) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        soundPool = new SoundPool.Builder()
                .setMaxStreams(4)
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_GAME)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build())
                .build();
        soundPool.setOnLoadCompleteListener((pool, soundId, status) -> {
            if (status != 0) {
                return;
            }
            loaded.add(soundId);
            if (pending.remove(soundId)) {
                pool.play(soundId, 1f, 1f, 1, 0, 1f);
            }
        });
        if (rawIds != null) {
            for (int rawId : rawIds) {
                load(rawId);
            }
        }
    }

    /** The app-wide player, for sounds not tied to one dialog. */
    public static synchronized SoundPlayer getInstance() {
        if (instance == null) {
            instance = new SoundPlayer(AppContext.getContext(), new int[0]);
        }
        return instance;
    }

    /** Loads the raw resource once and returns its sound id. */
    public int load(int rawId) {
        int soundId = soundIds.get(rawId, 0);
        if (soundId == 0) {
            soundId = soundPool.load(context, rawId, 1);
            soundIds.put(rawId, soundId);
        }
        return soundId;
    }

    /** Plays the raw resource; returns the stream id, or 0 while it is still loading. */
    public int play(int rawId) {
        int soundId = load(rawId);
        if (!loaded.contains(soundId)) {
            pending.add(soundId);
            return 0;
        }
        return soundPool.play(soundId, 1f, 1f, 1, 0, 1f);
    }

    public int playSound(int rawId) {
        return play(rawId);
    }

    public SoundPool getSoundPool() {
        return soundPool;
    }
}
