/*
 * Plain holder for a chart's shadow flag and type string; the getters return the stored values, or
 * false and null until set.
 */
package chartconfig;

/**
 * Highcharts chart settings read by HighchartOptionsBuilder.setChart.
 */
public class ChartConfig {
    private boolean shadow;
    private String type;

    public boolean getShadow() {
        return shadow;
    }

    public void setShadow(boolean shadow) {
        this.shadow = shadow;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
