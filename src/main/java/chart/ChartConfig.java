/*
 * Serializable settings holder that wraps a ChartData together with chart-level text, formatting
 * flags and row and category lists; ChartOptionsBuilder.buildChartOptions reads its chart data and
 * its dual-axis flag.
 */
package chart;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Data holder for chart configuration.
 */
public class ChartConfig implements Serializable {
    private static final long serialVersionUID = 1L;
    
    /**
     * Null until setRows is called; the setter keeps the caller's list itself, so later changes to
     * that list show through here.
     */
    private ArrayList<String[]> rows;
    private String title = "";
    private String subtitle = "";
    /**
     * Null by default; buildChartOptions calls methods on it directly, so it must be set before
     * options are built.
     */
    private ChartData chartData = null;
    private String footer = "";
    private int decimals = 1;
    private boolean showLabels = true;
    /**
     * When true, buildChartOptions emits up to two y axes and moves series whose axis code is 1
     * onto the second.
     */
    private boolean dualAxis = false;
    private ArrayList<String> categories;
    
    public ChartConfig() {
    }
    
    public ArrayList<String[]> getRows() {
        return rows;
    }
    
    public void setRows(ArrayList<String[]> rows) {
        this.rows = rows;
    }
    
    public String getTitle() {
        return title;
    }
    
    public void setTitle(String title) {
        this.title = title;
    }
    
    public String getSubtitle() {
        return subtitle;
    }
    
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
    
    public ChartData getChartData() {
        return chartData;
    }
    
    public void setChartData(ChartData chartData) {
        this.chartData = chartData;
    }
    
    public String getFooter() {
        return footer;
    }
    
    public void setFooter(String footer) {
        this.footer = footer;
    }
    
    public int getDecimals() {
        return decimals;
    }
    
    public void setDecimals(int decimals) {
        this.decimals = decimals;
    }
    
    public boolean isShowLabels() {
        return showLabels;
    }
    
    public void setShowLabels(boolean showLabels) {
        this.showLabels = showLabels;
    }
    
    public boolean isDualAxis() {
        return dualAxis;
    }
    
    public void setDualAxis(boolean dualAxis) {
        this.dualAxis = dualAxis;
    }
    
    public ArrayList<String> getCategories() {
        return categories;
    }
    
    public void setCategories(ArrayList<String> categories) {
        this.categories = categories;
    }
}
