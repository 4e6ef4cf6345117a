/*
 * Shows a searchable single-choice list of entries passed in as JSON in the "param" extra.
 * onCreate reads the extras and parses them into Session items, finds the views, attaches
 * listeners, then hands the title and items to a CityAdapter. The JSON needs a "current" value
 * whose "key" marks the preselected entry, a "title", and a "data" array of key/value objects.
 * Clicking, searching and clearing are handled by separate listener classes that each receive this
 * activity.
 */
package com.sylanix.phone.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import adapter.CityAdapter;

import com.sylanix.phone.R;

import media.Session;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @类 名: ChooseCityActivity
 * @描 述: 城市选择 Activity
 */
public class ChooseCityActivity extends Activity {
	EditText searchEdit;
	ImageView clearImage;
	private ListView listView;
	private TextView addButton;
	private Button backButton;
	CityAdapter adapter;
	private TextView titleView;
	/**
	 * @desc json解析后的集合数据
	 */
	List<Session> items;
	/**
	 * @desc 打开参数中的key
	 */
	String key;
	/**
	 * @desc json数据
	 */
	private String param;
	/**
	 * @desc 当前选中项的key
	 */
	private String currentKey;
	private String title;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_city);
		readIntentExtras();
		initViews();
		setListeners();
		// bindData runs last because it writes into the views that initViews finds and uses the
		// title and items set by readIntentExtras.
		bindData();
	}

	/**
	 * @desc 界面打开入口  把接收到的参数转换成期望参数
	 */
	private void readIntentExtras() {
		Intent intent=getIntent();
		if(intent!=null&&intent.getExtras()!=null){
			key=intent.getExtras().getString("key");
			param=intent.getExtras().getString("param");
		}
		items=parseItems(param);
	}

	/**
	 * Returns null when param is null or empty. If parsing fails partway, the error is logged and
	 * the items added before it are returned, because the list is created before parsing begins.
	 */
	private List<Session> parseItems(String param) {
		List<Session> items=null;
		if(param!=null&&param.length()>0){
			try {
				items=new ArrayList<Session>();
				JSONObject root=new JSONObject(param);
				if(root!=null&&root.length()>0){
					// "current" is read as text and parsed again, so it can be either a nested
					// object or a JSON string; a missing current, title or data throws and stops
					// the parse.
					String current=root.getString("current");
					JSONObject currentJson=new JSONObject(current);
					currentKey=currentJson.getString("key");
					title=root.getString("title");
					String data=root.getString("data");
					JSONArray dataArray=new JSONArray(data);
					for(int i=0;i<dataArray.length();i++){
						Session item=new Session();
						JSONObject s=dataArray.getJSONObject(i);
						item.setName(s.optString("key"));
						item.setTag(s.optString("value"));
						// Each entry whose key equals the current key is marked enabled. For
						// example, current key "B" with data keys A, B, C enables only the second
						// item.
						if(currentKey.equals(s.optString("key"))){
							item.setEnabled(true);
						}
						items.add(item);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return items;
	}

	/**
	 *init View 找到组件
	 */
	private void initViews() {
		searchEdit=(EditText) this.findViewById(R.id.et_search);
		clearImage=(ImageView) this.findViewById(R.id.delete_imageview);
		listView=(ListView) this.findViewById(R.id.simple_list);
		addButton=(TextView) this.findViewById(R.id.btn_add);
		backButton=(Button) this.findViewById(R.id.btn_back);
		titleView=(TextView) this.findViewById(R.id.title_textview);
	}
	
	/**
	 * 把List集合数据  转换成   适配器
	 */
	private void bindData() {
		// If parsing failed before "title" was read, title is still null here.
		titleView.setText(title);
		adapter=new CityAdapter(ChooseCityActivity.this);
		listView.setAdapter(adapter);
		adapter.setItems(items);
	}
	
	/**
	 * 设置监听事件
	 */
	private void setListeners() {
		addButton.setOnClickListener(new ChooseCityNoOpClickListener(ChooseCityActivity.this));
		backButton.setOnClickListener(new ChooseCityBackListener(ChooseCityActivity.this));
		searchEdit.addTextChangedListener(new ChooseCitySearchWatcher(ChooseCityActivity.this));
		clearImage.setOnClickListener(new ChooseCityClearListener(ChooseCityActivity.this));
		listView.setOnItemClickListener(new ChooseCityItemClickListener(ChooseCityActivity.this));
	}
}
