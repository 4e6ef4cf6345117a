/*
 * Plain holder for the credits block: an enabled flag plus link target and label text, which read
 * back as false or null until set.
 */
package chartconfig;

/**
 * Highcharts credits settings read by HighchartOptionsBuilder.setCredits.
 */
public class CreditsConfig {
    private boolean enabled;
    private String href;
    private String text;

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
