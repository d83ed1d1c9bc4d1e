/*
 * Registration-type chooser. Each of its three buttons opens RegisterActivityNew with a params map
 * holding a type code: 2 for company, 1 for personal and 3 for contractors. RegisterActivityNew
 * uses this code to decide which fields it shows and sends.
 */
package com.torritro.f.ch.iot.main;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.ime.HideIMEUtil;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public class RegisterSelectActivity extends BaseActivity implements View.OnClickListener {

    private NavigationBar nav_bar;
    private AppCompatButton btn_register_company;
    private AppCompatButton btn_register_contractors;
    private AppCompatButton btn_register_personal;

    public void initDataAndViews() {

        this.nav_bar=(NavigationBar)findViewById(R.id.nav_bar);
        nav_bar.setTitleString("选择注册类型");

        this.btn_register_company = (AppCompatButton) findViewById(R.id.btn_register_company);
        this.btn_register_contractors = (AppCompatButton) findViewById(R.id.btn_register_contractors);
        this.btn_register_personal = (AppCompatButton) findViewById(R.id.btn_register_personal);

        btn_register_company.setOnClickListener(this);
        btn_register_personal.setOnClickListener(this);
        btn_register_contractors.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A new map is built on each click, so only the tapped button's type is passed; any other
        // view id opens nothing.
        Map<String,Object> params=new HashMap<>();
        switch (v.getId()){
            case R.id.btn_register_company: {
                // Stored as an Integer; RegisterActivityNew reads type with getIntExtra and falls
                // back to 1 when the value is absent.
                params.put("type",2);
                IntentUtil.startActivity(mContext, RegisterActivityNew.class,params);
                break;
            }
            case R.id.btn_register_personal: {
                params.put("type",1);
                IntentUtil.startActivity(mContext, RegisterActivityNew.class,params);
                break;
            }
            case R.id.btn_register_contractors: {
                params.put("type",3);
                IntentUtil.startActivity(mContext, RegisterActivityNew.class,params);
                break;
            }
            default: {
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_select);
        initDataAndViews();
        HideIMEUtil.wrap(this);
    }
}
