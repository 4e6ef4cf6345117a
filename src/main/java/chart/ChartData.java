/*
 * Serializable holder for chart text, a list of series and per-series parallel arrays that share
 * the series order: names, color indices, axis codes, min and max bounds and data label flags.
 * Several accessor pairs read and write the same field under two names, so the x-axis text and
 * title, prefix and tooltip prefix, suffix and value suffix, and the two rotate-label properties
 * each stay in step. The static helpers collectNames and collectValues turn the series list into
 * category names and plain value arrays for ChartOptionsBuilder.
 */
package chart;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Data holder for chart series and configuration.
 */
public class ChartData implements Serializable {
    private static final long serialVersionUID = 1L;
    
    /**
     * Compared with equals against the ChartOptionsBuilder type codes, so it must not be null when
     * options are built; a code that matches none of them leaves the chart type unset.
     */
    private String chartType = "";
    private String title = "";
    private String subtitle = "";
    private String tooltipPrefix = "";
    private String footer = "";
    /**
     * Unlike the other strings it has no default and stays null until set.
     */
    private String tooltipSuffix;
    /**
     * Defaults to a percent sign and is what the builder places in the tooltip as the value
     * suffix, read through getSuffix.
     */
    private String valueSuffix = "%";
    private String xAxisTitle = "";
    private String yAxisTitle = "";
    /**
     * One flag per series; the builder enables data labels only where the entry equals "1".
     */
    private String[] dataLabelFlags;
    private String[] seriesNames = null;
    /**
     * Per-series codes passed to ChartOptionsBuilder.colorForIndex; a single 0 anywhere makes the
     * builder use the default palette for every series.
     */
    private int[] colorIndices = null;
    /**
     * Each array is one series and each point a category with its value; the builder requires a
     * non-empty list.
     */
    private List<DataPoint[]> series;
    private boolean rotateLabels = false;
    /**
     * Per-series upper bounds; the builder keeps only the largest, taken per axis when two axes
     * are used, and minValues is reduced the same way to the smallest.
     */
    private double[] maxValues = null;
    private double[] minValues = null;
    /**
     * Per-series codes read two ways: composite charts map them to per-series chart type codes,
     * and with two axes an entry of 1 puts the series on the second axis while entries of 0 and 1
     * select which bounds each axis uses.
     */
    private int[] seriesAxes = null;
    
    public ChartData() {
    }
    
    public String getTooltipPrefix() {
        return tooltipPrefix;
    }
    
    public void setTooltipPrefix(String tooltipPrefix) {
        this.tooltipPrefix = tooltipPrefix;
    }
    
    public String getValueSuffix() {
        return valueSuffix;
    }
    
    public void setValueSuffix(String valueSuffix) {
        this.valueSuffix = valueSuffix;
    }
    
    public String getXAxisText() {
        return xAxisTitle;
    }
    
    public void setXAxisText(String xAxisText) {
        this.xAxisTitle = xAxisText;
    }
    
    public String getYAxisText() {
        return yAxisTitle;
    }
    
    public void setYAxisText(String yAxisText) {
        this.yAxisTitle = yAxisText;
    }
    
    public boolean isRotateLabels() {
        return rotateLabels;
    }
    
    public void setRotateLabels(boolean rotateAxisLabels) {
        this.rotateLabels = rotateAxisLabels;
    }
    
    public String getTooltipSuffix() {
        return tooltipSuffix;
    }
    
    public void setTooltipSuffix(String tooltipSuffix) {
        this.tooltipSuffix = tooltipSuffix;
    }
    
    public static long getSerialVersion() {
        return serialVersionUID;
    }
    
    public String[] getDataLabelFlags() {
        return dataLabelFlags;
    }
    
    public void setDataLabelFlags(String[] dataLabelFlags) {
        this.dataLabelFlags = dataLabelFlags;
    }
    
    public String getChartType() {
        return chartType;
    }
    
    public void setChartType(String chartType) {
        this.chartType = chartType;
    }
    
    public String getTitle() {
        return title;
    }
    
    public void setTitle(String title) {
        this.title = title;
    }
    
    public String getXAxisTitle() {
        return xAxisTitle;
    }
    
    public void setXAxisTitle(String xAxisTitle) {
        this.xAxisTitle = xAxisTitle;
    }
    
    public String getYAxisTitle() {
        return yAxisTitle;
    }
    
    public void setYAxisTitle(String yAxisTitle) {
        this.yAxisTitle = yAxisTitle;
    }
    
    public String[] getSeriesNames() {
        return seriesNames;
    }
    
    public void setSeriesNames(String[] seriesNames) {
        this.seriesNames = seriesNames;
    }
    
    public List<DataPoint[]> getSeries() {
        return series;
    }
    
    public void setSeries(List<DataPoint[]> series) {
        this.series = series;
    }
    
    public String getSubtitle() {
        return subtitle;
    }
    
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
    
    public String getPrefix() {
        return tooltipPrefix;
    }
    
    public void setPrefix(String prefix) {
        this.tooltipPrefix = prefix;
    }
    
    public String getFooter() {
        return footer;
    }
    
    public void setFooter(String footer) {
        this.footer = footer;
    }
    
    public String getSuffix() {
        return valueSuffix;
    }
    
    public void setSuffix(String suffix) {
        this.valueSuffix = suffix;
    }
    
    public boolean isRotateAxisLabels() {
        return rotateLabels;
    }
    
    public void setRotateAxisLabels(boolean rotateAxisLabels) {
        this.rotateLabels = rotateAxisLabels;
    }
    
    public double[] getMaxValues() {
        return maxValues;
    }
    
    public void setMaxValues(double[] maxValues) {
        this.maxValues = maxValues;
    }
    
    public double[] getMinValues() {
        return minValues;
    }
    
    public void setMinValues(double[] minValues) {
        this.minValues = minValues;
    }
    
    public int[] getSeriesAxes() {
        return seriesAxes;
    }
    
    public void setSeriesAxes(int[] seriesAxes) {
        this.seriesAxes = seriesAxes;
    }
    
    /**
     * Helper method to collect the point names of the series with the most points
     */
    public static String[] collectNames(List<DataPoint[]> series) {
        // Stays null when the list is null or empty; otherwise it starts as an empty array so the
        // first non-empty series replaces it.
        String[] names = null;
        
        if (series != null && series.size() > 0) {
            names = new String[0];
            for (int i = 0; i < series.size(); i++) {
                DataPoint[] points = series.get(i);
                // The strict comparison keeps the first of equally long series: lengths 3, 5, 5
                // yield the names of the second series.
                if (names.length < points.length) {
                    names = new String[points.length];
                    for (int j = 0; j < points.length; j++) {
                        names[j] = points[j].getName();
                    }
                }
            }
        }
        
        return names;
    }
    
    /**
     * Helper method to collect values from the series data
     */
    public static List<double[]> collectValues(List<DataPoint[]> series) {
        // Null for a null or empty list; otherwise one array per series in list order, each as
        // long as its series, so series of unequal length stay unequal.
        List<double[]> values = null;
        
        if (series != null && series.size() > 0) {
            values = new ArrayList<>();
            for (int i = 0; i < series.size(); i++) {
                DataPoint[] points = series.get(i);
                double[] data = new double[points.length];
                for (int j = 0; j < points.length; j++) {
                    data[j] = points[j].getValue();
                }
                values.add(data);
            }
        }
        
        return values;
    }
    
    public int[] getColorIndices() {
        return colorIndices;
    }
    
    public void setColorIndices(int[] colorIndices) {
        this.colorIndices = colorIndices;
    }
}
