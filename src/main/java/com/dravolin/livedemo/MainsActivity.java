/*
 * Menu with two buttons. One opens the login screen. The other opens the live player screen with a
 * fixed set of room extras, so playback can be tried without choosing a room.
 */
package com.dravolin.livedemo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.dravolin.livedemo.login.TCLoginActivity;
import com.dravolin.livedemo.play.TCLivePlayerActivity;

public class MainsActivity extends AppCompatActivity{

    private Button btn_tui,btn_la;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mains);
        btn_tui= (Button) findViewById(R.id.btn_tui);
        btn_la= (Button) findViewById(R.id.btn_la);

        // The push path goes through login first and passes no extras.
        btn_tui.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainsActivity.this, TCLoginActivity.class);
                startActivity(intent);
            }
        });
        btn_la.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every extra is a String except play_type, which is a boolean. The counts are
                // sent as the text "0", so the receiver must read them with getStringExtra.
                Intent intent = new Intent(MainsActivity.this, TCLivePlayerActivity.class);
                intent.putExtra("pusher_id","demo_user");//发起者ID
                intent.putExtra("pusher_name","demo_user");//主播昵称
                intent.putExtra("pusher_avatar","");//头像地址
                intent.putExtra("play_url","http://liveplay.example/live/demo_stream_b.flv");//直播地址
                intent.putExtra("heart_count","0");
                intent.putExtra("member_count","0");
                intent.putExtra("group_id","@TGS#aMECCWHFN");//IM group
                intent.putExtra("play_type",true);
                intent.putExtra("file_id","");
                intent.putExtra("cover_pic","");
                intent.putExtra("timestamp","");
                intent.putExtra("room_title","TT");
                // Empty strings, not nulls, mark the avatar, file ID, cover picture and timestamp
                // as absent.
                MainsActivity.this.startActivity(intent);
            }
        });
    }
}
