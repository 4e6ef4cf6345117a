/*
 * Plain holder for legend placement: horizontal and vertical alignment strings plus an enabled
 * flag. Strings are stored unchecked, and unset values read as null or false.
 */
package chartconfig;

/**
 * Highcharts legend settings read by HighchartOptionsBuilder.setLegend.
 */
public class LegendConfig {
    private String align;
    private boolean enabled;
    private String verticalAlign;

    public String getAlign() {
        return align;
    }

    public void setAlign(String align) {
        this.align = align;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getVerticalAlign() {
        return verticalAlign;
    }

    public void setVerticalAlign(String verticalAlign) {
        this.verticalAlign = verticalAlign;
    }
}
