/*
 * Describes one y axis with category labels and a title; the category list is kept by reference,
 * not copied, so later changes to it show through.
 */
package chartconfig;

import java.util.List;

/**
 * One Highcharts y axis read by HighchartOptionsBuilder.setYAxis.
 */
public class YAxisConfig {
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
