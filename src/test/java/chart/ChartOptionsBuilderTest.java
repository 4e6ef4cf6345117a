/*
 * Checks the nested option maps that ChartOptionsBuilder.buildChartOptions produces from a
 * ChartConfig for line, pie and dual-axis composite charts, covering category labels, colours,
 * axis ranges and per-series settings. chart() builds the shared input with one data-label flag
 * per series name, and map() walks the result.
 */
package chart;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.junit.Test;

@SuppressWarnings("unchecked")
public class ChartOptionsBuilderTest {

	/**
	 * Every chart gets the same title and y-axis title; index i in names, flags and series belongs
	 * to the same series.
	 */
	private static ChartConfig chart(String type, String[] names, String[] labels, DataPoint[]... series) {
		ChartData data = new ChartData();
		data.setChartType(type);
		data.setTitle("标题");
		data.setYAxisTitle("数量");
		data.setSeriesNames(names);
		data.setDataLabelFlags(labels);
		data.setSeries(Arrays.asList(series));
		ChartConfig config = new ChartConfig();
		config.setChartData(data);
		return config;
	}

	private static Map<String, Object> map(Object o, String key) {
		// Lists are indexed by the key read as a number and maps by the key itself, so map(series,
		// "1") is the second series.
		return (Map<String, Object>) (o instanceof List ? ((List<Object>) o).get(Integer.parseInt(key)) : ((Map<String, Object>) o).get(key));
	}

	@Test
	public void lineChart() {
		ChartConfig config = chart(ChartOptionsBuilder.CHART_TYPE_LINE, new String[] { "销量", "利润" }, new String[] { "1", "0" },
				new DataPoint[] { new DataPoint("2021", 1), new DataPoint("2022", 5), new DataPoint("Q1", 3) },
				new DataPoint[] { new DataPoint("A", 2), new DataPoint("B", 4) });
		// Rotated labels go with an x axis that has no labels entry, while the pie chart, which
		// leaves rotation unset, gets rotation -45.
		config.getChartData().setRotateAxisLabels(true);
		config.getChartData().setMinValues(new double[] { 0, -2 });
		// Two series on one axis: the axis takes the largest maximum (20) and the smallest minimum
		// (-2) across them.
		config.getChartData().setMaxValues(new double[] { 10, 20 });
		Map<String, Object> options = ChartOptionsBuilder.buildChartOptions(config);
		assertEquals(6, map(options, "highchart_chart").get("type"));
		assertEquals("标题", map(options, "title").get("text"));
		assertArrayEquals(new String[] { "#4876ff", "#CD0000" }, (String[]) options.get("colors"));
		assertEquals("%", map(options, "tooltip").get("valueSuffix"));
		Map<String, Object> xAxis = map(options.get("xAxis"), "0");
		// Only the first series supplies categories; 2021 and 2022 come out as 21 and 22 while Q1
		// is kept.
		assertEquals(Arrays.asList("21", "22", "Q1"), xAxis.get("categories"));
		assertNull(xAxis.get("labels"));
		List<Object> yAxes = (List<Object>) options.get("yAxis");
		assertEquals(1, yAxes.size());
		assertEquals(20.0, map(yAxes, "0").get("max"));
		assertEquals(-2.0, map(yAxes, "0").get("min"));
		List<Object> series = (List<Object>) options.get("series");
		// Integer data points come back as doubles.
		assertEquals(Arrays.asList(1.0, 5.0, 3.0), map(series, "0").get("data"));
		assertEquals("利润", map(series, "1").get("name"));
		// Flags "1" and "0" turn each series' data labels on and off.
		assertEquals(true, map(map(series, "0"), "dataLabels").get("enabled"));
		assertEquals(false, map(map(series, "1"), "dataLabels").get("enabled"));
	}

	@Test
	public void pieChartWithConfiguredColour() {
		ChartConfig config = chart(ChartOptionsBuilder.CHART_TYPE_PIE, new String[] { "占比" }, new String[] { "1" },
				new DataPoint[] { new DataPoint("Category", 60), new DataPoint("其他", 40) });
		// Colour index 3 selects #ffaec9 instead of the colours the line chart gets.
		config.getChartData().setColorIndices(new int[] { 3 });
		Map<String, Object> options = ChartOptionsBuilder.buildChartOptions(config);
		assertEquals(2, map(options, "highchart_chart").get("type"));
		assertArrayEquals(new String[] { "#ffaec9" }, (String[]) options.get("colors"));
		assertEquals(-45, map(map(options.get("xAxis"), "0"), "labels").get("rotation"));
		// Without max values set, the axis carries no max entry.
		assertNull(map(options.get("yAxis"), "0").get("max"));
	}

	@Test
	public void dualAxisCompositeChart() {
		DataPoint[] points = { new DataPoint("一月", 1), new DataPoint("二月", 2) };
		ChartConfig config = chart(ChartOptionsBuilder.CHART_TYPE_COMPOSITE, new String[] { "a", "b", "c" }, new String[] { "0", "0", "0" },
				points, points, points);
		config.setDualAxis(true);
		// Series 0 and 2 sit on axis 0 and series 1 on axis 1.
		config.getChartData().setSeriesAxes(new int[] { 0, 1, 0 });
		config.getChartData().setMaxValues(new double[] { 5, 9, 3 });
		config.getChartData().setMinValues(new double[] { 1, 2, 0 });
		Map<String, Object> options = ChartOptionsBuilder.buildChartOptions(config);
		assertEquals(12, map(options, "highchart_chart").get("type"));
		// Composite charts list one chart type per series besides the overall type.
		assertArrayEquals(new int[] { 2, 0, 2 }, (int[]) map(options, "highchart_chart").get("chartTypes"));
		List<Object> yAxes = (List<Object>) options.get("yAxis");
		assertEquals(2, yAxes.size());
		// The y-axis title goes on the first axis only.
		assertEquals("数量", map(map(yAxes, "0"), "title").get("text"));
		// Each axis takes its own series' range: axis 0 gets max 5 and min 0 from series 0 and 2,
		// axis 1 gets 9 and 2 from series 1.
		assertEquals(5.0, map(yAxes, "0").get("max"));
		assertEquals(0.0, map(yAxes, "0").get("min"));
		// Only the second axis is drawn on the opposite side.
		assertNull(map(yAxes, "0").get("opposite"));
		assertEquals(true, map(yAxes, "1").get("opposite"));
		assertEquals(9.0, map(yAxes, "1").get("max"));
		assertEquals(2.0, map(yAxes, "1").get("min"));
		List<Object> series = (List<Object>) options.get("series");
		// Series on the first axis carry no yAxis entry; the others name their axis index.
		assertNull(map(series, "0").get("yAxis"));
		assertEquals(1, map(series, "1").get("yAxis"));
	}
}
