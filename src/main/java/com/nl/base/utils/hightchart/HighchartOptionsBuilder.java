/*
 * Builds a Highcharts options JSON object step by step. The public setters each write one
 * top-level key (chart, colors, credits, exporting, legend, title, tooltip, xAxis, yAxis or
 * series) into the shared options object, replacing any earlier value under that key, and toJson
 * serialises whatever has been written so far. Private helpers turn map-based series, point and
 * data-label settings into Highcharts JSON. buildSeries reads the chart type and the x-axis
 * categories back out of options, so setChart and setXAxis have to run before it.
 */
package com.nl.base.utils.hightchart;

import chartconfig.ChartConfig;
import chartconfig.CreditsConfig;
import chartconfig.ExportingConfig;
import chartconfig.LegendConfig;
import chartconfig.TitleConfig;
import chartconfig.TooltipConfig;
import chartconfig.XAxisConfig;
import chartconfig.YAxisConfig;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * HighChart的options对象构造工具
 * 
 * HighChart提供了完善的Javascript的Map Options的构造方案，因此，在Java端提供Map Options的构造，将会使用Java程序，通过构造Map
 * Options对象，生成JSON数据格式：<br/>
 * 
 * <pre>
 * {@code
 * // 定义Y值字典对象
 * var seriesMap = new HashMap<String, List>();
 * // 定义Y轴设置的JavaBean
 * var yaxis = new ArrayList<YAxisConfig>();
 * // 定义图表设置
 * var chartConfig = new ChartConfig();
 * // 定义对象
 * var builder = new HighchartOptionsBuilder();
 * // 设置图表
 * builder.setChart(chartConfig);
 * // 设置Y轴
 * builder.setYAxis(yaxis, align, min);
 * // 设置Y值
 * builder.setSeries(seriesMap);
 * // 输出图表的JSON
 * String json = builder.toJson();
 * }
 * </pre>
 */
public class HighchartOptionsBuilder {

	// 空值标识
	public static final double NULL_VALUE = -9.9999999E07;

	// JSON对象
	private JSONObject options = new JSONObject();

	/**
	 * Starts with an empty options object; nothing appears in the output until a setter writes a
	 * key.
	 */
	public HighchartOptionsBuilder() {
	}

	/**
	 * 转换为JSON串
	 * 
	 * 以options为例：
	 * 
	 * <pre>
	 * <code>
	 * var options = {
	 *                 chart: {
	 *                     renderTo: 'container',
	 *                     type: 'spline'
	 *                 },
	 *                 title: {
	 *                     text: '小区用户数'
	 *                 },
	 *                 xAxis: {
	 *                     categories: ['20100101','20100102','20100103','20100104','20100105','20100106','20100107','20100108','20100109','20100110',
	 *                                  '20100111','20100112','20100113','20100114','20100115','20100116','20100117','20100118','20100119','20100120']
	 *                 },
	 *                 yAxis: {
	 *                     title: {
	 *                         text: '用户数'
	 *                     },
	 *                     plotLines: [{
	 *                         value: 0,
	 *                         width: 1,
	 *                         color: '#808080'
	 *                     }]
	 *                 },
	 *                 tooltip: {
	 *                     valueSuffix: '个'
	 *                 },
	 *                 legend: {
	 *                     layout: 'vertical',
	 *                     align: 'right',
	 *                     verticalAlign: 'top',
	 *                     x: -10,
	 *                     y: 100,
	 *                     borderWidth: 0
	 *                 },
	 *                 series: [{
	 *                     name: 'cell-1',
	 *                     data: [9464.5,9469.2,9486.9,9486.3,9522.9,9538.0,9555.8,9584.2,9595.2,9627.4,
	 *                            9645.2,9663.4,9678.4,9696.8,9699.8,9716.4,9744.1,9769.2,9787.5,9805.2]
	 *                 }]
	 *             };
	 * </code>
	 * </pre>
	 * chart对象相当于：
	 * 
	 * <pre>
	 * var options = {
	 *               chart: {renderTo: 'container',type: 'spline'}
	 * }
	 * </pre>
	 * 
	 * 所以，通过向options对象逐步添加：chart/title/xAxis/yAxis/tooltip/series等属性的对象，完成复杂Json对象的递增式构造：
	 * <pre>
	 * //chart对象的属性相当于options的一级属性
	 * builder.setChart(chartConfig)
	 * </pre>
	 * 
	 * @param chart 为null时返回null
	 * @return options的JSON串
	 * @throws Exception
	 */
	public String toJsonString(ChartConfig chart) throws Exception {
		// Returns null only for a null chart argument; the chart itself is never written here, so
		// its settings appear only if setChart was called.
		if (chart == null)
			return null;

		Map<String, Object> plotOptions = null;
		if (plotOptions != null && plotOptions.containsKey("type")
				&& ((Integer) plotOptions.get("type")).intValue() == 12
				&& plotOptions.containsKey("chartTypes")) {
			int[] chartTypes = (int[]) plotOptions.get("chartTypes");
		}

		// Serialises options as the setters left them, the same result as toJson.
		return options.toString();
	}

