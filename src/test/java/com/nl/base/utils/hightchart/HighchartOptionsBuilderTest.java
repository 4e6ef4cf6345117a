/*
 * Checks the Highcharts options JSON that HighchartOptionsBuilder assembles from chartconfig
 * beans, and what it writes when beans are null. The expected values are whole JSON texts of the
 * parsed output, so the order of keys matters as well as their content.
 */
package com.nl.base.utils.hightchart;

import static org.junit.Assert.*;

import chartconfig.ChartConfig;
import chartconfig.CreditsConfig;
import chartconfig.ExportingConfig;
import chartconfig.LegendConfig;
import chartconfig.TitleConfig;
import chartconfig.TooltipConfig;
import chartconfig.XAxisConfig;
import chartconfig.YAxisConfig;
import java.util.Arrays;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HighchartOptionsBuilderTest {

	@Test
	public void beansGiveTheOptionsJson() throws Exception {
		HighchartOptionsBuilder builder = new HighchartOptionsBuilder();
		ChartConfig chart = new ChartConfig();
		chart.setType("spline");
		chart.setShadow(true);
		builder.setChart(chart);
		TitleConfig title = new TitleConfig();
		title.setText("小区用户数");
		builder.setTitle(title);
		XAxisConfig x = new XAxisConfig();
		x.setCategories(Arrays.asList("01", "02"));
		x.setTitle("日期");
		builder.setXAxis(x);
		YAxisConfig y = new YAxisConfig();
		y.setTitle("用户数");
		YAxisConfig y2 = new YAxisConfig();
		y2.setCategories(Arrays.asList("低", "高"));
		// Both axes get lineWidth 1, min 0 and labels aligned to the given side, on top of their
		// own title or categories.
		builder.setYAxis(Arrays.asList(y, y2), "left", 0);
		LegendConfig legend = new LegendConfig();
		legend.setAlign("right");
		legend.setEnabled(true);
		legend.setVerticalAlign("top");
		builder.setLegend(legend);
		TooltipConfig tooltip = new TooltipConfig();
		tooltip.setValueSuffix("个");
		builder.setTooltip(tooltip);
		CreditsConfig credits = new CreditsConfig();
		credits.setEnabled(true);
		credits.setText("示例");
		credits.setHref("http://localhost/");
		builder.setCredits(credits);
		ExportingConfig exporting = new ExportingConfig();
		exporting.setEnabled(true);
		builder.setExporting(exporting);

		// toJsonString takes the chart bean, and the result is parsed back so each block can be
		// compared.
		JSONObject o = new JSONObject(builder.toJsonString(chart));
		// The chart block always starts with zoomType xy and zero spacing on all four sides,
		// followed by the bean's own fields.
		assertEquals("{\"zoomType\":\"xy\",\"spacingLeft\":0,\"spacingRight\":0,\"spacingTop\":0,\"spacingBottom\":0,"
				+ "\"shadow\":true,\"type\":\"spline\"}", o.getJSONObject("chart").toString());
		assertEquals("{\"text\":\"小区用户数\"}", o.getJSONObject("title").toString());
		// A string axis title is wrapped in an object with a text key.
		assertEquals("{\"categories\":[\"01\",\"02\"],\"title\":{\"text\":\"日期\"}}", o.getJSONObject("xAxis").toString());
		// An axis without a title gets no title key at all.
		assertEquals("[{\"lineWidth\":1,\"min\":0,\"labels\":{\"align\":\"left\"},\"title\":{\"text\":\"用户数\"}},"
				+ "{\"lineWidth\":1,\"categories\":[\"低\",\"高\"],\"min\":0,\"labels\":{\"align\":\"left\"}}]",
				o.getJSONArray("yAxis").toString());
		assertEquals("{\"align\":\"right\",\"enabled\":true,\"verticalAlign\":\"top\"}", o.getJSONObject("legend").toString());
		assertEquals("{\"valueSuffix\":\"个\"}", o.getJSONObject("tooltip").toString());
		// The expected text has escaped slashes because JSONObject escapes them when writing.
		assertEquals("{\"text\":\"示例\",\"href\":\"http:\\/\\/localhost\\/\",\"enabled\":true}", o.getJSONObject("credits").toString());
		assertEquals("{\"enabled\":true}", o.getJSONObject("exporting").toString());
	}

	@Test
	public void nullBeansFollowTheBuilderRules() throws Exception {
		HighchartOptionsBuilder builder = new HighchartOptionsBuilder();
		// Without a chart bean toJsonString gives null instead of JSON.
		assertNull(builder.toJsonString(null));
		builder.setChart(new ChartConfig());
		// Null is accepted after a bean was set, and for every other part as well.
		builder.setChart(null);
		builder.setTitle(null);
		builder.setLegend(null);
		builder.setTooltip(null);
		builder.setXAxis(null);
		builder.setYAxis(null, "left", 0);
		builder.setCredits(null);
		builder.setExporting(null);
		// With every bean null, toJson keeps only the chart defaults and disables credits and
		// exporting; title, legend, tooltip and axes are left out.
		assertEquals("{\"chart\":{\"zoomType\":\"xy\",\"spacingLeft\":0,\"spacingRight\":0,\"spacingTop\":0,\"spacingBottom\":0},"
				+ "\"credits\":{\"enabled\":false},\"exporting\":{\"enabled\":false}}", builder.toJson());
	}
}
