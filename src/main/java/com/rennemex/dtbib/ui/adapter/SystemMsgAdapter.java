/*
 * Shows system messages in a RecyclerView, one row per message with its title and a formatted
 * creation time. The adapter keeps its own list, which callers fill through setList or by changing
 * the list from getMlist. Neither of those notifies the RecyclerView, so the caller must call
 * notifyDataSetChanged afterwards. A tap on a row passes that row's message to the OnItermClick
 * callback given to the constructor.
 */
package com.rennemex.dtbib.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.rennemex.dtbib.R;
import com.rennemex.dtbib.model.NewSystemMsgMoudel;
import com.rennemex.dtbib.utils.AppUtils;
import com.rennemex.dtbib.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class SystemMsgAdapter extends RecyclerView.Adapter<SystemMsgAdapter.VH> {

    /**
     * Owned by the adapter and never replaced, so the reference that getMlist returns stays valid
     * across every setList call.
     */
    private   List<NewSystemMsgMoudel> mlist = new ArrayList<>();
    private   OnItermClick monItermClick;
    private Context mcontext;


    /**
     * Copies the elements of the given list into mlist, so later changes to the caller's list do
     * not reach the adapter.
     */
    public void setList(List<NewSystemMsgMoudel> list)
    {
        mlist.clear();
        mlist.addAll(list);
    }

    public List<NewSystemMsgMoudel> getMlist()
    {
        return  mlist;

    }

    public SystemMsgAdapter(Context mcontext,OnItermClick onItermClick)
    {
        this.monItermClick = onItermClick;
        this.mcontext = mcontext;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =  LayoutInflater.from(parent.getContext()).inflate(R.layout.system_msg_item, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder( final VH vh,final int position) {
        vh.title.setText(mlist.get(position).getTitle());
        // The numeric creation time is turned into a string, formatted as a date by
        // AppUtils.timestampDate, and then passed to handTime.
        vh.createTime.setText(handTime((AppUtils.timestampDate(String.valueOf(mlist.get(position).getCreateTime())))));

        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is captured when the row is bound and read again when the row is
                // clicked, so the tap reports whatever message sits at that index at click time.
                if (monItermClick !=null)
                    monItermClick.OnItermClick(mlist.get(position));
            }
        });
    }


    @Override
    public int getItemCount() {
        return mlist.size();
    }

    static class VH extends RecyclerView.ViewHolder
    {
        TextView title;
        TextView createTime;
        TextView content;


        public VH(View view)
        {
            super(view);
            title = view.findViewById(R.id.tv_new_title);
            createTime = view.findViewById(R.id.tv_new_time);

        }

    }
    private void setImaCorner(SimpleDraweeView simpleDraweeView)
    {
        GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(mcontext.getResources());

        RoundingParams roundingParams = new RoundingParams();
        roundingParams.setRoundAsCircle(false);
        roundingParams.setCornersRadii(600,60, 60, 60);

        builder.setRoundingParams(roundingParams);
        simpleDraweeView.setHierarchy(builder.build());
    }


    public interface OnItermClick
    {
        void OnItermClick(NewSystemMsgMoudel moudel);
    }

    /**
     *    根据时间修改显示
     */
    private String handTime(String stringExtra) {
        String todayDate = Tools.getOneDayTime(0,2);
        // Returns 今天 only when the formatted date exactly equals the string from
        // Tools.getOneDayTime(0,2); any other date passes through unchanged.
        if (todayDate.equals(stringExtra))
            return "今天";
        return  stringExtra;
    }
}