	/**
	 * 设置图表属性
	 * 
	 * @param chart
	 * @throws Exception
	 */
	public void setChart(ChartConfig chart) throws Exception {
		// These zoom and zero-spacing defaults are written on every call, even when chart is null.
		JSONObject json = new JSONObject();
		// 属性zoomType : Sets a global mouse interaction mode for the chart. Valid values: "x", "y" or "xy"
		json.put("zoomType", "xy");
		// 属性spacingLeft : The pixel spacing inside the chart's borders from the left.(图表边界之内的像素距离左边)
		json.put("spacingLeft", 0);
		// 属性spacingRight : The pixel spacing inside the chart's borders from the right.(图表边界之内的像素距离右边)
		json.put("spacingRight", 0);
		// 属性spacingTop : The pixel spacing inside the chart's borders from the top.(图表边界之内的像素距离上边)
		json.put("spacingTop", 0);
		// 属性spacingBottom : The pixel spacing inside the chart's borders from the bottom.(图表边界之内的像素距离下边)
		json.put("spacingBottom", 0);

		// A null config still stores the defaults-only chart object, so a chart key exists after
		// any setChart call.
		if (chart == null) {
			options.put("chart", json);
		}
		else {
			// 阴影
			json.put("shadow", chart.getShadow());

			// 类型
			String chartType = chart.getType();
			// When the type is null the key stays absent; buildSeries then reads no chart type and
			// treats the data like line data.
			if(chartType !=null){
				json.put("type", chartType);
			}

			options.put("chart", json);
		}
	}

	/**
	 * 设置颜色属性序列
	 * 
	 * 
	 * @param colors
	 * @throws Exception
	 */
	public void setColors(String[] colors) throws Exception {
		// A null array leaves any earlier colors key untouched, while an empty array writes an
		// empty colors list.
		if (colors != null) {
			JSONArray json = new JSONArray();
			for (String color : colors) {
				json.put(color);
			}
			options.put("colors", json);
		}
	}

	/**
	 * 设置图表底部信息
	 * 
	 * @param credits
	 * @throws Exception
	 */
	public void setCredits(CreditsConfig credits) throws Exception {
		JSONObject json = new JSONObject();

		// A null config hides the credits line explicitly by writing enabled false instead of
		// leaving the key out.
		if (credits == null) {
			json.put("enabled", false);
			options.put("credits", json);
		}
		else {
			// 属性text
			json.put("text", "示例公司");
			// 属性href
			json.put("href", "");
			if (credits == null) {
				options.put("credits", json);
			}
			else {
				// 是否显示属性
				json.put("enabled", Boolean.valueOf(credits.getEnabled()).booleanValue());
				// 属性href
				json.put("href", credits.getHref());
				// 属性text
				json.put("text", credits.getText());
				// The getter values put just before overwrite the placeholder text and href, so
				// those placeholders never reach the output when credits is non-null.
				options.put("credits", json);
			}
		}
	}

