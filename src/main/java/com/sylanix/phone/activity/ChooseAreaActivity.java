/*
 * Lets the user pick a province, city and county on three linked wheels filled from the area tree
 * returned by AreaData.getAreas, and returns the chosen codes and names as a JSON string. onCreate
 * reads the preselected codes from the intent, builds empty wheels, then runs a
 * ChooseAreaRefresher. Turning a wheel stores the new code in provinceId, cityId or countyId and
 * calls updateAreas(false). That call rebuilds all six name and code lists but replaces only the
 * adapters of the wheels below the one that changed. Confirm puts the result into the launching
 * intent, sets RESULT_OK and finishes.
 */
package com.sylanix.phone.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.sylanix.phone.R;
import com.sylanix.phone.utils.AreaData;
import com.sylanix.phone.wheelview.ArrayWheelAdapter;
import com.sylanix.phone.wheelview.OnWheelChangedListener;
import com.sylanix.phone.wheelview.WheelView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
* @desc 省市区选择界面 
*/
public class ChooseAreaActivity extends Activity  implements View.OnClickListener,OnWheelChangedListener{
	//控件属性定义
	private WheelView provinceWheel;
	private WheelView cityWheel;
	private WheelView countyWheel;
	private Button confirmButton;
	private Button cancelButton;
	/**
	 * Returned unchanged as the "key" extra of the result intent.
	 */
	private String key;
	private String param;
	private String provinceId="";
	private String cityId="";
	private String countyId="";
	private List<String> provinceNames=new ArrayList<String>();
	private List<String> provinceCodes=new ArrayList<String>();
	private List<String> cityNames=new ArrayList<String>();
	private List<String> cityCodes=new ArrayList<String>();
	private List<String> countyNames=new ArrayList<String>();
	private List<String> countyCodes=new ArrayList<String>();
	private ArrayWheelAdapter<String> provinceAdapter=null;//  省  适配器
	private ArrayWheelAdapter<String> cityAdapter=null;//  城市  适配器
	private ArrayWheelAdapter<String> countyAdapter=null;//  县   适配器
	private JSONObject resultJson;
	/**
	 * Set when the current city has no counties, so that saveResult writes an empty county code
	 * and name instead of reading the county lists.
	 */
	private boolean noCounty=false;
	/**
	 * onWheelChanged sets provinceChanged and cityChanged just before calling updateAreas, which
	 * clears them at its end; they decide which lower wheels get new adapters.
	 */
	private boolean provinceChanged =false;
	private boolean cityChanged =false;
	/**
	 * @desc 界面打开入口  把接收到的参数转换成期望参数
	 */
	public void readIntentExtras() {
		Intent intent=getIntent();
		if(intent!=null&&intent.getExtras()!=null){
			key=intent.getExtras().getString("key");//字段key
			param=intent.getExtras().getString("param");//参数
			String pId=intent.getStringExtra("provinceID");
			String cId=intent.getStringExtra("cityID");
			String cty=intent.getStringExtra("countyID");
			// A missing extra leaves a code null; null equals no JSON code, so updateAreas then
			// falls back to the first province and the first city.
			this.provinceId=pId;
			this.cityId=cId;
			this.countyId=cty;
		}
	}

