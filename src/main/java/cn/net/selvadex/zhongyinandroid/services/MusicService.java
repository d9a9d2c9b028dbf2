/*
 * Plays one audio file in the background. onStartCommand reads a path extra, and the
 * MusicServiceBinder returned from onBind controls a single MediaPlayer that the service owns.
 * play() rebuilds the player and prepares it asynchronously; the prepared listener then broadcasts
 * ACTION_NOTIFY_PREPARED and starts playback. On completion the "Background" preferences file is
 * cleared and ACTION_COMPLATION is broadcast. Binder methods act on the path most recently
 * delivered to onStartCommand.
 */
package cn.net.selvadex.zhongyinandroid.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;

import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;

import java.io.IOException;

/**
 * 后台播放音乐
 */

public class MusicService extends Service {

    /**
     * Replaced on every play() and released and set to null in onDestroy, so each binder method
     * checks for null before using it.
     */
    public MediaPlayer mediaPlayer = new MediaPlayer();

    public static String ACTION_NOTIFY_PREPARED = "ACTION_NOTIFY_PREPARED";
    //音乐播放完成的action
    public static String ACTION_COMPLATION = "ACTION_COMPLATION";

    public MusicServiceBinder musicServiceBinder;

    /**
     * Set from each start intent and read by play() and getPath(), so a start intent must arrive
     * before play() is useful.
     */
    public String path;

    @Override
    public void onCreate() {
        super.onCreate();
        musicServiceBinder = new MusicServiceBinder();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return musicServiceBinder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        path = intent.getStringExtra("path");
        // Only paths containing ".mp3" are played; any other path shows a toast and leaves the
        // current player as it is.
        if (!path.contains(".mp3")){
            MyToast.show(MyApplication.appContext, "无法播放!");
        }else{
            musicServiceBinder.play();
        }

        // If the process is killed, the system restarts the service and redelivers this intent, so
        // the path is read and played again.
        return Service.START_REDELIVER_INTENT;
    }

    @Override
    public void onDestroy() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    public class MusicServiceBinder extends Binder {

        public void play() {
            // The old player is released first so its resources are freed and its playback ends
            // before the new source is loaded.
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(mOnPreparedListener);
            mediaPlayer.setOnCompletionListener(mOnCompletionListener);
            try {
                mediaPlayer.setDataSource(MusicService.this.path);
                // prepareAsync returns at once and playback begins later in mOnPreparedListener; a
                // setup exception is only printed, so that player never starts.
                mediaPlayer.prepareAsync();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();

            }

        }

        public void pause() {
            if (mediaPlayer != null) {
                mediaPlayer.pause();
            }
            // Also drops any foreground state and its notification.
            stopForeground(true);

        }

        //返回播放器的状态
        public boolean isPlaying() {
            return mediaPlayer != null ? mediaPlayer.isPlaying() : false;
        }

        public void start() {
            if (mediaPlayer != null) {
                mediaPlayer.start();
            }


        }

        public void stop() {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
            }
        }


        public void seekTo(long progress) {
            if (mediaPlayer != null) {
                // Narrowed to int because MediaPlayer.seekTo takes int milliseconds.
                mediaPlayer.seekTo((int) progress);
            }
        }

        public String getPath() {
            return MusicService.this.path;
        }
    }

    public MediaPlayer.OnPreparedListener mOnPreparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {

            //提交广播 继续播放
            Intent intent = new Intent(ACTION_NOTIFY_PREPARED);
            sendBroadcast(intent);
            mediaPlayer.start();
        }
    };


    //音乐播完了回调的listener
    public MediaPlayer.OnCompletionListener mOnCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            Intent intent = new Intent(ACTION_COMPLATION);
            // commit() clears the "Background" preferences synchronously, so they are already
            // empty when receivers get the broadcast.
            MyApplication.appContext.getSharedPreferences("Background", Context.MODE_PRIVATE).edit().clear().commit();
            sendBroadcast(intent);
        }
    };

}