	/**
	 * 设置导出
	 * 
	 * @param exporting
	 * @throws Exception
	 */
	public void setExporting(ExportingConfig exporting) throws Exception {
		JSONObject json = new JSONObject();
		// enabled属性
		if (exporting == null) {
			// A null config turns exporting off explicitly rather than omitting the key.
			json.put("enabled", false);
		}
		else {
			json.put("enabled", Boolean.valueOf(exporting.getEnabled()).booleanValue());
		}
		options.put("exporting", json);
	}

	/**
	 * 设置图例
	 * 
	 * @param legend
	 * @throws Exception
	 */
	public void setLegend(LegendConfig legend) throws Exception {
		JSONObject json = new JSONObject();
		// A null legend leaves the legend key absent, so Highcharts uses its own legend defaults.
		if (legend != null) {
			// align属性
			json.put("align", legend.getAlign());
			// 是否用图例enabled属性
			json.put("enabled", Boolean.valueOf(legend.getEnabled()).booleanValue());
			// 垂直对齐verticalAlign属性
			json.put("verticalAlign", legend.getVerticalAlign());
			if (json.length() > 0) {
				options.put("legend", json);
			}
		}
	}

	/**
	 * 设置标题
	 * 
	 * @param title
	 * @throws Exception
	 */
	public void setTitle(TitleConfig title) throws Exception {
		if (title != null) {
			JSONObject json = new JSONObject();
			// 属性text
			json.put("text", title.getText());
			// org.json drops a key whose put value is null, so a null title text leaves json empty
			// and no title key is written.
			if (json.length() > 0) {
				options.put("title", json);
			}
		}
	}

	/**
	 * 设置提示框
	 * 
	 * @param tooltip
	 * @throws Exception
	 */
	public void setTooltip(TooltipConfig tooltip) throws Exception {
		JSONObject json = new JSONObject();
		if (tooltip != null) {
			// 后缀valueSuffix属性
			json.put("valueSuffix", tooltip.getValueSuffix());
			// 前缀valuePrefix属性
			json.put("valuePrefix", tooltip.getValuePrefix());
			// If both suffix and prefix are null, both puts remove their keys, json stays empty
			// and no tooltip key is written.
			if (json.length() > 0) {
				options.put("tooltip", json);
			}
		}
	}

	/**
	 * 设置plotOptions
	 * 
	 * @param json
	 * @param plotOptions
	 * @throws Exception
	 */
	private void applyPlotOptions(JSONObject json, Object plotOptions) throws Exception {
		// Writes into the given json object rather than into options, merging with any plotOptions
		// already in it.
		if (json != null) {
			if (plotOptions == null) {
				// A null config is treated as an empty map, so the pie defaults below are still
				// written.
				plotOptions = new HashMap<String, Object>();
			}

			// 从options中获取plotOptions信息
			JSONObject options_plotOptions = this.getOrCreateObject(json, "plotOptions");

			Map map = (Map) plotOptions;
			Set<String> keys = map.keySet();

			// Only the series entry is recognised; any other plotOptions key in the map is
			// ignored.
			for (String key : keys) {
				if (key.equals("series")) {
					Object options_series_map = map.get(key);

					// 获取series的JSONObject
					JSONObject series = getOrCreateObject(options_plotOptions, "series");
					// 分别设置plotOptions中的series属性值
					// stacking
					// dataLabels
					this.applySeriesOptions(series, options_series_map);
					if (series.length() > 0) {
						options_plotOptions.put("series", series);
					}
				}
			}

			// pie属性需要有一些缺省值，否则在使用饼图时需要手工设置
			JSONObject pie = getOrCreateObject(options_plotOptions, "pie");
			// allowPointSelect属性
			if (pie.has("allowPointSelect") == false)
				pie.put("allowPointSelect", true);
			// cursor属性
			if (pie.has("cursor") == false)
				pie.put("cursor", "pointer");
			// showInLegend属性
			if (pie.has("showInLegend") == false)
				pie.put("showInLegend", true);
			// dataLabels对象
			if (pie.has("dataLabels") == false) {
				// This branch runs only when pie has no dataLabels, so the lookup always yields a
				// fresh object.
				JSONObject dataLabels = getOrCreateObject(pie, "dataLabels");
				// format属性
				if (dataLabels.has("format") == false) {
					// Shows the slice percentage to two decimals, for example 33.333 becomes
					// 33.33%.
					dataLabels.put("format", "{point.percentage:.2f}%");
					pie.put("dataLabels", dataLabels);
				}
			}
			// pie is always stored back, so plotOptions is never empty at this point.
			options_plotOptions.put("pie", pie);

			if (options_plotOptions.length() > 0) {
				json.put("plotOptions", options_plotOptions);
			}
		}
	}

