/*
 * Lists stored announcements and opens the tapped one in WVA. The data comes from
 * AnnouncementUtil's shared instance. The list and its click handler are set up only when there is
 * at least one entry, while the header back button is always wired to finish. The adapter reads
 * straight from notice's content list and keeps each row's check state on the entry itself through
 * boxType, so the state survives rows being rebuilt.
 */
package com.rennemex.dtbib.models.home.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.models.WVA;
import com.rennemex.dtbib.models.home.network.respmodel.RespNoticeContentModel;
import com.rennemex.dtbib.models.home.network.respmodel.RespNoticeModel;
import com.rennemex.dtbib.models.home.utils.AnnouncementUtil;

public class NotificationAty extends Activity {

    private ListView listView;

    private RespNoticeModel notice;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notificationlist_1);
        notice = AnnouncementUtil.getInstance().loadAnnouncementData();

        if(notice!=null&& notice.getContent()!=null && notice.getContent().size()>0){
            listView = (ListView) findViewById(R.id.noti_order_listview_1);
            listView.setAdapter(new NotificationAdapter());
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(NotificationAty.this, WVA.class);
                    intent.putExtra("title",notice.getContent().get(position).getTitle());
                    // WVA gets the title, the message id as a string, and the relative path
                    // "message/toDetail" rather than a full URL.
                    intent.putExtra("messageId",String.valueOf(notice.getContent().get(position).getId()));
                    intent.putExtra("url","message/toDetail");
                    startActivity(intent);
                }
            });
        }

        findViewById(R.id.h_left_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Relies on notice being non-null with a content list, which onCreate checks before creating
     * the adapter.
     */
    class NotificationAdapter extends BaseAdapter {
        public NotificationAdapter(){
            // Every entry starts unchecked each time an adapter is built, so check states from
            // earlier visits are dropped.
            resetCheckStates();
        }
        public void resetCheckStates() {
            for (int i = 0; i < notice.getContent().size(); i++) {
                notice.getContent().get(i).setBoxType(false);
            }
        }

        @Override
        public int getCount() {
            return notice.getContent().size();
        }

        @Override
        public Object getItem(int position) {
            return notice.getContent().get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the id.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final RespNoticeContentModel item = notice.getContent().get(position);
            // A fresh row is inflated on every call and convertView is never reused, so each
            // listener below belongs to exactly one row.
            convertView = LayoutInflater.from(NotificationAty.this).inflate(R.layout.notification_orderlist_item, null);
            final CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.noti_item_box);
            // The listener writes the state back to item and swaps the drawable to match. It is
            // attached before the setChecked call below, so that call goes through it as well.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (checkBox.isChecked()) {
                        item.setBoxType(true);
                        checkBox.setButtonDrawable(R.drawable.message_pressed);
                    } else {
                        item.setBoxType(false);
                        checkBox.setButtonDrawable(R.drawable.message_normal);
                    }
                }
            });

            TextView typeView = (TextView) convertView.findViewById(R.id.noti_item_1_msgtype);
            // Only the exact level "IMPORTANT" gets the important-message label; any other value,
            // including null, gets the normal one.
            if ("IMPORTANT".equals(item.getLevel())) {
                typeView.setText("重要消息");
            } else {
                typeView.setText("普通消息");
            }
            TextView timeView = (TextView) convertView.findViewById(R.id.noti_item_1_time);
            timeView.setText(item.getCreateTime());
            TextView titleView = (TextView) convertView.findViewById(R.id.noti_item_1_title);
            titleView.setText(item.getTitle());
            // Restores the saved state; setChecked calls the listener only when the value differs
            // from the box's current state.
            if(item.getBoxType()){
                checkBox.setChecked(true);
            }else {
                checkBox.setChecked(false);
            }
            return convertView;
        }
    }
}
