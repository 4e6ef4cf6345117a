/*
 * Holds the strings placed after and before tooltip values. Both are stored as given and are null
 * until set.
 */
package chartconfig;

/**
 * Highcharts tooltip settings read by HighchartOptionsBuilder.setTooltip.
 */
public class TooltipConfig {
    private String valueSuffix;
    private String valuePrefix;

    public String getValueSuffix() {
        return valueSuffix;
    }

    public void setValueSuffix(String valueSuffix) {
        this.valueSuffix = valueSuffix;
    }

    public String getValuePrefix() {
        return valuePrefix;
    }

    public void setValuePrefix(String valuePrefix) {
        this.valuePrefix = valuePrefix;
    }
}
