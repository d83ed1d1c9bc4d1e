/*
 * Shows a notice's picture full screen under a navigation bar titled with the notice title. The
 * notice arrives as the serializable "adv" extra and must be present, since its title and picture
 * path are read at once; the path is appended to the new host address and loaded with Glide.
 */
package com.torritro.f.ch.view.activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.AppEnvironment;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.network.newModel.NoticeResponse;
import com.torritro.f.ch.view.activity.base.BaseActivity;

public class AdvImageActivity extends BaseActivity{

    private ImageView iv_full;
    private NoticeResponse.DataBean adv;
    private NavigationBar mNav;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView (R.layout.activity_adv_image);

        adv = (NoticeResponse.DataBean) getIntent().getSerializableExtra ("adv");
        mNav = findViewById (R.id.nav_bar);
        mNav.setTitleString (adv.getNoticeTitle ());
        iv_full = findViewById (R.id.iv_full);
        Glide.with(mContext).load(AppEnvironment.baseHostNew() + adv.getIndexPic()).into(iv_full);

    }
}