	/**
	 * 设置X轴
	 * 
	 * @param xAxis
	 * @throws Exception
	 */
	public void setXAxis(XAxisConfig xAxis) throws Exception {
		if (xAxis != null) {
			JSONObject json = new JSONObject();

			// 设置类属性
			JSONArray categoriesArray = new JSONArray();
			// A null category list throws NullPointerException from the for-each loop.
			for (String category : xAxis.getCategories()) {
				categoriesArray.put(category);
			}

			// 类属性
			json.put("categories", categoriesArray);

			// 标题属性
			JSONObject title = new JSONObject();
			// The title object is attached before its text is set; the text added afterwards still
			// appears because json holds that same object.
			json.put("title", title);

			// 设置标题属性
			title.put("text", xAxis.getTitle());

			// The x axis is stored as a single object, not as an array of axes.
			options.put("xAxis", json);
		}
	}

	/**
	 * 设置Y轴属性
	 * 
	 * @param aYAxis
	 * @param align
	 * @param min
	 * @throws Exception
	 */
	public void setYAxis(List<YAxisConfig> aYAxis, String align, int min) throws Exception {
		// Each axis in the list gets the same min and label alignment; only categories and title
		// come from the individual config.
		if (aYAxis != null) {
			JSONArray yAxisArray = new JSONArray();

			Iterator<YAxisConfig> itor = aYAxis.iterator();

			while (itor.hasNext()) {
				YAxisConfig yAxisConfig = itor.next();

				// 一个Y轴属性
				JSONObject yAxis = new JSONObject();
				// 设置lineWidth属性
				yAxis.put("lineWidth", 1);

				// 设置categories属性(Y轴名称)
				List<String> categories = yAxisConfig.getCategories();
				// Categories are written only for a non-empty list, so Highcharts numbers that
				// axis itself.
				if (categories != null && categories.size() > 0) {
					JSONArray categoriesArray = new JSONArray();
					for (String category : categories) {
						categoriesArray.put(category);
					}
					yAxis.put("categories", categoriesArray);
				}

				// 最小值
				yAxis.put("min", min);

				// 加入label对齐方式
				JSONObject labels = new JSONObject();
				// A null align is dropped by put, yet the empty labels object is still attached.
				labels.put("align", align);
				yAxis.put("labels", labels);

				// 加入title标题
				JSONObject title = new JSONObject();
				title.put("text", yAxisConfig.getTitle());
				// The title is attached only when getTitle returned non-null.
				if (title.length() > 0) {
					yAxis.put("title", title);
				}

				yAxisArray.put(yAxis);
			}

			// An empty list writes nothing, keeping any yAxis key from an earlier call.
			if (yAxisArray.length() > 0) {
				options.put("yAxis", yAxisArray);
			}
		}
	}

