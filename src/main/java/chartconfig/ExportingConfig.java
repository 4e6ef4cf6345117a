/*
 * Holds a single enabled flag for exporting, false until set.
 */
package chartconfig;

/**
 * Highcharts exporting settings read by HighchartOptionsBuilder.setExporting.
 */
public class ExportingConfig {
    private boolean enabled;

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
