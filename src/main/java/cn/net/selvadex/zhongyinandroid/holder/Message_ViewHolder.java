/*
 * Inflates a message row and fills its time and content text views from one message entry.
 * initHolderView looks the two text views up straight into fields. bindData formats the entry's
 * seconds-based timestamp and sets the content, so it relies on initHolderView having run first.
 */
package cn.net.selvadex.zhongyinandroid.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.Response_Message;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.DateUtils;

import java.util.Date;

public class Message_ViewHolder extends BaseViewHolder<Response_Message.DataBean.ListBean> {
        private View view;
        private TextView message_time;
        private TextView message_content;
        private ImageView image;


        @Override
        public View initHolderView() {
            view = View.inflate(MyApplication.appContext, R.layout.item_message_style, null);

            message_time= (TextView) view.findViewById(R.id.message_time);
            message_content= (TextView) view.findViewById(R.id.message_content);

            return view;
        }


        @Override
        public void bindData(Response_Message.DataBean.ListBean data) {

            // time is seconds since the epoch, and multiplying by 1000 gives Date its
            // milliseconds; a null or non-numeric value makes Long.valueOf throw before any text
            // is set.
            message_time.setText(DateUtils.formatTimesTampDate( new Date(Long.valueOf(data.time)*1000)));
            message_content.setText(data.content);
        }


    }