	/**
	 * 设置Y值,简洁版本
	 * 
	 * 这个函数向options中设置系列序列的最关键的方法。
	 * 
	 * @param seriesMap
	 * @throws JSONException
	 */
	public void setSeries(Map<String, List> seriesMap) throws JSONException {
		// series的值是一个JSONArray对象
		JSONArray seriesArray = new JSONArray();
		// A null map throws NullPointerException; series order follows the map's iteration order,
		// so a LinkedHashMap keeps insertion order and a HashMap does not.
		Set<String> keys = seriesMap.keySet();
		Iterator<String> itor = keys.iterator();
		while (itor.hasNext()) {
			// name和data的容器
			JSONObject series = new JSONObject();

			// name
			String name = itor.next();
			series.put("name", name);

			// data
			List values = seriesMap.get(name);
			JSONArray data = new JSONArray();
			// Values go into data as they are, without sentinel filtering, so NULL_VALUE entries
			// are sent as numbers.
			for (int i = 0; i < values.size(); i++) {
				Object value = values.get(i);
				data.put(value);
			}
			series.put("data", data);

			seriesArray.put(series);
		}

		// Replaces any series written earlier.
		options.put("series", seriesArray);
	}

	/**
	 * 设置Y值
	 * 
	 * @param series
	 * @param chartTypes
	 * @throws Exception
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private void buildSeries(List<Map> series, int chartTypes[]) throws Exception {
		if (series != null) {
			// 读取类型
			String chartType = null;
			// The chart-wide type set by setChart is the fallback for any series without its own
			// entry in chartTypes.
			if (options.has("chart")) {
				JSONObject chart = (JSONObject) options.get("chart");
				if (chart.has("type")) {
					Object chartTypeObject = chart.get("type");
					if (chartTypeObject != null) {
						chartType = (String) chartTypeObject;
					}
				}
			}

			// 读取x轴信息
			JSONArray categoryArray = null;
			// Category names from the first x axis are later used as point names for pie series.
			if (options.has("xAxis")) {
				JSONArray xAxisArray = (JSONArray) options.get("xAxis");
				if (xAxisArray.length() > 0) {
					JSONObject xAxis = (JSONObject) xAxisArray.get(0);
					if (xAxis.has("categories")) {
						categoryArray = (JSONArray) xAxis.get("categories");
					}
				}
			}

			// 序列的json值
			JSONArray seriersArray = new JSONArray();

			// index pairs the n-th series with chartTypes[n].
			int index = 0;
			// 遍历所有的序列值
			for (Map<String, Object> map : series) {
				JSONObject serie = new JSONObject();

				String serieType = chartType;
				// When chartTypes is null or shorter than the series list, the remaining series
				// keep the chart-wide type and get no type key of their own.
				if (chartTypes != null && index < chartTypes.length) {
					// 转换为Highchart的类型值
					serieType = toSeriesType(chartTypes[index]);
					// An unknown code gives null, so no type key is written and the data is then
					// handled like line data.
					if (serieType != null)
						serie.put("type", serieType);
				}

				// name属性
				String serieName = null;
				if (map.containsKey("name")) {
					serieName = (String) map.get("name");
				}

				// 遍历各个属性
				Set<String> propertyKeys = map.keySet();
				for (String key : propertyKeys) {
					// data属性
					if (key.equals("data")) {
						JSONArray data = new JSONArray();
						Object dataValues = map.get(key);
						// Only line, spline, bar, column, pie or a null type produce points; area,
						// areaspline, bubble and gauge series end up without a data key.
						if (serieType == null || serieType.equals("line") || serieType.equals("spline")
								|| serieType.equals("bar") || serieType.equals("column")) {
							addPointData(data, dataValues, null);
						}
						else if (serieType.equals("pie")) {
							// pie特殊处理：数据点名称取自x轴的分类
							addPointData(data, dataValues, categoryArray);
						}
						if (data.length() > 0)
							serie.put("data", data);
					}
					else if (key.equals("name")) {
						// The name is written here through the key loop; the value read before the
						// loop is not used for output.
						serieName = (String) map.get(key);
						serie.put("name", serieName);
					}
					// xAxis属性
					else if (key.equals("xAxis")) {
						serie.put("xAxis", map.get(key));
					}
					// yAxis属性
					else if (key.equals("yAxis")) {
						serie.put("yAxis", map.get(key));
					}
					// dataLabels属性
					else if (key.equals("dataLabels")) {
						// value标识信息
						Object dataLabels = map.get(key);
						// dataLabels对象,HighChart标识信息
						JSONObject datalabels = new JSONObject();

						// 设置数据默认属性
						applyDataLabels(datalabels, dataLabels);

						if (datalabels.length() > 0) {
							serie.put("dataLabels", datalabels);
						}
					}
					else if (key.equals("color")) {
						// Keys other than data, name, xAxis, yAxis, dataLabels and color are
						// ignored.
						serie.put("color", (String) map.get(key));
					}
				}

				seriersArray.put(serie);
				index++;
			}

			// An empty series list writes nothing and keeps any earlier series key.
			if (seriersArray.length() > 0) {
				options.put("series", seriersArray);
			}
		}
	}

	/**
	 * 加入Y值
	 * 
	 * @param dataArray
	 * @param dataValues
	 * @param categoryDataArray
	 * @throws Exception
	 */
	@SuppressWarnings("rawtypes")
	private void addPointData(JSONArray dataArray, Object dataValues, JSONArray categoryDataArray) throws Exception {
		// dataValues must be a List; each element is either a point map with a Double y, a numeric
		// string or a Double.
		if (dataArray == null || dataValues == null) {
			return;
		}

		List dataValueList = (List) dataValues;
		for (int i = 0; i < dataValueList.size(); i++) {
			// 获取i坐标位置的类目信息
			Object dataPointName = null;

			// 取第i个数据值
			Object dataValue = dataValueList.get(i);

			// A null element stops the whole loop rather than skipping one point: [1.0, null, 3.0]
			// yields only the point with x 0.
			if (dataValue == null) {
				return;
			}

			// Names are assigned only for indexes inside the category list; later points get none.
			if (categoryDataArray != null && i < categoryDataArray.length()) {
				dataPointName = categoryDataArray.get(i);
			}

			JSONObject dataObj = new JSONObject();
			if (dataValue instanceof Map) {
				Map dataMap = (Map) dataValue;
				if (dataMap.containsKey("y")) {
					// y must be a Double; a sentinel y skips the point, but i still advances, so
					// later points keep their original x.
					Double value = (Double) dataMap.get("y");
					if (value.doubleValue() == NULL_VALUE) {
						continue;
					}
					else {
						// set的点的Series的json串
						addPoint(dataObj, dataMap, i, dataPointName);
					}
				}
			}
			else {
				double dataDoubleValue = NULL_VALUE;

				if (dataValue instanceof String) {
					String value = (String) dataValue;
					// NaN and ∞ strings are skipped; any other non-numeric string makes
					// parseDouble throw NumberFormatException.
					if ("NaN".equals(value) || "∞".equals(value)) {
						continue;
					}
					else {
						dataDoubleValue = Double.parseDouble((String) dataValue);

					}
				}
				else {
					// A non-String, non-Map element must be a Double, otherwise the cast throws
					// ClassCastException.
					dataDoubleValue = (Double) dataValue;
				}

				// 跳过空值标识
				if (dataDoubleValue != NULL_VALUE) {
					// set的点的Series的json串
					dataObj.put("x", i);
					// With a null name, put removes the key, so non-pie points carry x and y only:
					// ["5", 2.0] gives [{x:0,y:5.0},{x:1,y:2.0}].
					dataObj.put("y", dataDoubleValue);
					dataObj.put("name", dataPointName);
				}
			}

			// Skipped sentinels and maps without y leave dataObj empty, so no entry is added for
			// them.
			if (dataObj.length() > 0) {
				// 将包含X，Y值的序列值加入到数组中
				dataArray.put(dataObj);
			}
		}
	}

