/*
 * Holds x axis category labels and a title; the list is kept by reference, so later changes to it
 * show through the getter.
 */
package chartconfig;

import java.util.List;

/**
 * Highcharts x axis settings read by HighchartOptionsBuilder.setXAxis.
 */
public class XAxisConfig {
    private List<String> categories;
    private String title;

    public List<String> getCategories() {
        return categories;
    }

    public void setCategories(List<String> categories) {
        this.categories = categories;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
