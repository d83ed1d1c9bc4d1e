/*
 * Shows a four-page swipe guide of full-screen images and then leads to LoginActivityNew. On
 * creation it stores false under "newGuide" in the preferences of the same name. It builds one
 * page view per image and hands the list to AdViewPagerAdapter. The page listener shows the start
 * button only on the last page; that button and the skip text on each page both open the login
 * screen and finish this activity.
 */
package com.torritro.f.ch.view.activity;

import com.torritro.f.ch.iot.main.LoginActivityNew;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;

import com.torritro.f.ch.R;
import com.torritro.f.ch.view.activity.adapter.AdViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class GuidePageActivity extends Activity implements OnClickListener {
	/**
	 * Page order and count come from this array, and its last index decides which page shows the
	 * start button.
	 */
	private int[] imgResources = new int[] { R.mipmap.guide_1, R.mipmap.guide_2, R.mipmap.guide_3, R.mipmap.guide_4 };

	private LayoutInflater mInflater;
	private List<View> views;
	private ViewPager guideViewPager;
	private TextView mBtnTiyan;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设置透明状态栏
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_guide_page);
		// Written with commit on every start of this screen, before any page has been viewed.
		getSharedPreferences("newGuide", Context.MODE_PRIVATE).edit().putBoolean("newGuide", false).commit();
		// 获取控件
		mBtnTiyan = (TextView) this.findViewById(R.id.btn_tiyan);
		// Hidden at first because the pager opens on page 0, and onPageSelected only runs when the
		// page changes.
		mBtnTiyan.setVisibility(View.GONE);
		mBtnTiyan.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent mIntent = new Intent(GuidePageActivity.this, LoginActivityNew.class);
				startActivity(mIntent);
				finish();
			}
		});
		initView();
	}

	private void initView() {
		mInflater = LayoutInflater.from(this);
		views = new ArrayList<View>();
		guideViewPager = (ViewPager) findViewById(R.id.guideViewPager);
		for (int i = 0; i < imgResources.length; i++) {
			View view = mInflater.inflate(R.layout.guide_item_img, null);
			ImageView imageView = (ImageView) view.findViewById(R.id.guide_img);
			TextView jumpView = (TextView) view.findViewById(R.id.jump);
			imageView.setBackgroundResource(imgResources[i]);

			jumpView.setText("跳过");

			// Both views go to onClick, but only the skip text's id is handled there, so tapping
			// an image does nothing.
			imageView.setOnClickListener(this);
			jumpView.setOnClickListener(this);

			views.add(view);
		}
		guideViewPager.setAdapter(new AdViewPagerAdapter(views));
		guideViewPager.setOnPageChangeListener(new GuidePageChangeListener());
	}

	public final class GuidePageChangeListener implements OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageSelected(int position) {
			// With four images only position 3 shows the button; swiping back to an earlier page
			// hides it again.
			if (position == (imgResources.length - 1)) {
				mBtnTiyan.setVisibility(View.VISIBLE);
			} else {
				mBtnTiyan.setVisibility(View.GONE);
			}
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jump: // 跳过
			startActivity(new Intent(GuidePageActivity.this, LoginActivityNew.class));
			finish();
			break;
		}
	}
}