	/**
	 * 添加数据点作为Series中的一个对象
	 * 
	 * @param pointJson
	 * @param pointData
	 * @param xValue
	 * @param dataPointName
	 * @throws Exception
	 */
	@SuppressWarnings("rawtypes")
	private void addPoint(JSONObject pointJson, Object pointData, int xValue, Object dataPointName) throws Exception {
		if (pointJson == null || pointData == null) {
			return;
		}

		// The caller's map is modified in place: missing x and name keys are added to it.
		Map mapData = (Map) pointData;
		if (!mapData.containsKey("x")) {
			// x defaults to the point's list index, so a map without x sits at its position in the
			// series.
			mapData.put("x", xValue);
		}

		if (!mapData.containsKey("name") && dataPointName != null) {
			mapData.put("name", dataPointName);
		}

		// 获取pointData数据点中的属性
		Set<String> keys = mapData.keySet();
		// Only color, dataLabels, x, y and name are copied into the point JSON; other keys are
		// ignored.
		for (String key : keys) {

			// color属性
			if (key.equals("color")) {
				pointJson.put("color", mapData.get(key));
			}
			// dataLabels属性
			else if (key.equals("dataLabels")) {
				// dataLabels对象
				JSONObject datalabels = new JSONObject();
				this.applyDataLabels(datalabels, mapData.get(key));
				pointJson.put("dataLabels", datalabels);

			}
			// x属性
			else if (key.equals("x")) {
				pointJson.put("x", mapData.get("x"));
			}
			// y属性
			else if (key.equals("y")) {
				pointJson.put("y", mapData.get("y"));
			}
			else if (key.equals("name")) {
				pointJson.put("name", mapData.get("name"));
			}
		}
	}

