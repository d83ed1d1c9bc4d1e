/*
 * Abstract base for list screens built on RefreshListFragment. onAttach sets up the shared
 * OkHttpHelper and two empty request-parameter maps. onCreateView asks the subclass to fill
 * mListAdapter through initAdapterURL, then attaches that adapter, the refresh query listener and
 * the item-click listener to the list. The created view is kept in mView and handed back when the
 * fragment's view is rebuilt. addLoad and removeLoad show and cancel a progress dialog, a
 * REQUEST_REFRESH result reloads the list from the start, and relogin clears the stored session
 * values before opening the login screen.
 */
package com.torritro.f.ch.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.inter.OnQueryData;
import com.torritro.f.ch.dialog.CustomProgressDialog;
import com.torritro.f.ch.network.okhttp.OkHttpHelper;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.iot.main.LoginActivityNew;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.lifecycle.viewmodel.CreationExtras;

public abstract class ListFragment extends RefreshListFragment implements AdapterView.OnItemClickListener, OnQueryData {

	protected final static String TAG=BaseActivity.class.getSimpleName();

	protected BaseAdapter mListAdapter;

	protected CustomProgressDialog progressDialog=null;
	protected OkHttpHelper mOkHttpHelper;

	protected Map<String,Object> paramsObjectMap;

	protected Map<String,String> paramsMap;

	/**
	 * Request code to use when starting a screen for a result. A RESULT_OK answer under this code
	 * makes onActivityResult call firstLoad on the list.
	 */
	public static final int REQUEST_REFRESH = 1001;

	/**
	 * 绑定上下文，初始化 mOkHttpHelper 及请求参数表
	 */
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		mContext = context;
		mOkHttpHelper = OkHttpHelper.getInstance(mContext);
		// Both maps start empty on each attach, so subclasses fill them only after this point.
		paramsMap = new HashMap<>();
		paramsObjectMap = new HashMap<>();
	}


	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	//初始化adApter 及 URL。
	public abstract void initAdapterURL();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// On a later call the cached view is detached from its old parent and returned as it is,
		// because a view can have only one parent. initAdapterURL and the listener wiring run only
		// on the first call.
		if(mView!=null){				
			ViewGroup group=(ViewGroup)mView.getParent();
			if(group!=null){
				group.removeView(mView);
			}
			return mView;
		}
		mView=super.onCreateView(inflater, container, savedInstanceState);
		// Must assign mListAdapter, because setAdapter on the next line reads it right after.
		this.initAdapterURL();

		setAdapter(mListAdapter);
		//列表刷新监听，注意ListFragment implements OnQueryData
		setOnQueryLisetener(this);
		getListView().setOnItemClickListener(this);
		return mView;
	}

	private View mView;
	protected Context mContext;

	@Override
	public abstract void onItemClick(AdapterView<?> parent, View view, int position, long id);

	public boolean isLoading() {
		return progressDialog != null && progressDialog.isShowing();
	}

	public void removeLoad(){
		if (progressDialog!=null&&progressDialog.isShowing()) {
			progressDialog.cancel();
		}
	}

	public  void  addLoad(){
		 addLoad("");
	}

	public void addLoad(String message) {
		// Each call creates a new dialog and replaces the reference, so removeLoad can only cancel
		// the most recent one.
		progressDialog= CustomProgressDialog.createDialog(getActivity());
		progressDialog.setMessage(message);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_REFRESH && resultCode == BaseActivity.RESULT_OK) {
			getListView().firstLoad();
		}
	}



	public List<Map<String,String>> data=new ArrayList<>();


	/**
	 * 子类可重写，对远程获取的数据进行处理
	 */
	public List<Map<String, String>> onDataRecieve(List<Map<String, String>> data) {
		return data;
	}

	public void relogin() {
		Toast.makeText(mContext, R.string.token_expired, Toast.LENGTH_SHORT).show();
		// Both stored session values are set to empty strings before the login screen is opened.
		PreferenceUtils.setPrefString(mContext,"JSESSIONID","");
		PreferenceUtils.setPrefString(mContext,"token","");
		if (getActivity()!= null){
			Intent intent = new Intent(mContext, LoginActivityNew.class);
			intent.setAction("action.exit");
			// "action.exit" is broadcast to every open screen, and the intent starts
			// LoginActivityNew. The host activity is then finished.
			getActivity().sendBroadcast(new Intent("action.exit"));
			startActivity(intent);
			getActivity().finish();
		}
	}
}
