/*
 * Shows one notice or personal message in full. onCreate reads the "id" and "type" extras sent by
 * the list screen and maps the type name to a number. It builds the detail presenter with that
 * number and asks it to load the id. showDetails fills the texts and then asks the presenter to
 * mark the item read.
 */
package com.rennemex.dtbib.models.message;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.bases.ui.BaseActivity;
import com.rennemex.dtbib.bases.utils.NavigationController;

public class MessageDetailsActivity extends BaseActivity implements MessageDetailsContract.MessageDetailsView {

    @BindView(R.id.ll_message_back)
    LinearLayout mMessageBackLayout;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.details_title)
    TextView mDetailsTitle;
    @BindView(R.id.tv_time)
    TextView mTime;
    @BindView(R.id.tv_content)
    TextView mContent;

    /**
     * 1 for notices, 2 for personal messages, and 0 if the type extra is missing or matches
     * neither.
     */
    private int messageType;
    private MessageDetailsContract.MessageDetailsPresenter presenter;
    private String messageId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_message_details_layout);
        ButterKnife.bind(this);

        // The back row steps one screen back through the navigation controller.
        mMessageBackLayout.setOnClickListener(view ->
                NavigationController.getInstance().backWithTimes(1)
        );

        // Without extras, messageId stays null and messageType stays 0, and both still reach the
        // presenter.
        if (extras != null) {

            if (MessageAndNoticeContract.MessageType.MESSAGE.name().equals(extras.getString("type"))) {
                messageType = 2;
                mTitle.setText("个人消息");
            } else if (MessageAndNoticeContract.MessageType.NOTICE.name().equals(extras.getString("type"))) {
                messageType = 1;
                mTitle.setText("公告");
            }

            messageId = extras.getString("id");
        }

        // The presenter must be set before loadMessage, since loadMessage is called on this field.
        setPresenter(new MessageDetailsPresenterImpl(this, messageType));
        presenter.loadMessage(messageId);

    }

    @Override
    public void showDetails(String title, String content, String time, String id) {
        mDetailsTitle.setText(title);
        mContent.setText(content);
        mTime.setText(time);

        // Marking read happens only after the details have been shown, and it uses the id passed
        // in rather than messageId.
        presenter.markAsRead(id);
    }

    public void setPresenter(MessageDetailsContract.MessageDetailsPresenter presenter) {
        this.presenter = presenter;
    }
}