	/**
	 * 设置系列对象,这个关键函数，主要把系列属性对象stacking/dataLabels的json值
	 * 
	 * @param seriesObj
	 * @param seriesConfig
	 * @throws Exception
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private void applySeriesOptions(JSONObject seriesObj, Object seriesConfig) throws Exception {
		// seriesConfig must be a Map; only stacking and dataLabels are read from it.
		if (seriesObj == null || seriesConfig == null)
			return;

		Map configMap = (Map) seriesConfig;
		Set<String> keys = configMap.keySet();
		for (String key : keys) {
			// stacking属性
			if (key.equals("stacking")) {
				seriesObj.put("stacking", (String) configMap.get(key));
			}
			// dataLabels属性
			else if (key.equals("dataLabels")) {
				// value标识信息
				Object dataLabels = configMap.get("dataLabels");
				// dataLabels对象,HighChart标识信息
				JSONObject datalabels = new JSONObject();

				// 设置集合属性
				applyDataLabels(datalabels, dataLabels);

				// An empty dataLabels result is left out rather than written as an empty object.
				if (datalabels.length() > 0) {
					seriesObj.put("dataLabels", datalabels);
				}
			}
		}
	}

	/**
	 * 设置数据标签
	 * 
	 * @param datalabels
	 * @param dataLabelsConfig
	 * @throws Exception
	 */
	@SuppressWarnings("rawtypes")
	private void applyDataLabels(JSONObject datalabels, Object dataLabelsConfig) throws Exception {
		if (datalabels == null || dataLabelsConfig == null)
			return;

		// Each recognised key is cast to a fixed type (Integer, Boolean or String), and a value of
		// another type throws ClassCastException.
		Map configMap = (Map) dataLabelsConfig;
		Set<String> keys = configMap.keySet();
		for (String key : keys) {
			if (key.equals("align")) {
				int align = ((Integer) configMap.get(key)).intValue();
				// align is a numeric code turned into a name, for example 2 gives right.
				datalabels.put("align", toAlignName(align));
			}
			else if (key.equals("verticalAlign")) {
				int verticalAlign = ((Integer) configMap.get(key)).intValue();
				// verticalAlign uses the codes 0 top, 1 middle and 2 bottom.
				datalabels.put("verticalAlign", toVerticalAlignName(verticalAlign));
			}
			else if (key.equals("color")) {
				datalabels.put("color", (String) configMap.get(key));
			}
			else if (key.equals("enabled")) {
				datalabels.put("enabled", ((Boolean) configMap.get(key)).booleanValue());
			}
			else if (key.equals("format")) {
				datalabels.put("format", (String) configMap.get(key));
			}
			else if (key.equals("inside")) {
				datalabels.put("inside", ((Boolean) configMap.get(key)).booleanValue());
			}
			else if (key.equals("rotation")) {
				datalabels.put("rotation", ((Integer) configMap.get(key)).intValue());
			}
			else if (key.equals("style")) {
				// style is copied as a plain string, not as a nested object.
				datalabels.put("style", (String) configMap.get(key));
			}
			else if (key.equals("staggerLines")) {
				datalabels.put("staggerLines", ((Integer) configMap.get(key)).intValue());
			}
			else if (key.equals("step")) {
				datalabels.put("step", ((Integer) configMap.get(key)).intValue());
			}
		}
	}

