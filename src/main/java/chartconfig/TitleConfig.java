/*
 * Holds the chart title text, null until set.
 */
package chartconfig;

/**
 * Highcharts title settings read by HighchartOptionsBuilder.setTitle.
 */
public class TitleConfig {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
