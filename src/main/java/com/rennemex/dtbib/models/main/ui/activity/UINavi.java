/*
 * Hosts the bottom tab bar: MainAty, UISubWoNew and UICreditCard run as TabHost tabs, and four
 * custom buttons switch between them. onClick paints every button gray, then marks the chosen one
 * red with its selected icon. It also slides the old and new tab content, with the direction taken
 * from selectedTabId. The screen starts UpdateService on each creation and, in onDestroy, may exit
 * every tracked activity.
 */
package com.rennemex.dtbib.models.main.ui.activity;

import android.app.TabActivity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.bases.APLike;
import com.rennemex.dtbib.bases.AppManager2;
import com.rennemex.dtbib.bases.ui.activity.ActivityStateChecker;
import com.rennemex.dtbib.bases.upgrade.service.UpdateService;
import com.rennemex.dtbib.bases.utils.ui.TalkingUitls;
import com.rennemex.dtbib.models.credit.ui.activity.UICreditCard;
import com.rennemex.dtbib.models.home.main.MainAty;
import com.rennemex.dtbib.models.personalcenter.ui.activity.UISubWoNew;
import com.tendcloud.tenddata.TCAgent;

/**
 * Bottom navigation: the "main", "wo" and "creditcard" tabs are registered with the TabHost.
 */
public class UINavi extends TabActivity implements View.OnClickListener, ActivityStateChecker{

	private TabHost tabHost;
	private ImageView openImage, touziImage, xinyongkaImage, woImage;
	private TextView openText, touziText, xinyongkaText, woText;
	/**
	 * Starts on main_open because "main", the first tab added, is the one TabHost shows first.
	 */
	private int selectedTabId = R.id.main_open;
	/**
	 * Red marks the selected button's label; gray marks every other label.
	 */
	private static final int colorRed = Color.parseColor("#FF1014"),
			colorGray = Color.parseColor("#808080");
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_bottom);

        tabHost = getTabHost();
        // These tags must match the setCurrentTabByTag calls in onClick.
        tabHost.addTab(createTabSpec("main", R.string.sub_main_title, R.drawable.sub_main, new Intent(this, MainAty.class)));
        tabHost.addTab(createTabSpec("wo", R.string.sub_mine, R.drawable.wo, new Intent(this, UISubWoNew.class)));
        tabHost.addTab(createTabSpec("creditcard", R.string.sub_xinyongka, R.drawable.sub_xinyongka, new Intent(this, UICreditCard.class)));


		openImage = (ImageView) findViewById(R.id.open_ima);
        openText = (TextView) findViewById(R.id.open_textview);
        findViewById(R.id.main_open).setOnClickListener(this);
        
        touziImage = (ImageView) findViewById(R.id.touzi_ima);
        touziText = (TextView) findViewById(R.id.touzi_textview);
        findViewById(R.id.main_touzi).setOnClickListener(this);
        
        woImage = (ImageView) findViewById(R.id.wo_ima);
        woText = (TextView) findViewById(R.id.wo_textview);
        findViewById(R.id.main_wo).setOnClickListener(this);
        
        xinyongkaImage = (ImageView) findViewById(R.id.xinyongka_ima);
        xinyongkaText = (TextView) findViewById(R.id.xinyongka_textview);
        findViewById(R.id.main_xinyongka).setOnClickListener(this);
		// Runs on every onCreate, so a recreated screen starts the service again; a service that
		// is already running just receives another start.
		startService(new Intent(this,UpdateService.class));
	}
	
	/**
	 * Builds a spec whose indicator shows the label text and icon, and whose content is the
	 * activity started by the intent.
	 */
	private TabHost.TabSpec createTabSpec(String tag, int lable, int icon, Intent intent) {
        return tabHost.newTabSpec(tag)
                .setIndicator(getString(lable),getResources().getDrawable(icon))
                .setContent(intent);
    }
	
	


	@Override
	protected void onResume() {
		super.onResume();
	}



	@Override
	public void onClick(View v) {
		// Tapping the already selected tab does nothing, so no animation is replayed.
		// The investment tab has no TabHost tab, so tapping it does nothing either.
		if(selectedTabId==v.getId() || v.getId()==R.id.main_touzi){
			return;
		}
		// Resetting all four buttons first means the switch below only has to mark the new
		// selection.
		openImage.setImageResource(R.drawable.sub_main);
    	touziImage.setImageResource(R.drawable.sub_look);
    	xinyongkaImage.setImageResource(R.drawable.sub_xinyongka);
    	woImage.setImageResource(R.drawable.wo);
    	
        openText.setTextColor(colorGray);
        touziText.setTextColor(colorGray);
        xinyongkaText.setTextColor(colorGray);
        woText.setTextColor(colorGray);
        
        int v_id = v.getId();
		// Direction comes from comparing resource id values as numbers, not from on-screen order.
		// E.g. if main_open's id is lower than main_wo's, going from main to wo plays left_out and
		// then left_in.
		boolean isGoingLeft = selectedTabId<v_id;
		if(isGoingLeft){
			// The out animation runs on the current tab's view before the switch; the in animation
			// below runs on the new view after it.
			tabHost.getCurrentView().startAnimation(AnimationUtils.loadAnimation(this, R.anim.left_out));
		}else{
			tabHost.getCurrentView().startAnimation(AnimationUtils.loadAnimation(this, R.anim.right_out));
		}
		
		
		switch(v_id){
	        case R.id.main_open:
	        	tabHost.setCurrentTabByTag("main");
	        	openImage.setImageResource(R.drawable.sub_main_slected);
	            openText.setTextColor(colorRed);
	        	break;
	        	
	        case R.id.main_xinyongka:

				TalkingUitls.getInstance().getClass();

				TalkingUitls.getInstance().getClass();

				// Records a TCAgent event each time the credit card tab is chosen.
				TCAgent.onEvent(this, "信用卡", "信用卡");

				tabHost.setCurrentTabByTag("creditcard");
	        	xinyongkaImage.setImageResource(R.drawable.sub_xinyongka_selected);
	        	xinyongkaText.setTextColor(colorRed);
	        	break;
	        case R.id.main_wo:
	        	tabHost.setCurrentTabByTag("wo");
	        	woImage.setImageResource(R.drawable.wo_slected);
	        	woText.setTextColor(colorRed);
	        	break;
		}
		
		if(isGoingLeft){
			tabHost.getCurrentView().startAnimation(AnimationUtils.loadAnimation(this, R.anim.left_in));
		}else{
			tabHost.getCurrentView().startAnimation(AnimationUtils.loadAnimation(this, R.anim.right_in));
		}
		// Stored after the switch so the next click compares against this tab.
		selectedTabId = v_id;
	}

	@Override
	protected void onDestroy() {
		// Closing the navigation screen exits every activity tracked by AppManager2, unless the user
		// logged out: then the login screen started on log-out stays.
		super.onDestroy();
		/*当前类退出的时候生命周期停止的时候调用activity全部退出*/
		if (APLike.isLoginStatus()) AppManager2.getAppManager().AppExit();
	}

	@Override
	public boolean isLoginRequired() {
		return true;
	}
}