	public JSONObject getResultJson() {
		return resultJson;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_province_city_area);	//设置界面的xml文件
		readIntentExtras();
		initViews();
		// onCreate is already on the UI thread, so runOnUiThread runs the refresher at once;
		// initViews must come first so the views are already found.
		runOnUiThread(new ChooseAreaRefresher(this));
	}
	private void initViews() {
		provinceWheel=(WheelView)this.findViewById(R.id.id_province);
		cityWheel=(WheelView)this.findViewById(R.id.id_city);
		countyWheel=(WheelView)this.findViewById(R.id.id_district);
		confirmButton=(Button)this.findViewById(R.id.btn_confirm);
		cancelButton=(Button)this.findViewById(R.id.btn_cancle);
		// Each wheel starts with an empty adapter; updateAreas installs the real ones.
		provinceAdapter=new ArrayWheelAdapter<String>(this, new String[]{});
		cityAdapter=new ArrayWheelAdapter<String>(this, new String[]{});
		countyAdapter=new ArrayWheelAdapter<String>(this, new String[]{});
		provinceWheel.setViewAdapter(provinceAdapter);
		cityWheel.setViewAdapter(cityAdapter);
		countyWheel.setViewAdapter(countyAdapter);
		provinceWheel.setVisibleItems(7);
		cityWheel.setVisibleItems(7);
		countyWheel.setVisibleItems(7);
	}
	
	 final void setListeners(){
		provinceWheel.addChangingListener(this);
		cityWheel.addChangingListener(this);
		countyWheel.addChangingListener(this);
		confirmButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
	}
	/**
	 * Rebuilds the province, city and county lists from the area data. When reset is true, all
	 * three adapters are replaced and the stored codes are selected; when it is false, only the
	 * wheels below a changed one are replaced.
	 */
	final void updateAreas(boolean reset) {
		//初始相关数据
		provinceNames.clear();//省  名称列表
		provinceCodes.clear();// 省code列表
		cityNames.clear();//  城市  名称列表
		cityCodes.clear();//城市code列表
		countyNames.clear();// 县 名称列表
		countyCodes.clear();// 县 code列表
		String[] initArray = new String[]{""};
		JSONArray data=AreaData.getAreas();	// 获取区域数据信息 
		if(data==null||data.length()<=0){		// 确保区域数据不为空
			// With no data, the flags are cleared so that a later update does not act on a stale
			// change, and the wheels keep the adapters they already have.
			provinceChanged = false;
			cityChanged = false;
			return;
		}
		JSONObject object=null;//目标 省  JSON对象  
		JSONArray cities=null;//目标 省  对应 城市集合  
		JSONArray counties=null;//省  对应 城市对应  县 的集合
		JSONObject oi=null;
		// Every province is listed; only the province whose code equals provinceId also supplies
		// the CITYS array. An entry that fails to parse is logged and skipped.
		for(int i=0;i<data.length();i++){
			try {
				oi = AreaData.getAreas().getJSONObject(i);
				if(oi.getString("PROVINCE_CODE").equals(this.provinceId)){
					object=oi;
					cities=object.getJSONArray("CITYS");//找到目标 省  JSON对象对应 城市集合 
				}
				provinceNames.add(oi.getString("PROVINCE_NAME"));//得到 所有 省 名称 排列集合 s
				provinceCodes.add(oi.getString("PROVINCE_CODE"));//得到 所有 省 code 排列集合 s
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		//设置 省 适配器  名称 ,和 值得code
		if(reset){
			if(provinceNames.size()!=0){
				ArrayWheelAdapter<String> adapter=new ArrayWheelAdapter<String>(this, provinceNames.toArray(new String[provinceNames.size()]));
				adapter.setTextSize(18);
				provinceWheel.setViewAdapter(adapter);
				// Wheel positions line up with list indexes because names and codes are added in
				// the same order.
				provinceWheel.setCurrentItem(provinceCodes.indexOf(provinceId));
			}else{
				ArrayWheelAdapter<String> adapter=new ArrayWheelAdapter<String>(this, initArray);
				adapter.setTextSize(18);
				provinceWheel.setViewAdapter(adapter);
			}
		}
		if(cities==null){//如果未找到目标城市列表，取第一个 省  对应 城市 集合 
			try {
				cities = AreaData.getAreas().getJSONObject(0).getJSONArray("CITYS");
			} catch (JSONException e) {
			}
		}
		if(cities !=null){
			for(int i=0;i<cities.length();i++){
				try {
					oi = cities.getJSONObject(i);
					// Right after a province change the city match is skipped, so counties stays
					// null and falls back to the first city of the new province.
					if(!provinceChanged&&oi.getString("CITY_CODE").equals(this.cityId)){
						object=oi;
						counties=object.getJSONArray("COUNTYS");//匹配相应的对象
					}
					cityNames.add(oi.getString("CITY_NAME"));//往城市名称列表中添加城市名称 
					cityCodes.add(oi.getString("CITY_CODE"));//往城市 code列表中添加城市code 
				} catch (JSONException e) {
				}
			}
			//设置 城市  适配器  名称和  value
			if(provinceChanged||reset){//如果改变了 省  或数据  刷新。则重新设置 城市　适配器
				if(cityNames.size()!=0){
					ArrayWheelAdapter<String> adapter=new ArrayWheelAdapter<String>(this, cityNames.toArray(new String[cityNames.size()]));
					adapter.setTextSize(18);
					cityWheel.setViewAdapter(adapter);
					// After a province change the city wheel goes to item 0, which matches the
					// first-city counties chosen below; on reset it goes to the stored cityId.
					cityWheel.setCurrentItem(provinceChanged?0:cityCodes.indexOf(cityId));
				}else{
					ArrayWheelAdapter<String> adapter=new ArrayWheelAdapter<String>(this, initArray);
					cityWheel.setViewAdapter(adapter);
				}
				// Marking the city as changed forces the county wheel to be rebuilt for the new
				// city list.
				cityChanged = true;
			}
		}else{
			// With no city array there are no counties either.
			counties = null;
		}
		if(counties==null){		//如果未找到目标县列表，取第一个城市的县 集合 
			try {
				counties = cities.getJSONObject(0).getJSONArray("COUNTYS");
			} catch (JSONException e) {
			}
		}
		if(counties!=null){
			for(int i=0;i<counties.length();i++){
				try {
					oi = counties.getJSONObject(i);
					countyNames.add(oi.getString("COUNTY_NAME"));//往城市  县  名称列表中添加城市 县  名称 
					countyCodes.add(oi.getString("COUNTY_CODE"));//往城市 县 code列表中添加城市 县 code 
				} catch (JSONException e) {
				}
			}
			//设置 城市 县   的适配器  名称和 value
			if(cityChanged||reset){
				if(countyNames.size()!=0){
					noCounty = false;
					ArrayWheelAdapter<String> adapter=new ArrayWheelAdapter<String>(this, countyNames.toArray(new String[countyNames.size()]));
					adapter.setTextSize(18);
					countyWheel.setViewAdapter(adapter);
					// On reset the stored countyId is selected; after a wheel turn the first
					// county is selected.
					countyWheel.setCurrentItem(reset?countyCodes.indexOf(countyId):0);
				}else{
					noCounty = true;
					ArrayWheelAdapter<String> adapter=new ArrayWheelAdapter<String>(this, initArray);
					adapter.setTextSize(18);
					countyWheel.setViewAdapter(adapter);
				}
			}
		}
		// Both flags are cleared here, so each wheel turn affects only the one update it
		// triggered.
		provinceChanged = false;
		cityChanged = false;
	}
	/**
	 * 当前目标 项  改变时>>>目标 项  ,之前 项  ，当前 项 
	 */
	@Override
	public void onWheelChanged(WheelView wheel, int oldValue, int newValue) {
		// The size guard ignores positions outside the current lists. For example, a wheel that
		// shows only the blank placeholder has an empty list, so newValue 0 fails 0 < 0 and is
		// ignored.
		if(wheel==provinceWheel && newValue < provinceCodes.size()){
			this.provinceId = provinceCodes.get(newValue);//获取新  省  code 
			this.provinceChanged=true;
			updateAreas(false);//  更新区域  
		}else if(wheel==cityWheel && newValue < cityCodes.size()){
			this.cityId = cityCodes.get(newValue);//获取新  市   code 
			this.cityChanged=true;
			updateAreas(false);
		}else if(wheel==countyWheel && newValue < countyCodes.size()){
			// A county turn only records the code, because no wheel sits below the county wheel.
			this.countyId = countyCodes.get(newValue);//获取新  县   code 
		}
	}
	@Override
	public void onClick(View v) {
		int id=v.getId();
		if(id==R.id.btn_confirm){
			saveResult();
		}else if(id==R.id.btn_cancle){
			finish();
		}
	}

	/**
	 * 保存 确认 时  期望结果JSON
	 */
	private void saveResult(){
		resultJson = new JSONObject();
		try {//s省  行政区划编码,省  行政区划名称,地市  行政区划编码,地市  行政区划名称,区县  行政区划编码,区县  行政区划名称)
			// Each value is read at the wheel's current position, which relies on the lists still
			// matching the adapters built by updateAreas.
			resultJson.put("PROVINCE_CODE", provinceCodes.get(provinceWheel.getCurrentItem()));
			resultJson.put("PROVINCE_NAME", provinceNames.get(provinceWheel.getCurrentItem()));
			resultJson.put("CITY_CODE", cityCodes.get(cityWheel.getCurrentItem()));
			resultJson.put("CITY_NAME", cityNames.get(cityWheel.getCurrentItem()));
			if (!noCounty) {
				resultJson.put("COUNTY_CODE", countyCodes.get(countyWheel.getCurrentItem()));
				resultJson.put("COUNTY_NAME",countyNames.get(countyWheel.getCurrentItem()));
			}else{
				resultJson.put("COUNTY_CODE","");
				resultJson.put("COUNTY_NAME","");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The result reuses the launching intent, so the caller gets back its original extras
		// along with "key" and "value".
		Intent intent=getIntent();
		intent.putExtra("key", key);
		intent.putExtra("value", resultJson.toString());
		setResult(Activity.RESULT_OK,intent);
		finish();
	}
}