	/**
	 * 数字对齐方式到名称的转换，这个是强制性的Javascript格式
	 * 
	 * @param align
	 * @return
	 */
	private String toAlignName(int align) {
		// Codes other than 0, 1 and 2 yield an empty string, for example 5 gives an empty align
		// value.
		String text = "";
		if (align == 0) {
			text = "left";
		}
		else if (align == 1) {
			text = "center";
		}
		else if (align == 2) {
			text = "right";
		}
		return text;
	}

	/**
	 * 垂直对齐方式名称的转换
	 * 
	 * @param verticalAlign
	 * @return
	 */
	private String toVerticalAlignName(int verticalAlign) {
		// Codes other than 0, 1 and 2 yield an empty string.
		String text = "";
		if (verticalAlign == 0) {
			text = "top";
		}
		else if (verticalAlign == 1) {
			text = "middle";
		}
		else if (verticalAlign == 2) {
			text = "bottom";
		}
		return text;
	}

	/**
	 * 类型值转换为HighChart的类型值
	 * 
	 * @param chartType
	 * @return
	 */
	private String toSeriesType(int chartType) {
		// Codes 2 and 3 both give column, 4 and 5 both give bar, and 7 and 11 both give area; any
		// code outside 0 to 11 gives null.
		String text = null;
		switch (chartType) {
		case 0:
			text = "line";
			break;
		case 1:
			text = "spline";
			break;
		case 2:
			text = "column";
			break;
		case 3:
			text = "column";
			break;
		case 4:
			text = "bar";
			break;
		case 5:
			text = "bar";
			break;
		case 6:
			text = "pie";
			break;
		case 7:
			text = "area";
			break;
		case 8:
			text = "areaspline";
			break;
		case 9:
			text = "bubble";
			break;
		case 10:
			text = "gauge";
			break;
		case 11:
			text = "area";
			break;
		default:
			break;
		}
		return text;
	}

	/**
	 * 获取或者创建Json对象，递增式的扩展HighChart的options信息
	 * 
	 * @param json
	 * @param key
	 * @return
	 */
	private JSONObject getOrCreateObject(JSONObject json, String key) {
		JSONObject obj = null;
		// With a null json or key the new object is detached, so the caller must put it somewhere
		// itself.
		if (json == null || key == null) {
			obj = new JSONObject();
		}
		else {
			Object value = null;
			try {
				// org.json's get throws JSONException for a missing key; the exception is printed
				// and a new empty object is returned, which the caller has to store back.
				value = json.get(key);
			}
			catch (Exception ex) {
				ex.printStackTrace();
			}

			if (value == null) {
				obj = new JSONObject();
			}
			else {
				// A key holding a non-object value throws ClassCastException here.
				obj = (JSONObject) value;
			}
		}
		return obj;
	}

	/**
	 * Serialises the current options and can be called at any point; later setter calls change
	 * later results.
	 */
	public String toJson() {
		return this.options.toString();
	}
}
