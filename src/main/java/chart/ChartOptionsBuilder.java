/*
 * Turns a ChartConfig into nested maps and lists of chart options under the keys highchart_chart,
 * title, colors, tooltip, xAxis, yAxis and series. buildChartOptions reads the ChartData, takes
 * category names from collectNames and per-series values from collectValues, then fills each
 * section in turn. computeMax and computeMin reduce the per-series bounds to one pair per y axis,
 * and paletteColors and colorForIndex supply the color strings. The series list must be non-empty,
 * and the series names, label flags and, when used, axis codes must have an entry for each series.
 */
package chart;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChartOptionsBuilder {
    /**
     * Chart type codes matched against ChartData.getChartType with equals; each maps to a numeric
     * type in the chart section.
     */
    public static final String CHART_TYPE_LINE = "1";
    public static final String CHART_TYPE_COLUMN = "2";
    public static final String CHART_TYPE_BAR = "3";
    public static final String CHART_TYPE_PIE = "4";
    public static final String CHART_TYPE_COMPOSITE = "5";
    public static final String CHART_TYPE_AREA = "6";
    public static final String CHART_TYPE_RADAR = "7";
    
    /**
     * Marker returned by computeMax and computeMin when no bound exists; the y-axis builders leave
     * out max or min whenever a result equals it.
     */
    public static final double NO_VALUE = -99999999;
    
    public static Map<String, Object> buildChartOptions(ChartConfig chart) {
        Map<String, Object> highchartsOptions = new HashMap<>();

        ChartData chartData = chart.getChartData();

        String chartType = chartData.getChartType();
        int[] seriesTypes = chartData.getSeriesAxes();
        String[] series = chartData.getSeriesNames();
        String xaxisTitle = chartData.getXAxisTitle();
        String yaxisTitle = chartData.getYAxisTitle();
        String title = chartData.getTitle();
        double[] minvals = chartData.getMinValues();
        double[] maxvals = chartData.getMaxValues();
        String[] labels = chartData.getDataLabelFlags();
        boolean rotateaxislabels = chartData.isRotateAxisLabels();
        int[] seriescolors = chartData.getColorIndices();
        String countsuffix = chartData.getSuffix();

        List<DataPoint[]> details = chartData.getSeries();
        int count = details.size();
        // collectNames returns null for an empty list and the loops below iterate cats, so at
        // least one series is required.
        String[] cats = ChartData.collectNames(details);
        if (chartData.isRotateAxisLabels()) {
            // shorten leading labels to their last two characters, stopping at the first short one
            for (int i = 1; i <= cats.length; i++) {
                // Example: labels ABCD, WXYZ, Q, LMNO become CD, YZ, Q, LMNO because the loop
                // stops at Q.
                if (cats[i - 1].length() > 2) {
                    final String label = cats[i - 1];
                    cats[i - 1] = label.substring(label.length() - 2, label.length());
                } else {
                    break;
                }
            }
        }

        List<double[]> points = ChartData.collectValues(details);

        // Set to 2 when any category, after shortening, is longer than three characters, which
        // later adds a -45 rotation to the x-axis labels; labels of three characters or fewer
        // leave it at 1.
        int labelTypeReq = 1;
        for (String cat : cats) {
            if (cat.length() > 3) {
                labelTypeReq = 2;
                break;
            }
        }

        // DO THE CHART OBJECT
        Map<String, Object> chartMap = new HashMap();

        // Column, bar and area all share type 0; a code that matches none of the branches leaves
        // the type key out.
        if (chartType.equals(CHART_TYPE_LINE)) {
            chartMap.put("type", 6);
        } else if (chartType.equals(CHART_TYPE_COLUMN)) {
            chartMap.put("type", 0);
        } else if (chartType.equals(CHART_TYPE_BAR)) {
            chartMap.put("type", 0);
        } else if (chartType.equals(CHART_TYPE_PIE)) {
            chartMap.put("type", 2);
        } else if (chartType.equals(CHART_TYPE_AREA)) {
            chartMap.put("type", 0);
        } else if (chartType.equals(CHART_TYPE_RADAR)) {
            chartMap.put("type", 3);
        } else if (chartType.equals(CHART_TYPE_COMPOSITE)) {
            chartMap.put("type", 12);
            // Each axis code becomes a per-series type: 0 gives 2, 2 gives 6 and anything else 0,
            // so codes {0, 1, 2} yield chartTypes {2, 0, 6}.
            if (seriesTypes != null && seriesTypes.length > 0) {
                int[] chartTypesArr = new int[seriesTypes.length];
                for (int i = 0; i < seriesTypes.length; i++) {
                    if (seriesTypes[i] == 0) {
                        chartTypesArr[i] = 2;
                    } else if (seriesTypes[i] == 2) {
                        chartTypesArr[i] = 6;
                    } else {
                        chartTypesArr[i] = 0;
                    }
                }
                chartMap.put("chartTypes", chartTypesArr);
            }
        }

        highchartsOptions.put("highchart_chart", chartMap);


        //DO THE TITLE OBJECT
        Map<String, Object> titleMap = new HashMap();
        titleMap.put("text", title);

        highchartsOptions.put("title", titleMap);

        // Stays true unless a zero color index is found, so a null or empty index array is handled
        // by the fallback test below rather than here.
        boolean hasSeriesColors = true;

        // If any color is set as 0, then reset the series colors
        if (seriescolors != null && seriescolors.length > 0) {
            int len = seriescolors.length;
            for (int i = 0; i < len; i++) {
                if (seriescolors[i] == 0) {
                    hasSeriesColors = false;
                    break;
                }
            }
        }

        String[] colors;
        if (!hasSeriesColors || seriescolors == null || seriescolors.length == 0) {
            // paletteColors only knows counts 1 to 8, so with more than eight series the colors
            // entry is null.
            colors = paletteColors(points.size());
        } else {
            // One color per configured index, in series order; unknown indices come back black.
            colors = new String[seriescolors.length];
            for (int i = 0; i < seriescolors.length; i++) {
                colors[i] = colorForIndex(seriescolors[i]);
            }
        }
        highchartsOptions.put("colors", colors);

        // TOOL TIP NODE
        Map<String, Object> tooltipMap = new HashMap<>();
        tooltipMap.put("valueSuffix", countsuffix);
        highchartsOptions.put("tooltip", tooltipMap);

        //DO THE XAXIS OBJECT
        List<Object> xAxisArray = new ArrayList<>();
        Map<String, Object> xAxisMap = new HashMap();
        Map<String, Object> xAxisTitleMap = new HashMap();
        xAxisTitleMap.put("text", xaxisTitle);
        xAxisMap.put("title", xAxisTitleMap);

        // Categories are the names of the longest series, shared by every series on the one x
        // axis.
        List<Object> categories = new ArrayList();

        String[] labelVals = cats;

        for (String label : labelVals) {
            categories.add(label);
        }
        xAxisMap.put("categories", categories);

        if (labelTypeReq == 2) {
            Map<String, Object> xAxisLabelsMap = new HashMap();
            xAxisLabelsMap.put("rotation", -45);
            xAxisMap.put("labels", xAxisLabelsMap);
        }
        xAxisArray.add(xAxisMap);
        highchartsOptions.put("xAxis", xAxisArray);

        //DO THE YAXIS OBJECT
        List<Object> yAxisArray = new ArrayList();
        if (chart.isDualAxis()) {
            // At most two axes, and only one when there is a single series; the second has an
            // empty title and sits on the opposite side.
            for (int i = 0; i < 2 && i < points.size(); i++) {
                Map<String, Object> yAxisMap = new HashMap();

                if (i == 0) {
                    Map<String, Object> yAxisTitleMap = new HashMap();
                    yAxisTitleMap.put("text", yaxisTitle);
                    yAxisMap.put("title", yAxisTitleMap);
                } else {
                    Map<String, Object> yAxisTitleMap = new HashMap();
                    yAxisTitleMap.put("text", "");
                    yAxisMap.put("title", yAxisTitleMap);
                }

                if (i != 0) {
                    yAxisMap.put("opposite", true);
                }

                // Radar charts get no min or max on any axis.
                if (!chartType.equals(CHART_TYPE_RADAR)) {
                    // HANDLE MIN AND MAX FOR EACH AXIS USED
                    int index = 0;
                    if (i != 0) {
                        index = 1;
                    }

                    // In this mode, if seriesTypes is null or no code matches, computeMax and
                    // computeMin fall back to the first series' bound.
                    double max = computeMax(maxvals, true, seriesTypes, index);
                    double min = computeMin(minvals, true, seriesTypes, index);

                    if (max != NO_VALUE) {
                        yAxisMap.put("max", max);
                    }
                    if (min != NO_VALUE) {
                        yAxisMap.put("min", min);
                    }
                }

                yAxisArray.add(yAxisMap);
            }
        } else {

            Map<String, Object> yAxisMap = new HashMap();
            Map<String, Object> yAxisTitleMap = new HashMap();
            yAxisTitleMap.put("text", yaxisTitle);
            yAxisMap.put("title", yAxisTitleMap);

            if (!chartType.equals(CHART_TYPE_RADAR)) {
                // HANDLE MIN AND MAX FOR EACH AXIS USED - FOR SINGLE AXIS ONLY ONE VALUES MAX AND MIN
                double max = computeMax(maxvals, false, seriesTypes, 0);
                double min = computeMin(minvals, false, seriesTypes, 0);

                if (max != NO_VALUE) {
                    yAxisMap.put("max", max);
                }
                if (min != NO_VALUE) {
                    yAxisMap.put("min", min);
                }
            }

            yAxisArray.add(yAxisMap);
        }

        highchartsOptions.put("yAxis", yAxisArray);

        //DO THE SERIES OBJECTS
        List<Object> seriesArray = new ArrayList();

        // Series index i also indexes the series names, label flags and, in dual-axis mode,
        // seriesTypes, so each needs at least as many entries as there are series.
        for (int i = 0; i < points.size(); i++) {
            Map<String, Object> seriesMap = new HashMap();

            List<Object> dataArray = new ArrayList();

            double[] values = points.get(i);
            for (double value : values) {
                dataArray.add(Double.valueOf(value));
            }
            seriesMap.put("data", dataArray);
            seriesMap.put("name", series[i]);

            // FOR THE COMBINED CHART WHERE THE AXIS OPTION CAN BE OTHER THAN PRIMARY, HANDLE IT
            if (chart.isDualAxis()) {
                // Only series whose code is 1 move to the second axis, and only when the code
                // array has more than one entry; codes 0 and 2 stay on the first.
                if (seriesTypes != null && seriesTypes[i] == 1 && seriesTypes.length > 1) {
                    seriesMap.put("yAxis", 1);

                }
            }

            Map<String, Object> dataLabelsMap = new HashMap();
            // Only the exact string "1" enables labels; any other value turns them off.
            if (labels[i].equals("1")) {
                dataLabelsMap.put("enabled", true);
            } else {
                dataLabelsMap.put("enabled", false);
            }
            seriesMap.put("dataLabels", dataLabelsMap);
            seriesArray.add(seriesMap);
        }

        highchartsOptions.put("series", seriesArray);

        return highchartsOptions;
    }

    /*
     * Helper for min and max, handles combo graphs
     */
    private static double computeMax(double[] vals, boolean combo, int[] seriesTypes, int checkType) {
        // Non-combo mode compares every value from the second onward against the first; combo mode
        // keeps the largest among entries whose seriesTypes code equals checkType, and seriesTypes
        // needs an entry for each value. Example: vals {10, 50, 30}, types {0, 1, 0}, checkType 0
        // gives 30 and checkType 1 gives 50. Null or empty vals gives NO_VALUE.
        double max = NO_VALUE;
        // True until the first matching entry replaces the provisional vals[0] start value.
        boolean firstValFound = true;
        if (vals != null && vals.length > 0) {
            int len = vals.length;
            max = vals[0];
            if (!combo) {
                for (int i = 1; i < len; i++) {
                    double thisOne = vals[i];
                    if (max < thisOne) {
                        max = thisOne;
                    }
                }
            } else if (seriesTypes != null) {
                for (int i = 0; i < len; i++) {
                    if (seriesTypes[i] == checkType) {
                        if (firstValFound) {
                            max = vals[i];
                            firstValFound = false;
                        } else if (max < vals[i]) {
                            max = vals[i];
                        }
                    }
                }
            }
        }
        return max;
    }

    /**
     * Mirror of computeMax keeping the smallest value; non-combo vals {5, -2, 8} give -2, and with
     * combo and no matching code the result stays vals[0].
     */
    private static double computeMin(double[] vals, boolean combo, int[] seriesTypes, int checkType) {
        double min = NO_VALUE;
        boolean firstValFound = true;
        if (vals != null && vals.length > 0) {
            int len = vals.length;
            min = vals[0];
            if (!combo) {
                for (int i = 1; i < len; i++) {
                    double thisOne = vals[i];
                    if (min > thisOne) {
                        min = thisOne;
                    }
                }
            } else if (seriesTypes != null) {
                for (int i = 0; i < len; i++) {
                    if (seriesTypes[i] == checkType) {
                        if (firstValFound) {
                            min = vals[i];
                            firstValFound = false;
                        } else if (min > vals[i]) {
                            min = vals[i];
                        }
                    }
                }
            }
        }

        return min;
    }

    public static String[] paletteColors(int count) {
        // Each count takes the first n colors of one fixed eight-color sequence; any count outside
        // 1 to 8 leaves rgbs null.
        String[] rgbs = null;
        switch (count) {
            case 1:
                rgbs = new String[]{"#4876ff"};
                break;
            case 2: {
                rgbs = new String[]{"#4876ff", "#CD0000"};
                break;
            }
            case 3: {
                rgbs = new String[]{"#4876ff", "#CD0000", "#ffb90f"};
                break;
            }
            case 4: {
                rgbs = new String[]{"#4876ff", "#CD0000", "#ffb90f", "#6b8e23"};
                break;
            }
            case 5: {
                rgbs = new String[]{"#4876ff", "#CD0000", "#ffb90f", "#6b8e23", "#9932cc"};
                break;
            }
            case 6: {
                rgbs = new String[]{"#4876ff", "#CD0000", "#ffb90f", "#6b8e23", "#9932cc", "#8b5a00"};
                break;
            }
            case 7: {
                rgbs = new String[]{"#4876ff", "#CD0000", "#ffb90f", "#6b8e23", "#9932cc", "#8b5a00", "#778899"};
                break;
            }
            case 8: {
                rgbs = new String[]{"#4876ff", "#CD0000", "#ffb90f", "#6b8e23", "#9932cc", "#8b5a00", "#778899", "#9acd32"};
                break;
            }
        }
        return rgbs;
    }

    /*
     * Color for a configured color index, black when the index is unknown
     */
    public static String colorForIndex(int index) {
        // Indices 1 to 14 have colors; buildChartOptions never passes 0 here because a zero index
        // sends it to paletteColors instead.
        String color = "#000000";
        switch (index) {
            case 1: {
                color = "#ff7f00";
                break;
            }
            case 2: {
                color = "#4876ff";
                break;
            }
            case 3: {
                color = "#ffaec9";
                break;
            }
            case 4: {
                color = "#99d9ea";
                break;
            }
            case 5: {
                color = "#fff200";
                break;
            }
            case 6: {
                color = "#6b8e23";
                break;
            }
            case 7: {
                color = "#cd0000";
                break;
            }
            case 8: {
                color = "#a349a4";
                break;
            }
            case 9: {
                color = "#daa520";
                break;
            }
            case 10: {
                color = "#a0522d";
                break;
            }
            case 11: {
                color = "#9acd32";
                break;
            }
            case 12: {
                color = "#ffb90f";
                break;
            }
            case 13: {
                color = "#c8bfe7";
                break;
            }
            case 14: {
                color = "#7092be";
                break;
            }
        }
        return color;
    }
}
